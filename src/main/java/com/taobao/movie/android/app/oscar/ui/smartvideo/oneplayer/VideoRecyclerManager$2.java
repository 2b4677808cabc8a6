/*
 * Runnable bound to a VideoRecyclerManager that asks the load service whether the YOUKU-type
 * library exists. If the library is missing and the network is up, it registers a download. When
 * the static $ipChange hook is set, run hands the call to it and skips the check.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.staticload.loadservice.LoadConfig;
import com.taobao.movie.staticload.loadservice.LoadServiceHolder;
import com.taobao.movie.staticload.loadservice.SoCheckResult;

public class VideoRecyclerManager$2 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final VideoRecyclerManager this$0;

    public VideoRecyclerManager$2(VideoRecyclerManager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange != null && (ipChange instanceof IpChange)) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            // Register a download of the Youku player library when it is not present yet
            SoCheckResult soCheckResult = LoadServiceHolder.getInstance().checkSoExistByType(LoadConfig.SoConfig.YOUKU.getType());
            // A null state counts as missing, just like NOEXIST; any other state ends run without
            // action.
            if (soCheckResult.state == null || soCheckResult.state == LoadConfig.SoState.NOEXIST) {
                // Offline, nothing is registered and nothing retries here; the check repeats only
                // when run is called again.
                if (NetWorkHelper.isNetworkAvailable()) {
                    // Passes this runnable's hashCode as the last argument.
                    LoadServiceHolder.getInstance().registerDownloadSoFileByType(LoadConfig.SoConfig.YOUKU.getType(), null, hashCode());
                }
            }
        }
    }
}

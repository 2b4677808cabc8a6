/*
 * Carries one success result for a GPS listener: the constructor keeps the manager, the listener
 * and the found LocationInfo, and run() hands that info to onLocationSuccess. When $ipChange is
 * set, run() passes itself to its ipc$dispatch instead, and the listener gets no call.
 */
package com.taobao.movie.android.common.location;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.location.listener.LocateGpsListener;

public class LocateQueueManager$2 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final LocateQueueManager this$0;
    public final LocateGpsListener val$listener;
    public final LocationInfo val$info;

    public LocateQueueManager$2(LocateQueueManager locateQueueManager, LocateGpsListener locateGpsListener, LocationInfo locationInfo) {
        this.this$0 = locateQueueManager;
        this.val$listener = locateGpsListener;
        this.val$info = locationInfo;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.val$listener.onLocationSuccess(this.val$info);
        }
    }
}

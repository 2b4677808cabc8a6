/*
 * Base click listener that ignores clicks within 500 ms of the last accepted one. Before passing
 * the click to the subclass's onClicked, it copies the view's SPM into the click and page SPM.
 */
package com.taobao.movie.android.sdk.infrastructure.usertrack;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.appinfo.MovieAppInfo;

public abstract class ViewOnClickListener implements View.OnClickListener {
    private static transient IpChange $ipChange;
    /**
     * Starts at 0; compared with elapsedRealtime, which counts from boot and ignores wall-clock
     * changes.
     */
    private long lastClickTime;

    public ViewOnClickListener() {
    }

    public void onClick(View view) {
    	// 增加500ms保护
        if(AndroidInstantRuntime.support($ipChange, "-1100496686")) {
            $ipChange.ipc$dispatch("-1100496686", new Object[]{this, view});
        } else {
            long cur = SystemClock.elapsedRealtime();
            // Ignored clicks leave lastClickTime unchanged: after a click at 10,000 ms, one at
            // 10,300 is dropped and one at 10,600 passes.
            if (cur - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            //点击前，重置SPM
            resetSpm(view);
            onClicked(view);
        }
    }

    public static final void resetSpm(View view) {
        if(AndroidInstantRuntime.support($ipChange, "-1642818446")) {
            $ipChange.ipc$dispatch("-1642818446", new Object[]{view});
        } else {
            // An empty SPM changes nothing.
            String newSpm = UTFacade.getSpm(view);
            if (!TextUtils.isEmpty(newSpm)) {
                DogCat.INSTANCE.setClickSpm(newSpm);
                if (MovieAppInfo.getInstance() != null) {
                    DogCat.INSTANCE.updatePageSpm(newSpm);
                }
            }
        }
    }

    protected abstract void onClicked(View view);
}

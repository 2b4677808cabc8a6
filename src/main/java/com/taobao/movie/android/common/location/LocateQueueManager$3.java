/*
 * Carries one region result: the constructor keeps the manager, a LocateRegionListener and the
 * LocationInfo to report, and run() calls onRegionSuccess with that info. If $ipChange is set,
 * run() sends itself through ipc$dispatch instead, and the listener gets no call.
 */
package com.taobao.movie.android.common.location;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.location.listener.LocateRegionListener;

public class LocateQueueManager$3 implements Runnable {
    public static transient volatile IpChange $ipChange;
    public final LocateQueueManager this$0;
    public final LocateRegionListener val$listener;
    public final LocationInfo val$info;

    public LocateQueueManager$3(LocateQueueManager locateQueueManager, LocateRegionListener locateRegionListener, LocationInfo locationInfo) {
        this.this$0 = locateQueueManager;
        this.val$listener = locateRegionListener;
        this.val$info = locationInfo;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        } else {
            this.val$listener.onRegionSuccess(this.val$info);
        }
    }
}

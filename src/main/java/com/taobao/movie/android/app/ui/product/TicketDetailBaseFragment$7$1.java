/*
 * Task submitted through the task executor that extracts a color from the downloaded poster bitmap
 * and stores it on the fragment. It then posts a follow-up task to the main thread that rebuilds
 * the gradient background from that color.
 */
package com.taobao.movie.android.app.ui.product;

import android.graphics.Bitmap;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;

public class TicketDetailBaseFragment$7$1 implements Runnable {
    private static transient IpChange $ipChange;
    final TicketDetailBaseFragment$7 fragment;
    final Bitmap bitmap;

    TicketDetailBaseFragment$7$1(TicketDetailBaseFragment$7 listener, Bitmap bitmap) {
        this.fragment = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (AndroidInstantRuntime.support($ipChange, "-536986703")) {
            $ipChange.ipc$dispatch("-536986703", new Object[]{this});
            return;
        }
        // The color is stored before the follow-up task is posted, so that task always reads the
        // newly extracted value.
        TicketDetailBaseFragment.setPosterColor(this.fragment.fragment, BackgroundManager.getInstance().extractColor(this.bitmap));
        TaskExcutorHelper.getInstance().runOnMainThread(new TicketDetailBaseFragment$7$1$1(this));
    }
}

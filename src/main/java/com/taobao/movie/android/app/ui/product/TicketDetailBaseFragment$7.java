/*
 * Download callback for the poster image. A non-null bitmap is passed to a task on the executor,
 * which extracts its color and then updates the fragment's gradient on the main thread.
 */
package com.taobao.movie.android.app.ui.product;

import android.graphics.Bitmap;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;
import com.taobao.movie.android.utils.ImageHelper;

public class TicketDetailBaseFragment$7 implements ImageHelper.DownloadImgListener {
    private static transient IpChange $ipChange;
    final TicketDetailBaseFragment fragment;

    TicketDetailBaseFragment$7(TicketDetailBaseFragment ticketDetailBaseFragment) {
        this.fragment = ticketDetailBaseFragment;
    }

    @Override
    public void onFail(int errorCode, String msg) {
        // Apart from an optional patch dispatch, a failed download does nothing, so the current
        // background stays as it is.
        if (AndroidInstantRuntime.support($ipChange, "-952483351")) {
            $ipChange.ipc$dispatch("-952483351", new Object[]{this, Integer.valueOf(errorCode), msg});
        }
    }

    @Override
    public void onDownloaded(String coverUrl, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (AndroidInstantRuntime.support($ipChange, "1813904777")) {
            $ipChange.ipc$dispatch("1813904777", new Object[]{this, coverUrl, bitmap});
            return;
        }
        // A null bitmap ends the chain without changing the fragment's stored color.
        if (bitmap != null) {
            TaskExcutorHelper.getInstance().execute2(new TicketDetailBaseFragment$7$1(this, bitmap));
        }
    }
}

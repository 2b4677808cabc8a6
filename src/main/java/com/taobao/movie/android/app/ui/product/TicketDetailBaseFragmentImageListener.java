/*
 * Receives image download results for a TicketDetailBaseFragment; a non-null bitmap starts a
 * BitmapApplyTask through execute2, and without the hook a failure is ignored.
 */
package com.taobao.movie.android.app.ui.product;

import android.graphics.Bitmap;

import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.ImageHelper;

public class TicketDetailBaseFragmentImageListener implements ImageHelper.DownloadImgListener {
    private static transient ISurgeon $surgeonFlag;
    final TicketDetailBaseFragment fragment;

    TicketDetailBaseFragmentImageListener(TicketDetailBaseFragment ticketDetailBaseFragment) {
        this.fragment = ticketDetailBaseFragment;
    }

    @Override
    public void onDownloaded(String str, Object obj) {
        // The cast comes first so the hook receives the bitmap; a null result passes the cast and
        // is dropped below.
        Bitmap bitmap = (Bitmap) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str, bitmap});
        } else if (bitmap != null) {
            TaskExcutorHelper.getInstance().execute2(new BitmapApplyTask(this, bitmap));
        }
    }

    @Override
    public void onFail(int i, String str) {
        // Without hook support a failed download does nothing here, so this listener leaves the
        // fragment's poster color and background as they were.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), str});
        }
    }
}

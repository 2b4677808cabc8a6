/*
 * Receives the result of an image download for a TicketDetailBaseFragment. When a bitmap arrives,
 * it hands a PosterColorTask to EventBus2.execute, starting the chain that derives the poster
 * color and then the gradient background. A failure does nothing beyond the surgeon dispatch when
 * key 2 is supported.
 */
package com.taobao.movie.android.app.ui.product;

import android.graphics.Bitmap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.ImageHelper;

import unnamed.EventBus2;

public class ImageDownloadCallback implements ImageHelper.DownloadImgListener {
    private static transient ISurgeon $surgeonFlag;
    final TicketDetailBaseFragment fragment;
    ImageDownloadCallback(TicketDetailBaseFragment ticketDetailBaseFragment) {
        this.fragment = ticketDetailBaseFragment;
    }

    @Override
    public void onDownloaded(String str, Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str, bitmap});
        } else if (bitmap != null) {
            EventBus2.getInstance().execute(new PosterColorTask(this, bitmap));
        }
    }

    @Override
    public void onFail(int i, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, i, str});
        }
    }
}

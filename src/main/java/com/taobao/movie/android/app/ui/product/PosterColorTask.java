/*
 * Computes the dominant color of a downloaded poster bitmap through BackgroundManager and stores
 * it on the fragment reached through callback. It then posts a GradientTask, which builds the
 * gradient from that stored color.
 */
package com.taobao.movie.android.app.ui.product;

import android.graphics.Bitmap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.BackgroundManager;

import unnamed.EventBus2;

public class PosterColorTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final ImageDownloadCallback callback;
    final Bitmap bitmap;
    PosterColorTask(ImageDownloadCallback imageDownloadCallback, Bitmap bitmap) {
        this.callback = imageDownloadCallback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The color must be stored before the GradientTask is posted, because that task reads it
        // back with getPosterColor.
        TicketDetailBaseFragment.setPosterColor(this.callback.fragment, BackgroundManager.getInstance().getDominantColor(this.bitmap));
        EventBus2.getInstance().post(new GradientTask(this));
    }
}

/*
 * Computes a downloaded bitmap's dominant color, stores it on the owning fragment, then posts a
 * PaletteApplyTask to the main thread to build the gradient from it.
 */
package com.taobao.movie.android.app.ui.product;

import android.graphics.Bitmap;

import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.BackgroundManager;

public class BitmapApplyTask implements Runnable {
    /**
     * When this hook supports a method key, the method is handed to it and its own body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    final Bitmap bitmap;
    final TicketDetailBaseFragmentImageListener listener;

    BitmapApplyTask(TicketDetailBaseFragmentImageListener ticketDetailBaseFragmentImageListener, Bitmap bitmap2) {
        this.listener = ticketDetailBaseFragmentImageListener;
        this.bitmap = bitmap2;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The color is stored before posting because the main-thread task reads it back via
        // getPosterColor.
        TicketDetailBaseFragment.setPosterColor(this.listener.fragment, BackgroundManager.getInstance().getDominantColor(this.bitmap));
        TaskExcutorHelper.getInstance().runOnMainThread(new PaletteApplyTask(this));
    }
}

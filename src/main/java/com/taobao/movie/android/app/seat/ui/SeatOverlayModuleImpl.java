/*
 * Fragment module that paints the bottom overlay of the seat view with a gradient chosen by style.
 * onViewCreated finds the view and builds both gradients, so setStyle does nothing until it has
 * run.
 */
package com.taobao.movie.android.app.seat.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.seat.ui.fragment.SelectSeatFragment;
import com.taobao.movie.android.arch.FragmentModule;
import com.taobao.movie.android.trade.R;

public class SeatOverlayModuleImpl extends FragmentModule<SelectSeatFragment> implements SeatOverlayModule {

    private View overlayBottom;
    private GradientDrawable lightDrawable;
    private GradientDrawable darkDrawable;

    public SeatOverlayModuleImpl(@NonNull SelectSeatFragment activity) {
        super(activity);
    }

    @Override
    public void onViewCreated() {
        overlayBottom = findViewById(R.id.seat_overlay_bottom);
        // Each gradient runs from an opaque colour at the bottom to the same colour, fully
        // transparent, at the top.
        lightDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xfff5f5f5, 0x00f5f5f5});
        darkDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xff1f1f1f, 0x001f1f1f});
    }

    @Override public void setStyle(int style) {
        if (overlayBottom == null) return;
        // 0: light style, -1: dark style
        if (style == 0) {
            overlayBottom.setBackground(lightDrawable);
        } else if (style == -1) {
            overlayBottom.setBackground(darkDrawable);
        }
        // A style other than 0 or -1 keeps the current background but still triggers a redraw.
        overlayBottom.postInvalidateOnAnimation();
    }
}

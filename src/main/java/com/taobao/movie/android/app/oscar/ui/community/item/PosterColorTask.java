/*
 * Picks a color from a loaded poster bitmap on a background thread, then posts a DeferredCall
 * carrying the listener's group, that color and its mask to the UI thread. The static tint helpers
 * paint the group solid in a color and give the mask a left-to-right gradient that fades from
 * transparent into it.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.DeferredCall;

public class PosterColorTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final PosterRequestListener listener;
    /**
     * Loaded image from the listener; run casts it to Bitmap, which holds because the listener
     * only creates this task after an instanceof Bitmap check.
     */
    final Object picResource;

    PosterColorTask(PosterRequestListener posterRequestListener, Object obj) {
        this.listener = posterRequestListener;
        this.picResource = obj;
    }

    // paints the group with the poster color and fades the mask from transparent into it
    private static void tintOverlay(ViewGroup viewGroup, int i, View view) {
        // Alpha 255 makes the background fully opaque whatever alpha the given color carries.
        viewGroup.setBackgroundColor(ColorUtils.setAlphaComponent(i, 255));
        // Gradient stops run transparent, then alpha 225 (about 88% opaque), then fully opaque, so
        // the mask's right edge matches the group background.
        ShapeBuilder.create().gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResHelper.getColor(R.color.transparent), ColorUtils.setAlphaComponent(i, 225), ColorUtils.setAlphaComponent(i, 255)).applyTo(view);
    }

    @Override // java.lang.Runnable
    public void run() {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the instrumentation reports support for key "1", the call goes to its dispatch
        // instead of the default body.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            TaskExcutorHelper.getInstance().runOnUiThread(new DeferredCall(this.listener.group, BackgroundManager.getInstance().pickColor((Bitmap) this.picResource), this.listener.mask));
        }
    }

    // entry point used by DeferredCall
    public static void applyTint(ViewGroup viewGroup, int i, View view) {
        tintOverlay(viewGroup, i, view);
    }
}

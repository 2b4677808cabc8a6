/*
 * Runs on the background side via EventBus2.postBackground from RecommendPosterRequestListener. It
 * extracts a main color from the loaded poster bitmap, then posts back with postMain to paint that
 * color on the listener's group and mask. The group gets the color fully opaque, and the mask gets
 * a left-to-right gradient that starts transparent.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.community.R;

import unnamed.EventBus2;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class RecommendPosterColorTask implements Runnable {
    private static transient ISurgeon $surgeonFlag;
    final RecommendPosterRequestListener outer;
    /**
     * Cast to Bitmap in run without a check. This holds because the listener creates the task only
     * after an instanceof Bitmap test.
     */
    final Object picResource;

    RecommendPosterColorTask(RecommendPosterRequestListener outer, Object picResource) {
        this.outer = outer;
        this.picResource = picResource;
    }

    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        int color = BackgroundManager.getInstance()
                .getMainColor((Bitmap) picResource);
        EventBus2 eventBus = EventBus2.getInstance();
        // The group and mask are read here, before posting, and captured by the main-thread
        // lambda.
        ViewGroup group = outer.group;
        View mask = outer.mask;
        eventBus.postMain(() -> {
            group.setBackgroundColor(ColorUtils.setAlphaComponent(color, 255));
            // The gradient stops are transparent, then the color at alpha 225, then alpha 255, so
            // the mask fades in from the left edge.
            ShapeBuilder.create().setGradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.getColor(R.color.transparent),
                    ColorUtils.setAlphaComponent(color, 225), ColorUtils.setAlphaComponent(color, 255)).applyTo(mask);
        });
    }
}

/*
 * Shrinks ViewPager pages toward 90% as they move away from the centre slot, always scaling height
 * and scaling width only when scaleX is set.
 */
package com.taobao.movie.android.app.oscar.ui.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static transient ISurgeon $surgeonFlag;
    private boolean scaleX;

    public ScalePageTransformer(boolean scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void transformPage(View view, float position) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view, new Float(position)});
            return;
        }
        if (position < -1.0f) {
            position = -1.0f;
        } else if (position > 1.0f) {
            position = 1.0f;
        }
        // After clamping, fraction is 1 at position 0 and 0 at ±1; position 0.5 gives fraction 0.5
        // and a scale of about 0.95.
        float fraction = position < 0.0f ? position + 1.0f : 1.0f - position;
        float scale = (fraction * 0.100000024f) + 0.9f;
        if (this.scaleX) {
            view.setScaleX(scale);
        }
        view.setScaleY(scale);
    }
}

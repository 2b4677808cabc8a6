/*
 * RangeSeekBar.drawThumb reads the drawable on each draw, and a null one makes the bar draw a
 * white circle instead. The setters do not redraw the bar, so a change appears on its next draw.
 */
package com.taobao.movie.android.commonui.rangseekbar;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * One thumb of a {@link RangeSeekBar}: its drawable and the text shown above it.
 */
public class RangeSeekBarSide {

    @Nullable
    private Drawable thumbDrawable;
    @Nullable
    private String indicatorText;

    @Nullable
    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbDrawable(@Nullable Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
    }

    @Nullable
    public String getIndicatorText() {
        return indicatorText;
    }

    public void setIndicatorText(@Nullable String indicatorText) {
        this.indicatorText = indicatorText;
    }
}

package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.util.AttributeSet;

/** A RoundImageView set by a whole-pixel radius, with a thin border of a chosen colour. */
public class RoundRadiusImageView extends RoundImageView {

    public RoundRadiusImageView(Context context) {
        this(context, null);
    }

    public RoundRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundRadius(int radius) {
        setRadius(radius);
    }

    /** The border is one dp wide. */
    public void setStrokeColor(int color) {
        setBorder(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
    }
}

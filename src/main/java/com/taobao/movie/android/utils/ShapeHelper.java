package com.taobao.movie.android.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Builds a {@link GradientDrawable} background step by step; sizes are in pixels. apply and into
 * set the builder's one drawable on the view, so later setter calls show on it too.
 */
public class ShapeHelper {

    private final GradientDrawable drawable = new GradientDrawable();

    public static ShapeHelper create() {
        return new ShapeHelper();
    }

    public ShapeHelper cornerRadius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public ShapeHelper radius(float radius) {
        return cornerRadius(radius);
    }

    /** Ordered left-top, right-top, left-bottom, right-bottom, as in ShapeBuilder. */
    public ShapeHelper cornerRadii(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        drawable.setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom});
        return this;
    }

    /** A GradientDrawable shape constant such as RECTANGLE (0) or OVAL. */
    public ShapeHelper shape(int shape) {
        drawable.setShape(shape);
        return this;
    }

    public ShapeHelper gradient(GradientDrawable.Orientation orientation, @ColorInt int[] colors) {
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        return this;
    }

    public ShapeHelper solidColor(@ColorInt int color) {
        drawable.setColor(color);
        return this;
    }

    /** The width is rounded up, so a half-pixel hairline still draws. */
    public ShapeHelper stroke(float width, @ColorInt int color) {
        drawable.setStroke((int) Math.ceil(width), color);
        return this;
    }

    public void apply(View view) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }

    public void into(View view) {
        apply(view);
    }
}

package com.taobao.movie.android.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

/**
 * Backgrounds that ripple in a given color over a content drawable.
 */
public class ViewTintUtils {

    /** The drawable is both the content and the mask, so the ripple stays inside its shape. */
    public static void setTintedBackground(View view, Drawable drawable, ColorStateList rippleColor) {
        if (view != null) {
            view.setBackground(new RippleDrawable(rippleColor, drawable, drawable));
        }
    }

    public static void a(View view, Drawable drawable, ColorStateList rippleColor) {
        setTintedBackground(view, drawable, rippleColor);
    }

    /** Sets the selected state that picks the ripple color of RippleUtils.createRippleColor. */
    public static void applyRipple(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }
}

/*
 * Builds ripple touch feedback for views. createRippleColor derives a two-entry ColorStateList
 * from a caller's colours. applyRippleBackground replaces a view's background with a light-grey
 * RippleDrawable just before the view's next draw. postDeferredState posts a ViewStateRunnable to
 * the view's queue. Each method checks $surgeonFlag with InstrumentAPI under its own key and
 * returns the dispatched result when supported; the pre-draw listener has its own separate flag.
 * The three state arrays are shared constants that this class never modifies.
 */
package com.taobao.movie.android.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.StateSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.ViewStateRunnable;

public class RippleUtils {
    private static transient ISurgeon $surgeonFlag;
    private static final int[] PRESSED_STATE = {16842919};
    private static final int[] SELECTED_PRESSED_STATE = {16842913, 16842919};
    private static final int[] SELECTED_STATE = {16842913};

    @ColorInt
    private static int getRippleColorForState(@Nullable ColorStateList colorStateList, int[] states) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{colorStateList, states});
        }
        // A null list gives colour 0, which stays 0 after the alpha step. Otherwise a state with
        // no matching entry falls back to the list's default colour.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(states, colorStateList.getDefaultColor()) : 0;
        // Double the alpha of the state color, capped at fully opaque
        ISurgeon alphaSurgeon = $surgeonFlag;
        // For example, alpha 64 becomes 128, while alpha 144 would become 288 and is clamped to
        // 255.
        return InstrumentAPI.support(alphaSurgeon, "3")
                ? (Integer) alphaSurgeon.surgeon$dispatch("3", new Object[]{colorForState})
                : ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    @NonNull
    public static ColorStateList createRippleColor(@Nullable ColorStateList colorStateList) {
        ISurgeon surgeon = $surgeonFlag;
        // ColorStateList uses the first entry that matches. Views in SELECTED_STATE get the colour
        // computed for SELECTED_PRESSED_STATE, and StateSet.NOTHING catches every other state with
        // the PRESSED_STATE colour. Swapping the two entries would hide the selected one.
        return InstrumentAPI.support(surgeon, "1") ? (ColorStateList) surgeon.surgeon$dispatch("1", new Object[]{colorStateList}) : new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{getRippleColorForState(colorStateList, SELECTED_PRESSED_STATE), getRippleColorForState(colorStateList, PRESSED_STATE)});
    }

    public static void applyRippleBackground(@Nullable final View view, @Nullable final Drawable drawable) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{view, drawable});
        } else if (view != null) {
            // Waiting for the pre-draw pass means the view's background is read just before
            // drawing instead of at call time.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onPreDraw() {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(listenerSurgeon, "1")) {
                        return (Boolean) listenerSurgeon.surgeon$dispatch("1", new Object[]{this});
                    }
                    boolean z = drawable == null;
                    Drawable background = drawable == null ? view.getBackground() : drawable;
                    // When drawable is null, the ripple wraps the view's current background as content, with no mask.
                    RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), background, z ? null : background);
                    view.setBackground(rippleDrawable);
                    // Removing the listener makes it run only once, so later draws do not wrap the
                    // ripple inside another ripple. Returning true lets the current frame go
                    // ahead.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        }
    }

    /** The same as postDeferredState. */
    public static void postRippleBackground(@Nullable View view, boolean z) {
        postDeferredState(view, z);
    }

    public static void postDeferredState(@Nullable View view, boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{view, z});
        } else if (view != null) {
            // Posting defers the work until the view's message queue runs it; the runnable
            // receives both the view and the flag z.
            view.post(new ViewStateRunnable(view, z));
        }
    }
}

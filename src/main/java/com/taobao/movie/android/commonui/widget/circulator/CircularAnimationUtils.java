package com.taobao.movie.android.commonui.widget.circulator;

import android.animation.ObjectAnimator;
import android.graphics.Outline;
import android.util.Property;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A circular reveal as an ObjectAnimator: the view is clipped to a circle around a centre (in
 * the view's coordinates) whose radius runs from the start to the end radius.
 */
public class CircularAnimationUtils {

    private CircularAnimationUtils() {
    }

    /** The length of the hypotenuse of a right triangle with legs a and b. */
    public static float hypo(float a, float b) {
        return (float) Math.hypot(a, b);
    }

    /** The centre of view in the coordinates of parent: {x, y}. */
    public static int[] getCenter(View view, View parent) {
        int[] viewLocation = new int[2];
        int[] parentLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        if (parent != null) {
            parent.getLocationInWindow(parentLocation);
        }
        return new int[]{viewLocation[0] - parentLocation[0] + view.getWidth() / 2,
                viewLocation[1] - parentLocation[1] + view.getHeight() / 2};
    }

    /**
     * Clips view to a circle around (centerX, centerY) that grows (or shrinks) from startRadius
     * to endRadius while the animator runs; the clip stays at endRadius afterwards. A view that
     * is a {@link CircularAnimator} clips itself: it gets the centre and the animated radius.
     */
    public static ObjectAnimator createCircularReveal(final View view, final int centerX, final int centerY,
                                                      float startRadius, float endRadius) {
        if (view instanceof CircularAnimator) {
            ((CircularAnimator) view).setCenter(centerX, centerY);
            return ObjectAnimator.ofFloat(view, "radius", startRadius, endRadius);
        }
        view.setClipToOutline(true);
        Property<View, Float> radius = new Property<View, Float>(Float.class, "revealRadius") {
            private float value;

            @Override
            public Float get(View target) {
                return value;
            }

            @Override
            public void set(View target, Float r) {
                value = r;
                final int edge = (int) Math.ceil(r);
                target.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View v, Outline outline) {
                        outline.setOval(centerX - edge, centerY - edge, centerX + edge, centerY + edge);
                    }
                });
            }
        };
        return ObjectAnimator.ofFloat(view, radius, startRadius, endRadius);
    }
}

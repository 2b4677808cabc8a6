/*
 * Runs view animations. animateFlyTo moves a view onto another view's on-screen position while it
 * fades and shrinks, then hides it. slideIn moves a view in from one view-width to its left and
 * keeps it at the end position.
 */
package com.taobao.taolive.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    public static void animateFlyTo(final View view, View target) {
        // If either view is null the method returns without animating.
        if (view == null || target == null) return;
        AlphaAnimation alphaAn;
        ScaleAnimation scaleAn;
        TranslateAnimation translateAn;

        int[] src = new int[2];
        int[] dst = new int[2];
        view.getLocationInWindow(src);
        target.getLocationInWindow(dst);

        // Passing true shares the set's interpolator, so the AccelerateInterpolator set below
        // drives the fade, scale and move together.
        AnimationSet set = new AnimationSet(true);
        alphaAn = new AlphaAnimation(1.0f, 0f);
        // The pivot is 10% of the view's width and height from its top-left corner, so the view
        // shrinks toward a point near that corner.
        scaleAn = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        // The offset is the difference of the window positions: a view at (100, 400) and a target
        // at (300, 50) move by (200, -350).
        translateAn = new TranslateAnimation(0.0f, dst[0] - src[0], 0.0f, dst[1] - src[1]);
        set.addAnimation(alphaAn);
        set.addAnimation(scaleAn);
        set.addAnimation(translateAn);
        set.setDuration(500);
        set.setInterpolator(new AccelerateInterpolator());
        set.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The animation changes only how the view is drawn. Without GONE, the view
                    // would show again at its original spot when the animation ends.
                    view.setVisibility(View.GONE);
                }
            });

        view.startAnimation(set);
    }

    public static void slideIn(View view) {
        // A fromX of -1 relative to self starts the view one full width to the left, and the view
        // ends at its own layout position.
        TranslateAnimation an = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF,
                                -1,
                                Animation.RELATIVE_TO_SELF,
                                0,
                                Animation.ABSOLUTE,
                                0,
                                Animation.ABSOLUTE,
                                0);
        an.setFillAfter(true);
        an.setDuration(500);
        an.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(an);
    }
}

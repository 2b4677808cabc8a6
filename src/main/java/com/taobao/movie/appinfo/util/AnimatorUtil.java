/*
 * Plays a one-off pulse animation on a view.
 */
package com.taobao.movie.appinfo.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtil {

    private static final String TAG = AnimatorUtil.class.getSimpleName();

    public static void playPulseAnimation (View view) {

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes scale from 1.0 to 1.3 and back in parallel over 800 ms, so the view ends at
        // its original size.
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 1.3F, 1.0F),
            ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 1.3F, 1.0F));
        animatorSet.setDuration(800L);
        animatorSet.start();

    }
}

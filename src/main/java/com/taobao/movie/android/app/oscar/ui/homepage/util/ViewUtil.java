/*
 * Builds and runs alpha fades that also manage visibility. fadeIn and fadeOut return unstarted
 * animators with an accelerating curve, running 0→1 and current→0. show and hide start a 300 ms
 * fade only when the view is not already in the target state. The fades set visibility themselves:
 * VISIBLE when a fade-in starts, and GONE with alpha reset to 1 when a fade-out ends.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.animation.listener.AnimatorSimpleListener;

public class ViewUtil {

    /**
     * Hook checked at the start of each method; when InstrumentAPI.support accepts it for the
     * method's key, the call goes to surgeon$dispatch and returns its result.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * The caller's listener, if any, is added before the internal one; the animator is returned
     * unstarted, so the caller must start it.
     */
    public static Animator fadeIn(@NonNull View view, int animationDuration, Animator.AnimatorListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Animator) surgeon.surgeon$dispatch("8", new Object[]{view, animationDuration, listener});
        }

        ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        scaleAnimationX.setDuration(animationDuration);
        if(listener != null){
            scaleAnimationX.addListener(listener);
        }

        scaleAnimationX.setInterpolator(new AccelerateInterpolator());
        scaleAnimationX.addListener(new AnimatorSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationStart(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                // Made visible at start, since a GONE view would not show the rising alpha.
                view.setVisibility(View.VISIBLE);
            }
        });

        return scaleAnimationX;
    }

    public static Animator fadeOut(@NonNull final View view, int animationDuration, Animator.AnimatorListener animatorListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Animator) surgeon.surgeon$dispatch("6", new Object[]{view, animationDuration, animatorListener});
        }

        ISurgeon surgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon2, "7")) {
            return (Animator) surgeon2.surgeon$dispatch("7", new Object[]{view, Boolean.TRUE, animationDuration, animatorListener});
        }

        // Starts from the current alpha, so a fade begun part-way, say at 0.4, runs 0.4→0 over the
        // full duration instead of first jumping to 1.
        ObjectAnimator scaleAnimationX = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f);
        scaleAnimationX.setDuration(animationDuration);
        if(animatorListener != null){
            scaleAnimationX.addListener(animatorListener);
        }
        scaleAnimationX.setInterpolator(new AccelerateInterpolator());

        scaleAnimationX.addListener(new AnimatorSimpleListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }
                // Alpha is restored to 1 after hiding, so a later plain setVisibility(VISIBLE)
                // shows the view opaque instead of at alpha 0.
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        });

        return scaleAnimationX;
    }

    public static void hide(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{view});
            return;
        }

        // Only GONE counts as hidden; an INVISIBLE view still runs the fade and ends GONE.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        Animator animator = fadeOut(view, 300, null);
        animator.start();
    }

    public static void show(@NonNull View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view});
            return;
        }

        // Any state but VISIBLE, INVISIBLE included, fades in from alpha 0 over 300 ms.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }

        Animator animator = fadeIn(view, 300, null);
        animator.start();
    }

}

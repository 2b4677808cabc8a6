/*
 * Static helpers that animate a View over 400 ms, fading it by alpha or sliding it by a fraction
 * of its own height. Each first offers the call to the $surgeonFlag patch hook under its own key
 * and returns if it is handled. The fades check a second key that receives the view, the duration
 * and a null listener before running the default animation. Every helper sets the final visibility
 * right after starting the animation, not when it ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ViewAnimations {
    private static transient ISurgeon $surgeonFlag;

    public static void fadeIn(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{view});
            return;
        }
        // The hook is consulted a second time under key "8" with (view, 400, null), so a patch can
        // replace just this timed step while key "7" replaces the whole call.
        ISurgeon innerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(innerSurgeon, "8")) {
            innerSurgeon.surgeon$dispatch("8", new Object[]{view, 400, null});
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(400);
            // Fill-after keeps the end alpha applied once the animation stops; without it the view
            // would jump back to its untransformed look.
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(null);
            view.startAnimation(alphaAnimation);
            // Visibility changes at start, so the view is VISIBLE throughout the fade rather than
            // only after it.
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void fadeOut(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{view});
            return;
        }
        ISurgeon innerSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(innerSurgeon, "6")) {
            innerSurgeon.surgeon$dispatch("6", new Object[]{view, 400, null});
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(400);
            alphaAnimation.setFillAfter(true);
            // As in fadeIn, the listener is explicitly null, so no callbacks are delivered; the
            // second hook key "6" receives the same (view, 400, null) shape.
            alphaAnimation.setAnimationListener(null);
            view.startAnimation(alphaAnimation);
            // INVISIBLE keeps the view's layout space, unlike GONE in the slide-down helpers; with
            // fill-after the view stays at alpha 0.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void hideSlideDown(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{view});
            return;
        }
        // Type 1 is Animation.RELATIVE_TO_SELF, so Y runs from 0 to 1.0 of the view's height: a
        // 200 px tall view moves 200 px down while X stays put.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        translateAnimation.setDuration(400);
        view.startAnimation(translateAnimation);
        // No fill-after here, so nothing holds the end position; visibility is set to GONE right
        // after starting.
        view.setVisibility(View.GONE);
    }

    public static void hideSlideDownWithListener(View view, Animation.AnimationListener animationListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{view, animationListener});
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(true);
        // The caller's listener receives the animation's start, repeat and end callbacks, which is
        // where it can act once the slide finishes.
        translateAnimation.setAnimationListener(animationListener);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }

    public static void showSlideUp(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{view});
            return;
        }
        // Y runs from 1.0 of the view's height to 0, so the view starts one full height below its
        // place and slides up into it.
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        translateAnimation.setDuration(400);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.VISIBLE);
    }

    public static void showSlideUpWithListener(View view, Animation.AnimationListener animationListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{view, animationListener});
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(true);
        // Same slide as showSlideUp, but with fill-after and the caller's listener attached.
        translateAnimation.setAnimationListener(animationListener);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.VISIBLE);
    }
}

/*
 * Static helpers that start a 400 ms view animation and set the view's visibility in the same
 * call, so the visibility changes at once rather than when the animation ends. Fades move alpha
 * between 0 and 1, and slides move the view along Y by its own height. Each method first asks
 * AndroidInstantRuntime whether $ipChange supports its key; if it does, the arguments go through
 * ipc$dispatch and the body is skipped.
 */
package com.taobao.movie.android.commonui.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class MovieAnimator {
    private static transient IpChange $ipChange;

    public static void fadeIn(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "366396640")) {
            ipChange.ipc$dispatch("366396640", new Object[]{v});
            return;
        }
        // The fades make a second support check under another key, passing the view with duration
        // 400 and a null listener, the same values the inline branch uses.
        IpChange fadeChange = $ipChange;
        if (AndroidInstantRuntime.support(fadeChange, "114070095")) {
            fadeChange.ipc$dispatch("114070095", new Object[]{v, Integer.valueOf(400), null});
        } else {
            AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(400);
            // Fill-after keeps alpha at 1 once the animation ends; without it the animation's
            // transformation is dropped at the end.
            alpha.setFillAfter(true);
            alpha.setAnimationListener(null);
            v.startAnimation(alpha);
            // Visibility is set right after starting, not in a listener, so the view is VISIBLE
            // from the first frame of the fade.
            v.setVisibility(View.VISIBLE);
        }
    }

    public static void fadeOut(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1283056265")) {
            ipChange.ipc$dispatch("-1283056265", new Object[]{v});
            return;
        }
        IpChange fadeChange = $ipChange;
        if (AndroidInstantRuntime.support(fadeChange, "-230954472")) {
            fadeChange.ipc$dispatch("-230954472", new Object[]{v, Integer.valueOf(400), null});
        } else {
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(400);
            alpha.setFillAfter(true);
            alpha.setAnimationListener(null);
            v.startAnimation(alpha);
            // INVISIBLE, not GONE, so the view keeps its layout space while fading.
            v.setVisibility(View.INVISIBLE);
        }
    }

    public static void slideOutDown(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1623177977")) {
            ipChange.ipc$dispatch("1623177977", new Object[]{v});
            return;
        }
        // Type 1 is Animation.RELATIVE_TO_SELF, so Y runs from 0 to 1.0 of the view's height: a
        // 200 px view ends 200 px below its place. No fill-after is set here.
        TranslateAnimation translate = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        translate.setDuration(400);
        v.startAnimation(translate);
        // GONE is applied immediately, so the view gives up its layout space as the slide begins.
        v.setVisibility(View.GONE);
    }

    public static void slideOutDownWithListener(View v, Animation.AnimationListener animationListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "180511781")) {
            ipChange.ipc$dispatch("180511781", new Object[]{v, animationListener});
            return;
        }
        TranslateAnimation translate = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, 1.0f);
        translate.setDuration(400);
        // Unlike slideOutDown, this holds the end position and reports the animation's events to
        // the given listener.
        translate.setFillAfter(true);
        translate.setAnimationListener(animationListener);
        v.startAnimation(translate);
        v.setVisibility(View.GONE);
    }

    public static void slideInUp(View v) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1248228876")) {
            ipChange.ipc$dispatch("-1248228876", new Object[]{v});
            return;
        }
        // Starts one own height below its place (Y delta 1.0 relative to self) and moves up to 0.
        TranslateAnimation translate = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        translate.setDuration(400);
        v.startAnimation(translate);
        v.setVisibility(View.VISIBLE);
    }

    public static void slideInUpWithListener(View v, Animation.AnimationListener animationListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2005058656")) {
            ipChange.ipc$dispatch("-2005058656", new Object[]{v, animationListener});
            return;
        }
        TranslateAnimation translate = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
        translate.setDuration(400);
        translate.setFillAfter(true);
        translate.setAnimationListener(animationListener);
        v.startAnimation(translate);
        v.setVisibility(View.VISIBLE);
    }
}

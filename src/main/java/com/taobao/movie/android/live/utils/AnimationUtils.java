/*
 * Two view animations. The close animation flies a view toward another view's window position
 * while it fades and shrinks, then hides it. The show animation slides a view in from one of its
 * own widths to the left.
 */
package com.taobao.movie.android.live.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {

    /**
     * Does nothing if either view is null. The offset is the difference of window positions: a
     * start at (100,400) and an end at (20,50) give a move of (-80,-350).
     */
    public static void startAuctionCloseAnimation(final View startView, View endView) {
        if (startView != null && endView != null) {
            int[] location = new int[2];
            int[] endLocation = new int[2];

            // 获取View在窗口中的位置
            startView.getLocationInWindow(location);
            // 终点位置
            endView.getLocationInWindow(endLocation);

            // Passing true makes the children share the set's interpolator, so the accelerate
            // interpolator set below applies to the fade, scale and move alike.
            AnimationSet animationSet = new AnimationSet(true);
            // 透明度动画
            AlphaAnimation aa1 = new AlphaAnimation(1.0f, 0.0f);
            // 尺寸缩放动画，缩小至0，基准点为相对自身0.1处
            ScaleAnimation sa1 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF,
                    0.1f);
            // 位移动画
            TranslateAnimation ta1 = new TranslateAnimation(0.0f, endLocation[0] - location[0],
                    0.0f, endLocation[1] - location[1]);

            animationSet.addAnimation(aa1);
            animationSet.addAnimation(sa1);
            animationSet.addAnimation(ta1);
            // Duration set on the set, 500 ms, applies to all three child animations.
            animationSet.setDuration(500);
            // 加速动画
            animationSet.setInterpolator(new AccelerateInterpolator());
            animationSet.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // No fill-after is set, so without this the view would snap back to its start
                    // position once the animation ends.
                    startView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

            });
            startView.startAnimation(animationSet);
        }
    }

    /**
     * The view is not null-checked. X moves from minus one own width to zero, so a 300 px wide
     * view starts 300 px to the left; Y stays fixed.
     */
    public static void startAuctionShowAnimation(final View view) {
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f);
        // Keeps the end state, which matches the view's normal layout position.
        ta.setFillAfter(true);
        ta.setDuration(500);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        view.startAnimation(ta);
    }

}

/*
 * Animates a view's width and height together between 0 and a target size, so it grows or shrinks
 * as a square over 300 ms at a linear rate. The view's tag holds an AniWrap with the running
 * animator and its direction. This lets a later call skip a repeat or cancel an animation going
 * the other way. animateSize and its update listener first defer to the static hook when
 * InstrumentAPI.support accepts their id.
 */
package com.alibaba.pictures.picturesbiz.page.comment.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Desc: 评论View处理工具类
 */
public class EvaluateViewUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void animateSize(final View view, boolean expand, int size) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{view, Boolean.valueOf(expand), Integer.valueOf(size)});
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof AniWrap) {
            AniWrap aniWrap = (AniWrap) tag;
            // A call in the same direction as the last one does nothing, even if that animation
            // has already finished.
            if (aniWrap.expanded == expand) {
                return;
            }
            aniWrap.animator.cancel();
        }
        // Expanding always starts from 0. Collapsing starts from the measured height clamped to
        // 0..size: a height of 80 with size 60 starts at 60, and a height of 40 starts at 40.
        ValueAnimator valueAnimatorOfInt = expand ? ValueAnimator.ofInt(new int[]{0, size}) : ValueAnimator.ofInt(new int[]{Math.max(Math.min(view.getMeasuredHeight(), size), 0), 0});
        valueAnimatorOfInt.setDuration(300L);
        valueAnimatorOfInt.setInterpolator(new LinearInterpolator());
        valueAnimatorOfInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, valueAnimator});
                    return;
                }
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = intValue;
                layoutParams.height = intValue;
                view.requestLayout();
            }
        });
        valueAnimatorOfInt.start();
        // Replaces any earlier tag, including one that is not an AniWrap.
        view.setTag(new AniWrap(valueAnimatorOfInt, expand));
    }

    public static class AniWrap {
        public final ValueAnimator animator;
        public final boolean expanded;

        public AniWrap(ValueAnimator valueAnimator, boolean expanded) {
            this.animator = valueAnimator;
            this.expanded = expanded;
        }
    }
}

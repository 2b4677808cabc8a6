/*
 * Animates a view flying toward a point while it shrinks and spins. startAnimation builds five
 * animators that share one duration: X and Y movement, scaling to a third on both axes, and one
 * full counter-clockwise turn. They are grouped in an AnimatorSet so they play together. The Y
 * animator uses a quadratic Bézier evaluator with control point 0, so the vertical path bends
 * toward Y = 0 instead of running straight. startAnimation must run before addUpdateListener,
 * addListener, start or cancel, because those use the objects it creates.
 */
package com.taobao.avplayer.interactive.logo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.pnf.dex2jar2;

public class DWCollectAnimator{

    /**
     * Duration in milliseconds, applied to all five animators.
     */
    private long duration;
    private AnimatorSet animatorSet;
    private View target;

    public DWCollectAnimator(View target, long duration) {
        this.duration = duration;
        this.target = target;
    }
    /**
     * Kept as a field so addUpdateListener can attach to it; such a listener fires on each frame
     * of the X movement.
     */
    private ObjectAnimator moveAnimator ;
    public void startAnimation(float startX, float endX, float startY, float endY) {
        dex2jar2.mark(dex2jar2.check() ? 1 : 0);
        animatorSet = new AnimatorSet();
         moveAnimator = ObjectAnimator.ofFloat(target, "X", startX, endX);
        moveAnimator.setInterpolator(new AccelerateInterpolator());
        moveAnimator.setDuration(duration);
        ObjectAnimator moveYAnimator = ObjectAnimator.ofFloat(target, "Y", startY, endY);
        moveYAnimator.setInterpolator(new AccelerateInterpolator());
        moveYAnimator.setDuration(duration);
        // The evaluator ignores the values the animator passes in and uses the points stored here.
        // With startY 800 and endY 200, fraction 0.5 gives 0.25*800 + 0 + 0.25*200 = 250 instead
        // of the linear 500. The fraction has already gone through the accelerate interpolator.
        moveYAnimator.setEvaluator(new CustomTypeEvaluator(startY,0,endY));
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1, 0.333f);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleXAnimator.setDuration(duration);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1, 0.333f);
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setDuration(duration);
        // Turns once counter-clockwise, slowing toward the end.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, "rotation", 0, -360);
        rotation.setInterpolator(new DecelerateInterpolator());
        rotation.setDuration(duration);
        // Each play call starts an independent node, so all five animators begin at once with no
        // ordering between them.
        animatorSet.play(moveAnimator);
        animatorSet.play(moveYAnimator);
        animatorSet.play(scaleXAnimator);
        animatorSet.play(scaleYAnimator);
        animatorSet.play(rotation);
    }

    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener updateListener) {
        moveAnimator.addUpdateListener(updateListener);
    }

    public void addListener(Animator.AnimatorListener animatorListener) {
        animatorSet.addListener(animatorListener);
    }

    public void start() {
        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    /**
     * Raw TypeEvaluator; evaluate casts the animator's values to Float, but interpolate does not
     * use them.
     */
    static class CustomTypeEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return interpolate(fraction, (Float) startValue, (Float) endValue);
        }
        public CustomTypeEvaluator(float startPoint, float controlPoint, float endPoint) {
            this.startPoint = startPoint;
            this.controlPoint = controlPoint;
            this.endPoint = endPoint;
        }

        float   startPoint ;

        float   controlPoint;

        float   endPoint;
        /**
         * t = 0 yields startPoint and t = 1 yields endPoint; values between follow the curve
         * pulled toward controlPoint.
         */
        public Float interpolate(float t, Float startValue, Float endValue) {
            dex2jar2.mark(dex2jar2.check() ? 1 : 0);
            //b(t) = (1 - t)^2 * P0 + 2t(1 - t)P1 + t^2 * P2
            return (float) (Math.pow(1- t, 2) * this.startPoint + 2 * t * (1 - t) * this.controlPoint + Math.pow(t, 2) * this.endPoint);
        }
    }

}

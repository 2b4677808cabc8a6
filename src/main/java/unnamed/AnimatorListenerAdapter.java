/*
 * Gives every Animator.AnimatorListener callback an empty body, so subclasses such as
 * FloatButtonAnimListener override only the events they need.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorListenerAdapter implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

/*
 * Abstract AnimatorListener with empty bodies for all four callbacks, so subclasses override only
 * the events they need.
 */
package unnamed;

import android.animation.Animator;

public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
    public void onAnimationStart(Animator animation) {

    }
    public void onAnimationEnd(Animator animation) {

    }
    public void onAnimationRepeat(Animator animation) {

    }
    public void onAnimationCancel(Animator animation) {

    }
}

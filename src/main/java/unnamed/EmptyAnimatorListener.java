/*
 * Implements Animator.AnimatorListener with repeat and cancel callbacks that do nothing, so an
 * animator can hold this listener without reacting to those two events.
 */
package unnamed;

import android.animation.Animator;

import org.jetbrains.annotations.Nullable;

public class EmptyAnimatorListener implements Animator.AnimatorListener {
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(@Nullable Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(@Nullable Animator animator) {
        throw null;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(@Nullable Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(@Nullable Animator animator) {
        throw null;
    }
}

/*
 * Keeps the float button's actioning flag set for the duration of an animator's run. It sets the
 * flag when the animation starts and clears it when the animation ends.
 */
package unnamed;

import android.animation.Animator;

import com.taobao.barrier.fab.FloatActionButton;

public class FloatButtonAnimListener extends AnimatorListenerAdapter {

    final FloatActionButton button;

    public FloatButtonAnimListener(FloatActionButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        FloatActionButton.setActioning(button, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animator also calls onAnimationEnd after onAnimationCancel, so the flag is
        // cleared on cancellation too.
        FloatActionButton.setActioning(button, false);
    }
}

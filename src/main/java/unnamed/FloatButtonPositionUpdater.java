/*
 * Follows a horizontal position animation: on each frame it moves the float button to the animated
 * x while keeping the y fixed at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.taobao.barrier.fab.FloatActionButton;

public class FloatButtonPositionUpdater implements ValueAnimator.AnimatorUpdateListener {

    final FloatActionButton button;
    final int y;

    public FloatButtonPositionUpdater(FloatActionButton button, int y) {
        this.button = button;
        this.y = y;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast unboxes the animated value, so the animator must produce Integer values; a
        // float animator would throw ClassCastException here.
        int curX = (int) animator.getAnimatedValue();
        BarrierUi.FloatButtonHolder.updatePosition(curX, y);
    }
}

/*
 * Keeps the seat table's animating flag in step with an animator: the flag is set when the
 * animation starts, cleared when it ends or is cancelled, and left unchanged on repeat.
 */
package unnamed;

import android.animation.Animator;

import com.taobao.movie.seat.SeatTable;

public class AnimatorStateListener implements Animator.AnimatorListener {

    final SeatTable table;

    public AnimatorStateListener(SeatTable table) {
        this.table = table;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        table.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        table.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancelling must clear the flag as well, or an animator stopped midway would leave the
        // table marked as still animating.
        table.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

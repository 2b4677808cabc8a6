package unnamed;

import com.taobao.movie.android.app.oscar.ui.widget.seat.AAnimator;

/** The next frame of an AAnimator: it steps the animator unless it was stopped meanwhile. */
public class AnimationStep implements Runnable {
    final AAnimator animator;

    public AnimationStep(AAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        if (animator.isRunning()) {
            animator.step();
        }
    }
}

package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animation of a collapsed panel (the video page's banner zone, which starts GONE with
 * height 0).
 */
public final class AnimatorHelper {

    private static final long EXPAND_DURATION = 300L;

    private AnimatorHelper() {
    }

    /**
     * Shows the panel and its content and grows the panel's height from 0 to targetHeight.
     */
    public static void expand(View view, int targetHeight, View content) {
        view.setVisibility(View.VISIBLE);
        if (content != null) {
            content.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.setDuration(EXPAND_DURATION);
        animator.addUpdateListener(animation -> applyUpdate(view, animation));
        animator.start();
    }

    /** One animation step: the animated value becomes the view's height. */
    public static void applyUpdate(View view, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
        view.setLayoutParams(layoutParams);
    }
}

package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * Short fades for showing and hiding a view (such as a page's close button), and whether a view
 * is visible on screen.
 */
public final class ViewAnimationUtils {

    private static final long DURATION = 300;

    private ViewAnimationUtils() {
    }

    /** A fade from transparent to opaque; the view is made visible first. Start it yourself. */
    public static Animator fadeIn(View view, long duration, Animator.AnimatorListener listener) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator a = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        a.setDuration(duration);
        if (listener != null) {
            a.addListener(listener);
        }
        return a;
    }

    /** A fade from opaque to transparent. Start it yourself. */
    public static Animator fadeOut(View view, long duration, Animator.AnimatorListener listener) {
        ObjectAnimator a = ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
        a.setDuration(duration);
        if (listener != null) {
            a.addListener(listener);
        }
        return a;
    }

    public static void show(View view) {
        if (view != null) {
            fadeIn(view, DURATION, null).start();
        }
    }

    public static void showView(View view) {
        show(view);
    }

    public static void showWithAnimation(View view) {
        show(view);
    }

    /** Fades the view out, then removes it from the layout. */
    public static void hide(final View view) {
        if (view == null) {
            return;
        }
        fadeOut(view, DURATION, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(1f);
            }
        }).start();
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void hideWithAnimation(View view) {
        hide(view);
    }

    /** Shown and at least partly inside the window. */
    public static boolean isVisibleOnScreen(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}

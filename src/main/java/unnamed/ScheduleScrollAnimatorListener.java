/*
 * Animator update listener that scrolls the given scroll view vertically to each animated value;
 * for example, 120.7 scrolls to y 120.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ScrollView;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;

public class ScheduleScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final ScrollView scrollView;

    final ScheduleListFragment fragment;

    public ScheduleScrollAnimatorListener(ScheduleListFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Assumes a float animator; any other value type fails this cast.
        float value = (Float) animation.getAnimatedValue();
        // Frames are ignored unless the first date is selected, so switching dates mid-animation
        // stops the scrolling.
        if (fragment.selectedDateIndex == 0) {
            scrollView.scrollTo(0, (int) value);
        }
    }
}

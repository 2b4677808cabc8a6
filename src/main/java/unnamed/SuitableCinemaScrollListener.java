/*
 * Slides the fragment's navigation wrapper out while the list scrolls and back in once scrolling
 * stops. The state is recorded in lastScrolledState so each slide runs once per change.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaScrollListener  extends RecyclerView.OnScrollListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaScrollListener(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Slides in only if the recorded state was not already idle.
            if (fragment.lastScrolledState != newState) {
                fragment.lastScrolledState = newState;
                ViewAnimations.slideIn(fragment.navWrapper);
            }
        } else {
            // Dragging and settling count as one moving phase. Going from dragging to settling
            // does not slide out again, because the recorded state is already a moving one.
            if (fragment.lastScrolledState != RecyclerView.SCROLL_STATE_DRAGGING && fragment.lastScrolledState != RecyclerView.SCROLL_STATE_SETTLING) {
                fragment.lastScrolledState = newState;
                ViewAnimations.slideOut(fragment.navWrapper);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}

/*
 * Swipe-to-refresh callback that asks the cinema list fragment to reload with both flags true.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaRefreshListener (SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Set before reload, so the flag is already true while reload runs.
        fragment.isPullRefreshing = true;
        fragment.reload(true, true);
    }
}

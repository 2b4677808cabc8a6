/*
 * Swipe-to-refresh listener that reloads the fragment's data by calling its doQueryDataAction each
 * time the user pulls to refresh.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;

import pnf.this_.object.does.not.Exist;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ScheduleListFragment fragment;
    
    public RefreshListener(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Exist.b(Exist.a() ? 1 : 0);
        fragment.doQueryDataAction();
    }
}

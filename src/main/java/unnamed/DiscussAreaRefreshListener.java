/*
 * Acts as both the swipe-to-refresh listener and the tab-select listener for a discussion area
 * fragment, and forwards each event to a static helper along with the held fragment.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.movie.android.app.community.DiscussAreaFragment;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunitySingleFilmDiscussHeadSelectView;

public final class DiscussAreaRefreshListener implements SwipeRefreshLayout.OnRefreshListener,
        CommunitySingleFilmDiscussHeadSelectView.OnTabNameSelectListener {
    public final DiscussAreaFragment fragment;

    @Override
    public void onRefresh() {
        // The refresh event carries no data, so only the fragment is passed on.
        DiscussAreaFragment.refreshCurrentTab(this.fragment);
    }

    @Override // com.taobao.movie.android.app.oscar.ui.community.view.CommunitySingleFilmDiscussHeadSelectView.OnTabNameSelectListener
    public void onTabSelect(String str) {
        // The selected tab's name is forwarded unchanged.
        DiscussAreaFragment.selectTab(this.fragment, str);
    }

    public DiscussAreaRefreshListener(DiscussAreaFragment discussAreaFragment, int i) {
        this.fragment = discussAreaFragment;
    }
}

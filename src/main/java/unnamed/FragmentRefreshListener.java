/*
 * Connects SwipeRefreshLayout's refresh callback to the fragment by calling its onRefresh with
 * true.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;

import pnf.this_.object.does.not.Exist;

public class FragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LceeListFragment fragment;

    public FragmentRefreshListener(LceeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Exist.mark(Exist.check() ? 1 : 0);
        this.fragment.onRefresh(true);
    }
}

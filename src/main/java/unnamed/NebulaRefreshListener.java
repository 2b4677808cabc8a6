/*
 * Turns a swipe-to-refresh gesture into a page reload. It sets showLoading to false in the
 * fragment target's params and then sends h5PageReload to that target.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.taobao.movie.android.common.h5nebula.fragment.NebulaH5Fragment;

public class NebulaRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NebulaH5Fragment fragment;

    public NebulaRefreshListener(NebulaH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.target.getParams().putBoolean("showLoading", false);
        fragment.target.sendEvent("h5PageReload", null);
    }
}

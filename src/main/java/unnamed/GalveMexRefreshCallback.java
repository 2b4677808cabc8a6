/*
 * Connects a swipe-to-refresh layout to an H5 fragment by passing two calls to static methods on
 * that fragment. One is the scroll-up check, which SwipeRefreshLayout uses to decide whether a
 * pull may start a refresh. The other is the refresh event itself.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvemex.android.h5container.ui.GalveMexUCH5Fragment;

public final class GalveMexRefreshCallback implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {
    public final GalveMexUCH5Fragment fragment;

    public GalveMexRefreshCallback(GalveMexUCH5Fragment galveMexUCH5Fragment, int i) {
        this.fragment = galveMexUCH5Fragment;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
        return GalveMexUCH5Fragment.canChildScrollUp(this.fragment, swipeRefreshLayout, view);
    }

    @Override
    public void onRefresh() {
        GalveMexUCH5Fragment.onRefreshRequested(this.fragment);
    }
}

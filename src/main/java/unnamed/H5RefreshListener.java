/*
 * Connects a SwipeRefreshLayout to a GalveMexH5Fragment by acting as both its child scroll-up
 * check and its refresh listener. This lets one instance be registered for both callbacks.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvemex.android.h5container.ui.GalveMexH5Fragment;

public final class H5RefreshListener implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {
    public final GalveMexH5Fragment fragment;

    // The int argument is accepted but not used
    public H5RefreshListener(GalveMexH5Fragment galveMexH5Fragment, int i) {
        this.fragment = galveMexH5Fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnChildScrollUpCallback
    public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
        // The fragment decides whether its content can still scroll up. Returning true stops the
        // layout from starting a pull-to-refresh.
        return GalveMexH5Fragment.checkChildScrollUp(this.fragment, swipeRefreshLayout, view);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        // Runs when the layout triggers a refresh; the work itself is left to the fragment.
        GalveMexH5Fragment.onPullRefresh(this.fragment);
    }
}

/*
 * Lets a GalveMexH5Fragment serve a SwipeRefreshLayout: the scroll-up check and the refresh event
 * are forwarded to the fragment's static methods e and c with the stored fragment.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvemex.android.h5container.ui.GalveMexH5Fragment;

public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {

    public final GalveMexH5Fragment fragment;

    /**
     * The int argument is not stored.
     */
    public SwipeRefreshHandler(GalveMexH5Fragment galveMexH5Fragment, int i) {
        this.fragment = galveMexH5Fragment;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout swipeRefreshLayout, View view) {
        return GalveMexH5Fragment.e(this.fragment, swipeRefreshLayout, view);
    }

    @Override
    public void onRefresh() {
        GalveMexH5Fragment.c(this.fragment);
    }
}

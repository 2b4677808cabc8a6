/*
 * Handles a double click on the discovery title bar. It first forwards the click to the fragment's
 * current child fragment, if one is set. It then re-expands the app bar found in the captured
 * layout view, with animation, when that bar is visible.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

class DiscoveryFragment$2 implements MTitleBar.OnDoubleClickListener {
    final /* synthetic */ DiscoveryFragment this$0;
    /**
     * The layout view is captured at construction, and the app bar is looked up in it again on
     * every double click rather than being kept.
     */
    final /* synthetic */ View val$layoutView;

    DiscoveryFragment$2(DiscoveryFragment discoveryFragment, View view) {
        this.this$0 = discoveryFragment;
        this.val$layoutView = view;
    }

    @Override
    public void onDoubleClick() {
        dex2jar2.mark(dex2jar2.isSet() ? 1 : 0);
        // With no current child fragment, only the app bar expansion runs.
        if (this.this$0.currentFragment != null) {
            this.this$0.currentFragment.onDoubleClick();
        }
        AppBarLayout appBarLayout = (AppBarLayout) this.val$layoutView.findViewById(R.id.appbar_layout);
        // Visibility 0 is View.VISIBLE, so a missing, invisible or gone app bar is left alone.
        if (appBarLayout != null && appBarLayout.getVisibility() == 0) {
            appBarLayout.setExpanded(true, true);
        }
    }
}

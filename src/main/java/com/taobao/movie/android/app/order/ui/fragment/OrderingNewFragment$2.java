/*
 * Scroll listener that tracks the list's vertical scroll in the fragment and turns it into a title
 * bar color percent. onScrolled adds each dy to scrollY and recomputes the percent.
 * onScrollStateChanged snaps everything back to the top when the list reports offset 0 while the
 * stored percent is still above 0. Both methods write the fragment's shared scrollY and
 * currentTitleBarColorPercent fields and apply changes through
 * OrderBarUiUtils.updateTitleBarColor.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.pnf.dex2jar3;
import com.taobao.movie.android.app.order.ui.util.OrderBarUiUtils;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.appinfo.util.LogUtil;

class OrderingNewFragment$2 extends android.support.v7.widget.RecyclerView.OnScrollListener {
    final OrderingNewFragment fragment;

    OrderingNewFragment$2(OrderingNewFragment orderingnewfragment) {
        fragment = orderingnewfragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int newState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        try {
            // Acts only when the list's real offset is 0 but the stored percent is not 0. That
            // means the summed scrollY has drifted from the list's actual position.
            if (!UiUtils.isFragmentAlive(fragment) || recyclerview.computeVerticalScrollOffset() != 0 || fragment.currentTitleBarColorPercent == 0.0F) {
                return;
            }
            // Scrolls to the top and resets both shared fields, so the next onScrolled starts
            // summing from 0.
            recyclerview.smoothScrollToPosition(0);
            fragment.currentTitleBarColorPercent = 0.0F;
            fragment.scrollY = 0;
            OrderBarUiUtils.updateTitleBarColor(fragment.getBaseActivity(), fragment.titleBar, fragment.toolBar, fragment.orderingTimer73View, fragment.currentTitleBarColorPercent);
        } catch (Exception exception) {
            LogUtil.logException("OrderingNewFragment_onScrollStateChanged", exception);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onScrolled(recyclerview, dx, dy);
        if (UiUtils.isFragmentAlive(fragment)) {
            // scrollY is a running sum of dy values, clamped at 0 from below, not a value read
            // from the list.
            fragment.scrollY = fragment.scrollY + dy;
            if (fragment.scrollY < 0) {
                fragment.scrollY = 0;
            }
            // Title bar color ratio grows with the scroll offset up to maxHeight
            float f = 1.0F;
            if (fragment.scrollY <= fragment.maxHeight) {
                // For example, maxHeight 200 and scrollY 50 give 0.25. Any scrollY above 200 keeps
                // the default of 1.
                f = (1.0F * (float)Math.abs(fragment.scrollY)) / (float)fragment.maxHeight;
            }
            // Redraws only when the percent changes, so continued scrolling past maxHeight does
            // not repeat the update.
            if (fragment.currentTitleBarColorPercent != f) {
                fragment.currentTitleBarColorPercent = f;
                OrderBarUiUtils.updateTitleBarColor(fragment.getBaseActivity(), fragment.titleBar, fragment.toolBar, fragment.orderingTimer73View, f);
            }
        }
    }
}

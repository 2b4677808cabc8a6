/*
 * Dialog button handler that looks up OrderCardPopupWindow.getOrderingNewFragment for the owner's
 * this$0 and calls backPressed only if UiUtils reports that fragment attached; the lookup runs
 * twice, once for the check and once for the call.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.DialogInterface;

import unnamed.UiUtils;

public final class OrderCardBackClickListener
        implements DialogInterface.OnClickListener {
    public final int variant;
    public final OrderCardPopupWindow.RequestListener owner;

    public OrderCardBackClickListener(OrderCardPopupWindow.RequestListener arg2, int variant) {
        super();
        this.variant = variant;
        this.owner = arg2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (UiUtils.isFragmentAttached(OrderCardPopupWindow.getOrderingNewFragment(this.owner.this$0))) {
            OrderCardPopupWindow.getOrderingNewFragment(this.owner.this$0).backPressed();
        }
    }
}

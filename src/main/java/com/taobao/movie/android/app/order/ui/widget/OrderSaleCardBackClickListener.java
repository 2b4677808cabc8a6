/*
 * Dialog button handler that calls backPressed on OrderSaleCardPopupWindow.getOrderingFragment for
 * the owner's this$0, but only while UiUtils reports that fragment attached; the dialog and which
 * arguments don't affect it.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.DialogInterface;

import unnamed.UiUtils;

public final class OrderSaleCardBackClickListener
        implements DialogInterface.OnClickListener {
    public final int variant;
    public final OrderSaleCardPopupWindow.RequestListener owner;

    public OrderSaleCardBackClickListener(OrderSaleCardPopupWindow.RequestListener arg2, int variant) {
        super();
        this.variant = variant;
        this.owner = arg2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (UiUtils.isFragmentAttached(OrderSaleCardPopupWindow.getOrderingFragment(this.owner.this$0))) {
            OrderSaleCardPopupWindow.getOrderingFragment(this.owner.this$0).backPressed();
        }
    }
}

/*
 * Header row of the coupon popup. After the base header's own click handling, it logs a cancel
 * event, using the sale variant when the owning popup is for sale coupons.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.view.View;

import unnamed.UtTracker2;

class CouponFloatItem extends OrderingBasePopupWindow.HeaderItem2 {


    final OrderingSelectorPopupWindowCoupon69 owner;

    CouponFloatItem(OrderingSelectorPopupWindowCoupon69 owner, CharSequence[] titles, int type, boolean needBlankLine, View.OnClickListener listener, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        // Qualified super call: the base HeaderItem2 is an inner class, so the owning popup
        // supplies its enclosing instance.
        owner.super(titles, type, needBlankLine, null, firstFlag, secondFlag, thirdFlag);
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (this.owner.isSaleCoupon()) {
            UtTracker2.click("SaleCashcouponFloatCancel");
            return;
        }
        UtTracker2.click("CashcouponFloatCancel");
    }
}

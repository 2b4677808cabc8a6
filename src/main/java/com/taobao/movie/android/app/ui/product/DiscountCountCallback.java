/*
 * Lets a host receive the available coupon count reported by DMCouponsFragment.
 */
package com.taobao.movie.android.app.ui.product;

public interface DiscountCountCallback {
    void onCouponCountUpdated(int count);
}

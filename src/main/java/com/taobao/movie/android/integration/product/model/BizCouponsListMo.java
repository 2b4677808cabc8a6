/*
 * Coupon list response with available and expiring counts, the coupons and an action button.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class BizCouponsListMo {
    public int availableCount;
    public int beingExpiredCount;
    public List<BizCouponsMo> coupons;
    public ActionButton actionButton;
    /**
     * The facade classes reuse this nested type; it is Serializable while the outer list class is
     * not.
     */
    public static class ActionButton implements Serializable {
        public String actionTitle;
        public String usingUrl;
        public String buttonColor;
    }
}

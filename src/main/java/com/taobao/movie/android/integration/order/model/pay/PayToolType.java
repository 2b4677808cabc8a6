/*
 * Lists the four kinds of marketing pay tool, each with a numeric code from 1 to 4 and a short
 * Chinese label.
 */
package com.taobao.movie.android.integration.order.model.pay;

public enum PayToolType {
    CAMPAIGN(1, "活动折扣"),
    COUPON(2, "码优惠"),
    SALES(3, "卖品"),
    CINEMA_COUPON(4, "影院的码优惠");

    int value;
    String desc;

    PayToolType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}

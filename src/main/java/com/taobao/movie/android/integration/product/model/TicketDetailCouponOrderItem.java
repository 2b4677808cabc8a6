/*
 * Serializable holder of a single int amount.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class TicketDetailCouponOrderItem implements Serializable {
    public int amount;//优惠金额
}

/*
 * Serializable holder for an unpaid order's identifiers, a seat-detail URL and a flag.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

/**
 * 未支付订单
 */
public class UnpayOrderMo implements Serializable {
    /**
     * Fixed ID for Java serialization.
     */
    public static final long serialVersionUID = 1338598084401815307L;
    public String tbOrderId;
    public String partnerCode;
    public String h5SeatDetailUrl;
    public String activityFlag;
}

package com.taobao.movie.android.integration.order.model;

/**
 * Adds an action type, a refund note, a seat check result and a boolean to the base result.
 */
public class OrderResponseMo extends OrderResponseBaseMo {
    public String actionType;
    public boolean alwaysGO;
    public String orderingRefundDesc;
    public OrderingSeatsCheckResponseMo seatOrderCheck;
}

/*
 * Holds the common result of an order request as public fields. The primitives interval and
 * tradePrice default to 0, and every other field defaults to null.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class OrderResponseBaseMo implements Serializable {
    public String alipayOrderId;
    public String alipayUrl;
    public String applyKey;
    public long interval;
    public String msg;
    public String partnerOrderId;
    public PaymentInfo paymentInfo;
    public String quickPayment;
    public String status;
    public String tbOrderId;
    public int tradePrice;
}

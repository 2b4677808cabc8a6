/*
 * Serializable holder that groups an order response, a result status string and a saved seat-order
 * request.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class OrderingResultAndPayment implements Serializable {
    public OrderResponseMo orderResponseMo;
    public String resultStatus;
    public CreateSeatOrderRequestMo savedOrderRequest;
}

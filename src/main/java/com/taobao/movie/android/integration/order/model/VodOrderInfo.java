/*
 * A Vod order record with its order id, quickPayment string, amount, show id and show name.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class VodOrderInfo implements Serializable {
    public String tbOrderId;
    public String quickPayment;
    public Integer amount;
    public Long showId;
    public String showName;

}

/*
 * Serializable payload grouping two paying-order counts, a list of UnPayOrderVo entries, a
 * TipMessage and an H5 seat detail URL.
 */
package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;
import java.util.List;

public class UnpayOrderInfo implements Serializable{

    public int currentPayingOrderSize;

    public int allowedPayingOrderSize;

    public List<UnPayOrderVo> unPayOrders;

    public TipMessage message;

    public String h5SeatDetailUrl;

}

/*
 * Serializable member-card order data: a link, a long amount and two tip texts.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class TicketDetailMCardOrderItem implements Serializable{
    public String url;
    public long amount;//优惠金额
    public String mcardTips;
    public String mcardTradeSuccessTips;//交易成功
}

/*
 * A Vod order being checked: its id, status letter code, amount in fen, show and item expiry time.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class VodCheckOrderInfo implements Serializable {
    public String tbOrderId;
    public String status; //状态：A-等待付款，G-不需要付款，C-付款成功，D-付款失败，E-已取消，H-已发货，I-已收货，
    public Integer amount; //订单金额（单位（分））
    public Long showId;
    public String showName;
    public long itemExpireTime;
}

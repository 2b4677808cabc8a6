/*
 * Serializable price summary for selected seats: a total amount, discount figures and an activity
 * flag.
 */
package com.taobao.movie.android.integration.seat.info;

import java.io.Serializable;

public class SeatPriceInfo implements Serializable {
    public int totalPriceValue; // 总金额
    public int discountCount;
    public int cityPassTotalDiscount;

    public boolean hasActivity;// 是否有活动
}

package com.taobao.movie.android.integration.seat.model;

/**
 * Carries a seat count and a distance rate, both boxed and nullable.
 */
public class BestSeatInfo {
    /**
     * 计算选座座位数
     */
    public Integer seatSize;

    /**
     * 计算选座距离
     */
    public Double rate;

}

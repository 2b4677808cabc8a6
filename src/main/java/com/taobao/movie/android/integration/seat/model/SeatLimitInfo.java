package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Seat-count limits for one purchase: the largest and smallest ticket counts and their messages.
 * allowedSingleSeat uses the values 1 and 2, described below, to decide whether a lone empty seat
 * may be left between choices.
 */
public class SeatLimitInfo implements Serializable {
    /**
     * 最大购票数
     */
    public int maxSeatCount;
    /**
     * 最小购票数
     */
    public int minSeatCount;
    /**
     * 最大购票数提示
     */
    public String maxSeatMsg;
    /**
     * 最小购票数提示（例如1，2不能单独选1个空位）
     */
    public String minSeatMsg;
    /**
     * 1
     *影响规则：影响最后一个空位。
     *规则含义：不允许前端选完最后一个座位的时候，中间出现一个空位。（该空位可以继续选座，但是需要选满最大可购买数或跟左右空出来的区域连通）
     *通常用于更紧凑的场景，例如IMAX
     *2
     *影响规则：影响最后一个空位。
     *规则含义：前端选完最后一个座位的时候，中间可以出现一个空位（此处为单座）。（该空位可以继续选座）
     *通常用于更友好的场景，例如CGV
     */
    public int allowedSingleSeat;
}

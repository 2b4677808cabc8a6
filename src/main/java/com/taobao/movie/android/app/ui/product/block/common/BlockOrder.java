/*
 * Holds ordering values for the blocks of a ticket order detail page, and FoodBlock returns
 * ORDER_FOOD from getOrder. Several names share a value: the four status constants all use 1, and
 * both refund constants use 8, so these constants set no order among themselves.
 */
package com.taobao.movie.android.app.ui.product.block.common;

public interface BlockOrder {
    public static final int ORDER_TICKET_ORDER_STATUS = 1;
    public static final int ORDER_TICKET_PLAY_STATUS = 1;
    public static final int ORDER_TICKET_REFUND_STATUS = 1;
    public static final int ORDER_TICKET_ENDORSE_STATUS = 1;
    public static final int ORDER_TICKET_HEADER = 2;
    public static final int MEMBER_TICKETS = 3;
    public static final int ORDER_TICKET = 4;
    public static final int ORDER_MEMBER_BENEFIT_TICKET_CUSTOMIZE = 5;
    public static final int ORDER_TICKET_VIP_RIGHTS = 6;
    public static final int ORDER_FOOD = 7;
    public static final int ORDER_FOOD_REFUND = 8;
    public static final int ORDER_GOODS_REFUND = 8 ;
    public static final int ORDER_CALENDAR = 9;
    public static final int ORDER_SHARE = 10;
    public static final int ORDER_BENEFIT = 11;
    public static final int ORDER_ELECTRONIC_VISITOR = 13;
    public static final int ORDER_REFUND = 14;
    public static final int ORDER_SALE_GOODS_TIP = 15;
    public static final int ORDER_DIVIDER_GOODS_AND_OTHER = 16;
    public static final int ORDER_CINEMA = 17  ;
    public static final int ORDER_TICKET_INFO = 18  ;
    public static final int ORDER_COMMERCIALIZE_BANNER = 19  ;  //中插广告
    public static final int ORDER_MEMO = 20  ;
    public static final int ORDER_HOTLINE = 21  ;
    /**
     * Declared last, but its value 12 falls between ORDER_BENEFIT (11) and
     * ORDER_ELECTRONIC_VISITOR (13) and fills that gap in the sequence.
     */
    public static final int ORDER_SURROUNDING = 12;         //周边商品
}

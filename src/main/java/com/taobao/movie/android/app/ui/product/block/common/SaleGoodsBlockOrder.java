/*
 * A separate, shorter ordering scale running from 1 to 12, in which both status constants use 1.
 * The names overlap with BlockOrder but the values differ; for example, ORDER_FOOD is 5 here and 7
 * there, so values from the two interfaces are not interchangeable.
 */
package com.taobao.movie.android.app.ui.product.block.common;

public interface SaleGoodsBlockOrder {
    public static final int ORDER_TICKET_ORDER_STATUS = 1;
    public static final int ORDER_TICKET_REFUND_STATUS = 1;
    public static final int ORDER_TICKET_HEADER = 2;
    public static final int ORDER_TICKET_VIP_RIGHTS = 3;
    public static final int ORDER_TICKET = 4;
    public static final int ORDER_FOOD = 5;
    public static final int ORDER_SHARE = 6;
    public static final int ORDER_REFUND = 7;
    public static final int ORDER_SALE_GOODS_TIP = 8;
    public static final int ORDER_CINEMA = 9;
    public static final int ORDER_TICKET_INFO = 10;
    public static final int ORDER_MEMO = 11;
    public static final int ORDER_HOTLINE = 12;

}

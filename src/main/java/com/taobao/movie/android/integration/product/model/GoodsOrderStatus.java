package com.taobao.movie.android.integration.product.model;

/**
 * ALL_ states describe every item of an order alike. PARTLY_ states pair two outcomes within one
 * order. UN_KNOW carries none of the listed meanings.
 */
public enum GoodsOrderStatus {
    ALL_EXPIRED_NOT_SUPPORT_REFUND,//已经过期不存在其他状态（全部未出票）和退款状态
    ALL_WAIT_FOR_PAY,//全部未支付，等待支付
    ALL_BUYING,//全部购买中
    ALL_BUY_FAILURE,//全部购买失败
    ALL_WAIT_FOR_EXCHANGE,//待兑换
    ALL_EXCHANGED,//全部已兑换
    ALL_REFUNDING,//全部退款中
    ALL_REFUNDED_FAILURE,//全部退款失败
    ALL_REFUNDED,//全部已退款
    PARTLY_EXCHANGED,//部分已兑换
    PARTLY_EXCHANGED_REFUNDING,//部分已兑换部分退款中
    PARTLY_EXCHANGED_REFUNDED,//部分已兑换部分已退款
    PARTLY_EXCHANGED_REFUND_FAILURE,//部分已兑换部分退款失败
    PARTLY_EXCHANGED_EXPIRED_REFUNDING,//部分已兑换部分过期退款中
    PARTLY_EXCHANGED_EXPIRED_REFUNDED,//部分已兑换部分过期已退款
    PARTLY_EXCHANGED_EXPIRED_REFUNDED_FAILURE,//部分已兑换部分过期退款失败
    PARTLY_EXCHANGED_EXPIRED,//部分过期部分待兑换
    PARTLY_WAIT_FOR_EXCHANGE_REFUNDING,//部分待兑换部分退款中
    PARTLY_WAIT_FOR_EXCHANGE_REFUNDED,//部分待兑换部分以退款
    PARTLY_WAIT_FOR_EXCHANGE_REFUND_FAILURE,//部分待兑换部分退款失败
    UN_KNOW,
}

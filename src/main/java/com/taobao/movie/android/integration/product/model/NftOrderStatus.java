package com.taobao.movie.android.integration.product.model;

/**
 * Add new constants at the end if anything relies on ordinal positions.
 */
public enum NftOrderStatus{
    //未支付
    UN_PAY,
    //支付成功（处理中）……RCP0存处理中，以未支付处理就行 因为处理中走不到
    PAY_SUCCESS,
    //已退款
    REFUNDED,
    //交易成功
    TRADE_SUCCESS,
}

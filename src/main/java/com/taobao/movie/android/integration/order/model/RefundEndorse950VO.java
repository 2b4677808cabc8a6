/*
 * Gathers a refund item, an endorse item, an equity refund list, notices, an over-limit tip and a
 * reminder into one serializable group.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class RefundEndorse950VO implements Serializable {
    /**
     * 退张
     */
    public RefundEndorseItemVO refundItem;
    /**
     * 换张
     */
    public RefundEndorseItemVO endorseItem;

    /**
     * 权益退张列表
     */
    public EndorseRefundEquityVO endorseRefundEquity;

    /**
     * 优惠退张提示
     */
    public String notice;

    public String overLimitTip;

    public EndorseRemindVO refundEndorseRemind;
}

/*
 * Refund outcome holding a type, a success flag, result title, description and expected date, and
 * details of any free-item refund.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class RefundResultVo implements Serializable {
    /**
     * 如果不存在，则指定为 REFUND_TYPE_TICKET
     */
    public int type;

    /**
     * 同步退款标示，boolean类型，仅商品退款时有效
     */
    public boolean syncRefund;


    public boolean isSuccess;
    /**商品退款结果标题 */
    public String refundTitle;
    /**商品退款结果描述 */
    public String refundDesc;
    /**商品退款预计退款日期 */
    public String refundDate;

    /**退款免费卖品品项（仅JSF版本使用） */
    public String refundAmt4FreeRsf;

    /**是否返回了免费券的退款信息 1:有 0:没有 */
    public int useFreeRefundFlag;

    /**
     * Values for type: REFUND_TYPE_TICKET is 2 and REFUND_TYPE_GOODS is 1.
     */
    public static int REFUND_TYPE_TICKET = 2;
    public static int REFUND_TYPE_GOODS = 1;

}

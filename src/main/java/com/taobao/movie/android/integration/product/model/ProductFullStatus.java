/*
 * Lists every order or product state with a machine status string and a Chinese display text, and
 * decides which states show a refund block. The status string of each constant equals its name, so
 * status can be matched against text codes directly.
 */
package com.taobao.movie.android.integration.product.model;

public enum ProductFullStatus {
    UN_PAY("UN_PAY", "未支付"),
    CLOSED("CLOSED", "交易关闭(未付款)"),
    PAY_SUCCESS("PAY_SUCCESS", "支付成功(订票中)"),
    TRADE_SUCCESS("TRADE_SUCCESS", "交易成功(已出票),待观影,待使用"),
    NOT_OPEN("NOT_OPEN", "未开始兑换"),
    CAN_SEAT("CAN_SEAT", "可选做"),
    NO_SCHEDULE("NO_SCHEDULE", "无排期"),
    LOCKING("LOCKING", "兑换中"),
    CANNOT_USE("CANNOT_USE", "暂不可使用"),
    USED("USED", "已兑换(预售码),已放映(在线选座),已使用"),
    REFUNDING("REFUNDING", "交易成功,退款中"),
    REFUNDED("REFUNDED", "交易成功,已退款"),
    FAILED("FAILED", "出票失败(已付款,已退款)"),
    EXPIRED("EXPIRED", "已过期"),
    INVALID("INVALID", "已失效"),//商品下架
    PART_REFUNDED("PART_REFUNDED", "交易成功, 部分已退款"),
    REFUND_FAILED("REFUND_FAILED", "交易成功, 退款失败"),
    ENDORSING("ENDORSING", "已申请改签"),
    ENDORSE_SUCCESS_NO_REFUND("ENDORSE_SUCCESS_NO_REFUND", "已改签无退款"),
    ENDORSE_SUCCESS_REFUNDING("ENDORSE_SUCCESS_REFUNDING", "已改签退款中"),
    ENDORSE_SUCCESS_REFUNDED("ENDORSE_SUCCESS_REFUNDED", "已改签退款成功"),
    ENDORSE_SUCCESS_REFUND_FAILED("ENDORSE_SUCCESS_REFUND_FAILED", "已改签退款失败"),

    ISSUE_SUCCESS("ISSUE_SUCCESS", "已经出货成功，剩下的是资金结算，和淘宝交易平台的确认收货"),//出货成功

    RESERVATION_BOOKING("RESERVATION_BOOKING", "预约中"),//预约中
    RESERVATION_FAILED_REFUNDING("RESERVATION_FAILED_REFUNDING", "预约失败，退款中"),//预约失败，退款中
    RESERVATION_SUCCESS_GROUPING("RESERVATION_SUCCESS_GROUPING", "预约成功，拼场中");//预约成功，拼场中


    /**
     * Public, non-final fields: assigning one changes it for every holder of that constant.
     */
    public String status;
    public String desc;

    ProductFullStatus(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Returns true for eight states only: TRADE_SUCCESS, USED, REFUNDING, REFUNDED, ENDORSING and
     * three of the four ENDORSE_SUCCESS states. ENDORSE_SUCCESS_REFUND_FAILED, PART_REFUNDED,
     * REFUND_FAILED and every other state give false. A null status matches none of the == tests
     * and also gives false, without an exception.
     */
    public static boolean isShowRefundBlock(ProductFullStatus status) {
        if (status == ProductFullStatus.TRADE_SUCCESS ||
                status == ProductFullStatus.ENDORSE_SUCCESS_NO_REFUND ||
                status == ProductFullStatus.ENDORSE_SUCCESS_REFUNDING ||
                status == ProductFullStatus.ENDORSE_SUCCESS_REFUNDED ||

                status == ProductFullStatus.REFUNDED ||
                status == ProductFullStatus.REFUNDING ||
                status == ProductFullStatus.USED ||
                status == ProductFullStatus.ENDORSING) {
            return true;
        }
        return false;
    }
}

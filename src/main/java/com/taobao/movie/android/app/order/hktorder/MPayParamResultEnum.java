/*
 * Enumerates payment result outcomes, each declared with a numeric code and a message text.
 */
package com.taobao.movie.android.app.order.hktorder;

public enum MPayParamResultEnum {
    SUCCESS(9000, "支付成功"),
    LINK_FAIL(6002, "网络连接出错"),
    USER_CANCEL(9000, "用户中途取消"),
    PAY_ERROR(4000, "订单支付失败"),
    PAY_EXCEPTION(5000, "支付异常"),
    INVALID_ORDER(4004, "无效订单"),
    SIGNATURE_FAIL(1000, "签名失败"),
    FEE_GREATER_THAN_AMOUNT(1001, "手续费大于交易金額"),
    INVALID_ORDER_AMOUNT(4044, "订单金额无效");
    MPayParamResultEnum(int code, String msg) {

    }
}

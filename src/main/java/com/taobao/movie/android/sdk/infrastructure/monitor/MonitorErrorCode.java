/*
 * String error codes for monitoring reports, each field named after its own seven-digit value,
 * with its meaning in the comment above it.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

/**
 * Fields are static but not final, so code anywhere can reassign them at runtime; changing a code
 * means changing both the field name and the value so they stay matched.
 */
public class MonitorErrorCode {
    //走M站
    public static String errorCode1101001 = "1101001";
    //返回代码异常（200，400，4xx，6xx，night）
    public static String errorCode1201002 = "1201002";
    //404、500异常上报
    public static String errorCode1202001 = "1202001";
    //CNAME异常
    public static String errorCode1201101 = "1201101";
    //FAIL_BIZ_NETWORK_REQUEST_FAILED 无网络或service请求异常
    public static String errorCode1201201 = "1201201";
    //网络异常
    public static String errorCode1201202 = "1201202";
    //业务错误
    public static String errorCode1201203 = "1201203";
    //客户端逻辑错误
    public static String errorCode1201204 = "1201204";
    //FAIL_BIZ_SUBMIT_ORDER_CREATE_ORDER_ERROR : 提交处理中，如创建订单失败
    public static String errorCode1201205 = "1201205";
    //提交订单数据异常
    public static String errorCode1201206 = "1201206";
    //正常支付
    public static String errorCode1201207 = "1201207";
    //支付宝支付异常
    public static String errorCode1201208 = "1201208";
    //支付宝H5|微信支付异常
    public static String errorCode1201209 = "1201209";
    //FAIL_BIZ_SUBMIT_ORDER_ALIPAY_RESULT_ERROR : 交易失败
    public static String errorCode1201210 = "1201210";
    //支付宝支付-用户登录校验异常
    public static String errorCode1201301 = "1201301";
    //FAIL_BIZ_BUY_ALIPAY_CASHIER_INVALID_PARAMS : 用户登录校验异常为 1005 时提示 网络异常
    public static String errorCode1201302 = "1201302";
}

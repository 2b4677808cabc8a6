/*
 * Shared SDK strings; the two derived names are concatenated once at class initialization, so
 * later assignments to suffix do not reach them.
 */
package com.pelsaro.pay.sdk.base;

public class ConstantBase {
    public static String packageId = "com.macaupass.rechargeEasy";
    public static String suffix = "";

    public static String payRespAction = "Action_OpenSDK_PayResp_" + suffix;

    public static String authFieldName = "MPayAuthenticationField_" + suffix;
}

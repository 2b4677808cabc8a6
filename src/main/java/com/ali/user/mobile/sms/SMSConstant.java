/*
 * Key names for the SMS code flow; MOBILEFORSMS names the intent extra that holds the phone
 * number.
 */
package com.ali.user.mobile.sms;

public class SMSConstant {
    
    /**
     * sms验证码登录参数字段：mobile key
     */
    public static final String MOBILEFORSMS = "mobileForSms";
    
    /**
     * sms验证码token
     */
    public static final String TOKEN = "token";
    
}

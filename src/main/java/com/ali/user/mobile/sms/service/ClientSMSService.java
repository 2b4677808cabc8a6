/*
 * Client operations that send an SMS code to a mobile number and check a received code.
 */
package com.ali.user.mobile.sms.service;

import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;

public interface ClientSMSService {

    /**
     * 验证码发送服务
     */
    public SmsGwRes sendSms(String token, String mobile, String type);

    public SmsGwRes verifySms(String mobile, String ackCode);

}

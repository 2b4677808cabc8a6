/*
 * Turns send and verify calls into gateway request objects and fills in the app key, SDK version
 * and umid token from shared app state. It passes each request to the inherited mRpcInterface and
 * returns that response unchanged.
 */
package com.ali.user.mobile.sms.service.impl;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.service.BaseBizService;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.sms.service.ClientSMSService;
import com.alipay.aliusergw.biz.shared.processer.sms.SendSmsGwReq;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.aliusergw.biz.shared.processer.sms.VerifySmsGwReq;

import unnamed.SmsRpcInterface;

public class ClientSMSServiceImpl extends BaseBizService<SmsRpcInterface> implements
        ClientSMSService {

    @Override
    public SmsGwRes sendSms(String token, String mobile, String type) {
        SendSmsGwReq sendSmsReq = new SendSmsGwReq();
        sendSmsReq.appKey = DataProviderFactory.getDataProvider().getAppkey();
        sendSmsReq.mobile = mobile;
        sendSmsReq.type = type;
        sendSmsReq.token = token;
        sendSmsReq.sdkVersion = AppInfo.getInstance().getSdkVersion();
        sendSmsReq.umidToken = AppInfo.getInstance().getUmid();
        // Nothing is caught here, so errors from mRpcInterface reach the caller.
        return mRpcInterface.sendSms(sendSmsReq);
    }

    @Override
    public SmsGwRes verifySms(String mobile, String ackCode) {
        VerifySmsGwReq verifySmsReq = new VerifySmsGwReq();
        verifySmsReq.appKey = DataProviderFactory.getDataProvider().getAppkey();
        verifySmsReq.ackCode = ackCode;
        // Only the verify request carries the apdid.
        verifySmsReq.apdid = AppInfo.getInstance().getApdid();
        verifySmsReq.mobile = mobile;
        // This second assignment sets the appKey actually sent, replacing the data provider's key
        // set above.
        verifySmsReq.appKey = AppIdDef.currentAppId();
        verifySmsReq.sdkVersion = AppInfo.getInstance().getSdkVersion();
        verifySmsReq.umidToken = AppInfo.getInstance().getUmid();
        return mRpcInterface.verifySms(verifySmsReq);
    }

}

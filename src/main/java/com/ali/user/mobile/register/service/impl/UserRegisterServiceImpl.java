/*
 * Implements each registration call by building one gateway request, filling it with the caller's
 * arguments plus identifiers read at call time from DataProviderFactory, AppIdDef and the AppInfo
 * singleton, then passing it to mRpcInterface.a and returning the result as is. The class declares
 * no fields of its own and keeps nothing between calls, so the order in which steps such as
 * pre-verify, SMS and register run is up to callers. Most calls pass a caller-supplied token
 * through to the request.
 */
package com.ali.user.mobile.register.service.impl;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.service.BaseBizService;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;
import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegCheckCodeReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegCheckPhoneAndCodeReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegMixRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterRes;

import unnamed.ge;

/**
 * The type argument ge fixes the type of the inherited mRpcInterface. Every method here calls one
 * of its overloads named a, and Java picks the overload from the static type of the request
 * passed.
 */
public class UserRegisterServiceImpl extends BaseBizService<ge> implements
		UserRegisterService {

    @Override
    public RegMixRes countryCodeRes() {
        // Only app and device identifiers are sent, with no token or user input. apdId is included
        // here, but several other requests below leave it out.
        GwCommonReq common = new GwCommonReq();
        common.appKey=DataProviderFactory.getDataProvider().getAppkey();
        common.appId= AppIdDef.currentAppId();
        common.apdId= AppInfo.getInstance().getApdid();
        common.productVersion= DataProviderFactory.getDataProvider().getProductVersion();
        common.sdkVersion=AppInfo.getInstance().getSdkVersion();
        common.umidToken=AppInfo.getInstance().getUmid();
        // Each method ends this way. Nothing in the class catches exceptions, so any exception
        // thrown by a reaches the caller unchanged.
        return mRpcInterface.a(common);
    }

    @Override
    public RegPreVerifyRes mobileRegPreVerify(String token, String longonId,
                                              String countryCode, String code, String rdsInfo) {
        // All five arguments are copied without checks, so null or empty values reach the request
        // as given.
        RegPreVerifyReq regPreVerifyReq = new RegPreVerifyReq();
        regPreVerifyReq.countryCode = countryCode;
        regPreVerifyReq.checkCode = code;
        regPreVerifyReq.rdsInfo = rdsInfo;
        regPreVerifyReq.appKey = DataProviderFactory.getDataProvider().getAppkey();
        regPreVerifyReq.appId = AppIdDef.currentAppId();
        regPreVerifyReq.longonId = longonId;
        regPreVerifyReq.token = token;
        regPreVerifyReq.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
        regPreVerifyReq.sdkVersion = AppInfo.getInstance().getSdkVersion();
        regPreVerifyReq.umidToken = AppInfo.getInstance().getUmid();
        return mRpcInterface.a(regPreVerifyReq);
    }

    @Override
    public GwCommonRes applySMS(String token, String servicename) {
        GwCommonReq common = new GwCommonReq();
        common.appKey=DataProviderFactory.getDataProvider().getAppkey();
        common.appId= AppIdDef.currentAppId();
        common.apdId= AppInfo.getInstance().getApdid();
        common.token = token;
        common.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
        common.sdkVersion = AppInfo.getInstance().getSdkVersion();
        common.umidToken = AppInfo.getInstance().getUmid();
        // The result comes back as the generic GwCommonRes rather than a register-specific
        // response type.
        return mRpcInterface.a(token, servicename);
    }

    @Override
    public RegStatusRes verifySMSandMobileStatus(String token, String smsCode,
                                                 String alipayEnvJson, String taobaoEnvJson) {
        // Both environment JSON strings come from the caller here. getCheckCodeUrl and
        // verifyMobileAndCheckCode instead gather their own through RDSWraper. ttid and apdId are
        // added alongside the usual identifiers.
        RegStatusReq statusReq = new RegStatusReq();
        statusReq.appKey = DataProviderFactory.getDataProvider().getAppkey();
        statusReq.appId = AppIdDef.currentAppId();
        statusReq.smsCode = smsCode;
        statusReq.token = token;
        statusReq.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
        statusReq.sdkVersion = AppInfo.getInstance().getSdkVersion();
        statusReq.taobaoEnvJson = taobaoEnvJson;
        statusReq.alipayEnvJson = alipayEnvJson;
        statusReq.umidToken = AppInfo.getInstance().getUmid();
        statusReq.ttid = DataProviderFactory.getDataProvider().getTTID();
        statusReq.apdId = AppInfo.getInstance().getApdid();
        statusReq.umidToken = AppInfo.getInstance().getUmid();
        return mRpcInterface.a(statusReq);
    }

    @Override
    public RegisterRes register(String token, String password,
                                String rdsInfo, String wa) {
        // Password and rdsInfo are placed in the request exactly as passed, so the request carries
        // whatever form the caller supplies.
        RegisterReq reg = new RegisterReq();
        reg.appKey = DataProviderFactory.getDataProvider().getAppkey();
        reg.appId = AppIdDef.currentAppId();
        reg.password = password;
        reg.token = token;
        reg.rdsInfo = rdsInfo;
        reg.wa = wa;
        reg.umidToken = AppInfo.getInstance().getUmid();
        reg.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
        reg.sdkVersion = AppInfo.getInstance().getSdkVersion();
        reg.ttid = DataProviderFactory.getDataProvider().getTTID();
        return mRpcInterface.a(reg);
    }

    @Override
    public EmailActivateRes verifyEmailAndVerification(String token,
                                                       String emailUrl) {
        // emailUrl is passed through unchanged, together with the same app, version and umid
        // identifiers as the other requests.
        EmailActivateReq emailActivateReq = new EmailActivateReq();
        emailActivateReq.appKey = DataProviderFactory.getDataProvider().getAppkey();
        emailActivateReq.appId = AppIdDef.currentAppId();
        emailActivateReq.emailUrl = emailUrl;
        emailActivateReq.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
        emailActivateReq.sdkVersion = AppInfo.getInstance().getSdkVersion();
        emailActivateReq.umidToken = AppInfo.getInstance().getUmid();
        return mRpcInterface.a(emailActivateReq);
    }

    @Override
    public RegPreVerifyRes getCheckCodeUrl() {
        // Takes no arguments: every field is gathered from the device and app at call time. This
        // includes device id, utdid, brand, root status and two environment strings read by
        // RDSWraper with the application context.
        RegCheckCodeReq request = new RegCheckCodeReq();
        request.appId=AppIdDef.currentAppId();
        request.appKey=DataProviderFactory.getDataProvider().getAppkey();
        request.apdId= AppInfo.getInstance().getApdid();
        request.umidToken=AppInfo.getInstance().getUmid();
        request.deviceId= DataProviderFactory.getDataProvider().getDeviceId();
        request.utdid= AppInfo.getInstance().getUtdid();
        request.productVersion=DataProviderFactory.getDataProvider().getProductVersion();
        request.mobileBrand= DeviceInfoUtil.getMobileBrand();
        // The platform name is a constant rather than something read from the device.
        request.systemType= "android";
        // String.valueOf turns the boolean into the text "true" or "false" for this string field.
        request.isPrisonBreak=String.valueOf(DeviceInfoUtil.isRooted());
        request.alipayEnvJson= RDSWraper.getRdsData(DataProviderFactory.getApplicationContext());
        request.taobaoEnvJson=RDSWraper.getSafeData(DataProviderFactory.getApplicationContext());
        request.sdkVersion = AppInfo.getInstance().getSdkVersion();
        return mRpcInterface.a(request);
    }

    @Override
    public RegPreVerifyRes verifyMobileAndCheckCode(String token, String mobile, String countryCode, String checkCode) {
        // Sends the mobile number, country code and check code argument together with fresh
        // environment data read through RDSWraper, rather than environment strings supplied by the
        // caller as in verifySMSandMobileStatus.
        RegCheckPhoneAndCodeReq request = new RegCheckPhoneAndCodeReq();
        request.appId = AppIdDef.currentAppId();
        request.appKey = DataProviderFactory.getDataProvider().getAppkey();
        request.countryCode = countryCode;
        request.checkCode = checkCode;
        request.alipayEnvJson = RDSWraper.getRdsData(DataProviderFactory.getApplicationContext());
        request.taobaoEnvJson = RDSWraper.getSafeData(DataProviderFactory.getApplicationContext());
        request.mobileNo = mobile;
        request.token = token;
        request.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
        request.sdkVersion = AppInfo.getInstance().getSdkVersion();
        request.umidToken = AppInfo.getInstance().getUmid();

        return mRpcInterface.a(request);
    }
}

/*
 * Declares the registration calls the client makes, each returning a gateway response object:
 * fetching country codes, pre-checking a mobile number, getting and checking an image check code,
 * requesting an SMS, verifying it with environment data, registering with a password and checking
 * an email link.
 */
package com.ali.user.mobile.register.service;

import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegMixRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterRes;

public interface UserRegisterService {
	
	public RegMixRes countryCodeRes();
	
	/**
	 * The implementation stores the fifth argument in the request's rdsInfo field, whatever it is
	 * called here.
	 */
	public RegPreVerifyRes mobileRegPreVerify(String accessToken, String longonId,
			String countryCode, String code, String ua);

    /**
     * 获取session中的图片验证码url
     */
    public RegPreVerifyRes getCheckCodeUrl();

	
	public GwCommonRes applySMS(String token, String servicename);
	
	public RegStatusRes verifySMSandMobileStatus(String token, String smsCode,
			String alipayEnvJson, String taobaoEnvJson);
	
	public RegisterRes register(String token, String password, String rdsInfo,
			String wa);
	
	public EmailActivateRes verifyEmailAndVerification(String token, String emailUrl);

    /**
     * 图片验证码校验
     */
    public RegPreVerifyRes verifyMobileAndCheckCode(String accessToken, String mobile, String countryCode, String checkCode);
}

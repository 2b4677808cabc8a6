// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.login;

public class UnifyLoginReq implements java.io.Serializable {
    public String IMEI;
    public String IMSI;
    public String accessPoint;
    public String alipayEnvJson;
    public String apdid;
    public String appId;
    public String appKey;
    public String cellId;
    public String channel;
    public String checkCode;
    public String checkCodeId;
    public String clientType;
    public String deviceId;
    public java.util.Map<String, String> externParams;
    public String isPrisonBreak;
    public String lacId;
    public String loginId;
    public String loginPwd;
    public String loginType;
    public String mobileBrand;
    public String mobileModel;
    public String productId;
    public String productVersion;
    public String scene;
    public String screenHigh;
    public String screenWidth;
    public String ssoToken;
    public String systemType;
    public String systemVersion;
    public String taobaoEnvJson;
    public String tid;
    public String token;
    public String ttid;
    public String umidToken;
    public String userAgent;
    public String utdid;
    public String validateTpye;
    public String wifiMac;
    public String wifiNodeName;
}

// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.register.vo;

public class RegCheckCodeReq implements java.io.Serializable {
    public String alipayEnvJson;
    public String apdId;
    public String appId;
    public String appKey;
    public String deviceId;
    public String isPrisonBreak;
    public String mobileBrand;
    public String productVersion;
    public String sdkVersion;
    public String systemType;
    public String taobaoEnvJson;
    public String umidToken;
    public String utdid;
}

// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.register.vo;

public class EmailActivateReq implements java.io.Serializable {
    public String appId;
    public String appKey;
    public String emailUrl;
    public String productVersion;
    public String sdkVersion;
    public String umidToken;
}

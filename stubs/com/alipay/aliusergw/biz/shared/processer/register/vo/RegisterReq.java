// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.register.vo;

public class RegisterReq implements java.io.Serializable {
    public String appId;
    public String appKey;
    public String password;
    public String productVersion;
    public String rdsInfo;
    public String sdkVersion;
    public String token;
    public String ttid;
    public String umidToken;
    public String wa;
}

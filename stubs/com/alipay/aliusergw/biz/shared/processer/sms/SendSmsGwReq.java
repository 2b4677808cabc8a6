// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.sms;

public class SendSmsGwReq implements java.io.Serializable {
    public String appKey;
    public String mobile;
    public String sdkVersion;
    public String token;
    public String type;
    public String umidToken;
}

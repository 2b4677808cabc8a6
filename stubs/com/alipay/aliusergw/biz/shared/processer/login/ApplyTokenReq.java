// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer.login;

public class ApplyTokenReq implements java.io.Serializable {
    public String appKey;
    public String ecode;
    public String sid;
    public String sign;
    public String umidToken;
}

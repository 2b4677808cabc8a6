// Stand-in for the account gateway's request/response objects (an outside sign-in SDK that no package registry serves): plain data holders; nothing is sent anywhere.
package com.alipay.aliusergw.biz.shared.processer;

public class GwCommonReq implements java.io.Serializable {
    public String apdId;
    public String appId;
    public String appKey;
    public String productVersion;
    public String sdkVersion;
    public String token;
    public String umidToken;
}

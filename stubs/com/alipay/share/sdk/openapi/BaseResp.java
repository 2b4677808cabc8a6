// Stand-in for the wallet app's share SDK (no package registry serves it): the wallet app is reported as not installed; nothing is sent.
package com.alipay.share.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}

// Stand-in for the Weibo share/sign-in SDK (no package registry serves it): the Weibo app is reported as not installed, sign-in never completes, nothing is sent.
package com.sina.weibo.sdk.api.share;

/** errCode: 0 ok, 1 cancelled, 2 failed. */
public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}

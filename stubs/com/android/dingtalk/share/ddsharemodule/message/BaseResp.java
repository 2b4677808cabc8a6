// Stand-in for the DingTalk share SDK (no package registry serves it): DingTalk is reported as not installed; nothing is sent.
package com.android.dingtalk.share.ddsharemodule.message;

public abstract class BaseResp {
    public int mErrCode;
    public String mErrStr;
    public String mTransaction;
}

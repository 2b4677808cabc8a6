package com.taobao.android.sso.v2.launch.alipay;

/** Sign-in through the wallet app. It is not available in this build. */
public class AlipayAuth {
    /** The wallet app cannot be used for sign-in here. */
    public boolean isAlipayAppInstalled() {
        return false;
    }
}

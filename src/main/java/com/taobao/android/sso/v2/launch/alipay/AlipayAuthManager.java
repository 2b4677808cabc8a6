/*
 * Keeps one process-wide AlipayAuth, created when the class loads, and hands it out through
 * getInstance and then getAlipayAuth.
 */
package com.taobao.android.sso.v2.launch.alipay;

/** Holds the wallet-app sign-in entry. */
public class AlipayAuthManager {
    private static final AlipayAuthManager instance = new AlipayAuthManager();
    private final AlipayAuth alipayAuth = new AlipayAuth();

    public static AlipayAuthManager getInstance() {
        return instance;
    }

    public AlipayAuth getAlipayAuth() {
        return alipayAuth;
    }
}

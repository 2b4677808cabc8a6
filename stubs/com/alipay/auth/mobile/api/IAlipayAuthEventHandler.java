// Stand-in for the wallet app's sign-in callback interface (no package registry serves it): nothing ever calls it here, so sign-in never completes (not logged in).
package com.alipay.auth.mobile.api;

public interface IAlipayAuthEventHandler {
    void alipayAuthSuccess(String result);

    void alipayAuthFailure();

    void alipayAuthDidCancel();
}

// Stand-in for the mini-app container's "inside" host: its sign-in state; not logged in.
package com.alipay.mobile.inside;

public final class ConfirmOkListener {
    private static final ConfirmOkListener INSTANCE = new ConfirmOkListener();

    private ConfirmOkListener() {
    }

    public static ConfirmOkListener getInstance() {
        return INSTANCE;
    }

    public static boolean isLogin() {
        return false;
    }
}

/*
 * Reports login state and user identity, and starts a login whose outcome comes back through the
 * nested listener's callbacks.
 */
package com.taobao.taolive.thirdparty;

public interface ILoginStrategy {

    interface ILoginListener {
        void onLoginFail();

        void onLoginSuccess();
    }

    String getNick();

    String getSid();

    String getUserId();

    boolean isLogin();

    void login(ILoginListener iLoginListener);
}

/*
 * Callbacks reporting how a login ends: success, logout, failure or cancellation.
 */
package com.velnotor.oneservice.userinfo;

/**
 * 登录监听器
 */
public interface YYLoginListener {

    void onLoginSuccess();

    void onLogout();

    void onLoginFail();

    void onLoginCancel();
}

/*
 * Callbacks for the outcome of a login attempt: success, failure, logout or cancellation.
 */
package com.taobao.movie.android.sdk.infrastructure.shawshank;

public interface LoginResultListener {
    /**
     * 登录成功的方法
     */
    void onLoginSuccess();

    /**
     * 登录失败的方法
     */
    void onLoginFail();

    /**
     * 登出
     */
    void onLogOut();

    /**
     * 登录取消
     */
    void onLoginCancel();
}

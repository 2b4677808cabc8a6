/*
 * A lazily created singleton that holds LoginManager's instance as a LoginHandler. It forwards
 * login, session checks and account lookups to that handler, and every login passes
 * ShawshankLoginHandler.instance() as the callback.
 */
package com.taobao.movie.android.sdk.mtop.shawshank.login;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankLoginHandler;

import unnamed.LoginHandler;
import unnamed.LoginManager;
import unnamed.LoginUserInfo;

/**
 * 登录管理类
 */
public class Login {

    private static Login sInstance;

    private LoginHandler loginManager;

    private Login() {
        loginManager = LoginManager.getInstance();
    }

    /**
     * The instance is created on the first call. Its constructor captures
     * LoginManager.getInstance() once, and every later call reuses that handler.
     */
    public static Login getInstance() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (sInstance == null) {
            sInstance = new Login();
        }
        return sInstance;
    }

    /**
     * 登录
     */
    public void login(boolean force) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The force flag is passed through unchanged; this class adds no logic of its own around
        // the login.
        loginManager.login(ShawshankLoginHandler.instance(), force);
    }

    /**
     * 是否登录
     */
    public boolean isSessionValid() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return loginManager.isLoggedIn();
    }

    /**
     * 获取登录信息
     */
    public LoginUserInfo getLoginInfo() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return loginManager.getAccount();
    }
}

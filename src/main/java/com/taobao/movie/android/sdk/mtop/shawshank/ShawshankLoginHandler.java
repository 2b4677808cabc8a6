/*
 * Carries login results back to requests that were parked in ShawshankWaitingRequestQueue while a
 * login ran. It is a single instance bound to the main looper, so the LoginListener callbacks just
 * post a message and the queue is handled on the main thread. After a successful login it first
 * registers the new session with Mtop when needed, then retries the queued requests. After a
 * failed or cancelled login, the queued requests are failed as session expired.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.shawshank.login.Login;

import java.util.ArrayList;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;

import unnamed.LoginListener;
import unnamed.LoginUserInfo;
import unnamed.XStateLoader;

public class ShawshankLoginHandler extends Handler implements LoginListener {
    public static final String TAG = ShawshankLoginHandler.class.getSimpleName();

    private static final int LOGIN_SUCCESS = 1;
    private static final int LOGIN_FAILED = 2;
    private static final int LOGIN_CANCEL = 3;
    private static ShawshankLoginHandler sInstance;

    private ShawshankLoginHandler(Looper looper) {
        super(looper);
    }

    /**
     * Creation is lazy and synchronized, so concurrent first calls share one handler.
     */
    public static synchronized ShawshankLoginHandler instance() {
        if (sInstance == null) {
            sInstance = new ShawshankLoginHandler(Looper.getMainLooper());
        }
        return sInstance;
    }

    @Override
    public void handleMessage(Message msg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        switch (msg.what) {
            case LOGIN_SUCCESS:
                // Session info is updated before the retries so that they run with the new login.
                checkXStateSessionInfo();
                ArrayList<ShawshankRequestWrapper> queue = ShawshankWaitingRequestQueue.getRequestQueue();
                for (int i = 0; i < queue.size(); i++) {
                    queue.get(i).retryRequest();
                }
                break;

            // Failure and cancel are treated the same.
            case LOGIN_FAILED:
            case LOGIN_CANCEL:
                ArrayList<ShawshankRequestWrapper> queue2 = ShawshankWaitingRequestQueue.getRequestQueue();
                for (int i = 0; i < queue2.size(); i++) {
                    queue2.get(i).onSessionExpired();
                }
                break;
            default:
                break;
        }
    }

    private static void checkXStateSessionInfo() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        LoginUserInfo loginInfo = Login.getInstance().getLoginInfo();
        // Registers only when the login carries a non-blank ecode that differs from the one
        // XStateLoader reports; any exception from Mtop is swallowed so message handling carries
        // on.
        if (StringUtils.isNotBlank(loginInfo.ecode)
                &&!loginInfo.ecode.equals(XStateLoader.getEcode())) {
            try {
                Mtop.instance(SDKConfig.getInstance().getGlobalContext()).registerSessionInfo(
                        loginInfo.sid,
                        loginInfo.ecode,
                        loginInfo.userId);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onLoginSuccess() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        sendEmptyMessage(LOGIN_SUCCESS);
    }

    @Override
    public void onLoginFail() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        sendEmptyMessage(LOGIN_FAILED);
    }

    @Override
    public void onLoginCancel() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        sendEmptyMessage(LOGIN_CANCEL);
    }

}

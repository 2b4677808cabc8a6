package com.taobao.android.sso.v2.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.auth.mobile.api.IAlipayAuthEventHandler;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;

/**
 * Sign-in through another installed app (SSO). No such app can hand a sign-in to this build:
 * SSO is never offered, a launch fails and a returned result is a failure (not logged in).
 */
public class SsoLogin {
    private static final String ALIPAY_AUTH_EXTRA = "alipay_auth_result";

    /** Whether the shopping app can sign this app in: not here. */
    public static boolean isSupportTBSsoV2(Context context) {
        return false;
    }

    public static void launchTao(Activity activity, ISsoRemoteParam param) throws SSOException {
        throw new SSOException("sign-in through another app is not available");
    }

    public static void launchAlipay(Activity activity) throws SSOException {
        throw new SSOException("sign-in through the wallet app is not available");
    }

    /** Whether the intent is an answer of the wallet app's sign-in. */
    public static boolean isAlipayAuthCallBack(Intent intent) {
        return intent != null && intent.hasExtra(ALIPAY_AUTH_EXTRA);
    }

    /** No wallet sign-in was started: the answer is a failure. */
    public static void handleAlipaySSOIntent(Intent intent, IAlipayAuthEventHandler handler) {
        if (handler != null) {
            handler.alipayAuthFailure();
        }
    }

    /** No sign-in was started: the answer is a failure. */
    public static void handleResultIntent(ILoginListener listener, Intent intent) {
        if (listener != null) {
            listener.onFail(new SSOException("sign-in through another app is not available"));
        }
    }
}

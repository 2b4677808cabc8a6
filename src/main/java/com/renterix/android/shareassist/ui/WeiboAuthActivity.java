/*
 * Runs a Weibo single sign-on and reports the outcome to its caller through setResult. onCreate
 * starts the SSO flow, and onActivityResult hands the returned intent back to the SsoHandler. The
 * handler then calls one of the three listener methods here, and each of them finishes the
 * activity.
 */
package com.renterix.android.shareassist.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.a_2;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.renterix.android.shareassist.api.ShareAuthInfo;

public class WeiboAuthActivity  extends Activity implements
        WeiboAuthListener {
    private a_2 weiboAuth;
    private SsoHandler ssoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Built with the app id from ShareAuthInfo; the handler keeps this object and uses it for
        // the authorize call.
        weiboAuth = new a_2(this, ShareAuthInfo.getWeiboAppId(),
                "http://film.example/", "");
        ssoHandler = new SsoHandler(this, weiboAuth);
        // This activity is also the listener, so the outcome arrives in onComplete,
        // onWeiboException or onCancel.
        ssoHandler.authorize(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        if (ssoHandler != null) {
            // Without this forward the SSO result would never reach the listener, and the activity
            // would stay open.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
        // Only a parsed, still valid token produces RESULT_OK, with the whole response bundle
        // copied into the result intent.
        if (accessToken != null && accessToken.isSessionValid()) {
            Intent data = new Intent();
            data.putExtras(values);
            setResult(Activity.RESULT_OK, data);
        } else {
            // On this path no result is set, so the caller gets the Activity default of
            // RESULT_CANCELED.
            String code = values.getString("code");
            String message = "授权失败";
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
        }
        finish();

    }

    @Override
    public void onWeiboException(WeiboException e) {
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }
}

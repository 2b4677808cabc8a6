/*
 * Receives the result of an SSO login hand-off and carries the login on. handleLoginResult runs on
 * create and on each new intent, routing Alipay auth callbacks to the Alipay handler and all
 * others to the generic result handler, passing this activity as the callback target. Success
 * paths start a login with the returned data and record a tracking event; failure and cancel paths
 * record one and close the activity. A local broadcast receiver, registered from create to
 * destroy, closes the page when the login SDK reports success, failure or a network error.
 */
package com.taobao.movie.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.info.AlipayInfo;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.model.LoginParam;
import com.alipay.auth.mobile.api.IAlipayAuthEventHandler;
import com.taobao.android.SsoResultLogin;
import com.taobao.android.sso.v2.launch.ILoginListener;
import com.taobao.android.sso.v2.launch.SsoLogin;
import com.taobao.android.sso.v2.launch.exception.SSOException;
import com.taobao.android.sso.v2.launch.model.ISsoRemoteParam;

import java.util.Map;

import unnamed.Logger4;
import unnamed.DebugLogger5;
import unnamed.TrackLogger;

/**
 * SSO 登录的回调页面
 */
public class ResultActivity extends Activity implements IAlipayAuthEventHandler, ILoginListener {
	private BroadcastReceiver loginReceiver;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Any of the three login broadcasts below closes this page, including after onSuccess,
        // which does not finish it itself.
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ali.user.sdk.login.SUCCESS");
        intentFilter.addAction("com.ali.user.sdk.login.FAIL");
        intentFilter.addAction("com.ali.user.sdk.login.NETWORK_ERROR");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(loginReceiver, intentFilter);
		handleLoginResult();
	}
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
        // Unregisters the same receiver instance registered in onCreate.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(loginReceiver);
	}
	
	/*
	 *  在ResultActivity中处理跳转页面返回的结果信息
	 */
	 @Override
     protected void onNewIntent(Intent intent) {
         super.onNewIntent(intent);
         // Replaces the stored intent so that handleLoginResult, which reads getIntent, sees the
         // new result rather than the one that created the activity.
         setIntent(intent);
         handleLoginResult();
     }
     
	private void handleLoginResult(){
		try {
            Intent resultIntent = getIntent();
           
            if(SsoLogin.isAlipayAuthCallBack(resultIntent)){
                SsoLogin.handleAlipaySSOIntent(resultIntent, this);
            }else {
                SsoLogin.handleResultIntent(this, resultIntent);
            }
        } catch (Exception ex) {
            // Any exception thrown while handling the result closes the page.
            this.finish();
        }
	}

    @Override
    public void onSuccess(Intent intent) {
        Logger4.info("Login.ResultActivity", "onSuccess");
        // Tracking values: "1" marks success, "0" failure and "2" cancel; the type argument
        // separates taobao from alipay.
        TrackLogger.trackEventArgs("TBSSO_Login", "success", "1", "type", "taobao");

        try {
            // Supplies request parameters lazily from the app's data provider and info singletons;
            // atlas and device id are always null here. Exceptions are logged and the page stays
            // open.
            SsoResultLogin.loginWithSsoResult(this, intent.getExtras(), new ISsoRemoteParam() {
                @Override
                public String getAppKey() {
                    return DataProviderFactory.getDataProvider().getAppkey();
                }

                @Override
                public String getTtid() {
                    return DataProviderFactory.getDataProvider().getTTID();
                }

                @Override
                public String getAtlas() {
                    return null;
                }

                @Override
                public String getUmidToken() {
                    return AppInfo.getInstance().getUmidToken();
                }

                @Override
                public String getApdid() {
                    return AlipayInfo.getInstance().getApdid();
                }

                @Override
                public String getDeviceId() {
                    return null;
                }
            });
        } catch (Exception ex) {
            Logger4.error("Login.ResultActivity", ex);
        }
    }


    @Override
    public void onFail(SSOException e) {
        Logger4.info("Login.ResultActivity", "onFail");
        TrackLogger.trackEventArgs("TBSSO_Login", "success", "0", "type", "taobao");
        finish();
    }

    @Override
    public void alipayAuthSuccess(String s) {
        Logger4.info("Login.ResultActivity", "alipayAuthSuccess");
        TrackLogger.trackEventArgs("TBSSO_Login", "success", "1", "type", "alipay");
        // Unlike onSuccess, exceptions here are not caught; the auth code goes to
        // loginWithAlipayAuthCode together with the key from getAlipaySsoDesKey.
        SsoResultLogin.loginWithAlipayAuthCode(this, s, DataProviderFactory.getDataProvider().getAlipaySsoDesKey());

    }

    @Override
    public void alipayAuthFailure() {
        TrackLogger.trackEventArgs("TBSSO_Login", "success", "0", "type", "alipay");
        Logger4.info("Login.ResultActivity", "alipayAuthFailure");
        finish();
    }

    @Override
    public void alipayAuthDidCancel() {
        Logger4.info("Login.ResultActivity", "alipayAuthDidCancel");
        TrackLogger.trackEventArgs("TBSSO_Login", "success", "2", "type", "alipay");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLogger5.log("onActivityResult,resultCode=", resultCode, "Login.ResultActivity");
        // Only request code 257 with result code 258 or cancel is handled; a missing intent or
        // loginParam extra returns without action.
        if (requestCode == 257){
            if (resultCode == 258 || resultCode == Activity.RESULT_CANCELED){
                if(data == null){
                    return;
                }
                try {
                    LoginParam loginParam = (LoginParam) data.getSerializableExtra("loginParam");
                    if(loginParam == null){
                        return;
                    }
                    Map<String,String> ext = loginParam.ext;
                    // Continues the login only when the parameter's ext map marks the action as
                    // continueLogin. A failed cast or any other error while reading the extra is
                    // logged.
                    if(ext != null && "continueLogin".equals(ext.get("_ap_action"))){
                        SsoResultLogin.continueLogin(this,loginParam);
                    }
                }catch (Exception e){
                    Logger4.error("Login.ResultActivity", e);
                }
            }

        }
    }
}

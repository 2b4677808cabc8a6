/*
 * Performs an SSO-token login on whichever thread runs it: builds a LoginParam from the captured
 * UserInfo and calls loginBySSOToken synchronously. The call's cost is then reported, and a failed
 * or null response is also recorded as a failure event and a monitoring alarm. Whatever response
 * comes back is then posted to the main thread in an AliUserLogin$3$1, which decides what to do
 * with it. An RpcException skips all of that, broadcasts a network-error intent and falls back to
 * toLogin.
 */
package com.ali.user.mobile.common.api;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.login.model.MtopMloginServiceLoginResponseData;
import com.ali.user.mobile.utils.MainThreadExecutor;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.pnf.dex2jar2;
import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.statistic.TBS;

import java.util.HashMap;
import java.util.Properties;

class AliUserLogin$3 implements Runnable {
    /**
     * Values captured from AliUserLogin when the runnable was created.
     */
    final AliUserLogin this$0;
    final Context val$context;
    final SsoLoginWrapper val$ssoLoginWrapper;
    final UserInfo val$userinfo;

    AliUserLogin$3(AliUserLogin aliUserLogin, UserInfo userInfo, SsoLoginWrapper ssoLoginWrapper, Context context) {
        this.this$0 = aliUserLogin;
        this.val$userinfo = userInfo;
        this.val$ssoLoginWrapper = ssoLoginWrapper;
        this.val$context = context;
    }

    public void run() {
        dex2jar2.apply(dex2jar2.isEnabled() ? 1 : 0);
        String startMessage = "unifyLoginWithTaobaoGW:" + System.currentTimeMillis();
        LoginParam param = new LoginParam();
        // The SSO token is sent both as ssoToken and as the generic token, with tokenType naming
        // its kind.
        param.ssoToken = this.val$userinfo.mSsoToken;
        param.token = this.val$userinfo.mSsoToken;
        param.tokenType = "ssoToken";
        param.loginType = this.val$userinfo.mAccountType;
        // The map is created only when absent, so the apiReferer entry can always be added.
        if (param.externParams == null) {
            param.externParams = new HashMap<>();
        }
        param.externParams.put("apiReferer", LoginBusiness.getApiRefer());
        try {
            // Blocks this thread until the login call returns or throws.
            MtopMloginServiceLoginResponseData unifyLoginRes = UserLoginServiceImpl.getInstance().loginBySSOToken(param);
            // Reporting is wrapped so that a statistics error cannot stop the response from being
            // delivered.
            try {
                Properties properties = new Properties();
                properties.setProperty("accountType", AliUserLogin.accountType);
                // appName is added only when the data provider returns a non-empty app key.
                if (!TextUtils.isEmpty(DataProviderFactory.getDataProvider().getAppkey())) {
                    properties.setProperty("appName", DataProviderFactory.getDataProvider().getAppkey());
                }
                TBS.Ext.commitEventEnd("Event_SsoLoginCost", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null response, or any actionType other than SUCCESS, is reported as a failure
            // here.
            if (unifyLoginRes == null || !"SUCCESS".equals(unifyLoginRes.actionType)) {
                try {
                    Properties properties2 = new Properties();
                    properties2.setProperty("accountType", AliUserLogin.accountType);
                    // With a null response the error code and message are reported as empty
                    // strings.
                    properties2.setProperty("errorCode", unifyLoginRes == null ? "" : String.valueOf(unifyLoginRes.code));
                    if (!TextUtils.isEmpty(DataProviderFactory.getDataProvider().getAppkey())) {
                        properties2.setProperty("appName", DataProviderFactory.getDataProvider().getAppkey());
                    }
                    TBS.Ext.commitEvent("Event_SsoLoginFail", properties2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                AppMonitor.Alarm.a("Page_SsoLogin", "ssoLogin", unifyLoginRes == null ? "" : String.valueOf(unifyLoginRes.code), unifyLoginRes == null ? "" : unifyLoginRes.message);
            }
            // The response is posted even when null or failed, so the main-thread runnable always
            // decides the final outcome.
            MainThreadExecutor.execute(new AliUserLogin$3$1(this, unifyLoginRes));
        } catch (RpcException e3) {
            LocalBroadcastManager.getInstance(this.val$context).sendBroadcast(new Intent("com.ali.user.sdk.login.NETWORK_ERROR"));
            this.this$0.toLogin(this.val$context);
        }
    }
}

/*
 * Runs one login request. In the background it attaches device data, environment data and the page
 * trace to the shared LoginParam, then calls LoginBusiness.unifyLogin. On the UI thread it copies
 * scene, token and extra fields from the response, then lets loginFilter decide between success
 * and failure. Success hands the response to the history saver. Null responses, handled failures
 * and RPC errors each dismiss progress and broadcast the login FAIL action, and RPC errors are
 * also logged as a fail event.
 */
package com.ali.user.mobile.login.biz;

import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.init.Debuggable;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.statistic.TBS;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

class LoginTask extends AsyncTask<Void, Void, UnifyLoginRes> {
    final LoginBusiness loginBusiness;
    final LoginParam loginParam;

    LoginTask(LoginBusiness loginBusiness, LoginParam loginParam) {
        this.loginBusiness = loginBusiness;
        this.loginParam = loginParam;
    }

    @Override
    protected UnifyLoginRes doInBackground(Void... params) {
        UnifyLoginRes unifyLoginRes = null;

        // A released business object cancels this task, which then returns null without calling
        // the service.
        if (loginBusiness.checkCancel(this)) {
            loginBusiness.dismissProgress();
        } else {

            try {
                // Gathering environment data is best effort: an exception here is logged and the
                // login still proceeds.
                try {
                    loginBusiness.mLoginParam.alipayEnvJson = RDSWraper
                            .getRdsData(DataProviderFactory.getApplicationContext());
                    // 获取taobao环境信息
                    if ("TAOBAO".equals(DataProviderFactory.getDataProvider().getAppId())) {
                        // Taobao safe data is added only when the app id is TAOBAO.
                        loginBusiness.mLoginParam.taobaoEnvJson = RDSWraper.getSafeData(DataProviderFactory
                                .getApplicationContext());
                    }
                } catch (Exception e) {
                    AliUserLog.e(LoginBusiness.TAG, "gather-security-info", e);
                }

                /*
                 * 记录当前页面信息
                 */
                if (loginParam.externParams == null) {
                    loginParam.externParams = new HashMap<String, String>();
                }
                // Records the current page trace under apiReferer, replacing any earlier value.
                loginParam.externParams.put("apiReferer", LoginBusiness.getApiRefer());

                unifyLoginRes = loginBusiness.unifyLogin(loginBusiness.mLoginParam);

            } catch (RpcException rpcException) {

                // The service error is logged as a fail event with target RPCException and passed
                // to the shared handler; the null result then drives the FAIL broadcast in
                // onPostExecute.
                Properties p = new Properties();
                p.setProperty("username", loginParam.loginAccount);
                p.setProperty("errorCode", String.valueOf(rpcException.getCode()));
                p.setProperty("target", "RPCException");
                p.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
                p.setProperty("from", loginBusiness.getTBSFrom());
                TBS.Ext.commitEvent("Event_LoginFail", p);

                SDKExceptionHelper.getInstance().rpcExceptionHandler(rpcException);
            }
        }
        return unifyLoginRes;
    }

    @Override
    protected void onPostExecute(UnifyLoginRes unifyLoginRes) {

        try {
            if (unifyLoginRes == null) {
                loginBusiness.sendBroadCast(new Intent("com.ali.user.sdk.login.FAIL"));
                loginBusiness.dismissProgress();
            } else {
                // Scene and token from the response are copied onto the shared parameters.
                loginBusiness.mLoginParam.scene = unifyLoginRes.scene;
                loginBusiness.mLoginParam.token = unifyLoginRes.token;

                // 扩展字段
                if (unifyLoginRes.extMap != null) {
                    // With no existing map, the response map is adopted as is; otherwise its
                    // entries are merged in and overwrite equal keys, e.g. {apiReferer=A} plus
                    // {k=1, apiReferer=B} gives {apiReferer=B, k=1}.
                    if (loginBusiness.mLoginParam.externParams == null) {
                        loginBusiness.mLoginParam.externParams = unifyLoginRes.extMap;
                    } else {
                        Set<Entry<String, String>> entrys = unifyLoginRes.extMap.entrySet();
                        for (Entry<String, String> entry : entrys) {
                            loginBusiness.mLoginParam.externParams.put(entry.getKey(), entry.getValue());
                        }
                    }
                }

                // Only a UserLoginActivity receives the parameters, and it gets this task's
                // loginParam.
                if (loginBusiness.mAttachedActivity instanceof UserLoginActivity) {
                    ((UserLoginActivity) loginBusiness.mAttachedActivity).setLoginParam(loginParam);
                }

                if (Debuggable.isDebug()) {
                    AliUserLog.d(LoginBusiness.TAG, unifyLoginRes.msg);
                }

                // login filter
                if (!loginBusiness.loginFilter(unifyLoginRes, loginBusiness.mLoginParam.loginType)) {
                    // loginFilter returns false only for code 200, so this is the success path;
                    // every other result, including 5013, takes the else branch.
                    loginBusiness.notifySuccessPost(unifyLoginRes);
                } else {
                    loginBusiness.dismissProgress();
                    // Failure also notifies the SDK-wide login caller and broadcasts FAIL
                    // directly.
                    AliUserLogin.mLoginCaller.failLogin(new AbsNotifyFinishCaller());

                    Intent intent = new Intent("com.ali.user.sdk.login.FAIL");
                    LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(intent);
                }
            }
        } catch (RpcException rpcException) {

            // Errors raised while handling the result are logged like background RPC errors, but
            // without a target property.
            Properties p = new Properties();
            p.setProperty("username", loginParam.loginAccount);
            p.setProperty("errorCode", String.valueOf(rpcException.getCode()));
            p.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
            p.setProperty("from", loginBusiness.getTBSFrom());
            TBS.Ext.commitEvent("Event_LoginFail", p);


            loginBusiness.dismissProgress();

            loginBusiness.sendBroadCast(new Intent("com.ali.user.sdk.login.FAIL"));

            SDKExceptionHelper.getInstance().rpcExceptionHandler(rpcException);
        }
    }

}

/*
 * Drives user login: it either signs the user in through a single sign-on wrapper or opens the
 * login screen, and it also opens the account-binding and registration pages. setupLogn picks the
 * path. The sign-on path runs on background threads, calls the login service, then posts back to
 * the main thread through a Handler, where it notifies the caller or falls back to the login page.
 * Results also go out as local broadcasts. The caller, receiver and account type are static and
 * shared by every instance, so notifyCaller does nothing unless registOnLoginCaller has set a
 * caller first.
 */
package com.ali.user.mobile.common.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.accounts.AuthenticatorException;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.ali.user.mobile.account.bind.BindParam;
import com.ali.user.mobile.account.bind.NewAccountBindActivity;
import com.ali.user.mobile.account.bind.NewAccountBindActivity_;
import com.ali.user.mobile.account.bind.OnBindCaller;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.ali.user.mobile.login.AbsNotifyFinishCaller;
import com.ali.user.mobile.login.OnLoginCaller;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.history.LoginHistoryManager;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.param.LoginValidType;
import com.ali.user.mobile.login.service.UserLoginService;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.login.sso.DefaultSsoRemoteRequestParam;
import com.ali.user.mobile.login.ui.UserLoginActivity_;
import com.ali.user.mobile.register.param.RegistParam;
import com.ali.user.mobile.register.ui.AliUserRegisterActivity_;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.url.service.impl.UrlFetchServiceImpl;
import com.alipay.aliusergw.biz.shared.processer.common.vo.H5UrlRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.android.sso.SsoManager;
import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.SsoLoginConfirmView;
import com.taobao.android.ssologinwrapper.SsoLoginResultListener;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;
import com.taobao.statistic.TBS;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Properties;

import unnamed.MonitorAlarm;

/**
 * 统一登录
 */

public class AliUserLogin {
    /**
     * Account type reported by the sign-on wrapper. callSSOLogin stores it before starting
     * sign-on, and ssoLogin later puts it into its timing and failure events, so ssoLogin depends
     * on callSSOLogin having run first.
     */
    static String accountType;
    /**
     * Static and public, so one appearance setting is shared by the whole process until it is
     * replaced.
     */
    public static LoginApprearanceExtensions mAppreanceExtentions;

    /**
     * Login service created in init. ssoLogin uses it for the token login call.
     */
    UserLoginService mUserLoginService;
    /**
     * Bound to the main looper when the object is built, so runOnUIThread can post from any
     * thread.
     */
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Receiver registered by registOnLoginCaller. A non-null value is how unRegistLoginCaller
     * knows there is something to unregister.
     */
    private static AliUserLoginResultReceiver sAliUserLoginResultReceiver;
    /**
     * Single process-wide caller. notifyCaller reads it after every successful sign-on.
     */
    public static OnLoginCaller mLoginCaller;

    public AliUserLogin(){
        // The service must exist before any login method runs, so it is created in the
        // constructor.
        init();
    }

    private void init(){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mUserLoginService = new UserLoginServiceImpl();
    }

    /**
     * 注册登陆回调
     * @param context
     * @param caller 用户登陆结果通知
     */
    public static void registOnLoginCaller(Context context, OnLoginCaller caller){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Only the first registered caller is kept. Later calls are ignored while mLoginCaller is
        // set, so the receiver is registered once.
        if(mLoginCaller == null){
            mLoginCaller = caller;
            Context appContext = context.getApplicationContext();
            // The application context is used for both the notifier and the broadcast manager, so
            // the registration does not hold on to an Activity.
            sAliUserLoginResultReceiver = new AliUserLoginResultReceiver(new LoginBizNotifier(appContext, caller));
            LocalBroadcastManager.getInstance(appContext).registerReceiver(sAliUserLoginResultReceiver, new IntentFilter("com.ali.user.login.biz.NOTIFYBIZ"));
        }
    }

    /**
     * 注销登陆回调
     * @param context
     */
    public static void unRegistLoginCaller(Context context){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Calling this twice is harmless, because the second call sees a null receiver and
        // returns. Clearing mLoginCaller lets a later registOnLoginCaller install a new caller.
        if(sAliUserLoginResultReceiver != null) {
            LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(sAliUserLoginResultReceiver);
            sAliUserLoginResultReceiver = null;
            mLoginCaller = null;
        }
    }

    /**
     * 登陆框皮肤修改
     * @param appreanceExtentions
     */
    public static void setLoginAppreanceExtions(LoginApprearanceExtensions appreanceExtentions){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Replaces any earlier value, and null is stored as given.
        mAppreanceExtentions = appreanceExtentions;
    }

    public void setupLogn(Context context) { 
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // The data provider decides whether sign-on is tried first. Even when it is, every sign-on
        // failure in callSSOLogin still ends at openLoginPage.
        if (DataProviderFactory.getDataProvider().needSsoLogin()) {
            callSSOLogin(context);
        } else {
            openLoginPage(context);
        }
    }

    /**
     * 当前环境支付宝绑定淘宝
     * @param context
     * @param bizSence
     * @param signData
     * @param caller 业务侧绑定回调
     */

    public void bind(Context context, String bizSence, String signData, OnBindCaller caller){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);

        // Only the scene and sign data come from the caller. The other fields are filled by
        // preCheckBindParam inside the overload below.
        BindParam bindParam = new BindParam();
        bindParam.bizSence = bizSence;
        bindParam.signData = signData;

        bind(context, bindParam, caller);
    }

    /**
     * 进行绑定操作
     * 账号绑定，支付宝绑淘宝
     * @param context 从该Activity弹出
     * @param param 绑定参数
     * @param caller 绑定回调，表明上层UI操作
     */
    public void bind(final Context context, final BindParam param, final OnBindCaller caller){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Fills app and device fields into the caller's param object before the background task
        // starts, so the task's later call to param.toString() sees them.
        preCheckBindParam(param);
        new AsyncTask<Void, Void, String>(){
            @Override
            protected String doInBackground(Void... params) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                String h5Url = null;
                try {
                    // Looks up the H5 page for binding on the worker thread. Any Throwable,
                    // including a network failure, is printed and leaves h5Url null.
                    H5UrlRes h5UrlRes = new UrlFetchServiceImpl().foundH5urls("bindalipay",null);
                    if (h5UrlRes != null) {
                        h5Url = h5UrlRes.h5Url;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return h5Url;
            }

            @Override
            protected void onPostExecute(String h5Url) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                // An empty or null URL means the lookup failed, and the caller only gets
                // onBindError(null). No page is opened in that case.
                if (!TextUtils.isEmpty(h5Url)) {
                    // The fetched URL gets the param's string form appended after a question mark,
                    // and the whole string is passed to the bind page under the "UrlKey" extra.
                    String fullUrl = h5Url + "?" + param.toString();
                    Context launchContext = context;
                    // The callback is handed over through a static setter before the Activity
                    // starts, because it cannot travel inside the Intent.
                    NewAccountBindActivity.setOnBindCaller(caller);

                    Intent intent = new Intent(DataProviderFactory.getApplicationContext(), NewAccountBindActivity_.class);
                    intent.putExtra("UrlKey", fullUrl);
                    // With a null context the application context is used instead, which then
                    // needs the new-task flag below.
                    if(launchContext == null) {
                        launchContext = DataProviderFactory.getApplicationContext();
                    }
                    // Android requires FLAG_ACTIVITY_NEW_TASK when starting an Activity from a
                    // context that is not an Activity.
                    if(!(launchContext instanceof Activity)){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    launchContext.startActivity(intent);
                }else{
                    if(caller != null){
                        caller.onBindError(null);
                    }
                }
            }
        }.execute();
    }

    private void preCheckBindParam(BindParam param){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Overwrites whatever the caller set in these five fields with the current app key, app
        // id, apdid, IMEI and IMSI. A null param fails here, before any task starts.
        param.appKey = DataProviderFactory.getDataProvider().getAppkey();
        param.appId = AppIdDef.currentAppId();
        param.apdid = AppInfo.getInstance().getApdid();
        param.imei = DeviceInfoUtil.getImei();
        param.imsi = DeviceInfoUtil.getImsi();
    }
    
    private void callSSOLogin(final Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Runs on a plain new thread because the wrapper's account calls can block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                final Context appContext = context.getApplicationContext();
                final SsoLoginWrapper wrapper = new SsoLoginWrapper(appContext,
                        new DefaultSsoRemoteRequestParam());
                // Stored in the static field so ssoLogin can report it later from another thread.
                accountType = wrapper.taobaoAccountType();
                
                try {
                    // The second argument, taken from the data provider, is passed as the
                    // wrapper's login-page flag. The original context, not appContext, is handed
                    // to the wrapper and to each fallback.
                    wrapper.loginWithType(wrapper.taobaoAccountType(), DataProviderFactory.getDataProvider().needSsoLoginPage(), context,
                            new SsoLoginResultListener() {
                                @Override
                                public void onSsoLoginClicked(UserInfo info) {
                                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                                    // The user confirmed an account, so the token login continues
                                    // in ssoLogin on another thread.
                                    ssoLogin(wrapper, context, info);
                                }

                                @Override
                                public void onFailedResult(String errorMsg) {
                                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                                    openLoginPage(context);
                                }

                                @Override
                                public SsoLoginConfirmView onConfirmUIShowed(SsoLoginConfirmView defaultUI) {
                                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                                    // Broadcasts the open event so listeners know the confirm UI
                                    // is showing, and returns the default view unchanged.
                                    LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(new Intent("com.ali.user.sdk.login.OPEN"));
                                    return defaultUI;
                                }
                            });
                } catch (SsoManager.UnauthorizedAccessException e) {
                    e.printStackTrace();
                    openLoginPage(context);
                } catch (AuthenticatorException e) {
                    e.printStackTrace();
                    openLoginPage(context);
                } catch (CertificateException e) {
                    e.printStackTrace();
                    openLoginPage(context);
                } catch (IOException e) {
                    e.printStackTrace();
                    openLoginPage(context);
                }
            }
        }).start();
    }

    protected void ssoLogin(final SsoLoginWrapper wrapper, final Context context, final UserInfo info) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Starts the cost timer here. It is ended inside the worker thread once the login call
        // returns.
        TBS.Ext.commitEventBegin("Event_SsoLoginCost", null);
        runOnSubThread(new Runnable() {
            @Override
            public void run() {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                LoginParam param = new LoginParam();
                // The login uses only the sign-on token and account type, validated as a token
                // login. No password is involved.
                param.ssoToken = info.mSsoToken;
                param.loginType = info.mAccountType;
                param.validateTpye = LoginValidType.WITH_SSOTOKEN;
                // externParams is created only when absent, so any map already on a new LoginParam
                // is kept and only apiReferer is added.
                if(param.externParams == null){
                    param.externParams = new HashMap<String, String>();
                }
                param.externParams.put("apiReferer", LoginBusiness.getApiRefer());
                
                try {
                    final UnifyLoginRes res = mUserLoginService.unifyLoginWithTaobaoGW(param);
                    
                    Properties prop = new Properties();
                    prop.setProperty("accountType", accountType);
                    prop.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
                    TBS.Ext.commitEventEnd("Event_SsoLoginCost", prop);
                    // A null response is treated like a failed one. Its error code and message are
                    // logged as empty strings in both the TBS event and the monitor alarm.
                    if (res == null || !res.success) {
                        Properties properties = new Properties();
                        properties.setProperty("accountType", accountType);
                        properties.setProperty("errorCode", res == null ? "" : res.code);
                        properties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
                        TBS.Ext.commitEvent("Event_SsoLoginFail", properties);
                        MonitorAlarm.instance.triggerCount("Page_SsoLogin", "ssoLogin", res == null ? "" : res.code, res == null ? "" : res.msg);
                    }

                    // The outcome is handled on the main thread because notifyCaller and toLogin
                    // start UI and call back into app code.
                    runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                            if (res != null && res.success) {
                                MonitorAlarm.instance.triggerCount("Page_SsoLogin", "ssoLogin");
                                notifyCaller(res);
                            } else {
                                // For a failed response whose code is "1002", the sign-on account
                                // is also logged out of the wrapper on a separate thread. toLogin
                                // below runs in every failure case, without waiting for that
                                // logout.
                                if (res != null && "1002".equals(res.code)) {
                                    runOnSubThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                                            try {
                                                wrapper.logout(info.mNick, info.mAccountType);
                                            } catch (SsoManager.UnauthorizedAccessException e) {
                                                e.printStackTrace();
                                            } catch (AuthenticatorException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                toLogin(context);
                            }
                        }
                    });
                } catch (RpcException e) {
                    // A network-level RpcException only broadcasts NETWORK_ERROR. Neither the
                    // login page nor the caller is triggered, and the UI post above is never
                    // reached.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.ali.user.sdk.login.NETWORK_ERROR"));
                }
            }
        });
    }

    /**
     * Starts a new thread for each task, with no pool or queue, so tasks started this way have no
     * order between them.
     */
    final void runOnSubThread(Runnable task){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        new Thread(task).start();
    }

    final void toLogin(Context context){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Opens the login page before broadcasting FAIL, so listeners get the event after the page
        // was requested.
        openLoginPage(context);
        LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(new Intent("com.ali.user.sdk.login.FAIL"));
    }

    final void runOnUIThread(Runnable task){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Always posts, even when already on the main thread, so the task runs on a later loop
        // turn and never inline.
        mMainThreadHandler.post(task);
    }

    final void notifyCaller(UnifyLoginRes res) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Does nothing when no caller is registered or the response is null, and in that case no
        // SUCCESS broadcast is sent.
        if(mLoginCaller != null && res != null) {
            // The caller's filter decides when login is finished. The SUCCESS broadcast goes out
            // only when it calls notifyPacelable, and the data passed there is ignored.
            mLoginCaller.filterLogin(res, new AbsNotifyFinishCaller() {
                @Override
                public void notifyPacelable(Parcelable data) {
                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                    LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(new Intent("com.ali.user.sdk.login.SUCCESS"));
                }
            });

            // History is written only when the caller asks for it, on a background thread, with
            // the nickname, the current time in milliseconds and a fixed source tag.
            if (mLoginCaller.isSaveHistory()) {
                final UnifyLoginRes fRes = res;
                runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                        try {
                            LoginHistoryManager operator = new LoginHistoryOperater();
                            operator.updateHistory(new LoginHistory(fRes.taobaoNick, System.currentTimeMillis(), "taobao"));
                            operator.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    public void openLoginPage(Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        try {
            Intent intent = new Intent(context, UserLoginActivity_.class);
            // Callers such as callSSOLogin pass non-Activity contexts from background threads, so
            // the new-task flag is added in those cases.
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);    
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openRegisterPage(Context context, RegistParam registParam){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        try {
            // Unlike openLoginPage, a null context here falls back to the application context.
            if(context == null) {
                context = DataProviderFactory.getApplicationContext();
            }
            Intent intent = new Intent(context, AliUserRegisterActivity_.class);
            if(!(context instanceof Activity)){
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The register parameters are attached only when given, so the register screen may
            // start with no "registParam" extra.
            if(registParam != null) {
                intent.putExtra("registParam", registParam);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Drives the login screen's logic: login() starts a LoginTask that calls the login service in the
 * background, and the response goes to filter(). filter() records statistics, reacts to the
 * server's action type and reports success or error to the LoginResultFilter. Check-code images
 * and the password-recovery page are loaded by CheckCodeTask and ForgetPasswordTask, which read
 * this object's fields directly. The attached activity is the shared anchor: after release() nulls
 * it, the toast, dialog and progress helpers do nothing, and any task that calls checkCancel
 * cancels itself. Successful logins are saved to history on a background executor.
 */
package com.ali.user.mobile.login.biz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.init.Debuggable;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.filter.LoginFilter;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.service.UserLoginService;
import com.ali.user.mobile.login.service.impl.UserLoginServiceImpl;
import com.ali.user.mobile.register.param.RegistParam;
import com.ali.user.mobile.register.ui.AliUserRegisterActivity;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.url.service.UrlFetchService;
import com.ali.user.mobile.url.service.impl.UrlFetchServiceImpl;
import com.ali.user.mobile.utils.BackgroundExecutor;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.WebViewActivity;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.statistic.TBS;

import java.util.Properties;


public class LoginBusiness implements ILoginBusiness, LoginFilter {
    protected static final String TAG = "login.LoginBusiness";
    /**
     * Read by login() to set the request's loginType and by ForgetPasswordTask to choose which
     * device data to send.
     */
    LoginType mLoginType = LoginType.TAOBAO_ACCOUNT;// 默认为taobao账号登录
    /**
     * Parameters of the current login; LoginTask writes environment data, scene, token and extra
     * fields into it, and check-code handling stores checkCodeId here.
     */
    LoginParam mLoginParam = new LoginParam();
    Object mLock = new Object();
    LoginResultFilter mLoginResultFilter;
    BaseFragmentActivity mAttachedActivity;
    UrlFetchService mUrlFetchService;
    protected UserLoginService mUserLoginService;
    protected LoginHistoryOperater mHistoryManager;
    /**
     * Source URL for CheckCodeTask; filter() sets it from 5007, 5008 and 5016 responses.
     */
    String mCheckCodeUrl;

    public String registAccount;
    public boolean utFromRegist;
    public boolean isFromRegist;

    /**
     * When positive, filter() reports the milliseconds elapsed since this time as the click cost.
     */
    public long mClickStartTime;

    public LoginBusiness(BaseFragmentActivity attachedActivity, LoginType loginType,
                         LoginResultFilter loginResultFilter) {
        mAttachedActivity = attachedActivity;
        mLoginType = loginType;
        mLoginResultFilter = loginResultFilter;
        mUrlFetchService = new UrlFetchServiceImpl();
        mUserLoginService = new UserLoginServiceImpl();
        mHistoryManager = new LoginHistoryOperater();
    }

    /**
     * 释放内部持有的引用
     */
    public void release() {
        // Nulling the activity is what makes checkCancel cancel later tasks and turns the UI
        // helpers into no-ops.
        mAttachedActivity = null;
        if (mHistoryManager != null) {
            mHistoryManager.close();
        }
        // SaveHistoryRunnable creates a new operator if this is null.
        mHistoryManager = null;
    }

    @Override
    public void reloadCheckCode() {
        // Each call starts a new download; CheckCodeTask reads mCheckCodeUrl when it runs, so the
        // URL must be set before this call.
        new CheckCodeTask(this).execute();
    }


    /**
     * Names the login source for statistics. Outside registration it is login. After registration,
     * an account with '@' at index 1 or later counts as emailReg (e.g. "x@y"), while an empty
     * account or one starting with '@' (index 0) counts as mobileReg.
     */
    public String getTBSFrom() {
        String from = UTLoginFromEnum.login.name();

        if (utFromRegist) {
            if (!TextUtils.isEmpty(registAccount) && TextUtils.indexOf(registAccount, "@") > 0) {
                from = UTLoginFromEnum.emailReg.name();
            } else {
                from = UTLoginFromEnum.mobileReg.name();
            }

        }

        return from;
    }

    /**
     * Returns false only for code "200", which LoginTask treats as success and follows by saving
     * history; every other code returns true after the UI reaction. The cost, success and (for the
     * TAOBAO app id) failure events are sent first.
     */
    @Override
    public boolean filter(UnifyLoginRes result, String loginType) {
        String tbsFrom = getTBSFrom();

        // Example: a start of 1000 and a current time of 1850 reports 850 ms.
        if (mClickStartTime > 0) {
            TBS.Ext.commitEvent("Page_Login", 65178, "onClick", System.currentTimeMillis() - mClickStartTime, "", new String[]{""});
        }


        Properties p2 = new Properties();
        p2.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
        p2.setProperty("from", tbsFrom);

        TBS.Ext.commitEventEnd("Event_LoginCost", p2);


        boolean bHandled = false;

        String code = result.code;
        if ("200".equals(code)) {
            // login success


            Properties p = new Properties();
            p.setProperty("username", result.tbLoginId == null ? "" : result.tbLoginId);
            p.setProperty("from", tbsFrom);
            p.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
            TBS.Ext.commitEvent("Event_LoginSuccess", p);

            if (loginType != null && loginType.equals("alipay")) {
                TBS.Ext.commitEvent("Event_Alipay_LoginSuccess", p);
            }

            AppMonitor.Alarm.commitSuccess("Page_Login", "login");

            if (mLoginResultFilter != null) {
                mLoginResultFilter.onSuccess(result, isFromRegist);
            }

        } else {

            if (Debuggable.isDebug()) {
                AliUserLog.d(TAG, "actionType=" + result.actionType + "," + "code=" + code + ", msg=" + result.msg);
            }

            if ("TAOBAO".equals(DataProviderFactory.getDataProvider().getAppId())) {

                Properties p = new Properties();
                p.setProperty("username", result.tbLoginId == null ? "" : result.tbLoginId);
                p.setProperty("errorCode", result.code);
                p.setProperty("target", result.h5Url == null ? "" : result.h5Url);
                p.setProperty("from", tbsFrom);
                p.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
                TBS.Ext.commitEvent("Event_LoginFail", p);
                AppMonitor.Alarm.commitFail("Page_Login", "login", result.code, result.msg == null ? "" : result.msg);
            }

            // Non-success responses are dispatched by actionType, compared without regard to case;
            // an unknown type only toasts a non-blank msg.
            if ("H5".equalsIgnoreCase(result.actionType)) {
                if (mAttachedActivity != null) {
                    String url = result.h5Url;
                    Intent intent = new Intent(mAttachedActivity, WebViewActivity.class);
                    intent.putExtra("UrlKey", url);
                    // The web page's result returns to the attached activity under request code
                    // 257.
                    mAttachedActivity.startActivityForResult(intent, 257);
                }
            } else if ("TOAST".equalsIgnoreCase(result.actionType)) {
                toast(result.msg, Toast.LENGTH_SHORT);
                // Clears the check code when one was shown earlier but the new response carries no
                // URL.
                if (mLoginResultFilter != null && mCheckCodeUrl != null && result.checkCodeUrl == null) {
                    if (mLoginResultFilter != null) {
                        mLoginResultFilter.onResetCheckCode();
                    }
                }
            } else if ("POPUP".equalsIgnoreCase(result.actionType)) {
                toast(result.msg, Toast.LENGTH_SHORT);
                // POPUP shows msg both as a toast and as a popup with its msgCode and no anchor
                // view.
                popup(result.msg, result.msgCode, null);
            } else if ("ALERT".equalsIgnoreCase(result.actionType)) {
            /* popup dialog type */
                alert("", result.msg, "确定", null, null, null);
            } else if ("OTHER".equalsIgnoreCase(result.actionType)) {
                // OTHER actions branch on the response code; codes not listed fall through to
                // onError with no message shown.
                if ("5007".equals(code)) {
                    //show checkcode
                    mLoginParam.checkCodeId = result.checkCodeId;
                    mCheckCodeUrl = result.checkCodeUrl;
                    reloadCheckCode();
                } else if ("5016".equals(code)) {
                    // reset checkcode
                    mCheckCodeUrl = result.checkCodeUrl;
                    // 5016 keeps the old checkCodeId; with a non-empty URL the image reloads,
                    // otherwise onResetCheckCode is called.
                    if (!TextUtils.isEmpty(mCheckCodeUrl)) {
                        reloadCheckCode();
                    } else if (mLoginResultFilter != null) {
                        mLoginResultFilter.onResetCheckCode();
                    }
                    toast(result.msg, Toast.LENGTH_SHORT);
                } else if ("5008".equals(code)) {
                    // reset checkcode
                    mLoginParam.checkCodeId = result.checkCodeId;
                    // 5008 stores the new id and URL and reloads like 5007, and also toasts msg.
                    mCheckCodeUrl = result.checkCodeUrl;
                    reloadCheckCode();
                    toast(result.msg, Toast.LENGTH_SHORT);
                } else if ("5018".equals(code) || "5019".equals(code)) {
                    alert("", result.msg, "确定", null, null, null);
                } else if ("5013".equals(code)) {
                    // 5013 returns handled at once, skipping onError.
                    return true;
                }
            } else if (result.msg != null && !"".equals(result.msg.trim())) {
                toast(result.msg, Toast.LENGTH_SHORT);
            }
            if (mLoginResultFilter != null) {
                mLoginResultFilter.onError(result);
            }

            bHandled = true;
        }
        return bHandled;
    }


    @Override
    public void login(LoginParam loginParam) {
        login(loginParam, false);
    }

    /**
     * A null loginParam keeps the previous mLoginParam. A non-null one replaces it, so LoginTask's
     * writes to its own loginParam and to mLoginParam then reach the same object.
     */
    private void login(LoginParam loginParam, boolean continueLogin) {
        if (loginParam != null) {
            mLoginParam = loginParam;
        }
        /* login type is required  */
        mLoginParam.loginType = mLoginType.getType();

        new LoginTask(this, loginParam).execute();
    }

    final void notifySuccessPost(final UnifyLoginRes unifyLoginRes) {
        // History is written on a background executor, so the database work stays off the UI
        // thread.
        BackgroundExecutor.execute(new SaveHistoryRunnable(this, unifyLoginRes));
    }

    /**
     * Returns true, and cancels the given task, once release() has nulled the activity; an
     * exception while cancelling is ignored, so the caller still gets true.
     */
    final boolean checkCancel(AsyncTask<?, ?, ?> asyncTask) {
        boolean isCancel = false;
        if (mAttachedActivity == null) {
            try {
                if (asyncTask != null && !asyncTask.isCancelled()) {
                    asyncTask.cancel(true);
                }
            } catch (Throwable t) {
                // EMPTY BODY
            }
            isCancel = true;
        }
        return isCancel;
    }

    /**
     * A null response is reported as a generic RPC error and counted as handled, which LoginTask
     * treats as a failed login.
     */
    final boolean loginFilter(UnifyLoginRes unifyLoginRes, String loginType) {
        boolean bHandled = false;
        if (unifyLoginRes == null) {
            SDKExceptionHelper.getInstance().rpcExceptionHandler(new RpcException("登录异常"));
            bHandled = true;
        } else {
            bHandled = filter(unifyLoginRes, loginType);
        }
        return bHandled;
    }

    /**
     * 忘记密码
     */
    @Override
    public void toForgetPassword(Context context) {
        // Progress is shown here and dismissed by ForgetPasswordTask when its result arrives.
        showProgress("");
        fetchUrlAndToWebView(context);
    }

    public void fetchUrlAndToWebView(Context context) {
        new ForgetPasswordTask(this, context).execute();
    }

    /**
     * The blocking login call made from LoginTask.doInBackground; being protected, a subclass can
     * replace it.
     */
    protected UnifyLoginRes unifyLogin(LoginParam loginParam) {
        return mUserLoginService.unifyLoginWithTaobaoGW(loginParam);
    }


    @Override
    public void toRegist(Context context, RegistParam registParam) {
        // Without a context the application context is used, and starting an activity from it
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context == null) {
            context = DataProviderFactory.getApplicationContext();
        }
        Intent intent = new Intent(context, AliUserRegisterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (registParam != null) {
            intent.putExtra("registParam", registParam);
        }
        context.startActivity(intent);
    }

    protected void sendBroadCast(Intent intent) {
        // Local broadcasts reach only receivers registered in this process; sendBroadcast returns
        // whether any receiver matched.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext());
        boolean sendSuccess = broadcastManager.sendBroadcast(intent);
        if (Debuggable.isDebug()) {
            AliUserLog.d(TAG, "send BIZ_NOTIFY_LOGIN:step=" + intent.getStringExtra("currentStep") + ",sendResult=" + sendSuccess);
        }
    }

    /**
     * msg toast
     */
    protected void toast(String msg, int duration) {
        if (mAttachedActivity != null) {
            mAttachedActivity.toast(msg, duration);
        }
    }

    protected void popup(String msg, String msgCode, View anchorView) {
        if (mAttachedActivity != null) {
            mAttachedActivity.popup(msg, msgCode, anchorView);
        }
    }

    protected void dismissPopup() {
        if (mAttachedActivity != null) {
            mAttachedActivity.dismissPopup();
        }
    }

    protected void showProgress(String progressMsg) {
        if (mAttachedActivity != null) {
            mAttachedActivity.showProgress(progressMsg);
        }
    }

    protected void dismissProgress() {
        if (mAttachedActivity != null) {
            mAttachedActivity.dismissProgress();
        }
    }

    protected void alert(String title, String msg, String positiveText, DialogInterface.OnClickListener positiveClickListener, String negativeText,
                         DialogInterface.OnClickListener negativeClickListener) {
        if (mAttachedActivity != null) {
            mAttachedActivity.alert(title, msg, positiveText, positiveClickListener, negativeText, negativeClickListener);
        }
    }

    /**
     * Cached across instances and used as the default when reading the stored event trace.
     */
    private static String apiRefer;

    /**
     * Returns the "eventTrace" value from the "userinfo" shared preferences. It falls back to the
     * last cached value, or to "No Event Trace" when none was cached, and uses only the cache when
     * there is no application context.
     */
    public static String getApiRefer() {
        apiRefer = TextUtils.isEmpty(apiRefer) ? "No Event Trace" : apiRefer;
        if (DataProviderFactory.getApplicationContext() != null) {
            apiRefer = DataProviderFactory.getApplicationContext().getSharedPreferences("userinfo", Context.MODE_MULTI_PROCESS).getString("eventTrace", apiRefer);
        }

        return apiRefer;
    }

}

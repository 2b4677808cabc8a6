/*
 * Hosts the registration web page and turns its bridge URLs into native steps. overrideUrlLoading
 * decodes the query of a bridge or activation URL into a Bundle and picks one branch: open login,
 * verify an email activation, show a message, continue to login with a token, or set the title and
 * reload. Email activation runs doEmailRegister off the UI thread, then afterEmailRegister on it,
 * which opens the password step on status 200 or shows a status-specific dialog otherwise. The
 * back key, and on the TAOBAO app id the title-bar back arrow, go through exitDialog unless mNick
 * is set.
 */
package com.ali.user.mobile.webview;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.ui.UserLoginActivity_;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.ali.user.mobile.register.service.impl.UserRegisterServiceImpl;
import com.ali.user.mobile.register.ui.AliUserRegisterActivity_;
import com.ali.user.mobile.register.ui.AliUserRegisterSetLoginPassword_;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.BundleUtil;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.taobao.statistic.TBS;

import java.util.Properties;

import unnamed.MonitorAlarm;

@EActivity(resName = "aliuser_webview")
public class AliUserRegisterWebview extends WebViewActivity {
    /**
     * Assigned a new UserRegisterServiceImpl on each doEmailRegister call, so it stays null until
     * the first activation.
     */
    protected UserRegisterService mService;
    /**
     * A URL containing this marker is decoded below even when urlHelper does not treat it as a
     * bridge; its query then yields the action registerActive, which selects doEmailRegister.
     */
    private String active_url = "_ap_action=registerActive";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Set before super.onCreate so the flag is already in effect while the parent runs its own
        // setup.
        isLoginObserver = true;
        super.onCreate(savedInstanceState);
        // Read from the nick extra, default false; when true the back key is not intercepted and,
        // on TAOBAO, the title-bar back button is hidden.
        mNick = getIntent().getBooleanExtra("nick", false);

    }

    @AfterViews
    @Override
    protected void initBackButton() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        String appId = AppIdDef.currentAppId();
        // For any other app id this override leaves the title bar untouched, because the parent
        // version is not called.
        if (appId.equals("TAOBAO")) {
            if (!mNick) {
                mAPTitleBar.setBackButtonListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                        exitDialog();
                    }
                });
            } else {
                mAPTitleBar.setBackButtonVisiable(false);
            }
        }

    }

    @SuppressLint("NewApi")
    @Override
    public boolean overrideUrlLoading(WebView view, String url) {
        // Bridge URLs and URLs carrying active_url are decoded here; any other URL, and a decoded
        // one that matches none of the branches below, falls through to the parent.
        if (urlHelper.checkWebviewBridge(url) || url.contains(active_url)) {// bridge
            allowReadTitle = true;
            Uri uri = Uri.parse(url);
            String token = "";
            String query = uri.getQuery();
            // The parsed Bundle may be null; an empty one keeps the getString calls below from
            // failing, each of them then returning null.
            Bundle b = BundleUtil.serialBundle(query);
            if (b == null)
                b = new Bundle();
            String action = b.getString("action");
            String loginId = b.getString("loginId");
            String title = b.getString("title");
            String params_action = b.getString("_ap_action");
            String msg = b.getString("msg");
            // _ap_action wins over action: for the query _ap_action=registerActive&action=login
            // the action taken is registerActive.
            action = TextUtils.isEmpty(params_action) ? action : params_action;
            String setNick = b.getString("setNick");
            token = b.getString("token");
            AliUserLog.e("Login", "registe webview, from=" + b.getString("from") + ", loginId=" + loginId);
            // Any non-empty action consumes the URL, even an unknown one that triggers none of the
            // three calls. Branch order matters: action is checked first, then setNick, then
            // title.
            if (!TextUtils.isEmpty(action)) {
                if ("login".equals(action))
                    goLogin(loginId, null, false);
                else if ("registerActive".equals(action))
                    doEmailRegister(url);
                else if ("openDialog".equals(action))
                    openDialog(msg);
                return true;
            } else if (!TextUtils.isEmpty(setNick) && "true".equals(setNick)) {
                //跳转到登录页面设置密码和昵称
                goLogin(loginId, token, true);
                // Passing the token makes goLogin set from_register to true, and clearHistory
                // finishes this page before login opens.
                return true;

            } else if (!TextUtils.isEmpty(title)) {
                // allowReadTitle was set true for every decoded URL above; only this branch clears
                // it before taking the title from the query and loading the same URL in place.
                allowReadTitle = false;
                mAPTitleBar.setTitleText(title);
                view.loadUrl(url);
                return true;
            }
        }
        return super.overrideUrlLoading(view, url);
    }

    /**
     * Opens the login screen with a LoginParam; a null loginId or token leaves that field unset.
     * from_register is true only when a token is given, while ut_from_register is always true.
     * With clearHistory, CLEAR_TOP plus SINGLE_TOP reuse an existing login activity in the task
     * and this page is finished before the new one starts.
     */
    final void goLogin(String loginId, String token, boolean clearHistory) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Intent intent = new Intent(this, UserLoginActivity_.class);
        LoginParam loginParam = new LoginParam();
        if (loginId != null)
            loginParam.loginAccount = loginId;
        if (token != null) {
            loginParam.token = token;
            intent.putExtra("from_register", true);
        } else
            intent.putExtra("from_register", false);
        intent.putExtra("ut_from_register", true);
        intent.putExtra("key_loginParam", loginParam);
        if (clearHistory) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();
        }
        startActivity(intent);
    }

    /**
     * Returns to the native registration screen; CLEAR_TOP with SINGLE_TOP reuse an existing
     * instance in the task and close the activities above it. This page is not finished here.
     */
    final void goRegister() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Intent intent = new Intent(this, AliUserRegisterActivity_.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Runs off the UI thread. The whole URL is sent with mToken for verification and the result,
     * null included, goes to afterEmailRegister. On RpcException the progress is dismissed here
     * and afterEmailRegister is not called.
     */
    @Background
    protected void doEmailRegister(String url) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
            this.showProgress("");
            mService = new UserRegisterServiceImpl();
            EmailActivateRes res = mService.verifyEmailAndVerification(mToken, url);
            afterEmailRegister(res);
        } catch (RpcException e) {
            this.dismissProgress();
            SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
        }
    }

    /**
     * Runs on the UI thread. A null result only dismisses the progress. Status 200 records success
     * and opens the password step with the returned token; any other status is recorded with its
     * code and memo, then a dialog appears: 3010 offers to register again, 3011 offers login with
     * the returned email, and any other code shows only a confirm button.
     */
    @UiThread
    protected void afterEmailRegister(EmailActivateRes res) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.dismissProgress();
        if (res != null) {
            if (200 == res.resultStatus) {
                MonitorAlarm.Reporter.triggerCount("Page_EmailReg", "EmailReg");

                Properties p = new Properties();
                // A missing email is recorded as an empty string because Properties rejects null
                // values.
                String email = res.email == null ? "" : res.email;
                p.setProperty("email", email);
                TBS.Ext.commitEvent("Event_RegEmailAuthSuccess", p);

                Intent intent = new Intent(this, AliUserRegisterSetLoginPassword_.class);
                intent.putExtra("token", res.token);
                intent.putExtra("opendialog", true);
                startActivity(intent);
                // Finishing removes this page, so going back from the password step does not
                // return to it.
                finish();
            } else {
                Properties p = new Properties();
                String email = res.email == null ? "" : res.email;
                p.setProperty("email", email);
                p.setProperty("errorCode", String.valueOf(res.resultStatus));
                p.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
                TBS.Ext.commitEvent("Event_EmailRegFail", p);
                MonitorAlarm.Reporter.triggerFail("Page_EmailReg", "EmailReg",
                        String.valueOf(res.resultStatus), res.memo);
                if (3010 == res.resultStatus) {
                    alert(
                            "",
                            res.memo,
                            getResources().getString(R.string.reregister),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                                    goRegister();
                                }
                            }, null, null);
                } else if (3011 == res.resultStatus) {
                    alert(
                            "",
                            res.memo,
                            getResources().getString(R.string.dologin),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                                    goLogin(res.email, null, false);
                                }
                            }, null, null);
                } else {
                    alert(
                            "",
                            res.memo,
                            getResources().getString(R.string.comfirm),
                            null, null, null);
                }
            }
        }
    }

    /**
     * The parent handler always runs first and its result is not used. Back is consumed to show
     * exitDialog unless mNick is set; every other key, and back with mNick set, returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mNick) {
                exitDialog();
                return true;
            }
        }
        return false;
    }

    protected void openDialog(String msg) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Shows msg with a single acknowledgement button that has no click listener.
        alert("", msg, getResources().getString(R.string.iknow), null, "", null);
    }

    /**
     * Asks before leaving; yes opens the registration screen through goRegister and finishes this
     * page, while no has no listener attached.
     */
    final void exitDialog() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        alert("", getResources().getString(R.string.webview_back_msg),
                getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                        goRegister();
                        finish();
                    }
                },
                getResources().getString(R.string.no),
                null);
    }
}

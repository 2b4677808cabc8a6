/*
 * Runs the final step of registration, where the user sets a login password and submits it. A
 * click starts a timed analytics event and calls doRsa, which fetches an RSA public key in the
 * background. afterRsa then encrypts the typed password on the UI thread and passes it to
 * doRegister, which calls the register service in the background with the inherited token and risk
 * data. afterDoRegister reports success or failure and then either opens a nickname web page or
 * the login screen, or shows the server message. The back key, and for one app id the title back
 * button, go through exitDialog.
 */
package com.ali.user.mobile.register.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.login.biz.UTLoginFromEnum;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.ui.UserLoginActivity_;
import com.ali.user.mobile.password.PayPasswordImplementActivity;
import com.ali.user.mobile.register.service.impl.UserRegisterServiceImpl;
import com.ali.user.mobile.rpc.RSAKey;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.safe.Rsa;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.AliUserRegisterWebview_;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.statistic.TBS;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import unnamed.MonitorAlarm;

/**
 * Uses the set_pay_password layout; the view fields, including inherited ones, are assigned in the
 * subclass's afterSetContentView_ before init runs.
 */
@EActivity(resName = "set_pay_password")
public class AliUserRegisterSetLoginPassword extends PayPasswordImplementActivity {

    @ViewById(resName = "titleBar")
    protected AUTitleBar mRegisterTitle; // 头部栏(标题、返回按钮)

    @ViewById(resName = "accountForApps")
    protected WebView mWebview;

    /**
     * Holds the RSA-encrypted password from the last afterRsa call, which is the value doRegister
     * sends.
     */
    private String    encryptedKey;
    /**
     * Read from the opendialog intent extra in init; when true, leaving asks for confirmation and
     * returns to the registration start screen instead of just closing.
     */
    private boolean   mIsDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The enter here pairs with the leave in onPause, so the analytics page time covers only
        // the visible period.
        TBS.Page.enter("Page_setPwd");
        super.onResume();
    }

    @Override
    protected void onPause() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBS.Page.leave("Page_setPwd");
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        TBS.Page.buttonClicked("Button_next");

        // 收集用户行为-从注册到确认登录密码结束时间。
        TBS.Ext.commitEventBegin("Event_RegCost", null);
        // Starts the chain doRsa, afterRsa, doRegister, afterDoRegister; the Event_RegCost begun
        // above is ended only in afterDoRegister, and only when a non-null response arrives.
        doRsa();
    }

    @AfterViews
    protected void init() {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mIsDialog = getIntent().getBooleanExtra("opendialog", false);
        // Only for this app id does the title back button go through exitDialog; for any other id
        // no listener is set here.
        if (AppIdDef.currentAppId().equals("TAOBAO")) {
            mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                    exitDialog();
                }
            });
        }
        // Must run after view binding, because it registers mConfirmSettingBtn and mSetPWView with
        // the RDS observer.
        getRdsInfo();
        mWebview.loadUrl("http://www.marketplace.example/go/rgn/member/logo-android.php");
        // The transparent background lets the layout show through behind the loaded page.
        mWebview.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Both EditText lists stay empty, so only the confirm button is watched for clicks and the
     * password layout as a container.
     */
    private void getRdsInfo() {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        RDSWraper.initPage(this, "", "register", "first"); // 初始化埋点A,B的参数，用于页面打开和关闭时调用
        ArrayList<EditText> HalfList = new ArrayList<EditText>();
        List<View> clickList = new ArrayList<View>();
        clickList.add(mConfirmSettingBtn);
        ArrayList<EditText> fullList = new ArrayList<EditText>();
        List<View> containerList = new ArrayList<View>();
        containerList.add(mSetPWView);
        // 初始换埋点D的相关参数，主要是输入框相关
        RDSWraper.initObserveViews(HalfList, fullList, clickList,containerList);
    }

    /**
     * 跳转到登录界面.
     */
    private void goLogin(final String mobileNo) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Intent i = new Intent(this, UserLoginActivity_.class);
        LoginParam param = new LoginParam();

        // A null number opens the login screen with no prefilled account and without the
        // from_register flag.
        if (mobileNo != null) {
            param.loginAccount = mobileNo;
            i.putExtra("key_loginParam", param);
            i.putExtra("from_register", true);
        }

        // CLEAR_TOP together with SINGLE_TOP reuses an existing login activity in the task and
        // removes the activities above it, rather than stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    /**
     * Opens the register web view at h5Url with hasNext=true appended; afterDoRegister passes an
     * empty token and nick set to true.
     */
    private void goNickActivity(final String reTrySubmitToken,
                                final String h5Url, final boolean nick) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Intent i = new Intent(this, AliUserRegisterWebview_.class);
        Bundle bundle = new Bundle();
        bundle.putString("UrlKey", appendQuery(h5Url, "hasNext", "true"));
        i.putExtras(bundle);
        i.putExtra("token", reTrySubmitToken);
        i.putExtra("nick", nick);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    /**
     * Appends one URL-encoded name=value pair and picks the separator from the URL. For example,
     * a/b becomes a/b?hasNext=true and a?x=1 becomes a?x=1&hasNext=true. A URL ending in ? or &
     * gets the pair with no extra separator. baseUrl must be non-empty, because getLastChar reads
     * its final character.
     */
    public String appendQuery(String baseUrl, String name, String value) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        StringBuilder sb = new StringBuilder(baseUrl);

        char end = getLastChar(baseUrl);
        if ('?' != end && '&' != end) {
            if (baseUrl.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
        }

        try {
            sb.append(URLEncoder.encode(name, "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }

        return sb.toString();
    }

    /**
     * Throws StringIndexOutOfBoundsException for an empty string; on the path from
     * afterDoRegister, h5Url is checked to be non-empty first.
     */
    private char getLastChar(String baseUrl) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return baseUrl.charAt(baseUrl.length() - 1);
    }

    /**
     * Runs on a background thread through the subclass. On success, the progress shown here stays
     * up until afterDoRegister dismisses it. An empty key dismisses the progress and throws
     * IllegalArgumentException. An RpcException dismisses the progress, toasts a system error for
     * 3000 ms and goes to the shared handler.
     */
    @Background
    protected void doRsa() {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
            showProgress("");
            String pubKey = RSAKey.getRsaPubkey();
            if (TextUtils.isEmpty(pubKey)) {
                dismissProgress();
                throw new IllegalArgumentException("get rsa from server failed!!!");
            }
            afterRsa(pubKey);
        } catch (RpcException e) {
            dismissProgress();
            toast(getResources().getString(R.string.system_error), 3000);
            SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
        }
    }

    /**
     * Creates a fresh service on each call and sends the inherited mToken with the encrypted
     * password and the RDS and safe data from this page. The response, null included, goes to
     * afterDoRegister. A null pw from Rsa.encrypt gives a system error toast. An RpcException
     * dismisses the progress and is left to the shared handler, with no toast of its own.
     */
    @Background
    protected void doRegister(final String pw) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        try {
            mService = new UserRegisterServiceImpl();
            if (pw != null) {
                afterDoRegister(mService.register(mToken, pw,
                        RDSWraper.getRdsData(this), RDSWraper.getSafeData(this)));
            } else {
                dismissProgress();
                toast(getResources().getString(R.string.system_error), 3000);
            }
        } catch (RpcException e) {
            dismissProgress();
            SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
        }
    }

    /**
     * Runs on the UI thread so it can read the password field; the emptiness check repeats the one
     * in doRsa, so an empty key does nothing here.
     */
    @UiThread
    protected void afterRsa(final String pubKey) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (!TextUtils.isEmpty(pubKey)) {
            encryptedKey = Rsa.encrypt(mPaymentPasswordInput.getText().toString(), pubKey);
            doRegister(encryptedKey);
        }
    }

    /**
     * A null or empty mobileNo counts as email registration; anything else counts as mobile
     * registration.
     */
    private String getUTFrom() {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return TextUtils.isEmpty(mobileNo) ? UTLoginFromEnum.emailReg.name() : UTLoginFromEnum.mobileReg.name();
    }

    /**
     * Always dismisses the progress first; a null response ends here with no event and no message.
     */
    @UiThread
    protected void afterDoRegister(final RegisterRes res) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        dismissProgress();
        if (res != null) {
            // 收集用户行为-从注册到确认登录密码结束时间。
            Properties tbProperties = new Properties();
            tbProperties.setProperty("phone", mobileNo == null ? "" : mobileNo);
            tbProperties.setProperty("email", res.mobileNo == null ? "" : res.mobileNo);
            tbProperties.setProperty("from", getUTFrom());
            TBS.Ext.commitEventEnd("Event_RegCost", tbProperties);

            // Only status 200 counts as success. Every other status is reported as a failure, with
            // the status as errorCode, and the server memo is toasted.
            if (res.resultStatus == 200) {
                MonitorAlarm.Reporter.triggerCount("Page_RegPassword",
                        "regPassword");
                // 收集用户行为-注册成功
                Properties tbProperties2 = new Properties();
                tbProperties2.setProperty("phone",
                        res.mobileNo == null ? "" : res.mobileNo);
                tbProperties2.setProperty("email",
                        res.mobileNo == null ? "" : res.mobileNo);
                tbProperties2.setProperty("from", getUTFrom());
                TBS.Ext.commitEvent("Event_RegSuccess", tbProperties2);
                // Navigation happens only for this app id: a non-empty h5Url opens the nickname
                // web page, otherwise login opens with the returned number. finish() runs on every
                // success, so for other app ids the page simply closes.
                if (AppIdDef.currentAppId().equals("TAOBAO")) {
                    if (res.h5Url != null && res.h5Url.length() > 0) {
                        goNickActivity("", res.h5Url, true);
                    } else {
                        goLogin(res.mobileNo);
                    }
                }
                finish();
            } else {
                // 收集用户行为-注册失败
                Properties tbProperties2 = new Properties();
                tbProperties2.setProperty("errorCode",
                        String.valueOf(res.resultStatus));
                tbProperties2.setProperty("phone", mobileNo == null ? "" : mobileNo);
                tbProperties2.setProperty("email",
                        res.mobileNo == null ? "" : res.mobileNo);
                tbProperties2.setProperty("from", getUTFrom());
                TBS.Ext.commitEvent("Event_RegFailed", tbProperties2);
                MonitorAlarm.Reporter.triggerCount("Page_RegPassword",
                        "regPassword", String.valueOf(res.resultStatus),
                        res.memo == null ? "" : res.memo);
                toast(res.memo, 3000);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The parent's return value is ignored: back is always consumed to show exitDialog, and
        // every other key returns false.
        super.onKeyDown(keyCode, event);
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitDialog();
                flag = true;
                break;

            default:
                break;
        }

        return flag;
    }

    /**
     * Without the opendialog flag it just finishes. With the flag, a confirm alert appears, and
     * choosing yes reopens the registration start screen and closes this one.
     */
    final void exitDialog() {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (mIsDialog) {
            alert("",
                    getResources().getString(R.string.webview_back_msg),
                    getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                        	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                            goRegister();
                            finish();
                        }
                    }, getResources().getString(R.string.no), null);
        } else {
            finish();
        }
    }

    final void goRegister() {
    	H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // CLEAR_TOP with SINGLE_TOP returns to an existing registration activity in the task
        // instead of stacking a new one.
        Intent i = new Intent(this, AliUserRegisterActivity_.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }
}

/*
 * SMS step of registration: sends a code for the token from the launching intent, checks the typed
 * code, and routes by the returned status. sendSmsInBackground stores the intent's token in
 * mToken, calls the SMS service and hands the reply to afterSendSms, which closes the cost event
 * and tells the callback success or failure. A next-step click shows progress and calls verifySms,
 * which runs off the main thread with mToken and posts the reply to afterVerifySms. Status 3006
 * opens the set-password screen, 3007 opens the web view at the returned h5Url, and any other
 * status shows the memo. verifySms depends on sendSmsInBackground having stored mToken first.
 */
package com.ali.user.mobile.register.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.ali.user.mobile.register.service.impl.UserRegisterServiceImpl;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.sms.ui.SMSBizActivity;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.webview.AliUserRegisterWebview_;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusRes;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;
import com.taobao.statistic.TBS;

import java.util.Properties;

import unnamed.MonitorAlarm;

@EActivity(resName = "smssend")
public class AliUserRegisterSMSActivity extends SMSBizActivity {
    @ViewById(resName = "smssend_title")
    protected AUTitleBar mRegisterTitle;

    protected UserRegisterService mService;

    private String mToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        // Set before super.onCreate so the parent's onCreate already sees the flag.
        isLoginObserver = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        // Paired with the leave call in onPause so each visible period is recorded.
        TBS.Page.enter("Page_inputPhoneMsg");
        super.onResume();
    }

    @Override
    protected void onPause() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        TBS.Page.leave("Page_inputPhoneMsg");
        super.onPause();
    }

    @AfterViews
    protected void initBackTitle() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        // 对于淘宝标题栏添加返回按钮
        if (AppIdDef.currentAppId().equals("TAOBAO")) {
            mRegisterTitle.setBackButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
                    // Closes only this screen; the previous activity in the back stack is shown
                    // again.
                    AliUserRegisterSMSActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void sendSmsInBackground(String mobile, String ua, SendResultCallback callback) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        try {
            // Ended in afterSendSms on both the reply and the RpcException paths.
            TBS.Ext.commitEventBegin("Event_PhoneMsgGetCost", null);
            // Kept in a field because verifySms later sends the same token.
            mToken = this.getIntent().getStringExtra("token");
            afterSendSms(mClientSMSService.sendSms(mToken, mobile, "register"), callback);
        } catch (RpcException rpcEx) {
            dismissProgress();
            // Passing null routes the failure through the shared handling: the cost event is
            // ended, a failure event is recorded and callback.onFail runs.
            afterSendSms(null, callback);
            SDKExceptionHelper.getInstance().rpcExceptionHandler(rpcEx);
        }
    }

    @Override
    public void afterSendSms(SmsGwRes smsRes, SendResultCallback callback) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        dismissProgress();
        Properties properties = new Properties();
        // Falls back to "TAOBAO" when the data provider reports no app id.
        properties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory
                .getDataProvider().getAppId());
        TBS.Ext.commitEventEnd("Event_PhoneMsgGetCost", properties);
        // A null reply comes from the exception path; only a real reply carries a message to
        // toast.
        if (null == smsRes || !smsRes.success) {
            if (null != smsRes) {
                toast(smsRes.msg, 3000);
            }
            Properties property = new Properties();
            // Properties rejects null values, so a missing mobileNo is stored as an empty string.
            property.setProperty("phone", null == mobileNo ? "" : mobileNo);
            property.setProperty("errorCode", null == smsRes ? "" : smsRes.code);
            property.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory
                    .getDataProvider().getAppId());
            TBS.Ext.commitEvent("Event_PhoneMsgGetFail", property);
            callback.onFail();
            return;
        } else {
            callback.onSuccess();
        }
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        int vId = v.getId();
        // Only the next-step button is handled; other clicks are ignored.
        if (vId == com.ali.user.mobile.security.ui.R.id.nextStep) {
            showProgress("");
            TBS.Page.buttonClicked("Button_next");
            TBS.Ext.commitEventBegin("Event_PhoneMsgAuthSCost", null);
            // Returns at once; the @Background method runs the request on a worker thread, so
            // progress stays up until a later dismissProgress.
            verifySms(mCheckCodeInputBox.getText().toString());
        }
    }

    @Background
    protected void verifySms(String inputSms) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        try {
            // A new service instance is created for every verification.
            mService = new UserRegisterServiceImpl();
            afterVerifySms(mService.verifySMSandMobileStatus(mToken, inputSms,
                    RDSWraper.getRdsData(this), RDSWraper.getSafeData(this)));
        } catch (RpcException rpcEx) {
            // On RpcException afterVerifySms never runs, so the cost event begun in onClick is not
            // ended and the user stays on this screen.
            dismissProgress();
            SDKExceptionHelper.getInstance().rpcExceptionHandler(rpcEx);
        }
    }

    @UiThread
    protected void afterVerifySms(RegStatusRes statusRes) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        dismissProgress();
        // A null reply only dismisses the progress.
        if (statusRes != null) {
            Properties properties = new Properties();
            properties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory
                    .getDataProvider().getAppId());
            TBS.Ext.commitEventEnd("Event_PhoneMsgAuthSCost", properties);
            // 验证成功到设置密码页面
            if (statusRes.resultStatus == 3006) {
                // Success path uses the token from the reply, not mToken, for the next screen.
                MonitorAlarm.Reporter.triggerCount("Page_RegSmsVerify", "regSmsVerify");
                Properties property = new Properties();
                property.setProperty("phone", null == mobileNo ? "" : mobileNo);
                TBS.Ext.commitEvent("Event_RegPhoneAuthSuccess", property);
                goSetPasswordActivity(statusRes.token);
            }
            // 校验失败
            else {
                Properties property = new Properties();
                property.setProperty("phone", null == mobileNo ? "" : mobileNo);
                // The numeric status is logged as text, for example 3008 becomes "3008".
                property.setProperty("errorCode", String.valueOf(statusRes.resultStatus));
                property.setProperty("appName", DataProviderFactory.getDataProvider().getAppId() == null ? "TAOBAO" : DataProviderFactory
                        .getDataProvider().getAppId());
                TBS.Ext.commitEvent("Event_PhoneMsgAuthFail", property);
                // A null memo is reported as an empty string.
                MonitorAlarm.Reporter.triggerCount("Page_RegSmsVerify", "regSmsVerify",
                        String.valueOf(statusRes.resultStatus), statusRes.memo == null ? "" : statusRes.memo);
                // 手机号已存在时到Webview页面
                if (statusRes.resultStatus == 3007) {
                    // Reuses the same properties, so this event also carries phone, errorCode and
                    // appName.
                    TBS.Ext.commitEvent("Event_PhoneExist", property);
                    goEmailRegisterActivity(statusRes.token, statusRes.h5Url);
                } else {
                    // Any other failure status shows the server's memo for three seconds.
                    toast(statusRes.memo, 3000);
                }
            }
        }
    }

    private void goSetPasswordActivity(String token) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        // This activity is not finished, so pressing back from the next screen returns here.
        Intent intent = new Intent(AliUserRegisterSMSActivity.this,
                AliUserRegisterSetLoginPassword_.class);
        intent.putExtra("token", token);
        intent.putExtra("opendialog", false);
        intent.putExtra("mobileno", mobileNo);
        startActivity(intent);
    }

    private void goEmailRegisterActivity(String token, String h5Url) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1:0);
        Intent intent = new Intent(AliUserRegisterSMSActivity.this,
                AliUserRegisterWebview_.class);
        Bundle args = new Bundle();
        // The URL goes in through a Bundle merged by putExtras, and token and mobileno are added
        // to the same intent's extras.
        args.putString("UrlKey", h5Url);
        intent.putExtras(args);
        intent.putExtra("token", token);
        intent.putExtra("mobileno", mobileNo);
        startActivity(intent);
    }
}

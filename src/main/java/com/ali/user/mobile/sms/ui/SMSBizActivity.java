/*
 * Screen where the user enters an SMS code sent to a phone number passed in the launching intent.
 * On start it shows the number, ties an empty-input checker to the Next button and calls the
 * check-code view's sendSms. Sends and verifications run on a background executor. Their results
 * come back on the main thread, which dismisses progress and commits TBS timing and failure
 * events. mobileNo and mClientSMSService are set during creation and then read from both threads.
 */
package com.ali.user.mobile.sms.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.sms.SMSConstant;
import com.ali.user.mobile.sms.service.ClientSMSService;
import com.ali.user.mobile.sms.service.impl.ClientSMSServiceImpl;
import com.ali.user.mobile.ui.widget.AUCheckCodeHorizontalView;
import com.ali.user.mobile.ui.widget.OnSendCallback;
import com.ali.user.mobile.ui.widget.SendResultCallback;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.BackgroundExecutor;
import com.ali.user.mobile.utils.MainThreadExecutor;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.taobao.statistic.TBS;

import java.util.Properties;

public class SMSBizActivity extends BaseActivity implements View.OnClickListener {

    public ClientSMSService mClientSMSService;

    public String mobileNo;

    public EditText mCheckCodeInputBox;

    protected Button mNextStep;
    protected TextView mSmsMobileTip;
    // 验证码
    protected AUCheckCodeHorizontalView mCheckCodeView;

    protected EditTextHasNullChecker hasNullChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before afterSetContentView, whose afterViews ends with
        // mCheckCodeView.sendSms(); the send path registered in initViewListeners calls this
        // service.
        mClientSMSService = new ClientSMSServiceImpl();
        setContentView(R.layout.smssend);
        afterSetContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCheckCodeView.stopTimer();
    }

    private void afterSetContentView() {
        mSmsMobileTip = findViewById(R.id.smsForMobile);
        mCheckCodeView = findViewById(R.id.checkCodeSend);
        mNextStep = findViewById(R.id.nextStep);
        TBS.Ext.commitEvent("Page_InputPhoneMsg", 2001, "");

        afterViews();
    }

    protected void afterViews() {
        // May be null if the extra is missing; the failure logging below records an empty phone in
        // that case.
        mobileNo = getIntent().getStringExtra(SMSConstant.MOBILEFORSMS);
        mSmsMobileTip.setText(getResources().getString(R.string.smsForMobileTip, mobileNo));
        mCheckCodeInputBox = mCheckCodeView.getInputBox().getEtContent();
        // This order registers the OnSendCallback before mCheckCodeView.sendSms() is called.
        initViewChains();
        initViewListeners();
        mCheckCodeView.sendSms();
    }

    private void initViewChains() {
        // 验证输入框是否为空
        hasNullChecker = new EditTextHasNullChecker();
        hasNullChecker.addNeedEnabledButton(mNextStep);
        hasNullChecker.addNeedCheckView(mCheckCodeInputBox);
        mCheckCodeInputBox.addTextChangedListener(hasNullChecker);
    }

    private void initViewListeners() {
        mNextStep.setOnClickListener(this);
        mCheckCodeView.setOnSendCallback(new OnSendCallback() {
            @Override
            public void onSend(final SendResultCallback callback) {
                showProgress("");
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the main thread; sendSmsInBackground sends both the token and
                        // the type as empty strings.
                        sendSmsInBackground(mobileNo, "", callback);
                    }
                });
            }
        });
    }

    /**
     * Called on a background thread; starts the Event_PhoneMsgGetCost timer that afterSendSms
     * ends. An RpcException still goes through afterSendSms with a null response, so the failure
     * event and onFail fire, and it is then passed to SDKExceptionHelper.
     */
    public void sendSmsInBackground(String mobile, String type, final SendResultCallback callback) {
        try {
            TBS.Ext.commitEventBegin("Event_PhoneMsgGetCost", null);
            SmsGwRes sendSmsGwRes = mClientSMSService.sendSms("", mobile, type);
            afterSendSms(sendSmsGwRes, callback);
        } catch (RpcException sdkE) {
            dismissProgress();
            afterSendSms(null, callback);
            SDKExceptionHelper.getInstance().rpcExceptionHandler(sdkE);
        }
    }

    /**
     * On the main thread, progress is dismissed, callback.onSuccess runs and the cost timer ends
     * for every outcome, including a null response. A null or unsuccessful response then logs
     * Event_PhoneMsgGetFail with an empty error code for null and calls onFail.
     */
    public void afterSendSms(final SmsGwRes res, final SendResultCallback callback) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                callback.onSuccess();
                Properties smsSuccesinfo = new Properties();
                smsSuccesinfo.setProperty("appName", DataProviderFactory
                        .getDataProvider().getAppId());
                TBS.Ext.commitEventEnd("Event_PhoneMsgGetCost", smsSuccesinfo);

                if (res == null || !res.success) {
                    Properties smsfailinfo = new Properties();
                    smsfailinfo.setProperty("phone", mobileNo == null ? "" : mobileNo);
                    smsfailinfo.setProperty("errorCode", res == null ? "" : res.code);
                    smsfailinfo.setProperty("appName", DataProviderFactory
                            .getDataProvider().getAppId());
                    TBS.Ext.commitEvent("Event_PhoneMsgGetFail", smsfailinfo);
                    callback.onFail();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only the Next button is handled; the code is read from the box at click time.
        if (v.getId() == R.id.nextStep) {
            showProgress("");
            TBS.Page.buttonClicked("Button_next");
            TBS.Ext.commitEventBegin("Event_PhoneMsgAuthSCost", null);
            TBS.Ext.commitEvent("Page_InputPhoneMsg", 2101,
                    "Page_InputPhoneMsg-Button-Next");
            verifySms(mobileNo, mCheckCodeInputBox.getText().toString());
        }
    }

    /**
     * On RpcException, afterVerifySms is never reached, so the auth cost timer is not ended and no
     * failure event is committed; the exception goes to SDKExceptionHelper instead.
     */
    protected void verifySms(final String mobile, final String ackCode) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SmsGwRes res = mClientSMSService.verifySms(mobile, ackCode);
                    afterVerifySms(res);
                } catch (RpcException sdkE) {
                    dismissProgress();
                    SDKExceptionHelper.getInstance().rpcExceptionHandler(sdkE);
                }
            }
        });
    }

    /**
     * Dismisses progress and ends the auth cost timer for any response; a null or unsuccessful one
     * also logs Event_PhoneMsgAuthFail. On success this class does nothing more, and subclasses
     * can override this protected method.
     */
    protected void afterVerifySms(final SmsGwRes res) {
        MainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                dismissProgress();
                Properties smsfailinfo = new Properties();
                smsfailinfo.setProperty("appName", DataProviderFactory
                        .getDataProvider().getAppId());
                TBS.Ext.commitEventEnd("Event_PhoneMsgAuthSCost", smsfailinfo);
                if (res == null || !res.success) {
                    Properties properties = new Properties();
                    properties.setProperty("phone", mobileNo == null ? "" : mobileNo);
                    properties.setProperty("errorCode", res == null ? "" : res.code);
                    properties.setProperty("appName", DataProviderFactory
                            .getDataProvider().getAppId());
                    TBS.Ext.commitEvent("Event_PhoneMsgAuthFail", properties);
                }
            }
        });
    }

}

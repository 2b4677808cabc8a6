/*
 * Reads an NFC passport chip for a mini-program bridge call, then uploads the data, tracking
 * progress in the volatile mState. readPassport checks its input and may install the passport
 * bundle first. startDiscovery then arms a timeout, enables NFC foreground dispatch and shows the
 * authentication dialog. onNewIntent takes the discovered tag and reads the requested data groups
 * on an IO thread, posting the outcome to MainHandler. Its AUTH_SUCCESS branch starts
 * uploadPassportData, whose second step is the uploadFileId RPC. Error replies go through
 * sendResponse, which answers the stored BridgeCallback, resets mState to 0 and sends an analytics
 * event. onInitialized must run before readPassport, since it creates mNfcService and
 * mMainHandler.
 */
package com.alipay.mobile.aompdevice.passport.jsapi;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.activity.ActivityOnNewIntentPoint;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingParam;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.fc.certifycenter.service.facade.gw.zfcertifycenter.PapersGwFacade;
import com.alipay.fc.certifycenter.service.model.UploadGwRequestPB;
import com.alipay.fc.certifycenter.service.model.UploadGwResultPB;
import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.aomppassport.passport.BACParam;
import com.alipay.mobile.aomppassport.passport.PassportReader;
import com.alipay.mobile.aompdevice.R;
import com.alipay.mobile.aompdevice.passport.ActivityLifecycleAdapter;
import com.alipay.mobile.aompdevice.passport.AuthenticationDialog;
import com.alipay.mobile.aompdevice.passport.NfcService2;
import com.alipay.mobile.aompdevice.passport.NfcServiceImpl;
import com.alipay.mobile.aompdevice.passport.PassportErrorCodes;
import com.alipay.mobile.aompdevice.passport.PassportResponse;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;

import java.util.Arrays;

/**
 * Implements ActivityOnNewIntentPoint as well as BridgeExtension, so the NFC intents delivered to
 * the hosting activity reach onNewIntent.
 */
@Keep
public class PassportBridgeExtension implements ActivityOnNewIntentPoint, BridgeExtension {

    private static final String TAG = "PassportBridgeExtension";
    /**
     * These are the message codes MainHandler switches on. AUTH_TIME_OUT is posted after the
     * caller's timeout, and the others come from the reading, indicator and upload code.
     */
    private static final int UPDATE_INDICATOR = 1;
    private static final int DISMISS_PROGRESS_DIALOG = 2;
    private static final int AUTH_TIME_OUT = 3;
    private static final int AUTH_SUCCESS = 4;
    private static final int AUTH_FAIL = 5;


    /**
     * Holds the activity of the latest accepted call. It is used to check the bundle, reach the
     * Application for lifecycle callbacks and load resource strings.
     */
    Activity mActivity;
    AuthenticationDialog mAuthenticationDialog;
    NfcService2 mNfcService;
    MainHandler mMainHandler;
    /**
     * Holds the three inputs the reader needs to unlock the chip. onNewIntent starts a read only
     * while it is non-null.
     */
    PassportInfo mPassportInfo;
    /**
     * Replaced on each startDiscovery call after the previous instance is unregistered, so at most
     * one instance from this class stays registered.
     */
    ActivityLifecycleAdapter mActivityPauseCallback;
    AUProgressDialog mProgressDialog;
    /**
     * Callback of the latest accepted readPassport call. sendResponse does nothing while it is
     * null, so errors raised before the first accepted call are dropped.
     */
    BridgeCallback mBridgeCallback;
    /**
     * Each entry is read from the chip and becomes a key in the result JSON.
     */
    JSONArray mDataGroups;

    /**
     * Set from the paperID parameter and later sent as the token of the uploadFileId request.
     */
    String mPagerID;
    /**
     * Pairs the analytics event builder with its start time in milliseconds. sendResponse uses the
     * start time to add the elapsed time to the event.
     */
    private Pair<AntEvent.Builder, Long> mAnalyseInfo;
    // 0 idle, 1 scanning, 2 reading the tag, 3 uploading data, 4 submitting the file id
    volatile int mState = 0;

    /**
     * Runs on the UI thread. The steps go in order: a preload short-circuit, required-parameter
     * checks, a busy check, defaulting of data groups, then NFC availability. Only after all of
     * these are the callback and the activity stored and discovery started.
     */
    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void readPassport(@BindingParam("passportNumber") String passportNumber,
                             @BindingParam("dateOfBirth") String dateOfBirth,
                             @BindingParam("preload") boolean preload,
                             @BindingParam("expiryDate") String expiryDate,
                             @BindingParam("readTip") String readTip,
                             @BindingParam(value = "timeout",intDefault = 30) int timeout,
                             @BindingParam(value = "dataGroups",intDefault = 30) JSONArray dataGroups,
                             @BindingParam("paperID") String paperID,
                             @BindingApiContext ApiContext apiContext,
                             @BindingCallback BridgeCallback callback) {
        // Preload only makes sure the bundle is installed or an install is started, with no
        // callback. It answers SUCCESS at once in both cases and starts no read.
        if (preload) {
            if (PassportBundleHelper.isBundleInstalled(apiContext.getActivity())) {
                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            } else {
                PassportBundleHelper.installBundle(apiContext.getActivity(), null);
                callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            }
            return;
        }
        // Passport number, birth date, expiry date and paperID are required. readTip may be empty.
        if (TextUtils.isEmpty(passportNumber) || TextUtils.isEmpty(dateOfBirth) || TextUtils.isEmpty(expiryDate) || TextUtils.isEmpty(paperID)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        // Any non-zero state means a scan, read or upload is still running. Rejecting here keeps
        // the running flow's stored callback from being replaced.
        if (mState > 0) {
            callback.sendJSONResponse(PassportErrorCodes.serviceUnavailable().toJSONObject());
            return;
        }
        // A null or empty list falls back to the three default keys. Otherwise the caller's array
        // is used as given.
        if (dataGroups==null || dataGroups.size()==0){
            mDataGroups = new JSONArray();
            mDataGroups.add("dg1");
            mDataGroups.add("dg2");
            mDataGroups.add("sod");
        }else{
            mDataGroups = dataGroups;
        }
        if (mNfcService == null) {
            callback.sendJSONResponse(PassportErrorCodes.serviceUnavailable().toJSONObject());
            return;
        }
        // These checks run before mPagerID, mActivity and mBridgeCallback are assigned, so a
        // rejected call leaves the earlier values in place.
        if (!mNfcService.isEnabled()) {
            callback.sendJSONResponse(PassportErrorCodes.nfcNotEnabled().toJSONObject());
            return;
        }
        if (!mNfcService.isSupported()) {
            callback.sendJSONResponse(PassportErrorCodes.nfcNotSupported().toJSONObject());
            return;
        }

        mPagerID = paperID;
        mActivity = apiContext.getActivity();
        mBridgeCallback = callback;
        // A new progress dialog is created for this activity on each accepted call. MainHandler
        // and the upload flow show and dismiss it later.
        mProgressDialog = new AUProgressDialog(mActivity);
        mMainHandler.removeMessages(0);
        mPassportInfo = new PassportInfo();
        mPassportInfo.dateOfBirth = dateOfBirth;
        mPassportInfo.expiryDate = expiryDate;
        mPassportInfo.passportNumber = passportNumber;
        // If the bundle is present, discovery starts at once. Otherwise a progress dialog stays up
        // during the install. Discovery starts only when the install finishes, and a failed or
        // cancelled install reports bundleLoadFailed through the stored callback.
        if (PassportBundleHelper.isBundleInstalled(apiContext.getActivity())) {
            startDiscovery(mActivity, readTip, apiContext.getAppId(), timeout);
        } else {
            mProgressDialog.setMessage("加载中");
            mProgressDialog.show();
            PassportBundleHelper.installBundle(apiContext.getActivity(), new DynamicReleaseCallback() {
                @Override
                public final void onFinish() {
                    super.onFinish();
                    mProgressDialog.dismiss();
                    startDiscovery(mActivity, readTip, apiContext.getAppId(), timeout);
                }

                @Override
                public final void onFailed(int errCode, String errDesp) {
                    super.onFailed(errCode, errDesp);
                    mProgressDialog.dismiss();
                    sendErrorResponse(PassportErrorCodes.bundleLoadFailed());
                }

                @Override
                public final void onCancelled() {
                    super.onCancelled();
                    mProgressDialog.dismiss();
                    sendErrorResponse(PassportErrorCodes.bundleLoadFailed());
                }
            });
        }
    }

    /**
     * Does nothing while mState is non-zero. mState becomes 1 only inside the posted UI runnable,
     * so until that runs the guard still sees 0 and onNewIntent ignores tags.
     */
    final void startDiscovery(Activity activity, String readTip, final String appId, long timeout) {
        if (mState > 0) {
            // already working, do nothing.
            return;
        }
        /* Begin analyze info */
        AntEvent.Builder analyBuilder = new AntEvent.Builder(); //生成新的事件
        // The event is only assembled here. sendResponse adds the result fields and sends it, and
        // the pair's second value marks the start of the measured time.
        analyBuilder.setEventID("102128"); //事件 id
        analyBuilder.setBizType("middle"); //业务类型
        analyBuilder.setLoggerLevel(2);     //该事件日志的级别
        analyBuilder.addExtParam("source_appid", appId);
        mAnalyseInfo = Pair.create(analyBuilder, System.currentTimeMillis());
        /* End */

        mMainHandler.sendEmptyMessageDelayed(AUTH_TIME_OUT, timeout * 1000);
        mActivity = activity;
        // Dispatch is turned off before the runnable below turns it on again for this activity,
        // and any earlier lifecycle callback is dropped first.
        mNfcService.disableForegroundDispatch();
        if (mActivityPauseCallback != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(mActivityPauseCallback);
        }
        mActivityPauseCallback = new ActivityLifecycleAdapter() {
            @Override
            public void onActivityPaused(Activity activity) {
                // Pausing while scanning stops the indicator and NFC dispatch but keeps mState at
                // 1. That lets onActivityStopped recognise the scan as still pending.
                if (mState == 1) {
                    mMainHandler.removeMessages(UPDATE_INDICATOR);
                    mNfcService.disableForegroundDispatch();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // If the activity stops mid-scan, the scan is treated as cancelled. The timeout is
                // cleared, the dialog is closed, cancelled is reported, and this callback
                // unregisters itself.
                if (mState == 1) {
                    mState = 0;
                    mMainHandler.removeMessages(AUTH_TIME_OUT);
                    mAuthenticationDialog.dismiss();
                    sendErrorResponse(PassportErrorCodes.cancelled());
                    mActivity.getApplication().unregisterActivityLifecycleCallbacks(mActivityPauseCallback);
                }
            }
        };
        RVExecutorService executorService = RVProxy.get(RVExecutorService.class);
        executorService.getExecutor(ExecutorType.UI).execute(new Runnable() {
            @Override
            public void run() {
                // The tech filter lists only IsoDep, so only tags offering that technology are
                // dispatched to this activity.
                mNfcService.enableForegroundDispatch(activity, new String[][]{
                        {IsoDep.class.getName()},
                });
                showAuthenticationDialog(activity, readTip);
                // Set after the dialog is shown, so onNewIntent accepts tags only from this point
                // on.
                mState = 1;
                mActivity.getApplication().registerActivityLifecycleCallbacks(mActivityPauseCallback);
            }
        });
        executorService.getExecutor(ExecutorType.UI).execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Called from the dialog's cancel button. It clears the pending indicator and timeout messages
     * so neither fires after the cancelled reply.
     */
    final void cancel() {
        mState = 0;
        mMainHandler.removeMessages(UPDATE_INDICATOR);
        mMainHandler.removeMessages(AUTH_TIME_OUT);
        mNfcService.disableForegroundDispatch();
        sendErrorResponse(PassportErrorCodes.cancelled());
        mActivity.getApplication().unregisterActivityLifecycleCallbacks(mActivityPauseCallback);
    }

    /**
     * Builds a new dialog on each call, shows the caller's tip with the ready status, and wires
     * its cancel button to cancel().
     */
    final void showAuthenticationDialog(Activity activity, String readTip) {
        mAuthenticationDialog = new AuthenticationDialog(activity);
        mAuthenticationDialog.setTip(readTip);
        mAuthenticationDialog.setStatus(R.string.aomp_passport_auth_ready);
        mAuthenticationDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        }).show();
    }


    /**
     * Must run before readPassport. The handler is bound to this thread's looper, so every
     * MainHandler message runs on this thread.
     */
    @Override
    public void onInitialized() {
        RVLogger.d(TAG, "onInitialized");
        RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
        mNfcService = new NfcServiceImpl();
        mNfcService.init(environmentService.getApplicationContext());
        mMainHandler = new MainHandler(Looper.myLooper());
    }

    /**
     * Sets mState to 3 before returning, which the delayed runnable in AUTH_SUCCESS relies on. The
     * network thread first uploads the JSON through PassportBundleHelper. The id string it returns
     * is then passed to uploadFileId together with mPagerID as the second step.
     */
    public void uploadPassportData(final JSONObject object) {
        mState = 3;
        RVExecutorService executorService = RVProxy.get(RVExecutorService.class);
        executorService.getExecutor(ExecutorType.NETWORK).execute(new Runnable() {
            @Override
            public void run() {
                PassportBundleHelper.uploadPassport(object, new UploadResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // The second step runs only if a callback is stored. When it does, mState
                        // moves to 4 before the RPC starts.
                        if (mBridgeCallback!=null){
                            mState = 4;
                            uploadFileId(s, mPagerID, new UploadResultCallback() {
                                @Override
                                public void onSuccess(String data) {
                                    mMainHandler.sendEmptyMessage(DISMISS_PROGRESS_DIALOG);
                                    JSONObject result = new JSONObject();
                                    result.put("data", data);
                                    result.put("success", true);
                                    // The success reply goes straight to the callback rather than
                                    // through sendResponse, so no analytics event is sent for it.
                                    // Its data field is the extInfo string returned by
                                    // uploadFileId.
                                    mBridgeCallback.sendJSONResponse(result);
                                    mState=0;
                                }

                                @Override
                                public void onFailure(Object errorData) {
                                    mMainHandler.sendEmptyMessage(DISMISS_PROGRESS_DIALOG);
                                    mMainHandler.sendEmptyMessage(DISMISS_PROGRESS_DIALOG);
                                    RVLogger.d(TAG,String.valueOf(errorData));
                                    sendErrorResponse(PassportErrorCodes.uploadFailed().withExtra("errorData",errorData));
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Object errorData) {
                        mMainHandler.sendEmptyMessage(DISMISS_PROGRESS_DIALOG);
                        RVLogger.d(TAG,"upload error"+ errorData);
                        sendErrorResponse(PassportErrorCodes.uploadFailed().withExtra("errorData",errorData));
                    }
                });
            }
        });
    }

    /**
     * Unregisters the lifecycle callback registered in startDiscovery, if an activity was ever
     * stored.
     */
    @Override
    public void onFinalized() {
        if (mNfcService != null && mActivity != null) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(mActivityPauseCallback);
        }
    }

    @Override
    public Permission permit() {
        return null;
    }

    /**
     * Acts only in state 1, which means scanning with dispatch enabled. The status switches to
     * scanning, and the indicator loop starts 100 ms later and then repeats every 500 ms through
     * UPDATE_INDICATOR.
     */
    @Override
    public void onNewIntent(App app, Activity activity, Intent intent) {

        if (mState != 1) {
            return;
        }
        if (mAuthenticationDialog != null) {
            mAuthenticationDialog.setStatus(R.string.aomp_passport_auth_scanning);
            mMainHandler.sendEmptyMessageDelayed(UPDATE_INDICATOR, 100);
        }
        String action = intent.getAction();
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action) && intent.getExtras() != null) {
            RVLogger.d(TAG, "onNewIntent callback");
            final Tag tag = intent.getExtras().getParcelable(NfcAdapter.EXTRA_TAG);
            // A missing tag or one without IsoDep ends the scan with an error. AUTH_FAIL is posted
            // so the handler clears the timeout, disables dispatch and shows the failure status.
            if (tag == null || (!Arrays.asList(tag.getTechList()).contains(IsoDep.class.getName()))) {
                sendErrorResponse(PassportErrorCodes.readFailed());
                Message msg = Message.obtain();
                msg.what = AUTH_FAIL;
                msg.obj = "未知标签";
                mMainHandler.sendMessage(msg);
                sendErrorResponse(PassportErrorCodes.unknownTag());
                return;
            }
            if (mPassportInfo != null) {
                // check bundle available first.
                if (PassportBundleHelper.isBundleInstalled(mActivity)) {
                    // Dispatch is turned off and mState set to 2 before the read. Later intents
                    // are then ignored, and AUTH_SUCCESS accepts the result only in this state.
                    mNfcService.disableForegroundDispatch();
                    mState = 2;
                    RVExecutorService executorService = RVProxy.get(RVExecutorService.class);
                    if (executorService != null) {
                        // The IsoDep handle is taken from the tag on this thread and then used by
                        // the reader on the IO executor.
                        final IsoDep dep = IsoDep.get(tag);
                        executorService.getExecutor(ExecutorType.IO).execute(new Runnable() {
                            PassportReader passportReader;

                            @Override
                            public void run() {
                                try {
                                    // The reader is built on the IsoDep handle and given the
                                    // stored number and dates. It parses the content before any
                                    // group is read.
                                    passportReader = new PassportReader(dep);
                                    BACParam param = new BACParam(mPassportInfo.passportNumber, mPassportInfo.dateOfBirth, mPassportInfo.expiryDate);
                                    passportReader.setBACParam(param);
                                    passportReader.parsePassportContent();

                                    JSONObject result = new JSONObject();
                                    // Each non-empty entry is read by its lowercase name but
                                    // stored under the caller's spelling. For example, "DG1" calls
                                    // read("dg1") and fills the key "DG1". Blank entries are
                                    // skipped.
                                    for (int i = 0; i < mDataGroups.size(); i++) {
                                        String data = String.valueOf(mDataGroups.get(i));
                                        if (TextUtils.isEmpty(data)) {
                                            RVLogger.d(TAG,"none dataGroup: "+ data);
                                            continue;
                                        }
                                        result.put(data, passportReader.read(data.toLowerCase()));

                                    }
                                    // The result is posted to the handler thread, where
                                    // AUTH_SUCCESS checks mState and starts the upload.
                                    Message msg = Message.obtain();
                                    msg.what = AUTH_SUCCESS;
                                    msg.obj = result;
                                    mMainHandler.sendMessage(msg);
                                } catch (Exception e) {

                                    // The reader's error code is mapped to a reply only if the
                                    // reader was constructed. After that, AUTH_FAIL updates the
                                    // dialog on the handler thread.
                                    if (passportReader != null) {
                                        int code = passportReader.getErrorCode();
                                        handleErrorCode(code);
                                    }
                                    RVLogger.e(TAG, e);
                                    Message msg = Message.obtain();
                                    msg.what = AUTH_FAIL;
                                    msg.obj = "读取异常";
                                    mMainHandler.sendMessage(msg);
                                }
                            }
                        });
                    }
                } else {//bundle is not installed
                    RVLogger.d(TAG, "isBundleExist:false");
                    // Reuses the failure handling to clear the timeout, disable dispatch and close the dialog.
                    mMainHandler.sendEmptyMessage(AUTH_FAIL);
                    sendErrorResponse(PassportErrorCodes.serviceUnavailable());
                }
            }
        }
    }

    /**
     * Maps the reader's error code to a response: 2 gives connectionFailed, 1 gives authFailed,
     * and any other value gives serviceUnavailable.
     */
    final void handleErrorCode(int code) {
        if (code == 2) {
            sendErrorResponse(PassportErrorCodes.connectionFailed());
        } else if (code == 1) {
            sendErrorResponse(PassportErrorCodes.authFailed());
        } else {
            sendErrorResponse(PassportErrorCodes.serviceUnavailable());
        }
    }

    final void sendErrorResponse(PassportResponse response) {
        sendResponse(response, false);
    }

    /**
     * Does nothing without a stored callback. Otherwise it replies, resets mState to 0, and
     * completes and sends the analytics event if one was started. For example, a start time of
     * 1000 and a current time of 4500 add time "3500".
     */
    private void sendResponse(PassportResponse response, boolean success) {
        if (mBridgeCallback != null) {
            mBridgeCallback.sendJSONResponse(response.toJSONObject());
            mState = 0;

            /* Begin analyze info */
            if (mAnalyseInfo != null && mAnalyseInfo.first != null) {
                mAnalyseInfo.first.addExtParam("success", String.valueOf(success));
                mAnalyseInfo.first.addExtParam("time", String.valueOf((System.currentTimeMillis() - mAnalyseInfo.second)));
                if (success == true) {
                    mAnalyseInfo.first.build().send();
                } else {
                    // On failure, code and message come from the response. A String errorData then
                    // replaces message, while a JSONObject errorData adds serverCode and its own
                    // message, the shapes that uploadFileId produces.
                    mAnalyseInfo.first.addExtParam("code", response.code);
                    mAnalyseInfo.first.addExtParam("message", response.message);
                    JSONObject errorInfo = response.getErrorData();
                    if (errorInfo != null && errorInfo.containsKey("errorData")) {
                        Object error = errorInfo.get("errorData");
                        if (error instanceof String) {
                            mAnalyseInfo.first.addExtParam("message", (String) error);
                        } else if (error instanceof JSONObject) {
                            mAnalyseInfo.first.addExtParam("serverCode", ((JSONObject) error).getString("code"));
                            mAnalyseInfo.first.addExtParam("message", ((JSONObject) error).getString("message"));
                        }
                        mAnalyseInfo.first.build().send(); //发送事件
                    } else {
                        mAnalyseInfo.first.build().send();
                    }
                }
            }
            /* End */
        }
    }

    /**
     * Handles every message on the looper captured in onInitialized, so dialog and handler state
     * change on that thread only.
     */
    final class MainHandler extends Handler {
        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Animates once and reschedules itself every 500 ms for as long as the dialog
                // exists. It stops only when the message is removed.
                case UPDATE_INDICATOR:
                    if (mAuthenticationDialog != null) {
                        mAuthenticationDialog.animate();
                        sendEmptyMessageDelayed(UPDATE_INDICATOR, 500);
                    }
                    break;
                case DISMISS_PROGRESS_DIALOG:
                    if (mProgressDialog!=null){
                        mProgressDialog.dismiss();
                    }
                    break;
                // On timeout, dispatch is turned off, readFailed is reported, and AUTH_FAIL and a
                // progress-dialog dismissal are posted. Dialog cleanup therefore happens in the
                // AUTH_FAIL branch.
                case AUTH_TIME_OUT:
                    mState = 0;
                    mNfcService.disableForegroundDispatch();
                    sendErrorResponse(PassportErrorCodes.readFailed());
                    Message failMsg = Message.obtain();
                    failMsg.what = AUTH_FAIL;
                    failMsg.obj = "读取超时";
                    mMainHandler.sendMessage(failMsg);
                    mMainHandler.sendEmptyMessage(DISMISS_PROGRESS_DIALOG);
                    break;
                // Only acts while the auth dialog exists in state 2. The timeout and the indicator are
                // cleared so neither fires during upload. uploadPassportData sets mState to 3
                // synchronously before the delayed runnable runs. So 1500 ms later the progress
                // dialog appears only if the upload is still in its first step.
                case AUTH_SUCCESS:
                    if (mAuthenticationDialog != null && mState == 2) {
                        // on success
                        mState = 0;
                        mNfcService.disableForegroundDispatch();
                        removeMessages(AUTH_TIME_OUT);
                        removeMessages(UPDATE_INDICATOR);
                        mAuthenticationDialog.stopAnimation();
                        mAuthenticationDialog.setStatus(R.string.aomp_passport_auth_success);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAuthenticationDialog.dismiss();
                                // Show progressing.
                                if (mProgressDialog != null && mState == 3) {
                                    mProgressDialog.setMessage(mActivity.getResources().getString(R.string.aomp_passport_auth_ing));
                                    mProgressDialog.show();
                                }

                            }
                        }, 1500);

                        uploadPassportData((JSONObject) msg.obj);
                    }
                    break;
                // Clears the pending indicator and timeout messages, shows the failure status, and
                // closes the authentication dialog 1500 ms later.
                case AUTH_FAIL:
                    if (mAuthenticationDialog != null) {
                        // on failed
                        mState = 0;
                        removeMessages(UPDATE_INDICATOR);
                        removeMessages(AUTH_TIME_OUT);
                        mNfcService.disableForegroundDispatch();
                        mAuthenticationDialog.reset();
                        mAuthenticationDialog.setStatus(R.string.aomp_passport_auth_fail);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAuthenticationDialog.dismiss();
                            }
                        }, 1500);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the three values passed in this order to BACParam before the chip is parsed.
     */
    static final class PassportInfo {
        String passportNumber;
        String dateOfBirth;
        String expiryDate;
    }

    /**
     * Makes a blocking RPC on the caller's thread, which is the network executor in
     * uploadPassportData. The content is a JSON string such as {"aftsId":"abc"}, the token is the
     * paper id, and encryption is off.
     */
    final void uploadFileId(String aftsId, String token, final UploadResultCallback callback) {
        try {
            RpcService rpcService = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            if (rpcService == null) {
                callback.onFailure("rpcService empty");
                return;
            }
            PapersGwFacade facade = rpcService.getPBRpcProxy(PapersGwFacade.class);
            UploadGwRequestPB requestPB = new UploadGwRequestPB();
            JSONObject content = new JSONObject();
            content.put("aftsId", aftsId);
            requestPB.content = content.toJSONString();
            RVLogger.d(TAG, requestPB.content);
            requestPB.token = token;
            requestPB.encrypted = false;
            UploadGwResultPB resultPB = facade.upload(requestPB);

            // Success is decided only by comparing retCode with this literal, and then extInfo is
            // passed on. Any other code yields a JSONObject with code, message and extInfo, which
            // sendResponse reads as serverCode and message.
            if (TextUtils.equals(resultPB.retCode, "1001")) {
                callback.onSuccess(resultPB.extInfo);
            } else {
                JSONObject result = new JSONObject();
                result.put("code", resultPB.retCode);
                result.put("message", resultPB.retMessage);
                result.put("extInfo", resultPB.extInfo);
                callback.onFailure(result);
            }


        } catch (Exception e) {
            // Any exception, including one from the proxy call or a null result, is reported as a
            // String beginning with "rpc error".
            callback.onFailure("rpc error" + e.getMessage());
        }
    }
}

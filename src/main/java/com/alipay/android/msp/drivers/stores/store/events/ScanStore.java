/*
 * Starts a biometric scan from a positional string array whose first entry picks fingerprint (fp)
 * or face (faceId). The fingerprint path packs the entries into a JSON object. It goes to the
 * fingerprint cashier manager, or to the hardware pay utility when fingerprint_degrade is on or no
 * settings presenter exists. The face path URL-decodes params[2] into an authenticator message and
 * starts face auth on a background task. Any array of four or more entries returns an empty
 * string; others return null.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.core.clients.MspWindowClient;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.framework.drm.DrmManager;
import com.alipay.android.msp.framework.hardwarepay.FaceCallback;
import com.alipay.android.msp.framework.hardwarepay.FaceManager;
import com.alipay.android.msp.framework.hardwarepay.neo.fingerprint.MspFingerprintCashierManager;
import com.alipay.android.msp.framework.hardwarepay.old.MspHardwarePayUtil;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.utils.LogUtil;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ScanStore extends LocalEventStore {
    public ScanStore(int bizId) {
        super(bizId);
    }

    @Override
    @Nullable
    public String onMspAction(EventAction eventAction, EventAction.MspEvent mspEvent) {
        String result = null;
        final String[] params = mspEvent.getActionParamsArray();

        // The fp branch also reads params[4], so it needs five entries. It reads params[5] and
        // params[6] when each is present.
        if (params != null && params.length >= 4) {
            if (TextUtils.equals(params[0], "fp") && params.length >= 5) {
                JSONObject additionalData = new JSONObject();
                additionalData.put("bizId", mBizId);
                additionalData.put("type", 602);
                // Entries map by position: 1 to actionType, 2 to data, 3 to responseMsg, 4 to
                // token, then the optional 5 to scanType and 6 to tipsMsg.
                additionalData.put("actionType", params[1]);
                additionalData.put("data", params[2]);
                additionalData.put("responseMsg", params[3]);
                additionalData.put("token", params[4]);

                // Example: a six-entry array sets scanType but not tipsMsg, and a seven-entry
                // array sets both.
                if (params.length > 5) {
                    additionalData.put("scanType", params[5]);
                }
                if (params.length > 6) {
                    additionalData.put("tipsMsg", params[6]);
                }

                boolean isFingerprintDegrade = DrmManager.getInstance(mContext).isDegrade(
                        "fingerprint_degrade", false, mContext);

                if (mMspTradeContext != null
                        && mMspUIClient != null) {
                    MspWindowClient uiClient = (MspWindowClient) mMspUIClient;

                    if (!isFingerprintDegrade
                            && uiClient.getSettingsPresenter() != null) {
                        // The new path receives the activity and the presenter separately, with
                        // the packed data as a string.
                        MspFingerprintCashierManager.getInstance().onScanFingerprint(uiClient.getCurrentPresenter().getActivity(), uiClient.getCurrentPresenter(), additionalData.toString());

                        LogUtil.record(1, "ScanStore:Operation_Open", "checkpoint3:new", "isFingerprintDegrade:false");
                    } else {
                        if (uiClient.getCurrentPresenter() != null) {
                            // The old path passes the presenter as a fourth argument, unlike the
                            // three-argument call in OperationStore.
                            MspHardwarePayUtil.getInstance().execute(uiClient.getCurrentPresenter().getActivity(),
                                    1, additionalData.toString(),
                                    uiClient.getCurrentPresenter());
                        }

                        LogUtil.record(1, "ScanStore:Operation_Open", "checkpoint3:old", "isFingerprintDegrade:" + isFingerprintDegrade);
                    }
                }

            } else if (TextUtils.equals(params[0], "faceId")) {
                LogUtil.record(1, "BraletroEventHandler:Scan", "faceId");
                try {
                    // Decoding happens before any task is queued, so a decoding failure stops here
                    // and no face auth starts.
                    String data = URLDecoder.decode(params[2], "utf-8");
                    final AuthenticatorMessage message = new AuthenticatorMessage(2,
                            2, data);
                    message.setAuthenticatorType(4);
                    final FaceManager faceManager = FaceManager.getInstance(mContext);
                    if (faceManager != null) {
                        // Auth runs on a background task. The activity is read inside the task
                        // from the msp context's base presenter, so it is whichever presenter is
                        // current when the task runs.
                        TaskHelper.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (null != mMspContext && null != mMspContext.getMspBasePresenter()) {
                                        Activity activity = mMspContext.getMspBasePresenter()
                                                .getActivity();
                                        // FaceCallback receives the raw params and the bizId; a
                                        // non-zero startAuth result is only logged.
                                        int result = faceManager.startAuth(activity, message,
                                                new FaceCallback(params, mBizId), "");
                                        if (result != 0) {
                                            LogUtil.record(4, "ScanStore:onMspAction", "result != 0");
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Errors inside the task are logged here and never reach the
                                    // caller, which has already returned.
                                    LogUtil.printExceptionStackTrace(e);
                                }
                            }
                        });
                    }
                } catch (UnsupportedEncodingException e) {
                    // An unsupported charset is printed, and the method still returns an empty
                    // string.
                    e.printStackTrace();
                }
            }

            result = "";
        }

        return result;
    }
}

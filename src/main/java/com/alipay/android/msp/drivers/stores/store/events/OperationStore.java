/*
 * Handles operation events given as a positional string array, where the first entry picks the
 * feature. For fp, the second entry opens fingerprint pay when it is true and closes it otherwise.
 * The request goes to the fingerprint cashier manager, or to the older hardware pay utility when
 * the fingerprint_degrade switch is on or no settings presenter exists. For wear, a watch result
 * built from the remaining entries is reported. Any non-null array returns an empty string; a null
 * array returns null.
 */
package com.alipay.android.msp.drivers.stores.store.events;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.core.clients.MspWindowClient;
import com.alipay.android.msp.drivers.actions.EventAction;
import com.alipay.android.msp.drivers.stores.store.LocalEventStore;
import com.alipay.android.msp.framework.drm.DrmManager;
import com.alipay.android.msp.framework.hardwarepay.neo.fingerprint.MspFingerprintCashierManager;
import com.alipay.android.msp.framework.hardwarepay.old.MspHardwarePayUtil;
import com.alipay.android.msp.framework.hardwarepay.old.base.PayOptEnum;
import com.alipay.android.msp.plugin.model.FingerprintPayRequest;
import com.alipay.android.msp.utils.LogUtil;

import java.net.URLDecoder;

public class OperationStore extends LocalEventStore {
    public OperationStore(int bizId) {
        super(bizId);
    }

    @Override
    @Nullable
    public String onMspAction(EventAction eventAction, EventAction.MspEvent mspEvent) {
        String result = null;
        String[] params = mspEvent.getActionParamsArray();

        // Only nullness is checked here; both branches read params[1] directly and some paths read
        // params[2], so the array must hold those entries.
        if (params != null) {
            if (TextUtils.equals(params[0], "fp")) {
                if (TextUtils.equals(params[1].trim(), "true")) {
                    JSONObject additionalData = new JSONObject();
                    additionalData.put("bizId", mBizId);
                    // Type 603 is sent on this open path and 604 on the close path below; both
                    // carry the store's bizId.
                    additionalData.put("type", 603);

                    boolean isFingerprintDegrade = DrmManager.getInstance(mContext).isDegrade(
                            "fingerprint_degrade", false, mContext);

                    // Without a trade context and a UI client nothing is sent, yet the result is
                    // still an empty string.
                    if (mMspTradeContext != null
                            && mMspUIClient != null) {
                        // The cast requires the UI client to be a MspWindowClient, whose settings
                        // presenter chooses between the new and the old fingerprint paths.
                        MspWindowClient uiClient = (MspWindowClient) mMspUIClient;

                        if (!isFingerprintDegrade
                                && uiClient.getSettingsPresenter() != null) {
                            MspFingerprintCashierManager.getInstance().onOperationFingerprint(
                                    uiClient.getCurrentPresenter(), true, null);

                            LogUtil.record(1, "BraletroEventHandler:Operation_Open", "checkpoint3:new", "isFingerprintDegrade:false");
                        } else {
                            if (uiClient.getCurrentPresenter() != null) {
                                MspHardwarePayUtil.getInstance().execute(uiClient.getCurrentPresenter().getActivity(), 1, additionalData.toString());
                            }

                            LogUtil.record(1, "BraletroEventHandler:Operation_Open", "checkpoint3:old", "isFingerprintDegrade:" + isFingerprintDegrade);
                        }
                    }

                } else {
                    JSONObject additionalData = new JSONObject();
                    additionalData.put("bizId", mBizId);
                    additionalData.put("type", 604);

                    boolean isFingerprintDegrade = DrmManager.getInstance(mContext).isDegrade(
                            "fingerprint_degrade", false, mContext);

                    if (mMspTradeContext != null
                            && mMspUIClient != null) {
                        MspWindowClient uiClient = (MspWindowClient) mMspUIClient;

                        // Closing on the new path needs the data in params[2]. It is URL-decoded
                        // twice: once for the additional data and once to build the request.
                        if (!isFingerprintDegrade
                                && uiClient.getSettingsPresenter() != null) {
                            // 客户端关闭
                            FingerprintPayRequest request = null;
                            try {
                                additionalData.put("data", URLDecoder.decode(params[2], "utf-8"));

                                // A decode or build failure goes to the log below, and the manager
                                // is then called with a null request.
                                request = FingerprintPayRequest.build(URLDecoder.decode(params[2], "utf-8"));
                            } catch (Exception e) {
                                LogUtil.printExceptionStackTrace(e);
                            }

                            MspFingerprintCashierManager.getInstance().onOperationFingerprint(
                                    uiClient.getCurrentPresenter(), false, request);

                            LogUtil.record(1, "BraletroEventHandler:Operation_Close", "checkpoint4:new", "isFingerprintDegrade:false");
                        } else {
                            // The old path sends the close data to the hardware pay utility with
                            // operation 1, as the open path does.
                            if (uiClient.getCurrentPresenter() != null) {
                                MspHardwarePayUtil.getInstance().execute(uiClient.getCurrentPresenter().getActivity(), 1, additionalData.toString());
                            }

                            LogUtil.record(1, "BraletroEventHandler:Operation_Close", "checkpoint4:old", "isFingerprintDegrade:" + isFingerprintDegrade);
                        }
                    }

                }

                result = "";
            } else if (TextUtils.equals(params[0], "wear")) {
                JSONObject wearParams = new JSONObject();
                // Every wear report has type 503. Result is 100 for true, for false (after the
                // decoded close data is sent with type 4) and for a query answered true. Result is
                // 200 for a query answered false and -1 for any other answer. When params[1]
                // matches none of these, the report is still sent, with no result field.
                wearParams.put("type", 503);

                if (TextUtils.equals(params[1].trim(), "true")) {
                    wearParams.put("result", 100);
                } else if (TextUtils.equals(params[1].trim(), "false")) {
                    JSONObject additionalData = new JSONObject();
                    additionalData.put("type", 4);
                    try {
                        additionalData.put("data", URLDecoder.decode(params[2], "utf-8"));
                    } catch (Exception e) {
                        LogUtil.printExceptionStackTrace(e);
                    }

                    MspHardwarePayUtil.getInstance().execute(mContext, 2,
                            additionalData);

                    wearParams.put("result", 100);

                } else if (TextUtils.equals(params[1].trim(), PayOptEnum.query.name())) {
                    if (TextUtils.equals(params[2].trim(), "true")) {
                        wearParams.put("result", 100);
                    } else if (TextUtils.equals(params[2].trim(), "false")) {
                        wearParams.put("result", 200);
                    } else {
                        wearParams.put("result", -1);
                    }
                }

                // 进行手表状态查询上报
                MspHardwarePayUtil.getInstance().execute(mContext, 2,
                        wearParams);
            }

            // Reached for any non-null array, including one whose first entry is neither fp nor
            // wear.
            result = "";
        }

        return result;
    }
}

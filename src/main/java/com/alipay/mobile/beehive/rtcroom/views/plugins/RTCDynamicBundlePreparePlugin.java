/*
 * Handles two H5 bridge actions for the RTC room. prepareRTCResource checks whether the RTC bundle
 * is on the device. If it is not, the plugin asks the dynamic release API to download it and sends
 * the outcome as a JSON bridge result. replyRoomInvitation needs that bundle to be present
 * already, so prepareRTCResource must succeed first. It then checks uid, params and replyType,
 * takes the tiny app id from the page params, and passes the reply to RTCUtils. The listener's
 * result code is turned into a bridge success or a bridge error.
 */
package com.alipay.mobile.beehive.rtcroom.views.plugins;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.mobile.beehive.rtcroom.RTCUtils;
import com.alipay.mobile.beehive.rtcroom.h5.H5RtcRoomEmbedView;
import com.alipay.mobile.beehive.rtcroom.utils.BundleUtils;
import com.alipay.mobile.beehive.rtcroom.utils.JSONUtils;
import com.alipay.mobile.beehive.rtcroom.utils.LogUtils;
import com.alipay.mobile.beehive.rtcroom.utils.ReplyInviteListener;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;

public class RTCDynamicBundlePreparePlugin extends H5SimplePlugin {

    private static final String TAG = "RTCDynamicBundlePreparePlugin";
    private static final String ACTION_PREPARE_DYNAMIC_BUNDLE = "prepareRTCResource";
    private final static String ACTION_REPLY_ROOM_INVITION = "replyRoomInvitation";
    /**
     * replyType may only be 1 (answer) or 2 (reject); handleEvent rejects any other value, such as
     * 0 or 3, as INVALID_PARAM.
     */
    private static final int REPLY_TYPE_ANSWER = 1; // 0x1
    private static final int REPLY_TYPE_REJECT = 2;

    /**
     * The container sends only these two action names to handleEvent.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ACTION_PREPARE_DYNAMIC_BUNDLE);
        filter.addAction(ACTION_REPLY_ROOM_INVITION);
    }

    /**
     * Returns true in every case, including a null event or an action that matches neither branch.
     * Matching uses equalsIgnoreCase, so "PrepareRTCResource" also takes the first branch.
     */
    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext context) {

        if (event != null && ACTION_PREPARE_DYNAMIC_BUNDLE.equalsIgnoreCase(event.getAction())) {
            LogUtils.d(TAG, "prepareRTCResource###");
            final String bundleName = H5RtcRoomEmbedView.getARTVCBundleName();
            boolean exist = BundleUtils.isRTCBundleExist(event.getActivity(), bundleName);
            // Both asynchronous callbacks fill this one result object. "download" is set only when
            // a download was attempted, so a caller can tell an existing bundle apart from one
            // fetched just now.
            final JSONObject ret = new JSONObject();
            if (exist) {
                LogUtils.d(TAG, "Bundle exist ,return true.");
                ret.put("success", true);
                context.sendBridgeResult(ret);
            } else {
                LogUtils.d(TAG, "Download rtc bundle start.");
                final long startAt = System.currentTimeMillis();
                // The method returns before the download finishes, and the bridge result is sent
                // later from onFailed or onFinish.
                DynamicReleaseApi.getInstance(event.getActivity()).requireBundle(bundleName, new DynamicReleaseCallback() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        super.onFailed(errorCode, errorMessage);
                        LogUtils.d(TAG, "Download rtc bundle onFailed. code = " + errorCode + ",msg = " + errorMessage);
                        ret.put("success", false);
                        ret.put("error", errorCode);
                        ret.put("download", true);
                        ret.put("errorMessage", errorMessage);
                        context.sendBridgeResult(ret);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The time cost is measured from startAt, which is taken just before
                        // requireBundle.
                        LogUtils.d(TAG, "Download rtc bundle onFinish, return true. Time cost = " + (System.currentTimeMillis() - startAt));
                        ret.put("success", true);
                        ret.put("download", true);
                        context.sendBridgeResult(ret);
                    }
                });
            }
            return true;
        } else if (event != null && ACTION_REPLY_ROOM_INVITION.equalsIgnoreCase(event.getAction())) {
            String bundleName = H5RtcRoomEmbedView.getARTVCBundleName();
            boolean exist = BundleUtils.isRTCBundleExist(event.getActivity(), bundleName);
            if (!exist) {
                // Fails with error -10000 in the same success/error JSON shape as the prepare
                // failures, not through sendError.
                checkFail(-10000, "Bundle not exists, please call prepareRTCResource first!", context);
                return true;
            }

            JSONObject jsonObject = event.getParam();
            LogUtils.d(TAG, "replyRoomInvitation, jsonObject=" + jsonObject);
            if (jsonObject == null) {
                LogUtils.d(TAG, "replyRoomInvitation, jsonObject invalid!!");
                context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
                return true;
            }
            // Stays empty when the page or its params are missing; the reply is still sent with
            // the empty id.
            String tinyAppId = "";
            String uid = JSONUtils.getString(jsonObject, "uid");
            JSONObject params = jsonObject.getJSONObject("params");
            // If replyType is absent it defaults to reject (2), so a request with only uid and
            // params counts as a rejection.
            int replyType = JSONUtils.getInt(jsonObject, "replyType", REPLY_TYPE_REJECT);
            LogUtils.d(TAG, "replyRoomInvitation, after parse, uid=" + uid + ", replyType=" + replyType + ", params=" + params);
            // An empty uid, a missing "params" object, or a replyType outside 1 and 2 each fail
            // with INVALID_PARAM before any RPC work.
            if (TextUtils.isEmpty(uid) || params == null || (replyType != REPLY_TYPE_ANSWER && replyType != REPLY_TYPE_REJECT)) {
                LogUtils.d(TAG, "replyRoomInvitation, params invalid!!");
                context.sendError(H5Event.Error.INVALID_PARAM.ordinal(), H5Event.Error.INVALID_PARAM.name());
                return true;
            }

            H5Page page = event.getH5page();
            if (page != null && page.getParams() != null)
                tinyAppId = H5Utils.getString(page.getParams(), "appId");
            else {
                LogUtils.d(TAG, "replyRoomInvitation, page invalid!!");
            }

            // Uses the application context rather than the event's activity.
            RTCUtils.replyRoomInvitation(
                    LauncherApplicationAgent.getInstance().getApplicationContext(),
                    uid, params, replyType, tinyAppId, new ReplyInviteListener() {
                        @Override
                        public void onReplyInviteResponse(String taskId, int code, String message) {
                            LogUtils.w(TAG, "onReplyInviteResponse, taskId=" + taskId + ", code=" + code + ", message=" + message);
                            // Code 0 counts as success; any other code is sent to the page as the
                            // error code together with its message.
                            if (code == 0) {
                                context.sendSuccess();
                            } else {
                                context.sendError(code, message);
                            }
                        }
                    }
            );
        }
        return true;
    }

    /**
     * Builds the same success=false / error / errorMessage JSON that the prepare failure uses, but
     * without the download flag.
     */
    private void checkFail(int code, String msg, H5BridgeContext context){
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("error", code);
        result.put("errorMessage", msg);
        context.sendBridgeResult(result);
    }
}

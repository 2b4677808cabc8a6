/*
 * Turns the result of a reply-to-invite request into a bridge response. Error code 0 sends
 * success, and any other code sends that code and its message as an error.
 */
package com.alipay.mobile.beehive.rtcroom.views.plugins;

import com.alipay.mobile.beehive.rtcroom.utils.LogUtils;
import com.alipay.mobile.beehive.rtcroom.utils.ReplyInviteListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;

class RTCReplyInviteResultListener implements ReplyInviteListener {

    final RTCDynamicBundlePreparePlugin plugin;

    final H5BridgeContext bridgeContext;

    RTCReplyInviteResultListener(RTCDynamicBundlePreparePlugin rtcDynamicBundlePreparePlugin, final H5BridgeContext bridgeContext) {
        this.plugin = rtcDynamicBundlePreparePlugin;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onReplyInviteResponse(String requestId, int errorCode, String errorMessage) {
        LogUtils.w("RTCDynamicBundlePreparePlugin", "onReplyInviteResponse, taskId=" + requestId + ", code=" + errorCode + ", message=" + errorMessage);
        // requestId is only logged, never compared, so the response goes to whichever bridge
        // context this listener was built with.
        if (errorCode == 0) {
            bridgeContext.sendSuccess();
        } else {
            bridgeContext.sendError(errorCode, errorMessage);
        }
    }
}

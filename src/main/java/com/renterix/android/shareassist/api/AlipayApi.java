package com.renterix.android.shareassist.api;

import android.content.Context;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.IAPApi;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

/**
 * Wallet app shares: like the other channels, a missing app is reported as code 40501 and an app
 * too old for the share (below version 0x65 for friends, below 84 for the timeline, as the share
 * menu checks) as 40502. The reply comes back through apshare.ShareEntryActivity.
 */
public class AlipayApi {
    private IAPApi api;

    public void share(Context context, ShareContent shareContent, ShareChannel channel, boolean isTimeline) {
        api = APAPIFactory.createZFBApi(context, ShareAuthInfo.getAlipayAppId(), false);
        if (!api.isZFBAppInstalled()) {
            CallBackUtils.onException(channel, 40501);
            return;
        }
        if (api.getZFBVersionCode() < (isTimeline ? 84 : 0x65)) {
            CallBackUtils.onException(channel, 40502);
            return;
        }
        // Sending needs the SDK's message and request types (media message, send request),
        // which the wallet share stand-in in stubs/ does not have yet; the stand-in reports the
        // app as not installed, so this point is not reached.
    }
}

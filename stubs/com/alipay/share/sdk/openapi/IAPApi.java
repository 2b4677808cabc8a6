// Stand-in for the Alipay share SDK (no package registry serves it): Alipay is reported as not installed; nothing is sent.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    boolean isZFBAppInstalled();

    int getZFBVersionCode();

    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}

// Stand-in for the wallet app's share SDK (no package registry serves it): the wallet app is reported as not installed; nothing is sent.
package com.alipay.share.sdk.openapi;

import android.content.Intent;

public interface IAPApi {
    boolean isZFBAppInstalled();

    int getZFBVersionCode();

    boolean handleIntent(Intent intent, IAPAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}

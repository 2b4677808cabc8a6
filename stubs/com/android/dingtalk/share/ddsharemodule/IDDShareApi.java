// Stand-in for the DingTalk share SDK (no package registry serves it): DingTalk is reported as not installed; nothing is sent.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Intent;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;

public interface IDDShareApi {
    boolean isDDAppInstalled();

    boolean isDDSupportAPI();

    boolean handleIntent(Intent intent, IDDAPIEventHandler handler);

    boolean sendReq(BaseReq req);
}

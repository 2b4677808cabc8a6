// Stand-in for the mini-app container (resources): the app-info updater. No app info is fetched
// here: every update fails.
package com.alipay.mobile.nebulax.resource.biz.appinfo;

import com.alibaba.ariver.resource.api.appinfo.UpdateAppCallback;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppException;
import com.alibaba.ariver.resource.api.appinfo.UpdateAppParam;

public class AppUpdater {
    public void updateApp(UpdateAppParam param, UpdateAppCallback callback) {
        if (callback != null) {
            callback.onError(new UpdateAppException("no app info service in this build"));
        }
    }
}

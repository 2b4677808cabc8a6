/*
 * Checks an app's launch parameters once its config model is initialised, at a fixed medium trust
 * level for the app's id and type, and then logs them under the "appconfig" tag.
 */
package com.alipay.mobile.nebulax.resource.extensions;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.model.AppConfigModel;
import com.alibaba.ariver.resource.api.extension.AppConfigModelInitPoint;
import com.alipay.mobile.nebulax.resource.api.permission.StartParamsControlUtils;

public class AppConfigModelInitExtension implements AppConfigModelInitPoint {
    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onAppConfigModelInit(App app, AppConfigModel appModel) {
        // Both arguments must be non-null; otherwise neither the check nor the logging runs.
        if (app != null && appModel != null) {
            StartParamsControlUtils.checkStartParamsBundle(appModel.getAppLaunchParams(), app.getAppId(), null,
                    StartParamsControlUtils.PermissionTrustLevel.trust_medium, app.getAppType());
            StartParamsControlUtils.loggerParams("appconfig", appModel.getAppLaunchParams());
        }
    }
}

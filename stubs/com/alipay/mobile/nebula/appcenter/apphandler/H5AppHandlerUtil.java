// Stand-in for the web/mini-app container (app center): whether an app may open in Nebula-X (the
// engine is not in this build: never).
package com.alipay.mobile.nebula.appcenter.apphandler;

import android.os.Bundle;

public final class H5AppHandlerUtil {
    private H5AppHandlerUtil() {
    }

    public static boolean openNebulaXByAppId(String appId, Bundle bundle) {
        return false;
    }
}

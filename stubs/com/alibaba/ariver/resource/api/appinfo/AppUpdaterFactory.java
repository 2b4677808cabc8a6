// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// app info is fetched from the network only, which never happens here, so there is no updater.
package com.alibaba.ariver.resource.api.appinfo;

import android.os.Bundle;

public final class AppUpdaterFactory {
    private AppUpdaterFactory() {
    }

    public static IAppUpdater createUpdater(String appId, Bundle bundle) {
        return null;
    }
}

// Stand-in for the mini-app container's resource layer (app-info store): the container is not in this build;
// no app info is ever stored here, so it is empty.
package com.alipay.mobile.nebulax.resource.storage.dbdao;

import com.alibaba.ariver.resource.api.models.AppInfoQuery;
import com.alibaba.ariver.resource.api.models.AppInfoScene;
import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppInfoStorage {
    private static final AppInfoStorage INSTANCE = new AppInfoStorage();

    private AppInfoStorage() {
    }

    public static AppInfoStorage getInstance() {
        return INSTANCE;
    }

    /** No app info is stored, so there is nothing to keep from clean-up. */
    public void protectApp(String appId) {
    }

    public void unProtectApp(String appId) {
    }

    public void clearCache() {
    }

    public Map<String, AppModel> getAllHighestAppInfo() {
        return new HashMap<>();
    }

    public List<String> getSortedAppVersions(String appId, AppInfoScene scene) {
        return null;
    }

    public AppModel getAppInfo(AppInfoQuery query) {
        return null;
    }
}

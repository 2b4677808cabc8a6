// Stand-in for the mini-app container's resource layer (install-status store): the container is not in this build;
// no package is ever installed here.
package com.alipay.mobile.nebulax.resource.storage.dbdao;

public final class AppStatusStorage {
    private static final AppStatusStorage INSTANCE = new AppStatusStorage();

    private AppStatusStorage() {
    }

    public static AppStatusStorage getInstance() {
        return INSTANCE;
    }

    public void createOrUpdateAppInstalled(String appId, String version, String installPath, int solo) {
    }

    public String getInstalledPath(String appId) {
        return null;
    }
}

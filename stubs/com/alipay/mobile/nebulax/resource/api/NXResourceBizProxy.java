// Stand-in for the mini-app container's resource layer (biz proxy): the container is not in this build;
// the host's answers about its apps.
package com.alipay.mobile.nebulax.resource.api;

public interface NXResourceBizProxy {
    boolean isNebulaApp(String appId);

    String getWalletConfigVersion(String appId);

    void goToUrl(String url);
}

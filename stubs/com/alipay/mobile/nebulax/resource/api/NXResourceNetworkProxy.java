// Stand-in for the mini-app container (resources): its app/plugin info requests (none is
// registered here; nothing is requested).
package com.alipay.mobile.nebulax.resource.api;

import com.alibaba.ariver.resource.api.models.AppInfoScene;

import java.util.Map;

public interface NXResourceNetworkProxy {
    String requestPluginInfo(String hostAppId, String pluginId, String requiredVersion, AppInfoScene scene, Map<String, String> requestParams);
}

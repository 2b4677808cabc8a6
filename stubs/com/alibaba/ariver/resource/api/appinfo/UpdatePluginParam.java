// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the request of a plugin-info update.
package com.alibaba.ariver.resource.api.appinfo;

import com.alibaba.ariver.app.api.App;

import java.util.Map;

public class UpdatePluginParam {
    private String hostAppId;
    private String pluginId;
    private String requiredVersion;
    private App app;
    private Map<String, String> requestParams;

    public String getHostAppId() { return hostAppId; }
    public String getPluginId() { return pluginId; }
    public String getRequiredVersion() { return requiredVersion; }
    public App getApp() { return app; }
    public Map<String, String> getRequestParams() { return requestParams; }
}

// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a plain holder of a plugin's info.
package com.alibaba.ariver.resource.api.models;

import com.alibaba.fastjson.JSONObject;

public class PluginModel {
    private String appId;
    private String version;
    private String packageUrl;
    private String newPackageUrl;
    private JSONObject extendInfo;

    /** No plugin scene is recorded here. */
    public String getPluginScene() {
        return null;
    }

    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getNewPackageUrl() {
        return newPackageUrl;
    }

    public JSONObject getExtendInfo() {
        return extendInfo;
    }
}

// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// a plain holder of an app's container settings.
package com.alibaba.ariver.resource.api.models;

import com.alibaba.fastjson.JSONObject;

public class ContainerModel {
    private JSONObject launchParams;
    private int downloadType;

    public void setLaunchParams(JSONObject launchParams) {
        this.launchParams = launchParams;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }
}

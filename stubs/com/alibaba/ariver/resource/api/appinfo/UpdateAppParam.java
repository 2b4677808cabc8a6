// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the request of an app-info update.
package com.alibaba.ariver.resource.api.appinfo;

import java.util.Map;

public class UpdateAppParam {
    private final String appId;
    private final String version;
    private Map<String, String> requestApps;
    private boolean force;

    public UpdateAppParam(String appId, String version) {
        this.appId = appId;
        this.version = version;
    }

    public void setRequestApps(Map<String, String> requestApps) {
        this.requestApps = requestApps;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isForce() {
        return force;
    }

    public Map<String, String> getRequestApps() {
        return requestApps;
    }

    private android.os.Bundle extras;
    private com.alibaba.ariver.resource.api.prepare.UpdateMode updateMode;

    public void setExtras(android.os.Bundle extras) {
        this.extras = extras;
    }

    public void setUpdateMode(com.alibaba.ariver.resource.api.prepare.UpdateMode updateMode) {
        this.updateMode = updateMode;
    }
}

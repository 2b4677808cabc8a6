// Stand-in for the web/mini-app container (app center): the container is not in this build;
// a plain holder of one preset app.
package com.alipay.mobile.nebula.appcenter;

public class H5PresetInfo {
    public String appId;
    public String version;
    public boolean urgentPreset;
}

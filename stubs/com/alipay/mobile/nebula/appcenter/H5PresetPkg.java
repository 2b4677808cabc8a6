// Stand-in for the web/mini-app container (app center): the container is not in this build;
// the host's list of preset apps.
package com.alipay.mobile.nebula.appcenter;

import java.util.HashMap;
import java.util.Map;

public class H5PresetPkg {
    private final Map<String, H5PresetInfo> preSetInfo = new HashMap<>();
    private String presetPath;

    public Map<String, H5PresetInfo> getPreSetInfo() {
        return preSetInfo;
    }

    public String getPresetPath() {
        return presetPath;
    }
}

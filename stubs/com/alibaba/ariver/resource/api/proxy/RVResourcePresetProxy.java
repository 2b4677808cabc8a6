// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the host's preset apps.
package com.alibaba.ariver.resource.api.proxy;

import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.Map;

public interface RVResourcePresetProxy {
    Map<String, AppModel> getPresetAppInfos();
}

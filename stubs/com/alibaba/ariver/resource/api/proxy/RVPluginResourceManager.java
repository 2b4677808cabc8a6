// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the store of plugin infos (none is registered here).
package com.alibaba.ariver.resource.api.proxy;

import com.alibaba.ariver.resource.api.models.PluginModel;

import java.util.List;

public interface RVPluginResourceManager {
    void savePluginModelList(List<PluginModel> pluginModels);
}

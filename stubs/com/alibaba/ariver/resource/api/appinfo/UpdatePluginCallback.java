// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// told the result of a plugin-info update.
package com.alibaba.ariver.resource.api.appinfo;

import com.alibaba.ariver.resource.api.models.PluginModel;

public interface UpdatePluginCallback {
    void onSuccess(PluginModel pluginModel);

    void onError(UpdateAppException e);
}

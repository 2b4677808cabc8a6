// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the answer of an app-info update.
package com.alibaba.ariver.resource.api.appinfo;

import com.alibaba.ariver.resource.api.models.AppModel;

import java.util.List;

public interface UpdateAppCallback {
    void onSuccess(List<AppModel> list);

    void onError(UpdateAppException e);
}

// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// told the steps of an app's preparation.
package com.alibaba.ariver.resource.api.prepare;

import android.os.Bundle;

import com.alibaba.ariver.app.api.EntryInfo;
import com.alibaba.ariver.resource.api.models.AppModel;

public interface PrepareCallback {
    void showLoading(boolean show, EntryInfo entryInfo);

    void updateLoading(EntryInfo entryInfo);

    void prepareAbort();

    void prepareFail(PrepareData prepareData, PrepareException error);

    void prepareFinish(PrepareData prepareData, AppModel appModel, Bundle startParams, Bundle sceneParams);

    void startApp(PrepareCallbackParam callbackParam);
}

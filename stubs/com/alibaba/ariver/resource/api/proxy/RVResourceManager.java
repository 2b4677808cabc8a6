// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// the manager of app packages.
package com.alibaba.ariver.resource.api.proxy;

import android.os.Bundle;

import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.models.AppModel;

public interface RVResourceManager {
    boolean isAvailable(AppModel appModel);

    /** The installed version of an app; none is installed here. */
    default String getInstalledAppVersion(String appId) {
        return null;
    }

    boolean isDownloaded(AppModel appModel);

    void installApp(AppModel appModel, Object callback);

    void downloadApp(AppModel appModel, boolean foreground, PackageDownloadCallback callback);

    void downloadApp(AppModel appModel, boolean foreground, PackageDownloadCallback callback, Bundle bundle);
}

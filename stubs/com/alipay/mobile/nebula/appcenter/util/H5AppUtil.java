// Stand-in for the web/mini-app container (app center): the container is not in this build;
// packages are never downloaded here.
package com.alipay.mobile.nebula.appcenter.util;

import com.alibaba.ariver.resource.api.models.AppModel;

public final class H5AppUtil {
    private H5AppUtil() {
    }

    public static boolean downloadH5App(AppModel appModel, String scene) {
        return false;
    }

    /** No container app ids here. */
    public static boolean isH5ContainerAppId(String appId) {
        return false;
    }

    public static boolean enable4gDownload(String appId, int downloadType, String from) {
        return false;
    }
}

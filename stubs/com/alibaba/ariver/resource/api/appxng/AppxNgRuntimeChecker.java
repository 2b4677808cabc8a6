// Stand-in for the mini-app container (resource layer): the container engine is not in this build;
// no app here asks for a solo package.
package com.alibaba.ariver.resource.api.appxng;

import com.alibaba.ariver.resource.api.models.AppModel;

public final class AppxNgRuntimeChecker {
    private AppxNgRuntimeChecker() {
    }

    public static boolean requireAppxNgSoloPackage(AppModel appModel) {
        return false;
    }
}

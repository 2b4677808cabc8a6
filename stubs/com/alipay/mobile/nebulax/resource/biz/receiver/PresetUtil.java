// Stand-in for the mini-app container's resource layer (preset apps): the container is not in this build;
// the host presets no app.
package com.alipay.mobile.nebulax.resource.biz.receiver;

public final class PresetUtil {
    private PresetUtil() {
    }

    /** No preset data here. */
    public static void handlePresetData() {
    }

    public static String getPresetVersion(String appId) {
        return null;
    }
}

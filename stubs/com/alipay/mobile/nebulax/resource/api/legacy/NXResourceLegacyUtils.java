// Stand-in for the mini-app container (resources): the legacy app provider is not replaced here.
package com.alipay.mobile.nebulax.resource.api.legacy;

public final class NXResourceLegacyUtils {
    private NXResourceLegacyUtils() {
    }

    public static void replaceH5AppProvider() {
    }
}

// Stand-in for a build-configuration reader of an outside SDK (no package registry serves it): no extra build values exist; each lookup answers its default.
package com.alibaba.appnewmanufacture.sdk;

public class BuildConfigVisitor {
    public static Object getBuildConfig(String key, String defaultValue) {
        return defaultValue;
    }
}

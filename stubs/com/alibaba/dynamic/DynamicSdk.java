// Stand-in for a dynamic-release SDK (no package registry serves it): it does not work here, so no URL is redirected to a local file.
package com.alibaba.dynamic;

public class DynamicSdk {
    private static final DynamicSdk INSTANCE = new DynamicSdk();

    public static DynamicSdk getInstance() {
        return INSTANCE;
    }

    public boolean isSdkWork() {
        return false;
    }

    /** No local copy exists: null. */
    public String redirectUrl(String url) {
        return null;
    }

    public void redirectUrlFailed(String url) {
    }
}

// Stand-in for the mini-app container (Nebula-X integration): its start-URL check. No URL list is
// configured here, so every start URL passes.
package com.alipay.mobile.nebulax.integration.base.security;

public final class StartUrlChecker {
    private StartUrlChecker() {
    }

    public static boolean isStartUrlAllowed(String appId, String url) {
        return true;
    }
}

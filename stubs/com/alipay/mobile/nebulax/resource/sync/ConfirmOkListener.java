// Stand-in for the mini-app container's resource layer (sync of apps): the container is not in this build;
// apps whose sync waited for a sign-in; no sync service runs here.
package com.alipay.mobile.nebulax.resource.sync;

import java.util.HashSet;
import java.util.Set;

public final class ConfirmOkListener {
    public static final Set<String> pendingLogins = new HashSet<>();

    private ConfirmOkListener() {
    }

    public static void syncLogin(String appId) {
    }
}

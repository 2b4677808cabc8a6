// Stand-in for the client framework (micro-app host): how a mini-app was started, read from its
// start params (the same flags the tree's com.alipay.mobile.common.fgbg.NebulaUtil reads).
package com.alipay.mobile.framework.app.monitor;

import android.os.Bundle;

public final class NebulaUtil {
    private NebulaUtil() {
    }

    public static boolean isStartFromExternal(Bundle params) {
        return params != null && params.getBoolean("isOriginStartFromExternal");
    }

    public static boolean containFlashStartFlag(Bundle params) {
        return params != null && "YES".equalsIgnoreCase(params.getString("flashTinyApp"));
    }
}

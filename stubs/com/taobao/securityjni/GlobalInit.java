// Stand-in for the older security SDK (no package registry serves it): no secure store, device body or cipher is present; lookups and encryption give null.
package com.taobao.securityjni;

import android.content.ContextWrapper;

public class GlobalInit {
    private static ContextWrapper globalContext;

    /** Keeps the context; no native library is loaded. */
    public static boolean GlobalSecurityInitAsyncSo(ContextWrapper context) {
        globalContext = context;
        return false;
    }

    public static boolean GlobalSecurityInitAsyncSo(ContextWrapper context, String soPath) {
        return GlobalSecurityInitAsyncSo(context);
    }

    public static ContextWrapper getGlobalContext() {
        return globalContext;
    }
}

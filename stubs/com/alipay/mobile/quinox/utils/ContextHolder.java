// Stand-in for the Alipay framework launcher's (quinox) holder of the application context.
// The launcher that sets it is not here: getContext() answers null until setContext is called.
package com.alipay.mobile.quinox.utils;

import android.content.Context;

public class ContextHolder {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}

package com.alipay.mobile.artvc.utilities;

import android.content.Context;

import com.alipay.mobile.artvc.log.Log;

/**
 * Holds the context set by the framework, to get context.
 * setContext() should be called before getContext() is used.
 */
public class ContextUtility {
    private static final String TAG = "ContextUtility";
    private static Context context = null;

    /**
     * Returns null until setContext has been called. The static field keeps whatever context was
     * last set for the life of the process.
     */
    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Log.I(TAG, "setContext, context = " + context);
        ContextUtility.context = context;
    }
}

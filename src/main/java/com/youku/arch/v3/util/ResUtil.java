package com.youku.arch.v3.util;

import android.content.Context;

public class ResUtil {

    /**
     * The id of the named resource of the type in the app's package, or 0.
     */
    public static int getIdentifier(Context context, String name, String type) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}

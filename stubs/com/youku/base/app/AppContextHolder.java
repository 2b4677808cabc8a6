// Stand-in for the video SDK's application-context holder (com.youku.base.app).
package com.youku.base.app;

import android.content.Context;

public final class AppContextHolder {
    private static volatile Context context;

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}

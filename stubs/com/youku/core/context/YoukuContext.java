// Stand-in for the video SDK's context holder (com.youku.core.context): the application context that AppContextHolder was given.
package com.youku.core.context;

import android.content.Context;

import com.youku.base.app.AppContextHolder;

public final class YoukuContext {
    public static Context getApplicationContext() {
        return AppContextHolder.getContext();
    }
}

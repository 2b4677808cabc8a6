package com.taobao.avplayer.util;

import android.app.Application;
import android.content.Context;

/** Facts about the app that the video player SDK asks for. */
public class DWSystemUtils {
    /** The app, set by whoever sets up the video SDK. */
    public static Application application;
    public static Context appContext;

    /** Whether debug output of the player is wanted: not in this build. */
    public static boolean isDebug() {
        return false;
    }
}

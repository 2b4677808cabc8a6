// Stand-in for the Weex UI engine (com.taobao.weex): the engine's environment; the debug flag is the
// one of the Application given to the engine (none is given here, so it is off).
package com.taobao.weex;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class WXEnvironment {

    public static Application sApplication;

    /** Whether pages are laid out for a portrait screen only. */
    public static boolean SETTING_FORCE_VERTICAL_SCREEN;

    public static boolean isApkDebugable() {
        return sApplication != null
            && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Whether the engine can run on this device; no engine is here, so never. */
    public static boolean isSupport() {
        return false;
    }
}

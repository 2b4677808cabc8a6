// Stand-in for the GaiaX template engine (not part of this build): its log switch, off here, and
// its debug log, which goes to android.util.Log.
package com.youku.gaiax.common.utils;

public class Log {
    /** True when the engine's debug log is on: never, as there is no engine here. */
    public static boolean isLog() {
        return false;
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}

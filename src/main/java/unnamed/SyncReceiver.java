/*
 * Holder for a context and a broadcast receiver reference, plus a process-wide enabled flag.
 * setEnabled changes the static flag shared by all instances and returns the value it was given.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

public class SyncReceiver {

    private static final String tag = "sync_demo_" + SyncReceiver.class.getSimpleName();

    private volatile Context context;

    private volatile BroadcastReceiver receiver = null;
    private static volatile boolean enabled = true;

    public static Context getContext(SyncReceiver syncReceiver) {
        return syncReceiver.context;
    }

    public static String getTag() {
        return tag;
    }

    public static boolean setEnabled(boolean enabled) {
        SyncReceiver.enabled = enabled;
        return enabled;
    }

}

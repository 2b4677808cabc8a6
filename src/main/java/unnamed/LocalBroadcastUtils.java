/*
 * Registers a receiver for one action with a LocalBroadcastManager. It then gets only broadcasts
 * sent through that manager inside the app's process.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcastUtils {

    public static void registerAction(String action, LocalBroadcastManager localBroadcastManager, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter(action);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
    }
}

/*
 * Registers, unregisters and fires receivers for the in-process "ACTION_REFRESH_FILM_LIST"
 * broadcast, using the LocalBroadcastManager of the application from AppEntry.INSTANCE. A receiver
 * gets the broadcast only if it is registered before sendRefreshBroadcast runs, and it is removed
 * by passing the same instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LocalBroadcastHelper {
   private static transient ISurgeon $surgeonFlag;

   public static void registerRefreshReceiver(BroadcastReceiver receiver) {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{receiver});
      } else {
         // Registration goes through LocalBroadcastUtils, while unregistering calls the manager
         // directly; both use the manager for the same application.
         LocalBroadcastUtils.registerAction("ACTION_REFRESH_FILM_LIST", LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication()), receiver);
      }
   }

   public static void unregisterRefreshReceiver(BroadcastReceiver receiver) {
      if (InstrumentAPI.support($surgeonFlag, "2")) {
         $surgeonFlag.surgeon$dispatch("2", new Object[]{receiver});
      } else {
         LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication()).unregisterReceiver(receiver);
      }
   }

   public static void sendRefreshBroadcast() {
      if (InstrumentAPI.support($surgeonFlag, "3")) {
         $surgeonFlag.surgeon$dispatch("3", new Object[0]);
      } else {
         // This action string must exactly match the one registered above, or no registered
         // receiver is invoked.
         LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication()).sendBroadcast(new Intent("ACTION_REFRESH_FILM_LIST"));
      }
   }
}

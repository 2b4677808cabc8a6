/*
 * Checks for and talks to an external media package. isVideoKitSupported tests its installed
 * version, and getInstance gives one lazily created manager. notifyResult forwards a result code
 * to the registered listener, and bindService binds to a named service class in that package.
 * Separate static locks guard the instance, the listener read and binding, so these do not contend
 * with one another.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class FeatureKitManager {
   private static final Object instanceLock = new Object();
   private static final Object listenerLock = new Object();
   private static final Object connectionLock = new Object();
   private static FeatureKitManager instance;
   private com.hihonor.mcs.media.video.b listener = null;

   private FeatureKitManager() {
   }

   public static boolean isVideoKitSupported(Context context) {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager == null) {
         Log.e("VideoKit.FeatureKitManager", "packageManager is null");
         return false;
      } else {
         try {
            PackageInfo packageInfo = packageManager.getPackageInfo("com.hihonor.android.magicx.media.audioengine", 0);
            // Returns true only when the package is installed and its versionCode is at least
            // 1000000301. An older version is logged and falls through to false.
            if (packageInfo.versionCode >= 1000000301L) {
               return true;
            }

            Log.e("VideoKit.FeatureKitManager", "found package: com.hihonor.android.magicx.media.audioengine");
         } catch (PackageManager.NameNotFoundException e) {
            Log.e("VideoKit.FeatureKitManager", "isVideoKitSupport ,NameNotFoundException");
         }

         return false;
      }
   }

   public static FeatureKitManager getInstance() {
      synchronized(instanceLock) {
         if (instance == null) {
            instance = new FeatureKitManager();
         }

         return instance;
      }
   }

   public void setListener(com.hihonor.mcs.media.video.b listener) {
      this.listener = listener;
   }

   public void notifyResult(int result) {
      synchronized(listenerLock) {
         com.hihonor.mcs.media.video.b current = this.listener;
         // With no listener set, the result is dropped.
         if (current != null) {
            current.onResult(result);
         }

      }
   }

   public void bindService(Context context, ServiceConnection connection, String className) {
      synchronized(connectionLock) {
         if (context != null) {
            Intent intent = new Intent();
            intent.setClassName("com.hihonor.android.magicx.media.audioengine", className);

            try {
               // Flag 1 is Context.BIND_AUTO_CREATE, and the boolean result is ignored. A
               // SecurityException is logged rather than thrown. A null context makes the whole
               // call do nothing.
               context.bindService(intent, connection, 1);
            } catch (SecurityException e) {
               Log.e("VideoKit.FeatureKitManager", "bindService, SecurityException, " + e.getMessage());
            }
         }

      }
   }
}

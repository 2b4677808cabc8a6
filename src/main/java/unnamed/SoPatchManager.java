/*
 * Patches the named library through one shared SoPatcher, only when the NEED_SO_PATCH flag is on
 * and the name is non-empty.
 */
package unnamed;

import android.text.TextUtils;

public class SoPatchManager {
   private static final SoPatcher patcher = new SoPatcher();

   public static void loadPatch(String name) {
      if (BooleanConfigCache.getBoolean("NEED_SO_PATCH", false)) {
         if (!TextUtils.isEmpty(name)) {
            patcher.patch(name);
         }

      }
   }
}

/*
 * Creates a fresh HashMap wrapped by Collections.synchronizedMap on each call.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SyncMapFactory {
   public static Map createSyncMap() {
      return Collections.synchronizedMap(new HashMap());
   }
}

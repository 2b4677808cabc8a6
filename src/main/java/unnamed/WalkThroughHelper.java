package unnamed;

import android.content.Context;

public class WalkThroughHelper {

  public static boolean walkThroughEnabled = true;

  /**
   * The key includes the product version, so each new version starts unmarked. The read defaults
   * to false.
   */
  public static boolean hasOpenedWalkThrough(Context context) {
    CacheStore cache = CacheStore.getInstance(context);
    return cache.getBoolean("has_opened_walk_through" + MovieSdk.getInstance()
        .getProductVersion2(), false);
  }

  public static void markWalkThroughOpened(Context context) {
    CacheStore cache = CacheStore.getInstance(context);
    cache.putBoolean3("has_opened_walk_through" + MovieSdk
        .getInstance().getProductVersion2(), true);
  }
}

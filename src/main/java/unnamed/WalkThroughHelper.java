/*
 * Tracks walkthrough state: a static toHome flag read from an Intent, and a per-version opened
 * flag in CacheStore.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class WalkThroughHelper {

  public static boolean walkThroughEnabled = true;

  /** Whether the walkthrough page was opened on the way to the home page (its "toHome" extra). */
  public static boolean toHome;

  public static void readToHomeExtra(Intent intent) {
    toHome = intent != null && intent.getBooleanExtra("toHome", false);
  }

  public static boolean hasOpenedWalkThrough(Context context) {
    CacheStore cache = CacheStore.getInstance(context);
    // The key ends with the product version, so each version keeps its own flag, and a new version
    // reads false until it is marked.
    return cache.getBoolean("has_opened_walk_through" + MovieSdk.getInstance()
        .getProductVersion2(), false);
  }

  public static void markWalkThroughOpened(Context context) {
    CacheStore cache = CacheStore.getInstance(context);
    cache.putBoolean3("has_opened_walk_through" + MovieSdk
        .getInstance().getProductVersion2(), true);
  }
}

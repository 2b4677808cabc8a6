/*
 * Static entry points for a Compose Applier: releaseApplier delegates to onReleaseApplier, and
 * clearApplier delegates to onClearApplier.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class ApplierHelper {

    public static void releaseApplier(Applier applier) {
        onReleaseApplier(applier);
    }

    public static void clearApplier(Applier applier) {
        onClearApplier(applier);
    }

    public static void onReleaseApplier(Applier applier) {

    }

    public static void onClearApplier(Applier applier) {

    }
}

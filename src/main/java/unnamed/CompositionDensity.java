/*
 * Opens a replaceable Compose group under the given key and returns the current LocalDensity read
 * inside it; the group is left open for the caller to end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class CompositionDensity {
    public static Object consumeLocalDensity(Composer composer, int key) {
        composer.startReplaceableGroup(key);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }
}

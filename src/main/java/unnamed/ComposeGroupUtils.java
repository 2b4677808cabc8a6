/*
 * Runs a Compose content lambda with the updater, composer and change flags, then opens a
 * replaceable group keyed by skiptimes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class ComposeGroupUtils {
    public static void renderSkippableGroup(final int changed, final Function3 body,
                                            final SkippableUpdater updater,
                                            final Composer composer, int skiptimes) {
        // The group starts only after body has run, so nothing body emits falls inside it.
        body.invoke(updater, composer, changed);
        composer.startReplaceableGroup(skiptimes);
    }
}

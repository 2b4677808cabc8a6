/*
 * Runs the given updater lambda with the skippable updater, composer and change mask, then opens
 * two nested replaceable groups keyed by i and i2 without ending them here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;

import kotlin.jvm.functions.Function3;

public final class ComposeUpdateKt {
    public static void updateWithGroups(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int i, int i2) {
        function3.invoke(skippableUpdater, composer, changed);
        composer.startReplaceableGroup(i);
        composer.startReplaceableGroup(i2);
    }
}

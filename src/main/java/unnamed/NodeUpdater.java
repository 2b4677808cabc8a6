/*
 * Pushes four layout properties into a Compose UI node through the Updater: measure policy,
 * density, layout direction and view configuration. Each uses its own composer and the matching
 * setter from the ComposeUiNode companion. It then enables reusing on one composer and wraps a
 * further composer in a boxed SkippableUpdater, which it returns to the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class NodeUpdater {
    public static SkippableUpdater updateNode(ComposeUiNode.Companion companion, Composer policyComposer, MeasurePolicy measurePolicy, Composer densityComposer, Density density, Composer directionComposer, LayoutDirection layoutDirection, Composer configurationComposer, ViewConfiguration viewConfiguration, Composer reuseComposer, Composer resultComposer) {
        // Updater.set applies the setter only when the composer is inserting or the value differs
        // from the one remembered, so unchanged values cause no node update.
        Updater.set_impl_2(policyComposer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(densityComposer, density, companion.getSetDensity());
        Updater.set_impl_2(directionComposer, layoutDirection, companion.getSetLayoutDirection());
        Updater.set_impl_2(configurationComposer, viewConfiguration, companion.getSetViewConfiguration());
        reuseComposer.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(resultComposer));
    }
}

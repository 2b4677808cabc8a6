/*
 * Supplies fallback inspection data for a Compose InspectableValue: no name, no value and an empty
 * property sequence, whatever value is passed. The get-prefixed methods forward to these three, so
 * they return the same null or empty results.
 */
package unnamed;

import androidx.compose.ui.platform.InspectableValue;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InspectableValueKt {
    @Nullable
    public static String inspectableName(InspectableValue value) {
        return null;
    }

    @Nullable
    public static Object inspectableValue(InspectableValue value) {
        return null;
    }

    @NotNull
    public static Sequence inspectableProperties(InspectableValue value) {
        return SequencesKt.emptySequence();
    }

    /**
     * Yields the same empty sequence as inspectableProperties; the argument is not read.
     */
    public static Sequence getInspectableElements(InspectableValue value) {
        return inspectableProperties(value);
    }

    public static String getNameFallback(InspectableValue value) {
        return inspectableName(value);
    }

    public static Object getValueOverride(InspectableValue value) {
        return inspectableValue(value);
    }
}

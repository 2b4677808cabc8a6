/*
 * Extension-style helpers on CompositionGroup: withValue looks a group up by identity through
 * CompositionFinder, and getValue reads through readValue.
 */
package unnamed;

import androidx.compose.runtime.tooling.CompositionGroup;

import org.jetbrains.annotations.Nullable;

public final class CompositionGroupKt {
    public static CompositionGroup withValue(CompositionGroup $this$withValue, Object value) {
        return CompositionFinder.findGroupByIdentity($this$withValue, value);
    }

    public static Object getValue(CompositionGroup $this$value) {
        return readValue($this$value);
    }

    @Nullable
    public static Object readValue(CompositionGroup $this$readValue) {
        // Returns null for every group, so getValue is always null too.
        return null;
    }
}

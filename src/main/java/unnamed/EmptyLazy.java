/*
 * A kotlin Lazy that holds no value: getValue always returns null and isInitialized always returns
 * false.
 */
package unnamed;

import kotlin.Lazy;

import org.jetbrains.annotations.Nullable;

public final class EmptyLazy implements Lazy {

    @Nullable
    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }
}

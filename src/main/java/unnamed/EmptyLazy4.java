/*
 * Lazy that is never initialized: getValue returns null and isInitialized returns false on every
 * call.
 */
package unnamed;

import kotlin.Lazy;

import org.jetbrains.annotations.Nullable;

public final class EmptyLazy4 implements Lazy {
    @Override
    @Nullable
    public Object getValue() {
        return null;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }
}

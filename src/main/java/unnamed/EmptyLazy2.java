/*
 * A Lazy that never reports itself initialized and always yields null.
 */
package unnamed;

import kotlin.Lazy;

import org.jetbrains.annotations.Nullable;

/**
 * emptyLazy
 */
public final class EmptyLazy2 implements Lazy {

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Nullable
    @Override
    public Object getValue() {
        return null;
    }
}

/*
 * A Lazy whose value is always null and which always reports itself as not initialized.
 */
package unnamed;

import kotlin.Lazy;

import org.jetbrains.annotations.Nullable;

/**
 * {@link Lazy} 的空实现
 */
public final class EmptyLazy5 implements Lazy<Object> {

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

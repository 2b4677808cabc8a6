/*
 * Holds a long fixed at construction and returns it boxed from getValue as a ValueSupplier.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class LongValue extends ValueSupplier {

    @Nullable
    private Long value;

    public LongValue(long newValue) {
        value = newValue;
    }

    @Nullable
    @Override
    public Object getValue() {
        return value;
    }
}

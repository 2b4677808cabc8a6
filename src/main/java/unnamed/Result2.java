/*
 * An immutable holder for either a value or an error. Equality compares values with equals and
 * compares errors by their toString text.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * 持有一个值或一个异常的结果
 */
public final class Result2<V> {

    @Nullable
    private final V value;

    @Nullable
    private final Throwable error;

    public Result2(V value) {
        this.value = value;
        this.error = null;
    }

    public Result2(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    /**
     * Two results are equal when both values are non-null and equal, or when both errors are
     * non-null with the same toString. Two separate results that both hold a null value and no
     * error are therefore not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Result2)) {
            return false;
        }

        Result2<?> another = (Result2<?>) obj;
        if (value != null && value.equals(another.value)) {
            return true;
        }

        if (error == null || another.error == null) {
            return false;
        }

        return error.toString().equals(another.error.toString());
    }

    @Override
    public int hashCode() {
        // The hash uses the error's toString to match equals, so two different exceptions with the
        // same text hash the same.
        return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString()});
    }
}

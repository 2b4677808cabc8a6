/*
 * A reference array that can be read at any index and grows when written past its end. A read
 * beyond the size returns null. A growing write copies into a larger AtomicReferenceArray and
 * publishes it through the volatile field, so each call works on one array snapshot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResizableAtomicArray<T> {

    @NotNull
    private volatile AtomicReferenceArray<T> array;

    public ResizableAtomicArray(int size) {
        array = new AtomicReferenceArray<T>(size);
    }

    public final int size() {
        return array.length();
    }

    @Nullable
    public final T get(int index) {
        T result = null;
        AtomicReferenceArray<T> current = array;
        // An index at or past the length yields null instead of throwing; a negative index still
        // throws from AtomicReferenceArray.
        if (index < current.length()) {
            result = current.get(index);
        }
        return result;
    }

    public final void set(int index, @Nullable T item) {
        AtomicReferenceArray<T> current = array;
        int len = current.length();
        if (index < len) {
            current.set(index, item);
        } else {
            // The new length is the larger of index + 1 and twice the old length. Length 4 with
            // index 5 gives 8, index 20 gives 21, and length 0 with index 0 gives 1.
            AtomicReferenceArray<T> grown = new AtomicReferenceArray<T>(
                    RangesKt.coerceAtLeast(index + 1, len * 2));
            for (int i = 0; i < len; i++) {
                grown.set(i, current.get(i));
            }
            grown.set(index, item);
            array = grown;
        }
    }
}

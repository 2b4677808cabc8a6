/*
 * Supplies a new, empty HashMap on every get call, never a shared one.
 */
package unnamed;

import com.annimon.stream.function.Supplier;

import java.util.HashMap;

final class HashMapSupplier implements Supplier {
    @Override
    public Object get() {
        return new HashMap();
    }
}

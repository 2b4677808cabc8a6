/*
 * Adds other to the unboxed bits; max UInt plus 1 wraps to 0.
 */
package unnamed;

import kotlin.UInt;

public final class UIntArithmeticKt {
    public static int addUInt(UInt self, int other) {
        return UInt.constructor_impl(self.unbox_impl() + other);
    }
}

/*
 * Passes the element at index of the int array, boxed as a UInt, to the function and returns the
 * function's result as an Object.
 */
package unnamed;

import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.jvm.functions.Function1;

public final class UIntArrayUtilsKt {
    public static final<R> Object invokeWithElement(int[] array, int index, Function1<? super UInt, ? extends R> function) {
        return function.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(array, index)));
    }
}

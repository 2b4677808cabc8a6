/*
 * Reads byte i of the array as an unsigned UByte, boxes it, and returns the function's result on
 * it.
 */
package unnamed;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.jvm.functions.Function1;

public final class UByteArrayAccessor {
    public static Object applyToByte(byte[] bArr, int i, Function1 function1) {
        return function1.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(bArr, i)));
    }
}

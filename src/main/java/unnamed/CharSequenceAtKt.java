/*
 * Passes the char at index, boxed as a Character, to the function and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CharSequenceAtKt {
    public static Object applyToCharAt(CharSequence charSequence, int index, Function1 function1) {
        return function1.invoke(Character.valueOf(charSequence.charAt(index)));
    }
}

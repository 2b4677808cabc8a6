/*
 * Flips the low 31 bits of a long with XOR, and applying it twice restores the value.
 */
package unnamed;

public class LongMaskUtils {

    public static long xorWithMask(long source) {
        return source ^ 0x7fffffffL;
    }
}

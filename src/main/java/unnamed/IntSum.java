/*
 * Adds four ints; the sum wraps on overflow as in plain int arithmetic.
 */
package unnamed;

public final class IntSum {
    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }
}

/*
 * Returns (value - base) / scale + offset; for example, 17, 5, 4, 1 gives 4.
 */
package unnamed;

public final class IndexCalculator {
    public static int computeIndex(int value, int base, int scale, int offset) {
        return (value - base) / scale + offset;
    }
}

package unnamed;

/**
 * Integer layout arithmetic: the difference of two positions divided down and added to a base,
 * (a - b) / divisor + base, in int division as the callers' other branches do it.
 */
public final class MathUtils2 {

    private MathUtils2() {
    }

    public static int compute(int a, int b, int divisor, int base) {
        return (a - b) / divisor + base;
    }

    /** With divisor 2 and base b: the point halfway from b to a. */
    public static int midpoint(int a, int b, int divisor, int base) {
        return compute(a, b, divisor, base);
    }
}

package unnamed;

/**
 * Small int formulas of the layouts.
 */
public final class IntArithmetic {

    private IntArithmetic() {
    }

    /**
     * (a + b) * c + d: for a folded flow layout, (lines - 1) gaps of the line spacing plus the
     * lines' own height.
     */
    public static int sumTimesPlus(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}

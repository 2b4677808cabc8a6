/*
 * Computes round(f * f2 / f3); for example, 3, 5 and 2 give 7.5, which rounds to 8.
 */
package unnamed;

public final class MathUtils {
    public static int multiplyAndDivideRound(float f, float f2, float f3) {
        return Math.round((f * f2) / f3);
    }
}

/*
 * Returns f2 times f over f3, rounded; for example (3, 10, 4) gives round(7.5) = 8.
 */
package unnamed;

public final class ScaleUtils {
    public static int scaleRound(float f, float f2, float f3) {
        return Math.round((f2 * f) / f3);
    }
}

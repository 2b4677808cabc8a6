/*
 * Returns (x - xMin) * yMin + yMax; for example, 3, 1, 2, 5 gives 9.
 */
package unnamed;

public final class MathUtil {

    public static double linearMap(double x, double xMin, double yMin, double yMax) {
        return (x - xMin) * yMin + yMax;
    }
}

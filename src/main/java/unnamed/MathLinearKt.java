/*
 * Computes (t * x1) / x2 + y2 in floats. For t=2, x1=3, x2=4, y2=1 it returns 2.5.
 */
package unnamed;

public final class MathLinearKt {
    public static float mapLinear(float t, float x1, float x2, float y2) {
        return t * x1 / x2 + y2;
    }
}

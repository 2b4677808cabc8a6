/*
 * Maps value to (value - origin) / divisor + offset.
 */
package unnamed;

public final class ScaleMath {
    public static float scale(float value, float origin, float divisor, float offset) {
        return ((value - origin) / divisor) + offset;
    }
}

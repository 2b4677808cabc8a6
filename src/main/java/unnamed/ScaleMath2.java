/*
 * Computes (value × factor + offset) × multiplier, so 2, 3, 1 and 2 give (6 + 1) × 2 = 14.
 */
package unnamed;

public final class ScaleMath2 {
    public static float scale(float value, float factor, float offset, float multiplier) {
        return (value * factor + offset) * multiplier;
    }
}

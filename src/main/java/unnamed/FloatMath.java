/*
 * Maps a value linearly: subtract a base, scale, then add an offset.
 */
package unnamed;

public final class FloatMath {
    public static float scaleWithOffset(float value, float baseValue, float scale, float offset) {
        return offset + ((value - baseValue) * scale);
    }
}

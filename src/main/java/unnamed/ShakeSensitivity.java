/*
 * Immutable shake settings whose constructor normalises threshold and direction; create first
 * swaps in DEFAULT values for non-positive inputs.
 */
package unnamed;

import com.youku.ad.motion.protocol.SensitivityProfile;

/**
 * 摇一摇灵敏度配置。
 */
public final class ShakeSensitivity implements SensitivityProfile {

    /**
     * Built through the constructor, so the same clamping applies; 18 is above the floor and 2 is
     * already a valid direction.
     */
    public static final ShakeSensitivity DEFAULT = new ShakeSensitivity(18, 35, 2, true);

    /**
     * 摇动敏感值，下限 13。
     */
    public final float threshold;

    /**
     * 空间敏感值（yaw）。
     */
    public final float shakeAngle;

    /**
     * 摇动方向：1=单向摇，2=双向摇。
     */
    public final int direction;

    /**
     * 是否震动
     */
    public final boolean vibrate;

    public ShakeSensitivity(float threshold, float shakeAngle, int direction, boolean vibrate) {
        // Example: 10 and 13 both become 13, while 14 stays 14.
        this.threshold = threshold <= 13 ? 13 : threshold;
		this.shakeAngle = shakeAngle;
        // Any value other than 1, such as 0 or 3, becomes 2.
        this.direction = direction == 1 ? 1 : 2;
        this.vibrate = vibrate;
    }

    /**
     * @param threshold  摇动敏感值，<=0 时取默认值 18
     * @param shakeAngle 空间敏感值，<=0 时取默认值 35
     * @param direction  摇动方向，1=单向，2=双向，<=0 时取默认值 2（双向）
     * @param vibrate    是否震动
     */
    public static ShakeSensitivity create(int threshold, int shakeAngle, int direction,
                                          boolean vibrate) {
        float t = threshold > 0 ? threshold : DEFAULT.threshold;
        // The constructor never clamps shakeAngle, so this check is the only guard against a
        // non-positive angle.
        float a = shakeAngle > 0 ? shakeAngle : DEFAULT.shakeAngle;
        int d = direction > 0 ? direction : DEFAULT.direction;
        // A positive value still passes through the constructor clamps: threshold 5 ends as 13 and
        // direction 7 ends as 2.
        return new ShakeSensitivity(t, a, d, vibrate);
    }

    @Override
    public String toString() {
        return "ShakeSensitivity{" +
                "threshold=" + threshold +
                ", shakeAngle(yaw)=" + shakeAngle +
                ", direction=" + (direction == 2 ? "双向摇" : "单向摇") +
                ", vibrate=" + vibrate +
                '}';
    }
}

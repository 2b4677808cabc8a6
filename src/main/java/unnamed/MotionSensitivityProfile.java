/*
 * Holds motion thresholds for SensitivityProfile in final fields, plus two mutable flags.
 * DEFAULT_PROFILE uses 35 for each axis, 32 for the angle, a durationMs of 500 and enabled set to
 * true.
 */
package unnamed;

import com.youku.ad.motion.protocol.SensitivityProfile;

public final class MotionSensitivityProfile implements SensitivityProfile {

    public static final MotionSensitivityProfile DEFAULT_PROFILE = new MotionSensitivityProfile(
            35.0f, 35.0f, 35.0f, 32.0f, 500, true);

    public final float xThreshold;

    public final float yThreshold;

    public final float zThreshold;

    public final float angleThreshold;

    public final long durationMs;

    public final boolean enabled;

    /**
     * The constructor does not set this flag or overturnBackEnabled, so both start false until a
     * caller assigns them.
     */
    public boolean initialized;

    /** Whether turning the device back counts too; the ad sets it from its own back sensitivity. */
    public boolean overturnBackEnabled;

    public MotionSensitivityProfile(float xThreshold, float yThreshold, float zThreshold,
                                    float angleThreshold, long durationMs, boolean enabled) {
        this.xThreshold = xThreshold;
        this.yThreshold = yThreshold;
        this.zThreshold = zThreshold;
        this.angleThreshold = angleThreshold;
        this.durationMs = durationMs;
        this.enabled = enabled;
    }

}

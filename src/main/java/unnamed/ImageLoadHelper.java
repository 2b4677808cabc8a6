package unnamed;

import com.youku.arch.apm.core.evaluator.DeviceEvaluator;

/**
 * Image loading choices that depend on the device.
 */
public final class ImageLoadHelper {

    private ImageLoadHelper() {
    }

    /**
     * Low and ultra-low devices load list posters at their small display size instead of the full
     * poster size.
     */
    public static boolean useSmallImageSize() {
        DeviceEvaluator.DeviceLevel level = DeviceLevelTracker.getDeviceLevel2();
        return level == DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_LOW
                || level == DeviceEvaluator.DeviceLevel.DEVICE_LEVEL_ULTRA_LOW;
    }
}

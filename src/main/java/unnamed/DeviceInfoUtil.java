package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's facts that the player SDK is configured with, by key ("_mac": the wifi MAC). The app does not read the
 * wifi MAC (see DeviceUtil.getMacAddress), so the map holds no such entry.
 */
public class DeviceInfoUtil {
    public static Map<String, Object> getDeviceInfo(Context context) {
        return new HashMap<>();
    }
}

/*
 * Builds lookup tables of device-based and user-based business ids from CommonConstants once, when
 * the class loads, and exposes them together with the default id arrays. Each id maps to itself,
 * so the maps act as sets.
 */
package unnamed;

import com.taobao.movie.android.integration.CommonConstants;

import java.util.HashMap;
import java.util.Map;

public class SyncBizLists {
    private final static Map<String, String> deviceBasedBizMap = new HashMap<String, String>();
    private final static Map<String, String> userBasedBizMap = new HashMap<String, String>();
    private final static String[] defaultDeviceBasedBizs;
    private final static String[] defaultUserBasedBizs;


    static {
        {
            // Keying each id to itself lets callers test membership with containsKey; a duplicate
            // id collapses into one entry.
            for (String biz : CommonConstants.DEVICE_BASED_BIZ) {
                deviceBasedBizMap.put(biz, biz);
            }
        }
        for (String biz : CommonConstants.USER_BASED_BIZ) {
            userBasedBizMap.put(biz, biz);
        }
        defaultDeviceBasedBizs = CommonConstants.DEFAULT_DEVICE_BASED_BIZ;
        defaultUserBasedBizs = CommonConstants.DEFAULT_USER_BASED_BIZ;

    }

    /**
     * Returns the shared static map itself, so any change a caller makes is seen by every other
     * caller.
     */
    public static Map<String, String> getDeviceBasedBizMap() {
        return deviceBasedBizMap;
    }

    public static Map<String, String> getUserBasedBizMap() {
        return userBasedBizMap;
    }

    /**
     * Returns the same array reference held by CommonConstants; no copy is made.
     */
    public static String[] getDefaultDeviceBasedBizs() {
        return defaultDeviceBasedBizs;
    }

    public static String[] getDefaultUserBasedBizs() {
        return defaultUserBasedBizs;
    }



}

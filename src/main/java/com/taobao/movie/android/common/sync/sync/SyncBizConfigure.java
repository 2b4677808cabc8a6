/*
 * Loads the sync business ids from CommonConstants once, when the class is first initialized, into
 * two lookup maps: one for device-scoped ids and one for user-scoped ids. It also keeps the two
 * default id arrays. The static getters hand out these same instances, so anything a caller
 * changes is seen by every other caller.
 */
package com.taobao.movie.android.common.sync.sync;

import com.taobao.movie.android.integration.CommonConstants;

import java.util.HashMap;
import java.util.Map;

public class SyncBizConfigure {

    /**
     * Each id maps to itself, so the map works as a set: containsKey tests membership, and
     * duplicate ids in the constant array collapse into one entry.
     */
    private final static Map<String, String> deviceBasedBiz = new HashMap<String, String>();
    private final static Map<String, String> userBasedBiz = new HashMap<String, String>();
    private final static String[] defaultDeviceBasedBiz;
    private final static String[] defaultUserBasedBiz;

    static {
        for (String biz : CommonConstants.DEVICE_BASED_BIZ) {
            deviceBasedBiz.put(biz, biz);
        }
        for (String biz : CommonConstants.USER_BASED_BIZ) {
            userBasedBiz.put(biz, biz);
        }

        // The default arrays are referenced, not copied, so writes through the getters change the
        // CommonConstants arrays themselves.
        defaultDeviceBasedBiz = CommonConstants.DEFAULT_DEVICE_BASED_BIZ;
        defaultUserBasedBiz = CommonConstants.DEFAULT_USER_BASED_BIZ;
    }

    public static Map<String, String> getDeviceBasedBiz() {
        return deviceBasedBiz;
    }

    public static Map<String, String> getUserBasedBiz() {
        return userBasedBiz;
    }

    public static String[] getDefaultDeviceBasedBiz() {
        return defaultDeviceBasedBiz;
    }

    public static String[] getDefaultUserBasedBiz() {
        return defaultUserBasedBiz;
    }


}

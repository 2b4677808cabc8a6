/*
 * Keeps one mutable environment record per caller uid in a static map, created on first lookup by
 * getInstance(callerUid). notifyEnvironmentsUpdate marks a uid as the current one and copies that
 * record's device id, host app id and product id into the logging context as extra params. It also
 * copies the last known latitude and longitude when a location is available. The no-argument
 * getInstance and the mode checks all read the record of the last notified uid, so they give null
 * or false until notifyEnvironmentsUpdate has run. canLaunch and canSkipCheck are fixed allowlists
 * keyed on a product id and biz id.
 */
package com.alipay.mobile.inside;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.nebula.provider.H5LastKnowLocationProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;
import java.util.Map;

@Keep
public class AppInsideEnvironments {
    private static final String AROME_EXT_LOG_INFO_KEY_DEVICEID = "arome_deviceid";
    private static final String AROME_EXT_LOG_INFO_KEY_HOSTAPPID = "arome_hostappid";
    private static final String AROME_EXT_LOG_INFO_KEY_PRODUCTID = "arome_productid";
    private static final String AROME_EXT_LOG_INFO_KEY_LBS_LATITUDE = "arome_latitude";
    private static final String AROME_EXT_LOG_INFO_KEY_LBS_LONGITUDE = "arome_longitude";


    public boolean isFastLaunchMode = false;

    //产品id
    public long productId;

    //设备id
    public String deviceId;

    //宿主id
    public String hostAppId;

    //硬件名称
    public String hardwareName;

    //硬件类型
    public int hardwareType;

    // APP的包名
    public String packageName;

    // 启动APP的初始宽度
    public int launchWidth = 0;

    public Bundle landConfig;

    /**
     * Starts empty; this class never reads or writes it.
     */
    @NonNull public Map<String, String> appIdToBundleIdMap = new HashMap<>(10);

    public static final int LOGIN_MODE_NOT_SHOW_BUTTON = 0;
    public static final int LOGIN_MODE_SHOW_BUTTON_WITH_AVATAR = 1;
    public int loginMode;

    /**
     * Entries are never removed, so there is one record per distinct uid for the life of the
     * process.
     */
    private static HashMap<String, AppInsideEnvironments> mEnvironmentsHashMap = new HashMap<>();
    /**
     * Set only by notifyEnvironmentsUpdate, and written there without taking the class lock.
     */
    private static String sLastCallerUid;

    /**
     * Locks on the class, the same lock setExtLogInfo takes to read the map, so two threads asking
     * for a new uid get the same object. Callers fill in the public fields of the returned record
     * directly.
     */
    @NonNull public static synchronized AppInsideEnvironments getInstance(@NonNull String callerUid) {
        AppInsideEnvironments environments = mEnvironmentsHashMap.get(callerUid);
        if (environments == null) {
            environments = new AppInsideEnvironments();
            mEnvironmentsHashMap.put(callerUid, environments);
        }
        return environments;
    }

    /**
     * Returns null until notifyEnvironmentsUpdate has set a uid; after that it creates the record
     * if it is missing.
     */
    @Nullable public static AppInsideEnvironments getInstance() {
        return sLastCallerUid == null ? null : getInstance(sLastCallerUid);
    }

    /**
     * The log params are copied at the moment of this call, so fill in the record's fields first;
     * later field changes are not logged until this is called again.
     */
    public static void notifyEnvironmentsUpdate(final String callerUid) {
        sLastCallerUid = callerUid;
        setExtLogInfo();
    }

    private static void setExtLogInfo() {
        AppInsideEnvironments environments;
        synchronized (AppInsideEnvironments.class) {
            // Reads the map directly instead of calling getInstance, so no record is created. A
            // uid with no record is logged with empty strings.
            environments = mEnvironmentsHashMap.get(sLastCallerUid);
        }
        LoggerFactory.getLogContext().putBizExternParams(AROME_EXT_LOG_INFO_KEY_DEVICEID, environments != null ? environments.deviceId : "");
        LoggerFactory.getLogContext().putBizExternParams(AROME_EXT_LOG_INFO_KEY_HOSTAPPID, environments != null ? environments.hostAppId : "");
        // If productId was never set it is logged as "0", not as an empty string.
        LoggerFactory.getLogContext().putBizExternParams(AROME_EXT_LOG_INFO_KEY_PRODUCTID, environments != null ? String.valueOf(environments.productId) : "");

        // Any Throwable from the provider lookup or the location read is caught and logged, for
        // example a null provider. The three id params written above stay in place.
        try {
            H5LastKnowLocationProvider h5LocationProvider = (H5LastKnowLocationProvider) H5Utils.getProvider(H5LastKnowLocationProvider.class.getName());
            Location location = h5LocationProvider.getLocation();
            // With no location, this call writes neither the latitude key nor the longitude key.
            if (location != null) {
                LoggerFactory.getLogContext().putBizExternParams(AROME_EXT_LOG_INFO_KEY_LBS_LATITUDE, String.valueOf(location.getLatitude()));
                LoggerFactory.getLogContext().putBizExternParams(AROME_EXT_LOG_INFO_KEY_LBS_LONGITUDE, String.valueOf(location.getLongitude()));
            }
        } catch (Throwable t) {
            RVLogger.e("setExtLogInfo getlbs",t);
        }

    }

    public AppInsideEnvironments() {
    }

    /**
     * Car mode is hardwareType 1 on the current record; with no current record it is false.
     */
    public static boolean isAppInsideCarMode() {
        return getInstance() != null && getInstance().hardwareType == 1;
    }

    /**
     * hardwareType 1001 gives true whatever landConfig holds. Otherwise the result is landConfig's
     * "enable" boolean, defaulting to false, and it is also false when there is no record.
     */
    public static boolean isAppInsideHorizonMode() {
        boolean result = false;
        if (getInstance() != null) {
            if (getInstance().hardwareType == 1001) {
                result = true;
            } else if (getInstance().landConfig != null) {
                result = BundleUtils.getBoolean(getInstance().landConfig, "enable", false);
            }
        }
        return result;
    }

    /**
     * productId must be non-null, because comparing it with the long literal unboxes it. The
     * result is true only for that product id paired with one of the three biz ids.
     */
    public static boolean canLaunch(Long productId, String bizId) {
        if (4805859L == productId) {
            if (("com.alibaba.ailabs.genie.webapps".equals(bizId))//
                    || ("com.alipay.alipaywallet".equals(bizId))//
                    || ("com.alibaba.hardware.app".equals(bizId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same product id check as canLaunch, but it accepts only the first of canLaunch's biz ids.
     */
    public static boolean canSkipCheck(Long productId, String bizId) {
        if (4805859L == productId) {
            if (("com.alibaba.ailabs.genie.webapps".equals(bizId))) {
                return true;
            }
        }
        return false;
    }
}

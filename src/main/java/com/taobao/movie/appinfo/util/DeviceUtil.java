/*
 * Reads the device id and subscriber id from the telephony service. A fixed fallback string is
 * returned when the value is null or empty, and kept when the lookup throws.
 */
package com.taobao.movie.appinfo.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtil {

    private static final String TAG = DeviceUtil.class.getSimpleName();

    @NonNull
    public static String getDeviceId2(@NonNull Context context) {

        // Preset so that an exception before the assignment still leaves a non-null result.
        String deviceId = "D1C91C6EA9E79D5";

        try {

            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            // getDeviceId can return null, which the check below replaces.
            deviceId = tm.getDeviceId();

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "D1C91C6EA9E79D5";
            }

        } catch (Exception ex) {
            LogUtil.logException(TAG, ex);
        }

        return deviceId;
    }

    @NonNull
    public static String getSubscriberId2(@NonNull Context context) {

        String subscriberId = "D1C91C6EA9E79D5";

        try {

            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            subscriberId = tm.getSubscriberId();

            // Null or empty subscriber ids are replaced by a fixed fallback.
            if (TextUtils.isEmpty(subscriberId)) {
                subscriberId = "D1C91C6EA9E79D50";
            }

        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

        return subscriberId;
    }
}

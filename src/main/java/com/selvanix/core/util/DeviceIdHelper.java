/*
 * Provides one device identifier per app install, caching it in a static field and in a private
 * preferences file. The first call derives it from the Android ID, then from the telephony device
 * id, and finally from a random UUID. Every later call returns the stored value.
 */
package com.selvanix.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdHelper {

    /**
     * Process-wide cache; null until the first lookup finishes.
     */
    private static String deviceId = null;

    public static String getDeviceId3(Context context) {

        // Fast path without locking once the id is known.
        if (deviceId != null) {
            Logger2.debug("deviceId:" + deviceId);
            return deviceId;
        }

        // Locking keeps concurrent first calls from each deriving and writing their own id.
        synchronized (DeviceIdHelper.class) {
            SharedPreferences sp = context.getSharedPreferences("xiami_device_id.xml", Context.MODE_PRIVATE);
            deviceId = sp.getString("xiami_device_id", null);
            // The id is derived only when nothing was stored, so it survives restarts.
            if (deviceId == null) {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

                try {
                    // One specific Android ID value is excluded and handled like a missing one.
                    // nameUUIDFromBytes is MD5-based, so the same input always gives the same
                    // UUID.
                    if (androidId != null && !"9774d56d682e549c".equals(androidId))
                        deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
                    else {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        String tmDevice = tm.getDeviceId();
                        // With no telephony id either, a random UUID is used; it stays stable only
                        // because it is persisted below.
                        deviceId = (null != tmDevice) ? UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8")).toString() : UUID.randomUUID().toString();
                    }
                    // commit writes synchronously, so the id is on disk before the method returns.
                    sp.edit().putString("xiami_device_id", deviceId).commit();
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        Logger2.debug("deviceId:" + deviceId);
        return deviceId;
    }
}

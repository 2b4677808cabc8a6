/*
 * Produces a device identifier as a UUID string. It is kept in a static field and in a private
 * SharedPreferences file, so it stays the same across process restarts. The first lookup derives
 * it from ANDROID_ID or the telephony device id, or makes a random one, and then saves it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceIdProvider {

    /**
     * Null until the first lookup, then shared by every caller in the process.
     */
    private static String cachedDeviceId;

    public static String getDeviceId3(Context ctx) {

        // This fast path runs without the lock; the field is written only inside the synchronized
        // block below.
        if (cachedDeviceId != null) {
            Logger.log("deviceId:" + cachedDeviceId);
            return cachedDeviceId;
        } else {
            synchronized (DeviceIdProvider.class) {
                SharedPreferences pref = ctx.getSharedPreferences("xiami_device_id.xml", ctx.MODE_PRIVATE);
                // A saved value wins over deriving a new one, so a stored id is returned unchanged
                // even if ANDROID_ID later differs.
                cachedDeviceId = pref.getString("xiami_device_id", null);

                if (cachedDeviceId == null) {
                    String android_id = Settings.Secure.getString(ctx
                            .getContentResolver(), Settings.Secure.ANDROID_ID);

                    try {
                        // A null ANDROID_ID or one equal to this fixed value is not used. The telephony
                        // device id is tried instead, and a random UUID is used when that is null
                        // too.
                        if (android_id != null && !"9774d56d682e549c".equals(android_id)) {
                            // nameUUIDFromBytes builds a name-based UUID, so the same input id
                            // always maps to the same UUID string.
                            cachedDeviceId = UUID.nameUUIDFromBytes(android_id.getBytes("utf8"))
                                    .toString();
                        } else {
                            final String str = ((TelephonyManager) ctx
                                    .getSystemService(Context.TELEPHONY_SERVICE))
                                    .getDeviceId();
                            cachedDeviceId = str != null ? UUID.nameUUIDFromBytes(str
                                    .getBytes("utf8")).toString() : UUID.randomUUID()
                                    .toString();
                        }

                        pref.edit().putString("xiami_device_id", cachedDeviceId).commit();
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }

                }
            }
            Logger.log("deviceId:" + cachedDeviceId);
            return cachedDeviceId;
        }
    }
}

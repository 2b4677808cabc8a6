/*
 * Fills a caller-supplied JSONObject with device, network, OS and app-version fields, and caches a
 * DRM type that is looked up once through UpsUtil. A failure while reading the network or the
 * version only leaves that field at its default. Any other exception stops the filling and returns
 * the object with the fields put so far.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.youku.playerservice.axp.utils.UpsUtil;

import org.json.JSONObject;

public class DeviceInfoCollector2 {
    /**
     * -1 means not looked up yet. It stays -1 when the lookup class is missing, so every later
     * call tries again.
     */
    private static int drmType = -1;
    public static boolean drmUnavailable;

    /**
     * Mutates json in place and returns the same object.
     */
    public static JSONObject fillDeviceInfo(JSONObject json, Context context) {
        try {
            json.put("appKey", "YOUR_APP_KEY");
            json.put("timestamp", System.currentTimeMillis());
            json.put("brand", Build.getMANUFACTURER());
            json.put("btype", Build.getMODEL());
            json.put("deviceId", DeviceIdUtil.getDeviceId(context));
            String network = "";
            try {
                // Type 1 is recorded as "WIFI" and type 0 as the telephony network-type number in
                // text. Any other type becomes "OTHER", and no active network or an exception
                // leaves "".
                NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (networkInfo != null) {
                    int type = networkInfo.getType();
                    network = type == 1 ? "WIFI" : (type == 0 ? String.valueOf(com.alibaba.wireless.security.aopsdk.replace.android.telephony.TelephonyManager.getNetworkType((TelephonyManager)context.getSystemService("phone"))) : "OTHER");
                }
            }
            catch (Exception exception) {
            }
            json.put("network", network);
            json.put("osName", "Android");
            json.put("osVersion", Build.VERSION.getRELEASE());
            String versionName = null;
            try {
                // If the package lookup throws, versionName stays null.
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
            catch (Exception exception) {
            }
            json.put("appVersion", versionName);
            // utdid is filled from the same getDeviceId call as deviceId.
            json.put("utdid", DeviceIdUtil.getDeviceId(context));
            json.put("deviceName", "Android");
            json.put("hwClass", DeviceIdUtil.getHwClass(context));
        }
        catch (Exception exception) {
        }
        return json;
    }

    public static int getDrmType() {
        if (-1 == drmType) {
            try {
                drmType = UpsUtil.constructDrmType(null, null);
            }
            catch (NoClassDefFoundError noClassDefFoundError) {
                // A missing class only raises the flag. drmType keeps -1, so the lookup is
                // attempted again on the next call.
                drmUnavailable = true;
            }
        }
        return drmType;
    }
}

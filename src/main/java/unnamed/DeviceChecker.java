/*
 * Offers two independent static checks: one matches build properties against strings typical of
 * emulator images, and the other looks for su files at fixed paths. Neither keeps any state, and
 * isEmulator does not read its context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Checks on the device the app runs on. */
public class DeviceChecker {

    /**
     * Paths are checked in order, and a hit at any one of them is enough.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su",
            "/data/local/bin/su", "/system/sd/xbin/su"
    };

    /** True when the build looks like an emulator's. */
    public static boolean isEmulator(Context context) {
        // String.valueOf turns a null Build field into "null", so none of the string tests below
        // can throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || "google_sdk".equals(product) || product.contains("sdk_gphone") || String.valueOf(Build.HARDWARE).contains("goldfish")
                || String.valueOf(Build.HARDWARE).contains("ranchu");
    }

    /** True when an su binary is present. */
    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            // Only existence is tested, so a file that is present but not executable still counts.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}

package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

/** Facts about the device and the app's storage on it, kept once the application creates it. */
public class DeviceInfo {

    private static DeviceInfo instance;

    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DeviceInfo createInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static synchronized DeviceInfo getInstance() {
        return instance;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dipToPx(int dp) {
        return dp * getDisplayMetrics().density;
    }

    /** Hardware acceleration is used from Android 4.0 on. */
    public static boolean needHardwareAcceleration() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The named folder in the app's external files area, or in its private files when that is missing. */
    public String getExternalStoragePath(String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}

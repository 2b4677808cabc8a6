package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/** Which vendor system the phone runs: EMUI, MIUI or Flyme, read from the system properties. */
public class EmuiUtils {

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable t) {
            return null;
        }
    }

    /** The EMUI version, such as "EmotionUI_9.1.0", or null on other systems. */
    public static String getEmuiVersion() {
        String v = systemProperty("ro.build.version.emui");
        return TextUtils.isEmpty(v) ? null : v;
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isMeizu() {
        return String.valueOf(Build.DISPLAY).toLowerCase().contains("flyme")
                || "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The Flyme build name, or an empty text on other phones. */
    public static String getMeizuVersion() {
        return isMeizu() ? String.valueOf(Build.DISPLAY) : "";
    }

    /** A vendor system that has its own status bar styling: EMUI, MIUI or Flyme. */
    public static boolean isCustomRom() {
        return getEmuiVersion() != null || isMiui() || isMeizu();
    }
}

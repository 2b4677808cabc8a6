/*
 * Reads Android system properties by reflection on android.os.SystemProperties to tell whether the
 * device runs EMUI. getSystemProperty returns an empty string if the lookup throws. isEmui skips
 * the EMUI version key when HandlerTags.brand is "honor", so there only the platform version key
 * counts. Any throwable yields false.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemPropertyReader {

    private static String getSystemProperty(String name) {
        String ret = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            ret = (String) get.invoke(null, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean isEmui() {
        try {
            String emui;
            if (HandlerTags.brand.equalsIgnoreCase("honor")) {
                emui = null;
            } else {
                emui = getSystemProperty("ro.build.version.emui");
            }
            String emuiVersion = getSystemProperty("hw_sc.build.platform.version");
            return !TextUtils.isEmpty(emui) || !TextUtils.isEmpty(emuiVersion);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }



}

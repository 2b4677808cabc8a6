/*
 * Static logging helper that formats a message with optional extra parts and sends it under TAG to
 * the AliLogInterface obtained once when the class loads. When enableLogcat is set, the same text
 * also goes to Android logcat at the matching level. If that logger is null, nothing is logged
 * anywhere, not even to logcat.
 */
package unnamed;

import android.util.Log;

import com.taobao.android.AliLogInterface;

public class PageLog {
    public static String TAG = "[Page_DEFAULT]";
    private static AliLogInterface logger = AliLogFactory.getLogInterface();
    public static boolean enableLogcat = false;

    public static void error(String str, String... strArr) {
        AliLogInterface aliLogInterface = logger;
        if (aliLogInterface != null) {
            String str2 = TAG;
            aliLogInterface.loge(str2, buildMessage(str, strArr));
            if (enableLogcat) {
                Log.e(str2, buildMessage(str, strArr));
            }
        }
    }

    /**
     * With no parts, str is returned unchanged. With ("load", "a") the result is "load.a", and
     * with ("load", "a", "b") it is "load.a | b". This is because the first part is followed by "
     * |" only when more parts come, and each later part gets a leading space.
     */
    private static String buildMessage(String str, String... strArr) {
        if (strArr == null || strArr.length == 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < strArr.length) {
            if (i == 0) {
                sb.append(str);
                sb.append(".");
                sb.append(strArr[i]);
                if (strArr.length > 1) {
                    sb.append(" |");
                }
            } else {
                sb.append(" ");
                sb.append(strArr[i]);
            }
            i++;
        }
        return sb.toString();
    }

    public static void info(String str, String... strArr) {
        AliLogInterface aliLogInterface = logger;
        if (aliLogInterface != null) {
            String str2 = TAG;
            aliLogInterface.logi(str2, buildMessage(str, strArr));
            if (enableLogcat) {
                Log.i(str2, buildMessage(str, strArr));
            }
        }
    }

    public static void warn(String str, String... strArr) {
        AliLogInterface aliLogInterface = logger;
        if (aliLogInterface != null) {
            String str2 = TAG;
            aliLogInterface.logw(str2, buildMessage(str, strArr));
            if (enableLogcat) {
                Log.w(str2, buildMessage(str, strArr));
            }
        }
    }
}

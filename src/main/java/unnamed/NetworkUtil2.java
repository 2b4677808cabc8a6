/*
 * Static helpers used in logging that report the active network as a short label and condense a
 * Throwable's stack into a single line.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.StringWriter;

public class NetworkUtil2 {
    /**
     * Returns "none" when there is no active or available network, or when any exception occurs.
     * It returns "wifi" for Wi-Fi, and otherwise the network's extra info, which may be null.
     */
    public static String getNetworkType() {
        String network = "none";
        try {
            Context context = AppContext.getContext();
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    network = "wifi";
                } else {
                    network = info.getExtraInfo();
                }
            }
        } catch (Exception e) {
            LogUtil2.logThrowable(e);
        }
        return network;
    }

    // 堆栈信息
    public static String stackTraceToString(Throwable ex) {
        StringWriter stringWriter = new StringWriter();
        return stringWriter.toString();
    }

    public static String summarizeStackTrace(Throwable throwable) {
        StackTraceElement[] elts = throwable.getStackTrace();
        StringBuilder summary = new StringBuilder();
        String className;
        String elt;

        // Frames whose class name is empty or has no dot are skipped, and frames are appended with
        // no separator between them.
        if(elts != null && elts.length > 0) {
            for(StackTraceElement stackElement : elts) {
                if(stackElement == null) {
                    continue;
                }
                className = stackElement.getClassName();
                if(!TextUtils.isEmpty(className) && className.contains(".")){
                    // Keeps the dot before the simple class name. For example, a frame of class
                    // a.b.Pay in method run becomes ".Pay:run".
                    elt =  className.substring(className.lastIndexOf(".")) +":"+stackElement.getMethodName();
                    summary.append(elt);
                }
            }
        }

        return summary.toString();
    }
}

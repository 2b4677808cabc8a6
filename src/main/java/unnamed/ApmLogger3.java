/*
 * Static logging helpers; logError writes the message to Android's log at error level under the
 * given tag.
 */
package unnamed;

import android.util.Log;

import com.youku.arch.apm.core.APM;

public class ApmLogger3 {

    public static void logDebug(String tag, String message) {
        APM.instance.isDebug();
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}

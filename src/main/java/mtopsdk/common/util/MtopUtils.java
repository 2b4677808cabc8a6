/*
 * Tells whether the calling thread runs the main looper; a thread with no looper gives false.
 */
package mtopsdk.common.util;

import android.os.Looper;

public class MtopUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}

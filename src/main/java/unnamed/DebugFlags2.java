/*
 * Reports whether a fixed marker file exists on the device, caching the file check and letting
 * callers force the answer.
 */
package unnamed;

import java.io.File;

public class DebugFlags2 {

    private static boolean markerResult = false;
    private static Boolean markerCache;

    public static boolean isDebugMarkerPresent() {
        // A true result sticks. A false one re-reads the cached check, so setDebugOverride(false)
        // is undone on the next call if the file existed.
        if (!markerResult) {
            // 检测本地marker文件是否存在，结果缓存
            if (markerCache == null) {
                markerCache = new File(
                        "/data/local/tmp/5e975569").exists();
            }
            markerResult = markerCache;
        }
        return markerResult;
    }

    public static void setDebugOverride(boolean enabled) {
        markerResult = enabled;
    }
}

/*
 * Writes an error message to TLog under one fixed module and tag pair.
 */
package unnamed;

import com.taobao.tao.log.TLog;

public class AlixPlayerLogger {
    public static void logError(String str) {
        TLog.loge("AlixPlayerPOOL", "AlixPlayerManager", str);
    }
}

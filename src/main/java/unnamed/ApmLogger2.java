/*
 * Joins the non-null arguments, each prefixed with "->", and writes the result at error level to
 * both TLog and logcat under the same tag. For example, ("t", 1, null, "x") gives "->1->x".
 */
package unnamed;

import android.util.Log;

import com.taobao.tao.log.TLog;

public class ApmLogger2 {

    public static void log(String taskName, Object... obj) {
        StringBuilder log = new StringBuilder();
        for (Object o : obj) {
            if (o == null) {
                continue;
            }
            log.append("->").append(o.toString());
        }
        String logStr = log.toString();
        TLog.loge("APMGodEyeLogger", taskName, logStr);
        Log.e("APMGodEyeLogger", taskName + ":" + logStr);
    }
}

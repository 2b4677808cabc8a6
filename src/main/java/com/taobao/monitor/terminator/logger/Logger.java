/*
 * Logs a message at error level through TLog under the APMGodEyeLogger tag, appending each
 * argument as "->" plus its text.
 */
package com.taobao.monitor.terminator.logger;

import com.taobao.tao.log.TLog;

public class Logger {

    public static void log(String message, Object... arguments) {
        StringBuilder sb = new StringBuilder();
        for (Object argument : arguments) {
            // Null arguments are skipped, so log("m", 1, null, "b") sends "->1->b".
            if (argument != null) {
                sb.append("->").append(argument.toString());
            }
        }
        TLog.loge("APMGodEyeLogger", message, sb.toString());
    }
}

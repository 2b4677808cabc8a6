/*
 * Sends error-level messages to the TLog adapter under the tag OPR_v3_TLog_ followed by the
 * caller's tag, and drops null or empty messages.
 */
package com.youku.android.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.taobao.tlog.adapter.AdapterForTLog;

@Keep
public class OprLogUtils {

    public static final String LOG_PREFIX = "OPR_v3_";

    /**
     * TAG为 OPR_v3_TLog_ 打印的类型
     */
    public static void TLogPrint(String tag, String logmessage) {
        if (!TextUtils.isEmpty(logmessage)) {
            AdapterForTLog.loge(LOG_PREFIX + "TLog_" + tag, logmessage);
        }
    }

    /**
     * TAG为 OPR_v3_TLog_ 打印的类型
     */
    public static void TLogPrintWithLogcat(String tag, String logmessage) {
        // Delegates to TLogPrint unchanged, so it also skips empty messages and writes nothing
        // else.
        TLogPrint(tag, logmessage);
    }

}

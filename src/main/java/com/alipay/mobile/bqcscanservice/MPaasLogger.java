package com.alipay.mobile.bqcscanservice;

import android.util.Log;

/** Log hook of the scan service. */
public class MPaasLogger {
    /** Writes one line at the given level ('d', 'e', 'i', 'v' or 'w'); the messages are joined. */
    public static void a(char level, String tag, Object... msgs) {
        StringBuilder sb = new StringBuilder();
        if (msgs != null) {
            for (Object msg : msgs) {
                sb.append(msg);
            }
        }
        int priority;
        switch (level) {
            case 'e': priority = Log.ERROR; break;
            case 'i': priority = Log.INFO; break;
            case 'v': priority = Log.VERBOSE; break;
            case 'w': priority = Log.WARN; break;
            default: priority = Log.DEBUG; break;
        }
        Log.println(priority, tag, sb.toString());
    }

    /** A logger the app can hand to the scan service. */
    public interface BqcLogger {
        void d(String tag, StringBuilder buffer);

        void e(String tag, StringBuilder buffer);

        void i(String tag, StringBuilder buffer);

        void v(String tag, StringBuilder buffer);

        void w(String tag, StringBuilder buffer);

        void e(String tag, StringBuilder buffer, Throwable throwable);

        boolean isDebuggable();

        StringBuilder getLocalStringBuilder();

        boolean checkStringBuilderValid(StringBuilder sb);
    }
}

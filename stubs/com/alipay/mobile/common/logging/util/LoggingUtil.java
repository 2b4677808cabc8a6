// Stand-in for the client framework's monitoring, logging and start-up helpers (no package registry serves them): no monitor, upload or report runs here.
package com.alipay.mobile.common.logging.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoggingUtil {

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }
}

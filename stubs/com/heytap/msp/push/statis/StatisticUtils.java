// Stand-in for a phone maker's push SDK (no package registry serves it): push is reported as unsupported; nothing registers and no message arrives.
package com.heytap.msp.push.statis;

import android.content.Context;
import java.util.Map;

public class StatisticUtils {
    /** The events are dropped. */
    public static boolean statisticEvent(Context context, Map events) {
        return false;
    }
}

// Stand-in for a client monitoring/logging switchboard SDK (no package registry serves it): config answers come only from a delegate the app registers, else the caller default; nothing is reported.
package com.alipay.tianyan.mobilesdk;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the event delegates the app registers; nothing calls them here. */
public class TianyanMonitorDelegator {
    private static final Map<String, ClientAutoEventDelegate> DELEGATES = new ConcurrentHashMap<>();

    public static void putClientAutoEventDelegate(String key, ClientAutoEventDelegate delegate) {
        if (key != null && delegate != null) {
            DELEGATES.put(key, delegate);
        }
    }

    public interface ClientAutoEventDelegate {
        Object onMonitorForeground(String eventType, Context context, String object, long timeMs);

        Object onMonitorBackground(String eventType, Context context, String object, long timeMs);
    }
}

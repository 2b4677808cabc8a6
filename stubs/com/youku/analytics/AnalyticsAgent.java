// Stand-in for the video SDK's analytics agent (com.youku.analytics): events are accepted and dropped.
package com.youku.analytics;

import java.util.Map;

public final class AnalyticsAgent {
    public static void utCustomEvent(String page, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
    }
}

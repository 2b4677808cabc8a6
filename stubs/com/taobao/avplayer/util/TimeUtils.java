// Stand-in for the interactive-video player SDK (com.taobao.avplayer engine pieces absent from the tree): play times as text for tracking (m:ss).
package com.taobao.avplayer.util;

import java.util.Locale;

public class TimeUtils {
    public static String formatTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}

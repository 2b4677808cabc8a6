/*
 * Builds a session id from a caller prefix, a per-process call counter and the current wall-clock
 * milliseconds, joined with "+".
 */
package com.youku.playerservice.axp.utils;

import unnamed.StringUtils7;

public class SessionUtil {
    private static int sIndex = 0;

    public static String create(String str) {
        // The counter starts at 0 and goes up by one per call, so two ids made in the same
        // millisecond still differ.
        int i = sIndex;
        sIndex = i + 1;
        return StringUtils7.builderWithPrefix(str, "+").append(i).append("+").append(System.currentTimeMillis()).toString();
    }
}

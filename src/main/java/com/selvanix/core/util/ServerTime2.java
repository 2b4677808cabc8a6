/*
 * Returns the current time in milliseconds, shifted by a stored offset.
 */
package com.selvanix.core.util;

public class ServerTime2 {

    /**
     * Offset in seconds; now() multiplies it by 1000.
     */
    private static long baseTime = 0;

    public static long now() {
        return baseTime * 1000L + System.currentTimeMillis();
    }

}

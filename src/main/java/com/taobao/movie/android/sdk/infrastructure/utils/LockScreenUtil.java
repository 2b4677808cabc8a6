/*
 * Reads the LOCKSCREEN_ON flag from the app cache, treating a missing value as on.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import com.taobao.movie.android.utils.MovieCacheSet;

public class LockScreenUtil {

    public static boolean isLockScreenOn() {
        return MovieCacheSet.getInstance().getBoolean("LOCKSCREEN_ON", true);
    }
}

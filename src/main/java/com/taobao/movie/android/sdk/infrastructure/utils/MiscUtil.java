/*
 * Reads and writes the push-notification switch in MovieCacheSet under the key "PUSH_ON". It
 * counts as on until it is explicitly set.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import com.taobao.movie.android.utils.MovieCacheSet;

public class MiscUtil {

    public static boolean isPushOn(){
        return MovieCacheSet.getInstance().getBoolean("PUSH_ON", true);
    }

    public static void setPushOn(boolean pushOn){
        MovieCacheSet.getInstance().putBoolean("PUSH_ON", pushOn);
    }

}

/*
 * Reads a lock-screen flag stored in MovieCacheSet under "LOCKSCREEN_ON", treating it as on when
 * nothing has been stored; a supported surgeon key replaces the lookup.
 */
package com.taobao.movie.android.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LockScreenUtil {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isLockScreenOn() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[0])).booleanValue();
        }
        return MovieCacheSet.getInstance().getBoolean("LOCKSCREEN_ON", true);
    }
}

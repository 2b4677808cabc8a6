/*
 * Stores and reads the push-enabled switch under the key "PUSH_ON" in MovieCacheSet, unless
 * $surgeonFlag handles the call.
 */
package com.taobao.movie.android.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MiscUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void setPushOn(boolean pushOn) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{Boolean.valueOf(pushOn)});
            return;
        }
        MovieCacheSet.getInstance().putBoolean("PUSH_ON", pushOn);
    }

    public static boolean isPushOn() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[0])).booleanValue();
        }
        // Push counts as on when the key has never been written.
        return MovieCacheSet.getInstance().getBoolean("PUSH_ON", true);
    }
}

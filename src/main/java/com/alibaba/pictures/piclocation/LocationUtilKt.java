/*
 * Identifies the device maker by comparing the brand string from the Build wrapper's getBRAND()
 * against fixed names, with one static method per brand. The comparison is case-insensitive
 * through Kotlin's StringsKt.equals(..., true), so a brand of "xiaomi" or "XIAOMI" satisfies
 * isXiaomi. A null brand makes every check false. Each method first returns the static hook's
 * answer when InstrumentAPI.support accepts its id, 1 through 6 in declaration order.
 */
package com.alibaba.pictures.piclocation;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;

import kotlin.text.StringsKt;

/**
 * Desc: Location工具类
 */
public final class LocationUtilKt {
    private static transient ISurgeon $surgeonFlag;

    public static final boolean isHuawei() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[0])).booleanValue();
        }
        return StringsKt.equals(Build.getBRAND(), "HUAWEI", true);
    }

    public static final boolean isXiaomi() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[0])).booleanValue();
        }
        // Only the whole string is matched, so a device reporting "Redmi" is false here and true
        // only for isRedmi.
        return StringsKt.equals(Build.getBRAND(), "Xiaomi", true);
    }

    public static final boolean isOppo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[0])).booleanValue();
        }
        return StringsKt.equals(Build.getBRAND(), "OPPO", true);
    }

    public static final boolean isVivo() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[0])).booleanValue();
        }
        return StringsKt.equals(Build.getBRAND(), "vivo", true);
    }

    public static final boolean isHonor() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("5", new Object[0])).booleanValue();
        }
        // This is separate from isHuawei: a "HONOR" brand passes this check and fails that one.
        return StringsKt.equals(Build.getBRAND(), "Honor", true);
    }

    public static final boolean isRedmi() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[0])).booleanValue();
        }
        return StringsKt.equals(Build.getBRAND(), "Redmi", true);
    }
}

/*
 * Provides null-tolerant helpers for list checks and for parsing a long with a fallback value.
 * Each method first defers to $surgeonFlag when InstrumentAPI supports its key.
 */
package com.taobao.movie.android.videocache.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class DataUtils {
    private static transient ISurgeon $surgeonFlag;

    public static long getLongNumberFromString(String str) {
        // Uses 0 as the fallback, so null, "" and non-numeric text all yield 0.
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Long) $surgeonFlag.surgeon$dispatch("3", new Object[]{str})).longValue() : getLongNumberFromString(str, 0L);
    }

    public static boolean isNullOrEmpty(@Nullable List<?> list) {
        return InstrumentAPI.support($surgeonFlag, "1") ? ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{list})).booleanValue() : list == null || list.size() == 0;
    }

    public static int getListSize(List list) {
        return InstrumentAPI.support($surgeonFlag, "2") ? ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{list})).intValue() : list != null ? list.size() : 0;
    }

    public static long getLongNumberFromString(String str, long defaultValue) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Long) $surgeonFlag.surgeon$dispatch("4", new Object[]{str, Long.valueOf(defaultValue)})).longValue();
        }
        if (TextUtils.isEmpty(str)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}

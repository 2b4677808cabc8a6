/*
 * Null-tolerant collection helpers: a null collection counts as empty and has size 0, and get
 * returns null instead of throwing for any index it cannot serve.
 */
package com.alibaba.pictures.richtext.tool;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Collection;
import java.util.List;

public class SetUtil {
    private static transient ISurgeon $surgeonFlag;

    public static boolean isEmpty(Collection collection) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{collection})).booleanValue();
        }
        // size() is read only after the null check, so a null collection never throws.
        return collection == null || collection.size() == 0;
    }

    @Nullable
    public static <T> T get(List<T> list, int index) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (T) iSurgeon.surgeon$dispatch("7", new Object[]{list, Integer.valueOf(index)});
        } else if (isEmpty(list) || index < 0 || index > list.size() - 1) {
            return null;
        } else {
            return list.get(index);
        }
    }

    public static int size(Collection collection) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Integer) iSurgeon.surgeon$dispatch("8", new Object[]{collection})).intValue();
        }
        if (collection != null) {
            return collection.size();
        }
        return 0;
    }
}

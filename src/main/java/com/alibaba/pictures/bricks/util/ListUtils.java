/*
 * Size and emptiness checks for lists, maps and collections that treat null the same as empty,
 * with isCollectionNotEmpty defined as the negation of the private isCollectionEmpty. Each method
 * first offers its call to the $surgeonFlag hook under its own key and returns the dispatched
 * result when that key is supported.
 */
package com.alibaba.pictures.bricks.util;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ListUtils {
    private static transient ISurgeon $surgeonFlag;

    public static <T> int getListSize(List<T> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{list});
        }
        // Returns 0 for null, so callers can loop up to this count without a separate null check.
        return list != null ? list.size() : 0;
    }

    public static boolean isListEmpty(List<?> alist) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{alist});
        }
        return null == alist || alist.size() <= 0;
    }

    /**
     * 判断Map是 不是empty
     */
    public static boolean isMapEmpty(Map map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Boolean) surgeon.surgeon$dispatch("5", new Object[]{map});
        }
        return map == null || map.size() == 0;
    }

    /**
     * 判断列表不空
     */
    public static boolean isCollectionNotEmpty(Collection list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{list});
        }

        // Goes through isCollectionEmpty, so a hook supporting key "3" changes this result too,
        // even when key "4" is unsupported.
        return !isCollectionEmpty(list);
    }

    /**
     * 判断列表为空
     */
    private static boolean isCollectionEmpty(Collection list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{list});
        }

        return list == null || list.size() == 0;
    }
}

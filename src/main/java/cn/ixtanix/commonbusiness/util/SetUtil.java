/*
 * Provides null-safe size and emptiness checks for collections and maps, plus bounds-checked list
 * access that returns null instead of throwing.
 */
package cn.ixtanix.commonbusiness.util;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具类
 */
public class SetUtil {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 集合==null||size==0
     */
    public static boolean isNullOrEmpty(Collection list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{list});
        }
        // Null counts as empty, so isNullOrEmpty(null) is true and isNotEmpty(null) is false.
        return !(list != null && list.size() > 0);
    }

    /**
     * 集合!=null && size>0
     */
    public static boolean isNotEmpty(Collection list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{list});
        }
        return !isNullOrEmpty(list);
    }

    public static boolean isMapEmpty(Map map){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{map});
        }
        // A null map counts as empty.
        if (map == null ||(map!=null &&map.size()==0)){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isArrayMapEmpty(ArrayMap map){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{map});
        }
        // Applies the same rule as isMapEmpty to an androidx ArrayMap.
        if (map == null ||(map!=null &&map.size()==0)){
            return true;
        }else {
            return false;
        }
    }

    @Nullable
    public static <T> T getOrNull(List<T> list, int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (T) surgeon.surgeon$dispatch("7", new Object[]{list, index});
        }
        // Returns null for a null or empty list, or for an index outside 0..size-1, such as index
        // 3 on a 3-element list. A null stored at a valid index also comes back as null, so
        // callers cannot tell these cases apart.
        if (isNullOrEmpty(list)) return null;
        if (index < 0 || index > list.size() - 1) return null;
        return list.get(index);
    }

    public static int sizeOf(Collection items) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Integer) surgeon.surgeon$dispatch("8", new Object[]{items});
        }
        // Returns 0 for null instead of throwing.
        return items != null ? items.size() : 0;
    }
}

package com.youku.arch.v3.typeconvert;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps a node type to the type it is drawn as. With no mapping registered for a type, the type
 * stays as it is.
 */
public class TypeConvertManager {

    private static final Map<Integer, Integer> sTypeMap = new ConcurrentHashMap<>();

    public static void register(int fromType, int toType) {
        sTypeMap.put(fromType, toType);
    }

    /**
     * The value and data are those of the node being drawn; the mapping here reads the type only.
     */
    public static int convertType(int type, Object value, JSONObject data) {
        Integer converted = sTypeMap.get(type);
        return converted != null ? converted : type;
    }
}

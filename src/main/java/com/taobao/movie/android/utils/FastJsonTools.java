/*
 * Thin wrappers over fastjson's JSON class that parse strings into a class, a TypeReference or a
 * reflected Type, and serialize objects. Each wrapper with its own key first checks $surgeonFlag
 * through InstrumentAPI.support and, when the key is accepted, returns the surgeon$dispatch
 * result. fromJson and fromJsonClass run identical local code under different keys, as do
 * fromJsonRef and fromJsonTypeRef. The name aliases only forward.
 */
package com.taobao.movie.android.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.reflect.Type;

public class FastJsonTools {
    private static transient ISurgeon $surgeonFlag;

    public static <T> T fromJson(String str, Class<T> cls) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (T) iSurgeon.surgeon$dispatch("2", new Object[]{str, cls});
        }
        return JSON.parseObject(str, cls);
    }

    public static <T> T fromJsonClass(String str, Class<T> cls) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (T) iSurgeon.surgeon$dispatch("8", new Object[]{str, cls});
        }
        return JSON.parseObject(str, cls);
    }

    /**
     * A TypeReference keeps generic arguments, so a JSON array can be parsed as a list of a given
     * class rather than of generic JSON objects.
     */
    public static <T> T fromJsonRef(String str, TypeReference<T> typeReference) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (T) iSurgeon.surgeon$dispatch("4", new Object[]{str, typeReference});
        }
        return JSON.parseObject(str, typeReference);
    }

    public static <T> T fromJsonType(String str, Type type) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (T) iSurgeon.surgeon$dispatch("7", new Object[]{str, type});
        }
        return JSON.parseObject(str, type);
    }

    public static <T> T fromJsonTypeRef(String str, TypeReference<T> typeReference) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (T) iSurgeon.surgeon$dispatch("9", new Object[]{str, typeReference});
        }
        return JSON.parseObject(str, typeReference);
    }

    // The fastjson names some callers use.

    public static <T> T parseObject(String str, TypeReference<T> typeReference) {
        return fromJsonRef(str, typeReference);
    }

    public static String toJSONString(Object obj) {
        return toJsonString(obj);
    }

    public static <T> String toJsonString(T t) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{t});
        }
        return JSON.toJSONString(t);
    }

    /**
     * Unlike toJsonString, any exception during serialization becomes an empty string.
     * HistoryUtil.saveHistory stores whatever this returns.
     */
    public static String toJsonSafe(Object obj) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{obj});
        }
        try {
            return JSON.toJSONString(obj);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Parses into a generic JSONObject for map-style access when there is no target class.
     */
    public static JSONObject toJsonObject(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (JSONObject) iSurgeon.surgeon$dispatch("6", new Object[]{str});
        }
        return JSON.parseObject(str);
    }

    // Other names callers use for the conversions above.

    public static String safeToJsonString(Object obj) {
        return toJsonSafe(obj);
    }

    public static <T> T parseObjectAs(String str, Class<T> cls) {
        return fromJson(str, cls);
    }
}

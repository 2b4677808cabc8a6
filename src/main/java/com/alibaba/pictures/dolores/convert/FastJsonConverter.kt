/*
 * Wraps fastjson in the IJSONConverter contract so parsing never throws: null inputs return null
 * at once, and any Throwable from fastjson is logged under the "FastJsonConverter" tag and turned
 * into null.
 */
package com.alibaba.pictures.dolores.convert

import com.alibaba.fastjson.JSON
import com.alibaba.pictures.dolores.log.error
import java.lang.reflect.Type

object FastJsonConverter : IJSONConverter {

    /**
     * Lets Java callers reach the singleton as a static getter.
     */
    @JvmStatic
    val instance: FastJsonConverter
        get() = this

    override fun <T> parseJson(json: String?, type: Type?): T? {
        if (json == null || type == null) return null
        try {
            return JSON.parseObject(json, type)
        } catch (e: Throwable) {
            error("FastJsonConverter", e.toString())
        }
        return null
    }

    override fun <T> parseJson(json: ByteArray?, type: Type?): T? {
        if (json == null || type == null) return null
        try {
            return JSON.parseObject(json, type)
        } catch (e: Throwable) {
            error("FastJsonConverter", e.toString())
        }
        return null
    }

    /**
     * Unlike the parse methods, this does not catch serialization errors, so they reach the
     * caller.
     */
    override fun toJsonString(obj: Any?): String {
        return JSON.toJSONString(obj)
    }

    override fun <T> parseJsonArray(s: String?, clz: Class<T>): java.util.ArrayList<T>? {
        // An empty string gives null, not an empty list.
        if (s.isNullOrEmpty()) return null
        try {
            return java.util.ArrayList(JSON.parseArray(s, clz))
        } catch (e: Throwable) {
            error("FastJsonConverter", e.toString())
        }
        return null
    }
}

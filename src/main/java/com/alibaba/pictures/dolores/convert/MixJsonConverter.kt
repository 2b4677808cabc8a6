/*
 * Checks for null input itself before delegating to the FastJson and Gson singletons, so neither
 * one sees null. A parse falls back whenever FastJson returns null, which covers both a failure it
 * swallowed and a JSON literal that is truly null. Serialization falls back only when FastJson
 * throws.
 */
package com.alibaba.pictures.dolores.convert

import com.alibaba.pictures.dolores.log.logError
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Tries FastJson first and falls back to Gson when FastJson yields nothing or fails.
 */
class MixJsonConverter private constructor() : IJSONConverter {

    override fun <T> parseJson(s: String?, type: Type?): T? {
        if (s == null || type == null) {
            return null
        }
        // Input such as "null" makes FastJson return null, so Gson parses it again and also
        // returns null.
        return FastJsonConverter.instance.parseJson(s, type) ?: GsonConverter.instance.parseJson(s, type)
    }

    override fun <T> parseJson(bytes: ByteArray?, type: Type?): T? {
        if (bytes == null || type == null) {
            return null
        }
        return FastJsonConverter.instance.parseJson(bytes, type) ?: GsonConverter.instance.parseJson(bytes, type)
    }

    override fun toJsonString(o: Any?): String {
        return try {
            // Whatever FastJson returns is used as it is; only an Exception leads to Gson.
            FastJsonConverter.instance.toJsonString(o)
        } catch (e: Exception) {
            logError(TAG, e.message)
            try {
                GsonConverter.instance.toJsonString(o)
            } catch (e: Exception) {
                // Both libraries failed, so "" is returned. Throwables that are not Exceptions
                // still propagate.
                logError(TAG, e.message)
                ""
            }
        }
    }

    companion object {
        private const val TAG: String = "MixJsonConverter"
        @JvmField
        val instance: MixJsonConverter = MixJsonConverter()
    }

    override fun <T> parseJsonArray(s: String?, clz: Class<T>): ArrayList<T>? {
        // Empty text returns null without asking either library.
        if (s.isNullOrEmpty()) {
            return null
        }
        return FastJsonConverter.instance.parseJsonArray(s, clz) ?: GsonConverter.instance.parseJsonArray(s, clz)
    }
}

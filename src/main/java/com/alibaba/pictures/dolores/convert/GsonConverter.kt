/*
 * Converts between JSON text and Kotlin objects through one shared Gson instance that is built
 * once with a fixed date pattern and reached through the public singleton. The three parse methods
 * return null on null input and also return null when Gson throws, after logging the error.
 * Serialization does not catch errors. Array parsing builds its own ParameterizedType so that Gson
 * knows the element class at runtime.
 */
package com.alibaba.pictures.dolores.convert

import com.alibaba.pictures.dolores.log.logError
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList

class GsonConverter private constructor() : IJSONConverter {

    override fun <T> parseJson(s: String?, type: Type?): T? {
        if (s == null || type == null) {
            return null
        }
        var result: T? = null
        try {
            result = gson.fromJson<T>(s, type)
        } catch (e: Throwable) {
            logError("GsonConverter", e.toString())
        }
        return result
    }

    override fun <T> parseJson(bytes: ByteArray?, type: Type?): T? {
        if (bytes == null || type == null) {
            return null
        }
        var result: T? = null
        try {
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8 before Gson sees them.
            result = gson.fromJson<T>(String(bytes), type)
        } catch (e: Throwable) {
            logError("GsonConverter", e.toString())
        }
        return result
    }

    override fun toJsonString(o: Any?): String {
        // Exceptions from Gson are not caught and reach the caller; a null argument becomes the
        // text "null".
        return gson.toJson(o)
    }

    override fun <T> parseJsonArray(s: String?, clz: Class<T>): ArrayList<T>? {
        // An empty string also returns null here, whereas parseJson passes "" on to Gson.
        if (s.isNullOrEmpty()) {
            return null
        }
        var result: ArrayList<T>? = null
        try {
            // With clz = User the type passed is ArrayList<User>, so the elements become User
            // objects rather than Gson's generic maps.
            result = gson.fromJson(s, ParameterizedTypeImpl(ArrayList::class.java, arrayOf<Type>(clz)))
        } catch (e: Throwable) {
            logError("GsonConverter", e.toString())
        }
        return result
    }

    companion object {
        @JvmField
        val instance: GsonConverter = GsonConverter()

        /**
         * Date fields are read and written only in this pattern, and every call on every instance
         * shares this one Gson.
         */
        private val gson: Gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
    }

    class ParameterizedTypeImpl(private val rawType: Class<*>, private val typeArguments: Array<Type>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> = typeArguments

        override fun getRawType(): Type {
            return rawType
        }

        /**
         * A null owner is correct here because ArrayList is a top-level class.
         */
        override fun getOwnerType(): Type? {
            return null
        }
    }
}

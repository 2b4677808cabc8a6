/*
 * Contract for JSON conversion: parse methods may return null, while toJsonString always returns a
 * String.
 */
package com.alibaba.pictures.dolores.convert

import java.lang.reflect.Type

interface IJSONConverter {

    fun <T> parseJson(json: String?, type: Type?): T?

    fun toJsonString(obj: Any?): String

    fun <T> parseJson(json: ByteArray?, type: Type?): T?


    fun <T> parseJsonArray(s: String?, clz: Class<T>): java.util.ArrayList<T>?
}

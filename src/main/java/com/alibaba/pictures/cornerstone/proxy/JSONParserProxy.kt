package com.alibaba.pictures.cornerstone.proxy

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type

/** JSON parsing for the base layer; null when the text can't be read as the type. */
object JSONParserProxy {

    @JvmStatic
    fun <T> parseJson(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            JSON.parseObject<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJsonString(obj: Any?): String? = JSON.toJSONString(obj)
}

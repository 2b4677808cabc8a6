/*
 * String extensions that return null instead of throwing: URL-decoding as UTF-8, parsing into a
 * fastjson object, and reading hex text as a decimal string.
 */
@file:JvmName("StringExtKt")

package com.galvemex.android.h5container.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

import java.net.URLDecoder

fun String.decode(): String? {
    return try {
        URLDecoder.decode(this, "utf-8")
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }
}

fun String?.fastJSONfy(): JSONObject? {
    if (this.isNullOrEmpty()) return null
    var json: JSONObject? = null

    try {
        json = this.let { JSON.parseObject(it) }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return json
}

fun String?.iconfontEncoding(): String? {
    if (this.isNullOrEmpty()) return null
    return try {
        // For example "e600" parses as base 16 to 58880 and returns "58880"; non-hex text gives
        // null.
        this.toInt(16).toString()
    } catch (ex: Exception) {
        null
    }
}

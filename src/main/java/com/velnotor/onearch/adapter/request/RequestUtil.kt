package com.velnotor.onearch.adapter.request

import com.alibaba.fastjson.JSONObject
import mtopsdk.common.util.StringUtils
import mtopsdk.mtop.domain.MtopResponse

object RequestUtil {
    fun getTraceId(response: MtopResponse): String {
        // An absent or null header yields the literal "trace null".
        return if (response.headerFields?.containsKey("x-eagleeye-id") == true && response.headerFields?.get("x-eagleeye-id") != null) {
            response.headerFields["x-eagleeye-id"].toString()
        } else "trace null"
    }

    /**
     * parse ret contained error code and error msg
     * the format like this ErrCode::ErrMsg, parse and get [1] as face errorMsg
     */
    fun parseJsonRetMsg(jsonObject: JSONObject?): String? {
        if (jsonObject != null) {
            val retArray = jsonObject.getJSONArray("ret")
            if (retArray != null && retArray.size>0) {
                // Only the first entry of "ret" is parsed.
                val ret = retArray.getString(0)
                return parseRetMsg(ret)
            }
        }
        return null
    }

    /**
     * parse ret contained error code and error msg
     * the format like this ErrCode::ErrMsg, parse and get [1] as face errorMsg
     */
    private fun parseRetMsg(ret: String): String? {
        if (StringUtils.isNotBlank(ret)) {
            // Splitting "E01::Bad input::x" gives three parts; only the second, "Bad input", is
            // returned.
            val array = ret.split("::").toTypedArray()
            // A value without "::" has one part and yields null.
            if (array.size > 1) {
                return array[1]
            }
        }
        return null
    }


}

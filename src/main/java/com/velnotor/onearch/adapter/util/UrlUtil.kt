package com.velnotor.onearch.adapter.util

object UrlUtil {
    /**
     * 解析出url 参数中的键值对
     * 如 "http://www.baidu.com/s?q=haha&b=123" 中的 q 对应的值,如果没有返回 null; 当 q=haha 时, getParamValue(url, "q") = "haha"
     */
    fun getParamValue(urlStr: String, paramName: String): String? {
        if (urlStr.isNotEmpty()) {
            var url = urlStr
            val i = urlStr.indexOf("?")
            // Without a "?", the whole string is treated as the query part.
            if (i >= 0) {
                url = urlStr.substring(i + 1)
            }
            val pairs = url.split("&").toTypedArray()
            val tmp = "$paramName="
            for (pair in pairs) {
                // Only a prefix at the start of a pair matches, so "bq=1" never matches "q". The
                // first match wins and the value is not URL-decoded.
                if (0 == pair.indexOf(tmp)) {
                    return pair.substring(tmp.length)
                }
            }
        }
        return null
    }
}

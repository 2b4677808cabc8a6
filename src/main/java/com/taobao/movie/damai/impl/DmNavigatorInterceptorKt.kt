@file:JvmName("DmNavigatorInterceptorKt")

package com.taobao.movie.damai.impl

fun buildActionUri(action: String): String {
    return "damai://V1/$action"
}

fun buildUriWithParams(action: String, param: Map<String, String>?): String {
    if (param.isNullOrEmpty()) {
        return buildActionUri(action)
    } else {
        var index = 0
        val paramStr = with(StringBuilder()){
            param.entries.forEach { selectedEntry ->
                if (!selectedEntry.key.isNullOrEmpty() && !selectedEntry.value.isNullOrEmpty()) {
                    if (index == 0) append("${selectedEntry.key}=${selectedEntry.value}") else append("&${selectedEntry.key}=${selectedEntry.value}")
                    index++
                }
            }
            this
        }
        return buildActionUri(action) + "?$paramStr"
    }
}

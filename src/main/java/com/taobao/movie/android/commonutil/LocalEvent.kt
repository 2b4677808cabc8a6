package com.taobao.movie.android.commonutil

/**
 * 本地事件
 */
data class LocalEvent(
    /**
     * 事件类型
     */
    val type: Int,
    /**
     * 事件参数
     */
    val tag: Any? = null
)

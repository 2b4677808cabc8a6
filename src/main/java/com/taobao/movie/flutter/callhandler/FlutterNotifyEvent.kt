package com.taobao.movie.flutter.callhandler

/**
 * Event对象
 */
data class FlutterNotifyEvent(
    val eventName: String,
    private val params: Map<String, Any>?,
)

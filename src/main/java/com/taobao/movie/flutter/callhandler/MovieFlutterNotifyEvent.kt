/*
 * Pairs an event name with an optional, private parameter map.
 */
package com.taobao.movie.flutter.callhandler

data class MovieFlutterNotifyEvent(
    val eventName: String,
    private val params: Map<String, Any>?
)

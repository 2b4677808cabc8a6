package com.taobao.movie.flutter.callhandler

import com.alibaba.movieshow.commondispatcher.MovieShowCommonPluginDispatcher

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Wraps the lambda in a SimpleFlutterCallHandler and adds it to the shared dispatcher under that
 * method name.
 */
fun registerMethodHandler(method: String, handler: (MethodCall, MethodChannel.Result) -> Unit) {
    MovieShowCommonPluginDispatcher.instance.addCallHandler(
        SimpleFlutterCallHandler(method,handler)
    )
}

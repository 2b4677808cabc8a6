@file:JvmName("CommonPluginDispatcherInit")

package com.taobao.movie.flutter.callhandler

import android.app.Activity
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

/**
 * Adds the app's own call handlers to the shared dispatcher; each Flutter page calls this while its
 * engine is configured (a handler added again replaces the one of the same method).
 */
fun registerMethodHandlers(activity: Activity) {
    MovieShowCommonPluginDispatcher.instance.addCallHandler(CheckLoginCallHandler())
}

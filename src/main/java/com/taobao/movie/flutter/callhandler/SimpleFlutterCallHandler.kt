/*
 * Adapts a lambda into a dispatcher call handler: calls whose name differs from the given method
 * are ignored, and matching ones hand the call and its reply object to the lambda.
 */
package com.taobao.movie.flutter.callhandler

import com.alibaba.movieshow.commondispatcher.BaseFlutterCallHandler

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class SimpleFlutterCallHandler(
    private val method: String,
    private val handler: (MethodCall, MethodChannel.Result) -> Unit
) : BaseFlutterCallHandler() {

    override fun getMethod() = method
    override fun handleMethodCall(methodName: String, methodCall: MethodCall) {
        if (method != methodName) {
            return
        }
        // When getResult() yields null the lambda is not run and no reply is sent.
        getResult()?.also { result ->
            handler(methodCall, result)
        }
    }
}

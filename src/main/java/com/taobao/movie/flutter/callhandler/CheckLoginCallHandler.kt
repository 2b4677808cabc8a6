/*
 * Answers the Flutter "checkLogin" call by storing a callback that replies success(null) and then
 * running the login check.
 */
package com.taobao.movie.flutter.callhandler

import com.alibaba.movieshow.commondispatcher.BaseFlutterCallHandler

import io.flutter.plugin.common.MethodCall

class CheckLoginCallHandler : BaseFlutterCallHandler() {

    override fun getMethod() = "checkLogin"
    override fun handleMethodCall(methodName: String, methodCall: MethodCall) {
        if (method != methodName) {
            return
        }
        getResult()?.also { result ->
            loginResultCallback = { result.success(null) }
            // When handleCheckLogin returns false the stored callback runs at once; otherwise the
            // reply waits for whatever later invokes loginResultCallback.
            if (!CMSLoginButtonPlaceHolder.handleCheckLogin({}, true, arrayListOf())) {
                loginResultCallback?.invoke()
            }
        }
    }
}

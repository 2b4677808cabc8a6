/*
 * Routes bridge calls from web pages by action name to one of two handlers, each of which reads
 * state from the login proxy singleton and passes a result labelled HY_SUCCESS to the callback
 * context. Unknown actions return false, while handled ones return true whether or not a context
 * was supplied.
 */
package com.galvemex.android.h5container.api.business

import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin
import unnamed.LoginManagerProxy

/**
 * 桥接：用户信息 / 登录态识别。
 *
 * 通过 [LoginManagerProxy] 获取登录信息。
 * - `TmUserInfo.getUserInfo` → 回带 `mixId` / `mixedUserId`
 * - `TmUserInfo.isLogin` → 回带 `isLogin`
 */
class TMUserInfoPlugin : GalveMexApiPlugin() {

    /**
     * A null or unmatched action falls through to false, meaning this plugin did not handle the
     * call.
     */
    override fun execute(action: String?, params: String?, context: WVCallBackContext?): Boolean =
        when (action) {
            ACTION_GET_USERINFO -> getUserInfo(params, context)
            ACTION_ISLOGIN -> isLogin(params, context)
            else -> false
        }

    fun getUserInfo(params: String?, context: WVCallBackContext?): Boolean {
        val mixId = LoginManagerProxy.instance.getMixUserId()
        // With a null context the proxy is still queried, but nothing is sent back.
        context?.j(
            WVResult("HY_SUCCESS").apply {
                b("mixId", mixId)
                // The same id value is stored under both keys.
                b("mixedUserId", mixId)
            }
        )
        return true
    }

    fun isLogin(params: String?, context: WVCallBackContext?): Boolean {
        val logged = LoginManagerProxy.instance.isLogin()
        context?.j(
            WVResult("HY_SUCCESS").apply {
                a("isLogin", logged)
            }
        )
        return true
    }

    companion object {
        const val BRIDGE_NAME = "TmUserInfo"

        /**
         * Action names must match exactly, because execute compares them as plain strings.
         */
        const val ACTION_GET_USERINFO = "getUserInfo"
        const val ACTION_ISLOGIN = "isLogin"
    }
}

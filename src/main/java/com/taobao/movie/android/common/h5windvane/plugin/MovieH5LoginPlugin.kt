/*
 * Runs native login for a web page and answers with a loginResult flag. execute first tries a
 * login tied to the hosting Activity. If that throws, it falls back to requestLogin, and if that
 * throws too it answers loginResult false at once. In every path the bridge call itself reports
 * success, and the page reads the outcome from loginResult.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.taobao.login4android.Login
import com.taobao.movie.android.common.login.LoginHelper
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

/**
 * 统一处理登录
 *
 */
class MovieH5LoginPlugin : GalveMexApiPlugin() {

    companion object {

        /**
         * Result code 0 maps to loginResult true and 2 maps to false; any other code sends
         * nothing. The mapping is the same as in sendLoginResult.
         */
        private fun sendRetryLoginResult(context: WVCallBackContext?, resultCode: Int) {
            when (resultCode) {
                0 -> {
                    val result = WVResult()
                    result.setSuccess()
                    result.addData("loginResult", true)
                    context?.success(result)
                }
                2 -> {
                    val result = WVResult()
                    result.setSuccess()
                    result.addData("loginResult", false)
                    context?.success(result)
                }
            }
        }


        private fun sendLoginResult(context: WVCallBackContext?, resultCode: Int) {
            when (resultCode) {
                0 -> {
                    val result = WVResult()
                    result.setSuccess()
                    result.addData("loginResult", true)
                    context?.success(result)
                }
                2 -> {
                    val result = WVResult()
                    result.setSuccess()
                    result.addData("loginResult", false)
                    context?.success(result)
                }
            }
        }

    }

    override fun execute(action: String?, param: String?, context: WVCallBackContext?): Boolean {
        return when (action) {
            "login" -> {
                try {
                    // The cast throws when mContext is not an Activity, which sends control to the
                    // fallback below.
                    LoginHelper.login(mContext as Activity) { resultCode ->
                        sendLoginResult(context, resultCode)
                    }
                } catch (e: Exception) {
                    // fall back to a login that does not need the hosting activity
                    try {
                        LoginHelper.requestLogin(true, null) { resultCode ->
                            sendRetryLoginResult(context, resultCode)
                        }
                    } catch (e1: Exception) {
                        // Both logins failed to start, so the page is told loginResult false
                        // directly.
                        context?.let {
                            val result = WVResult()
                            result.setSuccess()
                            result.addData("loginResult", false)
                            it.success(result)
                        }
                    }
                }
                true
            }

            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Login cookies are refreshed each time the plugin resumes.
        Login.refreshCookies()
    }
}

/*
 * WindVane JS-bridge plugin that starts a native login when a web page calls the "login" action
 * and replies with a loginResult flag. execute first tries an activity-based login and falls back
 * to a flag-based login if that throws. The companion helpers map a result type to a reply on the
 * same callback.
 */
package unnamed

import android.app.Activity
import android.taobao.windvane.jsbridge.WVCallBackContext
import android.taobao.windvane.jsbridge.WVResult
import com.taobao.login4android.Login
import com.taobao.movie.android.common.login.LoginHelper
import com.galvemex.android.h5container.api.base.GalveMexApiPlugin

class LoginBridgePlugin : GalveMexApiPlugin() {

    override fun execute(action: String?, params: String?, callback: WVCallBackContext?): Boolean {
        var handled = false

        when (action) {
            "login" -> {
                try {
                    // The cast throws if the plugin's context is not an Activity. That exception,
                    // like any other from this call, sends control to the flag-based fallback.
                    LoginHelper.loginWithActivity(
                        mContext as Activity,
                        LoginResultCallback(callback, 0)
                    )
                } catch (e: Exception) {
                    try {
                        // The LoginResultCallback here is built with 1, where the first attempt
                        // used 0.
                        LoginHelper.loginWithFlag(
                            true,
                            null,
                            LoginResultCallback(callback, 1)
                        )
                    } catch (ex: Exception) {
                        // Both attempts threw, so the page gets loginResult false at once. A null
                        // callback gets nothing.
                        if (callback != null) {
                            val result = WVResult()
                            result.h()
                            result.a("loginResult", false)
                            callback.j(result)
                        }
                    }
                }
                // The action counts as handled even when both attempts failed. Any other action,
                // including null, returns false.
                handled = true
            }
        }

        return handled
    }

    companion object {
        // Code 0 reports a successful login, code 2 a failed one; other codes are ignored.
        @JvmStatic
        fun notifyLoginResult(callback: WVCallBackContext?, type: Int) {
            when (type) {
                0 -> {
                    if (callback != null) {
                        val result = WVResult()
                        result.h()
                        result.a("loginResult", true)
                        callback.j(result)
                    }
                }
                2 -> {
                    if (callback != null) {
                        val result = WVResult()
                        result.h()
                        result.a("loginResult", false)
                        callback.j(result)
                    }
                }
            }
        }

        /**
         * Same mapping as notifyLoginResult: 0 replies true, 2 replies false, and any other type
         * sends nothing.
         */
        @JvmStatic
        fun notifyLoginResultAlt(callback: WVCallBackContext?, type: Int) {
            when (type) {
                0 -> {
                    if (callback != null) {
                        val result = WVResult()
                        result.h()
                        result.a("loginResult", true)
                        callback.j(result)
                    }
                }
                2 -> {
                    if (callback != null) {
                        val result = WVResult()
                        result.h()
                        result.a("loginResult", false)
                        callback.j(result)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Login cookies are refreshed on every resume, after the base class's own handling.
        Login.refreshCookies()
    }
}

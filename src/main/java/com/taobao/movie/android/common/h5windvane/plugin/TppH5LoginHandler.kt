/*
 * Starts a login flow for a web page when the user is not logged in, and reloads the page's URL
 * after a successful login. handleLoginRedirect launches the login, and its callback hands the
 * result code to handleLoginResult, which calls loadRedirectUrl only on 0.
 */
package com.taobao.movie.android.common.h5windvane.plugin

import android.app.Activity
import android.content.Context
import android.taobao.windvane.webview.IWVWebView
import com.taobao.movie.android.common.login.LoginHelper
import unnamed.BundleBuilder

object TppH5LoginHandler {

    /**
     * 如果处于未登录状态，需要先登录成功之后，再重新加载一次url
     */
    fun handleLoginRedirect(context: Context, url: String, imageView: IWVWebView?): Boolean {
        // If the user is already logged in, this returns true and starts no login.
        if (LoginHelper.isLogin()) {
            return true
        }
        val extraData = BundleBuilder.create("com.taobao.tao.login.REFRESH_COOKIES_FIRST", true)
        val success: Boolean
        // Here true means the login was launched, not that it succeeded. A non-Activity context is
        // passed as null, and a ClassCastException or NullPointerException from the call gives
        // false.
        success = try {
            LoginHelper.loginWithActivityBundle(
                context as? Activity,
                extraData
            ) { action -> handleLoginResult(url, imageView, action) }
            true
        } catch (e: ClassCastException) {
            e.printStackTrace()
            false
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
        return success
    }

    /**
     * 登录结果：成功(0)后重新加载url，其他结果不处理
     */
    @JvmStatic
    fun handleLoginResult(url: String, imageView: IWVWebView?, action: Int) {
        if (action == 0) {
            loadRedirectUrl(url, imageView)
        }
    }

}

/*
 * Implements the login-manager protocol on top of LoginHelper and Login. Login requests are routed
 * to LoginHelper using the app's current top activity, and the user-id and nickname queries read
 * LoginHelper.getLoginInfo(). init registers one broadcast receiver that turns the integer login
 * result into calls on every listener added with registerLoginListener, so those listeners hear
 * nothing until init has run. doLogin with toSplashPage reports its result only to the listener
 * passed in; otherwise it starts an automatic login with no per-call callback. The two session
 * methods throw UnsupportedOperationException when the app is debuggable and otherwise do nothing.
 */
package com.taobao.movie.damai.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.ixtanix.commonbusiness.model.UserBaseInfoBean
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.cornerstone.protocol.IInitProxy
import com.alibaba.pictures.cornerstone.protocol.ILoginManager
import com.alibaba.pictures.cornerstone.proxy.BaseServiceProxy
import com.taobao.login4android.Login
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.movie.shawshank.utils.ShawshankLog

class LoginManagerImpl : IInitProxy<ILoginManager>, ILoginManager {

    /**
     * Accepts nulls and duplicates: a listener added twice gets each event twice, and remove takes
     * out only its first occurrence.
     */
    val listeners = ArrayList<ILoginListener?>()

    /**
     * Fixed value, returned by getLoginType and passed by the two-argument doLogin, so that path
     * always logs the unsupported-type warning.
     */
    private val loginType = "taobao"

    override fun autoLogin(isIntentInvokeLogin: Boolean) {
        // When true, opens the interactive login on the top activity with a no-op callback; when
        // false, calls autoLogin(false), unlike the autoLogin(true) used in doLogin.
        if (isIntentInvokeLogin) {
            LoginHelper.login(Cornerstone.getAppInfo().topActivity) { }
        } else {
            LoginHelper.autoLogin(false)
        }
    }

    override fun doLogin(toSplashPage: Boolean, listener: ILoginListener?) {
        doLogin(toSplashPage, loginType, null, listener)
    }

    /**
     * The activity, intent and request code are ignored; no result is delivered back to the
     * caller.
     */
    override fun doLoginForResult(activity: Any?, intent: Intent?, requestCode: Int?) {
        LoginHelper.login(Cornerstone.getAppInfo().topActivity) { }
    }

    override fun doLoginWithCustomPage(fragment: Any?, intent: Intent?) {
        LoginHelper.login(Cornerstone.getAppInfo().topActivity) { }
    }

    override fun doRegisterSessionFail(api: String?) {
        if (Cornerstone.getAppInfo().debugable()) {
            throw UnsupportedOperationException("LoginManagerImpl:method doRegisterSessionFail() not impl,please check it!")
        }
    }

    override fun getDMUserId(): String? {
        return LoginHelper.getLoginInfo().userId
    }

    override fun getLoginKey(): String? {
        return try {
            // Any exception while reading the sub sid is logged and turned into an empty string.
            Login.getSubSid()
        } catch (e: Exception) {
            LogUtil.logException("LoginManagerImpl", e)
            ""
        }
    }

    override fun getLoginType(): String {
        return loginType
    }

    override fun getMixUserId(): String? {
        return LoginHelper.getLoginInfo().mMixNick
    }

    override fun getUserId(): String? {
        return LoginHelper.getLoginInfo().userId
    }

    override fun <T> getUserInfo(clazz: Class<T>?): T? {
        // Only requests for UserBaseInfoBean or a subclass are answered; any other class, or null,
        // returns null.
        if (clazz != null && UserBaseInfoBean::class.java.isAssignableFrom(clazz)) {
            val loginInfo = LoginHelper.getLoginInfo()
            if (loginInfo != null) {
                val userBaseInfoBean = UserBaseInfoBean()
                try {
                    // A user id that is not numeric or is outside the Int range leaves the id
                    // unset, but the head image and nickname are still filled in.
                    userBaseInfoBean.setUserId(loginInfo.userId.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                userBaseInfoBean.setHeadImg(loginInfo.getHeadImg())
                userBaseInfoBean.setNickname(loginInfo.nickname)
                return userBaseInfoBean as T
            }
        }
        return null
    }

    override fun init(context: Context?, proxy: BaseServiceProxy<ILoginManager>?): Boolean {
        ShawshankLog.log("LoginManagerImpl", "init-")
        LoginHelper.registerLoginReceiver(object:BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A missing extra gives -1 and a null intent gives null; both fall to the empty
                // else branch and are ignored.
                val result = intent?.getIntExtra("ACTION_LOGIN_RESULT_KEY",-1)
                // Iterates over a copy so that a listener can register or unregister from inside
                // its callback without a ConcurrentModificationException.
                for (listener in listeners.toList()) {
                    // 0 成功, 1 失败, 2 取消, 3 退出
                    when (result) {
                        0 -> listener?.onLoginSuccess()
                        1 -> listener?.onLoginFail()
                        2 -> listener?.onLoginCancel()
                        3 -> listener?.onLoginOut()
                        else -> {
                        }
                    }
                }
            }
        })
        // Always reports success; the receiver registration result is not checked.
        return true
    }

    override fun isLogin(): Boolean {
        return LoginHelper.isLogin()
    }

    override fun loginOut() {
        LoginHelper.logout(Cornerstone.getAppInfo().topActivity)
    }

    override fun registerLoginListener(listener: ILoginListener?) {
        listeners.add(listener)
    }

    override fun registerSession(api: String?) {
        if (Cornerstone.getAppInfo().debugable()) {
            throw UnsupportedOperationException("LoginManagerImpl:method registerSession(api:String?) not impl,please check it!")
        }
    }

    override fun unRegisterLoginListener(listener: ILoginListener?) {
        listeners.remove(listener)
    }

    override fun doLogin(toSplashPage: Boolean, loginType: String?, extras: Intent?, listener: ILoginListener?) {
        // The login type and extras do not change the flow; any non-empty type only produces this
        // log line.
        if (!loginType.isNullOrEmpty()) {
            LogUtil.logMessage("LoginManagerImpl", "doLogin 票票测当前 不支持 loginType类型，请注意！")
        }
        if (toSplashPage) {
            LoginHelper.login(Cornerstone.getAppInfo().topActivity) { status ->
                when (status) {
                    // Uses the same status codes as the broadcast receiver; unknown statuses are
                    // logged rather than delivered.
                    0 -> listener?.onLoginSuccess()
                    1 -> listener?.onLoginFail()
                    2 -> listener?.onLoginCancel()
                    3 -> listener?.onLoginOut()
                    else -> LogUtil.logMessage("LoginManagerImpl", "登录态不识别:status=$status")
                }
            }
        } else {
            // On this path the passed listener is never called.
            LoginHelper.autoLogin(true)
        }
    }

    override fun afterInit() {
    }

    override fun preInit(context: Context?, proxy: BaseServiceProxy<ILoginManager>?) {
    }
}

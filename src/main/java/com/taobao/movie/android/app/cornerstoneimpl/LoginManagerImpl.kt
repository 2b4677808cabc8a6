/*
 * Adapts the app's LoginHelper session and UserProfileWrapper to the ILoginManager contract, so
 * shared code can log in, log out and read user identity through one interface. Most getters read
 * LoginHelper.getLoginInfo() afresh on each call, and daMaiUserId is the only identity value this
 * object keeps. Login results reach listeners two ways: doLogin hands the status code of a login
 * it starts to the single listener it was given, and the receiver registered in init passes
 * broadcast results to every listener in loginListeners. Broadcast results therefore reach only
 * listeners that were registered after init has run.
 */
package com.taobao.movie.android.app.cornerstoneimpl

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import cn.ixtanix.commonbusiness.model.UserBaseInfoBean

import com.alibaba.pictures.cornerstone.common.IAccountLoginBindListener
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.cornerstone.common.PicBusinessType
import com.alibaba.pictures.cornerstone.protocol.IInitProxy
import com.alibaba.pictures.cornerstone.protocol.ILoginManager
import com.taobao.login4android.Login
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.integration.common.service.LoginExtService

import java.util.ArrayList

import unnamed.AppEntry
import unnamed.BindAuthListener
import unnamed.Logger4
import unnamed.ServiceProxy
import com.taobao.movie.android.common.userprofile.UserProfileWrapper

@StabilityInferred(parameters = 0)
class LoginManagerImpl : IInitProxy<ILoginManager>, ILoginManager {

    /**
     * Held in memory only and null until setMixUserId is called with DA_MAI; getMixUserId(DA_MAI)
     * returns it unchanged.
     */
    private var daMaiUserId: String?=null
    /**
     * Never reassigned here, so getLoginType and the two-argument doLogin always use this value.
     */
    private var loginType: String = "taobao"

    /**
     * Null entries and duplicates are allowed; a listener added twice gets each broadcast result
     * twice.
     */
    var loginListeners = ArrayList<ILoginListener?>()
        private set

    override fun autoLogin(enable: Boolean) {
        LoginHelper.refreshSessionIfNeeded(enable)
    }

    /**
     * Passes the stored loginType and no intent, so this call behaves like the four-argument form
     * with needLogin deciding the branch.
     */
    override fun doLogin(needLogin: Boolean, listener: ILoginListener?) {
        doLogin(needLogin, loginType, null, listener)
    }

    override fun doLogin(
        needLogin: Boolean,
        type: String?,
        intent: Intent?,
        listener: ILoginListener?
    ) {
        if (!type.isNullOrEmpty()) {
            Logger4.e(
                LoginManagerImpl::class.java.simpleName,
                "doLogin 票票测当前 不支持 loginType类型，请注意！"
            )
        }

        // Only this branch reports back: the login page opens over the current top activity and
        // its status code goes through dispatchLoginStatus to this one listener; the else branch
        // only refreshes the session and never calls the listener.
        if (needLogin) {
            LoginHelper.loginWithActivity(
                AppEntry.getDispatcher().topActivity,
                LoginExtService.OnLoginResultInterface { status -> dispatchLoginStatus(listener, status) }
            )
        } else {
            LoginHelper.refreshSessionIfNeeded(true)
        }
    }

    override fun doLoginForResult(handler: Any?, intent: Intent?, requestCode: Int?) {
        LoginHelper.loginWithActivity(
            AppEntry.getDispatcher().topActivity
        ) {
        }
    }

    override fun doLoginWithCustomPage(handler: Any?, intent: Intent?) {
        LoginHelper.loginWithActivity(
            AppEntry.getDispatcher().topActivity
        ) {
        }
    }

    override fun doRegisterSessionFail(api: String?) {
        if (AppEntry.getDispatcher().debugable()) {
            throw UnsupportedOperationException("LoginManagerImpl:method doRegisterSessionFail() not impl,please check it!")
        }
    }

    override fun getDMUserId(): String? {
        return LoginHelper.getLoginInfo().userId
    }

    override fun getExtraInfoByKey(userInfoKey: ILoginManager.UserInfoKey): String? {
        return when (userInfoKey) {
            ILoginManager.UserInfoKey.HeadIcon -> LoginHelper.getLoginInfo().avatarUrl
            ILoginManager.UserInfoKey.UserPhone -> LoginHelper.getLoginInfo().token
        }
    }

    /**
     * Any exception from Login.getSubSid is logged and turned into an empty string, so callers get
     * "" instead of a thrown error.
     */
    override fun getLoginKey(): String? {
        return try {
            Login.getSubSid()
        } catch (e: Exception) {
            Logger4.d(LoginManagerImpl::class.java.simpleName, e)
            ""
        }
    }

    override fun getLoginType(): String {
        return loginType
    }

    override fun getMemberLevel(): Int {
        return UserProfileWrapper.getInstance().memberFlag
    }

    /**
     * The business type is ignored; every type returns the same memberFlag as the no-argument
     * overload.
     */
    override fun getMemberLevel(businessType: PicBusinessType): Int {
        return UserProfileWrapper.getInstance().memberFlag
    }

    override fun getMixUserId(): String? {
        return LoginHelper.getLoginInfo().mobile
    }

    /**
     * Only DA_MAI reads the cached id; every other type falls back to the same mobile value as
     * getMixUserId().
     */
    override fun getMixUserId(type: PicBusinessType): String? {
        return when (type) {
            PicBusinessType.DA_MAI -> {
                daMaiUserId
            }
            else -> {
                LoginHelper.getLoginInfo().mobile
            }
        }
    }

    override fun getUserId(): String? {
        return LoginHelper.getLoginInfo().userId
    }

    override fun <T> getUserInfo(clazz: Class<T>?): T? {
        // isAssignableFrom holds only when clazz is UserBaseInfoBean or a subclass of it; a null
        // or unrelated class returns null without reading login info.
        return if (clazz != null && UserBaseInfoBean::class.java.isAssignableFrom(clazz)) {
            val userInfo = LoginHelper.getLoginInfo()
            val userBaseInfoBean = UserBaseInfoBean()
            try {
                // The string userId must parse as an Int; for example "12ab", or a value past
                // Int.MAX_VALUE, throws and is caught, which leaves userId at its default while
                // headImg and nickname are still filled in.
                userBaseInfoBean.userId = userInfo.userId.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            userBaseInfoBean.headImg = userInfo.avatarUrl
            userBaseInfoBean.nickname = userInfo.nick
            userBaseInfoBean as? T
        } else null
    }

    override fun getUserName(userNameType: ILoginManager.UserNameType): String? {
        // When the user is not logged in, every name type returns an empty string rather than
        // null.
        if (!isLogin()) {
            return ""
        }
        return when (userNameType) {
            // NORMAL and NICK both read the same nick field; only DISPLAY_NICK reads displayNick.
            ILoginManager.UserNameType.NORMAL -> {
                LoginHelper.getLoginInfo().nick
            }
            ILoginManager.UserNameType.NICK -> {
                LoginHelper.getLoginInfo().nick
            }
            ILoginManager.UserNameType.DISPLAY_NICK -> {
                LoginHelper.getLoginInfo().displayNick
            }
        }
    }

    /**
     * Each call registers one more receiver, and the method returns true in every case.
     */
    override fun init(context: Context?, proxy: ServiceProxy<ILoginManager>?): Boolean {
        Logger4.c(LoginManagerImpl::class.java.simpleName, "init-")

        LoginHelper.registerReceiver2(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A null intent gives null and a missing extra gives -1, and neither matches a
                // branch below, so no listener is called.
                val data = intent?.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1)
                // Iterates over a copy, so a listener that registers or unregisters inside its
                // callback does not change the list being walked.
                loginListeners.toList().forEach { listener ->
                    when {
                        // Uses the same codes as dispatchLoginStatus: 0 success, 1 fail, 2 cancel,
                        // 3 logout.
                        data == 0 -> {
                            listener?.onLoginSuccess()
                        }
                        data == 3 -> {
                            listener?.onLoginOut()
                        }
                        data == 2 -> {
                            listener?.onLoginCancel()
                        }
                        data == 1 -> {
                            listener?.onLoginFail()
                        }
                    }
                }
            }
        })
        return true
    }

    override fun isLogin(): Boolean {
        return LoginHelper.isLoggedIn()
    }

    override fun isUserBindAuth(): Boolean {
        return true
    }

    override fun loginOut() {
        LoginHelper.logout(AppEntry.getDispatcher().topActivity)
    }

    override fun registerSession(api: String?) {
        if (AppEntry.getDispatcher().debugable()) {
            throw UnsupportedOperationException("LoginManagerImpl:method registerSession(api:String?) not impl,please check it!")
        }
    }

    override fun setMixUserId(userId: String?, type: PicBusinessType?) {
        // Only DA_MAI is kept locally; any other type, including null, overwrites the token on the
        // LoginHelper instance.
        if (type == PicBusinessType.DA_MAI) {
            daMaiUserId = userId
        } else {
            LoginHelper.getInstance().token = userId
        }
    }

    override fun afterInit() {
    }

    override fun notifyTBAccountBind() {
        // Only listeners that also implement IAccountLoginBindListener are told; null entries fail
        // the is check and are skipped.
        loginListeners?.forEach {
            if (it is IAccountLoginBindListener) {
                it.onTBAccountBind();
            }
        };
    }

    override fun notifyTBAccountUnBind() {
        loginListeners?.forEach {
            if (it is IAccountLoginBindListener) {
                it.onTBAccountUnBind();
            }
        };
    }

    override fun preInit(context: Context?, proxy: ServiceProxy<ILoginManager>?) {
    }

    override fun registerLoginListener(listener: ILoginListener?) {
        // No duplicate check, so repeated registration adds another entry each time.
        this.loginListeners.add(listener)
    }

    override fun startBindAuthTask(activity: Activity, listener: BindAuthListener) {
        throw NullPointerException()
    }

    override fun unRegisterLoginListener(listener: ILoginListener?) {
        // ArrayList.remove drops only the first equal entry, so a listener registered twice stays
        // in the list once.
        loginListeners.remove(listener)
    }

    // 0 success, 1 fail, 2 cancel, 3 logout
    private fun dispatchLoginStatus(listener: ILoginListener?, status: Int) {
        // Any other code, such as 5, is logged with the status and reaches no listener callback.
        when (status) {
            0 -> listener?.onLoginSuccess()
            1 -> listener?.onLoginFail()
            2 -> listener?.onLoginCancel()
            3 -> listener?.onLoginOut()
            else -> Logger4.e(
                LoginManagerImpl::class.java.simpleName,
                "登录态不识别:status=${status}"
            )
        }
    }
}

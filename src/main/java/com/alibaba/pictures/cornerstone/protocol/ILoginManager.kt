/*
 * Declares the login facade that shared code uses to start login flows, observe login state
 * through registered listeners, read user identifiers and profile details, and start or report
 * account binding. Some queries come in pairs, one plain and one taking a PicBusinessType, so an
 * identifier or member level can be asked for per business.
 */
package com.alibaba.pictures.cornerstone.protocol

import android.app.Activity
import android.content.Intent
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.cornerstone.common.PicBusinessType
import unnamed.BindAuthListener

/**
 * 登录信息获取
 */
interface ILoginManager {

    /**
     * Both register and unregister take a nullable listener, so implementations must accept a null
     * argument.
     */
    fun registerLoginListener(loginListener: ILoginListener?)

    fun unRegisterLoginListener(loginListener: ILoginListener?)

    fun doLoginWithCustomPage(pageObj: Any?, extraIntent: Intent?)

    fun doLogin(showUI: Boolean, loginListener: ILoginListener?)

    /**
     * Fuller doLogin that also carries a login type and an Intent of extras, either of which may
     * be null.
     */
    fun doLogin(
        showUI: Boolean,
        loginType: String?,
        extraIntent: Intent?,
        loginListener: ILoginListener?
    )

    fun registerSession(api: String?)

    fun doRegisterSessionFail(api: String?)

    fun doLoginForResult(pageObj: Any?, extraIntent: Intent?, requestCode: Int?)

    fun getUserId(): String?

    fun getLoginKey(): String?

    fun getLoginType(): String

    fun loginOut()

    fun autoLogin(forceLogin: Boolean)

    /**
     * @return Boolean true表示已经完成绑定; false代表尚未完成绑定
     */
    fun isUserBindAuth(): Boolean

    /**
     * The overload without a PicBusinessType leaves the business choice to the implementation.
     */
    fun getMixUserId(): String?

    fun getDMUserId(): String?

    fun getMixUserId(businessType: PicBusinessType): String?

    fun setMixUserId(mixUserId: String?, type: PicBusinessType?)

    fun isLogin(): Boolean

    fun getExtraInfoByKey(userInfoKey: UserInfoKey): String?

    fun <T> getUserInfo(modelCls: Class<T>?): T?

    fun getUserName(userNameType: UserNameType): String?

    /**
     * 通知获取淘宝User后
     */
    fun notifyTBAccountBind()

    /**
     * 通知淘宝User注销后
     */
    fun notifyTBAccountUnBind()

    /**
     * 开始进行淘宝授权
     */
    fun startBindAuthTask(activity: Activity, listener: BindAuthListener)

    fun getMemberLevel(): Int

    fun getMemberLevel(businessType: PicBusinessType): Int

    enum class UserInfoKey(val keyName: String) {
        HeadIcon("userIcon"),
        UserPhone("userPhone")
    }

    /**
     * Each name type carries a fixed Int code, 0 to 2 in declaration order.
     */
    enum class UserNameType(val value: Int) {
        NORMAL(0),
        NICK(1),
        DISPLAY_NICK(2),
    }
}

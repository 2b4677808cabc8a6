/*
 * Forwards ILoginManager calls to whatever login service is registered in the base proxy, with a
 * hotpatch check in front of each method. Unlike LogProxy, it installs no default service. With
 * nothing registered, every command does nothing and every query returns a fallback: null for ids
 * and user info, an empty string for the login type, -1 for member levels and false for the
 * booleans. Each method has its own dispatch key, and the patch's return value is cast to the
 * method's return type.
 */
package com.alibaba.pictures.cornerstone.proxy

import android.app.Activity
import android.content.Intent
import com.alibaba.pictures.cornerstone.common.AuthBindListener
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.cornerstone.common.PicBusinessType
import com.alibaba.pictures.cornerstone.protocol.ILoginManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LoginManagerProxy : BaseServiceProxy<ILoginManager>(), ILoginManager {
    // Hotpatch hook; when supported, calls are dispatched to the patch instead of the body below.
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * The argument array is spread into the dispatch call, so the patch receives this object
     * followed by the method's arguments as separate values, in declaration order.
     */
    override fun autoLogin(auto: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", *arrayOf<Any?>(LoginManagerProxy, auto))
            return
        }
        getService()?.autoLogin(auto)
    }

    /**
     * This short form does not go through the four-argument override below. It calls the service
     * directly with a null loginSource and intent, so only key "1" is checked on this path, never
     * key "2".
     */
    override fun doLogin(forceLogin: Boolean, loginListener: ILoginListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", *arrayOf<Any?>(LoginManagerProxy, forceLogin, loginListener))
            return
        }
        getService()?.doLogin(forceLogin, null, null, loginListener)
    }

    override fun doLoginForResult(activity: Any?, intent: Intent?, requestCode: Int?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", *arrayOf<Any?>(LoginManagerProxy, activity, intent, requestCode))
            return
        }
        getService()?.doLoginForResult(activity, intent, requestCode)
    }

    override fun doLoginWithCustomPage(context: Any?, intent: Intent?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", *arrayOf<Any?>(LoginManagerProxy, context, intent))
            return
        }
        getService()?.doLoginWithCustomPage(context, intent)
    }

    override fun doRegisterSessionFail(session: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("11", *arrayOf<Any?>(LoginManagerProxy, session))
            return
        }
        getService()?.doRegisterSessionFail(session)
    }

    override fun getDMUserId(): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "17")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("17", *arrayOf<Any?>(LoginManagerProxy)) as String?
        }
        return getService()?.getDMUserId()
    }

    /**
     * Returns null both when no service is set and when the service has nothing for the key, so
     * the two cases cannot be told apart here.
     */
    override fun getExtraInfoByKey(userInfoKey: ILoginManager.UserInfoKey): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "23")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("23", *arrayOf<Any?>(LoginManagerProxy, userInfoKey)) as String?
        }
        return getService()?.getExtraInfoByKey(userInfoKey)
    }

    override fun getLoginKey(): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("14", *arrayOf<Any?>(LoginManagerProxy)) as String?
        }
        return getService()?.getLoginKey()
    }

    /**
     * Falls back to an empty string rather than null because the return type is non-nullable. A
     * patch on key "12" must likewise return a non-null String, or the cast throws.
     */
    override fun getLoginType(): String {
        if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("12", *arrayOf<Any?>(LoginManagerProxy)) as String
        }
        return getService()?.getLoginType() ?: ""
    }

    /**
     * A patch must return a non-null Int, since casting null to Int throws. Example: before any
     * service is set, getMemberLevel() returns -1.
     */
    override fun getMemberLevel(): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "21")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("21", *arrayOf<Any?>(LoginManagerProxy)) as Int
        }
        return getService()?.getMemberLevel() ?: -1
    }

    override fun getMixUserId(): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "18")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("18", *arrayOf<Any?>(LoginManagerProxy)) as String?
        }
        return getService()?.getMixUserId()
    }

    override fun getUserId(): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "16")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("16", *arrayOf<Any?>(LoginManagerProxy)) as String?
        }
        return getService()?.getUserId()
    }

    /**
     * The cast to T is unchecked because of erasure, so a patch returning the wrong type is only
     * detected where the caller uses the result.
     */
    override fun <T> getUserInfo(cls: Class<T>?): T? {
        if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
            @Suppress("UNCHECKED_CAST")
            return `$surgeonFlag`!!.`surgeon$dispatch`("15", *arrayOf<Any?>(LoginManagerProxy, cls)) as T
        }
        return getService()?.getUserInfo(cls)
    }

    override fun getUserName(userNameType: ILoginManager.UserNameType): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("13", *arrayOf<Any?>(LoginManagerProxy, userNameType)) as String?
        }
        return getService()?.getUserName(userNameType)
    }

    /**
     * With no service registered this reads false, so a missing service looks the same as a
     * logged-out user.
     */
    override fun isLogin(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("9", *arrayOf<Any?>(LoginManagerProxy)) as Boolean
        }
        return getService()?.isLogin() ?: false
    }

    override fun isUserBindAuth(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "27")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("27", *arrayOf<Any?>(LoginManagerProxy)) as Boolean
        }
        return getService()?.isUserBindAuth() ?: false
    }

    /**
     * Like every Unit method here, this is a silent no-op while no service is set; nothing is
     * queued for a service set later.
     */
    override fun loginOut() {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("8", *arrayOf<Any?>(LoginManagerProxy))
            return
        }
        getService()?.loginOut()
    }

    override fun notifyTBAccountBind() {
        if (InstrumentAPI.support(`$surgeonFlag`, "24")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("24", *arrayOf<Any?>(LoginManagerProxy))
            return
        }
        getService()?.notifyTBAccountBind()
    }

    override fun notifyTBAccountUnBind() {
        if (InstrumentAPI.support(`$surgeonFlag`, "25")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("25", *arrayOf<Any?>(LoginManagerProxy))
            return
        }
        getService()?.notifyTBAccountUnBind()
    }

    /**
     * Listeners are not stored in this object, so a listener registered while no service is set is
     * dropped.
     */
    override fun registerLoginListener(listener: ILoginListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", *arrayOf<Any?>(LoginManagerProxy, listener))
            return
        }
        getService()?.registerLoginListener(listener)
    }

    override fun registerSession(session: String?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("10", *arrayOf<Any?>(LoginManagerProxy, session))
            return
        }
        getService()?.registerSession(session)
    }

    override fun setMixUserId(businessBizId: String?, type: PicBusinessType?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "19")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("19", *arrayOf<Any?>(LoginManagerProxy, businessBizId, type))
            return
        }
        getService()?.setMixUserId(businessBizId, type)
    }

    /**
     * Both parameters are non-null, yet with no service the call is dropped and the listener is
     * never called back.
     */
    override fun startBindAuthTask(activity: Activity, listener: AuthBindListener) {
        if (InstrumentAPI.support(`$surgeonFlag`, "26")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("26", *arrayOf<Any?>(LoginManagerProxy, activity, listener))
            return
        }
        getService()?.startBindAuthTask(activity, listener)
    }

    override fun unRegisterLoginListener(listener: ILoginListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", *arrayOf<Any?>(LoginManagerProxy, listener))
            return
        }
        getService()?.unRegisterLoginListener(listener)
    }

    /**
     * Arguments are forwarded unchanged and in the same order; null loginSource or intent values
     * pass through as given.
     */
    override fun doLogin(forceLogin: Boolean, loginSource: String?, intent: Intent?, loginListener: ILoginListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", *arrayOf<Any?>(LoginManagerProxy, forceLogin, loginSource, intent, loginListener))
            return
        }
        getService()?.doLogin(forceLogin, loginSource, intent, loginListener)
    }

    /**
     * Uses the same -1 fallback as the no-argument getMemberLevel, but is scoped by businessType
     * and patched under its own key "22".
     */
    override fun getMemberLevel(businessType: PicBusinessType): Int {
        if (InstrumentAPI.support(`$surgeonFlag`, "22")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("22", *arrayOf<Any?>(LoginManagerProxy, businessType)) as Int
        }
        return getService()?.getMemberLevel(businessType) ?: -1
    }

    /**
     * Returns null when no service is set; which id a given type maps to is decided entirely by
     * the service.
     */
    override fun getMixUserId(type: PicBusinessType): String? {
        if (InstrumentAPI.support(`$surgeonFlag`, "20")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("20", *arrayOf<Any?>(LoginManagerProxy, type)) as String?
        }
        return getService()?.getMixUserId(type)
    }
}

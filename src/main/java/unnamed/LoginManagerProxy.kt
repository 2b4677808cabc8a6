/*
 * Exposes the login service as a singleton ILoginManager that forwards each call to the service
 * returned by ServiceProxy's getService(). Every method has the same shape. If
 * InstrumentAPI.support accepts $surgeonFlag for that method's id, surgeon$dispatch receives this
 * and the arguments, and its result is cast to the return type. Otherwise the call goes to the
 * service. When getService() returns null, methods without a result do nothing and nullable
 * getters return null. The non-null getters fall back to fixed values: "" for getLoginType, -1 for
 * both getMemberLevel forms, and false for isLogin and isUserBindAuth. Apart from the dispatch
 * flag, the object holds no state of its own.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.alibaba.pictures.cornerstone.common.ILoginListener
import com.alibaba.pictures.cornerstone.common.PicBusinessType
import com.alibaba.pictures.cornerstone.protocol.ILoginManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object LoginManagerProxy : ServiceProxy<ILoginManager>(), ILoginManager {
    /** This object, for callers that read LoginManagerProxy.instance. */
    @JvmField
    val instance: LoginManagerProxy = this

    @JvmStatic
    fun getInstance(): LoginManagerProxy = this

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    override fun autoLogin(flag: Boolean) {
        if(InstrumentAPI.support(`$surgeonFlag`, "3")) {
            // The * spread passes the array as the vararg list, with this first and then the
            // parameters in declaration order.
            `$surgeonFlag`!!.`surgeon$dispatch`("3", *arrayOf<Any?>(this, flag))
        } else {
            getService()?.autoLogin(flag)
        }
    }

    override fun doLogin(flag: Boolean, listener: ILoginListener?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("1", *arrayOf<Any?>(this, flag, listener))
        } else {
            // Calls the service's four-argument doLogin with a null extra and intent directly.
            // This object's own four-argument override, and its dispatch id "2", are not involved.
            getService()?.doLogin(flag, null, null, listener)
        }
    }

    override fun doLoginForResult(target: Any?, intent: Intent?, requestCode: Int?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("7", *arrayOf<Any?>(this, target, intent, requestCode))
        } else {
            getService()?.doLoginForResult(target,intent, requestCode)
        }
    }

    override fun doLoginWithCustomPage(target: Any?, intent: Intent?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "6")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("6", *arrayOf<Any?>(this, target, intent))
        } else {
            getService()?.doLoginWithCustomPage(target, intent)
        }
    }

    override fun doRegisterSessionFail(message: String?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "11")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("11", *arrayOf<Any?>(this, message))
        } else {
            getService()?.doRegisterSessionFail(message)
        }
    }

    override fun getDMUserId(): String? {
        if(InstrumentAPI.support(`$surgeonFlag`, "17")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("17", *arrayOf<Any?>(this)) as String?
        } else {
            return getService()?.getDMUserId()
        }
    }

    override fun getExtraInfoByKey(userInfoKey: ILoginManager.UserInfoKey): String? {
        if(InstrumentAPI.support(`$surgeonFlag`, "23")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("23", *arrayOf<Any?>(this, userInfoKey)) as String?
        } else {
            return getService()?.getExtraInfoByKey(userInfoKey)
        }
    }

    override fun getLoginKey(): String? {
        if(InstrumentAPI.support(`$surgeonFlag`, "14")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("14", *arrayOf<Any?>(this)) as String?
        } else {
            return getService()?.getLoginKey()
        }
    }

    override fun getLoginType(): String {
        if(InstrumentAPI.support(`$surgeonFlag`, "12")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("12", *arrayOf<Any?>(this)) as String
        } else {
            // Returns "" when there is no service, which keeps the non-null type, but a missing
            // service then looks the same as an empty login type.
            return getService()?.getLoginType() ?: ""
        }
    }

    override fun getMemberLevel(): Int {
        if(InstrumentAPI.support(`$surgeonFlag`, "21")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("21", *arrayOf<Any?>(this)) as Int
        } else {
            // Returns -1 when there is no service, which cannot be told apart from a service that
            // itself reports -1.
            return getService()?.getMemberLevel() ?: -1
        }
    }

    override fun getMixUserId(): String? {
        if(InstrumentAPI.support(`$surgeonFlag`, "18")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("18", *arrayOf<Any?>(this)) as String?
        } else {
            return getService()?.getMixUserId()
        }
    }

    override fun getUserId(): String? {
        if(InstrumentAPI.support(`$surgeonFlag`, "16")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("16", *arrayOf<Any?>(this)) as String?
        } else {
            return getService()?.getUserId()
        }
    }

    override fun <T : Any?> getUserInfo(clazz: Class<T>?): T? {
        if(InstrumentAPI.support(`$surgeonFlag`, "15")) {
            // This is an unchecked cast to T?, so a dispatched value of another class only fails
            // where the caller uses it as T.
            return `$surgeonFlag`!!.`surgeon$dispatch`("15", *arrayOf<Any?>(this, clazz)) as T?
        } else {
            return getService()?.getUserInfo(clazz)
        }
    }

    override fun getUserName(userNameType: ILoginManager.UserNameType): String? {
        if(InstrumentAPI.support(`$surgeonFlag`, "13")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("13", *arrayOf<Any?>(this, userNameType)) as String?
        } else {
            return getService()?.getUserName(userNameType)
        }
    }

    override fun isLogin(): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`, "9")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("9", *arrayOf<Any?>(this)) as Boolean
        } else {
            // Returns false when there is no service, so callers treat a missing service as logged
            // out.
            return getService()?.isLogin() ?: false
        }
    }

    override fun isUserBindAuth(): Boolean {
        if(InstrumentAPI.support(`$surgeonFlag`, "27")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("27", *arrayOf<Any?>(this)) as Boolean
        } else {
            return getService()?.isUserBindAuth() ?: false
        }
    }

    override fun loginOut() {
        if(InstrumentAPI.support(`$surgeonFlag`, "8")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("8", *arrayOf<Any?>(this))
        } else {
            getService()?.loginOut()
        }
    }

    override fun notifyTBAccountBind() {
        if(InstrumentAPI.support(`$surgeonFlag`, "24")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("24", *arrayOf<Any?>(this))
        } else {
            getService()?.notifyTBAccountBind()
        }
    }

    override fun notifyTBAccountUnBind() {
        if(InstrumentAPI.support(`$surgeonFlag`, "25")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("25", *arrayOf<Any?>(this))
        } else {
            getService()?.notifyTBAccountUnBind()
        }
    }

    override fun registerLoginListener(listener: ILoginListener?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", *arrayOf<Any?>(this, listener))
        } else {
            // The listener is forwarded only if a service exists at this moment; one registered
            // while getService() is null is not kept for later.
            getService()?.registerLoginListener(listener)
        }
    }

    override fun registerSession(session: String?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("10", *arrayOf<Any?>(this, session))
        } else {
            getService()?.registerSession(session)
        }
    }

    override fun setMixUserId(mixUserId: String?, type: PicBusinessType?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "19")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("19", *arrayOf<Any?>(this, mixUserId, type))
        } else {
            // With no service, the value is dropped, and a later getMixUserId also returns null.
            getService()?.setMixUserId(mixUserId, type)
        }
    }

    override fun startBindAuthTask(activity: Activity, listener: BindAuthListener) {
        if(InstrumentAPI.support(`$surgeonFlag`, "26")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("26", *arrayOf<Any?>(this, activity, listener))
        } else {
            // With no service, the task never starts and the listener is never called.
            getService()?.startBindAuthTask(activity, listener)
        }
    }

    override fun unRegisterLoginListener(listener: ILoginListener?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", *arrayOf<Any?>(this, listener))
        } else {
            getService()?.unRegisterLoginListener(listener)
        }
    }

    /**
     * The four-argument form has its own id, "2", and the two-argument doLogin reaches the service
     * without passing through here.
     */
    override fun doLogin(flag: Boolean, extra: String?, intent: Intent?, listener: ILoginListener?) {
        if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", *arrayOf<Any?>(this, flag, extra, intent, listener))
        } else {
            getService()?.doLogin(flag,extra, intent, listener)
        }
    }

    override fun getMemberLevel(businessType: PicBusinessType): Int {
        if(InstrumentAPI.support(`$surgeonFlag`, "22")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("22", *arrayOf<Any?>(this, businessType)) as Int
        } else {
            // Uses the same -1 fallback as the no-argument getMemberLevel, but is checked under id
            // "22" instead of "21".
            return getService()?.getMemberLevel(businessType) ?: -1
        }
    }

    /**
     * This per-business-type variant is checked under id "20", while the plain getMixUserId uses
     * "18".
     */
    override fun getMixUserId(type: PicBusinessType): String? {
        if(InstrumentAPI.support(`$surgeonFlag`, "20")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("20", *arrayOf<Any?>(this, type)) as String?
        } else {
            return getService()?.getMixUserId(type)
        }
    }
}

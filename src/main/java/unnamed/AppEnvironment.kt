/*
 * Every IAppInfo query is forwarded through target(), which picks the current implementation at
 * call time. All the alias fields, the INSTANCE and Companion properties, getInstance and
 * getDispatcher return this one object. The renamed getters and the convenience checks also end in
 * target(). A later setImpl therefore changes the answers of every caller at once.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.pictures.cornerstone.EnvMode
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.cornerstone.protocol.IAppInfo

/**
 * The app-wide IAppInfo: every call goes to the implementation installed by setImpl at start
 * (the fallback until then, else a plain BaseBridge). The aliases below (instance, config, info,
 * ...) all name this same object, as the callers spell it.
 */
object AppEnvironment : IAppInfo {

    /**
     * This is read on each forwarded call and stays null until setImpl gives a non-null value.
     */
    private var impl: IAppInfo? = null
    /**
     * This answers only while impl is null.
     */
    private var fallback: IAppInfo? = null
    /**
     * It is built on the first call that finds both impl and fallback null, and is kept from then
     * on.
     */
    private val base: IAppInfo by lazy { BaseBridge() }

    @JvmField val instance: AppEnvironment = this
    @JvmField val config: AppEnvironment = this
    @JvmField val context: AppEnvironment = this
    @JvmField val info: AppEnvironment = this
    @JvmField val current: AppEnvironment = this
    @JvmField val clientInfo: AppEnvironment = this
    @JvmField val registry: AppEnvironment = this
    @JvmField val envInfo: AppEnvironment = this
    @JvmField val currentAppInfo: AppEnvironment = this
    @JvmField val mApplication: AppEnvironment = this

    val INSTANCE: AppEnvironment
        @JvmName("getINSTANCEValue") get() = this
    val Companion: AppEnvironment
        get() = this

    /**
     * Both values are replaced together. setImpl(null, f) hands every call to f, and setImpl(null,
     * null) returns calls to base.
     */
    fun setImpl(impl: IAppInfo?, fallback: IAppInfo?) {
        this.impl = impl
        this.fallback = fallback
    }

    /**
     * For example, after setImpl(a, f), getAppName() returns a.getAppName(), and f is not
     * consulted until impl becomes null.
     */
    private fun target(): IAppInfo = impl ?: fallback ?: base

    @JvmStatic
    fun getInstance(): AppEnvironment = this

    fun getDispatcher(): AppEnvironment = this

    val application: Application
        /**
         * The JVM name avoids a clash with the getApplication() override, so Java callers see
         * application() beside it. Both paths reach target().
         */
        @JvmName("application") get() = getApplication()
    val appContext: Context
        @JvmName("appContext") get() = getAppContext()
    val appConfigProvider: IAppConfigProvider?
        @JvmName("appConfigProvider") get() = getAppConfigProvider()
    val appClientName: String
        @JvmName("appClientName") get() = getAppClientName()
    val topActivity: Activity?
        @JvmName("topActivity") get() = getTopActivity()

    /** Pioneer (dark) mode of the config provider; off without one. */
    fun isPioneerOpen(): Boolean = getAppConfigProvider()?.getIsPioneerOpen() == true

    /**
     * This gives the same answer as isPioneerOpen, so it is false when there is no config
     * provider.
     */
    fun isPioneerWindow(): Boolean = isPioneerOpen()

    /**
     * It is static for Java callers and asks the current target each time, so the result follows
     * any later setImpl.
     */
    @JvmStatic
    fun isDebug(): Boolean = debugable()

    override fun getValueByType(type: String, param: Any?): Any? = target().getValueByType(type, param)
    override fun getAppContext(): Context = target().getAppContext()

    /** The application context, for callers that ask for it as getContext(). */
    fun getContext(): Context = getAppContext()
    override fun getApplication(): Application = target().getApplication()
    override fun getAppName(): String = target().getAppName()
    override fun getAppClientName(): String = target().getAppClientName()
    override fun getChannelId(): String? = target().getChannelId()
    override fun getPackageName(): String? = target().getPackageName()
    override fun getVersionCode(): Int? = target().getVersionCode()
    override fun getVersionName(): String? = target().getVersionName()
    override fun getTTID(): String? = target().getTTID()
    override fun getAppKey(): String? = target().getAppKey()
    override fun debugable(): Boolean = target().debugable()
    override fun isPreInstall(): Boolean = target().isPreInstall()
    override fun getTopActivity(): Activity? = target().getTopActivity()
    override fun getEnv(): EnvMode = target().getEnv()
    override fun isFullApp(): Boolean = target().isFullApp()
    override fun isFromInside(): Boolean? = target().isFromInside()
    override fun isHomePageFront(needMainTabJudge: Boolean?): Boolean = target().isHomePageFront(needMainTabJudge)
    override fun getAppConfigProvider(): IAppConfigProvider? = target().getAppConfigProvider()
}

/*
 * Serves as one static entry point that hands out a few Kotlin objects and the ConfigCenter2
 * singleton, each under several aliases, and holds the process-wide Application, channel and
 * app-info provider. Callers must run init before reading application or getContext, since the
 * lateinit field throws until then; isInitialized lets them check first. The app-info provider
 * starts as a DefaultAppBaseInfoProvider and can be swapped at any time with setAppInfoProvider.
 * The default-group setters only forward their names to ConfigHolder and ConfigCenter2.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.alibaba.pictures.cornerstone.IAppBaseInfoProvider

@SuppressLint("StaticFieldLeak")
object AppEntry {
    /**
     * Read by appInfoProvider on each access, so a provider set later is seen by every reader
     * after that.
     */
    private var baseInfoProvider: IAppBaseInfoProvider

    init {
        baseInfoProvider = DefaultAppBaseInfoProvider()
    }

    // The services, each under the names its callers use: a getX() function (static for Java),
    // an x property and, where called so, an x() function.
    // app info
    @JvmStatic
    fun getDispatcher(): AppEnvironment = AppEnvironment

    /**
     * The JvmName keeps this getter from compiling to getDispatcher(), which would clash on the
     * JVM with the function above; the other renamed getters avoid the same kind of clash.
     */
    @get:JvmName("dispatcherService")
    val dispatcher: AppEnvironment
        get() = AppEnvironment

    fun dispatcher(): AppEnvironment = AppEnvironment

    @get:JvmName("appProviderService")
    val appProvider: AppEnvironment
        get() = AppEnvironment

    @get:JvmName("appEntryService")
    val appEntry: AppEnvironment
        get() = AppEnvironment

    @JvmStatic
    fun getActivityTracker(): AppEnvironment = AppEnvironment

    // cloud config
    @JvmStatic
    fun getNotifyGroups(): ConfigCenter2 = ConfigCenter2.getInstance()

    @get:JvmName("notifyGroupsService")
    val notifyGroups: ConfigCenter2
        get() = ConfigCenter2.getInstance()

    fun notifyGroups(): ConfigCenter2 = ConfigCenter2.getInstance()

    @JvmStatic
    fun getConfig(): ConfigCenter2 = ConfigCenter2.getInstance()

    @JvmStatic
    fun getConfigCenter(): ConfigCenter2 = ConfigCenter2.getInstance()

    @JvmStatic
    fun getSwitchService(): ConfigCenter2 = ConfigCenter2.getInstance()

    @JvmStatic
    fun getSwitchConfig(): ConfigCenter2 = ConfigCenter2.getInstance()

    @JvmStatic
    fun getConfigHolder(): ConfigCenter2 = ConfigCenter2.getInstance()

    // display sizes
    @JvmStatic
    fun getRouter(): DisplayHelper = DisplayHelper

    @get:JvmName("routerService")
    val router: DisplayHelper
        get() = DisplayHelper

    @JvmStatic
    fun getScreenUtil(): DisplayHelper = DisplayHelper

    @get:JvmName("screenUtilService")
    val screenUtil: DisplayHelper
        get() = DisplayHelper

    fun densityUtil(): DisplayHelper = DisplayHelper

    fun gorouter(): DisplayHelper = DisplayHelper

    // JSON
    @JvmStatic
    fun getEventBus(): JsonUtils3 = JsonUtils3

    @get:JvmName("eventBusService")
    val eventBus: JsonUtils3
        get() = JsonUtils3

    @JvmStatic
    fun getParser(): JsonUtils3 = JsonUtils3

    @JvmStatic
    fun getJsonService(): JsonUtils3 = JsonUtils3

    @get:JvmName("jsonSerializerService")
    val jsonSerializer: JsonUtils3
        get() = JsonUtils3

    // local key-value store
    @JvmStatic
    fun getAbGroups(): ConfigHolder = ConfigHolder

    @get:JvmName("abGroupsService")
    val abGroups: ConfigHolder
        get() = ConfigHolder

    @JvmStatic
    fun getPreferences(): ConfigHolder = ConfigHolder

    // logger
    @JvmStatic
    fun getDeviceInfo(): LoggerDelegate = LoggerDelegate

    @get:JvmName("deviceInfoService")
    val deviceInfo: LoggerDelegate
        get() = LoggerDelegate

    fun deviceInfo(): LoggerDelegate = LoggerDelegate

    @JvmStatic
    fun getLogger(): LoggerDelegate = LoggerDelegate

    @get:JvmName("loggerService")
    val logger: LoggerDelegate
        get() = LoggerDelegate

    @JvmStatic
    fun getDeviceInfoInterface(): LoggerDelegate = LoggerDelegate

    // navigator
    @JvmStatic
    fun getSession(): NavigatorProxy = NavigatorProxy

    @get:JvmName("sessionService")
    val session: NavigatorProxy
        get() = NavigatorProxy

    fun session(): NavigatorProxy = NavigatorProxy

    @JvmStatic
    fun getNavigator(): NavigatorProxy = NavigatorProxy

    @get:JvmName("navigatorService")
    val navigator: NavigatorProxy
        get() = NavigatorProxy

    fun navigator(): NavigatorProxy = NavigatorProxy

    // resources
    @JvmStatic
    fun getBridge(): ColorResolver = ColorResolver

    @get:JvmName("bridgeService")
    val bridge: ColorResolver
        get() = ColorResolver

    fun resourceUtil(): ColorResolver = ColorResolver

    @get:JvmName("resourceHelperService")
    val resourceHelper: ColorResolver
        get() = ColorResolver

    /** The app info, for callers that read AppEntry.instance. */
    @JvmField
    val instance: AppEnvironment = AppEnvironment

    /**
     * The renamed getter avoids a JVM clash with the explicit getApplication() below; reading it
     * before init throws UninitializedPropertyAccessException, as do getApplication and
     * getContext.
     */
    @get:JvmName("application")
    lateinit var application: Application
        private set

    fun getApplication(): Application = application

    /**
     * Returns the Application itself, an application-scoped Context, rather than any activity
     * context.
     */
    fun getContext(): Context = application

    val appInfoProvider: IAppBaseInfoProvider
        get() = baseInfoProvider

    /**
     * Null until init runs, and stays null if init is passed null; only init can set it.
     */
    var channel: String? = null
        private set

    /**
     * Can be called again; each call overwrites both channel and application with no check for an
     * earlier call.
     */
    fun init(application: Application, channel: String?) {
        this.channel = channel
        this.application = application
    }

    fun isInitialized(): Boolean {
        // Checks only the application field, so it is true after init even when channel was null.
        return this::application.isInitialized
    }

    fun setAppInfoProvider(baseAppInfoProvider: IAppBaseInfoProvider) {
        baseInfoProvider = baseAppInfoProvider
    }

    /**
     * Forwards straight to ConfigHolder; AppEntry keeps no copy of the name.
     */
    fun setDefaultAbGroup(defaultGroupName: String) {
        ConfigHolder.setDefaultGroupName(defaultGroupName)
    }

    /**
     * Likewise forwards to the ConfigCenter2 singleton without storing the name.
     */
    fun setDefaultNotifyGroup(defaultGroupName: String) {
        ConfigCenter2.getInstance().setDefaultNotifyGroup(defaultGroupName)
    }
}

package unnamed

import android.annotation.SuppressLint
import android.app.Application

import com.alibaba.pictures.cornerstone.IAppBaseInfoProvider

/**
 * Holding an Application in a static object raises the StaticFieldLeak lint warning, which is
 * suppressed here.
 */
@SuppressLint("StaticFieldLeak")
object AppEntry {
    private var baseInfoProvider: IAppBaseInfoProvider

    /**
     * The provider starts as the default and is never null; setAppInfoProvider replaces it.
     */
    init {
        baseInfoProvider = DefaultAppBaseInfoProvider()
    }

    @JvmStatic
    fun getDispatcher(): AppEnvironment = AppEnvironment

    @JvmStatic
    fun getOrangeConfig(): OrangeConfig2 = OrangeConfig2

    @JvmStatic
    fun getNotifyGroups(): DisplayHelper = DisplayHelper

    @JvmStatic
    fun getRouter(): JsonUtils3 = JsonUtils3

    @JvmStatic
    fun getEventBus(): PreferenceStore = PreferenceStore

    @JvmStatic
    fun getAbGroups(): ConfigHolder = ConfigHolder

    @JvmStatic
    fun getConfigHolder(): LoggerDelegate = LoggerDelegate

    @JvmStatic
    fun getDeviceInfo(): ThreadPoolHolder = ThreadPoolHolder

    @JvmStatic
    fun getThreadPool(): NavigatorProxy = NavigatorProxy

    @JvmStatic
    fun getSession(): ColorResolver = ColorResolver

    /**
     * Reading this before init runs throws UninitializedPropertyAccessException, so check
     * isInitialized first.
     */
    lateinit var application: Application
        private set

    val appInfoProvider: IAppBaseInfoProvider
        get() = baseInfoProvider

    var channel: String? = null
        private set

    /**
     * The channel may be null. Calling init again overwrites both values.
     */
    fun init(application: Application, channel: String?) {
        this.channel = channel
        this.application = application
    }

    fun isInitialized(): Boolean {
        // True only once init has stored an Application.
        return this::application.isInitialized
    }

    fun setAppInfoProvider(baseAppInfoProvider: IAppBaseInfoProvider) {
        baseInfoProvider = baseAppInfoProvider
    }

    fun setDefaultAbGroup(defaultGroupName: String) {
        PreferenceStore.setDefaultAbGroup(defaultGroupName)
    }

    fun setDefaultNotifyGroup(defaultGroupName: String) {
        OrangeConfig2.setDefaultNotifyGroup(defaultGroupName)
    }
}

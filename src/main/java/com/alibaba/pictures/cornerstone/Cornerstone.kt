/*
 * Holds app-wide state and hands out shared proxy and helper objects, with each accessor returning
 * the singleton object named in its return type. That state is the Application, a channel string
 * and a base info provider. Several differently named accessors return the same object, so any of
 * them may be used interchangeably. Callers must call init before reading application, and
 * isApplicationInit lets them check first. The two group-name setters only forward to
 * CloudConfigProxy and LocalKVProxy, so those defaults live inside the proxies rather than here.
 */
package com.alibaba.pictures.cornerstone

import android.app.Application

import com.alibaba.pictures.cornerstone.impl.DefaultAppBaseInfoProvider
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.alibaba.pictures.cornerstone.proxy.JSONParserProxy
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy
import com.alibaba.pictures.cornerstone.proxy.LocalOrangeKVProxy
import com.alibaba.pictures.cornerstone.proxy.LogProxy
import com.alibaba.pictures.cornerstone.proxy.MemoryKVProxy
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.cornerstone.util.ResHelper

/**
 * 应用顶层单例类
 */
object Cornerstone {

    /**
     * Returns the object itself so Java code can call Cornerstone.getInstance(); no second
     * instance exists.
     */
    @JvmStatic
    val instance: Cornerstone
        get() = this

    /**
     * Assigned only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application
        private set

    /**
     * Starts as a DefaultAppBaseInfoProvider until setBaseAppInfoProvider replaces it, so
     * getBaseAppInfoProvider never returns null.
     */
    private var baseAppInfoProvider: IAppBaseInfoProvider = DefaultAppBaseInfoProvider()

    /**
     * Stays null until init, and init may itself store null, so callers of getAppChannel must
     * handle a null channel.
     */
    private var appChannel: String? = null

    @JvmStatic
    fun getAppInfoProxy(): AppInfoProxy {
        return AppInfoProxy
    }

    @JvmStatic
    fun getCloudConfigProxy(): CloudConfigProxy {
        return CloudConfigProxy
    }

    @JvmStatic
    fun getDisplayHelper(): DisplayHepler {
        return DisplayHepler
    }

    @JvmStatic
    fun getJSONParserProxy() : JSONParserProxy{
        return JSONParserProxy
    }

    @JvmStatic
    fun getLocalKVProxy(): LocalKVProxy {
        return LocalKVProxy
    }

    @JvmStatic
    fun getLocalOrangeKVProxy(): LocalOrangeKVProxy {
        return LocalOrangeKVProxy
    }

    @JvmStatic
    fun getLogProxy(): LogProxy {
        return LogProxy
    }

    @JvmStatic
    fun getMemoryKVProxy(): MemoryKVProxy {
        return MemoryKVProxy
    }

    @JvmStatic
    fun getNavigatorProxy(): NavigatorProxy {
        return NavigatorProxy
    }

    @JvmStatic
    fun getResHelper(): ResHelper {
        return ResHelper
    }

    // Shorter names that callers use for the same proxies.
    @JvmStatic
    fun getAppInfo(): AppInfoProxy = AppInfoProxy

    @JvmStatic
    fun appInfo(): AppInfoProxy = AppInfoProxy

    @JvmStatic
    fun providers(): AppInfoProxy = AppInfoProxy

    @JvmStatic
    fun getConfig(): CloudConfigProxy = CloudConfigProxy

    @JvmStatic
    fun config(): CloudConfigProxy = CloudConfigProxy

    @JvmStatic
    fun cloudConfig(): CloudConfigProxy = CloudConfigProxy

    @JvmStatic
    fun navigator(): NavigatorProxy = NavigatorProxy

    @JvmStatic
    fun navigatorProxy(): NavigatorProxy = NavigatorProxy

    @JvmStatic
    fun router(): NavigatorProxy = NavigatorProxy

    @JvmStatic
    fun getLogger(): LogProxy = LogProxy

    @JvmStatic
    fun logger(): LogProxy = LogProxy

    @JvmStatic
    fun logProxy(): LogProxy = LogProxy

    @JvmStatic
    fun kvStorage(): LocalKVProxy = LocalKVProxy

    @JvmStatic
    fun getStorage(): LocalKVProxy = LocalKVProxy

    @JvmStatic
    fun displayHelper(): DisplayHepler = DisplayHepler

    @JvmStatic
    fun jsonParser(): JSONParserProxy = JSONParserProxy

    // Names the shipped build gave these accessors, still used by some callers.
    @JvmStatic
    fun b(): AppInfoProxy = AppInfoProxy

    @JvmStatic
    fun f(): CloudConfigProxy = CloudConfigProxy

    @JvmStatic
    fun k(): LogProxy = LogProxy

    /**
     * Both l and m return NavigatorProxy, the same object as navigator and router.
     */
    @JvmStatic
    fun l(): NavigatorProxy = NavigatorProxy

    @JvmStatic
    fun m(): NavigatorProxy = NavigatorProxy

    fun getBaseAppInfoProvider(): IAppBaseInfoProvider = baseAppInfoProvider

    fun getAppChannel(): String? = appChannel

    /**
     * Stores the channel, then the application; a second call overwrites both values with no
     * check.
     */
    fun init(application: Application, appChannel: String?) {
        this.appChannel = appChannel
        this.application = application
    }

    /**
     * Tests the lateinit field without reading it, so unlike reading application directly it never
     * throws.
     */
    fun isApplicationInit() = this::application.isInitialized

    fun setBaseAppInfoProvider(baseAppInfoProvider: IAppBaseInfoProvider) {
        this.baseAppInfoProvider = baseAppInfoProvider
    }

    /**
     * The group name is kept only by CloudConfigProxy; this object holds no copy.
     */
    fun setDefaultGroupName(defaultGroupName: String) {
        CloudConfigProxy.setDefaultGroupName(defaultGroupName)
    }

    /**
     * Sets the default group for LocalKVProxy, separate from the cloud config group set above.
     */
    fun setDefaultKVGroupName(defaultGroupName: String) {
        LocalKVProxy.setDefaultGroupName(defaultGroupName)
    }
}

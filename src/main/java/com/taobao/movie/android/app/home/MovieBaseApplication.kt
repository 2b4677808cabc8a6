/*
 * Serves as the shared Android application base. On process creation it wires singletons,
 * registries and the network receiver. Then, only while the privacy flag is true, it starts
 * main-process or channel-process work by comparing the current process name. onCreate saves the
 * default uncaught exception handler, which initPush later puts back, and it sets packageName
 * before deriving channelProcessName from it. Each method first asks the instant runtime whether a
 * replacement is supported for its key string and, if so, dispatches to it instead of running its
 * own body.
 */
package com.taobao.movie.android.app.home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.alibaba.pictures.cornerstone.proxy.LocalKVProxy
import com.alibaba.pictures.responsive.ResponsiveManager
import com.alibaba.wireless.security.aopsdk.AopEntry
import com.velnotor.onearch.adapter.ComponentTypeMapper
import com.velnotor.onearch.adapter.state.StateViewManager
import com.velnotor.oneservice.provider.impl.OneContext
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.home.util.Ipv6OnlyUtil
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.inittask.uttask.UTIniterTask
import com.taobao.movie.android.onearch.component.ComponentTypeTransfer
import com.taobao.movie.android.onearch.core.TppRemoteDataLoader
import com.taobao.movie.android.onearch.state.StateViewDelegate
import com.taobao.movie.android.responsive.ResponsiveConfig
import com.taobao.movie.android.sdk.infrastructure.MovieApplicationResponsable
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade
import com.taobao.movie.android.utils.DeviceUtil
import com.taobao.movie.android.utils.GlobalAppUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.NetWorkReceiver
import com.taobao.movie.appinfo.util.LogUtil
import com.taobao.movie.shawshank.time.TimeSyncer
import com.youku.arch.v3.data.Repository

/**
 * onCreate registers this instance as the start page, device-info and app-info provider, so the
 * concrete subclass answers those interfaces.
 */
abstract class MovieBaseApplication : Application(), MovieNavigator.ApplicaitonStartPage,
    MovieApplicationResponsable, DeviceUtil.IUtDeviceUtil, MovieAppInfo.IUtAppInfo {

    companion object {

        /**
         * This dispatcher is consulted at the top of every method; being transient, it is left out
         * of Java serialization.
         */
        @Transient
        private var `$ipChange`: IpChange? = null

        private const val TAG = "MovieBaseApplication"

        /**
         * The instance initializer assigns it, so it holds the application from construction
         * onward, even before onCreate runs.
         */
        private var mInstance: Application? = null

        @JvmStatic
        fun getInstance(): Application? {
            val iSurgeon = `$ipChange`
            // When a replacement is supported, its result is returned and the stored instance is
            // ignored.
            if (AndroidInstantRuntime.support(iSurgeon, "-1358440294")) {
                return iSurgeon?.`ipc$dispatch`("-1358440294", arrayOf<Any?>()) as Application?
            }
            return mInstance
        }
    }

    @JvmField
    var channelProcessName: String? = null

    /**
     * Captured in onCreate before extension services are initialised; initPush reinstalls it.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @JvmField
    var packageName: String? = null

    /**
     * Starts true and is overwritten in onCreate from the abstract method of the same name, so
     * anything reading it earlier sees true.
     */
    @JvmField
    var isPrivacyDialogOpen: Boolean = true

    init {
        mInstance = this
    }

    override fun attachBaseContext(context: Context) {
        // Runs before the dispatch check, so it executes whether or not a replacement handles the
        // rest of the method.
        AopEntry.init(context)
        val iSurgeon = `$ipChange`
        if (AndroidInstantRuntime.support(iSurgeon, "529698859")) {
            iSurgeon?.`ipc$dispatch`("529698859", arrayOf<Any?>(this, context))
        } else {
            super.attachBaseContext(context)
        }
    }

    override fun exit() {
        val iSurgeon = `$ipChange`
        if (AndroidInstantRuntime.support(iSurgeon, "207667318")) {
            iSurgeon?.`ipc$dispatch`("207667318", arrayOf<Any?>(this))
            return
        }
        TimeSyncer.release(this)
        // The time syncer is released first, then the leave hint is stored as true; nothing here
        // clears it again.
        MovieCacheSet.getDefaultInstance().putBoolean("user_leave_hint", true)
    }

    protected open fun initMain() {
        val iSurgeon = `$ipChange`
        if (AndroidInstantRuntime.support(iSurgeon, "1128809291")) {
            iSurgeon?.`ipc$dispatch`("1128809291", arrayOf<Any?>(this))
            return
        }
        ShawshankFacade.getInstance().init()
        // Sent through LocalBroadcastManager, so only receivers registered in this process get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.alipay.mobile.client.STARTED"))
        ResponsiveManager.getInstance().initConfig(ResponsiveConfig())
    }

    open fun initPush() {
        val iSurgeon = `$ipChange`
        if (AndroidInstantRuntime.support(iSurgeon, "77992522")) {
            iSurgeon?.`ipc$dispatch`("77992522", arrayOf<Any?>(this))
            return
        }
        MovieAppInfoHelper.initAppInfo(this)
        // Reinstates the handler saved in onCreate, replacing any handler installed in between,
        // such as during extension-service setup.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    abstract fun initSendService()

    abstract fun isPrivacyDialogOpen(): Boolean

    abstract override fun startPage(context: Context?, bundle: Bundle?): Boolean

    override fun onCreate() {
        val iSurgeon = `$ipChange`
        if (AndroidInstantRuntime.support(iSurgeon, "-454682311")) {
            iSurgeon?.`ipc$dispatch`("-454682311", arrayOf<Any?>(this))
            return
        }
        // Loads AsyncTask early; failures are ignored
        try {
            Class.forName("android.os.AsyncTask")
        } catch (th: Throwable) {
        }
        Cornerstone.init(this, APPClient.TPP.clientName)
        CloudConfigProxy.setDefaultGroupName("android_movie_config")
        LocalKVProxy.setDefaultGroupName("AppHall.cache")
        OneContext.setApplication(this)
        StateViewManager.getInstance().register(StateViewDelegate())
        ComponentTypeMapper.register(ComponentTypeTransfer())
        Repository.setRemoteDataLoader(TppRemoteDataLoader())
        packageName = getPackageName()
        // Read once here; the later send-service and process gates use this field rather than
        // calling the method again.
        isPrivacyDialogOpen = isPrivacyDialogOpen()
        GlobalAppUtil.setApplication(this)
        MovieNavigator.setStartPage(this)
        DeviceUtil.setUtDeviceUtil(this)
        MovieAppInfo.setUtAppInfo(this)
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        ApplicationInitHelp.getInstance().initExtService(getInstance())
        // The platform onCreate is called only after the registries, providers and extension
        // services above are set up.
        super.onCreate()
        // Receiver registration and app-info setup share one try, so a failure in registration
        // also skips initAppInfo; the exception is reported and onCreate continues.
        try {
            val receiver = NetWorkReceiver.getInstance(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(receiver, intentFilter)
            MovieAppInfoHelper.initAppInfo(this)
        } catch (e: Exception) {
            MovieAppMonitor.reportFailureWithJson("1200014", e)
        }
        UTIniterTask.loadUtHostFlag()
        Ipv6OnlyUtil.applyIpFixes()
        if (isPrivacyDialogOpen) {
            initSendService()
        }
        // For example, packageName "a.b" gives "a.b:channel", while an empty or null packageName
        // gives null, which matches no non-empty process name.
        channelProcessName = if (TextUtils.isEmpty(packageName)) null else packageName + ":channel"
        if (isPrivacyDialogOpen) {
            val processName = MovieAppInfo.getCurrentProcessName()
            try {
                // If processName is "a.b", only initMain runs; if it is "a.b:channel", only
                // initPush runs; if it is empty, both run; any other process runs neither.
                if (TextUtils.isEmpty(processName) || TextUtils.equals(packageName, processName)) {
                    initMain()
                }
                if (TextUtils.isEmpty(processName) || TextUtils.equals(channelProcessName, processName)) {
                    initPush()
                }
            } catch (e2: Exception) {
                // An exception thrown by initMain also skips initPush in the same call.
                MovieAppMonitor.reportFailureWithJson("1200013", e2)
                LogUtil.error(TAG, e2)
            }
        }
    }
}

/*
 * Sets up a WindVane-based H5 web container and gives the host app hooks into it. init copies the
 * caller's configuration into GalveMexGlobalConfig and starts the SDK. It then applies a URL
 * pattern, registers camera upload services, offline-package support and a fixed set of JS bridge
 * and mtop plugins, adds built-in common plugins and the activity stack listener, and ends with a
 * config update. The other public methods forward plugin, URL-interceptor, event-listener,
 * icon-font and file-authority settings to WindVane singletons or GalveMexGlobalConfig. The
 * navigation and late-init callbacks sit in nullable fields that init never assigns, so the host
 * must set them itself.
 */
package com.galvemex.android.h5container

import android.app.Application
import android.content.Context
import android.taobao.windvane.WindVaneSDK
import android.taobao.windvane.config.GlobalConfig
import android.taobao.windvane.config.WVConfigManager
import android.taobao.windvane.config.WVServerConfig
import android.taobao.windvane.debug.WVDebug
import android.taobao.windvane.extra.config.TBConfigManager
import android.taobao.windvane.extra.jsbridge.TBUploadService
import android.taobao.windvane.extra.jsbridge.WVACCS
import android.taobao.windvane.extra.jsbridge.WVApplication
import android.taobao.windvane.extra.jsbridge.WVReporterExtra
import android.taobao.windvane.extra.jsbridge.WVServer
import android.taobao.windvane.extra.jsbridge.WVWebPerformance
import android.taobao.windvane.file.WVFileUtils
import android.taobao.windvane.jsbridge.WVApiPlugin
import android.taobao.windvane.jsbridge.WVPluginManager
import android.taobao.windvane.jsbridge.api.WVAPI
import android.taobao.windvane.jsbridge.api.WVCamera
import android.taobao.windvane.monitor.WVMonitor
import android.taobao.windvane.packageapp.WVPackageAppConfig
import android.taobao.windvane.packageapp.WVPackageAppManager
import android.taobao.windvane.packageapp.WVPackageAppService
import android.taobao.windvane.service.WVEventListener
import android.taobao.windvane.service.WVEventService
import android.taobao.windvane.urlintercept.WVURLInterceptService
import android.taobao.windvane.urlintercept.WVURLIntercepterHandler
import android.taobao.windvane.util.TaoLog
import android.taobao.windvane.util.log.AndroidLog
import android.taobao.windvane.webview.IWVWebView

import com.alibaba.motu.crashreporter.MotuCrashReporter
import com.taobao.android.riverlogger.d
import com.taobao.mtop.wvplugin.c
import com.galvemex.android.h5container.api.TMActionPlugin
import com.galvemex.android.h5container.api.TMCamera
import com.galvemex.android.h5container.config.ConfigUpdater
import com.galvemex.android.h5container.config.GalveMexGlobalConfig
import com.galvemex.android.h5container.config.GalveMexH5Config
import com.galvemex.android.h5container.utils.ActivityStackHelper

import kotlin.jvm.JvmStatic

import mtopsdk.common.util.TBSdkLog

import unnamed.MotuCrashListener
import unnamed.MtopStatWVPlugin

/**
 * The only state kept here is the two callback fields; every other call writes to WindVane
 * singletons or GalveMexGlobalConfig.
 */
object GalveMexH5Container {

    /**
     * 处理页面的跳转
     */
    @JvmStatic
    var urlHandler: NavHandler? = null


    /**
     * 延时初始化的回调
     */
    @JvmStatic
    var lateInitHandler: LateInitHandler? = null


    /**
     * 网页加载事件的监听
     */
    @JvmStatic
    fun addEventListener(listener: WVEventListener) {
        WVEventService.c().a(listener)
    }

    /**
     * Runs in init after WindVaneSDK.a, so these settings land on an SDK that has already been
     * started with params.
     */
    @JvmStatic
    private fun configCommon() {
        WVConfigManager.j().n(true)
        // The pattern accepts http or https URLs whose host, with any number of leading subdomain
        // labels, ends in one of the listed domains and may be followed by a part starting with ?,
        // # or /. The alternative branch accepts "go" right after the scheme, optionally followed
        // by a /path; the ^ and $ anchors force the whole URL to match.
        WVServerConfig.a =
            "^https?:\\/\\/(([^/\\?#]+\\.)*((taobao|taopiaopiao|damai|piao|youku|alimebot|lydaas|ycceleb|tmall|juhuasuan|xiami|amap|taobaocdn|alipay|etao|alibaba|aliyun|alimama|weibo|tanx|laiwang|alicdn|mmstat|yunos|alibaba-inc|alitrip|aliloan|kanbox|wirlesshare|dingtalk|alimei|cnzz|kuaidadi|autonavi|m\\.yintai|polyinno|spdyidea|h5util|h5tool|5945i|miaostreet|1688|yuekeyun)\\.com|(taopiaopiao|damai|piao|tb|tbcdn|weibo|mashort|mybank|ba\\.ugame\\.uc|game\\.uc|piao\\.com)\\.cn|(fastidea|juzone)\\.(me|cc)|lwurl\\.to|taobao\\.net|tdd\\.la|yao\\.95095\\.com|tmall\\.hk|ahd\\.so|atb\\.so|mshare\\.cc|juhs\\.me|h5\\.guobei\\.com\\.cn|xianyu\\.mobi)([\\?|#|/].*)?|go(/.*)?)\$"

    }

    /**
     * 初始化方法
     */
    @JvmStatic
    fun init(context: Context, params: GalveMexH5Config) {
        d.g(context)
        // An Application is used as is; any other Context is swapped for its application context,
        // and the as-cast throws ClassCastException if that is not an Application.
        val application: Application = if (context is Application) {
            context
        } else {
            context.applicationContext as Application
        }
        // These global values are stored before the SDK call, so anything that reads
        // GalveMexGlobalConfig during that call already sees this configuration.
        GalveMexGlobalConfig.context = application
        GalveMexGlobalConfig.uaExtra = params.uaExtra
        GalveMexGlobalConfig.ucCore = params.ucCore
        GalveMexGlobalConfig.appTag = params.appTag
        GalveMexGlobalConfig.ucsdkappkeySec = params.ucsdkappkeySec
        //减少权限
        params.reducePermission = true
        WindVaneSDK.a(context, params)

        //通用配置
        configCommon()

        //扩展功能代码
        initExra(context)

        // Only a non-online params object switches on the extra TaoLog output; online builds leave
        // TaoLog's default logging untouched.
        if (!params.online) {
            //当非线上环境输出更多信息，方便调试
            TaoLog.j(AndroidLog())
            TaoLog.k(true)
        }
        //注册默认的TM插件
        registerInner()

        //TM的一些注册，如页面栈的监听等
        val applicationContext = context.applicationContext
        if (applicationContext is Application) {
            // ActivityStackHelper.get() is registered for lifecycle callbacks only after all
            // plugins exist, so it sees only activities started after init.
            applicationContext.registerActivityLifecycleCallbacks(ActivityStackHelper.get())
        }

        // The config update runs last, after the SDK, plugins and globals are all in place.
        ConfigUpdater.doUpdate()
    }

    /**
     * Called from init after WindVaneSDK.a and configCommon; everything registered here relies on
     * the SDK already being started.
     */
    @JvmStatic
    private fun initExra(context: Context) {

        WVAPI.a()

        WVMonitor.init()

        //相机注册
        WVCamera.registerUploadService(
            TBUploadService::class.java
        )
        // TMCamera gets the same upload service class as WVCamera, so both camera bridges use one
        // upload implementation.
        TMCamera.registerUploadService(
            TBUploadService::class.java
        )

        GlobalConfig.B = "3"
        //离线包注册
        WVPackageAppService.registerWvPackageAppConfig(WVPackageAppConfig())
        // The package-app config is registered on the line above so it is in place before the
        // manager is initialised here.
        WVPackageAppManager.getInstance().init(context, true)
        WVCamera.registerUploadService(
            TBUploadService::class.java
        )
        // These plugins go through the same WVPluginManager.d call and true flag that
        // registerPlugin uses for host-supplied plugins.
        WVPluginManager.d("WVServer", WVServer::class.java, true)
        WVPluginManager.d("WVACCS", WVACCS::class.java, true)
        WVPluginManager.d(
            "WVApplication",
            WVApplication::class.java,
            true
        )
        WVPluginManager.d(
            "WVWebPerformance",
            WVWebPerformance::class.java,
            true
        )
        WVPluginManager.d(
            "WVReporter",
            WVReporterExtra::class.java,
            true
        )

        // wv debug
        WVDebug.a()
        TBConfigManager.a().b()
        // A new MotuCrashListener replaces whatever crash-caught listener MotuCrashReporter held
        // before.
        MotuCrashReporter.getInstance().setCrashCaughtListener(MotuCrashListener())

        //mtop 相关插件注册
        WVPluginManager.d("MtopWVPlugin", c::class.java, true)
        // The message is written only when mtop info logging is enabled, so nothing is logged at
        // lower verbosity.
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.MtopWVPlugin", "register MtopWVPlugin succeed!")
        }
        WVPluginManager.d("MtopStatPlugin", MtopStatWVPlugin::class.java, true)
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.MtopStatPlugin", "register MtopStatPlugin succeed!")
        }
    }


    /**
     * 注册通用功能插件
     */
    @JvmStatic
    fun registerCommonPluginImpl(actionName: String, impl: TMActionPlugin.IWVAPIPlugin) {
        // Stores impl under actionName in the map TMActionPlugin hands back, which TMActionPlugin
        // then uses for common actions.
        TMActionPlugin.getCommonPluginMap()[actionName] = impl
    }


    @JvmStatic
    private fun registerInner() {
        // Called by init after initExra, so the built-in common plugins are added after the
        // WindVane plugins.
        CommonPluginRegister.registerInner()
    }

    /**
     * 注册插件
     */
    @JvmStatic
    fun registerPlugin(name: String, cls: Class<out WVApiPlugin>) {
        WVPluginManager.d(name, cls, true)
    }

    /**
     * 注册插件（批量的版本）
     */
    @JvmStatic
    fun registerPlugin(map: Map<String, Class<out WVApiPlugin>>?) {
        // A null map does nothing, and so does an empty map.
        map?.let {
            val keySet = map.keys
            for (next in keySet) {
                // Each value is looked up by its own key, and every entry is passed with the same
                // true flag as the single-plugin overload.
                WVPluginManager.d(next, map[next], true)
            }
        }

    }

    @JvmStatic
    fun registerUrlInterceptor(handler: WVURLIntercepterHandler) {
        WVURLInterceptService.a(handler)
    }


    fun setIconFontShare(share: String) {
        GalveMexGlobalConfig.iconfontShare = share
    }

    fun setIconFontBack(back: String) {
        GalveMexGlobalConfig.iconfontBack = back
    }

    @JvmStatic
    fun setFileAuthority(authority: String) {
        // The authority string is handed to WVFileUtils unchanged; nothing here checks that it
        // matches a declared provider.
        WVFileUtils.b(authority)
    }

    /**
     * 控制页面跳转的接口
     */
    interface NavHandler {
        /**
         * 处理跳转
         * @param context 上下文
         * @param url 目的地
         * @param isUserAction （true 是起点</>上使用）
         * @param iwvWebView 用于和h5交互
         */
        fun handleUrl(
            context: Context,
            url: String,
            isUserAction: Boolean,
            iwvWebView: IWVWebView?
        ): Boolean

        /**
         * 拦截url加载
         */
        fun shouldOverrideUrlLoading(
            context: Context,
            //跳转的目标路由
            url: String,
            loadUrl: IWVWebView
        ): Boolean
    }

    /**
     * 延时初始化
     */
    interface LateInitHandler {
        fun lateInit();
    }
}

/*
 * Bridges H5 page calls to native plugin classes; it keeps no state of its own. registerTppPlugins
 * first passes each plugin name and class to WVPluginManager.d with true. It then passes action
 * names to WVPluginManager.c under the name TppBridge or TMBridge, paired with a plugin name and
 * action. registerLoginPlugin does the same class step for one login bridge class and adds no
 * actions. registerPlugin does both steps for a single plugin and one TppBridge action, the class
 * first and then the action.
 */
package com.taobao.movie.android.common.h5windvane

import android.taobao.windvane.jsbridge.WVApiPlugin
import android.taobao.windvane.jsbridge.WVPluginManager
import com.taobao.movie.android.common.h5windvane.handler.DevelopTool
import com.taobao.movie.android.common.h5windvane.plugin.ChooseImagePlugin
import com.taobao.movie.android.common.h5windvane.plugin.ImageViewerPlugin
import com.taobao.movie.android.common.h5windvane.plugin.LocationPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MPayPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieAddLogoPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieClientPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieCommentPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieCookiePlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieH5LoginPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieLoadingPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieLogPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieLoginJSBridgeService
import com.taobao.movie.android.common.h5windvane.plugin.MovieNotifyAuthorityPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MoviePageLogPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MoviePayPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieSharePlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieShareToChannelPlugin
import com.taobao.movie.android.common.h5windvane.plugin.RequestPermission
import com.taobao.movie.android.common.h5windvane.plugin.TMCalendarPlugin
import com.taobao.movie.android.common.h5windvane.plugin.TppPhotoPlugin
import com.taobao.movie.android.common.h5windvane.plugin.TppUploadPhotoPlugin

/**
 * 页面插件注册处理
 */
object MovieH5PluginRegister {
    /**
     * Passes TppBridge, the action, the plugin name and the action again to WVPluginManager.c, so
     * one action name is used on both sides; for example ("TPPShare", "share") becomes
     * c("TppBridge", "share", "TPPShare", "share").
     */
    @JvmStatic
    private fun execTppAction(pluginName: String, actionName: String) =
        WVPluginManager.c("TppBridge", actionName, pluginName, actionName)

    /**
     * Same argument layout as execTppAction but under TMBridge; in this object only the
     * TMRequestPermission and TMCalendar actions go through it.
     */
    @JvmStatic
    private fun execTMAction(pluginName: String, actionName: String) =
        WVPluginManager.c("TMBridge", actionName, pluginName, actionName)

    /**
     * Every class here is passed to d with true, and all class entries come before the action
     * entries that name them.
     */
    @JvmStatic
    fun registerTppPlugins() {
        WVPluginManager.d("TppChooseImage", ChooseImagePlugin::class.java, true)
        WVPluginManager.d("TPPImageViewer", ImageViewerPlugin::class.java, true)
        WVPluginManager.d("TPPLocation", LocationPlugin::class.java, true)
        WVPluginManager.d("TMRequestPermission", RequestPermission::class.java, true)
        WVPluginManager.d("TPPAddLogo", MovieAddLogoPlugin::class.java, true)
        WVPluginManager.d("TPPCalendar", MovieCalendarPlugin::class.java, true)
        WVPluginManager.d("TMCalendar", TMCalendarPlugin::class.java, true)
        WVPluginManager.d("TPPClient", MovieClientPlugin::class.java, true)
        WVPluginManager.d("TPPComment", MovieCommentPlugin::class.java, true)
        WVPluginManager.d("TPPLogin", MovieH5LoginPlugin::class.java, true)
        WVPluginManager.d("TPPSetting", MovieNotifyAuthorityPlugin::class.java, true)
        WVPluginManager.d("TPPH5Log", MoviePageLogPlugin::class.java, true)
        WVPluginManager.d("TPPShare", MovieSharePlugin::class.java, true)
        WVPluginManager.d("TPPShareChannel", MovieShareToChannelPlugin::class.java, true)
        WVPluginManager.d("TPPUploadPhoto", TppUploadPhotoPlugin::class.java, true)
        WVPluginManager.d("TPPUploadPhoto", TppUploadPhotoPlugin::class.java, true)
        WVPluginManager.d("PhotoPlugin", TppPhotoPlugin::class.java, true)
        WVPluginManager.d("TPP_Loading", MovieLoadingPlugin::class.java, true)
        WVPluginManager.d("MoviePay", MoviePayPlugin::class.java, true)
        WVPluginManager.d("TppBridgeMPay", MPayPlugin::class.java, true)
        WVPluginManager.d("TppCookie", MovieCookiePlugin::class.java, true)
        WVPluginManager.d("TppLogger", MovieLogPlugin::class.java, true)
        WVPluginManager.d("WVDevelopTool", DevelopTool::class.java, true)

        // 为各插件方法注册桥接别名
        execTppAction("TppChooseImage", "chooseImage")
        execTppAction("TPPImageViewer", "imageViewer")
        execTppAction("TPPLocation", "getCurrentLocation")
        // Permission requests go under TMBridge, not TppBridge, although their plugin class is
        // listed with the Tpp ones above.
        execTMAction("TMRequestPermission", "requestPermission")
        // TPPLocation answers two action names, getCurrentLocation and getLocation, both on the
        // same plugin.
        execTppAction("TPPLocation", "getLocation")
        execTppAction("TPPAddLogo", "addLogo")

        // Calendar actions appear twice with the same three names: TPPCalendar under TppBridge and
        // TMCalendar under TMBridge.
        execTppAction("TPPCalendar", "checkCalendarPlanIsExist")
        execTppAction("TPPCalendar", "cancelCalendarPlan")
        execTppAction("TPPCalendar", "addCalendarPlan")

        execTMAction("TMCalendar", "checkCalendarPlanIsExist")

        execTMAction("TMCalendar", "cancelCalendarPlan")
        execTMAction("TMCalendar", "addCalendarPlan")

        execTppAction("TPPClient", "getClientInfo")
        execTppAction("TPPClient", "getTitleAndStatusbarHeight")
        execTppAction("TPPComment", "showCommentIA")
        execTppAction("TPPComment", "hideCommentIA")
        execTppAction("TPPLogin", "login")
        execTppAction("TPPSetting", "openSystemSettings")
        execTppAction("TPPSetting", "getRemoteNotificationState")
        execTppAction("TPPH5Log", "tpph5log")
        execTppAction("TPPShare", "share")
        execTppAction("TPPShareChannel", "shareToChannel")
        execTppAction("TPPUploadPhoto", "tppUploadPhoto")
        execTppAction("TMNetWork", "getNetworkType")
        execTppAction("PhotoPlugin", "tppPhoto")
        execTppAction("TPP_Loading", "showLoading")
        execTppAction("TPP_Loading", "hideLoading")
        // MoviePay answers two actions, tradePay and specialCashPay, and MPay trading goes through
        // the separate TppBridgeMPay plugin.
        execTppAction("MoviePay", "tradePay")
        execTppAction("MoviePay", "specialCashPay")
        execTppAction("TppBridgeMPay", "mpayTrade")
        execTppAction("TppCookie", "clearAllCookie")
        execTppAction("TppLogger", "printLog")
    }

    /**
     * Only passes the aluWVJSBridge name and its class to d and adds no bridge action, unlike
     * registerTppPlugins.
     */
    @JvmStatic
    fun registerLoginPlugin() {
        WVPluginManager.d("aluWVJSBridge", MovieLoginJSBridgeService::class.java, true)
    }

    fun registerPlugin(pluginName: String, actionName: String, pluginClass: Class<out WVApiPlugin>?) {
        WVPluginManager.d(pluginName, pluginClass, true)
        execTppAction(pluginName, actionName)
    }

}

/*
 * Passes a fixed list of WebView plugin names and their classes to WVPluginManager.d, then links
 * action names to those plugin names through WVPluginManager.c. Each link goes under either the
 * TppBridge or the TMBridge name, chosen by calling sendTppEvent or sendTmEvent.
 * registerPluginAction does both steps for one plugin added at run time, and registerAluPlugin
 * handles a single separate name with no action links.
 */
package unnamed

import android.taobao.windvane.jsbridge.WVApiPlugin
import android.taobao.windvane.jsbridge.WVPluginManager
import com.taobao.movie.android.common.h5windvane.plugin.LocationPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MPayPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieAddLogoPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MovieLoadingPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MoviePageLogPlugin
import com.taobao.movie.android.common.h5windvane.plugin.MoviePayPlugin

/**
 * TPP Bridge统一注册入口
 *
 * 集中注册所有WebView的JS-Native通信插件。
 */
object TppBridgeRegistry {

    @JvmStatic
    fun registerPlugins() {
        // 图片处理
        WVPluginManager.d("TppChooseImage", ChooseImagePlugin::class.java,true);
        WVPluginManager.d("TPPImageViewer", ImageViewerPlugin::class.java,true);

        // 位置服务
        WVPluginManager.d("TPPLocation", LocationPlugin::class.java,true);

        // 权限请求
        WVPluginManager.d("TMRequestPermission", PermissionPlugin::class.java,true)

        // Logo
        WVPluginManager.d("TPPAddLogo", MovieAddLogoPlugin::class.java,true)

        // 日历
        WVPluginManager.d("TPPCalendar", MovieCalendarPlugin::class.java,true)
        // TPPCalendar and TMCalendar use different classes; their three actions are linked
        // separately under TppBridge and TMBridge below.
        WVPluginManager.d("TMCalendar", CalendarPlugin::class.java,true)

        // 客户端信息
        WVPluginManager.d("TPPClient", ClientInfoPlugin::class.java,true)

        // 评论输入
        WVPluginManager.d("TPPComment", CommentInputPlugin::class.java,true)

        // 登录桥接
        WVPluginManager.d("TPPLogin", LoginBridgePlugin::class.java,true)

        // 通知权限
        WVPluginManager.d("TPPSetting", NotificationPermissionPlugin::class.java,true)

        // H5日志
        WVPluginManager.d("TPPH5Log", MoviePageLogPlugin::class.java,true)

        // 分享
        WVPluginManager.d("TPPShare", ShareJsPlugin::class.java,true)


        // TPPShare and TPPShareChannel are separate names with separate classes; shareToChannel is
        // linked only to TPPShareChannel.
        WVPluginManager.d("TPPShareChannel", H5SharePlugin::class.java,true)

        // H5上传照片
        WVPluginManager.d("TPPUploadPhoto", TppUploadPhotoPlugin::class.java,true)
        WVPluginManager.d("TPPUploadPhoto", TppUploadPhotoPlugin::class.java,true)

        // 照片
        WVPluginManager.d("PhotoPlugin", PhotoPickerPlugin::class.java,true)


        // JS loading
        WVPluginManager.d("TPP_Loading", MovieLoadingPlugin::class.java,true)


        WVPluginManager.d("MoviePay", MoviePayPlugin::class.java,true)

        WVPluginManager.d("TppBridgeMPay", MPayPlugin::class.java,true)

        WVPluginManager.d("TppCookie", CookieClearPlugin::class.java,true)

        WVPluginManager.d("TppLogger", PrintLogPlugin::class.java,true)

        WVPluginManager.d("WVDevelopTool", ConfigCenterBridge::class.java,true)

        // Each call passes the action name twice: once as the second argument beside the bridge
        // name, and again as the last argument after the plugin name. For example,
        // sendTppEvent("TPPLocation", "getLocation") becomes c("TppBridge", "getLocation",
        // "TPPLocation", "getLocation").
        sendTppEvent("TppChooseImage", "chooseImage");
        sendTppEvent("TPPImageViewer", "imageViewer");
        // One plugin name can carry several actions: TPPLocation gets both getCurrentLocation and
        // getLocation.
        sendTppEvent("TPPLocation", "getCurrentLocation");
        // TMRequestPermission goes through sendTmEvent, so its action is linked under TMBridge
        // rather than TppBridge.
        sendTmEvent("TMRequestPermission", "requestPermission");
        sendTppEvent("TPPLocation", "getLocation");
        sendTppEvent("TPPAddLogo", "addLogo");
        sendTppEvent("TPPCalendar", "checkCalendarPlanIsExist");
        sendTppEvent("TPPCalendar", "cancelCalendarPlan");
        sendTppEvent("TPPCalendar", "addCalendarPlan");
        sendTmEvent("TMCalendar", "checkCalendarPlanIsExist");
        sendTmEvent("TMCalendar", "cancelCalendarPlan");
        sendTmEvent("TMCalendar", "addCalendarPlan");
        sendTppEvent("TPPClient", "getClientInfo");
        sendTppEvent("TPPClient", "getTitleAndStatusbarHeight");
        sendTppEvent("TPPComment", "showCommentIA");
        sendTppEvent("TPPComment", "hideCommentIA");
        sendTppEvent("TPPLogin", "login");
        sendTppEvent("TPPSetting", "openSystemSettings");
        sendTppEvent("TPPSetting", "getRemoteNotificationState");
        sendTppEvent("TPPH5Log", "tpph5log");
        sendTppEvent("TPPShare", "share");
        sendTppEvent("TPPShareChannel", "shareToChannel");
        sendTppEvent("TPPUploadPhoto", "tppUploadPhoto");
        sendTppEvent("TMNetWork", "getNetworkType");
        sendTppEvent("PhotoPlugin", "tppPhoto");
        sendTppEvent("TPP_Loading", "showLoading");
        sendTppEvent("TPP_Loading", "hideLoading");
        sendTppEvent("MoviePay", "tradePay");
        sendTppEvent("MoviePay", "specialCashPay");
        sendTppEvent("TppBridgeMPay", "mpayTrade");
        sendTppEvent("TppCookie", "clearAllCookie");
        sendTppEvent("TppLogger", "printLog");
    }


    /**
     * Not called from registerPlugins, so aluWVJSBridge is set up only when this method is invoked
     * separately.
     */
    @JvmStatic
    fun registerAluPlugin() {
        WVPluginManager.d("aluWVJSBridge", UserInfoBridgeService::class.java,true)
    }

    /**
     * pluginClass may be null as typed; it is handed to WVPluginManager.d unchanged. Only the
     * TppBridge path is used, so a TMBridge action cannot be added through this method.
     */
    fun registerPluginAction(pluginName: String, actionName: String, pluginClass: Class<out WVApiPlugin>?) {

        WVPluginManager.d(pluginName,pluginClass,true)

        sendTppEvent(pluginName, actionName);
    }


    @JvmStatic
    private fun sendTppEvent(pluginName: String, actionName: String) {
        WVPluginManager.c("TppBridge",actionName, pluginName,actionName)
    }

    /**
     * Uses the same argument order as sendTppEvent, with TMBridge as the fixed first argument.
     */
    @JvmStatic
    private fun sendTmEvent(bridgeName: String, actionName: String) {
        WVPluginManager.c("TMBridge",actionName, bridgeName,actionName)
    }
}

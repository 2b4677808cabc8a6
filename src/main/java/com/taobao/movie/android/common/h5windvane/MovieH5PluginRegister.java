/*
 * Binds the app's H5 bridge names to plugin classes and then links each JavaScript action name to
 * its plugin name. All of this happens in one static method. It first makes one WVPluginManager.d
 * call per plugin name and class, and then routes every name and action pair through
 * callTppBridge. The string names are the only link between the two lists in this file, so a
 * renamed plugin must be changed in both places.
 */
package com.taobao.movie.android.common.h5windvane;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.taobao.movie.android.common.h5windvane.handler.DevelopTool;
import com.taobao.movie.android.common.h5windvane.plugin.ChooseImagePlugin;
import com.taobao.movie.android.common.h5windvane.plugin.ImageViewerPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.LocationPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieAddLogoPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCalendarPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieClientPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCommentPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieCookiePlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieH5LoginPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieLoadingPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieLogPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieNotifyAuthorityPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MoviePageLogPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MoviePayPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieSharePlugin;
import com.taobao.movie.android.common.h5windvane.plugin.MovieShareToChannelPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.TppPhotoPlugin;
import com.taobao.movie.android.common.h5windvane.plugin.TppUploadPhotoPlugin;

import kotlin.jvm.JvmStatic;

public final class MovieH5PluginRegister {

    /**
     * The private constructor blocks instances, since the class holds only static methods.
     */
    private MovieH5PluginRegister() {}

    @JvmStatic
    public static final void registerPlugins() {
        // 注册Plugin
        WVPluginManager.d("TppChooseImage", ChooseImagePlugin.class, true);
        // Every registration passes the same three kinds of argument: the bridge name, the plugin
        // class and the constant true.
        WVPluginManager.d("TPPImageViewer", ImageViewerPlugin.class, true);
        //定位
        WVPluginManager.d("TPPLocation", LocationPlugin.class, true);
        WVPluginManager.d("TPPAddLogo", MovieAddLogoPlugin.class, true);
        WVPluginManager.d("TPPCalendar", MovieCalendarPlugin.class, true);
        WVPluginManager.d("TPPClient", MovieClientPlugin.class, true);
        WVPluginManager.d("TPPComment", MovieCommentPlugin.class, true);
        WVPluginManager.d("TPPLogin", MovieH5LoginPlugin.class, true);
        WVPluginManager.d("TPPSetting", MovieNotifyAuthorityPlugin.class, true);
        WVPluginManager.d("TPPH5Log", MoviePageLogPlugin.class, true);
        WVPluginManager.d("TPPShare", MovieSharePlugin.class, true);
        WVPluginManager.d("TPPShareChannel", MovieShareToChannelPlugin.class, true);
        WVPluginManager.d("TPPUploadPhoto", TppUploadPhotoPlugin.class, true);
        // This repeats the previous line with the same name and class.
        WVPluginManager.d("TPPUploadPhoto", TppUploadPhotoPlugin.class, true);
        WVPluginManager.d("PhotoPlugin", TppPhotoPlugin.class, true);
        // loading框
        WVPluginManager.d("TPP_Loading", MovieLoadingPlugin.class, true);
        // 买票支付
        WVPluginManager.d("MoviePay", MoviePayPlugin.class, true);
        //cookie
        WVPluginManager.d("TppCookie", MovieCookiePlugin.class, true);
        WVPluginManager.d("TppLogger", MovieLogPlugin.class, true);

        // This handler-package class is registered without any callTppBridge pair in this method.
        WVPluginManager.d("WVDevelopTool", DevelopTool.class, true);
        //注册api
        callTppBridge("TppChooseImage", "chooseImage");
        callTppBridge("TPPImageViewer", "imageViewer");
        callTppBridge("TPPLocation", "getCurrentLocation");
        // One plugin name can carry several actions. Here both location actions go to TPPLocation,
        // and each needs its own call.
        callTppBridge("TPPLocation", "getLocation");
        //打Logo
        callTppBridge("TPPAddLogo", "addLogo");
        // The three calendar actions share the TPPCalendar name, so the spelling must match the
        // registration above exactly, including case.
        callTppBridge("TPPCalendar", "checkCalendarPlanIsExist");
        callTppBridge("TPPCalendar", "cancelCalendarPlan");
        callTppBridge("TPPCalendar", "addCalendarPlan");
        callTppBridge("TPPClient", "getClientInfo");
        callTppBridge("TPPClient", "getTitleAndStatusbarHeight");
        callTppBridge("TPPComment", "showCommentIA");
        callTppBridge("TPPComment", "hideCommentIA");
        callTppBridge("TPPLogin", "login");
        callTppBridge("TPPSetting", "openSystemSettings");
        callTppBridge("TPPSetting", "getRemoteNotificationState");
        callTppBridge("TPPH5Log", "tpph5log");
        callTppBridge("TPPShare", "share");
        callTppBridge("TPPShareChannel", "shareToChannel");
        callTppBridge("TPPUploadPhoto", "tppUploadPhoto");
        // The TMNetWork name has no registration call in this method, unlike the other names used
        // here.
        callTppBridge("TMNetWork", "getNetworkType");
        callTppBridge("PhotoPlugin","tppPhoto");

        // loading
        callTppBridge("TPP_Loading", "showLoading");
        // The show and hide loading actions must both be linked, or the page can show a loading
        // box but never close it through this bridge.
        callTppBridge("TPP_Loading", "hideLoading");

        callTppBridge("MoviePay", "tradePay");
        // Both payment actions map to the MoviePay name registered above.
        callTppBridge("MoviePay", "specialCashPay");

        // cookie
        callTppBridge("TppCookie", "clearAllCookie");

        // 记录log
        callTppBridge("TppLogger", "printLog");
    }


    /**
     * Passes the fixed name TppBridge first and the action name twice, around the plugin name. For
     * example, callTppBridge("TPPCalendar", "addCalendarPlan") becomes c("TppBridge",
     * "addCalendarPlan", "TPPCalendar", "addCalendarPlan").
     */
    @JvmStatic
    private static final void callTppBridge(String clsName, String actionName) {
        WVPluginManager.c("TppBridge", actionName, clsName, actionName);
    }

}

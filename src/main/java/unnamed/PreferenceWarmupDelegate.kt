/*
 * Opens a fixed list of named SharedPreferences files early in start-up, so their contents are
 * already loaded when other code asks for them later. Android keeps one SharedPreferences instance
 * per file name for each process. The first request for a name starts reading that file, and later
 * requests for the same name get the cached instance. The returned objects are thrown away,
 * because only the loading matters. The work is bracketed by the AppTracker calls reportEvent,
 * made first, and release, made last.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import me.ele.altriax.launcher.biz.bridge.delegate.TppMFrontDelegate

/**
 * The application passed in goes to AppTracker and is also kept here as the context used to open
 * every file.
 */
class PreferenceWarmupDelegate(private val application: Application) : AppTracker(application), TppMFrontDelegate {

    // 预先加载常用的 SharedPreferences 文件
    override fun initPreSharedPreferenceAsync() {
        // The event is reported before any file is opened.
        reportEvent("initPreSharedPreferenceAsync")
        // Opens the default preferences file under its own name, the same one PreferenceManager
        // returns anywhere else in the app.
        PreferenceManager.getDefaultSharedPreferences(application)
        openSharedPreferences(application, "sp_launch_cache")
        openSharedPreferences(application, "sp_launch_cache")
        openSharedPreferences(application, "SP_APM_X_HELPER")
        openSharedPreferences(application, "AppHall.cache")
        openSharedPreferences(application, "mock_popcorn")
        openSharedPreferences(application, "Agoo_AppStore")
        openSharedPreferences(application, "ACCS_SDK")
        openSharedPreferences(application, "apm")
        openSharedPreferences(application, "weex_init_config")
        openSharedPreferences(application, "userinfo")
        openSharedPreferences(application, "com.taobao.movie.android_preferences")
        openSharedPreferences(application, "weex_default_settings")
        openSharedPreferences(application, "movie_config")
        openSharedPreferences(application, "AppHall.abtest.ache")
        openSharedPreferences(application, "Alvin2")
        openSharedPreferences(application, "ACCS_COOKIE")
        openSharedPreferences(application, "ContextData")
        openSharedPreferences(application, "framework_preferences")
        openSharedPreferences(application, "com.ali.telescope")
        openSharedPreferences(application, "com.ali.fulltracecom.taobao.movie.android")
        openSharedPreferences(application, "telescope_info")
        openSharedPreferences(application, "com.taobao.movie.android-main.LoggingCache")
        openSharedPreferences(application, "WebViewChromiumPrefs")
        openSharedPreferences(application, "framework_safeguard_preferences")
        openSharedPreferences(application, "vkeyid_settings")
        openSharedPreferences(application, "MtopConfigStore")
        openSharedPreferences(application, "vkeyid_profiles_v4")
        openSharedPreferences(application, "LogStrategyConfig")
        openSharedPreferences(application, "SharedInfoForMultiProc")
        openSharedPreferences(application, "openapi_file_pri")
        openSharedPreferences(application, "LOG_SWITCH_MDAP_CORE")
        openSharedPreferences(application, "ACCS_BINDdefault")
        openSharedPreferences(application, "alipay_vkey_random")
        openSharedPreferences(application, "AGOO_BIND")
        openSharedPreferences(application, "device_feature_prefs_name")
        openSharedPreferences(application, "ACCS_SDK_CHANNEL")
        openSharedPreferences(application, "mipush_oc")
        openSharedPreferences(application, "mipush_extra")
        openSharedPreferences(application, "shared_msg_sdk")
        openSharedPreferences(application, "mipush")
        openSharedPreferences(application, "com.vivo.push_preferences")
        openSharedPreferences(application, "com.vivo.push_preferences.appconfig_v1")
        openSharedPreferences(application, "com.x.y.1")
        openSharedPreferences(application, "sp_client_report_status")
        openSharedPreferences(application, "com.x.y.2")
        openSharedPreferences(application, "xxxwww_v2")
        openSharedPreferences(application, "so.cache")
        openSharedPreferences(application, "ACCS_LOAD_SO")
        openSharedPreferences(application, "pref1")
        // getSharedPreferences returns without waiting for the file to be read, so release runs
        // once every file has been requested, though not necessarily read.
        release()
    }

    /**
     * s is the preference file name without the .xml extension. Every file is opened in
     * MODE_PRIVATE, and a repeated name returns the instance already cached by the context.
     */
    private fun openSharedPreferences(context: Application, s: String): SharedPreferences {
        return context.getSharedPreferences(s, Context.MODE_PRIVATE)
    }
}

/*
 * Warms up SharedPreferences files during launch so later reads do not wait on disk.
 * initPreSharedPreferenceAsync marks its stage and opens the default preferences. It then opens a
 * fixed list of named files in private mode, discards each result and calls onStageStart. Every
 * named open goes through openSharedPreferences, so a patch registered for id "3" can take over
 * all of those opens at once. The framework keeps one SharedPreferences object per name in the
 * process, so later callers that use the same names get the objects opened here.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate

import me.ele.altriax.launcher.biz.bridge.delegate.TppMFrontDelegate

class TppMFrontDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppMFrontDelegate {

   /**
    * Returns the file opened with Context.MODE_PRIVATE. If a patch for id "3" is present, it
    * returns whatever that patch returns; the patch receives this, the application and the name in
    * that order.
    */
   private fun openSharedPreferences(application: Application, name: String): SharedPreferences {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "3")) {
         return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this, application, name)) as SharedPreferences
      }
      return application.getSharedPreferences(name, Context.MODE_PRIVATE)
   }

   // loads the listed preference files ahead of their use
   override fun initPreSharedPreferenceAsync() {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      // With a patch for id "2" neither stage marker runs, because the early return above skips
      // both.
      onStage("initPreSharedPreferenceAsync")
      // Results are discarded; the benefit is that the framework caches each instance by name and
      // starts reading its file off the calling thread on the first request.
      PreferenceManager.getDefaultSharedPreferences(this.applicationX)
      // The calls run one after another on the calling thread, each returning once the cached
      // object exists rather than after its file is read.
      this.openSharedPreferences(this.applicationX, "sp_launch_cache")
      this.openSharedPreferences(this.applicationX, "sp_launch_cache")
      this.openSharedPreferences(this.applicationX, "SP_APM_X_HELPER")
      this.openSharedPreferences(this.applicationX, "AppHall.cache")
      this.openSharedPreferences(this.applicationX, "mock_popcorn")
      this.openSharedPreferences(this.applicationX, "Agoo_AppStore")
      this.openSharedPreferences(this.applicationX, "ACCS_SDK")
      this.openSharedPreferences(this.applicationX, "apm")
      this.openSharedPreferences(this.applicationX, "weex_init_config")
      this.openSharedPreferences(this.applicationX, "userinfo")
      this.openSharedPreferences(this.applicationX, "com.taobao.movie.android_preferences")
      this.openSharedPreferences(this.applicationX, "weex_default_settings")
      this.openSharedPreferences(this.applicationX, "movie_config")
      this.openSharedPreferences(this.applicationX, "AppHall.abtest.ache")
      this.openSharedPreferences(this.applicationX, "Alvin2")
      this.openSharedPreferences(this.applicationX, "ACCS_COOKIE")
      this.openSharedPreferences(this.applicationX, "ContextData")
      this.openSharedPreferences(this.applicationX, "framework_preferences")
      this.openSharedPreferences(this.applicationX, "com.ali.telescope")
      this.openSharedPreferences(this.applicationX, "com.ali.fulltracecom.taobao.movie.android")
      this.openSharedPreferences(this.applicationX, "telescope_info")
      this.openSharedPreferences(this.applicationX, "com.taobao.movie.android-main.LoggingCache")
      this.openSharedPreferences(this.applicationX, "WebViewChromiumPrefs")
      this.openSharedPreferences(this.applicationX, "framework_safeguard_preferences")
      this.openSharedPreferences(this.applicationX, "vkeyid_settings")
      this.openSharedPreferences(this.applicationX, "MtopConfigStore")
      this.openSharedPreferences(this.applicationX, "vkeyid_profiles_v4")
      this.openSharedPreferences(this.applicationX, "LogStrategyConfig")
      this.openSharedPreferences(this.applicationX, "SharedInfoForMultiProc")
      this.openSharedPreferences(this.applicationX, "openapi_file_pri")
      this.openSharedPreferences(this.applicationX, "LOG_SWITCH_MDAP_CORE")
      this.openSharedPreferences(this.applicationX, "ACCS_BINDdefault")
      this.openSharedPreferences(this.applicationX, "alipay_vkey_random")
      this.openSharedPreferences(this.applicationX, "AGOO_BIND")
      this.openSharedPreferences(this.applicationX, "device_feature_prefs_name")
      this.openSharedPreferences(this.applicationX, "ACCS_SDK_CHANNEL")
      this.openSharedPreferences(this.applicationX, "mipush_oc")
      this.openSharedPreferences(this.applicationX, "mipush_extra")
      this.openSharedPreferences(this.applicationX, "shared_msg_sdk")
      this.openSharedPreferences(this.applicationX, "mipush")
      this.openSharedPreferences(this.applicationX, "com.vivo.push_preferences")
      this.openSharedPreferences(this.applicationX, "com.vivo.push_preferences.appconfig_v1")
      this.openSharedPreferences(this.applicationX, "com.x.y.1")
      this.openSharedPreferences(this.applicationX, "sp_client_report_status")
      this.openSharedPreferences(this.applicationX, "com.x.y.2")
      this.openSharedPreferences(this.applicationX, "xxxwww_v2")
      this.openSharedPreferences(this.applicationX, "so.cache")
      this.openSharedPreferences(this.applicationX, "ACCS_LOAD_SO")
      // To warm up another file, add a line with the exact name its user passes to
      // getSharedPreferences; any other spelling opens a separate file and warms nothing.
      this.openSharedPreferences(this.applicationX, "pref1")
      // Reached only when the id "2" patch is absent, and only after every open above has returned
      // without throwing.
      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
   }
}

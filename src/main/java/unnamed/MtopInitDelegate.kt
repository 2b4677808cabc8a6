/*
 * Configures the "INNER" Mtop network instance at startup and lets it be rebuilt or retuned later.
 * initMtopSdk records an event, turns off SDK logging and loads config. It then sets up the
 * instance, applies the SPDY and HTTPS switches from the app info, and finally calls release. The
 * companion holds the static entry points: reInit tears the instance down with unInit and runs the
 * same setup again. setIsUseHttps and setIsUseSpdy change global network switches and log each
 * change.
 */
package unnamed

import android.app.Application
import android.content.Context

import anet.channel.util.ALog

import anetwork.channel.config.NetworkConfigCenter

import com.taobao.movie.android.app.home.ApplicationInitHelp
import com.taobao.movie.appinfo.MovieAppInfo

import me.ele.altriax.launcher.biz.bridge.delegate.TppMtopSdkDelegate

import mtopsdk.common.util.TBSdkLog
import mtopsdk.mtop.global.SwitchConfig
import mtopsdk.mtop.intf.Mtop
import mtopsdk.mtop.intf.MtopAccountSiteUtils
import mtopsdk.mtop.intf.MtopSetting

class MtopInitDelegate(
  applicationX: Application
): AppTracker(applicationX), TppMtopSdkDelegate {
  private val application: Application = applicationX

  companion object MtopConfigurator {
    @JvmField
    val TAG: String = "MAGIC_MOVIE_" + MtopInitDelegate::class.java.simpleName

    // Sets up the "INNER" Mtop instance from the app info.
    @JvmStatic
    private fun setupMtop(context: Context) {
      MtopSetting.setAppKeyIndex("INNER", 0, 2)
      MtopSetting.setAppVersion(
        "INNER",
        MovieAppInfo.getInstance().productVersion2
      )
      val mtop: Mtop =
        Mtop.instance("INNER", context.applicationContext, MovieAppInfo.getInstance().cacheKey)
          .registerTtid(MovieAppInfo.getInstance().cacheKey)
      mtop.switchEnvMode(MovieAppInfo.getInstance().envMode2)
      mtop.logSwitch(MovieAppInfo.getInstance().isDebuggable)
      MtopAccountSiteUtils.bindInstanceId(
        "INNER",
        "taobao"
      )
      try {
        // If reading the remote switch fails, the error is logged and swallowed. Setup still
        // completes, and setBindServiceOptimize is simply not called.
        val isOpen =
          AppEntry.notifyGroups.isExpected("mtop_bindservice_opt", "on", true)
        Logger4.log(TAG, "CONFIG_KEY_MTOP_BIND_SERVICE_OPT=$isOpen")
        NetworkConfigCenter.setBindServiceOptimize(isOpen)
      } catch (e: Exception) {
        Logger4.log(TAG, e.toString())
      }

    }

    @JvmStatic
    fun reInit() {
      Logger4.log(TAG, "reInit")
      Mtop.instance("INNER", MovieAppInfo.getInstance().application).unInit()
      // Only the instance setup is rerun; the SPDY and HTTPS switches applied in initMtopSdk are
      // left as they are.
      setupMtop(MovieAppInfo.getInstance().application)
    }

    @JvmStatic
    fun setIsUseHttps(value: Boolean) {
      Logger4.log(TAG, "setIsUseHttps $value")
      NetworkConfigCenter.setSSLEnabled(value)
    }

    @JvmStatic
    fun setIsUseSpdy(value: Boolean) {
      Logger4.log(TAG, "setIsUseSpdy $value")
      // The plain and SSL SPDY switches always take the same value.
      SwitchConfig.getInstance().setGlobalSpdySwitchOpen(value)
      SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(value)
    }
  }

  override fun initMtopSdk() {
    reportEvent("TppMtopSdkDelegateX")
    TBSdkLog.setTLogEnabled(false)
    TBSdkLog.setPrintLog(false)
    TBSdkLog.setLogEnable(TBSdkLog.LogEnable.DebugEnable)
    ALog.setUseTlog(false)
    ApplicationInitHelp.getInstance().initDoloresConfig()
    setupMtop(application)
    setIsUseSpdy(MovieAppInfo.getInstance().isUseSpdy2)
    setIsUseHttps(MovieAppInfo.getInstance().isUseHttps2)
    release()
  }

}

/*
 * Sets up the mtop network SDK during launch and lets it be rebuilt later. initMtopSdk turns off
 * TLog and console output for mtop and network logging, and loads the Dolores config. It then
 * configures the "INNER" instance through initMtop and applies the SPDY and HTTPS switches from
 * MovieAppInfo. reInit tears that instance down and runs initMtop again, but does not repeat the
 * log settings or the switches. setUseHttps and setUseSpdy are public and static, so they can also
 * be called after launch.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import android.content.Context

import anet.channel.util.ALog

import anetwork.channel.config.NetworkConfigCenter

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.ApplicationInitHelp
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.appinfo.MovieAppInfo

import me.ele.altriax.launcher.biz.bridge.delegate.TppMtopSdkDelegate

import mtopsdk.common.util.TBSdkLog
import mtopsdk.mtop.global.SwitchConfig
import mtopsdk.mtop.intf.Mtop
import mtopsdk.mtop.intf.MtopAccountSiteUtils
import mtopsdk.mtop.intf.MtopSetting

class TppMtopSdkDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppMtopSdkDelegate {

   override fun initMtopSdk() {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      onStage("TppMtopSdkDelegateX")
      // The log settings come first, so they are already in effect when the instance is created
      // below.
      TBSdkLog.setTLogEnabled(false)
      TBSdkLog.setPrintLog(false)
      TBSdkLog.setLogEnable(TBSdkLog.LogEnable.DebugEnable)
      ALog.setUseTlog(false)
      ApplicationInitHelp.getInstance().initDoloresConfig()
      initMtop(this.applicationX)
      setUseSpdy(MovieAppInfo.getInstance().isUseSpdy)
      setUseHttps(MovieAppInfo.getInstance().isUseHttps)
      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null

      @JvmField
      val tag: String = "MAGIC_MOVIE_TppMtopSdkDelegateX"

      @JvmStatic
      private fun initMtop(context: Context) {
         val surgeon = `$surgeonFlag`
         if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this, context))
            return
         }
         // Every setting here targets instance id "INNER", and reInit uses the same id; if the id
         // changes in one place but not the other, reInit would tear down a different instance
         // from the one built here.
         MtopSetting.setAppKeyIndex("INNER", 0, 2)
         MtopSetting.setAppVersion("INNER", MovieAppInfo.getInstance().appVersion)
         val mtop = Mtop.instance("INNER", context.applicationContext, MovieAppInfo.getInstance().ttid)
            .registerTtid(MovieAppInfo.getInstance().ttid)
         // The env mode and log switch are read from MovieAppInfo at call time, so running reInit
         // after the env mode changes moves the instance to the new mode.
         mtop.switchEnvMode(MovieAppInfo.getInstance().envMode)
         mtop.logSwitch(MovieAppInfo.getInstance().isDebuggable)
         MtopAccountSiteUtils.bindInstanceId("INNER", "taobao")

         // A failure while reading the remote switch is only logged; the bind-service option then
         // keeps its earlier value, and initMtop still returns normally.
         try {
            val expected = Cornerstone.config().isExpected("mtop_bindservice_opt", "on", true)
            LogUtil.d(tag, "CONFIG_KEY_MTOP_BIND_SERVICE_OPT=$expected")
            NetworkConfigCenter.setBindServiceOptimize(expected)
         } catch (e: Exception) {
            LogUtil.d(tag, e.toString())
         }
      }

      @JvmStatic
      fun reInit() {
         val surgeon = `$surgeonFlag`
         if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
            return
         }
         LogUtil.d(tag, "reInit")
         // unInit runs on the existing instance before initMtop builds it again; the application
         // comes from MovieAppInfo, so callers do not need a context.
         Mtop.instance("INNER", MovieAppInfo.getInstance().application).unInit()
         val application = MovieAppInfo.getInstance().application
         initMtop(application)
      }

      @JvmStatic
      fun setUseHttps(isUseHttps: Boolean) {
         val surgeon = `$surgeonFlag`
         if (InstrumentAPI.support(surgeon, "4")) {
            surgeon!!.`surgeon$dispatch`("4", arrayOf<Any>(this, isUseHttps))
            return
         }
         LogUtil.d(tag, "setIsUseHttps $isUseHttps")
         NetworkConfigCenter.setSSLEnabled(isUseHttps)
      }

      @JvmStatic
      fun setUseSpdy(isUseSpdy: Boolean) {
         val surgeon = `$surgeonFlag`
         if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf<Any>(this, isUseSpdy))
            return
         }
         LogUtil.d(tag, "setIsUseSpdy $isUseSpdy")
         // One flag drives both the SPDY switch and the SPDY SSL switch, so this call sets them to
         // the same value.
         SwitchConfig.getInstance().setGlobalSpdySwitchOpen(isUseSpdy)
         SwitchConfig.getInstance().setGlobalSpdySslSwitchOpen(isUseSpdy)
      }
   }
}

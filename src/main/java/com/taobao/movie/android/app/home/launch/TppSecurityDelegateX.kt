/*
 * Starts SecurityGuardManager's async initializer with the application during launch, between the
 * onStage and onStageStart markers. If an exception is thrown while starting it, the exception is
 * printed and reported to MovieAppMonitor with a fixed failure code, and launch carries on to
 * onStageStart. A patch registered for id "2" replaces the whole call.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.wireless.security.open.SecurityGuardManager
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor

import me.ele.altriax.launcher.biz.bridge.delegate.TppSecurityDelegate

class TppSecurityDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppSecurityDelegate {

   override fun initSecurity() {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      onStage("TppSecurityDelegateX")

      try {
         // Only exceptions thrown while the initializer is starting reach this catch; failures
         // inside the async work happen later and are not caught here.
         SecurityGuardManager.getInitializer().initializeAsync(this.applicationX)
      } catch (e: Exception) {
         e.printStackTrace()
         MovieAppMonitor.reportFailureWithData("1200015", e)
      }

      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
   }
}

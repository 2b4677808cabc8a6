/*
 * Runs prefetchOrangeConfig from SplashOrangePreInit during launch, between the onStage and
 * onStageStart markers. A patch registered for id "2" replaces the whole call.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.init.SplashOrangePreInit
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate

import me.ele.altriax.launcher.biz.bridge.delegate.TppOrangePreDelegate

class TppOrangePreDelegateX(application: Application) : ApplicationContextDelegate(application), TppOrangePreDelegate {

   override fun initOrangePre() {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      onStage("TppOrangePreDelegateX")
      // A new SplashOrangePreInit is made on each call, and no reference to it is kept after the
      // prefetch returns; if the prefetch throws, onStageStart is skipped.
      SplashOrangePreInit().prefetchOrangeConfig()
      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
   }
}

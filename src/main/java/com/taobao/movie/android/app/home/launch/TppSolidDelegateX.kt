/*
 * Runs initSolid from ApplicationInitHelp with the application during launch, between the onStage
 * and onStageStart markers. A patch registered for id "2" takes over the whole call instead.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.ApplicationInitHelp
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate

import me.ele.altriax.launcher.biz.bridge.delegate.TppSolidDelegate

class TppSolidDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppSolidDelegate {

   override fun initSolid() {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      onStage("TppSolidDelegateX")
      // If initSolid throws, the exception propagates out of this method and onStageStart is
      // skipped.
      ApplicationInitHelp.getInstance().initSolid(this.applicationX)
      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
   }
}

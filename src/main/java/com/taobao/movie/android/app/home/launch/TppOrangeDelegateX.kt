/*
 * Initializes the Cornerstone remote config with the application during launch, between the
 * onStage and onStageStart markers. The patch hook is checked twice. A patch for id "2" replaces
 * the whole method. A patch for id "3" replaces only the config init and receives this and the
 * application.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate

import me.ele.altriax.launcher.biz.bridge.delegate.TppOrangeDelegate

class TppOrangeDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppOrangeDelegate {

   override fun initOrange() {
      var surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      onStage("TppOrangeDelegateX")
      val application: Application? = this.applicationX
      surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "3")) {
         // The stage markers around this branch still run when a patch for id "3" handles it.
         surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, application))
      } else if (application != null) {
         // If init throws, the exception leaves initOrange and onStageStart is skipped.
         Cornerstone.config().init(application)
      }

      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
   }
}

/*
 * Starts the mtop request monitor during launch. initMtopMonitor marks its stage, calls init on
 * MovieMtopMonitor's shared instance, and then calls onStageStart. A patch registered for id "2"
 * takes over the whole call, including both stage markers.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.integration.monitor.MovieMtopMonitor

import me.ele.altriax.launcher.biz.bridge.delegate.TppMtopMonitorDelegate

class TppMtopMonitorDelegateX(application: Application) : ApplicationContextDelegate(application), TppMtopMonitorDelegate {

   override fun initMtopMonitor() {
      val surgeon = `$surgeonFlag`
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon!!.`surgeon$dispatch`("2", arrayOf<Any>(this))
         return
      }
      onStage("TppMtopMonitorDelegateX")
      // If init throws, the exception leaves initMtopMonitor and onStageStart is skipped.
      MovieMtopMonitor.getInstance().init()
      onStageStart()
   }

   companion object {
      // when a patch supports a method id, the call is dispatched to it instead
      @Transient
      private var `$surgeonFlag`: ISurgeon? = null
   }
}

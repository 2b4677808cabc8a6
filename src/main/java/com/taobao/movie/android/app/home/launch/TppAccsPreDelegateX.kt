/*
 * Startup delegate that runs AccsInitHelper.initAccs with the application, naming the step
 * TppAccsPreDelegateX for the stage markers. Unlike TppAccsDelegateX, it passes the application
 * and calls initAccs rather than initPushAgent.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.common.accs.AccsInitHelper
import me.ele.altriax.launcher.biz.bridge.delegate.TppAccsPreDelegate

class TppAccsPreDelegateX(applicationX: Application) : ApplicationContextDelegate(applicationX), TppAccsPreDelegate {
    private val application: Application = applicationX

    override fun initAccsPre() {
        val iSurgeon = `$surgeonFlag`
        // Hook id "2" replaces the whole body when supported. Either way, nothing is returned to
        // the caller.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        onStage("TppAccsPreDelegateX")
        AccsInitHelper.initAccs(application)
        onStageStart()
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}

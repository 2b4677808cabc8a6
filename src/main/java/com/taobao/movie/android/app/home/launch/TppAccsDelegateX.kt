/*
 * Startup delegate that starts the push agent through AccsInitHelper.initPushAgent. The call sits
 * between the onStage and onStageStart markers inherited from ApplicationContextDelegate.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.common.accs.AccsInitHelper
import me.ele.altriax.launcher.biz.bridge.delegate.TppAccsDelegate

class TppAccsDelegateX(applicationX: Application) : ApplicationContextDelegate(applicationX), TppAccsDelegate {

    override fun initAccs() {
        val iSurgeon = `$surgeonFlag`
        // A hook supporting id "2" takes over the call with this as its only argument. In that
        // case neither the stage markers nor the push setup run.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        onStage("TppAccsDelegateX")
        AccsInitHelper.initPushAgent()
        onStageStart()
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}

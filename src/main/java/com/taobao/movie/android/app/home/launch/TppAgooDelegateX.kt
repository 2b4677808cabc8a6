/*
 * Startup delegate that calls AccsInitHelper.startPushAgent between the onStage and onStageStart
 * markers. It passes nothing from the application to that call.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.common.accs.AccsInitHelper
import me.ele.altriax.launcher.biz.bridge.delegate.TppAgooDelegate

class TppAgooDelegateX(application: Application) : ApplicationContextDelegate(application), TppAgooDelegate {

    override fun initAgoo() {
        val iSurgeon = `$surgeonFlag`
        // This delegate checks hook id "1" rather than "2". When the hook supports it, the hook
        // gets this and the push agent is not started here.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
            return
        }
        onStage("TppAgooDelegateX")
        AccsInitHelper.startPushAgent()
        onStageStart()
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}

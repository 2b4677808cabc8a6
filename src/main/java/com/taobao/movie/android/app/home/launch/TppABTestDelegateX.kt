/*
 * Startup delegate that initialises A/B testing for the application. It marks the step with
 * onStage before the ABTestHelp call and onStageStart after it.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.abtest.ABTestHelp
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import me.ele.altriax.launcher.biz.bridge.delegate.TppABTestDelegate

class TppABTestDelegateX(applicationX: Application) : ApplicationContextDelegate(applicationX), TppABTestDelegate {
    private val application: Application = applicationX

    override fun initABTest() {
        val iSurgeon = `$surgeonFlag`
        // When the hook supports id "2", it receives this and the local initialisation is skipped
        // entirely, stage markers included.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        onStage("TppABTestDelegateX")
        ABTestHelp.initialize(application)
        onStageStart()
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}

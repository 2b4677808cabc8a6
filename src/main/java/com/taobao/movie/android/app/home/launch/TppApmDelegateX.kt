/*
 * Startup delegate that sets up APM through ApplicationInitHelp. It passes the application and the
 * current process name, between the onStage and onStageStart markers.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.ApplicationInitHelp
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.appinfo.MovieAppInfo
import me.ele.altriax.launcher.biz.bridge.delegate.TppApmDelegate

class TppApmDelegateX(applicationX: Application) : ApplicationContextDelegate(applicationX), TppApmDelegate {
    private val application: Application = applicationX

    override fun initApm() {
        val iSurgeon = `$surgeonFlag`
        // With hook id "2" supported, this is passed to the hook and neither the markers nor
        // initApm run.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        onStage("TppApmDelegateX")
        // The process name is read from MovieAppInfo at call time, so initApm sees whichever
        // process this delegate runs in.
        ApplicationInitHelp.getInstance().initApm(application, MovieAppInfo.getProcessName())
        onStageStart()
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}

/*
 * Startup delegate that hands Flutter initialisation to a task run through
 * TaskExcutorHelper.execute2, so initAliFlutter can return before Flutter is set up. The task
 * calls runFlutterInit, which wraps initFlutter with the onStage and onStageStart markers. Those
 * markers therefore fire when the task runs, not when initAliFlutter is called.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.flutter.initFlutter
import me.ele.altriax.launcher.biz.bridge.delegate.TppAliFlutterDelegate

class TppAliFlutterDelegateX(applicationX: Application) : ApplicationContextDelegate(applicationX), TppAliFlutterDelegate {
    /**
     * Kept as a field so the static runFlutterInit can reach the application through the delegate
     * it is given.
     */
    private val application: Application = applicationX

    override fun initAliFlutter() {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        // Flutter is initialised off the calling thread
        TaskExcutorHelper.getInstance().execute2 { runFlutterInit(this) }
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        @JvmStatic
        fun runFlutterInit(tppAliFlutterDelegateX: TppAliFlutterDelegateX) {
            val iSurgeon = `$surgeonFlag`
            // runFlutterInit uses its own hook id "3", so it can be replaced separately from
            // initAliFlutter's id "2".
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(tppAliFlutterDelegateX))
                return
            }
            tppAliFlutterDelegateX.onStage("TppAliFlutterDelegateX")
            initFlutter(tppAliFlutterDelegateX.application)
            tppAliFlutterDelegateX.onStageStart()
        }
    }
}

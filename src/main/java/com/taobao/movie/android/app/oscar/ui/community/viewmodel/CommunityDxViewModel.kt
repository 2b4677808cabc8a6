/*
 * Builds one DinamicX engine per view model on a background thread and hands it to a callback on
 * the main thread. An atomic flag makes sure only the first initEngine call starts a build. The
 * engine field is volatile because the worker thread writes it and the main thread reads it.
 */
package com.taobao.movie.android.app.oscar.ui.community.viewmodel

import com.taobao.android.dinamicx.DXEngineConfig
import com.taobao.android.dinamicx.DinamicXEngine
import com.taobao.movie.android.app.common.dinamicx.DXTppClickEventHandler
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.net.mtop.utils.ThreadExecutor
import java.util.concurrent.atomic.AtomicBoolean

class CommunityDxViewModel : BaseViewModel() {

    @Volatile
    var dinamicXEngine: DinamicXEngine? = null

    /**
     * Set once and never reset, so an engine build that throws is not attempted again by later
     * calls.
     */
    private val engineInitStarted = AtomicBoolean(false)

    /**
     * Returns without calling afterInit when an engine already exists or its creation has begun;
     * otherwise afterInit runs on the main thread once the engine is built.
     */
    fun initEngine(afterInit: (DinamicXEngine) -> Unit) {
        // The null check skips the atomic step once the engine exists; compareAndSet lets only one
        // caller get past.
        if (dinamicXEngine != null || !engineInitStarted.compareAndSet(false, true)) {
            return
        }

        ThreadExecutor.execute(object : Runnable {
            override fun run() {
                val engineConfig = DXEngineConfig.Builder("tpp_art_headline").a(2).build()
                dinamicXEngine = DinamicXEngine(engineConfig)
                val handler = DXTppClickEventHandler()
                handler.setInterceptListener { false }
                // The handler is registered before afterInit is posted, so the callback always
                // gets an engine with it installed.
                dinamicXEngine?.a(
                    6763573025467205186L,
                    handler
                )
                ThreadExecutor.runOnMainThread(object : Runnable {
                    override fun run() {
                        // Reads the volatile field again on the main thread, after the worker's
                        // write.
                        dinamicXEngine?.let {
                            afterInit(it)
                        }
                    }
                })
            }
        })
    }
}

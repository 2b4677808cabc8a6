/*
 * Starts the uploader from AusInitTask for the application, with that call placed between onStage,
 * named for this delegate, and onStageStart.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.inittask.austask.AusInitTask
import me.ele.altriax.launcher.biz.bridge.delegate.TppAusDelegate

class TppAusDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX),
    TppAusDelegate {

    override fun initAus() {
        onStage("TppAusDelegateX")
        AusInitTask().initUploader(applicationX)
        onStageStart()
    }
}

/*
 * Runs the AlihaInitHelper setup as one launcher stage and passes along the MovieApplication's
 * privacy-dialog flag. The stage is opened with onStage before the try block. onStageStart is
 * called after it, whether initialization succeeded or threw.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.taobao.movie.android.app.home.MovieApplication
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.inittask.alihatask.AlihaInitHelper
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieAppMonitor
import me.ele.altriax.launcher.biz.bridge.delegate.TppAlihaHelperDelegate

@StabilityInferred(parameters = 0)
class TppAliHaHelperDelegateX (private val application: Application):ApplicationContextDelegate(application),TppAlihaHelperDelegate{
    override fun initAlihaHelper() {
        onStage("TppAliHaHelperDelegateX")
        // A non-MovieApplication makes the cast throw. This is caught with any other exception and
        // reported under "1200012". onStageStart still runs, so startup continues.
        try {
            AlihaInitHelper.initAliHa(
                application,
                (application as MovieApplication).isPrivacyDialogOpen
            )
        } catch (e: Exception) {
            MovieAppMonitor.reportException("1200012", e)
        }
        onStageStart()
    }
}

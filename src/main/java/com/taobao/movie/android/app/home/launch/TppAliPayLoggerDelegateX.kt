/*
 * Fills the launcher's Alipay logger hook with an empty stage. onStage and onStageStart are called
 * back to back, and no logger setup runs between them.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import me.ele.altriax.launcher.biz.bridge.delegate.TppAliPayLoggerDelegate

@StabilityInferred(parameters = 0)
class TppAliPayLoggerDelegateX(application: Application) : ApplicationContextDelegate(application),TppAliPayLoggerDelegate {
    override fun initAliPayLogger() {
        onStage("TppAliPayLoggerDelegateX")
        onStageStart()
    }
}

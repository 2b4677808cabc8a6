/*
 * Fills the launcher's Tiny hook with a stage that does no work. initTiny only marks the stage
 * with onStage and then calls onStageStart.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import me.ele.altriax.launcher.biz.bridge.delegate.TppTinyDelegate

@StabilityInferred(parameters = 0)
class TppTinyDelegateX (application: Application) : ApplicationContextDelegate(application),TppTinyDelegate{
    override fun initTiny() {
        onStage("TppTinyDelegateX")
        onStageStart()
    }
}

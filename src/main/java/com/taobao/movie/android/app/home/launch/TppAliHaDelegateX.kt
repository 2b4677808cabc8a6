package com.taobao.movie.android.app.home.launch

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.ha.adapter.AliHaAdapter
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.inittask.alihatask.AlihaInitHelper
import me.ele.altriax.launcher.biz.bridge.delegate.TppAliHaDelegate

@StabilityInferred(parameters = 0)
class TppAliHaDelegateX(private val application: Application) : ApplicationContextDelegate(application),TppAliHaDelegate {
    /**
     * Building the config and starting the adapter both fall between onStage and onStageStart, so
     * the measured span covers both.
     */
    override fun initAliHa() {
        onStage("TppAliHaDelegateX")
        var aliHaConfig = AlihaInitHelper.createConfig(application)
        AliHaAdapter.getInstance().start(aliHaConfig)
        onStageStart()
    }
}

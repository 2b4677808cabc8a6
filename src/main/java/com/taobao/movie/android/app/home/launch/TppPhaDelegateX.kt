/*
 * Implements the launcher's PHA delegate: initPha names a launch stage, initializes PHA with the
 * application held by the base delegate, then calls onStageStart, all in that fixed order.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.alibaba.pictures.pha.PHAInitializer
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate

import me.ele.altriax.launcher.biz.bridge.delegate.TppPhaDelegate

class TppPhaDelegateX(applicationX: Application) : ApplicationContextDelegate(applicationX),
    TppPhaDelegate {
    override fun initPha() {
        // onStageStart is reached only after PHAInitializer.initialize returns without throwing.
        onStage("TppPhaDelegateX")
        PHAInitializer.initialize(application, null)
        onStageStart()
    }
}

package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate

import me.ele.altriax.launcher.biz.bridge.delegate.TppLockScreenDelegate

class TppLockScreenDelegateX(application: Application) : ApplicationContextDelegate(application), TppLockScreenDelegate {

    override fun initLockScreen() {
        // Each onStage here is closed by onStageStart before the method returns, so the trace
        // section stays balanced.
        onStage("TppLockScreenDelegateX")
        onStageStart()
    }
}

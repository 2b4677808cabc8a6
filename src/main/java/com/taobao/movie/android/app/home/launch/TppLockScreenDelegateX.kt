package com.taobao.movie.android.app.home.launch

import android.app.Application

import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate

import me.ele.altriax.launcher.biz.bridge.delegate.TppLockScreenDelegate

class TppLockScreenDelegateX(application: Application) : ApplicationContextDelegate(application), TppLockScreenDelegate {

    override fun initLockScreen() {
        // Each beginTrace here is closed by endTrace before the method returns, so the trace
        // section stays balanced.
        beginTrace("TppLockScreenDelegateX")
        endTrace()
    }
}

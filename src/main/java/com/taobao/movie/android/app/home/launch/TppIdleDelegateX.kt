/*
 * When the launcher reaches its idle phase, runs H5 initialization through a new TppH5DelegateX
 * built on the same Application.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import me.ele.altriax.launcher.biz.bridge.delegate.TppIdleDelegate

class TppIdleDelegateX (applicationX: Application) : ApplicationContextDelegate(applicationX),
    TppIdleDelegate {
    private val application1 = applicationX
    override fun idle() {
        TppH5DelegateX(application1).initH5()
    }
}

/*
 * Fills the shared ABTestManager config (environment 1, an empty list, the logged-in user id,
 * debug on), then initializes the manager and registers MovieABTestUTPlugin. The plugin is
 * registered only if init does not throw.
 */
package com.taobao.movie.android.app.abtest

import android.app.Application
import com.alibaba.pictures.abtest.ABTestManager
import com.taobao.login4android.Login
import java.util.ArrayList

object ABTestHelp {
    fun initialize(application: Application) {
        val config = ABTestManager.Config.instance
        config.setEnvironment(1)
        config.setList(ArrayList())
        config.setUserId(Login.getUserId())
        config.setDebug(true)
        try {
            ABTestManager.instance.init(application, config)
            MovieABTestUTPlugin.register()
        } catch (e: Exception) {
            // a failed A/B test setup must not break app start
        }
    }
}

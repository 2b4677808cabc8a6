/*
 * Enables the crash reporter at launch. It points the reporter at a host and builds a
 * configuration with debug mode, log dumps, ANR catching and all-thread dumps on and deduplication
 * off. It then enables the reporter with the app key, version and channel from MovieAppInfo.
 * Lifecycle callbacks and a custom crash-caught listener are registered afterwards, and the
 * companion lets other code set the user nick.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.motu.crashreporter.MotuCrashReporter
import com.alibaba.motu.crashreporter.ReporterConfigure
import com.taobao.movie.android.app.crashext.MovieCrashCaughtCustomManager
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.appinfo.MovieAppInfo
import me.ele.altriax.launcher.biz.bridge.delegate.TppCrashReporterDelegate

class TppCrashReporterDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX),
    TppCrashReporterDelegate {

    override fun initCrashReporter() {
        onStage("TppCrashReporterDelegateX")
        MotuCrashReporter.getInstance().changeHost("crash-report.example")
        val enableConfig = ReporterConfigure()
        enableConfig.apply {
            setEnableDebug(true)
            setEnableDumpSysLog(true)
            setEnableDumpRadioLog(true)
            setEnableDumpEventsLog(true)
            setEnableCatchANRException(true)
            setEnableANRMainThreadOnly(true)
            setEnableDumpAllThread(true)
            enableDeduplication = false
            adashxServerHost = "crash-report.example"
        }
        // appKey is used twice: as is, and as "$appKey@android", so "12345" gives "12345@android".
        val appKey = MovieAppInfo.getInstance().appKey
        //crash上报初始化
        try {
            MotuCrashReporter.getInstance().enable(
                applicationX, "$appKey@android", appKey, MovieAppInfo.getInstance().appVersion,
                MovieAppInfo.getInstance().channel, null, enableConfig
            )
        } catch (e: Exception) {
            // A failing enable is only printed, and the registration calls below still run.
            e.printStackTrace()
        }
        //注册生命周期回调
        MotuCrashReporter.getInstance().registerLifeCallbacks(applicationX)
        //注册crash自定义回调，框架想上报自定义参数
        MotuCrashReporter.getInstance().setCrashCaughtListener(MovieCrashCaughtCustomManager)
        onStageStart()
    }

    companion object {
        /**
         * Forwards the name, which may be null, to the reporter's setUserNick.
         */
        fun setUserNick2(userName: String?) {
            MotuCrashReporter.getInstance().setUserNick(userName)
        }
    }
}

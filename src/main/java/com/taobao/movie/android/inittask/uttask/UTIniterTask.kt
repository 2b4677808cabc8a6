/*
 * Sets up the analytics SDK at app start. It picks report hosts from a cached flag, then registers
 * an IUTApplication that supplies the app version, channel, request signing and fixed switches.
 * After that it starts two further trackers, each in its own try. useUtHost is read from
 * LaunchCacheSet only by loadUtHostFlag and written there only by cacheUtHost, so a newly cached
 * value changes hosts only after a later loadUtHostFlag call. If loadUtHostFlag has not run before
 * initUt, useUtHost keeps its default of true.
 */
package com.taobao.movie.android.inittask.uttask

import android.app.Application
import android.text.TextUtils
import android.util.Log
import com.alibaba.ut.UT4Aplus
import com.alibaba.yymidservice.appmonitor.base.YYBaseStatMonitor
import com.alibaba.yymidservice.appmonitor.base.YYMonitorAgent
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.utils.LaunchCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import com.ut.mini.IUTApplication
import com.ut.mini.UTAnalytics
import com.ut.mini.core.sign.IUTRequestAuthentication
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication
import com.ut.mini.crashhandler.IUTCrashCaughtListner
import com.ut.mini.internal.UTTeamWork

class UTIniterTask {
    fun initUt(application: Application?) {
        // When the runtime reports support for this key, the whole method goes to ipChange and
        // nothing below runs.
        if (AndroidInstantRuntime.support(ipChange, "-1054303346")) {
            ipChange?.`ipc$dispatch`("-1054303346", arrayOf(this, application))
            return
        }
        //UT的上报地址
        if (AndroidInstantRuntime.support(ipChange, "-1531942994")) {
            // This second check hands off only the host setup; the host branches below are then
            // skipped, but the rest of initUt still runs.
            ipChange?.`ipc$dispatch`("-1531942994", arrayOf(application))
        } else if (!useUtHost) {
            UTTeamWork.getInstance().clearHostPort4TnetIpv6(application)
            UTTeamWork.getInstance().clearHostPort4Tnet(application)
            UTTeamWork.getInstance().clearHost4Https(application)
        } else {
            UTTeamWork.getInstance().setHostPort4TnetIpv6(application, "v6-collect.stats.example", 443)
            UTTeamWork.getInstance().setHostPort4Tnet(application, "collect.stats.example", 443)
            UTTeamWork.getInstance().setHost4Https(application, "h-collect.stats.example")
        }
        UTAnalytics.getInstance().turnOffAutoPageTrack()
        // The SDK queries this anonymous object, and each method has its own dispatch key.
        // Version, channel and the signing key come from MovieAppInfo, and the other answers are
        // constants.
        UTAnalytics.getInstance().setAppApplicationInstance(application, object : IUTApplication {
            override fun getUTAppVersion(): String? {
                if (AndroidInstantRuntime.support(ipChange, "1339886704")) {
                    return ipChange?.`ipc$dispatch`("1339886704", arrayOf(this)) as String?
                }
                return MovieAppInfo.getInstance().getAppVersion()
            }

            override fun getUTChannel(): String? {
                if (AndroidInstantRuntime.support(ipChange, "-535313056")) {
                    return ipChange?.`ipc$dispatch`("-535313056", arrayOf(this)) as String?
                }
                return MovieAppInfo.getInstance().getChannel()
            }

            override fun isUTLogEnable(): Boolean {
                if (AndroidInstantRuntime.support(ipChange, "-299595294")) {
                    return ipChange?.`ipc$dispatch`("-299595294", arrayOf(this)) as Boolean
                }
                return false //默认关闭
            }

            override fun getUTRequestAuthInstance(): IUTRequestAuthentication? {
                if (AndroidInstantRuntime.support(ipChange, "1366676503")) {
                    return ipChange?.`ipc$dispatch`("1366676503", arrayOf(this)) as IUTRequestAuthentication?
                }
                // A new signing object is built on each call, keyed by the app key.
                return UTSecuritySDKRequestAuthentication(MovieAppInfo.getInstance().getAppKey())
            }

            override fun getUTCrashCraughtListener(): IUTCrashCaughtListner? {
                if (AndroidInstantRuntime.support(ipChange, "-54064977")) {
                    return ipChange?.`ipc$dispatch`("-54064977", arrayOf(this)) as IUTCrashCaughtListner?
                }
                // With no listener here and isUTCrashHandlerDisable returning true, this object
                // supplies no crash handling.
                return null
            }

            override fun isAliyunOsSystem(): Boolean {
                if (AndroidInstantRuntime.support(ipChange, "857156385")) {
                    return ipChange?.`ipc$dispatch`("857156385", arrayOf(this)) as Boolean
                }
                return false //默认为false，不支持阿里云的定制OS
            }

            override fun isUTCrashHandlerDisable(): Boolean {
                if (AndroidInstantRuntime.support(ipChange, "18214724")) {
                    return ipChange?.`ipc$dispatch`("18214724", arrayOf(this)) as Boolean
                }
                return true //默认是true, 禁用UT自带的 crashHandler
            }
        })
        // Any Exception is caught without logging, so the monitor setup below still runs.
        try {
            UT4Aplus.a(application)
        } catch (e: Exception) {
        }
        try {
            // Inside apply, the unqualified b call is made on YYMonitorAgent.a with the monitor
            // key from the app's monitor config. Failures here are logged, unlike the block above.
            YYMonitorAgent.a.apply {
                YYBaseStatMonitor("4", "tppMovie", "tppMoviePoint")
                b(MovieAppInfo.getInstance().getMonitorConfig().monitorKey)
            }
        } catch (e: Exception) {
            Log.e("UTIniterTask", "monitor init failed", e)
        }

    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
        @JvmField
        var useUtHost = true

        @JvmStatic
        fun loadUtHostFlag() {
            if (AndroidInstantRuntime.support(ipChange, "-447661713")) {
                ipChange?.`ipc$dispatch`("-447661713", arrayOf())
                return
            }
            // A missing key reads as true, so an empty cache also selects the fixed hosts.
            useUtHost = LaunchCacheSet.getInstance().getBoolean("key_ut_host", true)
        }

        @JvmStatic
        fun cacheUtHost(utHost: String?) {
            if (AndroidInstantRuntime.support(ipChange, "-436910640")) {
                ipChange?.`ipc$dispatch`("-436910640", arrayOf(utHost))
                return
            }
            // Only emptiness is stored, not the text. Null or empty stores true, and any other
            // string stores false. For example, cacheUtHost("x") makes the next loadUtHostFlag set
            // useUtHost to false, so initUt then clears the hosts.
            if (TextUtils.isEmpty(utHost)) {
                LaunchCacheSet.getInstance().putBoolean("key_ut_host", true)
            } else {
                LaunchCacheSet.getInstance().putBoolean("key_ut_host", false)
            }
        }
    }
}

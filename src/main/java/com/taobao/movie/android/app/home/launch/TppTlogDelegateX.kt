/*
 * Initializes TLog logging during app launch, between onStage and onStageStart. The steps run in
 * order: the crash reporter host is changed, then TLogInitializer.init receives the app key, app
 * version, user id, device id, a key built from the app key and a string read from the security
 * store, and then TLogDiagnose is initialized. getCloudSecret supplies that last string. Both
 * methods first check the shared static $surgeonFlag hook, and if it supports the method's index
 * they hand the call to it and skip their own body.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.alibaba.motu.crashreporter.MotuCrashReporter
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.tao.log.LogLevel
import com.taobao.tao.log.TLogInitializer
import com.taobao.tlog.remote.TLogDiagnose
import com.taobao.wireless.security.sdk.SecurityGuardManager
import com.ut.device.UTDevice
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy
import me.ele.altriax.launcher.biz.bridge.delegate.TppTlogDelegate
import unnamed.AppKeyBuilder

class TppTlogDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX), TppTlogDelegate {
    override fun initTlog() {
        val surgeon = `$surgeonFlag`
        // When the hook supports index "2", the call goes to the hook and nothing below runs,
        // including onStage and onStageStart.
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
            return
        }
        onStage("TppTlogDelegateX")
        MotuCrashReporter.getInstance().changeHost("crash-report.example")
        // May be null when no user is known; it is passed to TLogInitializer.init as an empty
        // string in that case.
        val userId = LoginManagerProxy.getUserId()
        val appKey = MovieAppInfo.getInstance().appKey

        val splitKey = AppKeyBuilder.build(appKey, "@android")
        // A null from the security store becomes an empty string, so TLogInitializer.init is never passed a
        // null secret.
        val cloudSecret = getCloudSecret(applicationX) ?: ""

        TLogInitializer.init(
            applicationX,
            LogLevel.V,
            AppInfoProviderProxy.getCurrentProcessName(),
            appKey,
            MovieAppInfo.getInstance().appVersion,
            userId ?: "",
            UTDevice.getUtdid(applicationX),
            splitKey,
            cloudSecret
        )
        // Runs only after TLogInitializer.init has returned, and onStageStart is reported last.
        TLogDiagnose.init()
        onStageStart()
    }

    /**
     * 从安全组件的静态数据中读取 TLog 公钥
     */
    private fun getCloudSecret(app: Application): String? {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            // Under hook index "3" the hook's return value is the result, cast to String?.
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, app)) as String?
        }
        return try {
            // The two failure paths differ: a null manager or store yields null through the safe
            // calls, while a thrown Exception is printed and yields an empty string.
            SecurityGuardManager.getInstance(app)?.staticDataStoreComp?.getExtraData("TLogRsaPublishKey")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    companion object {
        /**
         * A static hook shared by every instance, read with index "2" in initTlog and index "3" in
         * getCloudSecret.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}

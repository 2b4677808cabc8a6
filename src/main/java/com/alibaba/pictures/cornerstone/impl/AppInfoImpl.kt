/*
 * Answers the app-info protocol from Cornerstone.application and the package manager. Channel,
 * keys, TTID and environment come from Cornerstone's base info provider. Feature members such as
 * config, top activity and preinstall return fixed defaults for an app to override.
 */
package com.alibaba.pictures.cornerstone.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.alibaba.pictures.cornerstone.APPClient
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.EnvMode
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.cornerstone.protocol.IAppInfo

/**
 * App facts read from the application and its package; the app-specific ones come from
 * Cornerstone's base info provider. Apps subclass it for the top activity and their config.
 */
open class AppInfoImpl : IAppInfo {

    /**
     * Returns null for every type.
     */
    override fun getValueByType(type: String, param: Any?): Any? = null

    override fun getAppContext(): Context = Cornerstone.application.applicationContext

    override fun getApplication(): Application = Cornerstone.application

    override fun getAppName(): String {
        val app = Cornerstone.application
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    /**
     * Reports "tpp" from APPClient.TPP whatever app runs this code.
     */
    override fun getAppClientName(): String = APPClient.TPP.clientName

    /**
     * The channel set on Cornerstone wins. The provider is asked only when that one is null.
     */
    override fun getChannelId(): String? = Cornerstone.getAppChannel() ?: Cornerstone.getBaseAppInfoProvider().getChannelId()

    override fun getPackageName(): String? = Cornerstone.application.packageName

    @Suppress("DEPRECATION")
    override fun getVersionCode(): Int? = try {
        // versionCode is deprecated but still read. A failed package lookup yields null rather
        // than an exception.
        Cornerstone.application.packageManager.getPackageInfo(Cornerstone.application.packageName, 0).versionCode
    } catch (e: Exception) {
        null
    }

    override fun getVersionName(): String? = try {
        Cornerstone.application.packageManager.getPackageInfo(Cornerstone.application.packageName, 0).versionName
    } catch (e: Exception) {
        null
    }

    override fun getTTID(): String? = Cornerstone.getBaseAppInfoProvider().getTTID()

    override fun getAppKey(): String? = Cornerstone.getBaseAppInfoProvider().getAppKey()

    /**
     * isApplicationInit is checked first, so the flags are never read before
     * Cornerstone.application exists.
     */
    override fun debugable(): Boolean =
        Cornerstone.isApplicationInit() && (Cornerstone.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun isPreInstall(): Boolean = false

    override fun getTopActivity(): Activity? = null

    /**
     * A null environment from the provider falls back to ONLINE.
     */
    override fun getEnv(): EnvMode = Cornerstone.getBaseAppInfoProvider().getEnv() ?: EnvMode.ONLINE

    override fun isFullApp(): Boolean = true

    override fun isFromInside(): Boolean? = null

    override fun isHomePageFront(needMainTabJudge: Boolean?): Boolean = false

    override fun getAppConfigProvider(): IAppConfigProvider? = null
}

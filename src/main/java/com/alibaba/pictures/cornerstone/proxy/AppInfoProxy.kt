/*
 * Answers every app fact by handing the call to whatever IAppInfo the BaseServiceProxy base
 * currently holds. The init block installs an AppInfoImpl the first time the object is touched, so
 * a call made before the app installs its own implementation reaches that default instead of
 * throwing. Each method looks the service up anew, so a later setService redirects all following
 * calls at once.
 */
package com.alibaba.pictures.cornerstone.proxy

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.pictures.cornerstone.EnvMode
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider
import com.alibaba.pictures.cornerstone.impl.AppInfoImpl
import com.alibaba.pictures.cornerstone.protocol.IAppInfo

/** App facts; the app replaces the default implementation with its own at start-up. */
object AppInfoProxy : BaseServiceProxy<IAppInfo>(), IAppInfo {

    /**
     * Runs on first use of the object, so a service is in place before any forwarding method can
     * call getService.
     */
    init {
        setService(AppInfoImpl())
    }

    /**
     * Lets Java code write AppInfoProxy.getInstance() and reach this same single object.
     */
    @JvmStatic
    val instance: AppInfoProxy
        get() = this

    override fun getValueByType(type: String, param: Any?): Any? = getService().getValueByType(type, param)

    override fun getAppContext(): Context = getService().getAppContext()

    override fun getApplication(): Application = getService().getApplication()

    override fun getAppName(): String = getService().getAppName()

    override fun getAppClientName(): String = getService().getAppClientName()

    override fun getChannelId(): String? = getService().getChannelId()

    override fun getPackageName(): String? = getService().getPackageName()

    override fun getVersionCode(): Int? = getService().getVersionCode()

    override fun getVersionName(): String? = getService().getVersionName()

    override fun getTTID(): String? = getService().getTTID()

    override fun getAppKey(): String? = getService().getAppKey()

    override fun debugable(): Boolean = getService().debugable()

    override fun isPreInstall(): Boolean = getService().isPreInstall()

    override fun getTopActivity(): Activity? = getService().getTopActivity()

    override fun getEnv(): EnvMode = getService().getEnv()

    override fun isFullApp(): Boolean = getService().isFullApp()

    override fun isFromInside(): Boolean? = getService().isFromInside()

    /**
     * The flag goes through untouched; what it means, including null, is up to the implementation.
     */
    override fun isHomePageFront(needMainTabJudge: Boolean?): Boolean = getService().isHomePageFront(needMainTabJudge)

    override fun getAppConfigProvider(): IAppConfigProvider? = getService().getAppConfigProvider()
}

/*
 * Declares the contract through which shared code reads facts about the running app package and
 * process, such as identity, version, channel, environment, foreground activity and config
 * provider, without depending on the concrete application.
 */
package com.alibaba.pictures.cornerstone.protocol

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.pictures.cornerstone.EnvMode
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider

/**
 * 获取当前App安装包信息
 */
interface IAppInfo {

    /**
     * The key and the result are untyped, so callers must agree on each type string and cast the
     * returned Any? themselves.
     */
    fun getValueByType(type: String, param: Any?): Any?

    fun getAppContext(): Context

    fun getApplication(): Application

    fun getAppName(): String

    fun getAppClientName(): String

    fun getChannelId(): String?

    /**
     * 获取当前App包名
     */
    fun getPackageName(): String?

    /**
     * 获取当前App的版本code
     * 也就是versionCode，用于判断当前版本升级
     */
    fun getVersionCode(): Int?

    /**
     * 获取当前App的版本名称
     */
    fun getVersionName(): String?

    fun getTTID(): String?

    fun getAppKey(): String?

    fun debugable(): Boolean

    /**
     * 是否是预安装
     */
    fun isPreInstall(): Boolean

    /**
     * 获取当前Top Activity
     */
    fun getTopActivity(): Activity?

    /**
     * 获取当前Env
     */
    fun getEnv(): EnvMode

    fun isFullApp(): Boolean

    /**
     * Returns a nullable Boolean, so callers must also handle null.
     */
    fun isFromInside(): Boolean?

    /**
     * 当前首页首Tab是否在首页
     * @return true 在首页
     */
    fun isHomePageFront(needMainTabJudge: Boolean?): Boolean

    fun getAppConfigProvider(): IAppConfigProvider?
}

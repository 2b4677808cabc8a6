package com.alibaba.pictures.cornerstone

/** The app's own facts that the base layer can't know: environment, keys, channel. */
interface IAppBaseInfoProvider {
    fun getEnv(): EnvMode?
    fun getAppKey(): String?
    fun getChannelId(): String?
    fun getTTID(): String?
    fun getExtraInfo(key: String?): String?
}

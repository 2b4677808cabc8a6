/*
 * Stands in as an app base-info provider until a real implementation is set, returning fixed
 * defaults: ONLINE for the environment, empty strings for the key, channel and TTID, and null for
 * extra info. Before returning, every getter calls throwIfDebuggable with its own message, so a
 * debuggable, initialized app fails fast instead of running on placeholders.
 */
package com.alibaba.pictures.cornerstone.impl

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.EnvMode
import com.alibaba.pictures.cornerstone.IAppBaseInfoProvider

class DefaultAppBaseInfoProvider : IAppBaseInfoProvider {

    /**
     * Throws only when both checks hold. Before application init, the check short-circuits and the
     * debug flag is not queried. In non-debuggable builds, callers silently receive the defaults.
     */
    fun throwIfDebuggable(message: String?) {
        if (Cornerstone.instance.isApplicationInit() && Cornerstone.getAppInfoProxy().debugable()) {
            throw RuntimeException(message)
        }
    }

    override fun getEnv(): EnvMode? {
        throwIfDebuggable("!!!!!!error-getEnv!!!!!!,使用之前请先设置AppBaseInfoProvider的实际实现类，当前为默认空实现！！！！！")
        return EnvMode.ONLINE
    }

    override fun getAppKey(): String? {
        throwIfDebuggable("!!!!!!error-getAppKey!!!!!!,使用之前请先设置AppBaseInfoProvider的实际实现类，当前为默认空实现！！！！！")
        return ""
    }

    override fun getChannelId(): String? {
        throwIfDebuggable("!!!!!!error-getChannelId!!!!!!,使用之前请先设置AppBaseInfoProvider的实际实现类，当前为默认空实现！！！！！")
        return ""
    }

    override fun getTTID(): String? {
        throwIfDebuggable("!!!!!!error-getTTID!!!!!!,使用之前请先设置AppBaseInfoProvider的实际实现类，当前为默认空实现！！！！！")
        return ""
    }

    override fun getExtraInfo(key: String?): String? {
        throwIfDebuggable("!!!!!!error-getExtraInfo!!!!!!,使用之前请先设置AppBaseInfoProvider的实际实现类，当前为默认空实现！！！！！")
        // Null is returned for any key, unlike the empty strings from the other getters.
        return null
    }
}

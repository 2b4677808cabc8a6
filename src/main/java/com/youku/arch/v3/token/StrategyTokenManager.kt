package com.youku.arch.v3.token

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * Keeps the parsed value of each token, parsing a token the first time it is asked for with the
 * value for this device type.
 */
abstract class StrategyTokenManager<T> {

    private val tokens = HashMap<String, T>()

    abstract fun parseTokenRaw(context: Context, raw: StrategyTokenJavaBean): T

    /**
     * "pad" on a large screen, else "phone".
     */
    fun getDeviceType(): String {
        val layout = Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return if (layout >= Configuration.SCREENLAYOUT_SIZE_LARGE) "pad" else "phone"
    }

    @Synchronized
    fun getToken(context: Context, raw: StrategyTokenJavaBean): T {
        val key = raw.name
        if (key != null) {
            tokens[key]?.let { return it }
        }
        val value = parseTokenRaw(context, raw)
        if (key != null) {
            tokens[key] = value
        }
        return value
    }
}

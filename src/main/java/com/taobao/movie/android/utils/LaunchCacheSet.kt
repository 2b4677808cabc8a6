/*
 * Wraps a local key-value store named "sp_launch_cache" in one lazily created shared instance and
 * passes boolean, string and object reads and writes straight through to it.
 */
package com.taobao.movie.android.utils

import com.alibaba.pictures.cornerstone.impl.LocalKVImpl
import com.alibaba.pictures.cornerstone.protocol.IKVData

class LaunchCacheSet private constructor() {
    private val kvData: IKVData = LocalKVImpl("sp_launch_cache")

    companion object {
        private var instance: LaunchCacheSet? = null
            get() {
                // The getter builds the instance on first read, so the `!!` in getInstance does
                // not throw there, and @Synchronized keeps concurrent first calls to one instance.
                if (field == null) field = LaunchCacheSet()
                return field
            }

        @JvmStatic
        @Synchronized
        fun getInstance(): LaunchCacheSet = instance!!
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = kvData.getBoolean(key, defaultValue)

    /**
     * Null is passed as the default.
     */
    fun <T> getObject(key: String, classOfT: Class<T>): T? = kvData.getConfigObj(key, classOfT, null)

    /**
     * A null from the store becomes an empty string.
     */
    fun getString(key: String): String = kvData.getString(key, "") ?: ""

    fun putBoolean(key: String, value: Boolean) {
        kvData.putBoolean(key, value)
    }

    fun putObject(key: String, serializable: Any) {
        kvData.putConfigObj(key, serializable)
    }

    fun putString(key: String, value: String) {
        kvData.putString(key, value)
    }
}

/*
 * Persists the last Amap location and the time of the last fix in a private SharedPreferences
 * group. Locations are stored as JSON of LocationMo and turned back into AMapLocation on read.
 * Every method catches exceptions, prints them and falls back to 0, null or no write.
 */
package com.alibaba.pictures.piclocation.impl

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.pictures.piclocation.JSONUtils
import com.amap.api.location.AMapLocation

internal class AmapDataStorage(context: Context) {

    private val preferences: SharedPreferences? =
        context.getSharedPreferences("LOCATION_CACHE_GROUP", Context.MODE_PRIVATE)

    private val locationCacheKey = "LOCATION_CACHE_DATA" //desc 用于存储定位缓存

    private val lastTimeKey = "LAST_LOCATION_TIME" //desc 用于存储上次定位时间

    //desc 获取上次定位时间
    fun getLastLocationTime(): Long {
        return try {
            preferences?.getLong(lastTimeKey, 0) ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    //desc 保存上次定位时间
    fun saveLastLocationTime(time: Long?) {
        try {
            // A null time is saved as the current wall-clock time in milliseconds.
            preferences?.edit()?.putLong(lastTimeKey, time ?: System.currentTimeMillis())?.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //desc 本地缓存中获取位置
    fun getCachedLocation(): AMapLocation? {
        return try {
            val response = preferences?.getString(locationCacheKey, "") ?: return null
            // A value the parser can't turn into a LocationMo yields null rather than an empty
            // location.
            val mapLocationMo = JSONUtils.parseObject(response, LocationMo::class.java) ?: return null
            toAMapLocation(mapLocationMo)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //desc 保存位置到本地
    fun saveLocation(aMapLocation: AMapLocation) {
        try {
            val locationStr = JSONUtils.toJsonString(toLocationMo(aMapLocation))
            // apply writes to disk asynchronously, and a read right after still sees the new value
            // from memory.
            preferences?.edit()?.putString(locationCacheKey, locationStr)?.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

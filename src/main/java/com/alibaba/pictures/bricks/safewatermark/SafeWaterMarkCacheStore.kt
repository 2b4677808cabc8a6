/*
 * Stores watermark cache strings in their own SharedPreferences file and keeps one Bitmap in
 * memory on a process-wide singleton. The bitmap is never written to preferences, so it is lost
 * when the process ends, and every caller of instance shares it.
 */
package com.alibaba.pictures.bricks.safewatermark

import android.content.SharedPreferences
import android.graphics.Bitmap
import kotlin.LazyThreadSafetyMode
import unnamed.CalendarUtils2

class SafeWaterMarkCacheStore private constructor() {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SafeWaterMarkCacheStore()
        }
    }

    private val prefs: SharedPreferences by lazy {
        CalendarUtils2.getSharedPreferences("SafeWaterMarkCache")
    }

    fun saveCacheValue(value: String?, key: String?): Boolean {
        if (key.isNullOrEmpty()) {
            return false
        }
        // Each key gets a fixed prefix. commit writes synchronously and returns whether the write
        // succeeded; a null or empty key returns false without touching preferences.
        return prefs.edit().putString("SafeWaterMarkCache_$key", value).commit()
    }

    fun getCacheValue(key: String?): String? {
        if (key.isNullOrEmpty()) {
            return null
        }
        return prefs.getString("SafeWaterMarkCache_$key", null)
    }

    private var cachedBitmap: Bitmap? = null

    fun setCachedBitmap(bitmap: Bitmap?) {
        this.cachedBitmap = bitmap
    }

    fun getCachedBitmap(): Bitmap? {
        return this.cachedBitmap
    }
}

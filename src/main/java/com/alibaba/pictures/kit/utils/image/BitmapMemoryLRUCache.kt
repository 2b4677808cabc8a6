package com.alibaba.pictures.kit.utils.image

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.alibaba.pictures.cornerstone.proxy.LogProxy

/**
 * bitmap 内存缓存器
 *
 * url-bitmap
 */
open class BitmapMemoryLRUCache : LruCache<String, Bitmap> {
    
    /**
     * Returns the size of the entry for `key` and `value` in
     * user-defined units. 
     *
     * @param key the key to return a size for
     * @param value the value to return a size for
     * @return the size of the entry.
     */
    override fun sizeOf(key: String, value: Bitmap): Int {
        return try {
            // Size is counted in bytes, so maxSize is a byte limit.
            value.allocationByteCount
        } catch (e: Exception) {
            // An entry whose size cannot be read counts as 0 and never pushes out others.
            LogProxy.getLogger().e("BitmapMemoryLRUCache", e.toString())
            0 // 返回0
        }
    }

    /**
     * 缓存最大字节数
     */
    constructor(maxSize: Int) : super(maxSize)

    /**
     * 缓存bitmap
     */
    fun putBitmap(picKey: String?, bitmap: Bitmap?) {
        // A null key is ignored. A non-null key needs a non-null bitmap, or this throws.
        if(picKey != null) {
            put(picKey, bitmap!!)
        }
    }

    /**
     * 获取缓存bitmap
     */
    fun getBitmap(picKey: String?): Bitmap? {
        // A null key returns null without touching the cache.
        return if(picKey == null) {
            null
        } else {
            get(picKey)
        }
    }
}

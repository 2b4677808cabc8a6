/*
 * Keeps BackImgTextInfo results in memory under itemId_key keys, held by soft references so the
 * garbage collector can reclaim them; every method is synchronized on the object.
 */
package com.alibaba.pictures.richtext.sdk.cache

import com.alibaba.pictures.richtext.sdk.bean.BackImgTextInfo
import java.lang.ref.SoftReference

object ImgTextListMemoryCache {

    private val cache = HashMap<String, SoftReference<BackImgTextInfo>>()

    private fun buildKey(itemId: String, key: String) = "${itemId}_$key"

    @Synchronized
    operator fun get(itemId: String, key: String?): BackImgTextInfo? {
        if (key == null) return null
        // A null key, a missing entry and a reclaimed reference all yield null.
        val ref = cache[buildKey(itemId, key)] ?: return null
        return ref.get()
    }

    @Synchronized
    fun put(itemId: String, key: String?, value: BackImgTextInfo?) {
        if (key == null) return
        // Null values and values whose topList is null or empty are not stored.
        if (value?.topList.let { it == null || it.isEmpty() }) return
        cache[buildKey(itemId, key)] = SoftReference(value)
    }

    @Synchronized
    fun remove(itemId: String) {
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // Removes every key that starts with itemId followed by the key separator.
            if (entry.key.startsWith("${itemId}_")) {
                iterator.remove()
            }
        }
    }

}

/*
 * Holds BackImgTextInfo in memory for each item and image URL. Values sit behind soft references,
 * so the garbage collector can drop them under memory pressure, and a cleared reference reads as a
 * miss. All three methods are synchronized on the object.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.BackImgTextInfo
import java.lang.ref.SoftReference

object ImgTextListMemoryCache {

    private val cache = hashMapOf<String, SoftReference<BackImgTextInfo>>()

    /**
     * @param url 图片路径
     */
    @Synchronized
    fun put(itemId: String, url: String?, data: BackImgTextInfo?) {
        url ?: return
        // Data that is null or has a null or empty topList is never stored.
        if (data?.topList.isNullOrEmpty()) return
        val key = makeKey(itemId, url)
        cache[key] = SoftReference(data)
    }

    @Synchronized
    operator fun get(itemId: String, url: String?): BackImgTextInfo? {
        url ?: return null
        val key = makeKey(itemId, url)
        val weakRef = cache[key]
        return weakRef?.get()
    }

    @Synchronized
    fun remove(itemId: String) {
        // 遍历移除所有以 itemId 开头的key
        val iterator = cache.entries.iterator()
        while (iterator.hasNext()) {
            // Removes every entry whose key starts with itemId followed by the key separator.
            if (iterator.next().key.startsWith("${itemId}_")) {
                iterator.remove()
            }
        }
    }

    private fun makeKey(itemId: String, url: String?): String {
        // Keys look like "itemId_url", which is the prefix that remove matches on.
        return "${itemId}_$url"
    }
}

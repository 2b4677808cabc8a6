/*
 * Caches detail image-text data per item and url, with every method behind one lock. put keeps
 * only data whose topList has entries, and get reads it back. removeByItemId drops entries by key
 * prefix. Values are held in soft references, so get can return null after garbage collection even
 * if nothing was removed.
 */
package unnamed

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.BackImgTextInfo

import java.lang.ref.SoftReference

/**
 * 按 itemId 和 url 缓存详情图文数据，值以软引用保存
 */
object BackImgTextInfoCache {
    private val cache = HashMap<String, SoftReference<BackImgTextInfo?>>()

    @Synchronized
    operator fun get(itemId: String, url: String?): BackImgTextInfo? {
        if (url == null) return null
        val key = buildCacheKey(itemId, url)
        val softRef = cache[key]

        return softRef?.get()
    }

    @Synchronized
    fun put(itemId: String, url: String?, data: BackImgTextInfo?) {
        if (url == null) return
        // 只缓存 topList 不为空的数据
        val topList = data?.topList
        // A null or empty topList stores nothing and leaves any earlier entry for that key in
        // place.
        if (!topList.isNullOrEmpty()) {
            cache[buildCacheKey(itemId, url)] = SoftReference(data)
        }
    }

    @Synchronized
    fun removeByItemId(itemId: String) {
        // 遍历移除以 itemId 开头的 key 的项
        val iterator =
            cache.entries.iterator()
        while (iterator.hasNext()) {
            val entry =
                iterator.next()
            if (entry.key.startsWith(itemId)) {
                iterator.remove()
            }
        }
    }

    private fun buildCacheKey(itemId: String, url: String): String {
        // For example, itemId "88" and url "u" give the key "88_u".
        return itemId + '_' + url
    }
}

/*
 * A process-wide singleton that caches bitmaps in a two-level map. The outer key is built from a
 * fragment and spmb, and the inner map is keyed by id. putBitmap fills the cache, getBitmap reads
 * it, and clearFragment drops a whole group at once.
 */
package com.alibaba.pictures.bricks.component.venue.album

import android.graphics.Bitmap
import androidx.fragment.app.Fragment

class VenueAlbumCacheManager private constructor() {
    private val bitmaps = HashMap<String, HashMap<String, Bitmap>>()

    // Cache entries are scoped per fragment instance
    private fun generateKey(fragment: Fragment?, spmb: String?): String {
        // A null fragment contributes 0 and a null spmb contributes the text null, so a fragment
        // with hash 42 and a null spmb gives 42_null_key.
        return "${fragment?.hashCode() ?: 0}_${spmb}_key"
    }

    fun clearFragment(fragment: Fragment?, spmb: String?) {
        val key = generateKey(fragment, spmb)
        bitmaps.remove(key)
    }

    fun getBitmap(fragment: Fragment?, spmb: String?, id: String?): Bitmap? {
        val key = generateKey(fragment, spmb)
        val temp = bitmaps[key]
        return temp?.get(id)
    }

    fun putBitmap(fragment: Fragment?, spmb: String?, id: String?, bitmap: Bitmap?) {
        if (id == null || bitmap == null) {
            return
        }
        val key = generateKey(fragment, spmb)
        // The inner map is created and stored on the first put for a key, so getBitmap returns
        // null until something has been put.
        val temp = bitmaps[key] ?: HashMap<String, Bitmap>().apply {
            bitmaps[key] = this
        }
        // The first bitmap stored for an id is kept, and later puts for that id are ignored until
        // clearFragment removes the group.
        if (temp.containsKey(id) && temp[id] != null) {
            return
        }
        temp[id] = bitmap
    }

    companion object {
        private val instance: VenueAlbumCacheManager = VenueAlbumCacheManager()

        fun getInstance(): VenueAlbumCacheManager {
            return instance
        }
    }
}

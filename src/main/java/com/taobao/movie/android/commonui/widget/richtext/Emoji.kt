/*
 * Names an emoji backed by either a resource id or a file path, and decodes its bitmap lazily on
 * first request.
 */
package com.taobao.movie.android.commonui.widget.richtext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import unnamed.AppEntry
import unnamed.ImageUtils

data class Emoji(
    val name: String,
    val resId: Int = 0,
    val path: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    private var bitmap: Bitmap? = null

    fun getBitmap(): Bitmap {
        bitmap?.let { return it }

        // A resId above zero takes priority over path. A null decode result throws at the !! and
        // is not cached, so the next call decodes again.
        return (if (resId > 0) {
            BitmapFactory.decodeResource(AppEntry.instance.getApplication().resources, resId)
        } else {
            ImageUtils.loadBitmap(AppEntry.instance.getApplication(), path)
        }).also { bitmap = it }!!
    }
}

package com.alibaba.pictures.moimage

import android.graphics.Bitmap
import com.bumptech.glide.Glide

/** Small image helpers: the bitmap config to draw into, and warming the image cache. */
object MoImageHelper {

    /** The config of the source bitmap, ARGB_8888 when it has none (e.g. a hardware bitmap). */
    @JvmStatic
    fun getSafeConfig(bitmap: Bitmap): Bitmap.Config {
        return bitmap.config ?: Bitmap.Config.ARGB_8888
    }

    /** Loads the images into the cache ahead of their views; empty urls are skipped. */
    @JvmStatic
    fun preload(urls: List<String?>?) {
        urls?.forEach { preload(it) }
    }

    @JvmStatic
    fun preload(url: String?) {
        val app = MoImageManager.getApplication() ?: return
        if (url.isNullOrEmpty()) {
            return
        }
        Glide.with(app).load(url).preload()
    }
}

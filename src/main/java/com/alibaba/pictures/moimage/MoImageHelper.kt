package com.alibaba.pictures.moimage

import android.graphics.Bitmap
import android.os.Build
import com.bumptech.glide.Glide

/** Small image helpers: the bitmap config to draw into, and warming the image cache. */
object MoImageHelper {

    /** The config of the source bitmap, ARGB_8888 when it has none or is a hardware bitmap. */
    @JvmStatic
    fun getSafeConfig(bitmap: Bitmap): Bitmap.Config {
        val config = bitmap.config
        if (config == null ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) {
            return Bitmap.Config.ARGB_8888
        }
        return config
    }

    private val CDN_IMAGE = Regex("^(https?:)?//(gw|img)\\.alicdn\\.com/.*\\.(jpg|png|jpeg)$")

    /** True for a url the CDN cannot size (not a CDN jpg/png, e.g. gif, webp, local files). */
    @JvmStatic
    fun shouldKeepUrl(url: String): Boolean = !CDN_IMAGE.matches(url.trim())

    /** Asks the CDN for the picture at the given size ("_WxH.jpg"); a size of 0 keeps the url. */
    @JvmStatic
    fun buildSizedUrl(url: String, width: Int, height: Int): String {
        if (width <= 0 || height <= 0 || shouldKeepUrl(url)) {
            return url
        }
        return url.trim() + "_" + width + "x" + height + ".jpg"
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

package com.alibaba.pictures.bricks.util

import com.alibaba.pictures.moimage.MoImageHelper

/**
 * Asks the image CDN for a picture of the shown size (see MoImageHelper.buildSizedUrl): a CDN
 * jpg/png url gets the "_WxH.jpg" suffix; any other url and a size of 0 keep the url.
 */
object ImageSizeUtil {

    @JvmStatic
    fun resizeUrl(url: String?, width: Int, height: Int): String? =
        if (url.isNullOrEmpty()) url else MoImageHelper.buildSizedUrl(url, width, height)

    @JvmStatic
    fun buildSizedUrl(url: String?, width: Int, height: Int): String? = resizeUrl(url, width, height)

    @JvmStatic
    fun getImageUrl(url: String?, width: Int, height: Int): String? = resizeUrl(url, width, height)
}

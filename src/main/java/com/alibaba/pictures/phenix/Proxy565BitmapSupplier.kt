/*
 * Hands out RGB_565 bitmaps to a wrapped processor unless MoImageManager disables 565 for the url,
 * in which case the requested config is passed through unchanged.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap
import android.graphics.Color
import com.alibaba.pictures.moimage.MoImageLogger
import com.alibaba.pictures.moimage.MoImageManager
import com.taobao.phenix.bitmap.BitmapProcessor

/**
 * BitmapSupplier dispatcher for tag use565
 *
 */
class Proxy565BitmapSupplier(private val supplier: BitmapProcessor.BitmapSupplier, private val url: String?, private val real: BitmapProcessor) : BitmapProcessor.BitmapSupplier {

    override fun get(witdh: Int, height: Int, config: Bitmap.Config?): Bitmap {
        val disable = MoImageManager.isUse565Disabled(url)
        if (MoImageManager.isDebug) {
            MoImageLogger.d("Bitmap565", "0. " + real.javaClass.simpleName + " BitmapSupplier " + "disableUse565()=" + disable +
                    "  url=" + url)
        }

        val bitmap: Bitmap
        if (disable) {
            bitmap = supplier.get(witdh, height, config)
        } else {
            // The caller's config is ignored here, and since RGB_565 has no alpha channel the fill
            // color decides what transparent source pixels turn into.
            bitmap = supplier.get(witdh, height, Bitmap.Config.RGB_565)
            // eraseColor throws on a recycled bitmap, so such a bitmap is returned without
            // filling.
            if (!bitmap.isRecycled) {
                bitmap.eraseColor(Color.WHITE)// 设置透明区背景为白色
            }
        }

        return bitmap
    }

}

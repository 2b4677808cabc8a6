/*
 * Reads brightness as the HSV value component, max(r, g, b) / 255 with alpha ignored, e.g.
 * 0xFF800000 gives about 0.50.
 */
package com.taobao.movie.android.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.taobao.movie.android.commonutil.kotlin.isValid

object BrightnessUtil {
    fun getBrightnessAt(bitmap: Bitmap, x: Int, y: Int): Float {
        // -1 marks an invalid bitmap and cannot be a real brightness.
        if (!bitmap.isValid()) {
            return -1f
        }

        val hsvs = FloatArray(3)
        try {
            // If getPixel throws for x or y outside the bitmap, the zeroed array makes the result
            // 0, as for black.
            val color = bitmap.getPixel(x, y)
            Color.RGBToHSV(Color.red(color),
                    Color.green(color), Color.blue(color), hsvs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hsvs[2]
    }

    fun getBrightnessFromColor(color: Int): Float {
        val hsvs = FloatArray(3)
        try {
            Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), hsvs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hsvs[2]
    }
}

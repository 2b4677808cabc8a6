package com.alibaba.pictures.bricks.util

import android.graphics.Bitmap
import android.graphics.Color

/**
 * The backdrop colour of a picture: its dominant colour (see [ImageDominantColor]), passed
 * through a caller's adjustment and kept per key, so a picture shown again gets its colour at once.
 */
object DMRGBUtil {
    /** Share of the dominant colour kept by [adjustColor] when extractColor applies it. */
    private const val BACKDROP_ALPHA = 0.8f

    private val colors = HashMap<String, Int>()

    /**
     * Calls [onColor] on the main thread with adjust(0.8, dominant colour of [bitmap]); a key
     * seen before answers from its kept colour at once.
     */
    @JvmStatic
    fun extractColor(bitmap: Bitmap?, key: String?, onColor: (Int) -> Unit, adjust: (Float, Int) -> Int) {
        val kept = key?.let { synchronized(colors) { colors[it] } }
        if (kept != null) {
            onColor(kept)
            return
        }
        ImageDominantColor.extractDominantColorsAsync(bitmap, 255) { dominant ->
            val color = adjust(BACKDROP_ALPHA, dominant[0])
            key?.let { synchronized(colors) { colors[it] = color } }
            onColor(color)
        }
    }

    /** [color] darkened to [alpha] of its brightness over black, fully opaque. */
    @JvmStatic
    fun adjustColor(alpha: Float, color: Int): Int {
        val a = alpha.coerceIn(0f, 1f)
        return Color.rgb((Color.red(color) * a).toInt(), (Color.green(color) * a).toInt(), (Color.blue(color) * a).toInt())
    }
}

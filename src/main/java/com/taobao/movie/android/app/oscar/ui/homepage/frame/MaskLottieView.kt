/*
 * A Lottie view that captures its own bottom blockHeight rows into a cached strip bitmap whenever
 * its background or image drawable is set. When needScreenshot is set, onDraw paints that strip
 * over the view's bottom edge. The capture runs in a posted task so that the measured size is
 * available. It needs a positive blockHeight and a visible view; otherwise nothing is cached.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView

class MaskLottieView(context: Context?, attrs: AttributeSet?) : SafeLottieAnimationView(context, attrs) {
    var blockHeight = 0
    var needScreenshot = false
    var bitmap: Bitmap? = null
    val rectF = RectF()

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
        createBitmap(background)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        createBitmap(drawable)
    }

    private fun createBitmap(drawable: Drawable?){
        post {
            var alpha = -1
            try {
                // Alpha is forced to 255 so the strip is opaque. The finally block restores the
                // saved value even if drawing throws, and -1 means alpha was never touched.
                if (visibility == VISIBLE && blockHeight > 0 && drawable != null && measuredWidth > 0 && measuredHeight > 0) {
                    alpha = drawable.alpha
                    if (alpha < 255) {
                        drawable.alpha = 255
                    }
                    val fullBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap
                            .Config.ARGB_8888)
                    // The top-rows subset is copied as mutable so that a Canvas can draw into it.
                    val blockBitmap = Bitmap.createBitmap(fullBitmap, 0, 0, fullBitmap.width, blockHeight)
                            .copy(Bitmap.Config.ARGB_8888, true)
                    if (blockBitmap != null) {
                        bitmap = blockBitmap
                        val canvas = Canvas(blockBitmap)
                        drawable.draw(canvas)
                        // Shifting up by height minus blockHeight moves the bottom rows to the
                        // strip's top: with height 600 and blockHeight 100, view rows 500–600 land
                        // in strip rows 0–100.
                        canvas.translate(0f, -fullBitmap.height.toFloat() + blockHeight)
                        draw(canvas)
                        drawable.alpha = alpha
                    }
                    fullBitmap.recycle()
                }
            } catch (e: Exception) {
            } finally {
                if (alpha >= 0) {
                    drawable?.alpha = alpha
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (blockHeight > 0 && needScreenshot) {
            val bitmap = bitmap
            if (bitmap != null) {
                // The strip is scaled into a rect spanning 0 to right horizontally and the last
                // blockHeight pixels above bottom.
                rectF[0f, (bottom - blockHeight).toFloat(), right.toFloat()] = bottom.toFloat()
                canvas?.drawBitmap(bitmap, null, rectF, null)
            }
        }
    }

    /**
     * Background and image fade together, and the call is ignored while the view is not visible.
     */
    fun setViewAlpha(alpha: Int) {
        if (visibility != VISIBLE) {
            return
        }
        background?.let {
            it.alpha = alpha
        }
        imageAlpha = alpha
    }
}

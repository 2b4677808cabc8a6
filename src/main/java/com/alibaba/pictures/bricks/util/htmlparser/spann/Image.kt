/*
 * Replacement span that draws a drawable in place of its text range. getSize reports the
 * drawable's right bound as the width and widens the line's font metrics to fit the image, and
 * draw translates the canvas to the span's position before painting. Both go through
 * getCachedDrawable, which reads a weak reference and rebuilds it from the drawable field when it
 * is empty.
 */
package com.alibaba.pictures.bricks.util.htmlparser.spann

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.alibaba.pictures.bricks.util.htmlparser.HtmlView
import java.lang.ref.WeakReference

class Image(source: String?, private val drawable: Drawable) : ReplacementSpan() {
    private var drawableRef: WeakReference<Drawable>? = null
    private val isBottomAligned: Boolean
        get() = false

    /**
     * Refills the weak reference from the constructor's drawable whenever it has been cleared, so
     * callers get a non-null drawable.
     */
    private fun getCachedDrawable(): Drawable? {
        val ref = drawableRef
        var d: Drawable? = ref?.get()
        if (d == null) {
            d = drawable
            drawableRef = WeakReference(d)
        }
        return d
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = getCachedDrawable()
        canvas.save()
        //垂直向下对齐
        val transY = if (isBottomAligned) (bottom - b!!.bounds.bottom - paint.fontMetricsInt.descent).toInt() else top + IMAGE_OFFSET
        canvas.translate(x, transY.toFloat())
        b!!.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val b = getCachedDrawable()
        val rect = b!!.bounds
        if (null != fm) { // 尺寸转换
            if (isBottomAligned) {
                fm.ascent = -rect.bottom
                fm.descent = 0
            } else {
                // With a text size of 40 the offset is 8, so an image whose bounds bottom is 100
                // gives ascent -71 - 8 = -79.
                fm.ascent = (-rect.bottom * IMAGE_SCALE).toInt() - IMAGE_OFFSET
                // For text size 40 this is 15 (the float product just under 16 truncates) plus 8,
                // so descent is 23.
                fm.descent = (HtmlView.getTextSize() * 0.39999998f).toInt() + IMAGE_OFFSET
            }
            // Setting top and bottom to the same values as ascent and descent makes the line
            // height follow the image instead of the font.
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // Width is the right edge of the bounds, which assumes the bounds start at x = 0.
        return rect.right
    }

    companion object {
        private val IMAGE_SCALE = 0.71428573f
        /**
         * Computed once when the class loads, so later text size changes do not move images.
         */
        private val IMAGE_OFFSET = HtmlView.getTextSize().toInt() / 5
    }
}

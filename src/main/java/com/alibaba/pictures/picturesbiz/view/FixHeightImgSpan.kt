/*
 * Draws a bitmap inside text, scaled to a fixed height with its aspect ratio kept and centred
 * vertically in the line. getDrawable resizes the drawable's bounds, and draw uses those bounds to
 * work out the vertical offset. Both methods print and swallow exceptions.
 */
package com.alibaba.pictures.picturesbiz.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.wireless.security.aopsdk.replace.android.graphics.Rect

class FixHeightImgSpan(
    context: Context,
    bitmap: Bitmap,
    private val targetHeight: Int
) :
    ImageSpan(context, bitmap, ALIGN_BASELINE) {

    override fun getDrawable(): Drawable {
        val drawable = super.getDrawable()
        try {
            drawable?.let {
                val width = Rect.width(it.bounds)
                val height = Rect.height(it.bounds)
                if (height > 0) {
                    // Width scales by targetHeight / height. For example, 200x100 bounds with
                    // targetHeight 40 become 80x40. Zero-height bounds are left as they are, which
                    // avoids dividing by zero.
                    it.setBounds(0, 0, (targetHeight * width / height.toFloat()).toInt(), targetHeight)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawable
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        try {
            val drawable = drawable
            // Save and restore keep the translation from affecting later text drawing.
            canvas.save()
            // Centres the image in the line box. For example, top 0, bottom 60 and image height 40
            // give a transY of 10.
            val transY = ((bottom - top) - Rect.height(drawable.bounds)) / 2f + top
            canvas.translate(x, transY)
            drawable.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (AppInfoProxy.debugable()) {
            val top = drawable.bounds.top
            val bottom = drawable.bounds.bottom
            val left = drawable.bounds.left
            val right = drawable.bounds.right
        }
    }


}

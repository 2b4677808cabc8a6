/*
 * Paints a white background and, unless the pioneer flag from app config is set, paints a bundled
 * bitmap scaled to a fixed 74dp height and anchored at the bottom-right of the drawable's size.
 * The bitmap is decoded on first draw and reused afterwards. Alpha and color filters are ignored,
 * and opacity is always reported as opaque.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import cn.ixtanix.common.utilcopy.ScreenInfo

import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy
import com.alibaba.pictures.tradecore.R

class ScenicBgDrawable(private val context: Context): Drawable() {

    private var background: Bitmap? = null
    private val destRect: Rect = Rect()
    private val bottomHeight = ScreenInfo.dpToPx(context, 74f)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Read once at construction, so a later config change does not affect a drawable that already
     * exists; a missing provider counts as false.
     */
    private val pioneerOpen = AppInfoProxy.getAppConfigProvider()?.getIsPioneerOpen() ?: false

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        if (pioneerOpen) return
        // Decoding happens only on first draw; if it returns null, decoding is tried again on each
        // draw.
        if (background == null) {
            background = BitmapFactory.decodeResource(context.resources, R.drawable.bricks_scenic_base_info_bg)
        }

        // 按底部高度等比缩放，绘制在右下角
        background?.let {
            val w = it.width
            val h = it.height
            // Width keeps the bitmap's aspect ratio: a 200x100 bitmap with bottomHeight 148 gives
            // ratio 1.48 and dstW 296.
            val ratio = bottomHeight / h.toFloat()
            val dstW = (ratio * w).toInt()
            val dstH = bottomHeight

            val bounds = bounds
            val boundWith = bounds.width()
            val boundsHeight = bounds.height()
            // Only width and height are used, so the rectangle is placed relative to the canvas
            // origin. If dstW exceeds the bounds width, x is negative and the left part falls off
            // the canvas.
            val x = boundWith - dstW
            val y = boundsHeight - dstH
            val r = x + dstW
            val b = boundsHeight

            destRect.set(x, y, r, b)
            canvas.drawBitmap(it, null, destRect, paint)
        }
    }

    /**
     * Both setters are no-ops, so fades and tints applied to this drawable have no effect.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat")
    )
    override fun getOpacity(): Int = PixelFormat.OPAQUE

}

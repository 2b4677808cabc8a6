/*
 * Draws a selected-tab indicator bitmap centred under whichever title the IndicatorAnchorHelper
 * reports. The bitmap is decoded once from a theme attribute, and the size caps go once through
 * DensityUtil3.dp2px at construction. Each draw asks the helper for the current title position,
 * caps a copy of the drawable bounds, then slides that copy sideways onto the title, so a new
 * selection shows on the next draw without rebuilding the drawable.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.alibaba.pictures.tradecore.R

import unnamed.AttrResolver
import unnamed.DensityUtil3

class CompatTabIndicatorDrawable(
    context: Context,
    maxWidth: Int,
    maxHeight: Int,
    private val anchorHelper: IndicatorAnchorHelper
) : Drawable() {
    class TitleLocation (
        private val left: Int,
        private val width: Int
    ) {
        val leftPos: Int
            get() = left
        val widthPos: Int
            get() = width
    }

    /**
     * Queried on every draw; a negative left or width from getSelectTitleLoc skips drawing for
     * that frame.
     */
    interface IndicatorAnchorHelper {
        fun getSelectTitleLoc(): TitleLocation
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 资源文件
    private val bitmap = BitmapFactory.decodeResource(
        context.resources,
        AttrResolver.getResourceId(R.attr.bgDetailIndicatorSelectNew, context)
    )

    private val drawBounds = Rect()
    private val maxWidth = DensityUtil3.dp2px(context, maxWidth)
    private val maxHeight = DensityUtil3.dp2px(context, maxHeight)
    override fun draw(canvas: Canvas) {
        try {
            // 此方法里，bounds是相对于Canvas原点的区域
            val loc = anchorHelper.getSelectTitleLoc()
            val selectTitleLeft = loc.leftPos
            val selectTitleWidth = loc.widthPos
            if (selectTitleLeft < 0 || selectTitleWidth < 0) {
                return
            }
            // Works on a copy, so the trimming and offset below never alter the drawable's own
            // bounds.
            drawBounds.set(bounds)
            // Trims the right edge so the width never exceeds maxWidth, e.g. bounds 200 wide with
            // maxWidth 60 become 60 wide with the same left edge.
            if (drawBounds.width() - maxWidth > 0) {
                drawBounds.set(
                    drawBounds.left, drawBounds.top, drawBounds.right - (drawBounds.width() - maxWidth),
                    drawBounds.bottom
                )
            }
            // With zero or negative height, the strip gets maxHeight by moving the top above the
            // bottom edge; a positive height is kept as is.
            if (drawBounds.height() <= 0) {
                drawBounds.top = drawBounds.bottom - maxHeight
            }
            // Title at 100 with width 80 and a 60-wide strip gives 100 + (80 - 60) / 2 = 110, so a
            // strip starting at 0 spans 110 to 170, centred under the title.
            val selectTitleCenterX =
                selectTitleLeft + (selectTitleWidth - drawBounds.width()) / 2f
            drawBounds.offset(selectTitleCenterX.toInt(), 0)
            canvas.drawBitmap(bitmap, null, drawBounds, paint)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // Only the indicator strip is painted, so the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT
    }
}

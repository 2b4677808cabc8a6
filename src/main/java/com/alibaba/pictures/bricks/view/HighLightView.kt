/*
 * Dimming overlay that fills a full-width rectangle with translucent black, leaving a rounded hole
 * over a target view. All geometry is built once in the constructor from the target's on-screen
 * position and current size, so the target should already be laid out. The hole is drawn in this
 * view's own coordinates, so it lines up with the target only when this view's origin is the
 * screen's top-left corner.
 */
package com.alibaba.pictures.bricks.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.ColorResolver
import unnamed.DisplayHelper

class HighLightView @JvmOverloads constructor(
    targetView: View,
    context: Context,
    rootHeight: Int? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val targetRect: RectF
    private val rootRect: RectF
    private val rootPath: Path
    private val targetPath: Path
    private val target = targetView

    init {
        var locations = IntArray(2)

        targetView.getLocationOnScreen(locations)
        val x = locations[0]
        val y = locations[1]

        val width = targetView.width
        val height = targetView.height

        // A missing or non-positive rootHeight falls back to the screen height.
        val h = if (rootHeight == null || rootHeight <= 0) {
            DisplayHelper.screenHeight()
        } else {
            rootHeight
        }

        paint.apply {
            color = ColorResolver.parseColor("#CC000000")
            isAntiAlias = true
        }

        // E.g. a 200x80 target at (40, 300) gives the rect from 40,300 to 240,380.
        targetRect = RectF(x.toFloat(), y.toFloat(), (x + width).toFloat(), (y + height).toFloat())
        rootRect = RectF(0f, 0f, DisplayHelper.screenWidth().toFloat(), h.toFloat())

        rootPath = Path().apply {
            addRect(
                rootRect,
                Path.Direction.CW
            )
        }
        targetPath = Path().apply {
            addRoundRect(
                targetRect,
                DisplayHelper.dpToPx(9f),
                DisplayHelper.dpToPx(9f),
                Path.Direction.CW
            )
        }

        // 从遮罩中挖掉目标区域
        rootPath.op(
            targetPath,
            Path.Op.DIFFERENCE
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(rootPath, paint)
    }

    fun getTargetView(): View {
        return target
    }
}

/*
 * draw builds one path: a triangle whose tip sits on the bounds edge, plus a rounded box pulled in
 * by arrowHeight on the arrow's side. getPadding adds the same arrowHeight to the padding set
 * through setPadding on that side, so content keeps clear of the arrow. side() reduces gravity to
 * one of four sides, and getPadding and draw both branch on it.
 */
package com.alibaba.pictures.bricks.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * A bubble background: a rounded box with a small arrow on the side given by gravity (TOP,
 * BOTTOM, START/LEFT or END/RIGHT). The arrow's centre sits arrowOffset from the box's start
 * (left for TOP/BOTTOM, top for the sides). The arrow takes room inside the bounds, and the box
 * padding is reported to the view through getPadding.
 */
class ArrowsDrawable(private val gravity: Int, private var arrowOffset: Float) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val box = RectF()
    private val padding = Rect()
    private var radius = 0f
    private var arrowHeight = 0f
    private var arrowWidth = 0f

    fun setRadius(radius: Float) { this.radius = radius; invalidateSelf() }
    fun setArrowHeight(height: Float) { arrowHeight = height; invalidateSelf() }
    fun setArrowWidth(width: Float) { arrowWidth = width; invalidateSelf() }
    fun setArrowOffset(offset: Float) { arrowOffset = offset; invalidateSelf() }
    fun setColor(color: Int) { paint.color = color; invalidateSelf() }
    /**
     * Only stored; it reaches the view through getPadding and does not redraw.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) { padding.set(left, top, right, bottom) }

    override fun getPadding(out: Rect): Boolean {
        // The arrow height is truncated, for example 8.7f adds 8 px of padding.
        val a = arrowHeight.toInt()
        out.set(padding)
        when (side()) {
            Gravity.TOP -> out.top += a
            Gravity.BOTTOM -> out.bottom += a
            Gravity.LEFT -> out.left += a
            else -> out.right += a
        }
        // Returning true tells the view to use this rectangle as its padding.
        return true
    }

    /**
     * START maps to LEFT, and END maps to RIGHT. Any other value, including combined flags such as
     * TOP|START, also falls to RIGHT.
     */
    private fun side(): Int = when (gravity) {
        Gravity.TOP, Gravity.BOTTOM -> gravity
        Gravity.LEFT, Gravity.START -> Gravity.LEFT
        else -> Gravity.RIGHT
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        box.set(b)
        // With arrowOffset 40 and arrowWidth 20, the base runs from 30 to 50 and the tip sits at
        // 40.
        val half = arrowWidth / 2
        path.reset()
        when (side()) {
            Gravity.TOP -> {
                // The box loses arrowHeight on this side; the triangle's base lies on the box edge
                // and its tip on the bounds edge.
                box.top += arrowHeight
                path.moveTo(b.left + arrowOffset - half, box.top); path.lineTo(b.left + arrowOffset, b.top.toFloat()); path.lineTo(b.left + arrowOffset + half, box.top)
            }
            Gravity.BOTTOM -> {
                box.bottom -= arrowHeight
                path.moveTo(b.left + arrowOffset - half, box.bottom); path.lineTo(b.left + arrowOffset, b.bottom.toFloat()); path.lineTo(b.left + arrowOffset + half, box.bottom)
            }
            Gravity.LEFT -> {
                box.left += arrowHeight
                path.moveTo(box.left, b.top + arrowOffset - half); path.lineTo(b.left.toFloat(), b.top + arrowOffset); path.lineTo(box.left, b.top + arrowOffset + half)
            }
            else -> {
                box.right -= arrowHeight
                path.moveTo(box.right, b.top + arrowOffset - half); path.lineTo(b.right.toFloat(), b.top + arrowOffset); path.lineTo(box.right, b.top + arrowOffset + half)
            }
        }
        // The closed triangle and the rounded box share one path, so a single fill draws the
        // bubble.
        path.close()
        path.addRoundRect(box, radius, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }

    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }

    /**
     * Translucent because the corners and the area beside the arrow are left undrawn.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

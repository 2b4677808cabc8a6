/*
 * Draws a shape whose fill comes from GradientDrawable and strokes a border on top of it with a
 * linear-gradient paint. Bounds changes copy the bounds into contentRect and rebuild the shaders,
 * so gradient endpoints follow the drawable's size. The stroke color and orientation setters also
 * rebuild the shaders, while the width and corner setters only store values and invalidate. At
 * draw time the border rectangle is inset by half the stroke width and traced with the stored
 * corner radii. Each function first asks InstrumentAPI whether its key is supported; if so, it
 * hands the call to surgeonFlag and skips its own body.
 */
package com.alibaba.pictures.bricks.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

class GradientBorderDrawable : GradientDrawable() {
    /**
     * Each constant names the corners that receive the radius in RadiusHelper.createRadii; every
     * corner it leaves out gets zero.
     */
    enum class RadiusType {
        ALL,
        LT,  //left top
        LB,  //left bottom
        RT,  //right top
        RB,  //right bottom
        L,   //left
        R,   //right
        T,   //top
        B,    //bottom
        LT_RB,  // left top and right bottom
        LB_RT,  // left bottom and right top
        EXCEPT_LT, //except left top
        EXCEPT_LB, //except left bottom
        EXCEPT_RT, //except right top
        EXCEPT_RB  //except right bottom
    }

    object RadiusHelper {
        // Runtime patch hook; when set, calls are dispatched to it
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Returns a new eight-value array of x,y radius pairs in the order top-left, top-right,
         * bottom-right, bottom-left, which is the layout that Path.addRoundRect and
         * GradientDrawable.setCornerRadii read.
         */
        @JvmStatic
        fun createRadii(
            r: Float,
            radiusType: RadiusType
        ): FloatArray {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "1"
                )
            ) return surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, r, radiusType)
            ) as FloatArray
            // For example, LT with r = 8 gives [8, 8, 0, 0, 0, 0, 0, 0], so only the top-left
            // corner is rounded. ALL has no branch of its own and takes the else branch, which
            // rounds all four corners.
            return when (radiusType) {
                RadiusType.LT -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, 0f, 0f)
                RadiusType.LB -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, r, r)
                RadiusType.RT -> floatArrayOf(0f, 0f, r, r, 0f, 0f, 0f, 0f)
                RadiusType.RB -> floatArrayOf(0f, 0f, 0f, 0f, r, r, 0f, 0f)
                RadiusType.L -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
                RadiusType.R -> floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
                RadiusType.T -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
                RadiusType.B -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
                RadiusType.LT_RB -> floatArrayOf(r, r, 0f, 0f, r, r, 0f, 0f)
                RadiusType.LB_RT -> floatArrayOf(0f, 0f, r, r, 0f, 0f, r, r)
                RadiusType.EXCEPT_LT -> floatArrayOf(0f, 0f, r, r, r, r, r, r)
                RadiusType.EXCEPT_LB -> floatArrayOf(r, r, r, r, r, r, 0f, 0f)
                RadiusType.EXCEPT_RT -> floatArrayOf(r, r, 0f, 0f, r, r, r, r)
                RadiusType.EXCEPT_RB -> floatArrayOf(r, r, r, r, 0f, 0f, r, r)
                else -> floatArrayOf(r, r, r, r, r, r, r, r)
            }
        }
    }

    companion object {
        // Runtime patch hook; when set, calls are dispatched to it
        @Transient
        private var surgeonFlag: ISurgeon? = null

        val radiusHelper = RadiusHelper
    }

    /**
     * Kept apart from strokePaint.strokeWidth because draw needs this value to inset the border
     * rectangle.
     */
    private var borderWidth = 0f
    private val borderRect = RectF()
    /**
     * A copy of the last bounds, and zero-sized until onBoundsChange first runs. Gradient
     * endpoints, the intrinsic size and the border rectangle are all derived from it.
     */
    private val contentRect = RectF()
    /**
     * Reset and rebuilt on every draw, so no shape from an earlier draw carries over.
     */
    private val borderPath = Path()
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
    }
    /**
     * LinearGradient needs at least two colors, so this array and any array passed to
     * setStrokeColors must hold two or more.
     */
    private var strokeColors = intArrayOf(
        Color.TRANSPARENT,
        Color.TRANSPARENT
    )

    private var fillColors = intArrayOf(
        Color.TRANSPARENT,
        Color.TRANSPARENT
    )

    private var fillOrientation = Orientation.LEFT_RIGHT
    private var strokeOrientation = fillOrientation

    /**
     * Path.addRoundRect reads eight values from this array. setCornerRadii stores the caller's
     * array by reference.
     */
    private var cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    /**
     * Runs after the field initializers, so the paints and the color arrays exist by then. The
     * shaders built here use the empty contentRect.
     */
    init {
        applyStrokeWidth(borderWidth)
        updateShaders()
    }

    private fun createGradient(colors: IntArray, angle: Orientation): LinearGradient {
        if (InstrumentAPI.support(
                surgeonFlag,
                "11"
            )
        ) return surgeonFlag!!.`surgeon$dispatch`(
            "11",
            arrayOf<Any?>(this, colors, angle)
        ) as LinearGradient
        // The gradient spans the content size, offset by the bounds' left and top.
        // Before the first bounds change, the size is zero and every point collapses to (0, 0).
        val tempRect = contentRect
        var sx = 0f
        var sy = 0f
        var ex = 0f
        var ey = 0f
        // Sets the start point (sx, sy) and the end point (ex, ey) relative to the content's
        // top-left corner. For example, TR_BL starts at (width, 0) and ends at (0, height).
        when (angle) {
            Orientation.TOP_BOTTOM -> ey = tempRect.height()
            Orientation.TR_BL -> {
                sx = tempRect.width()
                ey = tempRect.height()
            }
            Orientation.RIGHT_LEFT -> sx = tempRect.width()
            Orientation.BR_TL -> {
                sx = tempRect.width()
                sy = tempRect.height()
            }
            Orientation.BOTTOM_TOP -> sy = tempRect.height()
            Orientation.BL_TR -> {
                sy = tempRect.height()
                ex = tempRect.width()
            }
            Orientation.LEFT_RIGHT -> ex = tempRect.width()
            Orientation.TL_BR -> {
                ex = tempRect.width()
                ey = tempRect.height()
            }
            else -> ex = tempRect.width()
        }
        // With contentRect (10, 20, 110, 70) and LEFT_RIGHT, the line runs from (10, 20) to (110,
        // 20). CLAMP repeats the edge colors beyond both ends.
        return LinearGradient(
            sx + tempRect.left, sy + tempRect.top, ex + tempRect.left, ey + tempRect.top,
            colors, null, Shader.TileMode.CLAMP
        )
    }

    private fun applyStrokeWidth(width: Float) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "9"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, width))
            return
        }
        strokePaint.strokeWidth = width
    }

    private fun updateShaders() {
        if (InstrumentAPI.support(
                surgeonFlag,
                "10"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this))
            return
        }
        // Both shaders are rebuilt together, so a change to either color set or orientation also
        // refreshes the other paint.
        fillPaint.shader = createGradient(fillColors, fillOrientation)
        strokePaint.shader = createGradient(
            strokeColors,
            strokeOrientation
        )
    }

    fun setStrokeOrientation(angle: Orientation) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "5"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "5",
                arrayOf<Any?>(this, angle)
            )
            return
        }
        // The shader must be rebuilt here, because the paint keeps the old gradient until
        // updateShaders runs again.
        strokeOrientation = angle
        updateShaders()
        invalidateSelf()
    }

    /**
     * The array is stored as given, not copied. The stroke shader is rebuilt right away,
     * so new colors reach the paint at the next draw.
     */
    fun setStrokeColors(color: IntArray) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "1"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, color)
            )
            return
        }
        strokeColors = color
        updateShaders()
        invalidateSelf()
    }

    fun setBorderWidth(width: Float) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "6"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "6",
                arrayOf<Any?>(this, width)
            )
            return
        }
        // Both the stored width and the paint width are updated; draw relies on them matching so
        // that the stroke fits inside the bounds.
        borderWidth = width
        applyStrokeWidth(width)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "12"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "12",
                arrayOf<Any?>(this, canvas)
            )
            return
        }
        // The superclass paints its own fill and corners first, so the border drawn below lands on
        // top of it.
        super.draw(canvas)
        if (InstrumentAPI.support(
                surgeonFlag,
                "13"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "13",
                arrayOf<Any?>(this, canvas)
            )
            return
        }
        // The stroke is centered on its path, so an inset of half the width keeps it inside the
        // bounds. With bounds (0, 0, 100, 40) and width 4, the rectangle is (2, 2, 98, 38) and the
        // stroke covers 0 to 4 on the left edge.
        borderRect.set(
            contentRect.left + borderWidth / 2f,
            contentRect.top + borderWidth / 2f,
            contentRect.right - borderWidth / 2f,
            contentRect.bottom - borderWidth / 2f
        )

        borderPath.reset()
        // The eight cornerRadii values shape each corner of the inset rectangle, so the border
        // follows the same corner layout given to the superclass.
        borderPath.addRoundRect(borderRect, cornerRadii, Path.Direction.CCW)
        canvas.drawPath(borderPath, strokePaint)
    }

    override fun setCornerRadius(radius: Float) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "2"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(this, radius)
            )
            return
        }
        // The border keeps its own radii array while the superclass keeps its own corner radius,
        // so the fill and the border are both rounded by the same amount.
        cornerRadii = radiusHelper.createRadii(radius, RadiusType.ALL)
        super.setCornerRadius(radius)
        invalidateSelf()
    }

    override fun setCornerRadii(radii: FloatArray) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "4"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "4",
                arrayOf<Any?>(this, radii)
            )
            return
        }
        // Updating both the stored array and the superclass keeps the fill corners and the border
        // corners in step.
        cornerRadii = radii
        super.setCornerRadii(radii)
        invalidateSelf()
    }

    /**
     * The result comes from the last bounds rather than from any content, so it is 0 before the
     * first bounds change. The width override below works the same way.
     */
    override fun getIntrinsicHeight(): Int {
        return if (InstrumentAPI.support(
                surgeonFlag,
                "19"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "19",
                arrayOf<Any?>(this)
            ) as Int
        } else contentRect.height().toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return if (InstrumentAPI.support(
                surgeonFlag,
                "18"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "18",
                arrayOf<Any?>(this)
            ) as Int
        } else contentRect.width().toInt()
    }

    override fun onBoundsChange(bounds: Rect) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "20"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "20",
                arrayOf<Any?>(this, bounds)
            )
            return
        }
        super.onBoundsChange(bounds)
        // The bounds are copied before the shaders are rebuilt; otherwise the gradients would keep
        // the endpoints of the previous size.
        contentRect.set(bounds)
        updateShaders()
    }

    override fun setAlpha(alpha: Int) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "15"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "15",
                arrayOf<Any?>(this, alpha)
            )
            return
        }
        // The alpha goes to both local paints and to the superclass, so the border drawn here and
        // the superclass fill fade together.
        strokePaint.alpha = alpha
        fillPaint.alpha = alpha
        super.setAlpha(alpha)
        invalidateSelf()
    }

    /**
     * Without a hook, the result is always TRANSLUCENT, whatever the colors or alpha are.
     */
    override fun getOpacity(): Int {
        return if (InstrumentAPI.support(
                surgeonFlag,
                "17"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "17",
                arrayOf<Any?>(this)
            ) as Int
        } else PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "16"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "16",
                arrayOf<Any?>(this, colorFilter)
            )
        }
    }
}

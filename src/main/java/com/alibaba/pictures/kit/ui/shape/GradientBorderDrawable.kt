/*
 * Paints a rounded-corner gradient outline on top of whatever the GradientDrawable base class
 * draws. onBoundsChange copies the new bounds and rebuilds both linear-gradient shaders, because
 * their endpoints are absolute pixel positions. The colour and orientation setters also rebuild
 * the shaders, then invalidate. At draw time the base content is painted first, then a path built
 * from the inset bounds and the stored radii is stroked.
 */
package com.alibaba.pictures.kit.ui.shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

/**
 * 用来方便绘制带圆角 & 渐变描边效果的 drawable。
 */
class GradientBorderDrawable : GradientDrawable() {

    companion object {
        @JvmStatic
        fun buildRadii(radius: Float, radiusType: RadiusType): FloatArray {
            return when (radiusType) {
                RadiusType.LT -> floatArrayOf(radius, radius, 0F, 0F, 0F, 0F, 0F, 0F)
                RadiusType.LB -> floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, radius, radius)
                RadiusType.RT -> floatArrayOf(0F, 0F, radius, radius, 0F, 0F, 0F, 0F)
                RadiusType.RB -> floatArrayOf(0F, 0F, 0F, 0F, radius, radius, 0F, 0F)
                RadiusType.L -> floatArrayOf(radius, radius, 0F, 0F, 0F, 0F, radius, radius)
                RadiusType.R -> floatArrayOf(0F, 0F, radius, radius, radius, radius, 0F, 0F)
                RadiusType.T -> floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
                RadiusType.B -> floatArrayOf(0F, 0F, 0F, 0F, radius, radius, radius, radius)
                RadiusType.LT_RB -> floatArrayOf(radius, radius, 0F, 0F, radius, radius, 0F, 0F)
                RadiusType.LB_RT -> floatArrayOf(0F, 0F, radius, radius, 0F, 0F, radius, radius)
                RadiusType.EXCEPT_LT -> floatArrayOf(0F, 0F, radius, radius, radius, radius, radius, radius)
                RadiusType.EXCEPT_LB -> floatArrayOf(radius, radius, radius, radius, radius, radius, 0F, 0F)
                RadiusType.EXCEPT_RT -> floatArrayOf(radius, radius, 0F, 0F, radius, radius, radius, radius)
                RadiusType.EXCEPT_RB -> floatArrayOf(radius, radius, radius, radius, 0F, 0F, radius, radius)
                else -> floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            }
        }
    }

    /**
     * Picks which corners buildRadii rounds; ALL has no branch of its own and is served by the
     * else case.
     */
    enum class RadiusType {
        ALL,
        ///
        /// 左上
        ///
        LT,
        ///
        /// 左下
        ///
        LB,
        ///
        /// 右上
        ///
        RT,
        ///
        /// 右下
        ///
        RB,
        ///
        /// 左 - 左上、左下
        ///
        L,
        ///
        /// 右 - 右上、右下
        ///
        R,
        ///
        /// 上 - 左上、右上
        ///
        T,
        ///
        /// 下 - 左下、右下
        ///
        B,
        ///
        /// 左上、右下 - 对角
        ///
        LT_RB,
        ///
        /// 左下、右上 - 对角
        ///
        LB_RT,
        ///
        /// 除左上外
        ///
        EXCEPT_LT,
        ///
        /// 除左下外
        ///
        EXCEPT_LB,
        ///
        /// 除右上外
        ///
        EXCEPT_RT,
        ///
        /// 除右下外
        ///
        EXCEPT_RB,
    }

    /**
     * Holds the stroke gradient and width; its alpha follows setAlpha.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * Float copy of the latest bounds, set in onBoundsChange. It stays empty until the first
     * bounds change, so shaders built before then have both endpoints at (0, 0).
     */
    private val bounds = RectF()
    private val strokeBounds = RectF()
    /**
     * Starts as two transparent stops. The setter stores the caller's array as given, so later
     * edits to that array show up at the next shader rebuild.
     */
    private var strokeColors: IntArray = intArrayOf(0, 0)
    private var fillColors: IntArray = intArrayOf(0, 0)
    private var borderWidth: Float = 0F
    private var strokeOrientation: GradientDrawable.Orientation =
        GradientDrawable.Orientation.LEFT_RIGHT
    private var fillOrientation: GradientDrawable.Orientation =
        GradientDrawable.Orientation.LEFT_RIGHT
    /**
     * All zeros give square corners until setUniformRadius or setRadii runs.
     */
    private var radii: FloatArray = floatArrayOf(0F, 0F, 0F, 0F, 0F, 0F, 0F, 0F)
    private val path = Path()

    /**
     * Runs after the property initialisers above, so the paints get the default zero width and
     * transparent colours.
     */
    init {
        applyStrokeWidth(borderWidth)
        updateShaders()
    }

    private fun createGradient(
        colors: IntArray,
        orientation: GradientDrawable.Orientation
    ): LinearGradient {
        // Endpoints run from the bounds' left and top across the bounds size in pixels, so any
        // change in bounds needs a rebuilt shader. For (0, 0, 200, 100), TL_BR runs from (0, 0) to
        // (200, 100).
        var x0 = 0f
        var y0 = 0f
        var x1 = bounds.width()
        var y1 = 0f
        when (orientation) {
            GradientDrawable.Orientation.LEFT_RIGHT -> x1 = bounds.width()
            GradientDrawable.Orientation.TOP_BOTTOM -> {
                y1 = bounds.height()
                x1 = 0f
            }
            GradientDrawable.Orientation.TL_BR -> {
                x1 = bounds.width()
                y1 = bounds.height()
            }
            // BL_TR starts at the bottom-left: for (0, 0, 200, 100) the line goes from (0, 100) to
            // (200, 0), with y1 left at 0.
            GradientDrawable.Orientation.BL_TR -> {
                y0 = bounds.height()
                x1 = bounds.width()
            }
            GradientDrawable.Orientation.TR_BL -> {
                x0 = bounds.width()
                y1 = bounds.height()
                x1 = 0f
            }
            GradientDrawable.Orientation.RIGHT_LEFT -> {
                x0 = bounds.width()
                x1 = 0f
            }
            GradientDrawable.Orientation.BR_TL -> {
                x0 = bounds.width()
                y0 = bounds.height()
                x1 = 0f
            }
            GradientDrawable.Orientation.BOTTOM_TOP -> {
                y0 = bounds.height()
                x1 = 0f
            }
            else -> x1 = bounds.width()
        }
        // Positions are null, so the colours are spaced evenly along the line, and CLAMP extends
        // the end colours past the endpoints.
        return LinearGradient(
            x0 + bounds.left, y0 + bounds.top, x1 + bounds.left, y1 + bounds.top,
            colors, null, Shader.TileMode.CLAMP
        )
    }

    private fun applyStrokeWidth(width: Float) {
        strokePaint.strokeWidth = width
    }

    /**
     * Both shaders are rebuilt together, so a change to either colour set, either orientation or
     * the bounds refreshes both.
     */
    private fun updateShaders() {
        fillPaint.shader = createGradient(fillColors, fillOrientation)
        strokePaint.shader = createGradient(strokeColors, strokeOrientation)
    }

    fun setStrokeOrientation(angle: GradientDrawable.Orientation) {
        strokeOrientation = angle
        updateShaders()
        invalidateSelf()
    }

    fun setStrokeColors(color: IntArray) {
        strokeColors = color
        updateShaders()
        invalidateSelf()
    }

    /**
     * Gradient endpoints depend only on bounds, so a width change needs no shader rebuild.
     */
    fun setBorderWidth(width: Float) {
        borderWidth = width
        applyStrokeWidth(width)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Base GradientDrawable content goes underneath; the outline is stroked on top of it.
        super.draw(canvas)
        // 描边向内缩进半个线宽，使其完整落在边界内
        val halfWidth = borderWidth / 2
        strokeBounds.set(
            bounds.left + halfWidth,
            bounds.top + halfWidth,
            bounds.right - borderWidth / 2,
            bounds.bottom - borderWidth / 2
        )
        // The path is rebuilt on every draw, so radii passed to setRadii appear at the next draw.
        path.reset()
        path.addRoundRect(strokeBounds, radii, Path.Direction.CCW)
        canvas.drawPath(path, strokePaint)
    }

    fun setUniformRadius(radius: Float) {
        setRadii(buildRadii(radius, RadiusType.ALL))
        invalidateSelf()
    }

    fun setRadii(radius: FloatArray) {
        radii = radius
    }

    /**
     * Sizes mirror the last bounds set, so both report 0 before any setBounds.
     */
    override fun getIntrinsicHeight(): Int {
        return bounds.height().toInt()
    }

    override fun getIntrinsicWidth(): Int {
        return bounds.width().toInt()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
        updateShaders()
    }

    /**
     * Alpha goes to both paints as well as the base class, so the outline fades together with the
     * base content.
     */
    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
        fillPaint.alpha = alpha
        super.setAlpha(alpha)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}

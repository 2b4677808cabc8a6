/*
 * Draws a horizontal divider: a filled half-circle at each side edge with a dashed line running
 * between them along the circles' centre row. The constructor reads sizes and colours from the
 * CouponDividerLine style attributes and builds the dash effect once. onMeasure builds the two arc
 * rectangles from the measured width, and onDraw depends on them, so drawing must follow a measure
 * pass. Both colours can be changed at runtime through setters that trigger a redraw.
 */
package com.taobao.movie.android.app.ui.coupon

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.taobao.movie.android.trade.R
import unnamed.DensityUtil
import unnamed.ResourceUtils

@StabilityInferred(parameters = 0)
class CouponHorizontalDividerLine : View {
    private val mPaint = Paint()
    /**
     * Dash and gap length in pixels; the constructor overwrites this with the styled dimension.
     */
    private var dashWidth = 2.0f
    /**
     * Used as the edge circles' radius and as the line's y position, so about 2 × this value of
     * height is covered.
     */
    private var circleWidth = 4.5f
    private lateinit var leftRectF: RectF
    private lateinit var rightRectF: RectF
    private var dashColor = ResourceUtils.getColor(R.color.tpp_gray_5)
    private var circleColor = ResourceUtils.getColor(R.color.tpp_gray_5)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CouponDividerLine, defStyleAttr, 0)
        dashWidth = typedArray.getDimension(R.styleable.CouponDividerLine_dash_width, 2f)
        circleWidth = typedArray.getDimension(R.styleable.CouponDividerLine_radius, 4.5f)
        dashColor = typedArray.getColor(R.styleable.CouponDividerLine_dash_color, ResourceUtils.getColor(R.color.tpp_gray_5))
        circleColor = typedArray.getColor(R.styleable.CouponDividerLine_circle_color, ResourceUtils.getColor(R.color.tpp_gray_5))
        typedArray.recycle()

        mPaint.color = circleColor
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true

        // Dashes and gaps are both dashWidth long, starting at a phase of 5.
        pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashWidth), 5f)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private var mMeasureWidth = 0
    private var mMeasureHeight = 0

    /**
     * This initializer runs before the constructor body, so the value assigned there is not reset.
     */
    private var pathEffect: DashPathEffect? = null

    fun getDashLineColor(): Int {
        return dashColor
    }

    fun setDashLineColor(dashColor: Int) {
        this.dashColor = dashColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint.style = Paint.Style.FILL
        mPaint.color = circleColor

        // The left arc is centred on x = 0, and the sweep from -90° to 90° fills the half that
        // lies inside the view.
        canvas?.drawArc(leftRectF, -90f, 180f, false, mPaint)
        // The right arc is a full circle centred on the right edge, so only its left half falls
        // inside the view's bounds.
        canvas?.drawArc(rightRectF, 180f, 360f, false, mPaint)

        mPaint.color = dashColor
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.strokeWidth = DensityUtil.dp2pxFloat(1.0f)
        mPaint.setPathEffect(pathEffect)
        // For example, with circleWidth 4.5 and a width of 100, the dashes run from x = 9 to x =
        // 91 at y = 4.5.
        canvas?.drawLine(2 * circleWidth, circleWidth, mMeasureWidth - 2 * circleWidth, circleWidth, mPaint)
        // 绘制虚线
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mMeasureWidth = measuredWidth
        mMeasureHeight = measuredHeight

        // These rectangles are rebuilt on every measure pass, so the right circle follows width
        // changes.
        leftRectF = RectF(-circleWidth, 0f, circleWidth, 2 * circleWidth)
        rightRectF = RectF(mMeasureWidth - circleWidth, 0f, mMeasureWidth + circleWidth, 2 * circleWidth)
    }

    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        invalidate()
    }
}

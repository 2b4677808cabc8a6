/*
 * Draws a horizontal divider with a filled half-circle at each end and a dashed line between them.
 * The constructor reads sizes and colours from styled attributes and builds the dash effect once.
 * onMeasure stores the measured size and builds the two end rectangles. onDraw reuses one Paint,
 * switching it from filled arcs to a dashed stroke, so onMeasure must run before onDraw or the
 * lateinit rectangles are unset.
 */
package com.alibaba.pictures.bricks.component.artist.wishcity

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alibaba.pictures.R
import unnamed.ColorResolver
import unnamed.DisplayHelper

class HorizontalDividerLine : View {

    private val mPaint = Paint()
    /**
     * Cached from measuredWidth in onMeasure; only the width is used when placing the right arc
     * and the line end.
     */
    private var mMeasureWidth = 0
    private var mMeasureHeight = 0
    private lateinit var leftRectF: RectF
    private lateinit var rightRectF: RectF

    private var dashWidth = 2f

    /**
     * Used as the circle radius. The 4.5f default is taken as pixels when the radius attribute is
     * absent, since getDimension returns pixels.
     */
    private var circleWidth = 4.5f

    private var dashColor = 0x000000

    private var circleColor = 0x000000

    private var pathEffect: DashPathEffect? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // These values are replaced below by the styled-attribute reads, which fall back to the
        // same colour.
        dashColor = ColorResolver.getColor(R.color.bricks_F0F3F7);
        circleColor = ColorResolver.getColor(R.color.bricks_F0F3F7);

        //获取自定义属性和默认值
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.HorizontalDividerLine,
            defStyleAttr, 0
        )
        dashWidth = typedArray.getDimension(R.styleable.HorizontalDividerLine_dash_width, 2f)
        circleWidth = typedArray.getDimension(R.styleable.HorizontalDividerLine_radius, 4.5f)
        dashColor = typedArray.getColor(
            R.styleable.HorizontalDividerLine_dash_color,
            ColorResolver.getColor(R.color.bricks_F0F3F7)
        )
        circleColor = typedArray.getColor(
            R.styleable.HorizontalDividerLine_circle_color,
            ColorResolver.getColor(R.color.bricks_F0F3F7)
        )

        typedArray.recycle()



        //画笔颜色
        mPaint.color = circleColor
        //抗锯齿
        mPaint.style = Paint.Style.FILL
        mPaint.isAntiAlias = true
        // Dashes and gaps are each dashWidth long, with the pattern shifted by a phase of 5f; e.g.
        // dashWidth 2 gives 2 px on, 2 px off.
        pathEffect = DashPathEffect(
            floatArrayOf(
                dashWidth, dashWidth
            ), 5f
        )
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val parentWidthSpace = measuredWidth
        val parentHeightSpace = measuredHeight
        mMeasureWidth = parentWidthSpace
        mMeasureHeight = parentHeightSpace

        // Both rects are 2*radius square and centred on the view's edges. With radius 4.5 and
        // width 300, left is (-4.5,0,4.5,9) and right is (295.5,0,304.5,9), so half of each circle
        // falls outside the view.
        leftRectF = RectF(
            -circleWidth, 0f, circleWidth, 2 * circleWidth
        )
        rightRectF = RectF(
            (mMeasureWidth - circleWidth), 0f, (mMeasureWidth + circleWidth), 2 * circleWidth
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        mPaint.style = Paint.Style.FILL
        mPaint.color = circleColor
        // Clears the dash effect left from the previous draw so the arcs come out solid.
        mPaint.pathEffect = null

        // Starts at -90° and sweeps 180° through 0°, so it fills the right half of the left
        // circle, the half inside the view.
        canvas?.drawArc(leftRectF, -90f, 180f, false, mPaint)

        // A full sweep; only the half left of the view's right edge is inside the view.
        canvas?.drawArc(rightRectF, 180f, 360f, false, mPaint)

        mPaint.color = dashColor;
        mPaint.style = Paint.Style.FILL_AND_STROKE;
        mPaint.strokeWidth = DisplayHelper.dpToPx(6f);
        mPaint.pathEffect = pathEffect;
        // Runs along the circles' centre line (y = radius) from x = 2*radius to width − 2*radius,
        // e.g. 9 to 291 for width 300, leaving a gap beside each half-circle.
        canvas?.drawLine(
            (2 * circleWidth), circleWidth, (mMeasureWidth - 2 * circleWidth), circleWidth, mPaint
        )
    }

}

/*
 * Builds a horizontal row of numbered TextView cells, one for each point up to starMax, and
 * highlights the cells covered by the current rating. The three-argument constructor reads sizes,
 * the maximum, the starting rating and touchability from styled attributes. It then clamps the
 * rating, creates the cells and paints them, in that order. A touch-down maps the finger's x
 * position to a step-rounded score, repaints, and notifies the listener only when the score
 * changed. setRating uses the same rounding but does not notify, while setStarMax, setStarWidth
 * and setStarHeight only store values, so cells already created keep their count and size.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.movie.android.bricks.R as BricksR
import com.taobao.movie.android.home.R
import unnamed.Logger4
import unnamed.ResourceUtils

/**
 * 电影评分组件
 */
class MovieScoringBar : LinearLayout, View.OnTouchListener {

    /**
     * 星星总数
     */
    private var starMax: Int = 0
    /**
     * 选择的分值
     */
    var rating: Float = 0f
    /**
     * 评分之间的步长
     */
    private var stepSize: Float = 1.0f
    /**
     * 每个星星的宽
     */
    private var starWidth: Float = 0.toFloat()
    /**
     * 每个星星的高
     */
    private var starHeight: Float = 0.toFloat()
    /**
     * 评分变化监听器
     */
    private var listener: RatingChangeListener? = null

    /**
     * 分数变化监听器
     */
    interface RatingChangeListener {
        /**
         * Receives the rounded score; only onTouch calls it, and only when the score differs from
         * the previous rating.
         */
        fun onRatingChange(ratingCount: Float)
    }

    constructor(context: Context) : this(context, null, 0) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Fallbacks when an attribute is absent are width 60, height 120, padding 9, maximum 5 and
        // rating 0; the rating is read as an integer, so attributes cannot set a fractional start.
        val typedArray = context.obtainStyledAttributes(attrs, BricksR.styleable.MovieRatingBar, defStyle, 0)
        starWidth = typedArray.getDimension(BricksR.styleable.MovieRatingBar_star_width, 60f)
        starHeight = typedArray.getDimension(BricksR.styleable.MovieRatingBar_star_height, 120f)
        rating = typedArray.getInteger(BricksR.styleable.MovieRatingBar_rating, 0).toFloat()
        starMax = typedArray.getInteger(BricksR.styleable.MovieRatingBar_starMax, 5)
        val starPadding = typedArray.getDimension(BricksR.styleable.MovieRatingBar_star_padding, 9f)
        val isTouchable = typedArray.getBoolean(BricksR.styleable.MovieRatingBar_touchable, true)
        // Without the touch listener, the rating can change only through setRating.
        if (isTouchable) {
            this.setOnTouchListener(this)
        }
        typedArray.recycle()
        this.orientation = HORIZONTAL
        // Clamping happens before the first paint, so an attribute rating of 7 with starMax 5 is
        // shown as 5.
        rating = regulateRatingNumber(rating)
        // drawInit must run before drawStar, because drawStar looks up the cells by child index.
        drawInit(context, starPadding)
        drawStar(rating)
    }

    /**
     * 创建每一个评分项
     */
    private fun drawInit(context: Context, starPadding: Float) {
        // Each cell gets its fixed size plus weight 1, so any spare width in the row is shared
        // equally among the cells.
        for (i in 0 until starMax) {
            val textView = TextView(context)

            // star
            val layoutParams = LinearLayout.LayoutParams(
                Math.round(starWidth),
                Math.round(starHeight),
                1.0f
            )
            // Half the padding goes on each side, so neighbours end up about starPadding apart; a
            // padding of 9 truncates to 4 per side, giving a gap of 8.
            layoutParams.leftMargin = (starPadding / 2).toInt()
            layoutParams.rightMargin = layoutParams.leftMargin
            textView.layoutParams = layoutParams
            textView.gravity = Gravity.CENTER
            textView.text = (i + 1).toString()
            textView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3))
            textView.background = ResourceUtils.getDrawable(R.drawable.refund_apply_ticket_reason_item_stroke_corner_bg)
            this.addView(textView)
        }
    }

    /**
     * 按分值刷新每一个评分项的样式
     */
    private fun drawStar(ratingCount: Float) {
        for (i in 0 until starMax) {
            val textView = this.getChildAt(i) as TextView
            // on or off
            if (i < ratingCount) {
                textView.background = ResourceUtils.getDrawable(R.drawable.refund_apply_ticket_reason_score_corner_bg)
                textView.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange))
            } else {
                textView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_3))
                textView.background = ResourceUtils.getDrawable(R.drawable.refund_apply_ticket_reason_item_stroke_corner_bg)
            }
        }
    }

    /**
     * 评分判断，特殊处理最小值
     */
    private fun regulateRatingNumber(countNumber: Float, isDefault: Boolean): Float {
        // Used by touch: any value below one step, including 0 from a tap at the left edge,
        // becomes stepSize, so a tap always selects at least one step.
        return if (isDefault) {
            if (countNumber < stepSize) {
                stepSize
            } else
                regulateRatingNumber(countNumber)
        } else
            regulateRatingNumber(countNumber)
    }

    /**
     * 判断滑动的张数
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        Logger4.info(
            TAG, "action: " + event.action
                    + ", progress: " + event.x / view.width
        )

        if (event.action == MotionEvent.ACTION_DOWN) {
            // The x fraction is scaled to the cell count; a tap at 30% of a 5-cell bar gives 1.5,
            // which rounds up to 2 with step 1.
            val count = regulateRatingNumber(event.x / view.width * starMax, true)
            // The cells are repainted even when the score is unchanged; only the listener call is
            // skipped.
            drawStar(count)

            if (count != rating) {
                rating = count
                if (null != listener) {
                    listener!!.onRatingChange(rating)
                }
            }

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }

    // ///////////////////////////////////////////////
    // get set
    // ///////////////////////////////////////////////
    fun setStarHeight(starHeight: Float) {
        this.starHeight = starHeight
    }

    fun setRatingChangeListener(listener: RatingChangeListener?): MovieScoringBar {
        this.listener = listener
        return this
    }

    fun setStarMax(starMax: Int): MovieScoringBar {
        this.starMax = starMax
        return this
    }

    fun setStarWidth(starWidth: Float) {
        this.starWidth = starWidth
    }

    fun setStepSize(stepSize: Float) {
        // Only later rounding uses the new step; the current rating is not re-rounded.
        this.stepSize = stepSize
    }

    fun setRating(f: Float): MovieScoringBar {
        // Unlike a touch, this neither raises small values to one step nor notifies the listener.
        rating = regulateRatingNumber(f)
        drawStar(rating)
        return this
    }

    /**
     * 评分判断，进行步长的倍数处理
     */
    private fun regulateRatingNumber(countNumber: Float): Float {
        // The value is clamped to 0..starMax first, then rounded up to the next multiple of
        // stepSize.
        if (countNumber < 0) {
            return 0f
        } else if (countNumber > starMax) {
            return starMax.toFloat()
        }
        // For example, 3.2 with step 0.5 gives ceil(6.4) = 7, which returns 3.5.
        val intCount = Math.ceil((countNumber / stepSize).toDouble()).toInt()
        return intCount * stepSize
    }

    companion object {
        private const val TAG = "MovieScoringBar"
    }

}

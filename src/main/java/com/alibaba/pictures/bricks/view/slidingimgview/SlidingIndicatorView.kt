/*
 * A segmented progress indicator for a ViewPager2 that draws one rounded bar per page, fills every
 * bar before the current one completely and fills the current bar by an animated fraction. The
 * item count and the selected position are set from outside, onMeasure splits the view width into
 * equal bars, and onDraw paints them from that shared state. setAutoNextPage builds a 2.5 second
 * animator that raises animationProgress from 0 to 1. When the animator ends it advances the pager
 * and restarts, until the last page is reached or closeAutoNextPage or detaching clears
 * isAutoNext. Each method first asks InstrumentAPI whether a handler exists for its key; if one
 * does, the call goes to surgeonFlag and the method's own body is skipped.
 */
package com.alibaba.pictures.bricks.view.slidingimgview

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.pictures.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ColorResolver
import unnamed.DisplayHelper

public class SlidingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Number of bars to draw; onMeasure divides the width by it and onDraw loops over it.
     */
    private var mIndicatorItemCount = 1
    /**
     * Bars below this index are drawn full, and the bar at this index is filled by
     * animationProgress.
     */
    private var mCurrentSelectedPosition = 0

    private val mSelectedPaint: Paint = Paint()
    private val mUnSelectedPaint: Paint = Paint()

    // 动态取色
    private var mColorSelected = ColorResolver.instance.resolveColor(R.color.color_bricks_primary_80_white)
    // 动态取色
    private var mColorUnSelected = ColorResolver.instance.resolveColor(R.color.color_bricks_primary_30_white)

    private var mItemWidth = 0
    private var mItemHeight = 0

    /**
     * Horizontal offset of the first bar; each later bar is shifted from it by one bar width plus
     * the gap.
     */
    private var mStartPos = 0f

    private var mIndicatorWidth = 0
    private var mIndicatorHeight = 0
    private var mIndicatorItemDistance = DisplayHelper.instance.dpToPxInt(3f)


    init {

        // XML attributes override the resolved default colors, and the styled array must be
        // recycled once it has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingIndicatorView)

        // 动态取色
        mColorSelected = typedArray.getColor(R.styleable.SlidingIndicatorView_colorSelected,
            ColorResolver.instance.resolveColor(R.color.color_bricks_primary_80_white)
        )
        // 动态取色
        mColorUnSelected = typedArray.getColor(R.styleable.SlidingIndicatorView_colorUnSelected,
            ColorResolver.instance.resolveColor(R.color.color_bricks_primary_30_white)
        )

        typedArray.recycle()

        mSelectedPaint.style = Paint.Style.FILL
        mSelectedPaint.isAntiAlias = true
        mSelectedPaint.color = mColorSelected

        mUnSelectedPaint.style = Paint.Style.FILL
        mUnSelectedPaint.isAntiAlias = true
        mUnSelectedPaint.color = mColorUnSelected
    }

    private fun indicatorVisibility() {

        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this))
            return
        }

        // Clamps the selection into range; with a count of 3, a position of 5 becomes 2.
        if (mCurrentSelectedPosition + 1 >= mIndicatorItemCount) {
            mCurrentSelectedPosition = mIndicatorItemCount - 1
        }

        // A single bar (or none) carries no information, so the view is removed from layout.
        visibility = if (mIndicatorItemCount <= 1) GONE else VISIBLE
    }

    fun setIndicatorItemCount(count: Int) {

        if (InstrumentAPI.support(surgeonFlag, "5")) {
            surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, count))
            return
        }

        mIndicatorItemCount = count
        indicatorVisibility()
    }

    fun setCurrentSelectedPosition(position: Int) {

        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, position))
            return
        }

        // Only schedules a redraw and leaves animationProgress as it is, so the new current bar
        // keeps the present fill fraction.
        mCurrentSelectedPosition = position
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this))
            return
        }

        super.onDetachedFromWindow()
        // isAutoNext is cleared before end() so the end listener does not advance the pager or
        // restart the animator.
        if(isAutoNext) {
            isAutoNext = false
            mAnimator?.end()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, widthMeasureSpec, heightMeasureSpec))
            return
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mIndicatorWidth = MeasureSpec.getSize(widthMeasureSpec)
        mIndicatorHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Each bar gets an equal share minus the gap; with a width of 300px, 3 items and a 9px
        // gap, a bar is 300 / 3 - 9 = 91px wide.
        mItemWidth = mIndicatorWidth / mIndicatorItemCount - mIndicatorItemDistance
        mItemHeight = mIndicatorHeight
        setMeasuredDimension(mIndicatorWidth, mIndicatorHeight)
    }

    override fun onDraw(canvas: Canvas) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, canvas))
            return
        }

        super.onDraw(canvas)
        for (index in 0 until mIndicatorItemCount) {
            // With 91px bars and a 9px gap, bar 1 starts at 0 + 100 * 1 = 100.
            val start = mStartPos + (mItemWidth + mIndicatorItemDistance) * index
            canvas.drawRoundRect(
                start,
                0f,
                start + mItemWidth,
                mItemHeight + 0f,
                mItemHeight / 2f,
                mItemHeight / 2f,
                mUnSelectedPaint
            )

            // The selected color is drawn over the unselected track, so only the filled part
            // changes color.
            if (index <= mCurrentSelectedPosition) {
                val max = if (index < mCurrentSelectedPosition) {
                    start + mItemWidth
                } else {
                    // At a progress of 0.5 the current bar at 100 is filled up to 100 + 91 * 0.5 =
                    // 145.5.
                    start + mItemWidth * animationProgress
                }
                canvas.drawRoundRect(
                    start,
                    0f,
                    max,
                    mItemHeight + 0f,
                    mItemHeight / 2f,
                    mItemHeight / 2f,
                    mSelectedPaint
                )
            }
        }
    }

    /**
     * Fill fraction of the current bar, written by updateAnimationProgress from the animator.
     */
    private var animationProgress = 0f

    /**
     * Controls whether an ended animation moves the pager on to the next page.
     */
    private var isAutoNext = false

    private var mAnimator: ValueAnimator? = null

    companion object {
        @Transient private var surgeonFlag: ISurgeon? = null

        // Stores the animated fill fraction of the current item and redraws
        @JvmStatic
        private fun updateAnimationProgress(
            indicator: SlidingIndicatorView,
            animator: ValueAnimator
        ) {
            if (InstrumentAPI.support(surgeonFlag, "11")) {
                surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(indicator, animator))
                return
            }

            // The animator is built with ofFloat, so its animated value can be cast to Float.
            val value = animator.animatedValue as Float
            indicator.animationProgress = value
            indicator.postInvalidate()
        }
    }

    fun setAutoNextPage(pager: ViewPager2?) {
        if(InstrumentAPI.support(surgeonFlag, "8")) {
            surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this, pager))
            return
        }

        // A null pager leaves the state unchanged and starts no animation.
        pager ?: return
        // A new animator is built on each call and replaces the stored one; the old one is not
        // ended here.
        setupAnimation(pager)
        isAutoNext = true
        mAnimator?.start()
    }

    private fun setupAnimation(pager: ViewPager2) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, pager))
            return
        }

        val animator = ValueAnimator.ofFloat(
            0f,
            1f
        )
        animator.duration = 2500
        // Each animation frame stores the fraction and posts a redraw.
        animator.addUpdateListener { animation ->
            updateAnimationProgress(this, animation)
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, animation))
                    return
                }

            }

            override fun onAnimationEnd(animation: Animator) {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, animation))
                    return
                }

                // Move the pager to the next item and restart the progress animation
                if (isAutoNext && mCurrentSelectedPosition + 1 < mIndicatorItemCount) {
                    pager.setCurrentItem(++mCurrentSelectedPosition, true)
                    mAnimator?.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (InstrumentAPI.support(surgeonFlag, "3")) {
                    surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, animation))
                    return
                }

            }

            override fun onAnimationStart(animation: Animator) {
                if (InstrumentAPI.support(surgeonFlag, "4")) {
                    surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this, animation))
                    return
                }

            }
        })
        mAnimator = animator
    }

    /**
     * A second call does nothing because of the early return, and isAutoNext is cleared before
     * end() for the same reason as on detach.
     */
    fun closeAutoNextPage() {
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this))
            return
        }

        if (!isAutoNext) return
        isAutoNext = false
        mAnimator?.end()
        postInvalidate()
    }

    /**
     * True only when the indicator is shown and auto-advance is off, whether it was closed, never
     * started or has run past the last page.
     */
    fun isStoppedAutoNext(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            return surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this)) as Boolean
        }
        return visibility == VISIBLE && !isAutoNext
    }
}

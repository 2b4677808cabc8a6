/*
 * Draws a row of circles, one for each item of an attached RecyclerView's adapter, that slides as
 * the list scrolls and marks the item nearest the middle. A scroll listener finds the child
 * showing the largest share of its width and records its adapter position and how far its left
 * edge has moved as a share of its width, then invalidates the view. onDraw turns each item index
 * into a horizontal offset from the view's centre from those two values. The offset alone picks
 * radius and paint: dots near the centre get the selected look, those farther out keep the normal
 * size, and those nearer the edges shrink. The view measures itself to a fixed size built from the
 * dot settings.
 */
package com.velnotor.onearch.adapter.component.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnotor.onearch.adapter.R

class PagerDotIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val interpolator = DecelerateInterpolator()

    private val recyclerView: RecyclerView?
    get() = _recyclerView
    private var _recyclerView: RecyclerView? = null

    /**
     * Dots within dotCount / 2 spacings of the centre keep the full radius, and fadingDotCount
     * spacings on each side beyond them are added to the measured width for shrinking dots.
     */
    private var dotCount = DEFAULT_DOT_COUNT
    private var fadingDotCount = DEFAULT_FADING_DOT_COUNT
    private var selectedDotRadiusPx: Int = dpToPx(DEFAULT_SELECTED_DOT_RADIUS_DP)
    private var dotRadiusPx: Int = dpToPx(DEFAULT_DOT_RADIUS_DP)
    private var dotSeparationDistancePx: Int = dpToPx(DEFAULT_DOT_SEPARATION_DISTANCE_DP.toFloat())

    @ColorInt private var dotColor: Int
    @ColorInt private var selectedDotColor: Int

    private lateinit var selectedDotPaint: Paint
    private lateinit var dotPaint: Paint

    /**
     * Written by the scroll listener together with intermediateSelectedItemPosition: the most
     * visible child's left edge over its measured width, negative while that child moves out to
     * the left.
     */
    private var offsetPercent = 0F
    private var intermediateSelectedItemPosition = 0
    private var selectedItemPosition = 0
    private var internalRecyclerScrollListener: InternalRecyclerScrollListener? = null

    companion object {
        private const val DEFAULT_DOT_COUNT = 5
        private const val DEFAULT_FADING_DOT_COUNT = 10
        private const val DEFAULT_DOT_SEPARATION_DISTANCE_DP = 12
        private const val DEFAULT_DOT_RADIUS_DP = 6.5f
        private const val DEFAULT_SELECTED_DOT_RADIUS_DP = 6.5f
    }

    /**
     * Colour resources give the defaults, which XML attributes may override. The pixel sizes set
     * by the field initialisers serve as fallbacks. The paints are built only after the attributes
     * are read, so they take the final colours.
     */
    init {
        dotColor = ContextCompat.getColor(context, R.color.default_indicator_color)
        selectedDotColor = ContextCompat.getColor(context, R.color.default_selected_indicator_color)
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.PagerIndicator, 0, 0)
            dotCount = typedArray.getInteger(R.styleable.PagerIndicator_dotCount, DEFAULT_DOT_COUNT)
            fadingDotCount = typedArray.getInt(R.styleable.PagerIndicator_fadingDotCount, DEFAULT_FADING_DOT_COUNT)
            dotRadiusPx = typedArray.getDimensionPixelSize(R.styleable.PagerIndicator_dotRadius, dotRadiusPx)
            selectedDotRadiusPx = typedArray.getDimensionPixelSize(R.styleable.PagerIndicator_selectedDotRadius, selectedDotRadiusPx)
            dotColor = typedArray.getColor(R.styleable.PagerIndicator_indicatorColor, dotColor)
            selectedDotColor = typedArray.getColor(R.styleable.PagerIndicator_selectedIndicatorColor, selectedDotColor)
            dotSeparationDistancePx = typedArray.getDimensionPixelSize(R.styleable.PagerIndicator_dotSeparation, dotSeparationDistancePx)
            typedArray.recycle()
        }
        selectedDotPaint = getDefaultPaintConfig(Paint.Style.FILL, true, selectedDotColor)
        dotPaint = getDefaultPaintConfig(Paint.Style.FILL, true, dotColor)

    }

    /**
     * Builds a new Paint on each call, so the selected and normal paints never share state.
     */
    private fun getDefaultPaintConfig(style: Paint.Style = Paint.Style.FILL, anitiAlis: Boolean = true, @ColorInt color: Int): Paint {
        val paint = Paint()
        paint.style = style
        paint.isAntiAlias = anitiAlis
        paint.color = color
        return paint
    }

    private fun getRTLPosition(position: Int): Int {
        return getItemCount() - position - 1
    }

    private fun getItemCount(): Int {
        if (recyclerView != null && recyclerView?.adapter != null) {
            return recyclerView?.adapter?.itemCount!!
        }
        return 0
    }

    /**
     * Adds the offset to half the view width (integer division) for x. It places y at the selected
     * radius, so the largest dot touches both the top and bottom of a view measured at twice that
     * radius.
     */
    private fun getDotXPosition(xCenter: Float, yCenter: Float): Pair<Float, Float> {
        val mx = this.width / 2 + xCenter
        val my = getDotYCoordinate() + yCenter
        return Pair(mx, my)

    }

    private fun getDotYCoordinate(): Int {
        return selectedDotRadiusPx
    }

    /**
     * At 420 dpi the defaults give a 17px radius and a 31px gap, so the spacing is 65 and the
     * width is (5 + 20 - 1) * 65 + 34 = 1594px. That is the span between the outermost centres
     * plus one dot diameter.
     */
    private fun getDotFullWidth(): Int {
        return (dotCount + fadingDotCount * 2 - 1) * getDotsDistance() + dotRadiusPx * 2
    }

    /**
     * Centre-to-centre distance of neighbouring dots: one diameter plus the gap, 34 + 31 = 65px in
     * the example above.
     */
    private fun getDotsDistance(): Int {
        return (dotRadiusPx * 2) + dotSeparationDistancePx
    }

    /**
     * This is the offset from the horizontal centre. Position intermediateSelectedItemPosition
     * lands at 0, moved by offsetPercent of a spacing, where it gets the selected radius and
     * paint.
     */
    private fun getDotCoordinate(position: Int): Float {
        // With intermediateSelectedItemPosition 3, offsetPercent -0.4 and a 65px spacing, item 3
        // sits at -26 and item 4 at 65 - 26 = 39, so the whole row slides left as the page leaves.
        val positionShift = (position - intermediateSelectedItemPosition) * getDotsDistance()
        return getDotsDistance() * offsetPercent + positionShift
    }

    private fun isRtl(): Boolean {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
    }

    private fun getRadius(coordinate: Float): Float {
        // The selected threshold getDotsDistance() / 2 is integer division, giving 32 for a 65px
        // spacing; item 3 at -26 in the example qualifies.
        val absCoordinate = Math.abs(coordinate)
        // Selected case
        var radius: Number = if (absCoordinate < getDotsDistance() / 2) {
            selectedDotRadiusPx
        } else {
            // split is dotCount / 2 spacings, 162.5px with the defaults, and dots up to that
            // distance keep dotRadiusPx.
            val split = dotCount.toFloat() / 2 * getDotsDistance()
            if (absCoordinate <= split) {
                // Normal case
                dotRadiusPx
            } else {
                // scale the gap to be in the range [0,1]
                val scaledGap = (absCoordinate - split) / (getDotFullWidth() / 2.01F - split)

                // This animates it smoothly
                interpolator.getInterpolation(1 - scaledGap) * dotRadiusPx
            }
        }
        // Worked case: at 400px, scaledGap = (400 - 162.5) / (1594 / 2.01 - 162.5) ≈ 0.377. The
        // decelerate curve 1 - (1 - t)² at t ≈ 0.623 gives about 0.858, so the radius is about
        // 14.6px. Past roughly 793px the result drops below zero, and Canvas.drawCircle draws
        // nothing for a radius that is not positive.
        return radius.toFloat()
    }

    /**
     * Uses the same half-spacing threshold as getRadius, so the dot drawn at the selected radius
     * is also the one given the selected colour.
     */
    private fun getPaint(coordinate: Float): Paint {
        // Big if there is a center aligned
        return if (Math.abs(coordinate) < getDotsDistance() / 2) {
            selectedDotPaint
        } else {
            dotPaint
        }
    }

    /**
     * Attach a class wide RecyclerView instance
     */
    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The previous RecyclerView loses its listener first, so only one list drives the view. A
        // null argument just detaches, since the new listener is then added to nothing.
        removeAllSources()
        _recyclerView = recyclerView
        internalRecyclerScrollListener = InternalRecyclerScrollListener()
        _recyclerView?.addOnScrollListener(internalRecyclerScrollListener!!)
    }

    /**
     * Detach from the current RecyclerView
     */
    private fun removeAllSources() {
        internalRecyclerScrollListener?.let { _recyclerView?.removeOnScrollListener(it) }
        _recyclerView = null
    }

    /**
     * Here the default highlighted selected dot indicator
     * is followed by its neighbors
     */
    inner class InternalRecyclerScrollListener : RecyclerView.OnScrollListener() {

        private var previousMostVisibleChild: View? = null

        /**
         * A child with no containing view holder leaves the previous position in place.
         */
        private fun setIntermediateSelectedItemPosition(child: View) {
            recyclerView?.findContainingViewHolder(child)
                ?.let {
                    this@PagerDotIndicator.intermediateSelectedItemPosition = it.adapterPosition
                }
        }

        /**
         * Edges are compared with the RecyclerView's width. A child cut off on the left returns
         * right / width, and one that overflows on the right returns its visible share.
         */
        private fun calculatePercentVisible(view: View): Float {
            val left = view.left
            var right = view.right
            val width = view.width
            val parentWidth = recyclerView?.width ?: 0
            // For a 1000px parent, a 1000px child at left 700 overflows and gives (1000 - 700) /
            // 1000 = 0.3, while one at left -300 gives 700 / 1000 = 0.7.
            if (left >= 0) {
                if (right <= parentWidth) {
                    return 1f
                }
                right = parentWidth - left
            }
            return right.toFloat() / width.toFloat()
        }

        /**
         * Walks children from last to first, and the >= comparison makes an earlier child win a
         * tie. For example, when two children are both fully visible, both score 1 and the first
         * one is kept. A layout manager must be set before scrolling starts.
         */
        private fun getMostVisibleChild(): View? {
            var maxPercent = 0f
            var maxChild: View? = null
            for (i in recyclerView?.layoutManager?.childCount!! - 1 downTo 0) {
                val child = recyclerView?.layoutManager?.getChildAt(i)
                if (child != null) {
                    val percent = calculatePercentVisible(child)
                    if (percent >= maxPercent) {
                        maxChild = child
                        maxPercent = percent
                    }
                }
            }
            return maxChild
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val mostVisibleChild = getMostVisibleChild()
            mostVisibleChild?.let {
                setIntermediateSelectedItemPosition(it)
                // A 1000px page whose left edge is at -300 gives offsetPercent -0.3, which
                // getDotCoordinate multiplies by the dot spacing.
                offsetPercent = it.left / it.measuredWidth.toFloat()
            }
            // The cast requires the list to use a LinearLayoutManager; any other layout manager
            // fails here on the first scroll.
            val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
            val mostVisibleIndex =
                if (dx >= 0) {
                    layoutManager.findLastVisibleItemPosition()
                } else {
                    layoutManager.findFirstVisibleItemPosition()
                }
            val mostVisiblePrevIndex = layoutManager.findViewByPosition(mostVisibleIndex)
            if (previousMostVisibleChild != mostVisiblePrevIndex) {
                selectedItemPosition = intermediateSelectedItemPosition
            }
            previousMostVisibleChild = mostVisibleChild

            // Triggers onDraw so the dots pick up the new position and offset.
            this@PagerDotIndicator.invalidate()
        }
    }

    private fun dpToPx(value: Float): Int {
        // densityDpi is divided by 160 as floats, so the scale keeps its fraction:
        // 420 dpi gives 2.625 and 6.5dp gives 17px, while 480 dpi gives 3 and 19px.
        val density = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        return (value * density).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One dot for each adapter item; with no list or adapter the count is 0 and nothing is
        // drawn. Each offset is computed once and reused for the position, radius and paint of its
        // dot.
        val dotCoordinates = (0 until getItemCount()).map { index ->
            return@map getDotCoordinate(index)
        }
        dotCoordinates.forEach { coordinates ->
            val (xCenter, yCenter) = getDotXPosition(coordinates, 0f)
            canvas.drawCircle(xCenter, yCenter, getRadius(coordinates), getPaint(coordinates))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored: the width is getDotFullWidth() and the height is twice
        // the selected radius, 34px at 420 dpi with the defaults.
        val width = getDotFullWidth()
        val height = 2 * (selectedDotRadiusPx + 0)
        setMeasuredDimension(width, height)
    }
}

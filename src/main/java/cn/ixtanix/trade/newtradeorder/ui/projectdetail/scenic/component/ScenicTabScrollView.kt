/*
 * A vertical ScrollView for a tab column that can smoothly scroll a given tab view to its center,
 * jump back to the top, and optionally keep touch gestures from its parent. center runs one 300ms
 * animation at a time, tracked by mRunningView and mRunningAnimator, and both top and each new
 * center call cancel that animation first. When interception is allowed and the content is taller
 * than the view, the touch handlers report events as consumed and ask the parent not to intercept
 * from the down event on.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

class ScenicTabScrollView : ScrollView {
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Off by default; set through setAllowInterceptTouch and read by every touch handler through
     * shouldInterceptTouch.
     */
    private var mAllowInterceptTouch = false

    private var mRunningAnimator: ValueAnimator? = null
    private var mRunningView: View? = null

    /**
     * Stops any centering animation; the cancel callback clears the same two fields, so both paths
     * leave no running view or animator.
     */
    private fun clearCenterAnimation() {
        mRunningView = null
        mRunningAnimator?.cancel()
        mRunningAnimator = null
    }

    private fun createAnimator(
        start: Int,
        end: Int,
        onEnd: (cancel: Boolean) -> Unit
    ): ValueAnimator {
        val animator = ObjectAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                // Interpolates the scroll position linearly from start to end; a fraction outside
                // 0..1 snaps to end.
                val fraction = it.animatedFraction
                if (fraction in 0f..1f) {
                    scrollTo(0, (start + (end - start) * fraction).toInt())
                } else {
                    scrollTo(0, end)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    onEnd.invoke(true)
                }

                override fun onAnimationEnd(animation: Animator) {
                    scrollTo(0, end)
                    onEnd.invoke(false)
                }
            })
            duration = 300L
        }
        return animator
    }

    /**
     * TAB居中
     */
    fun center(tabView: View) {
        // A repeated request for the tab already being centered keeps its animation instead of
        // restarting it.
        if (tabView == mRunningView) {
            return
        }
        clearCenterAnimation()

        val height = height
        val tabHeight = tabView.height
        // Example: view height 600 and tab height 100 give offset 250; tab top 900 at scrollY 200
        // gives tabOffset 700 and end 200 + 450 = 650, where the tab's top sits 250 below the
        // view's top, centered.
        val offset = height / 2 - tabHeight / 2
        val tabOffset = tabView.top - scrollY

        val start = scrollY
        val end = start + (tabOffset - offset)
        mRunningView = tabView
        mRunningAnimator = createAnimator(start, end) {
            mRunningView = null
            mRunningAnimator = null
        }
        mRunningAnimator?.start()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        // Super still dispatches the event; only the reported result is forced to true while
        // interception applies.
        if (shouldInterceptTouch()) {
            return true
        }
        return dispatchTouchEvent
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (shouldInterceptTouch()) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // Requested on the down event so the parent cannot take over the rest of the
                // gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * ScrollView touch兼容
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val onTouchEvent = super.onTouchEvent(ev)
        if (shouldInterceptTouch()) {
            return true
        }
        return onTouchEvent
    }

    private fun getActionName(event: MotionEvent): String {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> "move"
            MotionEvent.ACTION_UP -> "up"
            MotionEvent.ACTION_MOVE -> "move"
            MotionEvent.ACTION_CANCEL -> "cancel"
            else -> "unknown"
        }
    }

    private fun shouldInterceptTouch(): Boolean {
        if (!mAllowInterceptTouch) {
            return false
        }
        val count = childCount
        if (count > 0) {
            val height = height
            // Interception applies only when the first child is taller than the view, that is,
            // when there is content to scroll.
            return getChildAt(0).height > height
        }
        return false
    }

    fun setAllowInterceptTouch(allowInterceptTouch: Boolean) {
        mAllowInterceptTouch = allowInterceptTouch
    }
    /**
     * TAB回顶部
     */
    fun top(smooth: Boolean) {
        // Cancels centering first so a running animation cannot scroll away from the top
        // afterwards; the jump itself is immediate.
        clearCenterAnimation()
        scrollTo(0, 0)
    }
}

/*
 * Nested vertical list that decides, gesture by gesture, whether ancestor views may intercept
 * touches, and passes leftover flings to an outer ParentRecyclerView. On attach it walks up the
 * view tree to find that outer list, recording any ViewPager or ViewPager2 crossed on the way.
 * dispatchTouchEvent and onTouchEvent grant or withhold the parent's right to intercept, based on
 * drag direction and distance. onInterceptTouchEvent decides, from two XML flags, whether this
 * list takes a gesture from its own children.
 */
package cn.ixtanix.pioneer.component.tab

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.pictures.kit.R
import kotlin.math.abs

open class ChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRecyclerView(context, attrs, defStyleAttr) {

    companion object {
        private const val DRAG_IDLE = 0
        private const val DRAG_VERTICAL = 1
        private const val DRAG_HORIZONTAL = 2
    }

    /**
     * Read once in init from XML attributes; both default to false.
     */
    private val enableHorizonScroll: Boolean
    private val enableVerticalScroll: Boolean
    /**
     * Scaled system distance in pixels before a movement counts as a drag; it is the threshold in
     * most direction tests below.
     */
    private val touchSlop: Int
    private var dragState = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Set only when connectToParent finds such an ancestor; while null, the fling handoff is
     * skipped.
     */
    private var parentRecyclerView: ParentRecyclerView? = null

    /**
     * The larger axis wins and ties go vertical, so dx=5, dy=-5 gives "up", and so does a zero
     * move.
     */
    private fun getOrientation(dx: Float, dy: Float): String {
        return if (abs(dx) > abs(dy)) {
            if (dx > 0) "right" else "left"
        } else {
            if (dy > 0) "down" else "up"
        }
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // 获取在当前屏幕内的绝对坐标位置
        val rawX: Float = e.rawX
        val rawY: Float = e.rawY

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = rawX
                downY = rawY
                // Every gesture starts with ancestors blocked from intercepting; the MOVE branch
                // then releases them case by case.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = rawX - downX
                val dy = rawY - downY
                val orientation = getOrientation(dx, dy)

                val location = IntArray(2)
                location[0] = 0
                location[1] = 0
                // 获取在整个屏幕内的绝对坐标
                getLocationOnScreen(location)
                // A downward drag stays here while the list can scroll toward its top. At the top
                // it is released only past 24 pixels: dy=20 keeps it, dy=30 lets the parent take
                // over.
                if (orientation == "down") {
                    if (canScrollVertically(-1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        if (dy < 24) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                } else if (orientation == "up") {
                    if (abs(dy) < touchSlop) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    // With horizontal scrolling disabled, horizontal drags leave the DOWN-time
                    // block in place.
                    if (enableHorizonScroll) {
                        if (abs(dx) < touchSlop) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            else -> {
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /**
     * Climbs the tree while child tracks the view just below viewPagerContainer. Pages under a
     * ViewPager, or under ViewPager2's internal RecyclerView, are tagged with this list. The first
     * ParentRecyclerView found receives the last pager of each kind met below it and the
     * page-level child, and the walk stops there; without one it runs to the root.
     */
    private fun connectToParent() {
        var child: View = this
        val parent = getParent()
        var viewPager: ViewPager? = null
        var viewPagerContainer = if (parent is View) parent else null
        var viewPager2: ViewPager2? = null
        while (viewPagerContainer != null) {
            if (viewPagerContainer.javaClass.canonicalName == "androidx.viewpager2.widget.ViewPager2.RecyclerViewImpl") {
                child.setTag(R.id.tag_saved_child_recycler_view, this)
            } else if (viewPagerContainer is ViewPager) {
                if (child != this) {
                    child.setTag(R.id.tag_saved_child_recycler_view, this)
                }
                viewPager = viewPagerContainer
            } else if (viewPagerContainer is ViewPager2) {
                viewPager2 = viewPagerContainer
            } else if (viewPagerContainer is ParentRecyclerView) {
                parentRecyclerView = viewPagerContainer
                parentRecyclerView!!.innerViewPager = viewPager
                parentRecyclerView!!.innerViewPager2 = viewPager2
                parentRecyclerView!!.childPagerContainer = child
                break
            }
            child = viewPagerContainer
            val nextParent = viewPagerContainer.parent
            viewPagerContainer = if (nextParent is View) nextParent else null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        connectToParent()
    }

    /**
     * A move counts as horizontal when dy < dx or dy <= 8. Past touchSlop with horizontal
     * scrolling disabled, the list intercepts outright. Vertical moves are intercepted outright
     * when vertical scrolling is disabled; all other cases go to the base class.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            dragState = DRAG_IDLE
            downX = ev.rawX
            downY = ev.rawY
            stopFling()
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = abs(ev.rawX - downX)
            val dy = abs(ev.rawY - downY)
            if (dy < dx || dy <= 8f) {
                // A move with no displacement cannot be classified, so the base class decides.
                if (dx == 0f && dy == 0f) {
                    return super.onInterceptTouchEvent(ev)
                }
                if (dx > dy && dx > touchSlop) {
                    return if (enableHorizonScroll) {
                        super.onInterceptTouchEvent(ev)
                    } else {
                        true
                    }
                }
            } else {
                return if (enableVerticalScroll) {
                    super.onInterceptTouchEvent(ev)
                } else {
                    true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * When this runs, it runs inside super.dispatchTouchEvent, so its request overrides the one
     * made there. It releases the parent for any horizontal drag past the slop, without checking
     * the enable flag or whether the list can scroll.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = abs(ev.rawX - downX)
            val dy = abs(ev.rawY - downY)
            if (dx > dy && dx > touchSlop) {
                dragState = DRAG_HORIZONTAL
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (dy > dx && dy > touchSlop) {
                dragState = DRAG_VERTICAL
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val velocityY = velocityY
            // Hand an upward fling that reached the top over to the parent list
            if (velocityY < 0 && computeVerticalScrollOffset() == 0 && parentRecyclerView != null) {
                parentRecyclerView!!.fling(0, velocityY)
            }
        }
    }

    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ChildRecyclerView, defStyleAttr, 0)
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            enableHorizonScroll = a.getBoolean(R.styleable.ChildRecyclerView_horizonScrollEnabled, false)
            enableVerticalScroll = a.getBoolean(R.styleable.ChildRecyclerView_verticalScrollEnabled, false)
        } finally {
            a.recycle()
        }
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.getScaledTouchSlop()
    }
}

/*
 * Sizes and places the home page's top theme and mask views from the heights of the visible
 * MaterialTabLayout and the title bar. layoutDependsOn runs for every sibling and has side
 * effects: it caches the parent, root view and title bar, registers this behavior as a ViewPager
 * page listener, and moves the stored scroll listener onto the pager's RecyclerView child.
 * onMeasureChild then derives the heights, writes them into the layout params of the theme views,
 * and caches the MaskView and MaskLottieView references. setNeedScreenshot forwards its flag to
 * those cached references. onLayoutChild pins the child to the top unless a pull refresh is in
 * progress.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskLottieView
import com.taobao.movie.android.app.oscar.ui.homepage.frame.MaskView
import com.taobao.movie.android.commonui.widget.MaterialTabLayout
import com.taobao.movie.android.commonui.widget.PullRefreshView
import com.taobao.movie.android.home.R
import unnamed.DensityUtil4
import unnamed.ViewUtils4

/**
 * Coordinator behavior which sizes the top theme views based on
 * [MaterialTabLayout] and the title bar.
 */
class TopThemeBehavior<V : View> : CoordinatorLayout.Behavior<V>, ViewPager.OnPageChangeListener {

    /**
     * Set from parent.rootView on every layoutDependsOn call and used only to find the title bar.
     */
    private var rootView: View? = null
    private var parentLayout: CoordinatorLayout? = null
    /**
     * Looked up once and then kept; its measured height feeds every height computed in
     * onMeasureChild.
     */
    private var titleBar: View? = null
    /**
     * The RecyclerView that currently holds scrollListener, so the listener can be detached before
     * it moves to another one.
     */
    private var recyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Kept here so that mask views found later in onMeasureChild receive the latest value.
     */
    private var needScreenshot = false
    /**
     * The four mask references stay null until onMeasureChild runs for a child other than the home
     * top mask.
     */
    private var topThemeLayer: MaskView? = null
    private var themeImage: MaskView? = null
    private var animView: MaskLottieView? = null
    private var backgroundImage: MaskView? = null

    /**
     * Before the first such measure pass, only the field is stored; it reaches the views when
     * onMeasureChild copies it onto them.
     */
    fun setNeedScreenshot(needScreenshot: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "36")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("36", arrayOf(this, needScreenshot))
            return
        }
        this.needScreenshot = needScreenshot
        topThemeLayer?.needScreenshot = needScreenshot
        themeImage?.needScreenshot = needScreenshot
        animView?.needScreenshot = needScreenshot
        backgroundImage?.needScreenshot = needScreenshot
    }

    fun setScrollListener(scrollListener: RecyclerView.OnScrollListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf(this, scrollListener))
            return
        }
        // The listener is attached only when layoutDependsOn next finds a RecyclerView different
        // from the current one. Setting it after that point does not attach it to the RecyclerView
        // that is already tracked.
        this.scrollListener = scrollListener
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "29")) return `$surgeonFlag`!!.`surgeon$dispatch`("29",
            arrayOf(this, parent, child,
                dependency)) as Boolean

        // Recomputed on every call, whereas parentLayout and titleBar are filled only the first
        // time.
        rootView = parent.rootView ?: parent
        if (parentLayout == null) {
            parentLayout = parent
        }
        if (titleBar == null) {
            titleBar = rootView?.findViewById(R.id.title_bar)
        }
        if (dependency is ViewPager) {
            with(dependency) {
                // Removing before adding keeps a single registration, even though this runs once
                // for each layout dependency check.
                removeOnPageChangeListener(this@TopThemeBehavior)
                addOnPageChangeListener(this@TopThemeBehavior)
                (0 until childCount).forEach {
                    // Only direct children of the pager are checked. When several are
                    // RecyclerViews, the listener moves from one to the next, and the last one
                    // ends up holding it.
                    val rv = getChildAt(it) as? RecyclerView
                    if (rv != null) {
                        if (recyclerView == null || recyclerView != rv) {
                            if (rv is RecyclerView) {
                                scrollListener?.apply {
                                    recyclerView?.removeOnScrollListener(this)
                                }
                                recyclerView = rv
                                scrollListener?.apply {
                                    rv.addOnScrollListener(this)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the tab layout is a real dependency; the ViewPager is inspected just for the
        // listener wiring above.
        return dependency is MaterialTabLayout
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "31")) return `$surgeonFlag`!!.`surgeon$dispatch`("31",
            arrayOf(this, parent, child,
                layoutDirection)) as Boolean
        if (parent is PullRefreshView) {
            // Any state other than 0 counts as refreshing, and the child then keeps its current
            // bounds.
            val isRefreshing = parent.currentState() != 0.toByte()
            val topMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            if (!isRefreshing) {
                // The child sits at the left edge, offset down by its top margin, with its
                // measured size. For example, a margin of 10 and a height of 345 give a top of 10
                // and a bottom of 355.
                child.layout(0, topMargin, child.measuredWidth, topMargin + child.measuredHeight)
            } else {
                child.layout(child.left, child.top, child.right, child.bottom)
            }
            return true
        }

        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onMeasureChild(parent: CoordinatorLayout,
                                child: V,
                                parentWidthMeasureSpec: Int,
                                widthUsed: Int,
                                parentHeightMeasureSpec: Int,
                                heightUsed: Int): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "30")) return `$surgeonFlag`!!.`surgeon$dispatch`("30",
            arrayOf(this, parent, child,
                parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
                heightUsed)) as Boolean
        val tabLayout = if (InstrumentAPI.support(`$surgeonFlag`, "32")) `$surgeonFlag`!!.`surgeon$dispatch`(
            "32",
            arrayOf(this, parent.getDependencies(child))) as View? else parent.getDependencies(child)
            .firstOrNull { it is MaterialTabLayout }

        if (tabLayout != null) {
            // A hidden tab layout contributes 0, which also removes the extra spacing below.
            val tabLayoutHeight = if (ViewUtils4.isViewVisible(tabLayout)) {
                tabLayout.measuredHeight
            } else {
                0
            }
            val titleBarHeight = titleBar?.measuredHeight ?: 0
            // For example, a tab layout of 120, a title bar of 150 and a spacing of 75 from dp2px
            // give a height of 270 and a total height of 345.
            val spaceHeight = if (tabLayoutHeight != 0) DensityUtil4.dp2px(25F) else 0
            val height = tabLayoutHeight + titleBarHeight
            val totalHeight = height + spaceHeight

            // The home top mask child only gets the spacing as its bottom margin; all the other
            // sizing happens in the else branch.
            if (child.id == R.id.overlay_home_top_mask) {
                if (child.layoutParams != null && (child.layoutParams is ViewGroup.MarginLayoutParams)) {
                    (child.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = spaceHeight
                }
            } else {
                // These three views are used without null checks, so they must be present under
                // the parent.
                val pullMask = parent.findViewById<View>(R.id.overlay_pull_down_mask)
                val topMask = parent.findViewById<View>(R.id.overlay_top_mask)
                val topTheme = parent.findViewById<View>(R.id.layout_home_top_theme)

                topThemeLayer = parent.findViewById(R.id.overlay_top_theme_layer)
                themeImage = parent.findViewById(R.id.imgTheme)
                animView = parent.findViewById(R.id.imgAnim)
                backgroundImage = parent.findViewById(R.id.home_top_background_image)

                // The pull-down mask covers only the title bar area.
                pullMask.layoutParams.height = titleBarHeight

                topMask.layoutParams?.apply {
                    this.height = tabLayoutHeight
                    // Setting layoutParams back on the view requests a new layout so the changed
                    // height takes effect.
                    topMask.layoutParams = this

                    // Block height and the screenshot flag are copied only when the top mask has
                    // layout params.
                    topThemeLayer?.blockHeight = tabLayoutHeight
                    topThemeLayer?.needScreenshot = needScreenshot
                    themeImage?.blockHeight = tabLayoutHeight
                    themeImage?.needScreenshot = needScreenshot
                    animView?.blockHeight = tabLayoutHeight
                    animView?.needScreenshot = needScreenshot
                    backgroundImage?.blockHeight = tabLayoutHeight
                    backgroundImage?.needScreenshot = needScreenshot
                }
                topTheme.layoutParams?.apply {
                    // This resolves to the tab layout height: 345 - 150 - 75 = 120 in the example.
                    this.height = (totalHeight - titleBarHeight - spaceHeight)
                }
                backgroundImage?.layoutParams?.apply {
                    // The background and mask views span the title bar and tab layout together,
                    // 270 in the example.
                    this.height = height
                }
                topThemeLayer?.layoutParams?.apply {
                    this.height = height
                }
                themeImage?.layoutParams?.apply {
                    this.height = height
                }
                animView?.layoutParams?.apply {
                    this.height = height
                }
            }

            // The child is measured at exactly the total height, ignoring the parent's height
            // spec, so the spacing strip is included.
            parent.onMeasureChild(child,
                parentWidthMeasureSpec,
                widthUsed,
                View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY),
                heightUsed)
            // Returning true tells CoordinatorLayout the child has been measured, so its default
            // measuring is skipped.
            return true
        }

        return super.onMeasureChild(parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed)
    }

    fun setOnPageChangeListener(pageChangeListener: ViewPager.OnPageChangeListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "16")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf(this, pageChangeListener))
            return
        }
        // Only stored; nothing shown here calls it.
        this.pageChangeListener = pageChangeListener
    }

    /**
     * Apart from the hook dispatch, this and the other two page callbacks do nothing.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "34")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("34",
                arrayOf(this, position, positionOffset, positionOffsetPixels))
            return
        }

    }

    override fun onPageSelected(position: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "35")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("35", arrayOf(this, position))
            return
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "33")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("33", arrayOf(this, state))
            return
        }
    }

    companion object {
        // Hot-patch hook; when set, calls are dispatched to the patched implementation.
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}

/*
 * Links a TabLayout to a ViewPager2 so that each tab stands for a range of pages rather than a
 * single page, using config as the ordered list of page ranges and tab titles. attach() wires
 * three collaborators: a page-change callback that moves the tab indicator and selection as pages
 * scroll, a tab listener that jumps the pager to the first page of a tapped tab's range, and an
 * adapter observer that rebuilds the tabs on any data change. A tab's index always equals its
 * entry's index in config, and every lookup resolves a page to the first range containing it. Each
 * method first checks InstrumentAPI.support with its own key, and when that reports support the
 * call goes to the class's surgeonFlag instead of the local body.
 */
package com.alibaba.pictures.bricks.view.slidingimgview

import android.graphics.Typeface
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.pictures.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference
import unnamed.ColorResolver
import unnamed.DensityUtil5

/**
 * The config order defines tab order, and each Pair holds the pages a tab covers and the text
 * shown on it.
 */
class SlidingTagImageMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val config: List<Pair<IntRange, String>>
) {

    /**
     * Fixed true, so attach() always registers the adapter observer.
     */
    private val observeAdapter: Boolean = true
    /**
     * Passed to setCurrentItem when a tab tap moves the pager.
     */
    private val smoothScroll: Boolean = true
    /**
     * Captured from the pager in attach(); populateTabs builds nothing while it is null.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Set once in attach() and never cleared, so a second attach() on the same instance throws.
     */
    private var attached = false

    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pagerAdapterObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Must be called after the ViewPager2 has its adapter, and only once per instance; both cases
     * throw IllegalStateException otherwise.
     */
    fun attach() {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
        } else {
            if (attached) {
                throw IllegalStateException("TabLayoutMediator is already attached")
            } else {
                adapter = viewPager.adapter
                if (adapter == null) {
                    throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
                } else {
                    attached = true
                    // The callback holds the TabLayout weakly, so it does not keep the tab strip
                    // alive through the pager.
                    viewPager.registerOnPageChangeCallback(
                        TabLayoutOnPageChangeCallback(
                            tabLayout,
                            config
                        )
                    )
                    tabSelectedListener =
                        ViewPagerTabListener(viewPager, smoothScroll, config)
                    // The listener is added before populateTabs, so the selectTab call there
                    // already reaches it and can restyle the selected tab.
                    tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
                    if (observeAdapter) {
                        pagerAdapterObserver =
                            PagerAdapterObserver()
                        adapter!!.registerAdapterDataObserver(pagerAdapterObserver!!)
                    }

                    // Builds and selects the tabs before the indicator is positioned below.
                    populateTabs()
                    // Snaps the indicator to the current page with no offset. The tab index used
                    // here is the index of the range holding that page.
                    tabLayout.setScrollPosition(
                        config.indexOfFirst { viewPager.currentItem in it.first },
                        0.0f,
                        true
                    )
                }
            }
        }
    }


    /**
     * Rebuilds every tab from config, so any earlier tab state, including the selection, is
     * discarded and recomputed.
     */
    fun populateTabs() {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
        } else {
            tabLayout.removeAllTabs()
            // Tabs are created for every config entry whenever an adapter exists, even when it has
            // zero items; only the selection step depends on the count.
            if (adapter != null) {
                val adapterCount: Int = adapter!!.itemCount
                for (pair in config) {
                    val tab = tabLayout.newTab()
                    val title = pair.second
                    val textView = if (InstrumentAPI.support(surgeonFlag, "5")) {
                        surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, title)) as TextView
                    } else {
                        // The plain TextView uses the 11sp muted color, 6dp by 5dp padding look,
                        // which matches what onTabUnselected restores.
                        TextView(tabLayout.context).apply {
                            setText(title)
                            textSize = 11f
                            ellipsize = TextUtils.TruncateAt.END
                            setTextColor(
                                ColorResolver.instance
                                    .getColor(R.color.color_bricks_primary_80_white)
                            )
                            setPadding(
                                DensityUtil5.dpToPx(tabLayout.context, 6f),
                                DensityUtil5.dpToPx(tabLayout.context, 5f),
                                DensityUtil5.dpToPx(tabLayout.context, 6f),
                                DensityUtil5.dpToPx(tabLayout.context, 5f)
                            )
                        }
                    }
                    tab.customView = textView
                    tab.customView?.apply {
                        // Fixes each tab view at a 25dp height while the width follows the text.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtil5.dpToPx(tabLayout.context, 25f)
                        )
                    }
                    // Added with setSelected false so that adding tabs does not select the first
                    // one; selection happens below.
                    tabLayout.addTab(tab, false)
                }

                // Select the tab whose page range contains the current page.
                if (adapterCount > 0) {
                    val curItem: Int = viewPager.currentItem
                    config.forEachIndexed { index, pair ->
                        val rangeOfTab = pair.first
                        if (curItem in rangeOfTab) {
                            tabLayout.selectTab(tabLayout.getTabAt(index))
                            // forEachIndexed is inline, so this returns from populateTabs itself;
                            // only the first range containing the page gets selected.
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Translates pager movement into tab indicator and selection changes, treating a whole page
     * range as one tab.
     */
    class TabLayoutOnPageChangeCallback constructor(
        tabLayout: TabLayout,
        private val config: List<Pair<IntRange, String>>
    ) : ViewPager2.OnPageChangeCallback() {
        private val tabLayoutRef: WeakReference<TabLayout> = WeakReference(tabLayout)
        /**
         * Holds the latest scroll state, 0 idle, 1 dragging or 2 settling, as ViewPager2 reports
         * it; previousScrollState keeps the one before.
         */
        private var scrollState: Int = 0
        private var previousScrollState: Int = 0

        init {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
            } else {
                scrollState = 0
                previousScrollState = scrollState
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, state))
            } else {
                // Shifting the old state into previousScrollState lets the other callbacks tell a
                // user drag from a settle that started while idle.
                previousScrollState = scrollState
                scrollState = state
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "2",
                    arrayOf<Any?>(this, position, positionOffset, positionOffsetPixels)
                )
            } else {
                val tabLayout = tabLayoutRef.get()
                if (tabLayout != null) {
                    // False only when settling without a preceding drag. A drag goes 0 to 1 to 2,
                    // so the pair (1, 2) keeps both flags true, while a programmatic smooth scroll
                    // goes straight from 0 to 2, making both false.
                    val updateText =
                        !(scrollState == 2 && previousScrollState != 1)
                    val updateIndicator =
                        !(scrollState == 2 && previousScrollState == 0)

                    config.forEachIndexed { index, pair ->
                        val rangeOfTab = pair.first
                        if (position in rangeOfTab) {
                            // With ranges 0..2 and 3..5, scrolling back from page 3 reports
                            // position 2 with, say, offset 0.4; tab 0 is not selected, so the
                            // indicator sits 40 percent of the way from tab 0 to tab 1.
                            if (position == rangeOfTab.last
                                && tabLayout.selectedTabPosition != index
                            ) {
                                val tab = tabLayout.getTabAt(index)
                                if (tab != null && !tab.isSelected) {
                                    tabLayout.setScrollPosition(
                                        index,
                                        positionOffset,
                                        updateText,
                                        updateIndicator
                                    )
                                    return
                                }
                            }

                            // In all other cases, including mid-range pages and an already
                            // selected tab, the indicator is pinned exactly on the range's tab.
                            tabLayout.setScrollPosition(
                                index,
                                0f,
                                updateText,
                                updateIndicator)
                            return
                        }
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, position))
            } else {
                val tabLayout = tabLayoutRef.get()
                if (tabLayout != null) {
                    // The indicator jumps on selection only when the pager is idle or settling
                    // straight from idle; after a drag the scroll callbacks have already moved it.
                    val updateIndicator =
                        (scrollState == 0
                                || scrollState == 2
                                && previousScrollState == 0)

                    config.forEachIndexed { index, pair ->
                        val rangeOfTab = pair.first
                        if (position in rangeOfTab) {
                            // Selection changes only when a range's first or last page is reached.
                            // Pages inside the range leave the tab as is, since reaching them
                            // means passing an edge first.
                            if ((position == rangeOfTab.first
                                        || position == rangeOfTab.last)
                                && tabLayout.selectedTabPosition != index
                            ) {
                                val tab = tabLayout.getTabAt(index)
                                if (tab != null && !tab.isSelected) {
                                    tabLayout.selectTab(
                                        tabLayout.getTabAt(index),
                                        updateIndicator)
                                }
                            }
                            return
                        }
                    }
                }
            }
        }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * Reacts to tab taps by moving the pager and swapping the tab text between the selected and
     * unselected styles.
     */
    class ViewPagerTabListener constructor(
        private val viewPager: ViewPager2,
        private val smoothScroll: Boolean,
        private val config: List<Pair<IntRange, String>>
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab) {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, tab))
            } else {
                val position = tab.position
                // Indexes config by tab position, which holds because populateTabs creates tabs in
                // config order.
                val range = config[position].first
                val first = range.first
                val last = range.last
                val curItemPos = viewPager.currentItem
                // The pager moves only when its current page lies outside the tapped tab's range.
                // A selection made by onPageSelected therefore never pulls the pager back to the
                // range's first page.
                if (first > curItemPos || curItemPos > last) {
                    val firstPos = config[position].first.first
                    viewPager.setCurrentItem(firstPos, smoothScroll)
                }

                // Selected tabs get white bold text; onTabUnselected restores the muted color and
                // normal weight.
                if (tab.customView is TextView) {
                    (tab.customView as TextView).setTextColor(
                        ColorResolver.instance
                            .getColor(R.color.white)
                    )
                    (tab.customView as TextView).typeface = Typeface.DEFAULT_BOLD
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, tab))
            } else {
                if (tab.customView is TextView) {
                    (tab.customView as TextView).setTextColor(
                        ColorResolver.instance
                            .getColor(R.color.color_bricks_primary_80_white)
                    )
                    (tab.customView as TextView).typeface = Typeface.DEFAULT
                }
            }
        }

        /**
         * Mirrors onTabSelected, so re-tapping the selected tab while the pager is outside its
         * range still jumps to the range's first page.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, tab))
            } else {
                val position = tab.position
                val range = config[position].first
                val first =  range.first
                val last = range.last
                val curItemPos = viewPager.currentItem
                if (first > curItemPos || curItemPos > last) {
                    val firstPos = config[position].first.first
                    viewPager.setCurrentItem(firstPos, smoothScroll)
                }

                if (tab.customView is TextView) {
                    (tab.customView as TextView).setTextColor(
                        ColorResolver.instance
                            .getColor(R.color.white)
                    )
                    (tab.customView as TextView).typeface = Typeface.DEFAULT_BOLD
                }
            }
        }

        companion object {
            @Transient
            private var surgeonFlag: ISurgeon? = null
        }
    }

    /**
     * An inner class, so it can call the enclosing mediator's populateTabs. Every kind of adapter
     * change, whatever its positions or payload, triggers a full rebuild of the tabs.
     */
    inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (InstrumentAPI.support(observerSurgeonFlag, "1")) {
                observerSurgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
            } else {
                populateTabs()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            if (InstrumentAPI.support(observerSurgeonFlag, "2")) {
                observerSurgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, positionStart, itemCount))
            } else {
                populateTabs()
            }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            if (InstrumentAPI.support(observerSurgeonFlag, "3")) {
                observerSurgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, positionStart, itemCount, payload))
            } else {
                populateTabs()
            }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (InstrumentAPI.support(observerSurgeonFlag, "4")) {
                observerSurgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this, positionStart, itemCount))
            } else {
                populateTabs()
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (InstrumentAPI.support(observerSurgeonFlag, "5")) {
                observerSurgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, positionStart, itemCount))
            } else {
                populateTabs()
            }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (InstrumentAPI.support(observerSurgeonFlag, "6")) {
                observerSurgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, fromPosition, toPosition, itemCount))
            } else {
                populateTabs()
            }
        }

    }

    companion object {
        /**
         * Holds the handler for the mediator's own methods; the nested classes each keep a
         * separate flag, so their keys do not collide with these.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null

        // Inner classes cannot hold a companion, so the observer's flag lives here.
        @Transient
        private var observerSurgeonFlag: ISurgeon? = null
    }
}

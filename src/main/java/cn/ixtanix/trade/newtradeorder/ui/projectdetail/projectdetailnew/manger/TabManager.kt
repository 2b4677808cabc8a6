/*
 * Keeps a TabLayout of anchor tabs in step with a RecyclerView's scroll position, in both
 * directions. setTabs stores the TopTab list and grows, shrinks and rebinds the tabs. Scroll
 * callbacks then select the tab whose index range holds the first item below the header. Picking a
 * tab scrolls the list to that tab's item, and scrollLocked stops scroll callbacks from changing
 * the selection until the companion's resetScrollLock clears it. Each method first asks
 * InstrumentAPI whether its key is supported on surgeonFlag; if so, the call goes to
 * surgeon$dispatch and the local body is skipped.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ScrollRatioListener
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view.CompatTabIndicatorDrawable

import com.alibaba.pictures.tradecore.R
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.google.android.material.tabs.TabLayout

import unnamed.CollectionUtils
import unnamed.DisplayUtils
import unnamed.ProductDetailTracker
import unnamed.TabSelectionListener
import unnamed.TabSwitchRunnable
import unnamed.ToggleState
import unnamed.TopTabViewHolder

/**
 * Keeps the top anchor tabs in sync with the scroll position of the detail list.
 */
class TabManager(
    private val activity: Activity,
    private val tabLayout: TabLayout,
    private val headerView: View?,
    private val recyclerView: RecyclerView?,
    private val keyParam: KeyParam
) :
    RecyclerView.OnScrollListener(),
    ScrollRatioListener,
    TabLayout.OnTabSelectedListener {
    /**
     * The last list passed to setTabs; null counts as zero tabs in every size check.
     */
    private var tabs: List<TopTab>? = null
    /**
     * Fewer TopTabs than this hides the tab bar, and isTabCountMatched stays false.
     */
    private val minTabCount = 2
    /**
     * Set by onTabSelected before its programmatic scroll so onScrolled and onScrollStateChanged
     * leave the selection alone; only resetScrollLock sets it back to false.
     */
    private var scrollLocked = false
    /**
     * Latest value from onScrollRatioChange; updateTabVisibility shows the bar only when it is
     * above 0 and uses it, clamped to 0..1, as the alpha.
     */
    private var scrollRatio = 0f
    /**
     * Must run before setTabs and scrolling. It hides the bar, installs the indicator and
     * registers the selection and scroll listeners.
     */
    fun initTabLayout() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
            return
        }
        tabLayout.visibility = View.GONE
        tabLayout.setSelectedTabIndicator(
            CompatTabIndicatorDrawable(
                activity, 15, 3,
                object : CompatTabIndicatorDrawable.IndicatorAnchorHelper {
                    @Transient
                    private var surgeonFlag: ISurgeon? = null

                    // Gives the indicator the left edge and width of the selected tab's title
                    // view, or -1 for both when nothing is selected or the tab has no
                    // TopTabViewHolder.
                    override fun getSelectTitleLoc(): CompatTabIndicatorDrawable.TitleLocation {
                        val surgeon = surgeonFlag
                        if (InstrumentAPI.support(surgeon, "1")) {
                            return surgeon!!.`surgeon$dispatch`(
                                "1",
                                arrayOf<Any?>(this)
                            ) as CompatTabIndicatorDrawable.TitleLocation
                        }
                        var left = -1
                        var width = -1
                        val position = tabLayout.selectedTabPosition
                        val tab = if (position >= 0) tabLayout.getTabAt(position) else null
                        val viewHolder = if (tab != null) TopTabViewHolder.fromTab(tab) else null
                        if (viewHolder != null) {
                            left = viewHolder.titleView.left
                            width = viewHolder.titleView.width
                        }
                        return CompatTabIndicatorDrawable.TitleLocation(left, width)
                    }
                })
        )
        // Two selection listeners are added; this one is the one that setTabs and
        // updateSelectedTabByScroll remove and re-add.
        tabLayout.addOnTabSelectedListener(TabSelectionListener())
        tabLayout.addOnTabSelectedListener(this)
        recyclerView?.addOnScrollListener(this)
    }

    /**
     * Replaces the tab data, reshapes the TabLayout to match, and decides whether to hide the bar
     * or reset the selection.
     */
    fun setTabs(tabs: List<TopTab>?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, tabs))
            return
        }
        // Detached while tabs are added, removed and bound so these changes do not run
        // onTabSelected and scroll the list; re-added at the end.
        tabLayout.removeOnTabSelectedListener(this)
        val oldData = this.tabs
        this.tabs = tabs
        val state = if (InstrumentAPI.support(surgeon, "3")) surgeon!!.`surgeon$dispatch`(
            "3",
            arrayOf<Any?>(this, oldData, tabs)
        ) as ToggleState else run {
            // Compares old and new lists: sizes first, then items and ranges by index. For
            // example, old [A,B,C] and new [A,B,C'], where only C' has a different range, gives
            // ToggleState(true, false). Differing sizes give (false, false), and two empty lists
            // give (true, true).
            val oldSize = if (oldData == null) 0 else oldData.size
            val newSize = if (tabs == null) 0 else tabs.size
            if (oldSize == newSize) {
                if (newSize > 0) {
                    var sameItem = true
                    var sameIndex = true
                    for (i in 0 until newSize) {
                        val oldItem = CollectionUtils.getItem(oldData, i)
                        val newItem = CollectionUtils.getItem(tabs, i)
                        if (oldItem != newItem) {
                            sameItem = false
                        }
                        if (oldItem?.range != newItem?.range) {
                            sameIndex = false
                        }
                    }
                    ToggleState(sameItem, sameIndex)
                } else {
                    ToggleState(true, true)
                }
            } else {
                ToggleState(false, false)
            }
        }
        val size = if (this.tabs == null) 0 else this.tabs!!.size
        // With fewer than minTabCount tabs the bar is hidden and the TabLayout is left as it is.
        if (size < minTabCount) {
            tabLayout.visibility = View.GONE
        } else if (!state.isEnabled || !state.isVisible) {
            if (size != tabLayout.tabCount) {
                // Only the count difference is applied. Example: 4 new tabs and 2 existing ones
                // add 2 tabs; 2 new tabs and 5 existing ones remove 3 tabs, always at index 0.
                val delta = size - tabLayout.tabCount
                val isAddNew = delta > 0
                val min = Math.abs(delta)
                for (i in 0 until min) {
                    if (isAddNew) {
                        val tab = tabLayout.newTab()
                        val container = LayoutInflater.from(activity)
                            .inflate(R.layout.new_project_one_tab_view, null)
                        // The holder is kept in the tab's tag; TopTabViewHolder.fromTab reads it
                        // back later for binding, the indicator location and the range lookup.
                        tab.tag = TopTabViewHolder(
                            container,
                            keyParam
                        )
                        tab.setCustomView(container)
                        // Added without selecting, so no selection event is fired for the new tab.
                        tabLayout.addTab(tab, false)
                    } else {
                        tabLayout.removeTabAt(0)
                    }
                }
            }
            // Binds each tab to the TopTab at the same index; tabs with no holder or data are
            // skipped.
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                val holder = TopTabViewHolder.fromTab(tab)
                val item = CollectionUtils.getItem(this.tabs, i)
                if (holder != null && item != null && tab != null) {
                    holder.bind(item, tab)
                }
            }
        }
        // When the counts agree and the visible flag is false, selection is reset through a
        // runnable posted to the list, so it runs after this call has returned.
        if (isTabCountMatched) {
            if (!state.isVisible) {
                recyclerView?.post(TabSwitchRunnable(this, 0))
            }
        } else {
            tabLayout.visibility = View.GONE
        }
        tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Stores the ratio and reapplies visibility and alpha.
     */
    override fun onScrollRatioChange(ratio: Float) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, ratio))
            return
        }
        scrollRatio = ratio
        updateTabVisibility()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon!!.`surgeon$dispatch`(
                "6",
                arrayOf<Any?>(this, recyclerView, Integer.valueOf(newState))
            )
            return
        }
        // Waits for SCROLL_STATE_IDLE so the selection settles on where the scroll came to rest.
        if (!scrollLocked && newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateSelectedTabByScroll(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon!!.`surgeon$dispatch`(
                "7",
                arrayOf<Any?>(this, recyclerView, Integer.valueOf(dx), Integer.valueOf(dy))
            )
            return
        }
        if (!scrollLocked) {
            updateSelectedTabByScroll(recyclerView)
        }
    }

    /**
     * Jumps the list to the tapped tab's section and reports the tap to ProductDetailTracker.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, tab))
            return
        }
        val holder = TopTabViewHolder.fromTab(tab) ?: return
        val topTab = holder.topTab ?: return
        val orignal = recyclerView
        if (orignal != null) {
            scrollLocked = true // 防止滚动时多次触发 此listener
            orignal.stopScroll()
            // The offset is headerHeight, so the target item lands just below the header. The
            // layout manager must be StaggeredGridLayoutManager; if not, no jump happens.
            val layoutManager = orignal.layoutManager as? StaggeredGridLayoutManager
            val topHeight = headerHeight
            layoutManager?.scrollToPositionWithOffset(topTab.scrollToIndex, topHeight)
            // Runs later on the UI thread with this manager and a second argument of 1.
            orignal.post(TabSwitchRunnable(this, 1))
        }
        ProductDetailTracker.instance.trackAnchorTabItem(topTab, keyParam.projectIdStr())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon!!.`surgeon$dispatch`("12", arrayOf<Any?>(this, tab))
            return
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, tab))
        }
    }

    /**
     * Finds the first adapter position below the header and selects the tab whose range holds it.
     * Visibility is updated first, even when the counts do not match.
     */
    private fun updateSelectedTabByScroll(recyclerView: RecyclerView?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon!!.`surgeon$dispatch`("8", arrayOf<Any?>(this, recyclerView))
            return
        }
        updateTabVisibility()
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon!!.`surgeon$dispatch`("10", arrayOf<Any?>(this, recyclerView))
            return
        }
        if (!isTabCountMatched) return
        val tabCount = tabLayout.tabCount
        val count = recyclerView!!.childCount
        if (count <= 0 || tabCount <= 0) return
        val topEdge = headerHeight
        var firstPos = -1
        // The first child whose bottom lies below topEdge is the first item not covered by the
        // header. Example: with a header of 300px and child bottoms 120 and 340, the second child
        // is used.
        for (i in 0 until count) {
            val childItem = recyclerView.getChildAt(i) ?: break
            if (childItem.bottom > topEdge) {
                firstPos = recyclerView.getChildAdapterPosition(childItem)
                break
            }
        }
        if (firstPos >= 0) {
            // Ranges are inclusive at both ends. Example: position 7 with ranges 0-5 and 6-12
            // selects the second tab. A tab with no holder, TopTab or range ends the whole search.
            for (i in 0 until tabCount) {
                val oneTab = tabLayout.getTabAt(i)
                val range = TopTabViewHolder.fromTab(oneTab)?.topTab?.range ?: return
                val start =  range.startIndex
                val end:Int =  range.endIndex
                if (firstPos < start || firstPos > end) continue
                if (oneTab != null && !oneTab.isSelected) {
                    // The listener is dropped around selectTab so a scroll-driven selection does
                    // not trigger onTabSelected's jump back into the list.
                    tabLayout.removeOnTabSelectedListener(this)
                    tabLayout.selectTab(oneTab)
                    tabLayout.addOnTabSelectedListener(this)
                }
                break
            }
        }
    }

    /**
     * Example: a ratio of 0 hides the bar, 0.4 shows it at alpha 0.4, and 1.7 shows it at alpha 1.
     * Nothing changes unless the counts match.
     */
    private fun updateTabVisibility() {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon!!.`surgeon$dispatch`("9", arrayOf<Any?>(this))
            return
        }
        if (!isTabCountMatched) return
        val visible = scrollRatio > 0
        val targetVisibility = if (visible) View.VISIBLE else View.GONE
        if (tabLayout.visibility != targetVisibility) {
            tabLayout.visibility = targetVisibility
        }
        if (tabLayout.visibility == View.VISIBLE) {
            val alpha: Float
            alpha = if (scrollRatio < 0) 0f else if (scrollRatio > 1) 1f else scrollRatio
            tabLayout.alpha = alpha
        }
    }

    /**
     * True only when there are at least minTabCount TopTabs and the TabLayout holds exactly that
     * many tabs. For example, 3 and 3 is true, but 3 and 2, or 1 and 1, is false.
     */
    private val isTabCountMatched: Boolean
        private get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "4")) {
                return surgeon!!.`surgeon$dispatch`(
                    "4",
                    arrayOf<Any?>(this)
                ) as Boolean
            }
            val topTabCount = if (tabs == null) 0 else tabs!!.size
            val tabCount = tabLayout.tabCount
            return topTabCount >= minTabCount && topTabCount == tabCount
        }
    /**
     * Used both as the scroll offset when a tab is picked and as the edge for finding the first
     * visible item.
     */
    private val headerHeight: Int
        private get() {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "5")) {
                return surgeon!!.`surgeon$dispatch`(
                    "5",
                    arrayOf<Any?>(this)
                ) as Int
            }
            // 健壮性 如果当前瞬间被置为0
            var height = if (headerView == null) 0 else headerView.measuredHeight
            // A header with no measured height yet, or a null header, falls back to 92dp converted
            // by DisplayUtils.dpToPx.
            if (height <= 0) {
                height = DisplayUtils.dpToPx(activity, 92f)
            }
            return height
        }

    companion object {

        /**
         * Read by the methods of every instance and by these helpers to decide whether
         * InstrumentAPI routes the call through surgeon$dispatch.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Clears the lock set in onTabSelected, so scroll callbacks can drive tab selection again.
         */
        @JvmStatic
        fun resetScrollLock(tabManager: TabManager?) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "16")) {
                surgeon!!.`surgeon$dispatch`(
                    "16",
                    arrayOf<Any?>(
                        tabManager
                    )
                )
                return
            }
            tabManager!!.scrollLocked = false
        }

        /**
         * Re-syncs the selected tab with the current scroll position.
         *
         * @param tabManager
         */
        @JvmStatic
        fun refreshSelectedTab(tabManager: TabManager?) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "15")) {
                surgeon!!.`surgeon$dispatch`(
                    "15",
                    arrayOf<Any?>(
                        tabManager
                    )
                )
                return
            }
            tabManager!!.updateSelectedTabByScroll(tabManager.recyclerView)
        }

        /**
         * Exposes the private TabLayout to callers outside the class.
         */
        @JvmStatic
        fun getTabLayout(tabManager: TabManager?): TabLayout {
            return tabManager!!.tabLayout
        }
    }
}

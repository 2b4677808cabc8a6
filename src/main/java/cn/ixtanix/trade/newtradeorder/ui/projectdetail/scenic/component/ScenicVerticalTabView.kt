/*
 * Shows a vertical tab strip beside a column of grouped scenic items inside one RecyclerView item,
 * and keeps the strip pinned under a floating header line while the item scrolls. bind rebuilds
 * the group content and one TextView per tab. The root layout reports its current top through
 * topUpdate, which shifts the tab container and selects the tab whose group crosses the float
 * line. A tab click calls checkTab with locking: it scrolls the RecyclerView so that group lands
 * at the float line, then pauses auto-selection for 50 ms. tabViewMap, tabNameMap and tabList are
 * shared state that each bind replaces.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model.ScenicUtil
import com.alibaba.pictures.bricks.util.isFastClick
import com.alibaba.pictures.tradecore.R
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import kotlin.math.min
import unnamed.AppEnvironment
import unnamed.DensityUtil3
import unnamed.StatusBarUtils2

class ScenicVerticalTabView(renderView: View) :
    AbsView<GenericItem<ItemValue>, ScenicVerticalTabModel, ScenicVerticalTabPresent>(renderView),
    ForceLayoutListener, ScenicVerticalTabContract.View {
    private val layoutId = R.layout.bricks_component_vertical_tab_4_scenic
    private val rootView = renderView.findViewById<ScenicTabRootLLayout>(R.id.id_scenic_vertical_tab_root)
    private val tabLayout = renderView.findViewById<LinearLayout>(R.id.id_scenic_vertical_tab_out_layout)
    private val tabContainer = renderView.findViewById<LinearLayout>(R.id.id_scenic_vertical_tab_container)
    private val groupContainer =
        renderView.findViewById<ScenicItemsGroupContainer>(R.id.id_scenic_vertical_content_container)
    private val tabViewMap = hashMapOf<ScenicTab, TextView?>()
    private var tabList: List<ScenicTab>? = null
    private val tabNameMap = hashMapOf<String, ScenicTab>()
    /**
     * Last top reported by the root layout; -1 until the first report, so a tab check runs only
     * when the top actually changes.
     */
    private var cacheTop: Int = -1

    private val isInPioneer =
        AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() ?: false

    init {
        rootView.setListener(object : TopUpdateListener {
            override fun topUpdate(type: String, top: Int) {
                val containerHeight = tabContainer.height
                val layoutHeight = tabLayout.height
                val floatTop = getFloatTop()
                // The item's top has scrolled to or above the float line, so the container is
                // pushed down by floatTop - top. The push is capped at layoutHeight -
                // containerHeight so the container never passes the bottom of tabLayout. Example:
                // floatTop 300, top 100, layout 800, container 200 gives min(200, 600) = 200.
                if (top <= floatTop) {
                    val localFloatTop = min(floatTop - top, layoutHeight - containerHeight)
                    // offsetTopAndBottom moves the view relative to where it is now, so the
                    // current top is subtracted to reach the absolute target; a container already
                    // at 50 is moved by 150.
                    val offset = localFloatTop - tabContainer.top
                    ViewCompat.offsetTopAndBottom(tabContainer, offset)
                } else {
                    // Below the float line the container is moved back to its laid-out top of 0.
                    val offset = tabContainer.top
                    if (offset != 0) {
                        ViewCompat.offsetTopAndBottom(tabContainer, -offset)
                    }
                }
                // 检查是哪个tab
                val preTop = cacheTop
                cacheTop = top
                // This is skipped while a click-driven scroll is settling, otherwise intermediate
                // scroll positions would reselect the wrong tab.
                if (!isSkipCheckTab && preTop != top) {
                    findRightToppingTab(top)?.run {
                        checkTab(this, false)
                    }
                }
            }

        })
    }


    /**
     * 点击tab滚动定位后，短暂跳过滚动过程中的tab自动选中
     */
    private var isSkipCheckTab: Boolean = false
    /**
     * Only tabs whose select flag actually changes are restyled. isLock is true only for user
     * clicks, which also scroll the list to the target group.
     */
    private fun checkTab(target: ScenicTab, isLock: Boolean) {
        tabViewMap.forEach { (tab, tabView) ->
            if (target == tab) {
                if (!tab.select) {
                    tab.select = true
                    updateTabStyle(tabView, tab)
                }
            } else {
                if (tab.select) {
                    tab.select = false
                    updateTabStyle(tabView, tab)
                }
            }
        }
        if (isLock) {
            // 目标分组View在容器内的顶部偏移
            val offset = groupContainer.findGroupView(target)?.top ?: 0
            val rootTop = offset + rootView.paddingTop
            val parent = renderView.parent
            if (parent is RecyclerView) {
                val recyclerView = parent
                // 直接在层级上
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val linearLayoutManager = layoutManager as LinearLayoutManager
                    val index = recyclerView.getChildAdapterPosition(renderView)
                    // Negative offsets place the item's top above the viewport so the group's top
                    // meets the float line. Example: floatTop 300, group top 500, paddingTop 20
                    // gives rootTop 520 and offset -220.
                    val realOffset = getFloatTop() - rootTop
                    linearLayoutManager.scrollToPositionWithOffset(index, realOffset)
                    //防止恢复之前的选中状态，锁定一定的距离后忽略掉logic的计算
                    isSkipCheckTab = true
                    recyclerView.postDelayed({ isSkipCheckTab = false }, 50L)
                }
            }
        }
    }

    /**
     * Groups are checked in getGroupViews order, and a group's bottom is turned into list
     * coordinates by adding the item top. The first group that reaches the float line wins;
     * otherwise the last group is returned, and null if there are no groups.
     */
    private fun findRightToppingTab(top: Int): ScenicTab? {
        val floatTop = getFloatTop()
        // 找到底部越过悬浮位置的第一个分组
        val groups = groupContainer.getGroupViews()
        groups.forEach { value ->
            val (groupView, tab) = value
            if (top + groupView.bottom >= floatTop) {
                return tab
            }
        }
        val size = groups.size
        if (size > 0) {
            return groups[size - 1].second
        }
        return null
    }

    private fun getFloatTop(): Int {
        // The float line is 97dp below the status bar, measured in pixels from the screen top.
        return DensityUtil3.dp2px(context, 97F) + StatusBarUtils2.getStatusBarHeightFromContext(context)
    }

    private fun updateTabStyle(tabView: TextView?, tab: ScenicTab) {
        val state = tab.select
        // A selected tab gets white text on a drawable background; an unselected one gets #171717
        // text and no background.
        tabView?.setTextColor(if (state) Color.WHITE else Color.parseColor("#171717"))
        if (state) {
            tabView?.setBackgroundResource(if (isInPioneer) R.drawable.bg_component_scenic_tab_pioneer else R.drawable.bg_component_scenic_tab)
        } else {
            tabView?.background = null
        }
    }

    override fun bind(tabList: List<ScenicTab>?) {
        ScenicTab.log("ScenicVerticalTabView bind hash =${hashCode()}")
        // This runs before tabNameMap is cleared, so each new tab takes expandStateSaved from the
        // previous bind's tab with the same name.
        tabList?.forEach {
            tabNameMap[it.tabName]?.run {
                it.expandStateSaved = expandStateSaved
            }
        }
        this.tabList = tabList

        tabViewMap.clear()
        tabNameMap.clear()
        tabList?.forEach { tab ->
            tabNameMap[tab.tabName] = tab
        }

        val size = tabList?.size ?: 0
        // The strip is shown only with two or more tabs; with fewer, tabViewMap stays empty and
        // checkTab restyles nothing.
        val showTabs = size > 1
        tabList?.forEachIndexed { tabIndex: Int, scenicTab: ScenicTab ->
            scenicTab.tabIndex = tabIndex
            scenicTab.tabTotal = size

            scenicTab.contentList?.forEachIndexed { itemIndex, scenicItem ->
                scenicItem.index = itemIndex
            }
        }

        // Indices and totals are set above before the group container is built from the same list.
        groupContainer.update(tabList, this)

        tabLayout.visibility = if (showTabs) View.VISIBLE else View.GONE
        tabContainer.removeAllViews()

        if (showTabs) {
            val height = DensityUtil3.dp2px(context, 36F)
            val margin = DensityUtil3.dp2px(context, 12F)
            tabList?.forEachIndexed { i, tab ->
                val textView = TextView(context)
                if (isInPioneer) {
                    textView.paint.isFakeBoldText = true
                }
                textView.text = tab.tabName
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
                textView.tag = tab
                // The first tab starts selected on every bind, whatever was selected before.
                tab.select = i == 0
                updateTabStyle(textView, tab)
                ScenicUtil.exposeScenicTab(textView, tab.tabName, i)
                tabContainer.addView(textView, LinearLayout.LayoutParams.MATCH_PARENT, height)
                val lp = textView.layoutParams as? ViewGroup.MarginLayoutParams
                // Every tab except the last gets a 12dp gap below it.
                lp?.bottomMargin = if (i == size - 1) 0 else margin
                textView.setOnClickListener {
                    // isFastClick is given a 300 threshold here; clicks it flags are dropped, and
                    // clicking the tab that is already selected does nothing.
                    if (isFastClick(it, 300)) {
                        return@setOnClickListener
                    }
                    val clickedTab = it.tag as? ScenicTab
                    if (clickedTab != null && !clickedTab.select) {
                        ScenicUtil.clickScenicTab(clickedTab.tabName, clickedTab.tabIndex)
                        checkTab(clickedTab, true)
                    }
                }
                // Tabs are keyed by their ScenicTab so checkTab can restyle the matching view.
                tabViewMap[tab] = textView
            }
        }
    }

    /**
     * 重新强制触发measure和layout
     */
    override fun requestForceLayout() {
        // notifyItemChanged makes the adapter rebind this item, which measures and lays it out
        // again; this only happens while the view is a direct RecyclerView child.
        val parent = renderView.parent
        if (parent is RecyclerView) {
            val recyclerView = parent as RecyclerView
            // 直接在层级上
            val index = recyclerView.getChildAdapterPosition(renderView)
            // Also covers NO_POSITION (-1) when the view is detached.
            if (index < 0) {
                return
            }
            val adapter = recyclerView.adapter
            adapter?.notifyItemChanged(index)
        }
    }
}

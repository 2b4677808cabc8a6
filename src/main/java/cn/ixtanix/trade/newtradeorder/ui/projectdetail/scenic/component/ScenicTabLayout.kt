/*
 * Shows third-level scenic filter tabs as a scrollable row of custom text chips, styles each chip
 * as selected or unselected, sends exposure and click tracking, and passes the selected position
 * to an outside listener. setTabs rebuilds the row from a main tab and its list. It skips the
 * rebuild when the new list's JSON hash matches the current one. The inner selection listener is
 * detached during a rebuild and reattached afterwards, so only later selections restyle, track and
 * notify, while the initial selection style is applied directly as tabs are built.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ThirdLevel
import com.alibaba.fastjson.JSON
import com.alibaba.pictures.tradecore.R
import com.google.android.material.tabs.TabLayout
import com.youku.arch.v3.util.ColorUtil
import com.youku.arch.v3.util.DisplayUtils
import unnamed.AppEnvironment
import unnamed.UtTracker

class ScenicTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): TabLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the selected tab position after each selection the inner listener handles; when
     * null, selections are only styled and tracked.
     */
    private var onScenicTabSelectedListener: OnScenicTabSelectedListener? = null

    //主tab信息
    private var mainTab: ScenicTabV2? = null
    /**
     * Last list passed to setTabs; it starts empty, and its JSON form is compared against new
     * input to skip redundant rebuilds.
     */
    private var tabs: List<ThirdLevel> = arrayListOf()

    /**
     * Read once at construction, so the alternate selected background and text color apply for the
     * whole lifetime of the view.
     */
    private val isInPioneer: Boolean = AppEnvironment.instance.appConfigProvider?.getIsPioneerOpen() ?: false

    private val onInnerTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            updateTabStyle(tab, true)
            val tabText = tab.customView?.findViewById<TextView>(R.id.tab_text)
            tabText?.run {
                // The tracking key includes the position, e.g. the third tab logs thirdtag_2, and
                // the params carry the main tab's first and second level names plus this chip's
                // text.
                UtTracker.hub.tracker().click("purchase", "thirdtag_${tab.position}")
                        .setParams(linkedMapOf<String, String?>().apply {
                            this["titlelabel"] = mainTab?.firstLevel?.name
                            this["tag2_name"] = mainTab?.secondLevel?.name
                            this["tag3_name"] = text.toString()
                        }).commit()
            }
            // Sits outside the run block, so the outside listener gets the position even when the
            // chip has no text view.
            getOnScenicTabSelectedListener()?.onScenicTabSelected(tab.position)
        }

        override fun onTabUnselected(tab: Tab) {
            updateTabStyle(tab, false)
        }

        override fun onTabReselected(tab: Tab) {
        }
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textAppearance))
        ta.recycle()
        // Scrollable, start-aligned and without an indicator, so selection shows only through the
        // chip background and text style set in updateTabStyle.
        tabMode = MODE_SCROLLABLE
        setTabRippleColorResource(R.color.bricks_white)
        setSelectedTabIndicator(null)
        tabGravity = GRAVITY_START
    }

    private fun getItemBg(selected: Boolean): Int {
        return if (selected)
            if (isInPioneer) R.drawable.bg_scenic_filter_tab_item_selected_pioneer
            else R.drawable.bg_scenic_filter_tab_item_selected
        else R.drawable.bg_scenic_filter_tab_item_normal
    }

    private fun getItemTextColor(selected: Boolean): Int {
        return if (selected)
            if (isInPioneer) ColorUtil.parseColorSafely("#FF5000")
                else ColorUtil.parseColorSafely("#FF4886")
                else ColorUtil.parseColorSafely("#030B1A")
    }

    /**
     * Passing true gives the selected background, fake bold text and selected color; false
     * restores the normal look; tabs without a custom view are left untouched.
     */
    private fun updateTabStyle(tab: Tab?, boolean: Boolean) {
        if (tab == null || tab.customView == null) {
            return
        }
        tab.customView?.findViewById<TextView>(R.id.tab_text)?.run {
            setBackgroundResource(getItemBg(boolean))
            paint.isFakeBoldText = boolean
            setTextColor(getItemTextColor(boolean))
            invalidate()
        }
    }

    fun getOnScenicTabSelectedListener(): OnScenicTabSelectedListener? {
        return onScenicTabSelectedListener
    }

    fun setOnScenicTabSelectedListener(onScenicTabSelectedListener: OnScenicTabSelectedListener?) {
        this.onScenicTabSelectedListener = onScenicTabSelectedListener
    }

    fun setTabs(mainTab: ScenicTabV2, tabs: List<ThirdLevel>) {
        (parent as ViewGroup).visibility = if(tabs.isEmpty())  View.GONE else View.VISIBLE
        // Parent visibility is set before this check, so an empty list hides the container even
        // when nothing else changes; the parent must be a ViewGroup or the cast throws. Equal
        // hashes return early and keep the current tabs and mainTab.
        if(JSON.toJSONString(tabs).hashCode() == JSON.toJSONString(this.tabs).hashCode()) {
            return
        }
        this.mainTab = mainTab;
        this.tabs = tabs
        // Detached first so that removing tabs, or adding one with select set to true, does not
        // fire tracking or the outside listener during the rebuild.
        removeOnTabSelectedListener(onInnerTabSelectedListener)
        removeAllTabs()
        tabs.forEachIndexed { index, item ->
            val tabItem = LayoutInflater.from(context).inflate(R.layout.layout_scenic_filter_tab_item, null)
            tabItem.findViewById<TextView>(R.id.tab_text).run {
                text = item.name
               layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                DisplayUtils.dp2px(30))).apply {
                    // Edge chips get 12dp on their outer side and inner gaps are 6dp: with three
                    // tabs the start/end margins are 12/0, 6/0, 6/12, and a single tab gets 12/12.
                    marginStart = if(index == 0) DisplayUtils.dp2px(12) else DisplayUtils.dp2px(6)
                    marginEnd = if(index == tabs.size - 1) DisplayUtils.dp2px(12) else DisplayUtils.dp2px(0)
                }
            }
            newTab().apply {
                customView = tabItem
                // Styled directly because the inner listener is detached; addTab selects this tab
                // when item.select is true.
                updateTabStyle(this, item.select)
                addTab(this, item.select)
            }
            // Exposure is bound to each chip view under its index, with the same params as the
            // click event.
            UtTracker.hub.exposure(tabItem).bind("purchase", "thirdtag_$index")
                    .setParams(linkedMapOf<String, String?>().apply {
                        this["titlelabel"] = mainTab.firstLevel.name
                        this["tag2_name"] = mainTab.secondLevel?.name
                        this["tag3_name"] = item.name
                    }).send();
        }
        addOnTabSelectedListener(onInnerTabSelectedListener)
    }


    interface OnScenicTabSelectedListener {
        fun onScenicTabSelected(position: Int)
    }
}

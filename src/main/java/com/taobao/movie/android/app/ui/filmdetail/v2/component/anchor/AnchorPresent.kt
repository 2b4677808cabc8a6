/*
 * Presents the film detail anchor tab bar on top of the sticky header presenter. It turns tab
 * values into rich titles and shows each bubble text only once, using a local cache to remember
 * which bubbles were shown. It reports exposure and click tracking keyed by tab position, and it
 * can hide the top video before deferring tab selection. Both flags are read once at construction.
 * init skips the parent's setup when the same item is passed again.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.anchor

import android.view.View
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderPresent
import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue
import com.velnotor.onearch.adapter.util.ViewUtil
import com.velnotor.onearch.adapter.widget.RichTitle
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.google.android.material.tabs.TabLayout
import com.taobao.movie.android.app.ui.filmdetail.IFilmDetailFragment
import com.taobao.movie.android.bricks.R
import com.taobao.movie.android.utils.MovieCacheSet
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import unnamed.AppEntry
import unnamed.TextViewHelper2
import unnamed.TrackUtil2

class AnchorPresent(mClassName: String, vClassName: String, view: View?, eventHandler: EventHandler, msg: String?) :
    StickyHeaderPresent(
        mClassName,
        vClassName,
        view,
        eventHandler,
        msg
    ) {

    /**
     * Holds the last item passed to init, so an equal item does not re-run the parent's
     * initialization.
     */
    private var oldItem: IItem<ItemValue>? = null

    private val isPioneer: Boolean

    private val tabSelectedBehaviorOpt: Boolean;

    init {
        // Read once per presenter; it only picks which bubble drawable createTitle uses.
        isPioneer = TextViewHelper2.isPioneer()

        // When true, tabSelected hides the top video and guide list first, then posts the parent's
        // selection to the sticky view.
        tabSelectedBehaviorOpt =
            AppEntry.notifyGroups.isExpected(
                "film_detail_tab_selected_behavior_opt",
                "true",
                true
            )
    }

    /**
     * Returns null when text is null. Otherwise the first bubble missing from MovieCacheSet is
     * stored and used with the default icon. For example, bubbles ["a","b"] with "a" already
     * cached give a title with bubble "b" and cache "b". With no uncached bubble, the title uses
     * the tip instead.
     */
    private fun createTitle(data: StickyHeaderTabValue): RichTitle? {
        if (data.text != null) {
            data.bubbles?.let {
                for (value in it) {// 每个气泡只展示一次，已展示的记录在本地缓存中
                    if (!MovieCacheSet.getDefault().containsKey(value)) {
                        MovieCacheSet.getDefault().putString(value, "true")
                        val defaultIcon =
                            if (isPioneer)
                                R.drawable.film_detail_anchor_bubble_pionner
                            else
                                R.drawable.film_detail_anchor_bubble_new
                        return RichTitle(data.text, data.iconType, data.iconUrl, value, defaultIcon)
                    }
                }
            }
            return RichTitle(data.text, data.iconType, data.iconUrl, data.tip)
        } else {
            return null
        }
    }

    /**
     * Tabs with null or empty text are dropped, so title positions count only tabs that have text.
     */
    override fun createTitles(tabs: MutableList<StickyHeaderTabValue>): MutableList<RichTitle> {
        val list = mutableListOf<RichTitle>()
        for (data in tabs) {
            if (!data.text.isNullOrEmpty()) {
                createTitle(data)?.let { richTitle -> list.add(richTitle) }
            }
        }
        return list
    }

    /**
     * The tab position indexes tabs with text, which matches the title order from createTitles.
     * Position 2 sends spmd "dbar_2" plus that tab's bar_type, and args is created only when it is
     * null.
     */
    override fun reportExposeUserTrack(tab: TabLayout.Tab) {
        val index = tab.position
        itemAction?.trackInfo?.let {
            if (index < tabs.size) {
                it.spmd = "dbar_$index"
                if (it.args == null) {
                    it.args = HashMap()
                }
                if (index < tabs.size) {
                    val tabValue: StickyHeaderTabValue = tabs.filter { t -> !t.text.isNullOrEmpty() }[index]
                    it.args.put("bar_type", tabValue.barType)
                }
                UserTrackProviderProxy.expose(ViewUtil.getTabView(tab), it)
            }
        }
    }

    /**
     * Follows the same spmd and bar_type rules as the exposure report, but sends a click event
     * instead.
     */
    fun reportTabClick(tabIndex: Int) {
        itemAction?.trackInfo?.let {
            if (tabIndex < tabs.size) {
                it.spmd = "dbar_$tabIndex"
                if (it.args == null) {
                    it.args = HashMap()
                }
                if (tabIndex < tabs.size) {
                    val tabValue: StickyHeaderTabValue = tabs.filter { t -> !t.text.isNullOrEmpty() }[tabIndex]
                    it.args.put("bar_type", tabValue.barType)
                }
                TrackUtil2.trackClick(it, false)
            }
        }
    }

    /**
     * The click is reported in both branches. In the deferred branch it is sent before the posted
     * parent selection runs.
     */
    override fun tabSelected(tabIndex: Int, value: StickyHeaderTabValue) {
        if (tabSelectedBehaviorOpt) {
            (item.pageContext.fragment as? IFilmDetailFragment)?.hideTopVideoAndGuideVideoList()
            // Posting lets the parent's selection run after the video is hidden, rather than in
            // the same call.
            stickyView?.post {
                super.tabSelected(tabIndex, value)
            }
        } else {
            super.tabSelected(tabIndex, value)
        }

        reportTabClick(tabIndex)
    }

    /**
     * Uses equality, so re-binding the same item keeps the current tabs and titles.
     */
    override fun init(item: GenericItem<ItemValue>) {
        if (oldItem == item) {
            return
        } else {
            oldItem = item
            return super.init(item)
        }
    }

    override fun fixLastComponentBackground() {
        // 不处理最后一个组件的背景
    }
}

/*
 * Drives a sticky tab header for an artist page. It builds one rich title per tab that has text,
 * and shows a bubble on a tab until a preference key for that bubble exists. On the first init it
 * attaches one scroll listener to the page fragment's RecyclerView. As the list scrolls, that
 * listener finds the sticky tab component by its view type and compares the top of the header's
 * containing item with the title bar offset. It then shows the sticky view and calls onSticky, or
 * hides it and calls onUnSticky.
 */
package com.alibaba.pictures.bricks.artist.anchor

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderPresent
import com.velnotor.onearch.adapter.pom.StickyHeaderTabValue
import com.velnotor.onearch.adapter.widget.RichTitle
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.util.LogUtil
import unnamed.DensityUtil3
import unnamed.PreferenceStore

class AnchorPresent(
    mClassName: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    extra: String?
) : StickyHeaderPresent(mClassName, vClassName, view, eventHandler, extra) {

    /**
     * Holds the last item passed to init. An equal item makes init return early, so the base class
     * is not re-initialized for the same data.
     */
    private var oldItem: IItem<ItemValue>? = null
    /**
     * Read once when the presenter is built. It picks which bubble drawable createTitle uses.
     */
    private val isPioneer = isPioneerOpen()
    /**
     * Created on the first init and never cleared, so later init calls never register a second
     * listener.
     */
    private var tabScrollListener: TabScrollListener? = null

    /**
     * Returns null when the tab has no text. Otherwise the first bubble whose key
     * "artist_<bubble>_<text>" is absent from PreferenceStore.prefs is shown with the bubble
     * drawable. With no bubbles, or every key present, it falls back to the plain tip.
     */
    private fun createTitle(value: StickyHeaderTabValue): RichTitle? {
        val text = value.text ?: return null
        val repeat = value.bubbles

        if (repeat != null) {
            for (it in repeat) {
                val key = "artist_${it}_$text"
                if (!PreferenceStore.prefs.containsKey(key)) {
                    val icon = if (isPioneer) R.drawable.film_detail_anchor_bubble_pionner else R.drawable.film_detail_anchor_bubble
                    return RichTitle(text, value.iconType, value.iconUrl, it, icon)
                }
            }
        }

        return RichTitle(text, value.iconType, value.iconUrl, value.tip)
    }

    override fun createTitles(tabs: MutableList<StickyHeaderTabValue>): MutableList<RichTitle> {
        val titles = mutableListOf<RichTitle>()
        tabs.forEach {
            // Tabs with null or empty text are skipped. The returned list can therefore be shorter
            // than tabs, and its positions need not match the tab positions.
            val titleName = it.text.takeIf { t -> !t.isNullOrEmpty() } ?: return@forEach
            createTitle(it)?.apply { titles.add(this) }
        }

        return titles
    }

    override fun init(item: GenericItem<ItemValue>) {
        // An equal item returns before super.init and before any listener work.
        if (this.oldItem == item) return
        this.oldItem = item
        super.init(item)
        // Later init calls with a different item reuse this listener. It reads the presenter's
        // current item through the inner class.
        if (tabScrollListener == null) {
            tabScrollListener = TabScrollListener().also {
                item.component.pageContext.fragment?.recyclerView?.addOnScrollListener(it)
            }
        }
    }

    /**
     * An inner class, so it reads item, view and stickyView from the enclosing presenter each time
     * it fires.
     */
    inner class TabScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            LogUtil.e("moduleRank", "onScrollStateChanged rankInAll=$rankInAll type=${item.component.type}")
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            try {
                // The title bar height defaults to 44dp, for example 132px at density 3. A bundle
                // value under "offset" replaces it, and getInt returns the default when the key is
                // missing.
                var titleHeight = DensityUtil3.dp2px(item.pageContext.activity, 44f)
                item.pageContext.bundle?.getInt("offset", titleHeight)?.apply {
                    titleHeight = this
                }
                val layoutManager = item.pageContext.fragment?.recyclerView?.layoutManager as LinearLayoutManager
                // This returns the RecyclerView child that holds the header's render view, or null
                // when that view is not attached.
                val view = layoutManager.findContainingItemView(this@AnchorPresent.view.getRenderView())
                val totalCount = item.pageContext.fragment?.recyclerView?.adapter?.itemCount?: 0
                var index = -1
                item.pageContext.fragment?.recyclerView?.adapter?.run {
                    index = this.takeStickyIndex()
                }
                LogUtil.e("moduleRank", "onScrolled index=$index titleBarHeight=$titleHeight view=$view  type=${item.component.type}")
                // An index of -1 means no item has the sticky view type. Visibility is then left
                // unchanged.
                if (index in 0 until totalCount) {
                    val type = recyclerView.adapter?.getItemViewType(index)
                    // A null containing view gives top 0, which counts as scrolled past and shows
                    // the sticky tab. With titleHeight 132, a top of 200 hides the tab and a top
                    // of 100 shows it.
                    val routeTop = view?.top ?: 0
                    LogUtil.e("moduleRank", "onScrolled top=$routeTop  titleHeight=$titleHeight  getType=$type")
                    if (routeTop <= titleHeight) {
                        LogUtil.e("moduleRank", "onScrolled  显示悬浮tab")
                        stickyView?.visibility = View.VISIBLE
                        onSticky(index, stickyView)
                    } else {
                        LogUtil.e("moduleRank", "onScrolled  隐藏悬浮tab")
                        stickyView?.visibility = View.GONE
                        onUnSticky(index, stickyView)
                    }
                }
            } catch (e: Exception) {
                // Any exception during the calculation is printed, and the sticky view keeps its
                // current visibility.
                e.printStackTrace()
            }
        }

    }

}

/**
 * Scans every adapter position on each call and returns the first match, or -1 when none matches.
 * The cost grows with item count on every scroll event.
 */
private fun RecyclerView.Adapter<*>.takeStickyIndex(): Int {
    for (index in 0 until itemCount) {
        // 7952 is the item view type of the sticky tab component
        if (getItemViewType(index) == 7952) {
            return index
        }
    }
    return -1
}

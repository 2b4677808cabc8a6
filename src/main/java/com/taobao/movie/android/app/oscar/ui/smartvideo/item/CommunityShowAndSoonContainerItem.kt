/*
 * Renders a home-page card with up to three tabs: the first two list shows from the homepage
 * model's art show tabs, and the third lists the film hall's long videos. onBindViewHolder labels
 * and shows the tab titles, picks a default tab and calls selectTab, which refills the card's
 * inner adapter with the chosen tab's items. Tab title clicks go through the companion handlers,
 * which log a click event and then call selectTab. updateShowStatus edits the ShowMo objects of
 * the bound model and of the adapter's show items for one show, then refreshes the matching items.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item

import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.kit.ui.TMTextView
import com.alibaba.pictures.kit.ui.shape.ShapeBuilder
import com.alibaba.pictures.ut.DogCat
import com.taobao.listitem.recycle.CustomRecyclerAdapter
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.oscar.ui.community.CommunityFilmHallDetailActivity
import com.taobao.movie.android.common.item.homepage.CommunityShowMoreItem
import com.taobao.movie.android.app.oscar.ui.community.item.CommunitySoonShowItem
import com.taobao.movie.android.app.oscar.ui.community.item.EmptyShowSoonItem
import com.taobao.movie.android.app.oscar.ui.community.item.HomepageShowContainerBaseItem
import com.taobao.movie.android.app.presenter.community.ArtShowTabVO
import com.taobao.movie.android.app.presenter.community.CommunityHomepageVO
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper

import unnamed.CountTextBuilder
import unnamed.ClickCatFactory
import unnamed.ClickTracker

/**
 * The homepage VO passed in is both handed to the base item and kept as homepageVo; selectTab
 * reads homepageVo, while updateShowStatus and the click handlers read the base item's data.
 */
class CommunityShowAndSoonContainerItem(
    mCommunityHomepageVO: CommunityHomepageVO,
    listener: RecyclerExtDataItem.OnItemEventListener<*>?
) : HomepageShowContainerBaseItem<CommunityHomepageVO>(mCommunityHomepageVO, listener) {

    /**
     * Set from defaultTabType on each bind; onBindViewHolder compares it with the second tab's
     * type to pick the default tab.
     */
    private var tabType = 0
    private val homepageVo = mCommunityHomepageVO
    /**
     * Index of the tab whose items fill the adapter; -1 means none, so the next selectTab call
     * always rebuilds.
     */
    private var selectedTab = -1
    /**
     * Despite the names, selectTab gives the active tab unselectedTextColor and both inactive tabs
     * selectedTextColor. In pioneer mode the colours come from fixed hex values instead of the
     * gray resources.
     */
    private val selectedTextColor = if (isPioneerOpen) ResHelper.parseColorOrZero("#5F6672") else ResHelper.getColor(R.color.tpp_gray_2)//灰色文字
    private val unselectedTextColor =if (isPioneerOpen) ResHelper.parseColorOrZero("#181818") else ResHelper.getColor(R.color.tpp_gray_1)
    /**
     * The three tab listeners are built once per item and passed on each bind. Each forwards this
     * item to a companion handler, which logs the click and then switches tabs.
     */
    private val firstTabClickListener: View.OnClickListener =
        View.OnClickListener { onFirstTabClick(this, it) }
    private val secondTabClickListener: View.OnClickListener =
        View.OnClickListener { onSecondTabClick(this, it) }
    private val thirdTabClickListener: View.OnClickListener =
        View.OnClickListener { onOnlineFilmTabClick(this, it) }

    /**
     * Re-read from the app config provider on every access, so the value can change between binds.
     * It is false when no provider is returned.
     */
    private val isPioneerOpen: Boolean
        get() {
            val iAppConfigProvider = Cornerstone.getAppInfoProxy().getAppConfigProvider()
            return iAppConfigProvider != null && iAppConfigProvider.isPioneerOpen == true
        }


    /**
     * Shown tabs need a non-empty artShowTabs list; without it nothing changes, not even for tab
     * 2.
     */
    @Suppress("UNCHECKED_CAST")
    private fun selectTab(tab: Int) {
        // Re-selecting the current tab is a no-op; a rebind clears selectedTab first so the
        // adapter is always rebuilt for the bound item.
        if (tab < 0 || selectedTab == tab) return
        // Checked after the negative/duplicate guard, so selectedTab keeps its old value when
        // there are no tabs.
        if (homepageVo.artShowTabs.isNullOrEmpty()) {
            return
        }
        selectedTab = tab
        // Relies on viewHolder being this item's ViewHolder and already bound.
        val viewHolder1 = viewHolder as ViewHolder
        // Old items are removed before each refill, so switching tabs never mixes items from two
        // tabs.
        viewHolder1.videoExpressAdapter.clearItems()
        var shows: ArtShowTabVO?
        when (tab) {
            // Tab 0 is the first art show tab. Its title gets the active styling: bold via
            // DEFAULT_BOLD, or the configured typeface in pioneer mode. All three titles are sized
            // to 16dp.
            0 -> {
                viewHolder1.allTabTitles.get(0).setTextColor(unselectedTextColor)
                viewHolder1.allTabTitles.get(1).setTextColor(selectedTextColor)
                viewHolder1.allTabTitles.get(2).setTextColor(selectedTextColor)
                if(isPioneerOpen)
                    viewHolder1.allTabTitles.get(0).enableConfigTypeface()
                else {
                    viewHolder1.allTabTitles.get(0).disableConfigTypeface()
                    viewHolder1.allTabTitles.get(0).setTypeface(Typeface.DEFAULT_BOLD)
                }
                viewHolder1.allTabTitles.get(1).typeface = Typeface.DEFAULT
                viewHolder1.allTabTitles.get(2).typeface = Typeface.DEFAULT
                viewHolder1.allTabTitles.get(0).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                viewHolder1.allTabTitles.get(1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                viewHolder1.allTabTitles.get(2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)

                // A null tab or one with no shows gives a single empty-state item.
                shows = homepageVo.artShowTabs?.get(0)
                if (shows == null || shows.shows.isEmpty()) {
                    viewHolder1.videoExpressAdapter.addItem(EmptyShowSoonItem()
                    )
                } else {
                    for ((index, item) in shows.shows.withIndex()) {
                        viewHolder1.videoExpressAdapter.addItem(
                            CommunitySoonShowItem(
                                item, eventListener, index, homepageVo.hidShowTag
                            )
                        )
                    }
                    // The "more" item is added only when the tab lists at least 8 shows, e.g. 8
                    // shows give 8 show items plus one "more" item; 7 give just 7.
                    if (DataUtil.getSize(shows.shows) >= 8) {
                        viewHolder1.videoExpressAdapter.addItem(
                            CommunityShowMoreItem(shows.count, eventListener)
                        )
                    }
                }
                // The entrance listener is replaced on every switch, so it always matches the
                // active tab.
                viewHolder1.vsTabEntranceCombineLayout.setOnClickListener(
                    View.OnClickListener { onVsEntranceClick(this, it) }
                )
            }
            // Tab 1 fills from the second art show tab the same way as tab 0, but wires the
            // entrance to onVsEntranceClickAlternate.
            1 -> {
                viewHolder1.allTabTitles.get(0).setTextColor(selectedTextColor)
                viewHolder1.allTabTitles.get(2).setTextColor(selectedTextColor)
                viewHolder1.allTabTitles.get(1).setTextColor(unselectedTextColor)
                if(isPioneerOpen)
                    viewHolder1.allTabTitles.get(1).enableConfigTypeface()
                else {
                    viewHolder1.allTabTitles.get(1).disableConfigTypeface()
                    viewHolder1.allTabTitles.get(1).setTypeface(Typeface.DEFAULT_BOLD)
                }
                viewHolder1.allTabTitles.get(0).typeface = Typeface.DEFAULT
                viewHolder1.allTabTitles.get(2).typeface = Typeface.DEFAULT
                viewHolder1.allTabTitles.get(1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                viewHolder1.allTabTitles.get(0).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                viewHolder1.allTabTitles.get(2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)

                // Uses index 1, so this tab needs at least two art show tabs.
                shows = homepageVo.artShowTabs?.get(1)
                if (shows == null || shows.shows.isEmpty()) {
                    viewHolder1.videoExpressAdapter.addItem(EmptyShowSoonItem()
                    )
                } else {
                    for ((index, item) in shows.shows.withIndex()) {
                        viewHolder1.videoExpressAdapter.addItem(
                            CommunitySoonShowItem(
                                item, eventListener, index, homepageVo.hidShowTag
                            )
                        )
                    }
                    if (DataUtil.getSize(shows.shows) >= 8) {
                        viewHolder1.videoExpressAdapter.addItem(
                            CommunityShowMoreItem(shows.count, eventListener)
                        )
                    }
                }
                viewHolder1.vsTabEntranceCombineLayout.setOnClickListener(
                    View.OnClickListener { onVsEntranceClickAlternate(this, it) }
                )
            }
            // Tab 2 lists the film hall's long videos rather than an art show tab.
            2 -> {
                viewHolder1.allTabTitles.get(0).setTextColor(selectedTextColor)
                viewHolder1.allTabTitles.get(1).setTextColor(selectedTextColor)
                viewHolder1.allTabTitles.get(2).setTextColor(unselectedTextColor)
                if(isPioneerOpen)
                    viewHolder1.allTabTitles.get(2).enableConfigTypeface()
                else {
                    viewHolder1.allTabTitles.get(2).disableConfigTypeface()
                    viewHolder1.allTabTitles.get(2).setTypeface(Typeface.DEFAULT_BOLD)
                }
                viewHolder1.allTabTitles.get(1).typeface = Typeface.DEFAULT
                viewHolder1.allTabTitles.get(0).typeface = Typeface.DEFAULT
                viewHolder1.allTabTitles.get(2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                viewHolder1.allTabTitles.get(1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
                viewHolder1.allTabTitles.get(0).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)

                // This local shows hides the outer ArtShowTabVO variable and holds the film hall
                // object.
                val shows = homepageVo.communityFilmHall
                if (shows == null || shows.longVideos.isEmpty()) {
                    //展示空页面
                    viewHolder1.videoExpressAdapter.addItem(EmptyShowSoonItem()
                    )
                } else {
                    for ((index, item) in shows.longVideos.withIndex()) {
                        viewHolder1.videoExpressAdapter.addItem(
                            CommunityFilmHallVideoItem(item, index))
                    }
                    // As with the show tabs, the "more" item appears only at 8 or more videos. Its
                    // label is built from the hall's total count and the counter character '部'.
                    if (DataUtil.getSize(shows.longVideos) >= 8) {
                        viewHolder1.videoExpressAdapter.addItem(
                            CommunityFilmHallMoreVideoItem(
                                CountTextBuilder.build(StringBuilder(), shows.count, '部'))
                        )
                    }
                }
                // On this tab the entrance opens the film hall detail screen instead of sending an
                // item event.
                viewHolder1.vsTabEntranceCombineLayout.setOnClickListener(
                    View.OnClickListener { openFilmHallDetail(viewHolder1, it) }
                )
            }
        }
        // A full data-set refresh, then a scroll to the start, so a new tab always opens at its
        // first item.
        viewHolder1.videoExpressAdapter.notifyDataSetChanged()
        viewHolder1.rvArticleFilmExpress.scrollToPosition(0)
    }

    /**
     * Each bind resets visibility, layout, titles and listeners, and re-selects the default tab.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ViewHolder?) {
        val viewHolder1 = holder as ViewHolder?
        if (viewHolder1 == null) return
        // Binding stops here without tabs, and the item is hidden.
        if (homepageVo.artShowTabs.isNullOrEmpty()) {
            // The card is hidden, not removed, when the model has no tabs, and binding stops here.
            viewHolder1.itemView?.visibility = View.GONE
            return
        }
        viewHolder1.itemView?.visibility = View.VISIBLE
        // Runs before the fields below are touched.
        viewHolder1.initSoonShowTab()
        //Fixme: 这里修改margin是为了改变上边距
        val params = viewHolder1.lLContainer.layoutParams as LinearLayout.LayoutParams
        // Sets 12dp margins on the left, top and right and none on the bottom.
        params.setMargins(
            DisplayUtil.dpToPxInt(12F),
            DisplayUtil.dpToPxInt(12F),
            DisplayUtil.dpToPxInt(12F),
            0
        )
        viewHolder1.lLContainer.layoutParams = params
        // Gives the container a white background with 12dp rounded corners.
        ShapeBuilder.create().cornerRadius(DisplayUtil.dpToPx(12F)).color(ResHelper.getColor(R.color.white))
            .into(viewHolder1.lLContainer)
        tabType = homepageVo.defaultTabType

        // All titles start invisible; INVISIBLE keeps their space in the layout, and only the tabs
        // the data supports are shown again below.
        viewHolder1.allTabTitles[0].visibility = View.INVISIBLE
        viewHolder1.allTabTitles[1].visibility = View.INVISIBLE
        viewHolder1.allTabTitles[2].visibility = View.INVISIBLE
        viewHolder1.vsLayout.visibility = View.VISIBLE
        val params1 = viewHolder1.vsLayout.layoutParams as LinearLayout.LayoutParams
        params1.topMargin = DisplayUtil.dpToPx(9f).toInt()
        // The second and third dividers stay hidden whatever tabs are shown.
        viewHolder1.vsDivider2.visibility = View.INVISIBLE
        viewHolder1.vsDivider3.visibility = View.INVISIBLE
        viewHolder1.vsDivider3.visibility = View.INVISIBLE

        var defaultTab = 0
        if (homepageVo.artShowTabs.isNullOrEmpty()) {
            viewHolder1.itemView?.visibility = View.GONE
            defaultTab = -1
        } else {
            // Number of art show tabs; titles 0 and 1 appear when there are at least 1 or 2 of
            // them.
            val tabSize = DataUtil.getSize(homepageVo.artShowTabs)
            // Despite its name, index is the film hall object; when non-null it makes the third
            // tab appear.
            val index = homepageVo.communityFilmHall

            if (tabSize >= 1) {
                viewHolder1.allTabTitles[0].visibility = View.VISIBLE
                val view: TMTextView? = viewHolder1.allTabTitles[0] as TMTextView
                // A tab of type 1 is labelled "today's hits" (今日热映); any other type is labelled
                // "coming soon" (即将上映).
                val isToday = (data as CommunityHomepageVO?)?.artShowTabs?.get(0)?.type == 1
                view?.text = if (isToday) "今日热映" else "即将上映"
            }
            if (tabSize >= 2) {
                viewHolder1.allTabTitles[1].visibility = View.VISIBLE
                val view: TMTextView? = viewHolder1.allTabTitles[1] as TMTextView
                val isToday = (data as CommunityHomepageVO?)?.artShowTabs?.get(1)?.type == 1
                view?.text = if (isToday) "今日热映" else "即将上映"
                // The second tab becomes the default only when its type equals tabType. Example:
                // defaultTabType 1 with tab types [0, 1] gives defaultTab 1; with [1, 0] it stays
                // 0.
                defaultTab = if (homepageVo.artShowTabs?.get(1)?.type == tabType) 1 else 0
            }
            if (index != null) {
                // The third title reads "watch online" (在线看), and an exposure event is sent each
                // time it is bound.
                viewHolder1.allTabTitles[2].visibility = View.VISIBLE
                viewHolder1.allTabTitles[2].text = "在线看"

                DogCat.exposure(viewHolder1.allTabTitles[2])
                    .setExposureName("OnlineFilmCellExpose").spm("onlinefilm.dcell").expose()
            }
        }

        // Clears selectedTab so selectTab below rebuilds the adapter even if the recycled item had
        // the same tab selected.
        selectedTab = -1
        selectTab(defaultTab)
        viewHolder1.allTabTitles.get(0).setOnClickListener(firstTabClickListener)
        viewHolder1.allTabTitles.get(1).setOnClickListener(secondTabClickListener)
        viewHolder1.allTabTitles.get(2).setOnClickListener(thirdTabClickListener)

        // In pioneer mode the third title and its divider are hidden after selectTab has run, so
        // the default tab's content is still loaded.
        val pioneerOpen = isPioneerOpen
        if (pioneerOpen) {
            viewHolder1.allTabTitles.get(2).visibility = View.INVISIBLE
            viewHolder1.vsDivider3.visibility = View.INVISIBLE
        }
    }

    /**
     * Applies a new status and, optionally, a want count to one show. It returns early on a null
     * or empty showId, a null status, no bound holder, or no art show tabs.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateShowStatus(showId: String?, wantCount: Int?, status: Int?) {
        val videoExpressAdapter: CustomRecyclerAdapter?

        if (showId == null || TextUtils.isEmpty(showId) || viewHolder == null || status == null) return
        if (DataUtil.isEmpty((data as CommunityHomepageVO?)?.artShowTabs) || adapter == null || (viewHolder as ViewHolder).videoExpressAdapter == null
        ) {
            return
        }
        videoExpressAdapter = (viewHolder as ViewHolder).videoExpressAdapter
        // Items are copied into a separate list first; getItem results that are null are skipped.
        val itemCount = videoExpressAdapter?.itemCount ?: 0
        val dataItems: MutableList<RecyclerDataItem<*, *>> = ArrayList()
        for (i in 0..itemCount) {
            videoExpressAdapter?.getItem(i)?.let {
                dataItems.add(it)
            }
        }
        val itemsToRemoveForShowId: MutableList<RecyclerDataItem<*, *>> = ArrayList()
        for (item in dataItems) {
            // Only CommunitySoonShowItem rows can match; empty-state, "more" and film hall rows
            // never do.
            val isShowMatch = if (item is CommunitySoonShowItem) {
                showId == (item.getData() as ShowMo).id
            } else {
                false
            }
            if (isShowMatch) {
                itemsToRemoveForShowId.add(item)
            }
        }

        val itemsToRemoveForWishStatus: MutableList<RecyclerDataItem<*, *>> = ArrayList()
        for (item in itemsToRemoveForShowId) {
            // A matching row is skipped only when it already has this status and no want count was
            // given; any other match is updated.
            val isStatusMatch = if (item is CommunitySoonShowItem) {
                (item.getData() as ShowMo).userShowStatus == status && wantCount == null
            } else {
                false
            }
            if (isStatusMatch) {
                continue
            }
            itemsToRemoveForWishStatus.add(item)
        }
        for (item in itemsToRemoveForWishStatus) {
            //获取原有数据,更新数据
            var showMo: ShowMo? = null
            if (item is CommunitySoonShowItem) {
                showMo =
                    item.getData() as ShowMo?
            }
            if (showMo != null) {
                // The old status is kept so the count change below can depend on it.
                val oldIsWish = showMo.userShowStatus
                showMo.userShowStatus = status

                // An explicit positive wantCount replaces the count. Otherwise an old status of 2
                // leaves the count as it is, status 1 adds one and status 0 subtracts one.
                // Example: count 10 with status 1 and no wantCount gives 11, while wantCount 25
                // gives 25.
                if (wantCount != null && wantCount > 0) {
                    showMo.wantCount = wantCount
                } else if (oldIsWish != null && oldIsWish == 2) {

                } else if (status == 1) {
                    showMo.wantCount = showMo.wantCount + 1
                } else if (status == 0) {
                    showMo.wantCount = showMo.wantCount - 1
                }
                // The score-and-favour block, when present, mirrors the new count.
                val scoreAndFavor = showMo.scoreAndFavor
                if (scoreAndFavor != null) {
                    scoreAndFavor.favorCount = showMo.wantCount
                }
                if (item is CommunitySoonShowItem) {
                    // Only the changed rows are redrawn; the adapter is not fully refreshed.
                    item.refreshItem()
                }

            }
        }
        //如果整个数据模型中包含showmo数据,更新showMo数据
        val tabSize: Int = (data as CommunityHomepageVO).artShowTabs.size
        // Walks every art show tab in the bound model, so the same show is updated in both tabs.
        var showMos: MutableList<ShowMo>? = null
        for (i in 0 until tabSize) {
            showMos = (data as CommunityHomepageVO).artShowTabs[i].shows
            if (showMos == null || showMos.isEmpty()) continue
            val itemsToRemoveShowMo: MutableList<ShowMo> = ArrayList()
            for (f in showMos) {
                val isShowId = f.id == showId
                if (isShowId) {
                    itemsToRemoveShowMo.add(f)
                }
            }
            for (show in itemsToRemoveShowMo) {
                show.userShowStatus = status
                // Model copies get the status and, only when one is given, the want count; unlike
                // the rows above, they get no +1/-1 adjustment.
                show.wantCount = wantCount ?: show.wantCount
            }
        }
    }

    /**
     * Click handlers take the item explicitly, so the listeners created per instance can forward
     * to them.
     */
    companion object {
        @JvmStatic
        fun onVsEntranceClick(
            communityShowAndSoonContainerItem: CommunityShowAndSoonContainerItem,    v: View?
        ) {
            // Both entrance handlers send the same event: code 225 with argument "2".
            communityShowAndSoonContainerItem.onEvent(225, "2")
        }

        @JvmStatic
        fun onVsEntranceClickAlternate(
            communityShowAndSoonContainerItem: CommunityShowAndSoonContainerItem,    view: View?
        ) {
            communityShowAndSoonContainerItem.onEvent(225, "2")
        }
        @JvmStatic
        fun onFirstTabClick(
            communityShowAndSoonContainerItem: CommunityShowAndSoonContainerItem,      v: View
        ) {
            // The tab parameter of the click event is "todayMV" for a type 1 tab and "FutureMV"
            // otherwise. No event is sent when there are no tabs, but selectTab still runs.
            val layoutHomePageVO =
                communityShowAndSoonContainerItem.data as CommunityHomepageVO?
            val tabListVO: List<ArtShowTabVO>? =
                layoutHomePageVO?.artShowTabs?.takeIf { it.isNotEmpty() }
            tabListVO?.let {
                ClickCatFactory.create(DogCat, "ArtMvCalendarTabClick", "tab.dtabtitle_0")
                    .addParam("tab", if (it[0]?.type == 1) "todayMV" else "FutureMV")
                    .send()
            }
            communityShowAndSoonContainerItem.selectTab(0)
        }

        @JvmStatic
        fun onSecondTabClick(
            communityShowAndSoonContainerItem: CommunityShowAndSoonContainerItem,
              view: View
        ) {
            val layoutHomePageVO =
                communityShowAndSoonContainerItem.data as CommunityHomepageVO?
            val tabListVO: List<ArtShowTabVO>? =
                layoutHomePageVO?.artShowTabs?.takeIf { it.size > 1 }
            tabListVO?.let {
                ClickCatFactory.create(DogCat, "ArtMvCalendarTabClick", "tab.dtabtitle_1")
                    .addParam("tab", if (it[1]?.type == 1) "todayMV" else "FutureMV")
                    .send()
            }
            communityShowAndSoonContainerItem.selectTab(1)
        }
        @JvmStatic
        fun onOnlineFilmTabClick(
            communityShowAndSoonContainerItem: CommunityShowAndSoonContainerItem,      v: View
        ) {
            // The click is tracked only when the model has a film hall, but the tab switch runs
            // either way.
            val layoutHomePageVO =
                communityShowAndSoonContainerItem.data as CommunityHomepageVO?
            val tabListVO = layoutHomePageVO?.communityFilmHall
            if (tabListVO != null) {
                ClickTracker.track(DogCat, "OnlineFilmCellClick", "onlinefilm.dcell")
            }

            communityShowAndSoonContainerItem.selectTab(2)
        }


        @JvmStatic
        fun openFilmHallDetail(
            holder: ViewHolder,
              view: View
        ) {
            // Starts the film hall detail activity from the holder's context, passing a "source"
            // extra of 2.
            val activityIntent =
                Intent(holder.context, CommunityFilmHallDetailActivity::class.java)
            activityIntent.putExtra("source", 2)
            holder.context.startActivity(activityIntent)
        }

    }
}

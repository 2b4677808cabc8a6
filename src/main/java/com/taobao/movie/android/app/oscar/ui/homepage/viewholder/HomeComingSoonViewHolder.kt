/*
 * Shows a home-page module with up to two tabs, coming-soon shows (type 0) and a want-to-see rank
 * (type 1), above a horizontal list of movie cards. onInit sets up the adapter listener, full-span
 * layout and edge spacing once. onBindItem builds the tabs from the bound
 * HomeSoonShowMovieModuleVO and calls refreshUI, which fills the adapter through refreshShows and
 * sends exposure events. Tab taps go back through TabClickListener into refreshUI; card, button
 * and trailing-item taps go through MovieItemClickListener to navigation, ticket buying or a
 * login-gated want-to-see change. Tab state is kept twice: layoutTabs.currentTabType drives spm
 * strings and navigation, while currentTabIndex, set only on tab clicks, picks event names.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeComingSoonListAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.model.ComingSoonMoreModel
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import unnamed.WantedTipHelper
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.scheme.SchemeBuilder
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.widget.tablayout.TabItem
import com.taobao.movie.android.commonui.widget.tablayout.TabsLayout
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.uiInfo.HomeSoonShowMovieModuleVO
import com.taobao.movie.android.net.mtop.rx.ApiException
import com.taobao.movie.android.ut.ExposureTracker
import com.taobao.movie.android.ut.UtEventBuilder2
import unnamed.UtTracker
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.TimeUtils
import unnamed.ShowWantHelper
import unnamed.ToastHelper

class HomeComingSoonViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val tvCount = itemView.findViewById<TextView>(R.id.tv_all_count)
    /**
     * Read by the nested listeners to learn which tab is showing; currentTabType is 0 or 1,
     * matching the TabItem types built in getTabItems.
     */
    internal val layoutTabs = itemView.findViewById<TabsLayout>(R.id.tabs_layout)
    private val tvAllArrow = itemView.findViewById<View>(R.id.right_arrow)
    private val movieList: RecyclerView = itemView.findViewById(R.id.list_home_coming_soon)
    internal val listAdapter = HomeComingSoonListAdapter()
    /**
     * One listener instance per holder, shared by all cards in listAdapter and attached in onInit.
     */
    private val onClickMovieListListener: OnItemClickListener = MovieItemClickListener(this)
    internal var wantedTipUtil: WantedTipHelper = WantedTipHelper(this.context)
    /**
     * Filled in onInit from viewModelProvider; stays null until then, and WantToSeeClickRunnable
     * skips the favor change while it is null.
     */
    internal var changeFavorViewModel: ChangeFavorViewModel? = null
    /**
     * Changed only by TabClickListener, so after a rebind it keeps the last clicked tab even if
     * the tabs were rebuilt; it selects event names, not spm values.
     */
    internal var currentTabIndex: Int = 0
    /**
     * Written by getTabItems only when the rank list is non-empty and never cleared, so a rebind
     * without a rank tab keeps the earlier URL.
     */
    internal var wantListJumpUrl: String? = null

    /**
     * Runs once per holder, before any bind, so the listener, view model and item decoration are
     * not added again on each bind.
     */
    override fun onInit() {
        if (AndroidInstantRuntime.support(ipChange, "17047")) {
            ipChange!!.`ipc$dispatch`("17047", arrayOf<Any?>(this))
        } else {
            listAdapter.setOnItemClickListener(onClickMovieListListener)
            // Inside a staggered grid the module is made to span every column; with any other
            // layout manager the params are left untouched.
            itemView.layoutParams.let {
                if (it is StaggeredGridLayoutManager.LayoutParams) {
                    it.isFullSpan = true
                    itemView.layoutParams = it
                }
            }
            changeFavorViewModel = this.viewModelProvider[ChangeFavorViewModel::class.java]
            movieList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Every card gets 3dp on each side, giving 6dp between neighbours, and the list
                // ends get 12dp. With five items, position 0 gets left 12dp and position 4 gets
                // right 12dp. With a single item only the left side becomes 12dp, because the
                // else-if does not run for position 0.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    if (AndroidInstantRuntime.support(ipChange, "17125")) {
                        ipChange!!.`ipc$dispatch`("17125", arrayOf<Any?>(this, outRect, view, parent, state))
                    } else {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = DensityUtils.dipToPxInt(3f)
                        outRect.right = DensityUtils.dipToPxInt(3f)
                        if (parent.getChildLayoutPosition(view) == 0) {
                            outRect.left = DensityUtils.dipToPx(12f).toInt()
                        } else if (parent.getChildLayoutPosition(view) == parent.adapter!!.itemCount - 1) {
                            outRect.right = DensityUtils.dipToPxInt(12f)
                        }
                    }
                }
            })
        }
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        if (AndroidInstantRuntime.support(ipChange, "17046")) {
            ipChange!!.`ipc$dispatch`("17046", arrayOf<Any?>(this, position, itemData))
        } else {
            // The bound item must hold a HomeSoonShowMovieModuleVO; any other type makes this cast
            // throw.
            val data = itemData.getData<Any>() as HomeSoonShowMovieModuleVO
            // Tabs are rebuilt on every bind from the current data, so a module whose rank list is
            // empty shows only the coming-soon tab.
            layoutTabs.initTabs(TabItemsControl(getTabItems(data)), TabClickListener(this, data))
            val tvAllArrow = tvAllArrow
            tvAllArrow.let {
                UtTracker.getInstance().exposure(it).setEventName("TrailerModuleHotlistClick").send()
                it.visibility = View.VISIBLE
                it.setOnClickListener(AllArrowClickListener(it, this, data))
            }
            // A new horizontal LinearLayoutManager is passed to attach on each bind.
            listAdapter.attach(movieList, LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            // Shows the list for whichever tab TabsLayout reports as current after initTabs,
            // rather than currentTabIndex.
            refreshUI(data, layoutTabs.currentTabType)
        }
    }

    /**
     * Builds tab 0 only if the coming-soon list is non-empty and tab 1 only if the rank list is
     * non-empty, in that order, so the result holds zero, one or two tabs. A missing title becomes
     * an empty label.
     */
    private fun getTabItems(data: HomeSoonShowMovieModuleVO): ArrayList<TabItem> {
        if (AndroidInstantRuntime.support(ipChange, "17023")) {
            return ipChange!!.`ipc$dispatch`("17023", arrayOf<Any?>(this, data)) as ArrayList<TabItem>
        } else {
            val list = ArrayList<TabItem>()
            if (!data.soonShowModuleVO?.showList.isNullOrEmpty()) {
                list.add(TabItem(0, data.soonShowModuleVO?.title ?: ""))
            }
            if (!data.showRankModuleVO?.showList.isNullOrEmpty()) {
                list.add(TabItem(1, data.showRankModuleVO?.title ?: ""))
                wantListJumpUrl = data.showRankModuleVO?.jumpUrl
            }
            return list
        }
    }

    /**
     * For tab 0 the count label shows the module's totalCount; for tab 1 it shows a fixed label.
     * If the module for the tab is null, or tabIndex is neither 0 nor 1, nothing changes and the
     * list keeps its previous items.
     */
    internal fun refreshUI(homeSoonShowMovieModuleVO: HomeSoonShowMovieModuleVO, tabIndex: Int) {
        if (AndroidInstantRuntime.support(ipChange, "17059")) {
            ipChange!!.`ipc$dispatch`("17059", arrayOf<Any?>(this, homeSoonShowMovieModuleVO, tabIndex))
        } else when (tabIndex) {
            0 -> homeSoonShowMovieModuleVO.soonShowModuleVO?.let {
                tvCount.text = "" + it.totalCount
                it.showList?.let { shows ->
                    refreshShows(shows, tabIndex)
                }
            }
            1 -> homeSoonShowMovieModuleVO.showRankModuleVO?.let {
                tvCount.text = "查看完整榜单"
                refreshShows(it.showList, tabIndex)
            }
        }
    }

    /**
     * Replaces the adapter's items with a fresh list, one card per show, then reports module and
     * "all" arrow exposure for the current tab.
     */
    private fun refreshShows(showList: List<ShowMo>, tabIndex: Int) {
        if (AndroidInstantRuntime.support(ipChange, "17048")) {
            ipChange!!.`ipc$dispatch`("17048", arrayOf<Any?>(this, showList, tabIndex))
        } else {
            val adapter = listAdapter
            adapter.let {
                it.items = ArrayList<RecyclerItem>().also { data ->
                    showList.forEachIndexed { index, showMo ->
                        showMo.localIsShowing = false
                        // Each card's id is the show id and its layout depends on the tab. Its
                        // bundle carries an exposure block name and an spm string built from the
                        // tab and the index, for example "NewComingSoon.ditem_2" for the third
                        // card on tab 0.
                        data.add(RecyclerItem(showMo.id, showMo, if (tabIndex == 0) R.layout.item_home_movie_list else R.layout.item_soon_show_rank_movie_list,false,bundleOf("ExposureBlock" to if (tabIndex == 0) "NewComingSoonMovieExpose" else "WantToSeeRankMovieExpose","" to "${getSpmCByTab()}.ditem_$index")))
                    }

                    // Only tab 0 gets a trailing "more" card. MovieItemClickListener treats the
                    // last position as that card, so on tab 1 a tap on the last ranked show opens
                    // wantListJumpUrl instead.
                    if (tabIndex == 0) {
                        // The current time in milliseconds serves as this card's id, so each
                        // refresh gives it a new id. Its count and images come from the bound
                        // module data, not from showList.
                        data.add(RecyclerItem(TimeUtils.currentTimeMillis().toString(), ComingSoonMoreModel().also { item ->
                            getItemData()?.getData<Any>()?.let { it as HomeSoonShowMovieModuleVO }?.soonShowModuleVO?.let { VO ->
                                item.totalCount = VO.totalCount
                                item.moreImageList = VO.moreImageList
                            }
                        }, R.layout.item_home_movie_more))
                    }
                }
            }
            // Exposure names and spm values follow layoutTabs.currentTabType, not the tabIndex
            // argument.
            ExposureTracker().setName(if (layoutTabs.currentTabType == 0) "NewComingSoonModuleExpose" else "WantToSeeRankModuleExpose")
                    .setSpm("${getSpmCByTab()}.dmodule")
                    .setView(movieList)
                    .setSpmC(getSpmCByTab()).expose()
            ExposureTracker().setView(tvAllArrow)
                    .setName(if (layoutTabs.currentTabType == 0) "NewComingSoonMovieAllExpose" else "WantToSeeRankAllExpose")
                    .setSpm("${getSpmCByTab()}.dtab_all").expose()
        }
    }

    /**
     * Opens the cinema list for the show and sends a buy-click event; the event's index is
     * 1-based, so position 0 is sent as "1".
     */
    internal fun gotoBuyTicket(data: ShowMo, position: Int) {
        if (AndroidInstantRuntime.support(ipChange, "17045")) {
            ipChange!!.`ipc$dispatch`("17045", arrayOf<Any?>(this, data, position))
        } else {
            MovieNavigator.b(context, "cinemalist", Bundle().also {
                it.putString("KEY_MOVIE_ID", data.id)
                it.putString("showname", data.showName)
            })
            UtTracker.getInstance().newEvent()
                    .setEventName(if (currentTabIndex == 0) "NewComingSoonMovieBuyClick" else "WantToSeeRankBuyClick")
                    .setAutoSpm(true)
                    .setSpm("${getSpmCByTab()}.dbuy_$position")
                    .addArg("soldType", data.soldType)
                    .addArg("show_id", data.id)
                    .addArg("index", (position + 1).toString())
                    .addArg("is_want", ShowWantHelper.isWant(data))
                    .send()
        }
    }

    /**
     * Only positions from 0 up to itemCount are handled; the item there must hold a ShowMo, so the
     * trailing ComingSoonMoreModel card must not reach this method.
     */
    internal fun clickMovie(position: Int) {
        if (AndroidInstantRuntime.support(ipChange, "17021")) {
            ipChange!!.`ipc$dispatch`("17021", arrayOf<Any?>(this, position))
        } else if (position in 0..listAdapter.itemCount) {
            // The show object itself is put into the navigation bundle as a Serializable, with
            // KEY_SHOWING set to true.
            val data = listAdapter.getItemData(position).getData<Any>() as ShowMo
            context.let { context ->
                MovieNavigator.b(context, "showdetail", Bundle().also {
                    it.putSerializable("KEY_SHOW_MO", data)
                    it.putBoolean("KEY_SHOWING", true)
                    it.putString("showid", data.id)
                })
            }
            UtEventBuilder2().setEventName(if (currentTabIndex == 0) "NewComingSoonMovieClick" else "WantToSeeRankMovieClick")
                    .setSpm("${getSpmCByTab()}.ditem_$position")
                    .setAutoSpm(true)
                    .addArgSupplier {
                        return@addArgSupplier "show_id" to data.id
                    }
                    .addArgSupplier {
                        return@addArgSupplier "index" to (position + 1).toString()
                    }
                    .addArgSupplier {
                        return@addArgSupplier "is_want" to ShowWantHelper.isWant(data)
                    }
                    .send()
        }
    }

    /**
     * Maps tab type 0 to "NewComingSoon" and 1 to "WantToSeeRank"; any other value yields an empty
     * string. By default it uses the tab that layoutTabs reports as current.
     */
    private fun getSpmCByTab(tabType: Int = layoutTabs.currentTabType): kotlin.String {
        if (AndroidInstantRuntime.support(ipChange, "17022")) {
            return ipChange!!.`ipc$dispatch`("17022", arrayOf<Any?>(this, tabType)) as String
        } else {
            return when (tabType) {
                0 -> "NewComingSoon"
                1 -> "WantToSeeRank"
                else -> ""
            }
        }
    }

    /**
     * Holds a reference to its holder so that taps can reach the holder's adapter, tabs and
     * navigation helpers.
     */
    class MovieItemClickListener(internal val holder: HomeComingSoonViewHolder) : OnItemClickListener {

        override fun onItemClick(itemView: View, position: Int) {
            if (AndroidInstantRuntime.support(ipChange, "16895")) {
                ipChange!!.`ipc$dispatch`("16895", arrayOf<Any?>(this, itemView, position))
            } else if (position == holder.listAdapter.itemCount - 1) {
                if (holder.layoutTabs.currentTabType == 0) {
                    MovieNavigator.a(holder.context, "tbmovie://taobao.com/homeupcoming")
                    UtEventBuilder2().setEventName("NewComingSoonMovieAllItemClick")
                            .setAutoSpm(true)
                            .setSpm("NewComingSoon.dbutton_all")
                            .send()
                } else if (holder.layoutTabs.currentTabType == 1) {
                    MovieNavigator.a(holder.context, SchemeBuilder.build(holder.wantListJumpUrl))
                }
            } else {
                holder.clickMovie(position)
            }
        }

        /**
         * A tap on the card layout acts like a tap on the item. The action button buys tickets
         * when soldType is empty or "NORMAL"; any other soldType starts a want-to-see change
         * behind a login check.
         */
        override fun onItemChildClick(childView: View, position: Int) {
            if (AndroidInstantRuntime.support(ipChange, "16894")) {
                ipChange!!.`ipc$dispatch`("16894", arrayOf<Any?>(this, childView, position))
            } else {
                when (childView.id) {
                    R.id.cardview_movie_layout -> holder.clickMovie(position)
                    R.id.btn_action -> {
                        val data = holder.listAdapter.getItemData(position).getData<Any>() as ShowMo
                        when (data.soldType) {
                            "", "NORMAL" -> holder.gotoBuyTicket(data, position)
                            else -> { // 想看
                                LoginHelper.checkLogin(WantToSeeClickRunnable(this, position))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs after LoginHelper.checkLogin and reads the item again by position at that point, so
         * the adapter must still hold a ShowMo at that position when it runs.
         */
        class WantToSeeClickRunnable(private val listener: MovieItemClickListener, private val position: Int) : Runnable {
            override fun run() {
                if (AndroidInstantRuntime.support(ipChange, "16755")) {
                    ipChange!!.`ipc$dispatch`("16755", arrayOf<Any?>(this))
                } else {
                    val data = listener.holder.listAdapter.getItemData(position).getData<Any>() as ShowMo
                    // The favor change needs both the view model and a BaseFragment lifecycle
                    // owner, for its progress dialog; without them the change is skipped but the
                    // click event below is still sent.
                    listener.holder.changeFavorViewModel?.let { model ->
                        if (listener.holder.getLifecycleOwner() !is BaseFragment)
                            return@let
                        listener.holder.getLifecycleOwner().let { fragment ->
                            fragment as BaseFragment
                            fragment.baseActivity.showProgressDialog("")
                            val showWant = data.userShowStatus
                            // The current userShowStatus is passed to changeFavor. The progress
                            // dialog is dismissed on success and on failure alike; on failure a
                            // system-failure toast is shown.
                            model.changeFavor(data.id, showWant)?.doOnKTSuccess { result ->
                                fragment.baseActivity.dismissProgressDialog()
                                // The item is looked up by show id rather than position, so the
                                // right card is updated even if positions moved during the
                                // request.
                                listener.holder.listAdapter.items.firstOrNull {it.id == data.id  }?.let {
                                    model.onFavorSuccess(result/*rs mo*/, it.getData<Any>() as ShowMo /*data mo*/, listener.holder.wantedTipUtil)
                                    it.update()
                                    // Assigning the list back to itself makes the adapter redraw
                                    // with the updated show state.
                                    listener.holder.listAdapter.items = listener.holder.listAdapter.items
                                }
                            }?.doOnKTFail { _ ->

                                fragment.baseActivity.dismissProgressDialog()
                                listener.holder.resources?.getString(R.string.error_system_failure)?.let {
                                    ToastHelper.show(it)
                                }
                            }
                        }
                    }
                    UtEventBuilder2()
                            .setEventName(if (listener.holder.currentTabIndex == 0) "NewComingSoonMovieWantToSeeClick" else "WantToSeeRankWantToSeeClick")
                            .setSpm("${listener.holder.getSpmCByTab()}.dwanttosee_$position")
                            .setAutoSpm(true)
                            .addArgSupplier {
                                return@addArgSupplier "index" to (position + 1).toString()
                            }
                            .addArgSupplier {
                                return@addArgSupplier "show_id" to data.id
                            }
                            .addArgSupplier {
                                return@addArgSupplier "status" to ShowWantHelper.isWant(data)
                            }
                            .send()
                }
            }
        }
    }

    /**
     * Keeps the module data from the bind that created it, so tab switches re-render that data
     * without another bind.
     */
    class TabClickListener(private val holder: HomeComingSoonViewHolder, private val moduleVo: HomeSoonShowMovieModuleVO) : TabsLayout.OnClickTabListener {
        override fun onTabClick(item: TabItem) {
            if (AndroidInstantRuntime.support(ipChange, "17143")) {
                ipChange!!.`ipc$dispatch`("17143", arrayOf<Any?>(this, item))
            } else {
                // currentTabIndex is set before refreshUI so that later click events use the new
                // tab's names.
                holder.currentTabIndex = item.type
                holder.refreshUI(moduleVo, item.type)
                UtEventBuilder2().setEventName("NewComingSoonTabClick")
                        .addArgSupplier {
                            return@addArgSupplier "tab_name" to item.title
                        }
                        .setSpm("${holder.getSpmCByTab()}.dtab_title")
                        .send()
            }
        }
    }

    /**
     * Navigation follows the tab that layoutTabs reports as current, and the rank URL is read from
     * the module passed in, not from wantListJumpUrl.
     */
    class AllArrowClickListener(private val arrowView: View, private val holder: HomeComingSoonViewHolder, private val moduleVo: HomeSoonShowMovieModuleVO) : View.OnClickListener {
        override fun onClick(view: View?) {
            if (AndroidInstantRuntime.support(ipChange, "16772")) {
                ipChange!!.`ipc$dispatch`("16772", arrayOf<Any?>(this, view))
            } else {
                when (holder.layoutTabs.currentTabType) {
                    0 -> MovieNavigator.a(arrowView.context, "tbmovie://taobao.com/homeupcoming")
                    1 -> MovieNavigator.a(arrowView.context, SchemeBuilder.build(moduleVo.showRankModuleVO?.jumpUrl))
                }
                UtEventBuilder2().setEventName(if (holder.currentTabIndex == 0) "NewComingSoonMovieAllClick" else "WantToSeeRankAllClick")
                        .setAutoSpm(true)
                        .apply {
                            // The dtab_all spm is set only when the current tab view has non-null
                            // text; otherwise the event is sent without an explicit spm.
                            holder.layoutTabs.currentTabView.text?.let {
                                setSpm("${holder.getSpmCByTab()}.dtab_all")
                            }
                        }
                        .send()
            }
        }
    }

    companion object {
        @Transient
        private var ipChange: IpChange? = null
    }
}

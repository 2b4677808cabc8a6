/*
 * Shows a paged list of shows grouped under date headers, driven by a FilmCalendarPresenter and a
 * FilmFavorPresenter joined in one CompositePresenter. createPresenter builds both presenters, and
 * initViewContent then asks the calendar presenter for the first page. Each page comes back
 * through showFilmList, which appends header and show rows and adds a trailing loading item while
 * more pages exist. Item events lead to detail, purchase, video or want-toggle actions.
 * FavoriteManager broadcasts, registered in onCreate and dropped in onDestroy, patch want counts
 * on matching rows in place.
 */
package com.taobao.movie.android.app.community

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFilmCalendarItem
import com.taobao.movie.android.app.community.recycleitem.CommunityFilmCalendarTopTipsItem
import com.taobao.movie.android.app.community.recycleitem.CommunityStickItem
import com.taobao.movie.android.app.presenter.community.ArtShowCalendarVO
import com.taobao.movie.android.app.vinterface.community.ICommunityFilmCalendarView
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView
import com.taobao.movie.android.commonui.component.lcee.ILceeView
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.widget.DividerItemDecoration
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.community.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.utils.OscarUtilV2
import java.util.Properties
import unnamed.AppEntry
import unnamed.CompositePresenter
import unnamed.DensityUtil
import unnamed.FilmCalendarPresenter
import unnamed.FilmFavorPresenter
import unnamed.LoginFragmentUtils
import unnamed.StateInfo
import unnamed.UiUtils
import unnamed.UtTracker
import unnamed.WantedTipHelper
import unnamed.launchLongVideo

class CommunityFilmCalendarFragment : LceeListFragment<CompositePresenter<ILceeView>>(), View.OnClickListener,
    RecyclerExtDataItem.OnItemEventListener<Any>, ICommunityFilmCalendarView, IFilmDoFavorView,
    FavoriteManager.notifyFavorite {

    companion object {
        /**
         * Argument key read by getIntentData; its value is reported as "source" in getProperties.
         */
        const val KEY_PAGE_FROM = "key_page_from"

        const val PAGE_FROM_CALENDAR_MORE = "2"

        const val PAGE_FROM_CALENDAR_TITLE = "1"

        const val Page_ArtMvCalendar = "Page_ArtMvCalendar"

        const val Page_ArtMvCalendarSPM = "13835015"
    }

    private lateinit var loadingItem: LoadingItem
    private lateinit var mCommunityFilmCalendarPresenter: FilmCalendarPresenter
    private lateinit var mFakeTopView: TextView
    private lateinit var mFarvorPresenter: FilmFavorPresenter<IFilmDoFavorView>

    /**
     * Stays "1", the same value as PAGE_FROM_CALENDAR_TITLE, when no argument is passed.
     */
    private var pageFrom = "1"

    // Retry click on the loading item: reload the next page
    private val listener = View.OnClickListener {
        // Stops the spinner first, then requests with false, the same call onLoadMore makes.
        updateLoadingItem(false)
        mCommunityFilmCalendarPresenter.loadFilms(false)
    }

    /**
     * Date text of the last appended show, kept across pages so a date that continues onto the
     * next page gets no second header; reset only on a true showFilmList.
     */
    private var mLastShowTime = ""

    /**
     * The want toggle runs only once runAfterLogin invokes the block.
     */
    private fun doFavor(mo: ShowMo) {
        LoginFragmentUtils.runAfterLogin(this) {
            mFarvorPresenter.toggleWant(mo)
        }
    }

    private fun getIntentData() {
        pageFrom = arguments?.getString(KEY_PAGE_FROM) ?: "1"
    }

    private fun gotoBuyFilm(mo: ShowMo) {
        // Opens the cinemalist page for this show, passing its id and name.
        val handler = AppEntry.getNavigator().from(context).withAction("cinemalist", INavigator.ActionBizType.TPP)
        val bundle = Bundle()
        bundle.putString("KEY_MOVIE_ID", mo.id)
        bundle.putString("showname", mo.showName)
        bundle.putString("sqm", "dianying.dy.1.1.NewCommunityTab_3af943883c9ffcae")
        handler.withParams(bundle).toPage()
    }

    private fun gotoVideoList(mo: ShowMo) {
        launchLongVideo(activity, mo)
    }

    private fun onItemClick(mo: ShowMo?) {
        if (mo != null) {
            val handler = AppEntry.getNavigator().from(context).withAction("showdetail", INavigator.ActionBizType.TPP)
            val bundle = Bundle()
            bundle.putSerializable("KEY_SHOW_MO", mo)
            bundle.putString("sqm", "dianying.dy.1.1.NewCommunityTab_3af943883c9ffcae")
            handler.withParams(bundle).toPage()
        }
    }

    /**
     * The index is read before removal so notifyItemRemoved gets the old position; an item not in
     * the adapter is left alone.
     */
    private fun removeLoadingItem() {
        val item = loadingItem
        adapter?.let {
            val index = it.indexOfRecycleItem(item)
            if (index >= 0) {
                it.removeItem(item)
                it.notifyItemRemoved(index)
            }
        }
    }

    /**
     * Re-adds the loading item if it was removed, then true shows its spinner and false stops it,
     * leaving the retry view that triggers listener.
     */
    private fun updateLoadingItem(z: Boolean) {
        val item = loadingItem
        val currentAdapter = adapter ?: return
        if (currentAdapter.indexOfRecycleItem(item) < 0) {
            currentAdapter.addItemAt(item, true)
        }
        if (z) {
            item.showLoading()
        } else {
            item.stopLoading()
        }
    }

    override fun doFilmFavorFinish() {
        if (UiUtils.isActivityAlive(baseActivity)) {
            baseActivity.dismissProgressDialog()
        }
    }

    override fun doFilmFavorStart() {
        if (UiUtils.isActivityAlive(baseActivity)) {
            baseActivity.showProgressDialog("", true)
        }
    }

    override fun getDecoration(): RecyclerView.ItemDecoration {
        val decoration = object : DividerItemDecoration(context) {
            // Lines are drawn only under rows of the CommunityFilmCalendarItem view type, so date
            // headers and the tips row get no divider.
            override fun needDraw(i: Int): Boolean {
                return i == this@CommunityFilmCalendarFragment.adapter.getViewTypeId(CommunityFilmCalendarItem::class.java)
            }
        }
        decoration.setDrawOver(true)
        decoration.setLinePaddingLeft(DensityUtil.dip2px(20.0f))
        decoration.setLinePaddingRight(0)
        return decoration
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_community_film_calendar
    }

    override fun getProperties(): Properties {
        val properties = Properties()
        properties["source"] = pageFrom
        return properties
    }

    override fun initViewContent(layoutView: View, bundle: Bundle?) {
        super.initViewContent(layoutView, bundle)
        // loadingItem must exist before loadFilms, because the results reach showFilmList and
        // showError, which read this lateinit field.
        loadingItem = LoadingItem(getString(R.string.exception_item), listener)
        mCommunityFilmCalendarPresenter.loadFilms(true)
        showLoadingView(false)
        mFakeTopView = layoutView.findViewById(R.id.tv_film_calendar_sticky_item_date)
        mFakeTopView.visibility = View.GONE
        // The fake top view starts hidden and is handed to the scroll listener together with the
        // adapter.
        recyclerView.addOnScrollListener(FilmCalendarStickyScrollListener(mFakeTopView, adapter))
        recyclerView.addItemDecoration(getDecoration())
    }

    override fun onCreate(bundle: Bundle?) {
        UtTracker.instance.setPageSpm(Page_ArtMvCalendar, Page_ArtMvCalendarSPM)
        super.onCreate(bundle)
        getIntentData()
        setUTPageName(Page_ArtMvCalendar)
        setUTPageEnable(true)
        FavoriteManager.getInstance().registerDefault(this)
    }

    override fun onDestroy() {
        FavoriteManager.getInstance().unRegisterDefault(this)
        super.onDestroy()
    }

    /**
     * Event 226 opens the show detail. Event 227 picks by soldType: "VOD" opens video, "PRE" or
     * "NORMAL" opens purchase, and any other value, null included, falls through to the want
     * toggle. Every path returns true.
     */
    override fun onEvent(i: Int, o: Any?, o1: Any?): Boolean {
        if (i == 226) {
            val mo = o as? ShowMo
            if (mo != null) {
                onItemClick(mo)
            }
        } else if (i == 227) {
            val mo = o as? ShowMo
            if (mo != null) {
                when (mo.soldType) {
                    "VOD" -> {
                        gotoVideoList(mo)
                        return true
                    }
                    "PRE", "NORMAL" -> {
                        gotoBuyFilm(mo)
                        return true
                    }
                }
                doFavor(mo)
            }
        }
        return true
    }

    /**
     * Only calendar rows whose show id equals s are changed.
     */
    override fun onFavoriteChange(s: String?, z: Boolean, integer: Int?, i: Int) {
        if (!UiUtils.isFragmentAlive(this)) {
            return
        }
        val items = adapter.items ?: return
        val matched = items.filter {
            it is CommunityFilmCalendarItem && it.data?.id.equals(s)
        }
        for (item in matched) {
            if (item is CommunityFilmCalendarItem) {
                val show = item.data ?: continue
                val oldStatus: Int = show.userShowStatus
                // A status equal to the current one with no count supplied is a no-op for that
                // row.
                if (i == oldStatus && integer == null) {
                    continue
                }
                show.userShowStatus = i
                // A supplied count of zero or more replaces wantCount. Otherwise, unless the old
                // status was 2, it moves by one: old 0, new 1, count null, wantCount 10 becomes
                // 11.
                if (integer != null && integer >= 0) {
                    show.wantCount = integer
                } else if (oldStatus != 2) {
                    if (i == 0) {
                        show.wantCount--
                    } else if (i == 1) {
                        show.wantCount++
                    }
                }
                // Mirrors the new count into favorCount only when both the holder and the field
                // already exist.
                if (show.scoreAndFavor != null && show.scoreAndFavor.favorCount != null) {
                    show.scoreAndFavor.favorCount = show.wantCount
                }
                adapter.notifyItemChanged(adapter.indexOfRecycleItem(item))
            }
        }
    }

    override fun onLoadMore(): Boolean {
        // The presenter's result is returned as is; an already shown loading item only has its
        // spinner stopped.
        val loadFilms = mCommunityFilmCalendarPresenter.loadFilms(false)
        if (adapter.indexOfRecycleItem(loadingItem) >= 0) {
            loadingItem.stopLoading()
        }
        return loadFilms
    }

    override fun onRefresh(z: Boolean): Boolean {
        // True scrolls to the top and reloads with true. False shows the loading view and loads
        // with false. Either way it returns false.
        if (z) {
            recyclerView.smoothScrollToPosition(0)
            mCommunityFilmCalendarPresenter.loadFilms(true)
        } else {
            showLoadingView(true)
            mCommunityFilmCalendarPresenter.loadFilms(false)
        }
        return false
    }

    override fun onRefreshClick() {
        onRefresh(true)
    }

    override fun showEmpty() {
        refreshFinished()
        // The empty state appears only when no show rows exist, so an empty later page keeps the
        // current list on screen.
        if (adapter.getCount(CommunityFilmCalendarItem::class.java) <= 0 && adapter != null) {
            val stateInfo = StateInfo("EmptyState")
            stateInfo.text = "暂无内容"
            stateInfo.showImage = true
            stateInfo.imageRes = R.drawable.common_empty_view
            stateInfo.marginTop = 48
            stateHelper.showState(stateInfo)
        }
    }

    override fun showError(z: Boolean, i: Int, i2: Int, str: String?) {
        // With rows already present the error shows as the loading item with its spinner on, and
        // hasData replaces z in the call to super.
        val hasData = adapter.getCount(CommunityFilmCalendarItem::class.java) > 0
        if (hasData) {
            updateLoadingItem(true)
        }
        super.showError(hasData, i, i2, str)
    }

    override fun showFilmList(artShowCalendarVO: ArtShowCalendarVO?, z: Boolean) {
        // Core state and loading-item removal happen before the empty check, so an empty page
        // still clears the spinner but adds nothing, not even a new loading item.
        stateHelper.showState("CoreState")
        removeLoadingItem()
        if (artShowCalendarVO?.artShows.isNullOrEmpty()) {
            return
        }
        // True clears the list, resets the date header tracking and puts the tips row first.
        if (z) {
            adapter.clearItems()
            mLastShowTime = ""
            adapter.addItem(CommunityFilmCalendarTopTipsItem(artShowCalendarVO, this))
        }
        // count continues from the rows already listed, so each item receives its overall position
        // across pages.
        var count = adapter.getCount(CommunityFilmCalendarItem::class.java)
        artShowCalendarVO?.artShows?.let { artShows ->
            for (showMo in artShows) {
                showMo.parse()
                val releaseDateDesc = OscarUtilV2.getReleaseDateDesc(showMo)
                // A header is added whenever the date text changes: shows A and B on date X and C
                // on date Y give header X, A, B, header Y, C.
                if (!TextUtils.equals(releaseDateDesc, mLastShowTime)) {
                    adapter.addItemAt(CommunityStickItem(showMo, this), true)
                }
                mLastShowTime = releaseDateDesc
                adapter.addItemAt(CommunityFilmCalendarItem(showMo, this, count), true)
                count++
            }
        }
        // The loading item is re-added at the end, spinner stopped, only while the presenter
        // reports more pages.
        if (mCommunityFilmCalendarPresenter.hasMore()) {
            updateLoadingItem(false)
        }
    }

    override fun showWantedTip(z: Boolean, showResultIndexMo: ShowResultIndexMo?, str: String?) {
        if (UiUtils.isActivityAlive(baseActivity)) {
            WantedTipHelper(baseActivity).showWantedTipDefault(true, showResultIndexMo, str)
        }
    }

    override fun createPresenter(): CompositePresenter<ILceeView> {
        // Both lateinit presenter fields used by the listener, onLoadMore and doFavor are assigned
        // here.
        mCommunityFilmCalendarPresenter = FilmCalendarPresenter()
        mFarvorPresenter = FilmFavorPresenter()
        return CompositePresenter(mCommunityFilmCalendarPresenter, mFarvorPresenter)
    }

    override fun onClick(view: View?) {
    }

    override fun updateFavorStatue(str: String?, z: Boolean, num: Int?, i: Int) {
    }
}

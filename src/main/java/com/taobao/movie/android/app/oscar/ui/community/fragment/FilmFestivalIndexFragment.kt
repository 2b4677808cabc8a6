/*
 * Loading-list fragment that lists film festival groups from FilmFestivalIndexPresenter, one
 * FilmFestivalIndexItem per group, with pull-to-refresh and load-more paging. The presenter
 * delivers each page to setDataContentView. After a pull-to-refresh, isRefresh makes the next page
 * clear the adapter first. A load-more page is appended, and its first group merges into the last
 * shown item when the group names match. pageFrom is read from the arguments and reported as the
 * "source" tracking property. Every method first hands over to the ISurgeon hook under its own id
 * when that id is supported, and skips its body.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalDataModel
import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalItemModel
import com.taobao.movie.android.app.oscar.ui.community.presenter.FilmFestivalIndexPresenter
import com.taobao.movie.android.app.oscar.ui.community.presenter.IFilmFestivalIndex
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FilmFestivalIndexItem
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import java.util.Properties
import kotlin.jvm.Transient
import unnamed.DensityUtil
import unnamed.UtTracker

class FilmFestivalIndexFragment : LceeLoadingListFragment<FilmFestivalIndexPresenter>(), IFilmFestivalIndex {

    /**
     * Starts as the title entry value. getIntentData replaces it only when the arguments hold a
     * non-null string under KEY_PAGE_FROM.
     */
    private var pageFrom: String = PAGE_FROM_FESTIVAL_TITLE
    /**
     * Set by onRefresh and consumed by the next setDataContentView, which clears the list before
     * adding that page. onLoadMore resets it, so an appended page does not wipe the list.
     */
    private var isRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this, savedInstanceState))
            return
        }
        // Page tracking starts before the base onCreate. The arguments are read last, so pageFrom
        // is ready before getProperties is used.
        UtTracker.instance.enterPage(Page_MovieFestivalIndex, Page_MovieFestivalIndexSPM)
        super.onCreate(savedInstanceState)
        this.setUTPageName(Page_MovieFestivalIndex)
        this.setUTPageEnable(true)
        this.getIntentData()
    }

    fun getIntentData() {
        if(InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this))
            return
        }
        arguments?.let {
            val pageFrom = it.getString(KEY_PAGE_FROM)
            pageFrom?.let { this.pageFrom = it }
        }
    }

    /**
     * The tracking properties carry only the page source.
     */
    override fun getProperties(): Properties {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            return surgeonFlag!!.`surgeon$dispatch`("14", arrayOf(this)) as Properties
        }
        val properties = Properties()
        properties["source"] = pageFrom
        return properties
    }

    override fun initViewContent(view: View?, savedInstanceState: Bundle?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, view, savedInstanceState))
            return
        }
        super.initViewContent(view, savedInstanceState)
        // Adds 15dp top and 6dp right padding, then starts the first load. This load does not set
        // isRefresh, so nothing is cleared before its page is added.
        view?.setPadding(0, DensityUtil.dpToPxInt(15f), DensityUtil.dpToPxInt(6f), 0)
        presenter.refresh()
    }

    override fun createPresenter(): FilmFestivalIndexPresenter {
        if (InstrumentAPI.support(surgeonFlag, "4")) {
            return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this)) as FilmFestivalIndexPresenter
        }
        return FilmFestivalIndexPresenter()
    }

    override fun setDataErrorView(isNetworkError: Boolean, errCode: Int, subErrCode: Int, errDesc: String?): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, isNetworkError, errCode, subErrCode, errDesc)) as Boolean
        }
        // Always reports false; no custom error view is set here.
        return false
    }

    override fun setDataContentView(isLoadMore: Boolean, model: Any?) {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this, isLoadMore, model))
            return
        }
        if (isRefresh) {
            adapter.clearItems()
            isRefresh = false
        }
        // A model of another type, or an empty group list, adds nothing. A clear done just above
        // still stands.
        if (model is FilmFestivalDataModel) {
            if (model.filmFestivalItemModelList.isNotEmpty()) {
                // Example: the last item holds group A and the page brings A, B. A's festivals are
                // added into that item and only B becomes a new item. A page of just A adds no new
                // item. The last adapter item's data is cast to FilmFestivalItemModel, so that
                // item must be a festival item.
                if (adapter.getCount(FilmFestivalIndexItem::class.java) > 0) {
                    // Merge the first group into the last shown item when both belong to the same group
                    if ((adapter.getItem(adapter.itemCount - 1).data as FilmFestivalItemModel).groupName == model.filmFestivalItemModelList!![0].groupName) {
                        val item = adapter.getItem(adapter.itemCount - 1) as FilmFestivalIndexItem
                        item.addFilmFestivals((model.filmFestivalItemModelList!![0]).filmFestivalList)
                        if (model.filmFestivalItemModelList!!.size > 1) {
                            // subList skips the merged first group and keeps the remaining groups
                            // in order.
                            addFilmFestival(model.filmFestivalItemModelList!!.subList(1, model.filmFestivalItemModelList!!.size))
                        }
                    } else {
                        addFilmFestival(model.filmFestivalItemModelList as List<FilmFestivalItemModel>)
                    }
                } else {
                    addFilmFestival(model.filmFestivalItemModelList as List<FilmFestivalItemModel>)
                }
            }
        }
    }

    /**
     * Adds one item per group in list order; an empty list adds nothing.
     */
    private fun addFilmFestival(festivalList: List<FilmFestivalItemModel>) {
        if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this, festivalList))
            return
        }
        festivalList.forEach { item ->
            adapter.addItem(FilmFestivalIndexItem(item))
        }
    }

    override fun onLoadMore(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "8")) {
            return surgeonFlag!!.`surgeon$dispatch`("8", arrayOf(this)) as Boolean
        }
        // A load-more page must append, so any pending refresh flag is cleared before the request.
        isRefresh = false
        presenter.loadMore()
        return super.onLoadMore()
    }

    override fun showLoadingView(isLoadMore: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this, isLoadMore))
            return
        }
        // The caller's isLoadMore is ignored. Loading is shown in load-more form exactly when
        // festival items are already present, so the first load passes false.
        super.showLoadingView(adapter.getCount(FilmFestivalIndexItem::class.java) > 0)
    }

    override fun showError(isNetworkError: Boolean, errCode: Int, subErrCode: Int, errDesc: String?) {
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            surgeonFlag!!.`surgeon$dispatch`("10", arrayOf(this, isNetworkError, errCode, subErrCode, errDesc))
            return
        }
        // The isNetworkError argument is replaced by whether festival items exist. The base class
        // gets true whenever any are shown, whatever the real error kind.
        super.showError(adapter.getCount(FilmFestivalIndexItem::class.java) > 0, errCode, subErrCode, errDesc)
    }

    override fun removeLoadingItem() {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this))
            return
        }
        // Removes every LoadingItem, only when at least one is present.
        if (adapter.indexOfItem(LoadingItem::class.java) >= 0) {
            adapter.removeItemsOfType(LoadingItem::class.java, true)
        }
    }

    override fun onRefreshClick() {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            surgeonFlag!!.`surgeon$dispatch`("12", arrayOf(this))
            return
        }
        // The retry reloads without setting isRefresh, so the new page is appended to what is
        // shown.
        presenter.refresh()
    }

    override fun onRefresh(setRefreshing: Boolean): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            return surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this, setRefreshing)) as Boolean
        }
        // The flag is set before the request, so the returned page replaces the list. Load-more is
        // re-enabled for the fresh data.
        isRefresh = true
        presenter.refresh()
        setCanLoadMore(true)
        return true
    }

    companion object {
        @JvmStatic
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Argument key read by getIntentData. "1" is the default entry value and "2" the
         * alternative one.
         */
        const val KEY_PAGE_FROM = "key_page_from"
        const val PAGE_FROM_FESTIVAL_TITLE = "1"
        const val PAGE_FROM_FESTIVAL_MORE = "2"

        /**
         * The page name and SPM passed to enterPage; the name is also set as the UT page name.
         */
        const val Page_MovieFestivalIndex = "Page_MovieFestivalIndex"
        const val Page_MovieFestivalIndexSPM = "13826012"
    }
}

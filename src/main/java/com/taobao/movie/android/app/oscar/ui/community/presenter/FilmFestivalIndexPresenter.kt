/*
 * Loads pages of film festivals for the current city and turns each flat page into named groups
 * for the view. Both refresh and loadMore go through requestFilmFestival, and the shared loading
 * flag keeps them from starting a second request while one runs. Each successful page stores its
 * last item's id as the cursor for the next page and recomputes canLoadMore, which hasMore reports
 * back. Results that arrive after the view has detached change presenter state but not the view.
 */
package com.taobao.movie.android.app.oscar.ui.community.presenter

import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalDataModel
import com.taobao.movie.android.app.oscar.ui.community.model.FilmFestivalItemModel
import com.taobao.movie.android.app.oscar.ui.community.request.FilmFestivalRequest
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter

import java.util.ArrayList

import unnamed.RegionInfoProxy
import unnamed.RequestDispatcher

class FilmFestivalIndexPresenter : AbstractLceePresenter<IFilmFestivalIndex>() {

    val filmFestivalRequest: FilmFestivalRequest by lazy { FilmFestivalRequest() }
    /**
     * Read from the region proxy once, on first use, so this presenter does not pick up a later
     * city change.
     */
    private val mCityCode: String? by lazy {
        RegionInfoProxy.INSTANCE.cityCode
    }

    /**
     * Id of the last festival in the most recent non-empty page, sent as the paging cursor when
     * loadMore requests the next page.
     */
    var lastId: String? = null
    var canLoadMore = true

    /**
     * True from dispatch until the success or fail callback runs; refresh and loadMore return
     * early while it is set.
     */
    var loading = false

    /**
     * 加载影展列表
     */
    private fun requestFilmFestival(forceShowLoading: Boolean) {
        loading = true

        filmFestivalRequest.cityCode = mCityCode
        // True (from loadMore) sends the stored cursor for the next page; false (from refresh)
        // sends null to start again from the first page.
        if (forceShowLoading) {
            filmFestivalRequest.lastId = lastId
        } else {
            filmFestivalRequest.lastId = null
        }
        // The same request object is reused across calls, so both fields are set again before
        // every dispatch.
        RequestDispatcher.dispatch(filmFestivalRequest, viewModel)
            .doOnKTStart {
                if (isAttached) {
                    view?.showLoadingView(false)
                }
            }.doOnKTSuccess { r ->
                loading = false
                // loading is cleared before this check, so a presenter that reattaches can request
                // again.
                if (!isAttached) {
                    return@doOnKTSuccess
                }
                // An empty page stops paging and shows the empty state, even when it follows
                // earlier pages.
                if (r.showFestivals.isEmpty()) {
                    canLoadMore = false
                    view?.removeLoadingItem()
                    view?.showEmpty()
                } else {
                    // A page of 10 or more items keeps paging on; a page of 7 turns it off.
                    canLoadMore = r.showFestivals.size >= 10
                    lastId = r.showFestivals[r.showFestivals.size - 1].id
                    val model = FilmFestivalDataModel()
                    val list: ArrayList<FilmFestivalItemModel> = ArrayList()
                    var lastItemModel = FilmFestivalItemModel()
                    var currentGroupName = ""
                    // Consecutive items with the same group name share one group, and a new name
                    // opens a new group: names A, A, B, A give three groups of 2, 1 and 1 items.
                    // Items whose group name is null are left out.
                    for (num in r.showFestivals) {
                        num.groupName?.let { groupName ->
                            if (groupName != currentGroupName) {
                                lastItemModel = FilmFestivalItemModel()
                                lastItemModel.groupName = groupName
                                lastItemModel.filmFestivalList.add(num)
                                list.add(lastItemModel)
                                currentGroupName = groupName
                            } else {
                                lastItemModel.filmFestivalList.add(num)
                            }
                        }
                    }
                    model.filmFestivalItemModelList = list

                    view?.showContentView(false, model)
                    view?.setCanLoadMore(canLoadMore)
                }
            }.doOnKTFail { result ->
                loading = false
                if (!isAttached) {
                    return@doOnKTFail
                }
                view?.showError(
                    true,
                    result.resultCode,
                    result.resultCode,
                    result.returnMessage
                )
            }
    }

    override fun hasMore(): Boolean {
        return canLoadMore
    }

    /**
     * 下拉刷新
     */
    fun refresh() {
        if (loading) {
            return
        }
        requestFilmFestival(false)
    }

    /**
     * 加载下页
     */
    fun loadMore() {
        if (loading || !canLoadMore) {
            return
        }
        requestFilmFestival(true)
    }

}

/*
 * Loads a show's profile guide list page by page and publishes it as a LiveData list, along with a
 * load state held in the base view model. A first-page load through pullDownRefresh or refreshData
 * replaces the list, while loadMoreData fetches the page numbered by pageNextId and appends it. A
 * page at least as long as the page size marks the list as partial and advances the page counter;
 * a shorter page marks it complete. showId must be set before any load, and the two loading states
 * keep a second request from starting while one is running.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileGuideRequest
import com.taobao.movie.android.integration.oscar.model.FilmProfileGuideMo
import unnamed.RequestDispatcher
import unnamed.ToastHelper2

class QueryFilmDetailProfileGuideViewModel : PullDownBaseViewModel() {

    /**
     * Holds null until the first successful load posts a list.
     */
    private val _data: MutableLiveData<List<FilmProfileGuideMo>> =
        MutableLiveData<List<FilmProfileGuideMo>>(null)
    val data: LiveData<List<FilmProfileGuideMo>>
        get() {
            return _data
        }

    var showId: String? = null

    override fun getListData(
        onSuccess: () -> Unit,
        onFailed: (String?, String?) -> Unit,
        onFinished: () -> Unit
    ) {
        // Without a show id nothing is requested and none of the three callbacks run.
        if (showId == null) {
            return
        }

        val request = FilmDetailProfileGuideRequest().apply {
            this.showId = this@QueryFilmDetailProfileGuideViewModel.showId
            this.pageStart = DEFAULT_PAGE_START
            this.pageSize = DEFAULT_PAGE_SIZE
        }
        RequestDispatcher.sendRequest(request, this@QueryFilmDetailProfileGuideViewModel).doOnKTSuccess {
            // A full page means more may follow, so the next request starts one page after the
            // start. For example, with a page size of 20, a reply of 20 items leaves paging open
            // and a reply of 19 ends it.
            if (it.size >= DEFAULT_PAGE_SIZE) {
                _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                pageNextId = (DEFAULT_PAGE_START.plus(1)).toLong()
            } else {
                _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
            }

            // The first page replaces whatever list was shown before.
            _data.postValue(it)
            onSuccess()
        }.doOnKTFail {
            _dataState.postValue(StateType.LOAD_DATA_ERROR)
            onFailed(it.code, it.message)
        }.doOnKTFinish {
            onFinished()
        }
    }

    override fun getNextPageData(
        onSuccess: () -> Unit,
        onFailed: (String?, String?) -> Unit,
        onFinished: () -> Unit
    ) {
        if (showId == null) {
            return
        }

        val request = FilmDetailProfileGuideRequest().apply {
            this.showId = this@QueryFilmDetailProfileGuideViewModel.showId
            this.pageStart = pageNextId
            this.pageSize = DEFAULT_PAGE_SIZE
        }
        RequestDispatcher.sendRequest(request, this@QueryFilmDetailProfileGuideViewModel).doOnKTSuccess {
            if (it.size >= DEFAULT_PAGE_SIZE) {
                _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                pageNextId++
            } else {
                _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
            }
            val list = ArrayList<FilmProfileGuideMo>()
            // Builds a new list from the one currently held plus the new page, so the previously
            // posted list object is not modified.
            _data.value?.let { list.addAll(it) }
            list.addAll(it)

            _data.postValue(list)
            onSuccess()
        }.doOnKTFail {
            // A failed next page sets the state to partial rather than error, so the already
            // loaded items stay and loading more can be tried again.
            _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
            onFailed(it.code, it.message)
        }.doOnKTFinish { onFinished() }
    }

    override fun loadMoreData(onSuccess: () -> Unit) {
        // Refuses to start while either kind of load is running. The state is set synchronously
        // below, so an immediate second call sees it and returns.
        if (showId == null || _dataState.value == StateType.LOAD_PART_DATA_LOADING
            || _dataState.value == StateType.LOAD_PULL_DOWN_DATA_LOADING) {
            return
        }
        _dataState.value = StateType.LOAD_PART_DATA_LOADING
        getNextPageData(
            onSuccess = onSuccess,
            onFailed = { _: String?, errorMessage: String? ->
                if (!errorMessage.isNullOrEmpty()) {
                    ToastHelper2.showToast(0, errorMessage, false)
                }
            },
            onFinished = {}
        )
    }

    override fun pullDownRefresh(onSuccess: () -> Unit, onFinished: () -> Unit) {
        if (_dataState.value == StateType.LOAD_PART_DATA_LOADING
            || _dataState.value == StateType.LOAD_PULL_DOWN_DATA_LOADING) {
            return
        }
        _dataState.value = StateType.LOAD_PULL_DOWN_DATA_LOADING
        getListData(onSuccess = {
            onSuccess()
        }, onFailed = { _: String?, errorMessage: String? ->
            if (!errorMessage.isNullOrEmpty()) {
                ToastHelper2.showToast(0, errorMessage, false)
            }
        }, onFinished = {
            _dataState.value = StateType.LOAD_PULL_DOWN_DATA_END
            onFinished()
        })
    }

    override fun refreshData(onSuccess: () -> Unit) {
        // Reloads the first page without checking or setting the loading state, so the in-flight
        // guards do not block it.
        getListData(onSuccess, onFailed = { _: String?, errorMessage: String? ->
            if (!errorMessage.isNullOrEmpty()) {
                ToastHelper2.showToast(0, errorMessage, false)
            }
        }, onFinished = {

        })
    }
}

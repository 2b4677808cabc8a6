package com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileHighlightRequest
import com.taobao.movie.android.integration.oscar.model.FilmProfileHighlightMo
import unnamed.RequestDispatcher
import unnamed.ToastHelper2

class QueryFilmDetailProfileHighlightViewModel : PullDownBaseViewModel() {

    /**
     * Holds the accumulated highlight list; it starts as null until the first page arrives, and
     * `getNextPageData` appends to whatever it currently holds.
     */
    private val _data = MutableLiveData<List<FilmProfileHighlightMo>?>(null)
    val data: LiveData<List<FilmProfileHighlightMo>?> get() = _data

    /**
     * Must be set before any load, because every request method returns early while this is null.
     */
    var showId: String? = null

    /**
     * Loads the first page. A full page (at least `DEFAULT_PAGE_SIZE` items) means more may
     * follow, and a shorter one means the list is complete. The reply replaces the list rather
     * than being appended.
     */
    override fun getListData(
        onSuccess: () -> Unit,
        onFailed: (errorCode: String?, errorMessage: String?) -> Unit,
        onFinished: () -> Unit
    ) {
        // With no `showId`, no request is sent and none of the three callbacks runs.
        if (showId == null) {
            return
        }
        val request = FilmDetailProfileHighlightRequest()
        request.showId = showId
        request.pageStart = DEFAULT_PAGE_START
        request.pageSize = DEFAULT_PAGE_SIZE
        RequestDispatcher.send(request, this@QueryFilmDetailProfileHighlightViewModel)
            .doOnKTSuccess { list ->
                if (list.size >= DEFAULT_PAGE_SIZE) {
                    //有更多
                    _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                    // After a full first page, the next request starts at `DEFAULT_PAGE_START +
                    // 1`, so the paging cursor is reset on every first-page load.
                    pageNextId = DEFAULT_PAGE_START + 1
                } else {
                    //全部数据在这里结束
                    _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
                }
                _data.postValue(list)
                onSuccess()
            }.doOnKTFail {
                // Only a first-page failure marks the whole state as an error; a next-page failure
                // leaves state handling to the caller.
                _dataState.postValue(StateType.LOAD_DATA_ERROR)
                onFailed(it.code, it.message)
            }.doOnKTFinish{
                onFinished()
            }
    }

    /**
     * Fetches the page at `pageNextId` and appends it to the current list, advancing the cursor
     * only when that page was full.
     */
    override fun getNextPageData(
        onSuccess: () -> Unit,
        onFailed: (errorCode: String?, errorMessage: String?) -> Unit,
        onFinished: () -> Unit
    ) {
        if (showId == null) {
            return
        }
        val request = FilmDetailProfileHighlightRequest()
        request.showId = showId
        request.pageStart = pageNextId
        request.pageSize = DEFAULT_PAGE_SIZE
        RequestDispatcher.send(request, this@QueryFilmDetailProfileHighlightViewModel)
            .doOnKTSuccess { list ->
                if (list.size >= DEFAULT_PAGE_SIZE) {
                    //有更多
                    _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                    pageNextId++
                } else {
                    //全部数据在这里结束
                    _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
                }
                // Builds a new list from the old items followed by the new page, so observers
                // receive a fresh list instead of a mutated one.
                val result = mutableListOf<FilmProfileHighlightMo>()
                _data.value?.let { result.addAll(it) }
                result.addAll(list)
                _data.postValue(result)
                onSuccess()
            }.doOnKTFail {
                onFailed(it.code, it.message)
            }.doOnKTFinish {
                onFinished()
            }
    }

    override fun loadMoreData(onSuccess: () -> Unit) {
        // Skips the call while a load-more or pull-down is already running, so overlapping
        // requests cannot append the same page twice.
        if (showId != null && _dataState.value != StateType.LOAD_PART_DATA_LOADING && _dataState.value != StateType.LOAD_PULL_DOWN_DATA_LOADING) {
            // The state before loading is kept so a failed load-more can restore it and leave the
            // list as it was.
            val previousState = _dataState.value
            _dataState.value = StateType.LOAD_PART_DATA_LOADING
            getNextPageData(onSuccess = onSuccess, onFailed = { _, errorMessage ->
                _dataState.postValue(previousState)
                // show the error message, if any
                if (!errorMessage.isNullOrEmpty()) {
                    ToastHelper2.showToast(0, errorMessage, false)
                }
            }, onFinished = {})
        }
    }

    /**
     * Reloads the first page unless another load is running, and marks the pull-down as ended
     * whether the request succeeded or failed.
     */
    override fun pullDownRefresh(onSuccess: () -> Unit, onFinished: () -> Unit) {
        if (_dataState.value != StateType.LOAD_PART_DATA_LOADING && _dataState.value != StateType.LOAD_PULL_DOWN_DATA_LOADING) {
            _dataState.value = StateType.LOAD_PULL_DOWN_DATA_LOADING
            getListData({
                onSuccess()
            }, { _, errorMessage ->
                // show the error message, if any
                if (!errorMessage.isNullOrEmpty()) {
                    ToastHelper2.showToast(0, errorMessage, false)
                }
            }, {
                _dataState.value = StateType.LOAD_PULL_DOWN_DATA_END
                onFinished()
            })
        }
    }

    /**
     * Reloads the first page without checking or changing the loading state, reporting any error
     * message in a toast.
     */
    override fun refreshData(onSuccess: () -> Unit) {
        getListData(onSuccess, { _, errorMessage ->
            // show the error message, if any
            if (!errorMessage.isNullOrEmpty()) {
                ToastHelper2.showToast(0, errorMessage, false)
            }
        }, {})
    }
}

/*
 * Loads a film's publishers page by page and exposes them as LiveData mapping each company type to
 * its company names. getListData fetches the first page and replaces the grouped data.
 * getNextPageData fetches the page at pageNextId and appends to it. Both pass results through
 * publisherDataSort. refreshData, loadMoreData and pullDownRefresh wrap these fetches with toasts
 * and _dataState guards, so a load-more and a pull-down never start while either is running.
 * showId must be set first; while it is null neither fetch sends a request or calls any callback.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfilePublisherRequest
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo
import unnamed.ApiResult2
import unnamed.RequestDispatcher
import unnamed.ToastHelper2

class QueryFilmDetailProfilePublisherViewModel : PullDownBaseViewModel() {
    /**
     * Null until the first successful load. Keys keep the order in which each company type first
     * arrived.
     */
    private val _data: MutableLiveData<LinkedHashMap<String, MutableList<String>>?> = MutableLiveData(null)
    var showId: String? = null;

    // Groups publishers by company type and appends their names to the current data.
    private fun publisherDataSort(list: List<FilmProfilePublisherMo>){
        // LinkedHashMap keeps the first-seen order of types. For example, items typed A, B, A with
        // names x, y, z give A:[x, z] and B:[y].
        val classify1: MutableMap<String, MutableList<FilmProfilePublisherMo>> = LinkedHashMap<String, MutableList<FilmProfilePublisherMo>>()
        list.forEach {
            var itemList: MutableList<FilmProfilePublisherMo>? = classify1[it.companyType]
            if (itemList == null) {
                itemList = mutableListOf()
                classify1.put(it.companyType, itemList)
            }
            itemList.add(it);
        }
        // The existing map is merged into and mutated in place. A type that was already present
        // gets names appended rather than replaced, so a type split across pages stays one group.
        var linkedHashMap: LinkedHashMap<String, MutableList<String>> = _data.value ?: LinkedHashMap()
        classify1.forEach(){
            var stringList: MutableList<String> = linkedHashMap.get(it.key) ?: mutableListOf()
            linkedHashMap.put(it.key, stringList)
            it.value.forEach(){
                stringList.add(it.companyName)
            }
        }
        _data.postValue(linkedHashMap)
    }
    override fun getListData(
        onSuccess: () -> Unit,
        onFailed: (code: String?, message: String?) -> Unit,
        onFinished: () -> Unit,
    ) {
        var filmId: String = this.showId ?: return
        var request: FilmDetailProfilePublisherRequest = FilmDetailProfilePublisherRequest()
        request.showId = filmId
        request.pageStart = DEFAULT_PAGE_START
        request.pageSize = DEFAULT_PAGE_SIZE
        RequestDispatcher.create<FilmDetailProfilePublisherRequest, List<FilmProfilePublisherMo>>(request, this)
            .doOnKTSuccess { list: List<FilmProfilePublisherMo> ->
                _data.value?.clear()
                publisherDataSort(list);
                onSuccess.invoke()
                // A page of DEFAULT_PAGE_SIZE or more items is taken to mean more may follow. A
                // shorter page marks the end of the list.
                if (list.size >= DEFAULT_PAGE_SIZE) {
                    _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                    pageNextId = DEFAULT_PAGE_START + 1
                } else {
                    _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
                }

            }.doOnKTFail{msg ->
                _dataState.postValue(StateType.LOAD_DATA_ERROR)
                // Only this first-page path sets LOAD_DATA_ERROR. A failure in getNextPageData
                // leaves _dataState for its caller to restore.
                onFailed.invoke(msg.code, msg.message)

            }.doOnKTFinish{
                onFinished.invoke()
            }
    }

    override fun getNextPageData(
        onSuccess: () -> Unit,
        onFailed: (code: String?, message: String?) -> Unit,
        onFinished: () -> Unit,
    ) {
        var filmId: String = this.showId ?: return
        var request: FilmDetailProfilePublisherRequest = FilmDetailProfilePublisherRequest()
        request.showId = filmId
        request.pageStart = pageNextId
        request.pageSize = DEFAULT_PAGE_SIZE
        RequestDispatcher.create<FilmDetailProfilePublisherRequest, List<FilmProfilePublisherMo>>(request, this)
            .doOnKTSuccess { list: List<FilmProfilePublisherMo> ->
                publisherDataSort(list);
                onSuccess.invoke()
                if (list.size >= DEFAULT_PAGE_SIZE) {
                    _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                    // pageNextId advances only after a full page. After a short page it stays
                    // where it is, because ALL_SUCCESS ends paging.
                    pageNextId++
                } else {
                    _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
                }

            }.doOnKTFail{msg ->
                onFailed.invoke(msg.code, msg.message)
            }.doOnKTFinish{
                onFinished.invoke()
            }
    }

    val data: LiveData<LinkedHashMap<String, MutableList<String>>?>
        get() {
            return _data
        }

    override fun refreshData(onSuccess: () -> Unit) {
        getListData(onSuccess, { code, message ->
            if (!message.isNullOrEmpty()) {
                // Failures show a toast only when they carry a non-empty message; the finish
                // callback does nothing.
                ToastHelper2.showToast(0, message, false)
            }
        },{

        })
    }

    override fun loadMoreData(onSuccess: () -> Unit) {
        // Skips the request while either kind of load is in progress, which prevents overlapping
        // pages or a load-more racing a refresh.
        if(this.showId != null && _dataState.value != StateType.LOAD_PART_DATA_LOADING &&
            _dataState.value != StateType.LOAD_PULL_DOWN_DATA_LOADING){
            val previousState = _dataState.value
            // Uses .value rather than postValue, so the guard and the state change take effect
            // immediately; LiveData requires this call on the main thread.
            _dataState.value = StateType.LOAD_PART_DATA_LOADING
            // On failure the state before loading is restored, so the list does not stay stuck in
            // LOAD_PART_DATA_LOADING. On success, getNextPageData posts PART or ALL success
            // instead.
            getNextPageData(onSuccess = onSuccess, onFailed = { code, message ->
                _dataState.value = previousState
                if (!message.isNullOrEmpty()) {
                    ToastHelper2.showToast(0, message, false)
                }
            }, onFinished = {

            })
        }
    }

    override fun pullDownRefresh(onSuccess: () -> Unit, onFinished: () -> Unit) {
        if(_dataState.value != StateType.LOAD_PART_DATA_LOADING &&
            _dataState.value != StateType.LOAD_PULL_DOWN_DATA_LOADING){
            _dataState.value = StateType.LOAD_PULL_DOWN_DATA_LOADING
            getListData({
                onSuccess.invoke()
            }, { code, message ->
                if (!message.isNullOrEmpty()) {
                    ToastHelper2.showToast(0, message, false)
                }
            },{
                // Runs in the finish callback, so the pull-down ends the same way whether the
                // request succeeded or failed.
                _dataState.value = StateType.LOAD_PULL_DOWN_DATA_END
                onFinished.invoke()
            })
        }
    }
}

/*
 * Loads a paged list of FilmProfileDialogMo for one showId through FilmDetailProfileDialogRequest
 * and exposes it as LiveData. getListData fetches the first page and replaces the list, while
 * getNextPageData fetches the page at pageNextId and appends it. loadMoreData, pullDownRefresh and
 * refreshData wrap these two and show a toast for any non-empty error message. A page of at least
 * DEFAULT_PAGE_SIZE items signals more data and advances pageNextId, and a shorter page signals
 * that all data is loaded. showId must be set first, or no request is sent.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileDialogRequest
import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo
import unnamed.RequestDispatcher
import unnamed.ToastHelper2

class QueryFilmDetailProfileDialogViewModel : PullDownBaseViewModel() {
    /**
     * Null until the first page arrives; postValue lets the request callbacks update it.
     */
    private val _data:MutableLiveData<List<FilmProfileDialogMo>?> = MutableLiveData(null)
    val data:LiveData<List<FilmProfileDialogMo>?> get() = _data

    var showId:String? = null

    override fun getListData(onSuccess: () -> Unit, onFailed: (errorCode:String?, errorMessage:String?) -> Unit, onFinished: () -> Unit) {
        // Returns without calling any callback, so onFinished never runs and a loading state set
        // by the caller stays as it was.
        if (showId == null) {
            return
        }
        val request= FilmDetailProfileDialogRequest();
        request.showId=showId
        request.pageStart=DEFAULT_PAGE_START
        request.pageSize=DEFAULT_PAGE_SIZE
        RequestDispatcher.execute(request,this)
            .doOnKTSuccess {
                if (it.size>= DEFAULT_PAGE_SIZE){
                    _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                    // After a full first page, the next request asks for page DEFAULT_PAGE_START +
                    // 1.
                    pageNextId=DEFAULT_PAGE_START+1;
                }else{
                    _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
                }
                _data.postValue(it)
                onSuccess()
            }
            .doOnKTFail {
                onFailed(it.code, it.message)
            }
            .doOnKTFinish {
                onFinished()
            }
    }

    override fun getNextPageData(onSuccess: () -> Unit, onFailed: (errorCode:String?, errorMessage:String?) -> Unit, onFinished: () -> Unit) {
        if (showId == null) {
            return
        }
        val request= FilmDetailProfileDialogRequest();
        request.showId=showId
        request.pageStart=pageNextId
        request.pageSize= DEFAULT_PAGE_SIZE
        RequestDispatcher.execute(request,this)
            .doOnKTSuccess {
                if (it.size>= DEFAULT_PAGE_SIZE){
                    _dataState.postValue(StateType.LOAD_DATA_PART_SUCCESS)
                    // Advances only after a full page, so a short last page leaves pageNextId
                    // unchanged.
                    pageNextId++;
                }else{
                    _dataState.postValue(StateType.LOAD_DATA_ALL_SUCCESS)
                }
                // append the new page to what is already loaded
                val tempList= mutableListOf<FilmProfileDialogMo>()
                // Keeps the loaded items first so the new page lands after them; 20 loaded plus 20
                // new gives 40.
                _data.value?.let {
                    tempList.addAll(it)
                }
                tempList.addAll(it);
                _data.postValue(tempList)
                onSuccess()
            }
            .doOnKTFail {
                onFailed(it.code, it.message)
            }
            .doOnKTFinish {
                onFinished()
            }
    }

    override fun loadMoreData(onSuccess: () -> Unit) {
        // Skips the request while a part load or a pull-down load is in progress, so two requests
        // never overlap through these entry points.
        if (showId != null && _dataState.value != StateType.LOAD_PART_DATA_LOADING && _dataState.value != StateType.LOAD_PULL_DOWN_DATA_LOADING) {
            _dataState.value = StateType.LOAD_PART_DATA_LOADING
            // On failure the state returns to LOAD_DATA_PART_SUCCESS so a later scroll can retry.
            getNextPageData(onSuccess = onSuccess, onFailed = { _, errorMessage ->
                _dataState.value = StateType.LOAD_DATA_PART_SUCCESS
                if (!errorMessage.isNullOrEmpty()) {
                    ToastHelper2.showToast(0, errorMessage, false)
                }
            }, onFinished = {

            })
        }
    }

    override fun pullDownRefresh(onSuccess: () -> Unit, onFinished: () -> Unit) {
        if (_dataState.value != StateType.LOAD_PART_DATA_LOADING && _dataState.value != StateType.LOAD_PULL_DOWN_DATA_LOADING) {
            _dataState.value = StateType.LOAD_PULL_DOWN_DATA_LOADING
            getListData({
                onSuccess()
            }, { _, errorMessage ->
                if (!errorMessage.isNullOrEmpty()) {
                    ToastHelper2.showToast(0, errorMessage, false)
                }
            }, {
                // Runs after both success and failure, ending the pull-down state that blocks
                // other loads.
                _dataState.value = StateType.LOAD_PULL_DOWN_DATA_END
                onFinished()
            })
        }
    }

    override fun refreshData(onSuccess: () -> Unit) {
        // Has no state guard, unlike pullDownRefresh, so it can run alongside other loads.
        getListData(onSuccess, { _, errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                ToastHelper2.showToast(0, errorMessage, false)
            }
        }, {})
    }
}

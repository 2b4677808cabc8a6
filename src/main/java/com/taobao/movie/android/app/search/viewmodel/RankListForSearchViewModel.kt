/*
 * Loads the search page's rank lists by rank type and publishes the data, error text and loading
 * flag through LiveData. Each successful list is cached in a SparseArray keyed by rank type, so
 * switching back to a type shows it without a network call. Only one request runs at a time. When
 * a response arrives for a type that is no longer current, it is cached and the current type is
 * requested again. retry drops the current type's cache entry so the next load goes to the
 * network.
 */
package com.taobao.movie.android.app.search.viewmodel

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taobao.movie.android.app.oscar.biz.mtop.GetRankListForSearchRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.common.Region.RegionBiz
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.RankListVO
import unnamed.ApplicationHolder
import unnamed.RequestDispatcher
import com.taobao.movie.android.commonutil.kotlin.isTrue

/**
 * 搜索页-排行榜
 */
class RankListForSearchViewModel : BaseViewModel() {
    private val _rankListResp = MutableLiveData<RankListVO>()

    private val _errorMsg = MutableLiveData<String>()

    /**
     * 缓存数据，key:rankType
     */
    private val rankListCache = SparseArray<RankListVO>()

    /**
     * 网络请求结果
     */
    val rankListResp: LiveData<RankListVO>
        get() = _rankListResp

    val errorMsg: LiveData<String>
        get() = _errorMsg

    private var _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    /**
     * 当前标签子类型，默认为0
     */
    var currentRankType = 0

    /**
     * 根据标签子类型获取数据
     */
    @JvmOverloads
    fun getRankListByType(rankType: Int = 0) {
        // Set before the cache check so that a request already running can tell, when it returns,
        // that the user has switched types.
        currentRankType = rankType

        val cacheValue = rankListCache.get(currentRankType)
        if (cacheValue != null) {
            _rankListResp.value = cacheValue
            return
        }

        // Only one request runs at a time; a call for another type during loading returns here,
        // and that type is requested once the running request finishes.
        if (_loadingState.value.isTrue()) {
            return
        }
        _loadingState.value = true

        val request = GetRankListForSearchRequest()
        // With type 0 the request's rankType is left unset, and the type reported in the response
        // later replaces currentRankType.
        if (rankType > 0) {
            request.rankType = rankType
        }
        request.cityCode = RegionBiz.getUserRegion().cityCode
        RequestDispatcher.dispatch(request, this)
            .doOnKTSuccess { data ->
                _loadingState.value = false
                // A stale response, for example: type 2 is loading and the user picks 3. The data
                // for 2 is cached, then 3 is requested.
                if (rankType != currentRankType) {
                    if (data?.simpleRankListItems != null) {
                        // Keyed by the type the response reports, not the one requested.
                        rankListCache.put(data.currentRankType, data)
                    }
                    getRankListByType(currentRankType)
                } else if (data?.simpleRankListItems != null) {
                    //更新rankType
                    currentRankType = data.currentRankType
                    // A request for type 0 answered with currentRankType 1 is stored under 1, so a
                    // later call with 0 misses this entry.
                    rankListCache.put(currentRankType, data)
                    _rankListResp.value = data
                } else {
                    // A success without simpleRankListItems is shown as a system-failure message
                    // and nothing is cached.
                    _errorMsg.value = ApplicationHolder.getApplication().getString(
                        R.string.error_system_failure)
                }
            }
            .doOnKTFail { result ->
                _loadingState.value = false
                if (rankType != currentRankType) {
                    getRankListByType(currentRankType)
                } else {
                    // A failure with a null message posts an empty string.
                    _errorMsg.value = result.message ?: ""
                }
            }
    }

    fun retry() {
        // Without this removal, the cache hit in getRankListByType would return the old data and
        // skip the request.
        rankListCache.remove(currentRankType)
        getRankListByType(currentRankType)
    }
}

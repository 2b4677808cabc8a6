/*
 * Fetches the search "egg" content for a keyword in the user's city and posts each result to
 * searchEggData. Each searchEgg call cancels the previous job, so only the latest keyword's query
 * keeps collecting. cancel stops any pending query without starting another. Flow errors are
 * swallowed, which leaves searchEggData unchanged.
 */
package com.taobao.movie.android.app.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taobao.movie.android.app.oscar.biz.mtop.SearchEggRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.commonutil.kotlin.flowRequest
import com.taobao.movie.android.integration.oscar.model.SearchEggVO
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.RegionInfoProxy

/**
 * 搜索页面-搜索彩蛋
 */
class SearchEggViewModel : BaseViewModel() {
    var searchEggData: MutableLiveData<SearchEggVO> = MutableLiveData()

    private var job: Job? = null

    /**
     * 取消上一次的查询
     */
    fun cancel() {
        job?.cancel()
        job = null
    }

    /**
     * 数据请求
     */
    fun searchEgg(keyWord: String) {
        job?.cancel()
        job = viewModelScope.launch {
            val request = SearchEggRequest().apply {
                this.keyWord = keyWord
                // A fixed city code is used when the proxy returns null.
                this.comboCityId = RegionInfoProxy.INSTANCE.getCityCode() ?: "310100"
            }
            flowRequest(request)
                .catch { }
                .collect {
                    // postValue can be called from any thread and delivers the value on the main
                    // thread.
                    searchEggData.postValue(it)
                }
        }
    }
}

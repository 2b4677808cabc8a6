/*
 * Keeps a paged user timeline in memory and loads its pages through a coroutine request flow.
 * refresh cancels any running load and fetches the first page. loadMore fetches the next page from
 * the last item's dateTime, but only when hasMore allows it. Both paths share job, dataList,
 * allDataLoaded and forceRefresh, and pass new items plus a first-page flag to onDataLoaded, or a
 * message to onFailed. invalidateCache clears this state so the next result replaces the list.
 */
package com.taobao.movie.android.app.product.ui.fragment.viewmodel

import androidx.lifecycle.viewModelScope
import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.taobao.movie.android.app.profile.biz.motp.request.TimeLineRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.commonutil.kotlin.requestFlow
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.profile.model.UserTimeLine
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.BooleanUtil
import unnamed.ListUtils4
import unnamed.ResourceUtils
import unnamed.ServiceLocator

class TimeLineViewModel : BaseViewModel() {

    internal val regionExtService = ServiceLocator.getService<Any>(RegionExtService::class.java.name) as RegionExtService<*>

    var dataList: MutableList<UserTimeLine>? = null

    private var job: Job? = null

    var allDataLoaded: Boolean = false

    var forceRefresh = false

    /**
     * Returns false while a load is still active, so loadMore never starts overlapping page
     * requests; it is also false before any page has been stored.
     */
    fun hasMore() = if (allDataLoaded || dataList.isNullOrEmpty() || BooleanUtil.isTrue(job?.isActive)) false else true

    fun indexOfData(timeLineData: UserTimeLine): Int {
        return dataList?.indexOf(timeLineData) ?: -1
    }

    fun updateData(timeLineData: UserTimeLine) {
        val index = dataList?.indexOf(timeLineData)
        // Finds the item by equality; if the list is null or has no match (index -1), nothing
        // changes.
        index?.run { if (index >= 0) dataList?.set(index, timeLineData) }
    }

    fun invalidateCache() {
        cancelLast()
        job = null
        dataList = null
        allDataLoaded = false
    }

    private fun cancelLast() {
        job?.run {
            if (isActive) {
                cancel()
            }
        }
    }

    /**
     * A beginTime of 0 asks for the first page; refresh true makes the page replace the list
     * instead of being appended.
     */
    private fun loadData(beginTime: Long = 0, refresh: Boolean = true,
                         onDataLoaded: (items: List<UserTimeLine>, requestFirstPage: Boolean) -> Unit, onFailed: (String: String) -> Unit) {
        job = viewModelScope.launch {
            val request = TimeLineRequest()
            request.beginTime = beginTime
            request.cityCode = regionExtService.getUserRegion().cityCode
            // Failures report the server's bizReturnMessage when present, otherwise a generic busy
            // message.
            request.requestFlow().catch {
                (it as? DoloresResponseException)?.bizReturnMessage?.run { onFailed(this) } ?: onFailed(ResourceUtils.getString(R.string.busy_and_tired))
            }.collect { items ->
                // An empty page is handled like a missing one
                items?.takeIf { it.isNotEmpty() }?.run {
                    if (refresh || dataList == null) {
                        // A refreshed page whose first item equals the cached first item is
                        // dropped without a callback, unless forceRefresh is set.
                        if (forceRefresh || dataList?.first() != first()) {
                            dataList = this
                            forceRefresh = false
                            allDataLoaded = false
                        } else {
                            return@collect
                        }

                    } else {
                        dataList?.addAll(this)
                    }
                    last().run {
                        // A REGISTRY_TIME entry marks the end of the timeline
                        if (type == "REGISTRY_TIME") {
                            allDataLoaded = true
                            // An end marker with dateTime 0 takes its dateTime from
                            // ListUtils4.getItem(list, 2), if the stored list has more than one
                            // item.
                            if (dateTime == 0L) {
                                dataList?.takeIf { it.size > 1 }?.let {
                                    dateTime = ListUtils4.getItem(it, 2).dateTime
                                }
                            }
                        }
                    }
                    onDataLoaded(this, refresh)
                } ?: run {
                    // A null or empty page ends paging only for load more; on refresh the old
                    // state is kept.
                    if (!refresh) {
                        allDataLoaded = true
                    }
                }
            }
        }
    }

    @JvmOverloads
    fun refresh(onDataLoaded: (items: List<UserTimeLine>, requestFirstPage: Boolean) -> Unit, onFailed: (String: String) -> Unit) {
        // Cancelling first keeps a stale request from overwriting dataList after the new one.
        cancelLast()
        loadData(onDataLoaded = onDataLoaded, onFailed = onFailed)
    }

    fun loadMore(onDataLoaded: (items: List<UserTimeLine>, requestFirstPage: Boolean) -> Unit, onFailed: (String: String) -> Unit) {
        if (hasMore()) {
            dataList?.run {
                // The last item's dateTime is the cursor: if it is 1000, the next request begins
                // at 1000.
                loadData(last().dateTime, false, onDataLoaded, onFailed)
            }
        }
    }
}

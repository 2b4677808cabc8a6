/*
 * Wraps three "want to see" network calls: marking or unmarking a film, deleting a wanted film,
 * and paging the wanted-film list. Each call fills a request object, sends it asynchronously
 * through DoloresRequestBuilder, and forwards the start, cache, success and failure callbacks to
 * an MtopResultListener. The list query turns the response into a FilmListInfo, the same way for
 * network and cached results. The object keeps no state between calls.
 */
package com.taobao.movie.android.app.oscar.repository.wantsee

import com.taobao.movie.android.app.oscar.repository.wantsee.request.ChangeShowWantStatusRequest
import com.taobao.movie.android.app.oscar.repository.wantsee.request.DeleteWantedFilmRequest
import com.taobao.movie.android.app.oscar.repository.wantsee.request.WantedFilmListNewRequest
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo
import com.taobao.movie.android.utils.OscarUtilV2
import unnamed.DoloresRequestBuilder

/**
 * 我想看相关
 */
object FilmWantRepository {

    /**
     * 我想看、取消我想看
     */
    fun changeShowWantStatus(
        showId: String,
        operationType: Int,
        cityCode: String?,
        sendLottery: Int,
        listener: MtopResultListener<ShowResultIndexMo>
    ) {
        // operationType and sendLottery are passed through unchanged, so which values mean want or
        // cancel is decided by the request and server, not here.
        val request = ChangeShowWantStatusRequest()
        request.showId = showId //影片id
        request.operationType = operationType
        request.cityCode = cityCode //城市id
        request.sendLottery = sendLottery
        DoloresRequestBuilder.withRequest(request)
            .executeAsync()
            .doOnKTStart {
                listener.onPreExecute()
            }
            .doOnKTHitCache { fromCache, data ->
                listener.hitCache(fromCache, data)
            }
            .doOnKTSuccess {
                listener.onSuccess(it)
            }
            .doOnKTFail {
                // The failure status is passed as both of the first two onFail arguments, together
                // with the failure message.
                listener.onFail(it.status, it.status, it.message)
            }
    }

    /**
     * 删除想看的影片
     */
    fun deleteWantedFilm(showId: String?, commentId: String?, listener: MtopResultListener<Boolean>?) {
        // The listener is nullable here, so every callback uses a safe call and a null listener
        // still sends the delete.
        val request = DeleteWantedFilmRequest()
        request.showId = showId //影片id
        request.commentId = commentId //评论id
        DoloresRequestBuilder.withRequest(request)
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTSuccess {
                listener?.onSuccess(it)
            }
            .doOnKTFail {
                listener?.onFail(it.status, it.status, it.message)
            }
    }


    /**
     * 查询“想看”影片列表
     * @param referUserId 所查询的用户id
     * @param orderBy 排序类型
     * @param cityCode 城市id
     * @param filterSold 过滤过期或下映影片
     */
    fun queryWantedFilmListNew(
        userId: String?,
        referUserId: String?,
        mixUserId: String?,
        pageSize: Int,
        lastId: String?,
        orderBy: Int,
        cityCode: String?,
        filterSold: Int,
        ugcSwitch: Boolean,
        listener: MtopResultListener<FilmListInfo>?
    ) {
        // userId and ugcSwitch are accepted but never set on the request; paging is driven by
        // lastId and pageSize.
        val request = WantedFilmListNewRequest()
        request.referUserId = referUserId //所查询的用户id
        request.mixUserId = mixUserId
        request.pageSize = pageSize
        request.lastId = lastId
        request.orderBy = orderBy //排序类型
        request.cityCode = cityCode //城市id
        request.filterSold = filterSold //是否过滤过期或下映影片
        DoloresRequestBuilder.withRequest(request)
            .executeAsync()
            .doOnKTStart {
                listener?.onPreExecute()
            }
            .doOnKTSuccess { data ->
                val info = FilmListInfo()
                // Copies the response counts into a FilmListInfo, and adds the caller's filterSold
                // so the listener knows which filter produced the list.
                info.count = data.count
                info.filmList = data.shows
                info.soldCount = data.soldCount
                info.filterSold = filterSold
                data.shows?.let {
                    // Receives the same list object that info.filmList holds, and runs before
                    // onSuccess.
                    OscarUtilV2.replaceNameSeparatorsInList(it)
                }
                listener?.onSuccess(info)
            }
            .doOnKTFail {
                listener?.onFail(it.status, it.status, it.message)
            }
            .doOnKTHitCache { fromCache, data ->
                if (fromCache && data != null && listener != null) {
                    // Only a real cache hit with data and a listener builds a result, so the
                    // listener never gets hitCache(false, ...) from this query.
                    val info = FilmListInfo()
                    info.count = data.count
                    info.filmList = data.shows
                    info.soldCount = data.soldCount
                    info.filterSold = filterSold
                    data.shows?.let {
                        OscarUtilV2.replaceNameSeparatorsInList(it)
                    }
                    // Reports true directly, since the enclosing check has already required
                    // fromCache.
                    listener.hitCache(true, info)
                }
            }
    }

}

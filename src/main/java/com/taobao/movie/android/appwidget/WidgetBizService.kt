/*
 * The app widget fetches the now-playing film list by handing a FilmListRequest to Dolores. The
 * request's start, cache-lookup, success and failure hooks are turned into onPreExecute, hitCache,
 * onSuccess and onFail calls on a MtopResultListener<FilmListInfo>. Film results are wrapped in a
 * FilmListInfo before reaching the listener. When a shared IpChange dispatcher is set and supports
 * this method's key, it takes the whole call instead.
 */
package com.taobao.movie.android.appwidget

import com.alibaba.pictures.dolores.Dolores
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.taobao.movie.android.app.oscar.biz.mtop.FilmListRequest
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo
import com.taobao.movie.android.net.listener.MtopResultListener
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.util.LogUtil

object WidgetBizService {

    private var ipChange: IpChange? = null

    fun queryDateNowPlayingFilmList(
        citycode: String?,
        activityId: String?,
        pageCode: String?,
        field: String?,
        isMovieDate: Int?,
        listener: MtopResultListener<FilmListInfo>
    ) {
        // When the dispatcher takes the call, the else branch never runs, so no request is built
        // or sent here.
        if (ipChange != null && AndroidInstantRuntime.support(ipChange, "-354559693")) {
            ipChange!!.`ipc$dispatch`(
                "-354559693",
                arrayOf(this, citycode, null, null, field, isMovieDate, listener)
            )
        } else {
            val request = FilmListRequest()
            request.citycode = citycode
            request.activityid = null
            request.isMovieDate = isMovieDate
            request.field = field
            request.pageCode = null
            Dolores.b.b(request).b(false).doOnKTStart {
                LogUtil.g("", "AppWidgetProvider: doOnKTStart!")
                // asac is set when the request starts rather than when it is built, so it holds
                // the app-info value current at that moment.
                request.asac = MovieAppInfo.p().k()
                listener.onPreExecute()
            }.doOnKTHitCache { isHit, result ->
                LogUtil.g("", "AppWidgetProvider: doOnKTHitCache!")
                val filmListInfo = FilmListInfo();
                // On a miss the listener still gets hitCache(false, ...), with a FilmListInfo
                // whose filmList was never assigned.
                if (isHit) {
                    filmListInfo.filmList = result;
                    if (result != null ) {
                        OscarBizUtil.o(result);
                        OscarBizUtil.l(filmListInfo.filmList);
                        OscarBizUtil.m(filmListInfo.filmList);
                    }
                }
                listener.hitCache(isHit, filmListInfo)
            }.doOnKTSuccess { result ->
                LogUtil.g("", "AppWidgetProvider: doOnKTSuccess!")
                run {
                    // Unlike the cache path, a fresh result goes only through OscarBizUtil.o
                    // before being wrapped and passed to onSuccess. A null result reaches the
                    // listener as a null filmList.
                    var filmListInfo = FilmListInfo();
                    filmListInfo.filmList = result;
                    if (result != null) {
                        OscarBizUtil.o(result);
                    }
                    listener.onSuccess(filmListInfo)
                }
            }.doOnKTFail { response ->
                LogUtil.c("", "AppWidgetProvider: doOnKTFail!")
                listener.onFail(response.b(), response.b(), response.d())
            }
        }
    }
}

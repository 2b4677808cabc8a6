/*
 * Sends a report that a film was picked from search, only when showId is non-empty, and relays the
 * request's start, failure and success to the optional listener.
 */
package com.taobao.movie.android.app.search.v2.repository

import com.taobao.movie.android.app.presenter.bricks.MtopResultListener
import com.taobao.movie.android.app.search.v2.repository.request.ReportSelectSearchFilmRequest
import unnamed.DoloresRequestBuilder

object FilmReportRepository {
    fun reportSelectSearchFilm(showId: String?, listener: MtopResultListener<Boolean>?) {
        // A null or empty showId sends nothing, and the listener is never called.
        if (!showId.isNullOrEmpty()) {
            val request = ReportSelectSearchFilmRequest().apply{
                this.showId = showId
            }
            DoloresRequestBuilder.create(request).build()
                .doOnKTStart {
                    listener?.onPreExecute()
                }
                .doOnKTFail {
                    listener?.onFail(it.resultCode, it.resultCode, it.resultMessage)
                }
                .doOnKTSuccess {
                    listener?.onSuccess(it)
                }
        }
    }
}

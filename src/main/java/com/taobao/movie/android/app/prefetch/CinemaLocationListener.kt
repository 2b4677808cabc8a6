/*
 * Handles the result of the locate started by the cinema-list prefetch and then sends the page-1
 * cinema request with the presenter it was given, on either outcome. On success the reported
 * coordinates go into presenter.params; on failure both are zeroed first. Either way the request
 * is prefetched with the page config's expiry. Each callback forwards to surgeonFlag's dispatch
 * instead when InstrumentAPI reports its id as supported.
 */
package com.taobao.movie.android.app.prefetch

import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageMo
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.presenter.cinema.SelectCinemaPresenter
import unnamed.CinemaRequests
import unnamed.DoloresRequestBuilder
import unnamed.LocationInfo2
import unnamed.PerfTimer
import unnamed.RequestDispatcher

/**
 * 选择影院页定位
 */
class CinemaLocationListener(
    private val presenter: SelectCinemaPresenter,
    private val pageConfig: PrefetchPageMo
) : LocateGpsPicListener {

    override fun onFailed(code: Int, desc: String?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon!!.`surgeon$dispatch`(
                "2",
                arrayOf<Any?>(this, code, desc)
            )
        } else {
            PerfTimer.printer.logStart("选择影院页预加载 定位失败，开始请求")
            presenter.params.latitude = 0.0
            // Longitude is copied from the latitude just set, so both end up 0.0.
            presenter.params.longitude = presenter.params.latitude

            // Only a sortType of exactly "1" is blanked before the request; any other value,
            // including null, is sent unchanged.
            if (presenter.params.sortType != null && presenter.params.sortType == "1") {
                presenter.params.sortType = ""
            }

            val request = CinemaRequests.createCinemasPageRequest(1, presenter.params)
            DoloresRequestBuilder.prefetch(RequestDispatcher.toDoloresRequest(request), pageConfig.expireTime, null, 2)
        }

    }

    override fun onLocationSuccess(locationInfo: LocationInfo2?) {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon!!.`surgeon$dispatch`(
                "1",
                arrayOf<Any?>(this, locationInfo)
            )
        } else {
            PerfTimer.printer.logStart("选择影院页预加载 定位结束，开始请求")
            // A null locationInfo, or a null coordinate in it, falls back to 0.0, the same value
            // the failure path uses, but sortType is left as it is here.
            presenter.params.longitude = locationInfo?.longitude ?: 0.0
            presenter.params.latitude = locationInfo?.latitude ?: 0.0

            val request = CinemaRequests.createCinemasPageRequest(1, presenter.params)
            DoloresRequestBuilder.prefetch(RequestDispatcher.toDoloresRequest(request), pageConfig.expireTime, null, 2)
        }
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}

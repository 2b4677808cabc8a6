/*
 * Prefetches the first page of the cinema list for the cinema-selection screen from that screen's
 * launch bundle. The requestAction lambda builds the fragment parameters, sets up a
 * SelectCinemaPresenter from them and gets coordinates. It uses a recent cached location if there
 * is one, and otherwise starts a fresh locate whose CinemaLocationListener sends the request.
 * build adds nothing and defers to the PrefetchRequestAction default, and both accessors and build
 * forward to surgeonFlag's dispatch when InstrumentAPI reports their id as supported.
 */
package com.taobao.movie.android.app.prefetch

import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.dolores.prefetch.PrefetchRequestAction
import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageMo
import com.alibaba.pictures.dolores.request.DoloresRequest
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity
import com.taobao.movie.android.app.presenter.cinema.SelectCinemaPresenter
import unnamed.CinemaRequests
import unnamed.DoloresRequestBuilder
import unnamed.LocationSdk
import unnamed.PerfTimer
import unnamed.RequestDispatcher

/**
 * 选择影院页预加载请求
 */
@StabilityInferred(parameters = 0)
class CinemaListWithFilmRB : PrefetchRequestAction {
    /**
     * A null bundle skips everything. The mode and the two ids come from the parameters built by
     * constructFragParams, and both ids default to 0, so a missing key counts as no activity or
     * item.
     */
    override var requestAction: ((bundle: Bundle?, pageConfig: PrefetchPageMo) -> Unit)? = { bundle, pageConfig ->
        bundle?.let {
            val intentParams = CinemaMainActivity.constructFragParams(bundle)
            val mode = intentParams.getString("mode")
            val oscarActivityId = intentParams.getLong("KEY_OSCAR_ACTIVITY_ID", 0L)
            val oscarItemId = intentParams.getLong("KEY_OSCAR_ITEM_ID", 0L)

            // 仅在非会员支持模式且无活动/商品 ID 时进行预加载
            val isMemberSupport = TextUtils.equals(mode, "memberSupport")
            // Only strictly positive ids count, so 0 or a negative value still allows the
            // prefetch.
            val hasOscar = oscarActivityId > 0 || oscarItemId > 0
            if (!isMemberSupport && !hasOscar) {
                val presenter = SelectCinemaPresenter()
                presenter.initParam(intentParams)
                // The presenter exists only to carry request parameters here; it is handed on to
                // the listener when a fresh locate is needed.
                presenter.setPageCode("APP_SHOW_CINEMA")

                PerfTimer.printer.logStart("选择影院页预加载，开始定位")
                val cachePic = LocationSdk.getLocationClient().dangerousLocationPic
                // A missing cache gives lastTime 0, so the age test fails and a fresh locate
                // starts. Example: a cache taken 120000 ms ago with real coordinates passes,
                // because 120000 < 300000. A longitude or latitude of -1.0 is treated as having no
                // position.
                val lastTime = cachePic?.time ?: 0L
                // 5 分钟内的缓存定位直接使用
                if (cachePic?.longitude != -1.0 && cachePic?.latitude != -1.0 && (System.currentTimeMillis() - lastTime) < 300000L) {
                    PerfTimer.printer.logStart("选择影院页预加载 定位结束，开始请求")
                    presenter.params.longitude = cachePic?.longitude ?: 0.0
                    presenter.params.latitude = cachePic?.latitude ?: 0.0
                    val request = CinemaRequests.createCinemasPageRequest(1, presenter.params)
                    // This builds the same page-1 request that CinemaLocationListener sends, so
                    // the cached and the freshly located paths prefetch identical requests,
                    // differing only in coordinates.
                    DoloresRequestBuilder.prefetch(RequestDispatcher.toDoloresRequest(request), pageConfig.expireTime, null, 2)
                } else {
                    // The listener gets the same presenter and page config, so the request it
                    // sends after locating keeps these parameters and the page's expiry time.
                    LocationSdk.getLocationClient().startLocationWithCacheTimeAndRequestTime(
                        CinemaLocationListener(presenter, pageConfig), 0L, 1200L
                    )
                }
            }
        }
    }
        get() {
            val surgeon = surgeonFlag
            return if (InstrumentAPI.support(surgeon, "1")) {
                surgeon!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as ((Bundle?, PrefetchPageMo) -> Unit)?
            } else field
        }
        set(value) {
            val surgeon = surgeonFlag
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon!!.`surgeon$dispatch`("2", arrayOf<Any?>(this, value))
            } else {
                field = value
            }
        }

    /**
     * Dispatch id 3; without it, the superclass builds the request from the bundle.
     */
    override fun build(bundle: Bundle?): DoloresRequest<Any>? {
        val surgeon = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, bundle)) as DoloresRequest<Any>?
        }
        return super.build(bundle)
    }

    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }
}

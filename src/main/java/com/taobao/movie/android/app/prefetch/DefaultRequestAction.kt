/*
 * Prefetches the first page of the cinema list for the cinema-selection screen before that screen
 * opens. It builds fragment parameters from the launch bundle and stops for member-support mode or
 * a positive activity or item id. Otherwise it sets up a cinema-list presenter and fills in its
 * request coordinates. If the shared last location is recent enough it requests at once, and if
 * not it starts a locator and requests from the locator's success or failure callback. Every
 * request path hands the page model's expiry time to Dolores.prefetch.
 */
package com.taobao.movie.android.app.prefetch

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.dolores.prefetch.page.PrefetchPageMo
import com.alibaba.pictures.dolores.request.toDoloresRequest
import com.alibaba.pictures.piclocation.LocationInfoPic
import com.alibaba.pictures.piclocation.LocationPicFactory
import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.biz.service.biz.CinemaBizService
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity
import com.taobao.movie.android.app.presenter.cinema.CinemaListWithFilmPresenter
import com.taobao.movie.android.app.presenter.cinema.LocationInfoSingleton
import com.taobao.movie.android.sdk.infrastructure.statics.PerfTimePrinter

/**
 * A Kotlin object implementing the function type, so it can be passed wherever a callback taking a
 * nullable bundle and a page model is expected.
 */
object DefaultRequestAction : (Bundle?, PrefetchPageMo) -> Unit {

    private var `$surgeonFlag`: ISurgeon? = null

    override fun invoke(bundle: Bundle?, pageMo: PrefetchPageMo) {
        // When InstrumentAPI.support accepts key "1" for the flag, the call and its arguments go
        // to the flag's dispatch, and nothing below runs.
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            `$surgeonFlag`?.`surgeon$dispatch`("1", arrayOf(this, bundle, pageMo))
            return
        }
        if (bundle == null) return

        val fragParams = CinemaMainActivity.constructFragParams(bundle)
        val mode = fragParams.getString("mode")
        val activityId = fragParams.getLong("KEY_OSCAR_ACTIVITY_ID")
        val itemId = fragParams.getLong("KEY_OSCAR_ITEM_ID")

        // No prefetch happens in these cases; for example, an itemId of 42 returns here.
        if (TextUtils.equals(mode, "memberSupport") || activityId > 0 || itemId > 0) return

        /**
         * 预加载中，需要时在初始化，不需要时不初始化
         */
        val cinemaListWithFilm = CinemaListWithFilmPresenter()
        // The request parameters come from fragParams. Each path below changes only the
        // coordinates, and the failure path may also change the sort type, before building the
        // request.
        cinemaListWithFilm.initParam(fragParams)
        cinemaListWithFilm.setEntrance("APP_SHOW_CINEMA")
        PerfTimePrinter.d("选择影院页预加载，开始定位")
        val lastInfo = LocationInfoSingleton.info
        // A missing time becomes 0, so the age is the whole time since boot and fails the
        // five-minute test unless the device booted less than five minutes ago.
        val time = LocationInfoSingleton.time ?: 0L
        val currentTime = SystemClock.elapsedRealtime()
        // The cached location is reused only when neither coordinate equals -1.0 and it is under
        // 300,000 ms old; for example, 120,000 ms reuses it and 400,000 ms locates again.
        if (lastInfo?.latitude != -1.0 && lastInfo?.longitude != -1.0
            && currentTime - time < 1000 * 60 * 5
        ) {
            PerfTimePrinter.d("选择影院页预加载 定位结束，开始请求")
            cinemaListWithFilm.requestParams.longitude = lastInfo?.longitude ?: 0.0
            cinemaListWithFilm.requestParams.latitude = lastInfo?.latitude ?: 0.0
            val request =
                CinemaBizService.createCinemasInPageRequest(1, cinemaListWithFilm.requestParams)
            // Asks for page 1, the same page that both locator callbacks request.
            Dolores.prefetch(toDoloresRequest(request), pageMo.expireTime)
        } else {
            // Passes 0 and 1200 as the cache-time and request-time arguments.
            LocationPicFactory.getLocator()
                .startLocationWithCacheTimeAndRequestTime(
                    object : LocateGpsPicListener {

                        private var `$surgeonFlag`: ISurgeon? = null

                        // A null location result leaves both coordinates at 0.0.
                        override fun onLocationSuccess(locationInfoPic: LocationInfoPic?) {
                            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                                `$surgeonFlag`?.`surgeon$dispatch`(
                                    "1",
                                    arrayOf(this, locationInfoPic)
                                )
                                return
                            }
                            PerfTimePrinter.d("选择影院页预加载 定位结束，开始请求")
                            cinemaListWithFilm.requestParams.longitude =
                                locationInfoPic?.longitude ?: 0.0
                            cinemaListWithFilm.requestParams.latitude =
                                locationInfoPic?.latitude ?: 0.0
                            val request =
                                CinemaBizService.createCinemasInPageRequest(
                                    1,
                                    cinemaListWithFilm.requestParams
                                )
                            Dolores.prefetch(toDoloresRequest(request), pageMo.expireTime)
                        }

                        override fun onFailed(i: Int, s: String?) {
                            if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                                `$surgeonFlag`?.`surgeon$dispatch`("2", arrayOf(this, i, s))
                                return
                            }
                            PerfTimePrinter.d("选择影院页预加载 定位失败，开始请求")
                            // Failure still issues a prefetch, but with both coordinates set to
                            // 0.0.
                            cinemaListWithFilm.requestParams.latitude = 0.0
                            cinemaListWithFilm.requestParams.longitude = cinemaListWithFilm.requestParams.latitude
                            // 定位失败，清除排序类型 "1"
                            if (cinemaListWithFilm.requestParams.sortType != null && cinemaListWithFilm.requestParams.sortType == "1")
                                cinemaListWithFilm.requestParams.sortType = ""
                            val request =
                                CinemaBizService.createCinemasInPageRequest(
                                    1,
                                    cinemaListWithFilm.requestParams
                                )
                            Dolores.prefetch(toDoloresRequest(request), pageMo.expireTime)
                        }
                    },
                    0,
                    1200)
        }
    }
}

/*
 * Loads a cinema-list banner for one advertise code and hands the result to an attached
 * IBannerView. refresh() builds a CinemaListBannerRequest from the current city code, the banner
 * code and the optional show id, dispatches it with the presenter's viewModel, and on success
 * wraps the result for the view. attachView registers login and region listeners that call
 * refresh() again, and detachView removes them, so the two calls must be paired.
 */
package com.taobao.movie.android.app.presenter.banner

import com.alibaba.pictures.cornerstone.common.IRegionChangeListener
import com.alibaba.pictures.cornerstone.common.RegionMo
import com.alibaba.pictures.cornerstone.common.SimpleLoginListener
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy
import unnamed.RequestDispatcher
import com.taobao.movie.android.app.oscar.biz.mtop.CinemaListBannerRequest
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo

class BannerPresenter @JvmOverloads constructor(
    private val bannerCode: String,
    private var autoRefresh : Boolean = false
) : LceeBricksDefaultPresenter<IBannerView>() {

    private var fromSource: CinemaTabFromSource? = null // 影院tab频道

    private var showId : String? = null

    fun setFromSource(fromSource: CinemaTabFromSource?) {
        this.fromSource = fromSource
    }

    fun setShowId(showId : String?){
        this.showId = showId
    }

    fun setAutoRefresh(autoRefresh : Boolean){
        this.autoRefresh = autoRefresh
    }

    override fun attachView(view: IBannerView) {
        super.attachView(view)
        LoginManagerProxy.registerLoginListener(loginListener)
        RegionInfoProxy.registerRegionChangeListener(regionChangeListener)
        // Listeners are registered before the optional first load, so a later login, logout or
        // region change reloads the banner even when autoRefresh is false.
        if (autoRefresh) refresh()
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        RegionInfoProxy.unregisterRegionChangeListener(regionChangeListener)
        LoginManagerProxy.unRegisterLoginListener(loginListener)
    }

    fun refresh() {
        // When the tab source is the venue channel no request is sent at all, and the view keeps
        // whatever it showed before.
        if(fromSource == CinemaTabFromSource.CINEMA_VENUE){
            return
        }
        val request = CinemaListBannerRequest()
        request.city = RegionInfoProxy.getCityCode()
        request.advertiseCode = bannerCode
        request.showId = showId
        RequestDispatcher.request(request, viewModel).doOnKTSuccess {
            // The view is read again when the response arrives; if it has been detached by then,
            // the result is dropped.
            val bannerView = view
            if (bannerView != null) {
                val advertiseInfo = QueryAdvertiseInfo()
                advertiseInfo.returnValue = it
                bannerView.showBannerView(advertiseInfo)
            }
        }
    }

    private val regionChangeListener: IRegionChangeListener = object : IRegionChangeListener {
        override fun onRegionChange(regionMo: RegionMo?) {
            refresh()
        }
    }

    private var loginListener: SimpleLoginListener = object : SimpleLoginListener() {
        override fun onLoginOut() {
            refresh()
        }

        override fun onLoginSuccess() {
            refresh()
        }
    }
}

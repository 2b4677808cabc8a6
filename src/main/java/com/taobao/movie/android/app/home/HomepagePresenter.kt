/*
 * Drives the homepage view. attachView subscribes a Fragment view to the shared HomeConfigManager
 * LiveData streams, so the config and error callbacks in the companion decide what is shown.
 * refresh asks the visible child page to refresh and reloads config for the user's city, and that
 * result returns through the same streams. queryPreloadAdvertise fills one reused request and
 * reports only success to its listener. detachView cancels pending work keyed by this presenter's
 * hashCode, and every method first offers the call to the surgeonFlag dispatch guard.
 */
package com.taobao.movie.android.app.home

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.home.util.HomeConfigManager
import com.taobao.movie.android.app.oscar.biz.mtop.QuerySplashPreLoadAdvertiseRequest
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter
import com.taobao.movie.android.app.vinterface.homepage.IHomepageView
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.commonui.component.lcee.RefreshView
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.uiInfo.HomeConfigVO
import com.taobao.movie.android.integration.youkuad.YoukuAdManager
import com.taobao.movie.android.net.listener.MtopResultListener
import com.alibaba.pictures.dolores.response.DoloresResponse
import unnamed.ShawshankOscarExtService
import unnamed.DoloresRequestBuilder

@StabilityInferred(parameters = 0)
class HomepagePresenter : LceeDefaultPresenter<IHomepageView>() {
    private val preloadCall: ShawshankOscarExtService = ShawshankOscarExtService()

    private val regionExtService: RegionExtServiceImpl = RegionExtServiceImpl()

    /**
     * A single request object serves every queryPreloadAdvertise call, and each call overwrites
     * all of its fields before sending.
     */
    private var preloadRequest: QuerySplashPreLoadAdvertiseRequest = QuerySplashPreLoadAdvertiseRequest()

    override fun attachView(view: IHomepageView) {
        var viewVar: IHomepageView = view
        val surgeonContainer = surgeonFlag
        // If InstrumentAPI reports that the container handles key "5", the call and its arguments
        // are forwarded there and the body below is skipped; the other methods use the same guard
        // with their own keys.
        if (InstrumentAPI.support(surgeonContainer, "5")) {
            surgeonContainer!!.`surgeon$dispatch`("5", arrayOf(this, viewVar))
            return
        }
        super.attachView(viewVar)
        // Observers are bound to the fragment's lifecycle, so a view that is not a Fragment gets
        // neither config nor error updates through this path.
        if (viewVar is Fragment) {
            val fragment = viewVar as? Fragment
            if (fragment != null) {
                // A null config value still reaches the view, because showHomeConfig substitutes
                // an empty HomeConfigVO.
                HomeConfigManager.getInstance().homeConfigLiveData.observe(fragment) { showHomeConfig(this, viewVar, it) }
                HomeConfigManager.getInstance().resultLiveData.observe(fragment) { showLoadError(viewVar, it) }
            }
        }
    }

    fun refresh() {
        val surgeonContainer = surgeonFlag
        if (InstrumentAPI.support(surgeonContainer, "3")) {
            surgeonContainer!!.`surgeon$dispatch`("3", arrayOf(this))
            return
        }
        (view as? HomePageListFragment)?.getVisibleFragment()?.let { (it as? RefreshView)?.onViewRefresh(true) }
        val vView: IHomepageView? = view
        if (vView is HomePageListFragment) {
            // The reload result is not returned here; it arrives through the LiveData observers
            // registered in attachView.
            HomeConfigManager.getInstance().loadData(regionExtService.userRegion.cityCode, false)
        }
    }

    fun queryPreloadAdvertise(cityCode: String?, showId: String?,
                              cinemaId: String?, advertiseCode: String?, advertiseType: Int,
                              listener: MtopResultListener<List<BannerMo>?>?) {
        val surgeonContainer = surgeonFlag
        if (InstrumentAPI.support(surgeonContainer, "7")) {
            surgeonContainer!!.`surgeon$dispatch`("7", arrayOf(this, cityCode, null, null, advertiseCode, advertiseType, listener))
            return
        }
        preloadRequest.city = cityCode
        preloadRequest.showId = showId
        preloadRequest.cinemaId = cinemaId
        preloadRequest.advertiseCode = advertiseCode
        preloadRequest.advertiseType = advertiseType
        // The sub-channel and token are read fresh on every call rather than cached in the
        // request.
        preloadRequest.subChannel = ShawshankOscarExtService.getSubchannel()
        preloadRequest.xrsToken = YoukuAdManager.getInstance().splashXrsToken
        // The request is tied to viewModel, and failures are dropped, so the listener is called
        // only on success and gets no callback otherwise.
        DoloresRequestBuilder.of(preloadRequest).withViewModel(viewModel).executeAsync().doOnKTSuccess { n ->
            listener?.onSuccess(n)
        }.doOnKTFail { }
    }

    override fun detachView(retainInstance: Boolean) {
        val surgeonContainer = surgeonFlag
        if (InstrumentAPI.support(surgeonContainer, "6")) {
            surgeonContainer!!.`surgeon$dispatch`("6", arrayOf(this, retainInstance))
            return
        }
        super.detachView(retainInstance)
        // Both cancels use this presenter's hashCode as the key, so only work registered under
        // that key is dropped.
        preloadCall?.cancel(hashCode())
        regionExtService.cancel(hashCode())
    }

    companion object {
        /**
         * All dispatch guards in the class read this single field, which is declared null here.
         */
        private val surgeonFlag: ISurgeon? = null
        fun showLoadError(view: IHomepageView, lh: DoloresResponse<*>) {
            val surgeonContainer = surgeonFlag
            if (InstrumentAPI.support(surgeonContainer, "9")) {
                surgeonContainer!!.`surgeon$dispatch`("9", arrayOf(view, lh))
                return
            }
            // The result code is passed for both code parameters of showError.
            view.showError(false, lh.resultCode, lh.resultCode, lh.returnMessage)
        }

        fun showHomeConfig(presenter: HomepagePresenter, view: IHomepageView, vo: HomeConfigVO?) {
            val surgeonContainer = surgeonFlag
            if (InstrumentAPI.support(surgeonContainer, "8")) {
                surgeonContainer!!.`surgeon$dispatch`("8", arrayOf(presenter, view, vo))
                return
            }
            // The view always receives a non-null config, which avoids null checks in
            // showContentView.
            if (vo != null) {
                view.showContentView(false, vo)
            } else {
                view.showContentView(false, HomeConfigVO())
            }
        }
    }
}

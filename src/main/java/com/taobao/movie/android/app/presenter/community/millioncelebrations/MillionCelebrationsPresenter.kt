/*
 * Asks for the million-celebrations badge data for the current city once the user is logged in,
 * then passes the result and the fromDialog flag to the attached view. requestBadge starts the
 * login flow. On login success it builds the request with the cached city code, stores the builder
 * in loader and runs it asynchronously. cancelRequest acts only on the builder stored last, and
 * does nothing before the first login success.
 */
package com.taobao.movie.android.app.presenter.community.millioncelebrations

import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter
import unnamed.DoloresRequestBuilder
import unnamed.LoginBindListener
import unnamed.LoginManagerProxy
import unnamed.RegionInfoProxy

class MillionCelebrationsPresenter : AbstractLceePresenter<IMillionCelebrationsView>() {

    /**
     * Read from RegionInfoProxy on first access and then kept for the presenter's lifetime, so a
     * later city change does not reach new requests.
     */
    private val cityCode: String? by lazy { RegionInfoProxy.INSTANCE.getCityCode() }
    //请求构造器
    private var loader: DoloresRequestBuilder<MillionCelebrationsVO>? = null

    //请求取消
    fun cancelRequest() {
        loader?.cancel()
    }

    //请求角标
    fun requestBadge(fromDialog: Boolean) {
        LoginManagerProxy.doLogin(true, object : LoginBindListener() {
            override fun onLoginSuccess() {
                val request = MillionCelebrationsRequest()
                request.cityCode = cityCode
                // Replaces any earlier builder, so cancelRequest can only cancel the most recent
                // request.
                loader = DoloresRequestBuilder.of(request)
                loader!!.withContext(view?.getActivity())
                    .executeAsync()
                    .doOnKTSuccess { data ->
                        view?.onGetMillionBadgeSuccess(data, fromDialog)
                    }.doOnKTFail { lh ->
                        view?.onGetMillionBadgeFail(lh.errorMessage, fromDialog)
                    }
            }
        })
    }
}

/*
 * Looks up A/B test data for one scenario by building an AbTestRequest and subscribing it with
 * this view model. The response or the ApiException goes to the optional callbacks.
 */
package com.taobao.movie.android.app.common.abtask

import com.taobao.movie.android.app.common.abtask.model.ABTestResponseModel
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.net.mtop.rx.ApiException
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver

class ABTestViewModel : BaseViewModel() {
    /**
     * JvmOverloads lets Java callers pass just the scenario, or the scenario and a success
     * callback.
     */
    @JvmOverloads
    fun reachABTestScenario(
        scenario: String,
        onSuccess: ((ABTestResponseModel) -> Unit)? = null,
        onFail: ((ApiException) -> Unit)? = null
    ) {
        val abTestRequest = AbTestRequest()
        abTestRequest.scenario = scenario
        abTestRequest.subscribe(this, object : ShawShankApiObserver.ApiConsumer<ABTestResponseModel>() {
            override fun onSuccess(resp: ABTestResponseModel?) {
                // A null response is dropped, so onSuccess never receives null and neither
                // callback runs.
                resp?.let { onSuccess?.invoke(it) }
            }

            override fun onFail(e: ApiException) {
                onFail?.invoke(e)
            }
        })
    }
}

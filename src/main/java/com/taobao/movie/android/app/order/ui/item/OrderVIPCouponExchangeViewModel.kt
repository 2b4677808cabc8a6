/*
 * Exchanges a VIP early-bird coupon by sending a lottery draw request with the given spread ID and
 * the user's city code. The result comes back only through callbacks. The request runs as a flow
 * in viewModelScope, so it is cancelled when the view model is cleared. Upstream errors go to
 * onFailed, and each emitted result calls onSuccess.
 */
package com.taobao.movie.android.app.order.ui.item

import androidx.lifecycle.viewModelScope
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.app.presenter.schedule.NewLotteryDrawRequest
import com.taobao.movie.android.commonutil.kotlin.asRequestFlow
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.ServiceLocator

class OrderVIPCouponExchangeViewModel : BaseViewModel() {

    /**
     * This is resolved when the view model is constructed, and the !! throws if no
     * RegionExtService is registered.
     */
    val regionExtService: RegionExtService<*> =
        ServiceLocator.getService<Any>(RegionExtService::class.java.name)!! as RegionExtService<*>


    fun exchangeVipEarlyBirdTicket(
        spreadId: String?,
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
    ) {
        viewModelScope.launch {
            val lotteryDrawRequest = NewLotteryDrawRequest().apply {
                lotteryMixId = spreadId
                // The city code is read each time a request is built, so a region change between
                // calls is picked up.
                cityCode = regionExtService.getUserRegion().cityCode
            }
            // catch sits before collect, so it only handles errors from the request flow. An
            // exception thrown by onSuccess is not routed to onFailed.
            lotteryDrawRequest.asRequestFlow(this@OrderVIPCouponExchangeViewModel)
                .catch { onFailed.invoke() }
                .collect(SuccessCollector(onSuccess))
        }
    }

    /**
     * The draw result itself is ignored. Only its arrival matters, and it triggers onSuccess.
     */
    private class SuccessCollector(val onSuccess: () -> Unit) : FlowCollector<LotteryDrawResultModel> {
        override suspend fun emit(value: LotteryDrawResultModel) {
            onSuccess?.invoke()
        }
    }


}

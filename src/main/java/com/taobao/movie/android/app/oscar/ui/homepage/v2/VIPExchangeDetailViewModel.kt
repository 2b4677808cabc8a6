/*
 * Asks the server for the exchange detail of a VIP profit and reports the result through
 * callbacks. Each call to vipExchangeDetail starts its own coroutine in viewModelScope, fills a
 * VIPExchangeDetailRequest, and collects the flow made from it.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2

import androidx.lifecycle.viewModelScope
import com.taobao.movie.android.app.profile.biz.motp.request.VIPExchangeDetailRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.commonutil.kotlin.toFlow
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.order.model.OrderShowProfitDetailVO
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.ServiceLocator

class VIPExchangeDetailViewModel : BaseViewModel() {

    /**
     * When no service is registered, or it has no user region, cityCode stays null on the request.
     */
    private val regionExtService: RegionExtService<*>? =
        ServiceLocator.getService(RegionExtService::class.java.name)

    fun vipExchangeDetail(
        profitId: Long?,
        spreadId: String?,
        onSuccess: (OrderShowProfitDetailVO?) -> Unit,
        onFailed: () -> Unit
    ) {
        viewModelScope.launch {
            val vipExchangeDetailRequest = VIPExchangeDetailRequest()
            vipExchangeDetailRequest.cityCode = regionExtService?.userRegion?.cityCode?.toLong()
            vipExchangeDetailRequest.profitId = profitId
            // the spread id is only sent when no profit id is given
            if (vipExchangeDetailRequest.profitId == null)
                vipExchangeDetailRequest.spreadId = spreadId
            vipExchangeDetailRequest.profitSource = 2
            vipExchangeDetailRequest.toFlow()
                .catch {
                    onFailed.invoke()
                }
                .collect {
                    // A null result calls neither callback, so the caller hears nothing back.
                    if(it != null) {
                        onSuccess.invoke(it)
                    }
                }
        }
    }

}

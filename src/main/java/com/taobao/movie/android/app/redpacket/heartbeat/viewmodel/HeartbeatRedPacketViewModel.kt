/*
 * Sends two requests from viewModelScope, a red-packet query and a receive call, and reports
 * results through callbacks. Each request becomes a flow via requestFlow. Flow errors go to
 * onFailed, and emitted values go to a collector that passes only non-null results to onSuccess.
 */
package com.taobao.movie.android.app.redpacket.heartbeat.viewmodel

import androidx.lifecycle.viewModelScope
import com.taobao.movie.android.app.profile.biz.motp.request.HeartbeatRedPacketReceiveRequest
import com.taobao.movie.android.app.profile.biz.motp.request.PaymentResultRightsRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.commonutil.kotlin.requestFlow
import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 心动红包 ViewModel
 */
class HeartbeatRedPacketViewModel : BaseViewModel() {

    /**
     * The coroutine lives in viewModelScope, so neither callback runs after the ViewModel is
     * cleared.
     */
    fun queryHeartbeatRedPacket(pageName: String, showId: String?, onSuccess: (TinyRedPacketMo?) -> Unit, onFailed: () -> Unit) {
        viewModelScope.launch {
            val request = PaymentResultRightsRequest().apply {
                this.pageName = pageName
                this.showId = showId
                // The page code is fixed; only pageName and showId come from the caller.
                this.pageCode = "SHOW_INTELLIGENT_DELIVERY"
            }
            request
                .requestFlow()
                .catch {
                    // catch only sees exceptions from upstream, so an exception thrown inside
                    // onSuccess during collect does not reach onFailed.
                    onFailed()
                }
                .collect(QueryResultCollector(onSuccess))
        }
    }

    fun receiveHeartbeatRedPacket(lotteryMixIds: String?, uniqueSeq: String?, cityCode: String?, onSuccess: (BatchLotteryDrawResult) -> Unit, onFailed: () -> Unit) {
        viewModelScope.launch {
            val request = HeartbeatRedPacketReceiveRequest().apply {
                this.lotteryMixIds = lotteryMixIds
                this.uniqueSeq = uniqueSeq
                this.cityCode = cityCode
            }
            request
                .requestFlow()
                .catch {
                    onFailed()
                }
                .collect(ReceiveResultCollector(onSuccess))
        }
    }
}

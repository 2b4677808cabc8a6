/*
 * Fetches a surprise red packet for a show and reports whether one was received. The public
 * overload skips everything for logged-out users, records the query context in the fields,
 * normalizes its nullable inputs and delegates to the second overload. That overload builds the
 * request inside viewModelScope and turns each emission of chain(request) into a success or
 * failure callback. onCleared drops all stored state.
 */
package com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel

import androidx.lifecycle.viewModelScope
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.profile.biz.motp.request.PaymentResultRightsRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.commonutil.kotlin.chain
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.LoginManagerProxy
import unnamed.toSafeBoolean

class SurpriseRedPacketViewModel : BaseViewModel() {

    /**
     * Set before the request starts, so these reflect the latest logged-in call even when it
     * fails.
     */
    var sourceSqm: String? = null
    var pageName: String? = null
    var showId: String? = null
    var cinemaId: String? = null
    var redPacketMo: TinyRedPacketMo? = null


    override fun onCleared() {
        sourceSqm = null
        pageName = null
        showId = null
        cinemaId = null
        redPacketMo = null
        super.onCleared()
    }


    fun querySurpriseRedPacket(
        hasFlash: Boolean?,
        cinemaId: String?,
        cityCode: String?,
        sourceSqm: String?,
        pageName: String,
        showId: String?,
        onComplete: (Boolean) -> Unit
    ) {
        // Only logged-in users can receive the surprise red packet; otherwise nothing is reported
        if (LoginManagerProxy.instance.isLogin().not()
        ) {
            // onComplete is never invoked on this path, so callers get no callback at all.
            return
        }
        this.sourceSqm = sourceSqm
        this.pageName = pageName
        this.showId = showId
        this.cinemaId = cinemaId
        querySurpriseRedPacket(hasFlash.toSafeBoolean(), cinemaId, cityCode ?: "", sourceSqm, pageName, showId, {
            // redPacketMo changes only on success, so a failed query leaves the previous packet in
            // place.
            this.redPacketMo = it
            onComplete(true)
        }, {
            onComplete(false)
        })
    }


    fun querySurpriseRedPacket(
        hasFlash: Boolean,
        cinemaId: String?,
        cityCode: String,
        sqm: String?,
        pageName: String,
        showId: String?,
        onSuccess: (TinyRedPacketMo) -> Unit,
        onFailed: () -> Unit
    ) {
        // Runs in viewModelScope, so the request is cancelled once the ViewModel is cleared.
        viewModelScope.launch {
            val request = PaymentResultRightsRequest()
            request.pageName = pageName
            request.showId = showId
            request.pageCode = "SHOW_INTELLIGENT_DELIVERY"
            request.sqm = sqm
            request.hasFlash = hasFlash
            request.cityCode = cityCode
            request.cinemaId = cinemaId
            chain(request)
                .catch {
                    onFailed()
                }
                .collect {
                    // A null emission counts as a failure, and every emission triggers one
                    // callback.
                    if (it != null) {
                        onSuccess(it)
                    } else {
                        onFailed()
                    }
                }
        }


    }
}

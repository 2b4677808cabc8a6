/*
 * Sends a coupon-batch activation request for a given code and publishes the outcome through two
 * read-only LiveData streams: the returned model on success, or the failure message on error.
 */
package com.taobao.movie.android.app.ui.product.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taobao.movie.android.app.product.biz.motp.request.CouponBatchActivateRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.integration.product.model.CouponBatchActivateMo

import unnamed.RequestDispatcher

class CouponBatchViewModel : BaseViewModel() {

    private val _activateResult = MutableLiveData<CouponBatchActivateMo>()

    private val _errorMsg = MutableLiveData<String>()

    fun activateCouponBatch(couponCode: String) {
        RequestDispatcher.sendRequest(CouponBatchActivateRequest().apply {
            this.code = couponCode
        }, this).doOnKTSuccess {
            _activateResult.value = it
        }.doOnKTFail {
            // A failure with no message still posts an empty string, so observers see failures
            // without a message too.
            _errorMsg.value = it.message ?: ""
        }
    }

    fun getActivateResult(): LiveData<CouponBatchActivateMo> {
        return _activateResult
    }

    fun getErrorMsg(): LiveData<String> {
        return _errorMsg
    }
}

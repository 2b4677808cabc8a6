/*
 * Runs the payment-option flow for one order. queryOptionList fetches the options, keeps only the
 * supported ones, then either pays at once or asks the view to show a dialog. selectOptionList
 * sends the user's choice and replaces the stored result. postStandardPay then fetches payment
 * info for the selected option. All three share tbOrderId, installAppList and the last result in
 * payOptionResultLiveData, so queryOptionList must run first, and every request reports progress
 * and failure through the single state LiveData.
 */
package com.taobao.movie.android.app.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.pictures.dolores.expection.DoloresResponseException
import com.taobao.movie.android.app.product.biz.motp.request.GetPayOptionListRequest
import com.taobao.movie.android.app.product.biz.motp.request.PostStandardPayRequest
import com.taobao.movie.android.app.product.biz.motp.request.SelectPayOptionRequest
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.commonutil.kotlin.requestFlow
import com.taobao.movie.android.integration.order.model.PaymentInfo
import com.taobao.movie.android.integration.product.model.GetPayOptionResult
import com.taobao.movie.android.integration.product.model.InstallAppType
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.taobao.movie.android.utils.OscarUtilV2

class PayOptionListViewModel : BaseViewModel() {

    /**
     * Set by queryOptionList and reused by the later requests; clearData resets it to null.
     */
    var tbOrderId: Long? = null
    val payOptionResultLiveData = MutableLiveData<GetPayOptionResult>()
    val paymentInfoLiveData = MutableLiveData<PaymentInfo>()
    val state = MutableLiveData<State>()
    var installAppList = emptyList<InstallAppType>()

    /**
     * msg is a var on each enum constant, so every emission of ERROR carries whatever message was
     * set on it last.
     */
    enum class State(var msg: String? = null) {
        NON,
        ERROR,
        LOADING,
        SHOW_DIALOG,
        DISMISS_DIALOG,
        ALREADY_PAID,
    }

    /**
     * 获取标准支付方式列表
     */
    fun queryOptionList(tbOrderId: Long?, installAppList: List<InstallAppType>, orderType: String? = "ST") {
        this.tbOrderId = tbOrderId
        this.installAppList = installAppList
        state.value = State.LOADING
        viewModelScope.launch {
            val request = GetPayOptionListRequest()
            request.tbOrderId = this@PayOptionListViewModel.tbOrderId
            // Installed apps are sent as one comma-joined string of their values, e.g. two apps
            // with values a and b give "a,b".
            request.installAppLists = installAppList.joinToString(",") { it.value }
            request.orderType = orderType
            requestFlow(request)
                .catch { handleError(it, "获取支付方式失败") }
                .collect {
                    state.value = State.NON
                    val payOptionList = it.payOptionList
                        ?.filter {
                            // Which option types count as supported depends on whether the app
                            // runs as the Dm client.
                            val supportList = if (OscarUtilV2.isDmClient) PaymentInfo.supportPayOptionTypes_Dm else PaymentInfo.supportPayOptionTypes
                            supportList.contains(it.payOptionType)
                        }
                    // True both when the server sends no list and when every option is filtered
                    // out.
                    if (payOptionList.isNullOrEmpty()) {
                        state.postValue(State.ERROR
                            .apply {
                                msg = "支付方式为空"
                            })
                    } else {
                        // The filtered list replaces the server's list, so postStandardPay and the
                        // dialog only ever see supported options.
                        it.payOptionList = payOptionList
                        payOptionResultLiveData.value = it
                        // A single option that is already selected skips the dialog and goes
                        // straight to fetching payment info.
                        if (payOptionList.size == 1 && payOptionList.first().selected) {
                            postStandardPay()
                        } else {
                            state.postValue(State.SHOW_DIALOG)
                        }
                    }
                }
        }
    }

    /**
     * 选择标准支付方式
     */
    fun selectOptionList(selectPayOptionType: String) {
        state.value = State.LOADING
        viewModelScope.launch {
            val request = SelectPayOptionRequest()
            request.selectedPayOptionType = selectPayOptionType
            request.tbOrderId = this@PayOptionListViewModel.tbOrderId
            request.cashierOrderNo = payOptionResultLiveData.value?.cashierOrderNo
            request.installAppLists = installAppList.joinToString(",") { it.value }
            requestFlow(request)
                .catch { handleError(it, "选择支付方式失败") }
                .collect {
                    state.postValue(State.NON)
                    // The server's response replaces the whole stored result, including its
                    // selected flags, which postStandardPay reads.
                    payOptionResultLiveData.postValue(it)
                }
        }
    }

    /**
     * 获取标准支付信息
     */
    fun postStandardPay() {
        // Uses the first option marked selected in the last stored result; if nothing is stored or
        // nothing is selected, it reports ERROR and sends no request.
        val payOptionType = payOptionResultLiveData.value?.payOptionList?.firstOrNull { it.selected }?.payOptionType
        if (payOptionType == null) {
            state.postValue(State.ERROR
                .apply { msg = "请选择支付方式" })
            return
        }
        state.value = State.LOADING
        viewModelScope.launch {
            val request = PostStandardPayRequest()
            request.selectedPayOptionType = payOptionType
            request.tbOrderId = this@PayOptionListViewModel.tbOrderId
            request.cashierOrderNo = payOptionResultLiveData.value?.cashierOrderNo
            requestFlow(request)
                .catch { handleError(it, "支付信息获取失败") }
                .collect {
                    state.value = State.NON
                    // The dialog is told to close before the payment info is posted to observers.
                    dismissOptionList()
                    paymentInfoLiveData.postValue(it)
                }
        }
    }

    private fun handleError(it: Throwable, s: String) {
        val errorState = State.ERROR
        errorState.msg = s
        if (it is DoloresResponseException) {
            // This business code is reported as ALREADY_PAID with no message instead of as an
            // error.
            if (it.bizReturnCode == 91100) {
                state.postValue(State.ALREADY_PAID)
                return
            }
            // The server's business message is preferred, then its return message, over the
            // caller's default text s.
            errorState.msg = it.bizReturnMessage ?: it.returnMessage
        }
        state.postValue(errorState)
    }

    /**
     * 关闭支付方式弹窗
     */
    fun dismissOptionList() {
        state.postValue(State.DISMISS_DIALOG)
    }

    /**
     * 数据清空
     */
    fun clearData() {
        // Only the request inputs are reset; the values held in the LiveData fields and state are
        // kept.
        tbOrderId = null
        installAppList = emptyList()
    }

}

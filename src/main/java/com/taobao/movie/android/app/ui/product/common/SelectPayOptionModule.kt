/*
 * Connects an activity to a PayOptionListViewModel and carries a payment through it:
 * queryPayOptions asks the view model for options, and the module reacts to the view model's state
 * and payment-info LiveData, which are observed with the activity as lifecycle owner. State
 * changes drive the progress dialog and the option bottom sheet. The chosen payment info is routed
 * by type either to IPayCallback or to activity.startPay. The host activity must forward
 * onActivityResult here so the bank-pay result reaches unionPayResultCallback, whose verifyPayed
 * honours the checkOrder flag from the most recent query.
 */
package com.taobao.movie.android.app.ui.product.common

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.taobao.movie.android.app.order.ui.dialog.PayOptionListBottomSheet
import com.taobao.movie.android.app.order.ui.util.loopCheckOrder
import com.taobao.movie.android.app.order.viewmodel.PayOptionListViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.integration.order.model.PaymentInfo
import com.taobao.movie.android.integration.product.model.getInstallAppTypeList
import com.taobao.movie.android.utils.UnionPayCallback
import com.taobao.movie.android.utils.UnionPayResult
import unnamed.Logger4
import unnamed.ToastHelper
import unnamed.handleResult
import unnamed.startPay
import unnamed.hideProgressDialog
import unnamed.showProgressDialog

class SelectPayOptionModule(val activity: FragmentActivity, private val callback: IPayCallback) {

    private val viewModel = ViewModelExt.obtainViewModel(activity, PayOptionListViewModel::class.java)

    /**
     * Lazy, so the sheet is built on the first state that touches it. The same instance is reused
     * afterwards, so the isAdded checks refer to the sheet that was shown.
     */
    private val payOptionSheet by lazy {
        PayOptionListBottomSheet.create(viewModel)
    }

    /**
     * Starts true and is overwritten by every queryPayOptions call. It is read only in
     * verifyPayed.
     */
    private var checkOrderState = true

    private val unionPayResultCallback = object : UnionPayCallback {
        override fun onPayResult(result: UnionPayResult) {
            Logger4.log("UnionPay", "on union pay callback in ${activity.javaClass.simpleName}, result = $result")
            callback.onUnionPayResult(result)
        }

        override fun verifyPayed() {
            Logger4.log("UnionPay", "on union pay callback in ${activity.javaClass.simpleName}, verifyPayed")
            // When checking is on, the result comes from loopCheckOrder using the view model's
            // tbOrderId. Otherwise success is reported at once, without any order check.
            if (checkOrderState) {
                activity.loopCheckOrder(viewModel.tbOrderId.toString(), callback::onUnionPayResult)
            } else {
                callback.onUnionPayResult(UnionPayResult.SUCCESS)
            }
        }
    }

    init {
        // Safe here because viewModel is declared above init and is therefore already initialised.
        viewModel.state.observe(activity) { onPayOptionState(it) }
        viewModel.paymentInfoLiveData.observe(activity) { onPaymentInfo(it) }
    }

    private fun onPaymentInfo(paymentInfo: PaymentInfo?) {
        if (paymentInfo == null) return
        // Both Alipay variants go to the same callback. "cup" starts the bank payment with
        // bankTransId. Any other type only shows a toast.
        when (paymentInfo.payOptionType) {
            "alipay" -> {
                callback.onAlipay(paymentInfo)
            }
            "alipay_qmpay" -> {
                callback.onAlipay(paymentInfo)
            }
            "cup" -> {
                activity.startPay(paymentInfo.bankTransId)
            }
            else -> {
                ToastHelper.showToast(0, "暂未支持此支付方式", false)
            }
        }
    }


    private fun onPayOptionState(state: PayOptionListViewModel.State?) {
        Logger4.log("SelectPayOptionModule", "state = $state")
        // A null state, or a state not listed, falls to the empty else and is ignored.
        when (state) {
            PayOptionListViewModel.State.NON ->
                activity.hideProgressDialog()
            PayOptionListViewModel.State.ERROR -> {
                activity.hideProgressDialog()
                state.msg?.let { ToastHelper.showToast(0, it, false) }
            }
            PayOptionListViewModel.State.LOADING ->
                activity.showProgressDialog("")
            PayOptionListViewModel.State.SHOW_DIALOG ->
                payOptionSheet.show(activity.supportFragmentManager, "pay_option_list")
            PayOptionListViewModel.State.DISMISS_DIALOG ->
                if (payOptionSheet.isAdded) {
                    payOptionSheet.dismissAllowingStateLoss()
                }
            // Hides the progress dialog, closes the sheet and shows a toast before handing control
            // to onAlreadyPaid.
            PayOptionListViewModel.State.ALREADY_PAID -> {
                activity.hideProgressDialog()
                if (payOptionSheet.isAdded) {
                    payOptionSheet.dismissAllowingStateLoss()
                }
                ToastHelper.showToast(0, "支付成功，刷新中", false)
                callback.onAlreadyPaid()
            }
            else -> {}
        }
    }

    /**
     * @param checkOrder 是否检测 订单状态
     */
    @JvmOverloads
    fun queryPayOptions(context: Context?, bizOrderId: Long, source: String = "ST", checkOrder: Boolean = true) {
        // Set before the query so that a later verifyPayed uses this call's choice.
        checkOrderState = checkOrder
        viewModel.queryOptionList(bizOrderId, getInstallAppTypeList(), source)
    }

    /**
     * Returns true only when the request code matched and the data was handed to handleResult, so
     * the caller can stop its own handling.
     */
    fun onActivityResult(requestCode: Int, data: Intent?): Boolean {
        if (requestCode == 0x0A) {
            handleResult(data, unionPayResultCallback)
            return true
        }
        return false
    }

}

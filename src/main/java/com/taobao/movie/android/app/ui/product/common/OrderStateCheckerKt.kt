/*
 * Adds a fragment helper that confirms a payment by polling the order through OrderStateChecker
 * while a progress dialog is shown, then passes the outcome to the caller as a UnionPayResult.
 */
package com.taobao.movie.android.app.ui.product.common

import com.alibaba.pictures.cornerstone.util.launchDelayed
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.utils.UnionPayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Transient
private var surgeonFlag: ISurgeon? = null

/**
 * When InstrumentAPI accepts surgeonFlag for key "1", the whole call, callback included, goes to
 * that dispatcher and nothing else here runs.
 */
public fun BaseFragment.loopCheckOrder(tbOrderId: String?, onPayResult: (UnionPayResult) -> Unit) {
    val surgeon: ISurgeon? = surgeonFlag
    if (InstrumentAPI.support(surgeon, "1")) {
        surgeon!!.`surgeon$dispatch`("1", arrayOf(this, tbOrderId, onPayResult))
        return
    }

    // With no order id there is nothing to poll, so SUCCESS is reported at once and no dialog is
    // shown.
    if (tbOrderId == null || tbOrderId.length == 0) {
        onPayResult(UnionPayResult.SUCCESS)
        return
    }

    showProgressDialog("支付结果确认中")
    launchDelayed {
        // Uses three attempts spaced 1000 ms apart, so an unpaid order keeps the dialog up for
        // roughly three seconds before FAIL.
        val result: Boolean = OrderStateChecker.loopCheck(tbOrderId, 3, 1000L)
        // Result is delivered on the main thread.
        withContext(Dispatchers.Main) {
            // The dialog is dismissed before the callback, so it is already gone whenever
            // onPayResult runs.
            dismissProgressDialog()
            onPayResult(if (result) UnionPayResult.SUCCESS else UnionPayResult.FAIL)
        }
    }
}

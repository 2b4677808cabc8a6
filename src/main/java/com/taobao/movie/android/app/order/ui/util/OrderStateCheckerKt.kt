/*
 * Confirms a payment by polling the order state behind a progress dialog, then gives the caller
 * SUCCESS or FAIL. The Fragment variant forwards to the activity variant. The activity variant
 * polls on a background thread and returns to Dispatchers.Main to close the dialog and call back.
 */
@file:JvmName("OrderStateCheckerKt")

package com.taobao.movie.android.app.order.ui.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.pictures.cornerstone.util.runOnBackgroundThread
import com.taobao.movie.android.utils.UnionPayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.taobao.movie.android.commonui.utils.dismissProgressDialog2
import com.taobao.movie.android.commonui.utils.showProgressDialog2

fun Fragment.loopCheckOrder(
    orderId: String?,
    onPayResult: (UnionPayResult) -> Unit
) {
    // When the fragment has no activity, nothing runs and onPayResult is never called.
    activity?.loopCheckOrder(orderId, onPayResult)
}

fun FragmentActivity.loopCheckOrder(
    orderId: String?,
    onPayResult: (UnionPayResult) -> Unit
) {
    // Without an order id there is nothing to verify; report success directly.
    if (orderId.isNullOrEmpty()) {
        onPayResult.invoke(UnionPayResult.SUCCESS)
        return
    }
    showProgressDialog2("支付结果确认中")
    runOnBackgroundThread {
        // This makes three queries 1000 ms apart, so a payment that is not seen as paid keeps the
        // dialog open for roughly three seconds or more.
        val isPayed = OrderStateChecker.loopCheck(orderId, 3, 1000)
        withContext(Dispatchers.Main) {
            this@loopCheckOrder.dismissProgressDialog2()
            onPayResult.invoke(if (isPayed) UnionPayResult.SUCCESS else UnionPayResult.FAIL)
        }
    }
}

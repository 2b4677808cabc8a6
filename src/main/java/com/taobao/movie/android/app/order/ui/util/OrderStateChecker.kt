/*
 * Polls the seat ticket detail for an order until it reports a paid status or the attempts run
 * out, then records one tracking event with the outcome and attempt count. Each attempt sends one
 * request through executeSync and suspends for the interval before the next.
 */
package com.taobao.movie.android.app.order.ui.util

import com.taobao.movie.android.app.product.biz.motp.request.TicketDetailRequest
import com.taobao.movie.android.integration.product.model.ProductBizType
import kotlinx.coroutines.delay
import unnamed.BooleanUtil
import unnamed.DebugLogger5
import unnamed.DoloresRequestBuilder
import unnamed.Logger4
import unnamed.OrderJumpHelper
import unnamed.UtTracker

object OrderStateChecker {
    /**
     * Records one tracking event for each loopCheck call, where times is the number of queries
     * made, counted from 1.
     */
    private fun logCheckResult(isSuccess: Boolean, times: Int) {
        UtTracker.getTracker()
            .event("OrderCheckResult")
            .param("times", times.toString())
            .param("isSuccess", isSuccess.toString())
            .commit()
    }

    /**
     * Queries the ticket detail up to [times] times, waiting [interval] ms after each
     * unpaid result, and returns whether the order was found to be paid.
     */
    suspend fun loopCheck(
        orderId: String,
        times: Int,
        interval: Long
    ): Boolean {
        // When times is 0, no request is sent and the method returns false, logging 0 attempts.
        for (i in 0 until times) {
            DebugLogger5.log("loopCheck for times: ", i, "OrderStateChecker")
            val ticketDetailRequest = TicketDetailRequest().also {
                it.tbOrderId = orderId
                it.bizType = ProductBizType.SEAT.bizType
            }
            val res = DoloresRequestBuilder.of(ticketDetailRequest).executeSync()
            // A null response or null data makes the let yield null, so isPaidStatus is only
            // consulted when data exists.
            val isPayed = BooleanUtil.isTrue(res.isSuccess) && BooleanUtil.isTrue(
                res.response?.data?.let { OrderJumpHelper.isPaidStatus(it) }
            )

            if (isPayed) {
                Logger4.info("OrderStateChecker", "loopCheck for times: $i, payed")
                // i is zero-based, so a paid result on the third query of loopCheck(id, 3, 1000)
                // logs times 3.
                logCheckResult(true, i + 1)
                return true
            }
            // The wait also runs after the last unpaid attempt, so 3 failed tries at 1000 ms take
            // at least 3000 ms plus request time.
            delay(interval)
            Logger4.info("OrderStateChecker", "loopCheck for times: $i, not payed")
        }
        Logger4.info("OrderStateChecker", "loopCheck end, not payed")
        logCheckResult(false, times)
        return false
    }
}

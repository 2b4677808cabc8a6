/*
 * Checks whether an order has been paid by repeatedly fetching its seat-ticket detail and stopping
 * at the first paid result. loopCheck drives the polling and asks OrderNavUtil whether each
 * fetched detail counts as paid. Every run that loopCheck handles itself ends in
 * reportCheckResult, which sends one custom analytics event with the outcome and the attempt
 * count. Each method first reads the shared surgeonFlag field, and when InstrumentAPI accepts it
 * for that method's key, hands the whole call to that dispatcher instead.
 */
package com.taobao.movie.android.app.ui.product.common

import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.pictures.dolores.Dolores
import com.alibaba.pictures.ut.DogCat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.order.ui.util.OrderNavUtil
import com.taobao.movie.android.app.product.biz.motp.request.TicketDetailRequest
import com.taobao.movie.android.app.product.biz.motp.response.TicketDetailResponse
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.integration.product.model.ProductBizType
import com.taobao.movie.android.integration.product.model.TicketDetailMo
import com.taobao.movie.shawshank.utils.ShawshankLog
import kotlinx.coroutines.delay
import unnamed.LoopLogger
import kotlin.jvm.Transient

@StabilityInferred(parameters = 0)
object OrderStateChecker {
    /**
     * Read again before every hook check, including inside each loop pass, so a value set while
     * polling affects later attempts.
     */
    @Transient
    private var surgeonFlag: ISurgeon? = null

    // Polls the order state up to `times` times, waiting `interval` ms after each unpaid result.
    public suspend fun loopCheck(tbOrderId: String, times: Int, interval: Long): Boolean {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(surgeon, "2")) {
            return (surgeon!!.`surgeon$dispatch`("2", arrayOf(this, tbOrderId, times, interval)) as Boolean)
        }

        // i runs from 0 to times - 1; if times is 0 or less, the loop is skipped and failure is
        // reported with that same count.
        for (i: Int in 0..times - 1) {
            LoopLogger.log("loopCheck for times: ", i, "OrderStateChecker")
            val surgeon2: ISurgeon? = surgeonFlag
            val payed: Boolean = if (InstrumentAPI.support(
                    surgeon2,
                    "1"
                )
            ) {
                (surgeon2!!.`surgeon$dispatch`("1", arrayOf(this, tbOrderId)) as Boolean)
            } else {
                val ticketDetailRequest: TicketDetailRequest = TicketDetailRequest().also {
                    it.tbOrderId = tbOrderId
                    it.bizType = ProductBizType.SEAT.bizType
                }
                // The request runs synchronously inside this coroutine, and loopCheck does not
                // switch dispatcher itself.
                val result = Dolores.instance.create(ticketDetailRequest).executeSync()
                val success: Boolean = isTrue(result.isSuccess())
                if (success) {
                    val ticketDetailResponse = result.getResponse()?.let { doloresResponse ->
                        doloresResponse.getData() as TicketDetailResponse?
                    }
                    val payedResult: Boolean? = if (ticketDetailResponse != null) {
                        OrderNavUtil.isPaid(ticketDetailResponse.returnValue as TicketDetailMo)
                    } else {
                        null
                    }
                    // A failed request, a missing response or a null paid flag all count as
                    // unpaid, so polling continues instead of ending early.
                    isTrue(payedResult)
                } else {
                    false
                }
            }

            if (payed) {
                ShawshankLog.log("OrderStateChecker", "loopCheck for times: $i, payed")
                // The reported count is one-based: if the order is paid on the first pass (i = 0),
                // the count is 1.
                reportCheckResult(true, i + 1)
                return true
            }

            // The wait also follows the last unpaid attempt, so a failing run with times 3 and
            // interval 1000 spends about 3000 ms in delays before returning.
            delay(interval)
            ShawshankLog.log("OrderStateChecker", "loopCheck for times: $i, not payed")
        }

        ShawshankLog.log("OrderStateChecker", "loopCheck end, not payed")
        // When every attempt is unpaid, the reported count equals times.
        reportCheckResult(false, times)
        return false
    }

    private fun reportCheckResult(isSuccess: Boolean, times: Int) {
        val surgeon: ISurgeon? = surgeonFlag
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon!!.`surgeon$dispatch`("3", arrayOf(this, isSuccess, times))
            return
        }

        // Both properties are sent as strings, for example times "3" and isSuccess "false".
        DogCat.instance.customEvent().eventName("OrderCheckResult")
            .addProperty("times", times.toString())
            .addProperty("isSuccess", isSuccess.toString())
            .send()
    }
}

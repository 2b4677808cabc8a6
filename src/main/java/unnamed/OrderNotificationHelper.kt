/*
 * Cancels the two notifications tied to an order, whose ids are derived from the numeric order id.
 */
package unnamed

import android.content.Context
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

object OrderNotificationHelper {
    @JvmStatic
    fun clearNotificationsByOrderId(context: Context, orderId: String) {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(context, orderId))
            return
        }
        // orderId must parse as a Long; for example, 2147483650 % 2147483647 = 3, so notification
        // ids 3 and -3 are cancelled.
        val notifyId = (orderId.toLong() % Int.MAX_VALUE).toInt()
        NotificationHelper.cancel(context, notifyId)
        NotificationHelper.cancel(context, -notifyId)
    }

    @Transient
    private var `$surgeonFlag`: ISurgeon? = null
}

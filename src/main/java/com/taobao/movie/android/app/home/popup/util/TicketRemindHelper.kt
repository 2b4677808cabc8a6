/*
 * Shows the ticket-pickup reminder as a page over the top activity. processData first checks that
 * the home page is in front, then stores the data, extra params and callback. dataProcess picks
 * the first ticket, and show navigates to the reminder page with that ticket in a Bundle before
 * waiting on popupAwait. soonTickets and popupData are cleared after each navigation, while
 * soonTicket stays until dismissRemind drops it.
 */
package com.taobao.movie.android.app.home.popup.util

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.cornerstone.protocol.INavigator
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.integration.product.model.SoonTicket
import com.taobao.movie.android.integration.product.model.SoonTickets
import com.taobao.movie.android.trade.R
import java.io.Serializable
import unnamed.AppEntry
import unnamed.Logger4

@StabilityInferred(parameters = 0)
class TicketRemindHelper : PopupBaseHelper<Boolean>() {

    private val logTag = "TicketRemindHelper"

    private var soonTickets: SoonTickets? = null
    private var soonTicket: SoonTicket? = null

    /**
     * Leaves soonTicket in place; only dismissRemind clears that field as well.
     */
    private fun clear() {
        soonTickets = null
        popupData = null
    }

    /** The user asked not to be reminded of the shown ticket again: the held ticket is dropped too. */
    fun dismissRemind() {
        soonTicket = null
        clear()
    }

    suspend fun processData(
        data: SoonTickets?, logTag: String?, extraParams: Map<String, JSONObject>?,
        popCallback: (Boolean, JSONObject?) -> Unit
    ): Boolean {
        if (!AppEntry.dispatcher.isHomePageFront(true)) {
            return false
        }
        // State is stored before the null check, so a call with null data still overwrites the
        // previous tickets, params and callback.
        soonTickets = data
        popupData = extraParams
        popupCallback = popCallback
        if (data == null) return false

        return dataProcess(data)
    }

    private suspend fun dataProcess(data: SoonTickets): Boolean {
        soonTickets = data
        // 检查数据是否满足需求
        if (data.soonTickets == null || data.soonTickets.size <= 0 || data.soonTickets[0] == null) {
            Logger4.info(logTag, "TicketRemindUtil dataProcess 数据不满足需求")
            return false
        } else {
            // 数据满足需求
            soonTicket = data.soonTickets[0]
            Logger4.info(logTag, "TicketRemindUtil dataProcess 开始执行展示逻辑show")
            return show()
        }
    }

    private suspend fun show(): Boolean {
        if (soonTicket == null && soonTickets == null) {
            return false
        }
        Logger4.info(logTag, "TicketRemindUtil 电影取票提醒展示show()")
        val topActivity = AppEntry.dispatcher.getTopActivity()
        if (topActivity == null || topActivity.isFinishing()) {
            Logger4.info(logTag, "TicketRemindUtil show()当前topActivity是null或者isFinishing是true")
            return false
        }
        val bundle = Bundle()
        bundle.putSerializable("KEY_TICKET_MO", soonTicket)
        bundle.putSerializable("KEY_MEMBER_LEVEL", soonTickets!!.unionMemberLevel)
        val map = popupData
        // The extra params are passed only when the map instance itself implements Serializable,
        // such as a HashMap; any other map is left out without notice.
        if (map != null && map is Serializable) {
            bundle.putSerializable("popupAction", map)
        }
        val ticketRemind: String = "ticketremind"
        val bundle2: Bundle = bundle
        AppEntry.session.from(topActivity)
            .withAction(ticketRemind, INavigator.ActionBizType.TPP)
            .withParams(bundle2)
            .toPage()
        // This must follow toPage() so the slide animations apply to that transition.
        topActivity.overridePendingTransition(R.anim.slide_in_from_bottom_tpp, R.anim.slide_out_to_bottom_tpp)
        // Clearing happens after the Bundle is built, so the page still receives this call's data.
        clear()
        // A null result from popupAwait is reported as false.
        return popupAwait() ?: false
    }

    companion object {
        val instance: TicketRemindHelper by lazy { TicketRemindHelper() }
    }
}

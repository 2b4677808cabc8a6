/*
 * Shows one ticket entry as a label and value pair from an OrderStateData.TicketItem, bound
 * through setDate after init inflates the layout; the seat list part of the layout is hidden on
 * every bind.
 */
package cn.ixtanix.ultron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.ultron.R
import unnamed.OrderStateData

class OrderErrorPageTicketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private var ticketNameTv: TextView? = null
    private var ticketNumTv: TextView? = null
    private var seatScroll: View? = null
    private var seatListContainer: LinearLayout? = null

    init {
        val view = LayoutInflater.from(
            context
        ).inflate(R.layout.layout_order_state_ticket_view, this, true)
        ticketNameTv = view.findViewById(R.id.order_header_ticket_name)
        ticketNumTv = view.findViewById(R.id.order_header_ticket_num)

        seatScroll = view.findViewById(R.id.order_header_seat_scroll)
        seatListContainer = view.findViewById(R.id.order_header_seat_list)
    }

    /**
     * Copies label and value as given, so calling it again rebinds the view; the seat scroll area
     * is hidden each time, whatever the item holds.
     */
    fun setDate(ticketItem: OrderStateData.TicketItem) {
        ticketNameTv?.text = ticketItem.label
        ticketNumTv?.text = ticketItem.value

        seatScroll?.visibility = View.GONE
    }
}

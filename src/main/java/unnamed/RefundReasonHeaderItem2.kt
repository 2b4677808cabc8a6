/*
 * A list header item for the refund reason screen. It inflates the refund reason header layout and
 * fills its description from a string resource. Taps on the cancel icon go to the optional
 * RefundCancelListener.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.taobao.movie.android.app.order.ui.widget.RefundCancelListener
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.combolist.component.Item

class RefundReasonHeaderItem2(
    title: String?,
    private val refundCancelListener: RefundCancelListener?
) : BaseCouponItem<String>(title, 1, true) {

    override fun getLayoutId(): Int {
        return R.layout.refund_ticket_reason_header_item
    }

    override fun onViewCreated(view: View) {
    }

    override fun bindView(itemHolder: ItemViewHolder<*>?) {
        // Reads the view from the item's own viewHolder, not the itemHolder argument, and does
        // nothing if no view has been bound yet.
        val view = viewHolder?.itemView ?: return
        val contentTv: TextView = view.findViewById(R.id.desc)
        val header: IconFontTextView = view.findViewById(R.id.ordering_item_header_cancel)
        // The listener is nullable, so a tap with no listener does nothing.
        header.setOnClickListener {
            refundCancelListener?.onRefundCancel()
        }
        contentTv.text = ResourceUtils.getString4(R.string.refund_this_time_reason_tip)

    }
}

/*
 * Shows a refund-reason header row in a list. It supplies its layout id, writes the item's data
 * into the reason view, hides the description view and connects the cancel icon to the listener
 * given at construction. Each method first offers the call to the patch hook in the companion's
 * $surgeonFlag. Cancel clicks go through the static onCancelClicked, which has its own hook id.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.order.ui.widget.RefundCancelListener
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.combolist.component.Item

class RefundReasonHeaderItem(text: String?, refundCancelListener: RefundCancelListener) : BaseCouponItem<String?>(text, 1, true) {

    private val sRefundListener: RefundCancelListener = refundCancelListener

    override fun getLayoutId(): Int {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "1")) {
            return (patch!!.`surgeon$dispatch`("1", arrayOf(this)) as Int)
        }
        return R.layout.refund_ticket_reason_header_item
    }

    override fun onViewCreated(view: View) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "2")) {
            patch!!.`surgeon$dispatch`("2", arrayOf(this, view))
            return
        }
    }

    override fun bindView(holder: ItemViewHolder<*>?) {
        val patch = `$surgeonFlag`
        if (InstrumentAPI.support(patch, "3")) {
            patch!!.`surgeon$dispatch`("3", arrayOf(this, holder))
            return
        }
        // The item's own viewHolder is used, not the holder argument. If it is null, nothing is
        // bound.
        val item: View = this.viewHolder?.itemView ?: return
        val translator: TextView = item.findViewById(R.id.desc)
        val reason: TextView = item.findViewById(R.id.reason)
        reason.setText(data)
        translator.setVisibility(View.GONE)
        val cancelTV: IconFontTextView = item.findViewById(R.id.ordering_item_header_cancel)
        // Each bind sets a fresh listener, which replaces any earlier one when the view is reused.
        cancelTV.setOnClickListener { onCancelClicked(this, it) }
    }

    companion object {
        @JvmStatic
        fun onCancelClicked(topping: RefundReasonHeaderItem, olItem: View?) {
            val patch = `$surgeonFlag`
            if (InstrumentAPI.support(patch, "4")) {
                patch!!.`surgeon$dispatch`("4", arrayOf(topping, olItem))
                return
            }
            // The clicked view is not used; only the listener is told about the cancel.
            topping.sRefundListener?.onRefundCancel()
        }

        private var `$surgeonFlag`: ISurgeon? = null
    }
}

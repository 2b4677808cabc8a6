/*
 * Draws the sticky header row of the refund rule pop-up list. The row shows the title as its
 * reason text, hides the description line, and has a cancel icon that reports to the
 * RefundCancelListener. The title becomes the StickyItem data, passed along with 1 and true.
 * getLayoutId gives the layout, onBindView fills its views, and a tap on cancel goes through the
 * companion's onCancelClick. Each method first offers its call to the surgeonFlag hook under keys
 * "1" to "4".
 */
package com.taobao.movie.android.app.product.ui.fragment.item

import android.view.View
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.order.ui.widget.RefundCancelListener
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem

class RefundTicketOfferReturnRulePopWindowHeaderItem(title: String?, private val mCancelListener: RefundCancelListener) : StickyItem<String>(title, 1, true) {


    /**
     * RefundTicketReasonPopWindowHeaderItem uses the same layout, but that class fills the
     * description line rather than hiding it.
     */
    override fun getLayoutId(): Int {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Int
        } else {
            return R.layout.refund_ticket_reason_header_item

        }
    }


    /**
     * Without hook support this method does nothing, and all view lookup happens at bind time
     * instead.
     */
    override fun onViewCreated(itemView: View) {
        if (InstrumentAPI.support(surgeonFlag, "2")) {
            surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this, itemView))
        }
    }

    override fun onBindView(holder: ComboViewHolder<out Item<*>>?) {
        if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this, holder))
        } else {
            // binds through the holder stored on the item, not the argument
            viewHolder?.itemView?.let {
                val mDesc: TextView = it.findViewById(R.id.desc)
                val mReason: TextView = it.findViewById(R.id.reason)
                mReason.text = data
                mDesc.visibility = View.GONE
                val mCancel: IconFontTextView = it.findViewById(R.id.ordering_item_header_cancel)
                // Each bind sets a new click listener, which replaces the earlier one rather than
                // adding a second.
                mCancel.setOnClickListener { view -> onCancelClick(this@RefundTicketOfferReturnRulePopWindowHeaderItem, view) }
            }
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        fun onCancelClick(item: RefundTicketOfferReturnRulePopWindowHeaderItem, it: View) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(item, it))
            } else {
                // mCancelListener is non-null in this class, so it is called directly, unlike the
                // nullable listener in the reason header.
                item.mCancelListener.onRefundCancel()
            }
        }
    }

}

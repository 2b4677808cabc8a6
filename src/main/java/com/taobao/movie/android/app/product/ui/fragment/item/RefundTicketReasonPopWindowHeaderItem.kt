/*
 * Draws the sticky header of the refund-reason pop-up list, using the same layout as the refund
 * rule header. Unlike that header, it leaves the reason view alone and fills the description with
 * a fixed string resource. The title is passed to StickyItem as its data, along with 1 and true.
 * Binding connects the cancel icon to the companion's onCancelClick, which notifies an optional
 * RefundCancelListener. Each method first lets the surgeonFlag hook take the call under its own
 * key, "1" to "4".
 */
package com.taobao.movie.android.app.product.ui.fragment.item

import android.view.View
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.order.ui.widget.RefundCancelListener
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.combolist.component.ComboViewHolder
import com.taobao.movie.combolist.component.Item
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem

/**
 * The listener may be null. In that case a tap on cancel does nothing beyond the hook check in
 * onCancelClick.
 */
class RefundTicketReasonPopWindowHeaderItem(title: String?, private val mCancelListener: RefundCancelListener?) : StickyItem<String>(title, 1, true) {


    override fun getLayoutId(): Int {
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as Int
        } else {
            return R.layout.refund_ticket_reason_header_item

        }
    }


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
                val mCancel: IconFontTextView = it.findViewById(R.id.ordering_item_header_cancel)
                mCancel.setOnClickListener { view -> onCancelClick(this@RefundTicketReasonPopWindowHeaderItem, view) }
                // The description is set again on every bind. This method does not put the
                // constructor's title into any view.
                mDesc.text = ResHelper.getString3(R.string.refund_this_time_reason_tip)
            }
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        fun onCancelClick(item: RefundTicketReasonPopWindowHeaderItem, it: View) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(item, it))
            } else {
                item.mCancelListener?.onRefundCancel()
            }
        }
    }

}

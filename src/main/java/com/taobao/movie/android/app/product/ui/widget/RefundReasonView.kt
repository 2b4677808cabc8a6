/*
 * A row view for one refund reason. initData shows the reason text and a checked or unchecked icon
 * based on the item's isSelected, and reports taps on the row to the listener.
 */
package com.taobao.movie.android.app.product.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.taobao.movie.android.commonui.widget.MIconfontTextView
import com.taobao.movie.android.home.R
import unnamed.ResourceUtils

public class RefundReasonView @JvmOverloads constructor(
   context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * This is inflated into the view at construction and must be initialized before the two
     * finders below.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.refund_ticket_reason_view, this, true)

    private val reasonDesc: TextView = view.findViewById(R.id.reason_desc)
    private val reasonSelected: MIconfontTextView = view.findViewById(R.id.reason_selected)

    public fun initData(selectViewModel: RefundTicketReasonPopupWindow.RefundReasonItem,
                 listener: RefundTicketReasonPopupWindow.ReasonClickListener?) {
        reasonDesc.text = selectViewModel.reason
        if (selectViewModel.isSelected) {
            reasonSelected.setText(R.string.iconf_checked_yes)
            reasonSelected.setTextColor(ResourceUtils.getColor(R.color.common_green_text_color))
        } else {
            reasonSelected.setText(R.string.iconf_selected_no)
            reasonSelected.setTextColor(ResourceUtils.getColor(R.color.common_text_color14))
        }

        // A tap sends the item's position and the opposite of isSelected, but it changes neither
        // the item nor the icon. The row only changes when initData runs again, and with a null
        // listener a tap does nothing.
        view.setOnClickListener {
            val selected = !selectViewModel.isSelected
            listener?.click(selectViewModel.position, selected)
        }
    }
}

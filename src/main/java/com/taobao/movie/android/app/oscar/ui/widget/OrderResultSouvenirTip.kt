/*
 * Shows a popup bubble with the given text that opens the souvenir ticket for the given order id
 * when the bubble is tapped. The constructor configures everything, so callers only pass an anchor
 * view to show.
 */
package com.taobao.movie.android.app.oscar.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.taobao.movie.android.trade.R
import unnamed.DensityUtil4
import unnamed.SouvenirNavigator

/**
 * 下单结果页-纪念品提示浮层
 */
class OrderResultSouvenirTip(context: Context, content: String, tbOrderId: String) :
    PopupWindow() {
    private val tipContent: TextView

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.order_result_souvenir_tip, null, false)
        setContentView(contentView)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        isOutsideTouchable = true
        tipContent = contentView.findViewById(R.id.tv_bubble_hint)
        tipContent.text = content
        // The transparent drawable leaves only the inflated layout's own bubble visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView.setOnClickListener(View.OnClickListener { v: View ->
            SouvenirNavigator.openSouvenirTicketByOrderId(
                v.context, tbOrderId
            )
        })
    }

    fun show(parent: View) {
        // Offsets the bubble 22dp to the right; the y offset of minus the anchor height undoes the
        // drop-down placement below the anchor, and 12dp more lifts the bubble above the anchor's
        // top edge.
        showAsDropDown(parent, DensityUtil4.dp2px(22f), -parent.height - DensityUtil4.dp2px(12f))
    }
}

/*
 * A LinearLayout that inflates a promotion row into itself and renders an OrderingPromotionItemVO
 * as title, subtitle and description text, in either a selectable or a disabled state. The child
 * views are looked up once in init, so renderData can be called again to rebind the same views.
 * renderData sets the state from itemStatus and, when the row is enabled, connects a click on the
 * inner select area to onItemClick. Both methods first pass their arguments to `$surgeonFlag`
 * under their own id when it supports that id, and return without running the rest.
 */
package com.taobao.movie.android.app.order.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO
import com.taobao.movie.android.trade.R
import unnamed.AppEntry
import unnamed.TextViewHelper2

class OrderingVIPPriceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val itemView: View
    private val title: TextView
    private val subTitle: TextView
    private val reduceDes: TextView

    private val arrow: View
    init {
        // attachToRoot is true, so the inflated views become children of this layout, and the
        // returned view is this layout itself.
        val view = LayoutInflater.from(context).inflate(
            R.layout.order_ordering_frag_payment_tool_item_reduce_vip, this, true)
        itemView = view.findViewById(R.id.block_coupon_select_area)
        title = view.findViewById<TextView>(R.id.ordering_vip_reduce_title)
        subTitle = view.findViewById<TextView>(R.id.ordering_vip_subtitle)
        reduceDes = view.findViewById(R.id.ordering_vip_reduce_des)
        arrow = view.findViewById(R.id.block_coupon_select_arrow)
    }

    fun renderData(vo: OrderingPromotionItemVO, event: OrderEvent?) {
        `$surgeonFlag`?.let {
            if(InstrumentAPI.support(it, "1")){
                it.`surgeon$dispatch`("1",arrayOf(this,vo,event))
                return
            }
        }
        TextViewHelper2.bindText(title, vo.itemTitle, 0, 2)
        TextViewHelper2.bindText(subTitle, vo.itemSubTitle, 0, 2)
        TextViewHelper2.bindText(reduceDes, vo.itemDescription, 0, 2)

        // itemStatus 0 is the only disabled case; any other value, including unexpected ones,
        // makes the row enabled and clickable.
        when (vo.itemStatus) {
            0 -> {
                // isEnabled applies to this outer layout, while clicks are handled on the inner
                // itemView, so each branch sets the two separately.
                isEnabled = false
                reduceDes.setTextColor(
                    AppEntry.bridge.getColor(
                        R.color.color_tpp_primary_invalid
                    )
                )
                // This clears the listener on itemView, which is where the enabled branch
                // attaches its listener.
                itemView.setOnClickListener(null)
                // INVISIBLE, unlike GONE, keeps the arrow's space, so the row's layout does not
                // shift between the two states.
                arrow.visibility = View.INVISIBLE
            }

            else -> {
                //可选择的礼券
                //显示选择框
                isEnabled = true
                reduceDes.setTextColor(
                    AppEntry.bridge.getColor(
                        R.color.color_tpp_primary_title
                    )
                )
                itemView.setOnClickListener { onItemClick(event, vo, it) }
                arrow.visibility = View.VISIBLE
            }
        }

    }

    companion object {

        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        /**
         * Sends event code 49 with vo.memberItemVO, not vo itself; nothing happens when event is
         * null.
         */
        @JvmStatic
        private fun onItemClick(event:OrderEvent?, vo:OrderingPromotionItemVO, it:View) {
            `$surgeonFlag`?.let { surgeon ->
                if(InstrumentAPI.support(surgeon, "2")){
                    surgeon.`surgeon$dispatch`("2", arrayOf(event, vo, it))
                    return
                }
            }
            event?.onEvent(49, vo.memberItemVO)
        }
    }
}

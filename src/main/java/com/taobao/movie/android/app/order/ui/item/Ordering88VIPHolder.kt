/*
 * Binds a promotion module to a list row: title, weak-guide text, subtitle, an optional discount
 * price and a clickable state with an arrow. renderData fills the views from an
 * OrderingPromotionModuleVO. When the row is clickable, a tap goes to the static onItemClick,
 * which sends the module's first promotion item to the OrderEvent with code 51. Every entry point
 * first checks whether InstrumentAPI supports the shared surgeonFlag for its key; if so, it hands
 * its arguments to surgeon$dispatch and returns.
 */
package com.taobao.movie.android.app.order.ui.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R
import unnamed.CollectionUtils6
import unnamed.ColorTheme
import unnamed.OrderViewHelper
import unnamed.setTextOrGone

@StabilityInferred(parameters = 0)
class Ordering88VIPHolder(itemView: View) : CustomRecyclerViewHolder<Ordering88VIPItem?>(itemView) {
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
    private val tvWeakGuide: TextView = itemView.findViewById(R.id.tv_weak_guide)
    private val llPrice: LinearLayout = itemView.findViewById(R.id.ll_price)
    private val tvPricePrefix: TextView = itemView.findViewById(R.id.tv_price_prefix)
    private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    private val arrow: IconFontTextView = itemView.findViewById(R.id.icon_arrow)

    /**
     * The price font and colours are set once per holder, because renderData never changes them,
     * so they survive every rebind.
     */
    init {
        val price = tvPrice
        price.typeface = ResourcesCompat.getFont(context, R.font.rubik_medium)
        tvPricePrefix.setTextColor(ColorTheme.primaryColor())
        price.setTextColor(ColorTheme.primaryColor())
    }

    fun renderData(
        vo: OrderingPromotionModuleVO,
        event: com.taobao.movie.android.app.order.ui.item.OrderEvent?
    ) {
        // When InstrumentAPI supports surgeonFlag for key "1", the holder and both arguments go to
        // surgeon$dispatch and the normal binding is skipped.
        if (InstrumentAPI.support(surgeonFlag, "1")) {
            val anysisElemList = arrayOf<Any?>(this, vo, event)
            surgeonFlag!!.`surgeon$dispatch`("1", anysisElemList)
            return
        }
        tvTitle.setTextOrGone(vo.moduleTitle)
        tvWeakGuide.setTextOrGone(vo.weakGuide?.guideText)
        tvSubTitle.setTextOrGone(vo.moduleSubTitle)
        val moduleDiscount = vo.moduleDiscount
        if (moduleDiscount != null) {
            val price = moduleDiscount.toInt()
            // The price row is made visible explicitly because a recycled holder may have hidden
            // it while binding an earlier module with no discount.
            llPrice.visibility = View.VISIBLE
            tvPricePrefix.setTextOrGone(vo.pricePrefix)
            tvPrice.text = OrderViewHelper.buildPriceText(price)
        } else {
            llPrice.visibility = View.GONE
        }
        val moduleStatus = vo.moduleStatus
        // Only a status of exactly 0 disables the row; a null or any other status keeps it
        // clickable. The listener is cleared here because a recycled view may still hold one from
        // a previous item.
        if (moduleStatus != null && moduleStatus == 0) {
            itemView.setOnClickListener(null)
            arrow.visibility = View.GONE
        } else {
            // The lambda captures the vo and event of this bind, so a later tap reports this
            // module.
            itemView.setOnClickListener { view ->
                onItemClick(
                    vo,
                    event,
                    view
                )
            }
            arrow.visibility = View.VISIBLE
        }
    }

    companion object {
        private var surgeonFlag: ISurgeon? = null

        @JvmStatic
        private fun onItemClick(
            moduleVO: OrderingPromotionModuleVO,
            event: com.taobao.movie.android.app.order.ui.item.OrderEvent?,
            view: View?
        ) {
            if (InstrumentAPI.support(this.surgeonFlag, "2")) {
                val anysisElemList = arrayOf<Any?>(moduleVO, event, view)
                this.surgeonFlag!!.`surgeon$dispatch`(
                    "2",
                    anysisElemList
                )
                return
            }
            // Only the first promotion item is sent. A null or empty list, or a null event, makes
            // the click do nothing.
            if (!CollectionUtils6.isNullOrEmpty(moduleVO.promotionItems)) {
                event?.onEvent(
                    51,
                    moduleVO.promotionItems!![0]
                )
            }
        }
    }
}

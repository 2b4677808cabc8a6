/*
 * Binds one promotion module to a row that shows a title, a subtitle, guide text, an optional
 * price block and a click target. The constructor looks up the views once and styles the price
 * text with the theme colour and font. renderData then runs on every bind and resets each view's
 * visibility and the click listener. A recycled holder therefore keeps nothing from the previous
 * module. A tap forwards the module's first promotion item as event code 50.
 */
package com.taobao.movie.android.app.order.ui.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.trade.R
import unnamed.ColorTheme
import unnamed.CollectionUtil
import unnamed.OrderViewHelper
import unnamed.setTextOrGone

class OrderingMCardHolder(itemView: View) :
    CustomRecyclerViewHolder<OrderingMCardItem>(itemView) {

    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val tvSubtitle: TextView = itemView.findViewById(R.id.tv_sub_title)
    private val tvWeakGuide: TextView = itemView.findViewById(R.id.tv_weak_guide)
    private val llPrice: LinearLayout = itemView.findViewById(R.id.ll_price)
    private val tvPricePrefix: TextView = itemView.findViewById(R.id.tv_price_prefix)
    private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    private val arrow: IconFontTextView = itemView.findViewById(R.id.icon_arrow)


    init {
        // The font and colours do not depend on the data, so they are set once here and not on
        // each bind.
        tvPrice.typeface = ResourcesCompat.getFont(context, R.font.rubik_medium)
        tvPricePrefix.setTextColor(ColorTheme.primaryColor())
        tvPrice.setTextColor(ColorTheme.primaryColor())
    }

    fun renderData(item: OrderingPromotionModuleVO, event: OrderEvent?) {

        // 标题、副标题、促销标签
        tvTitle.setTextOrGone(item.moduleTitle)
        tvSubtitle.setTextOrGone(item.moduleSubTitle)
        tvWeakGuide.setTextOrGone(item.weakGuide?.guideText)

        // 浮动价
        item.moduleDiscount?.let {
            llPrice.isVisible = true
            tvPricePrefix.setTextOrGone(item.pricePrefix)
            // The discount is passed to the shared price formatter as an Int.
            tvPrice.text = OrderViewHelper.buildPriceText(it.toInt())
        } ?: run {
            // Hiding the whole container also hides the prefix when there is no discount.
            llPrice.isVisible = false
        }

        // 跳转
        item.moduleStatus.let {
            // Status 0 means the row does not navigate, so the old listener is removed and the
            // arrow is hidden. A reused row will not fire the previous module's click.
            if (it == 0) {
                itemView.setOnClickListener(null)
                arrow.isVisible = false
            } else {
                itemView.setOnClickListener {
                    // Only the first promotion item is sent, so an empty list turns the tap into a
                    // no-op.
                    if (CollectionUtil.isEmpty(item.promotionItems)) return@setOnClickListener
                    event?.onEvent(50, item.promotionItems[0])
                }
                arrow.isVisible = true
            }
        }
    }
}

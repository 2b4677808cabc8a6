/*
 * Shows the member points earned by an order: refreshData builds two highlighted lines from an
 * OrderSuccessMemCornMo and wires a button to the points link. The constructor inflates the
 * layout, binds the three text views and gives the action button a 27dp rounded gradient once.
 * refreshData can then be called again to overwrite the text and the click target.
 */
package com.taobao.movie.android.app.order.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.taobao.movie.android.integration.order.model.OrderSuccessMemCornMo
import com.taobao.movie.android.trade.R
import unnamed.AppEntry
import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class OrderSuccessMemberCornView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {
    private val cornTitle: TextView
    private val cornContent: TextView
    private val cornAction: TextView

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.order_success_mem_corn_layout, this)

        cornTitle = root.findViewById(R.id.cornTitle)
        cornContent = root.findViewById(R.id.cornContent)
        cornAction = root.findViewById(R.id.cornAction)

        ShapeBuilder.create()
            .cornerRadius(DensityUtil4.dp2px(27f))
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.getColor(R.color.member_gradient_start),
                ResourceUtils.getColor(R.color.member_gradient_end),
            )
            .into(cornAction)
    }

    fun refreshData(data: OrderSuccessMemCornMo) {
        // Without effectiveDays, only a fixed message is shown, with no highlight.
        if (data.effectiveDays == null) {
            val highlightStr = SpannableStringBuilder("积分可以免费兑换代金券哦")
            cornContent.text = highlightStr
        } else {
            val s = "积分将在${data.effectiveDays}天内发放哦~"
            val highlightStr = SpannableStringBuilder(s)
            // The span starts at 4 because the text before the number is four characters long;
            // with effectiveDays 30 it covers indices 4 to 6, only the digits. Changing that
            // prefix text requires changing this offset.
            highlightStr.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(R.color.vip_color)),
                4,
                4 + data.effectiveDays.toString().length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            cornContent.text = highlightStr
        }
        val s = "恭喜你本单获得${data.issuePoint}会员积分"
        val highlightStr = SpannableStringBuilder(s)
        // The title prefix is seven characters long, so issuePoint starts at index 7; with
        // issuePoint 120 the span covers indices 7 to 10.
        highlightStr.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.vip_color)),
            7,
            7 + data.issuePoint.toString().length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        cornTitle.text = highlightStr
        cornAction.text = "去看看"
        // Each call replaces the listener, so the click always opens the receiveLink of the latest
        // data.
        cornAction.setOnClickListener {
            AppEntry.getNavigator().handleUrl(context, data.receiveLink)
        }
    }
}

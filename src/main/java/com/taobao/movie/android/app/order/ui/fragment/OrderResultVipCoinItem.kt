/*
 * Binds an order-result list card that shows a points reward banner and, when there is one, a list
 * of membership benefits below it. onBindViewHolder reads the bound model's score banner and
 * profit data and fills the holder's views. It also styles the card and button, and sends an
 * exposure event each time it binds. A click on the exchange button goes to onExchangeClick, which
 * passes the button model to the item's event listener as event 41 and then sends a click event.
 * The benefit view is given the same listener, so events from both parts reach one handler.
 */
package com.taobao.movie.android.app.order.ui.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.listitem.recycle.RecyclerExtDataItem
import com.taobao.movie.android.app.order.ui.widget.OrderSuccessVipBenefitView
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo
import unnamed.DensityUtil4
import unnamed.MoImageFitHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.UtClickHelper
import unnamed.UtTracker

/**
 * A list item holding one reward model and an optional listener. The recycler framework calls
 * getLayoutId to inflate the row and onBindViewHolder to fill it.
 */
class OrderResultVipCoinItem(
    mo: OrderSuccessVipCoinBenefitMo?,
    listener: RecyclerExtDataItem.OnItemEventListener<OrderSuccessVipCoinBenefitMo>?
) : RecyclerExtDataItem<OrderResultVipCoinItem.ViewHolder, OrderSuccessVipCoinBenefitMo>(mo, listener) {

    override fun getLayoutId(): Int {
        return com.taobao.movie.android.trade.R.layout.order_success_vip_coin_benefit_layout
    }

    override fun onBindViewHolder(vh: ViewHolder) {
        // With no model the bind stops here, so the holder keeps whatever it showed before.
        val mo: OrderSuccessVipCoinBenefitMo = data ?: return
        // 权益卡片是否存在
        val payResultProfitData = mo.payResultProfitVO
        // A null anywhere in the chain gives null, which is not equal to true. So the list shows
        // only when profitList exists and has at least one entry.
        val showBenefitList =
            payResultProfitData?.profitList?.isNotEmpty() == true

        // 卡片白色圆角背景
        ShapeBuilder.create()
            .cornerRadius(DensityUtil4.dpToPx(6f))
            .solidColor(Color.WHITE)
            .into(vh.itemView)

        val scoreBannerVO = mo.scoreBannerVO
        // 背景图
        vh.vipBg.setUrl(scoreBannerVO?.backgroundImgBgUrl)
        // 标题
        val titleUrl = scoreBannerVO?.backgroundImgTitleUrl
        // When the URL is null or empty, the title image view is left as it was.
        if (titleUrl.isNullOrEmpty().not()) {
            MoImageFitHelper.loadFitWidthView(
                vh.vipBgTitle,
                DensityUtil4.dpToPxInt(19f),
                titleUrl
            )
        }
        // 标题和副标题文字
        vh.vipTitle.text = scoreBannerVO?.title
        vh.vipSubtitle.text = scoreBannerVO?.subTitle
        // 兑换按钮
        vh.exchangeBtn.apply {
            // The title and subtitle colors are set here too. Every bind therefore restores them
            // together with the button's white text and its 20 dp left-to-right gradient.
            vh.vipTitle.setTextColor(ResourceUtils.parseColor("#030B1A"))
            vh.vipSubtitle.setTextColor(ResourceUtils.parseColor("#8B93A5"))
            setTextColor(ResourceUtils.getColor(com.taobao.movie.android.trade.R.color.color_tpp_primary_white))
            val shape = ShapeBuilder.create()
                .cornerRadius(DensityUtil4.dpToPx(20f))
                .gradient(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    ResourceUtils.parseColor("#FAB575"),
                    ResourceUtils.parseColor("#D6824F")
                )
            shape.into(this)
        }
        val buttonText = scoreBannerVO?.button?.btnText
        vh.exchangeBtn.text = buttonText
        // The lambda captures this bind's model, so the button reports the model the holder was
        // most recently bound to.
        vh.exchangeBtn.setOnClickListener {
            onExchangeClick(
                this,
                mo,
                it
            )
        }

        // 积分
        vh.coinIcon.setImageResource(com.taobao.movie.android.trade.R.drawable.tpp_score_icon_bg_v2)
        val ss = SpannableStringBuilder()
        ss.append("+${scoreBannerVO?.score}")
        ss.append('\n')
        // startIndex marks where the label begins. For a score of 50 the text is "+50\n积分",
        // startIndex is 4, and the 0.8 size span covers indices 4 to 6, so only the label shrinks.
        val startIndex = ss.length
        ss.append("积分")
        ss.setSpan(
            RelativeSizeSpan(0.8f),
            startIndex,
            ss.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        vh.coinNum.text = ss

        // 积分下面的权益卡
        if (showBenefitList) {
            vh.divider.visibility = View.VISIBLE
            vh.benefitView.visibility = View.VISIBLE
            vh.benefitView.apply {
                // The benefit view reports to this item's listener, so its events and the button's
                // event 41 arrive at the same handler.
                setOnItemEventListener(eventListener)
                binData(payResultProfitData)
            }
        } else {
            // The divider is made INVISIBLE so it keeps its layout space, while the benefit view
            // is set to GONE and takes none.
            vh.divider.visibility = View.INVISIBLE
            vh.benefitView.visibility = View.GONE
        }

        // 曝光埋点
        UtTracker.instance
            .exposure(
                vh.coinNum
            )
            .controlName(
                "VipGetPointsExpose"
            )
            .spm("vipgetpoints.dgetpoints")
            .args(
                "vip_status",
                scoreBannerVO?.memberFlag.toString()
            ).send()
    }

    /**
     * The item is passed in so the listener is read from the item that was bound. The click event
     * is built with immediate(true) and sent after the listener call.
     */
    private fun onExchangeClick(item: OrderResultVipCoinItem, mo: OrderSuccessVipCoinBenefitMo, view: View) {
        // Event 41 hands the banner's button model to the item listener before the click is
        // tracked. Without a button there is nothing to open, so no event is sent.
        mo.scoreBannerVO?.button?.let { item.eventListener?.onEvent(41, it, null) }
        // 点击埋点
        UtClickHelper.buildClickCat(
            UtTracker.instance,
            "VipGetPointsClick",
            "vipgetpoints.dgetpoints"
        )
            .args(
                "vip_status",
                mo.scoreBannerVO?.memberFlag.toString()
            )
            .immediate(true)
            .send()
    }

    /**
     * Looks up every child view once, when the holder is created. Each id must exist in the
     * inflated layout, because assigning a missing view to these non-null properties throws during
     * construction.
     */
    class ViewHolder(view: View) : CustomRecyclerViewHolder<OrderResultVipCoinItem>(view) {

        val vipBg: MoImageView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_bg)
        val vipBgTitle: MoImageView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_bg_title)
        val coinIcon: MoImageView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_coin_icon)
        val coinNum: TextView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_coin_num)
        val vipTitle: TextView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_title)
        val vipSubtitle: TextView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_subtitle)
        val exchangeBtn: TextView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_coin_btn)
        val divider: View = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_divider)
        val benefitView: OrderSuccessVipBenefitView = itemView.findViewById(com.taobao.movie.android.trade.R.id.order_success_vip_benefit_container)

    }
}

/*
 * Binds one promotion module of the order page into a list row: title, subtitle, strong and weak
 * guide texts, an optional discount price, and an optional expiry countdown. The constructor
 * applies the theme colours, font and guide background once per holder. renderData runs on every
 * bind. It first resets the countdown timer, then lets setCountdownTimer show it again only for
 * the first promotion item's reduce coupon. Whether the row is clickable depends on moduleStatus.
 * A click forwards that first item's reduceCouponItem to the OrderEvent with code 37.
 */
package com.taobao.movie.android.app.order.ui.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils
import unnamed.CollectionUtil
import unnamed.ColorTheme
import unnamed.OrderViewHelper
import unnamed.ToastHelper
import unnamed.bindCountdown
import unnamed.bindText

/**
 * 满减优惠券组件
 */
class OrderingReduceCouponHolder(itemView: View) : CustomRecyclerViewHolder<OrderingReduceCouponItem>(itemView) {
    var rootView: View = itemView.findViewById(R.id.coupon_reduce_select_area)
    var nameTv: TextView = itemView.findViewById(R.id.tv_coupon_reduce_name)

    //强提示按钮
    var strongGuide: TextView = itemView.findViewById(R.id.tv_strong_guide)

    //标题后面的补充说明
    var subTitle: TextView = itemView.findViewById(R.id.tv_sub_title)

    var weakGuide: TextView = itemView.findViewById(R.id.tv_weak_guide)
    var llPrice: LinearLayout = itemView.findViewById(R.id.ll_price)
    var pricePrefix: TextView = itemView.findViewById(R.id.tv_price_prefix)
    var price: TextView = itemView.findViewById(R.id.tv_price)
    var arrow: View = itemView.findViewById(R.id.coupon_reduce_select_arrow)
    var countdownTimer: TimerTextView =
        itemView.findViewById(R.id.ordering_coupon_reduce_countdown_timer)

    /**
     * Runs once per holder rather than per bind, so renderData never needs to reapply these
     * colours, the font or the background when the view is recycled.
     */
    init {
        price.typeface = ResourcesCompat.getFont(context, R.font.rubik_medium)
        price.setTextColor(ColorTheme.primaryColor())
        pricePrefix.setTextColor(ColorTheme.primaryColor())
        strongGuide.setTextColor(ColorTheme.primaryColor())
        strongGuide.setBackgroundResource(
            ColorTheme.selectInt(
                R.drawable.bg_order_item_strong_guide,
                R.drawable.bg_order_item_strong_guide_dm
            )
        )
    }

    fun renderData(vo: OrderingPromotionModuleVO?, event: OrderEvent?) {
        vo ?: return

        nameTv.bindText(vo.moduleTitle)
        strongGuide.bindText(vo.strongGuide?.guideText)
        subTitle.bindText(vo.moduleSubTitle)
        weakGuide.bindText(vo.weakGuide?.guideText)
        // The timer is stopped and hidden before every bind so a recycled row never keeps the
        // previous item's countdown running.
        countdownTimer.stopTimer()
        countdownTimer.visibility = View.GONE
        // A null list counts as empty, and only index 0 of the list is checked for a reduce
        // coupon.
        val isItemEmpty = vo.promotionItems?.isEmpty() ?: true
        if (!isItemEmpty) {
            val promotionItem = vo.promotionItems[0]
            if (promotionItem?.reduceCouponItem != null) {
                setCountdownTimer(promotionItem.reduceCouponItem!!)
            }
        }
        // A null moduleDiscount hides the whole price block, prefix included, instead of showing
        // an empty price.
        if (vo.moduleDiscount != null) {
            llPrice.visibility = View.VISIBLE
            pricePrefix.bindText(vo.pricePrefix)
            price.text = OrderViewHelper.formatPrice(vo.moduleDiscount)
        } else {
            llPrice.visibility = View.GONE
        }
        // Only status 0 disables the row; every other value shows the arrow. The listener is set
        // or cleared on each bind so a recycled row never keeps a stale click handler.
        if (vo.moduleStatus == 0) {
            arrow.visibility = View.GONE
            itemView.setOnClickListener(null)
        } else {
            arrow.visibility = View.VISIBLE
            itemView.setOnClickListener { handlePromotionClick(vo, event, it) }
        }
    }

    /**
     * A null or empty expireDate hides the timer. Any exception from parsing the date or binding
     * the countdown also hides it, so a malformed date never breaks the row.
     */
    private fun setCountdownTimer(vo: ReduceCouponItemVO) {
        val isEmpty = vo.expireDate.isNullOrEmpty()
        countdownTimer.apply {
            if (!isEmpty) {
                try {
                    stopTimer()
                    visibility = View.VISIBLE
                    val date = DateUtils.getDateWithoutOffset(vo.expireDate)
                    bindCountdown(date.time)
                    // On timeout the timer text becomes "已过期". A toast names the coupon title, or
                    // falls back to "优惠券" when the title is null.
                    setOnTimeoutListener { showExpiredCountdown(this, vo) }
                } catch (e: Exception) {
                    visibility = View.GONE
                }
            } else {
                stopTimer()
                visibility = View.GONE
            }
        }
    }

    companion object {
        private fun showExpiredCountdown(view: TimerTextView, vo: ReduceCouponItemVO) = with(view) {
            this.text = "已过期"
            ToastHelper.showToast(0, "${vo.title ?: "优惠券"}已过期", false)
        }

        private fun handlePromotionClick(vo: OrderingPromotionModuleVO, event: OrderEvent?, view: View) {
            // Returns early for a null or empty list. Otherwise the first item's reduceCouponItem
            // is sent, and that value can itself be null.
            if (CollectionUtil.isEmpty(vo.promotionItems)) return
            event?.onEvent(37, vo.promotionItems!![0].reduceCouponItem)
        }
    }
}

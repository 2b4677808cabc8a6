/*
 * Inflates a fixed coupon row into this LinearLayout and fills it from an OrderingPromotionItemVO.
 * init inflates the layout, caches the child views and themes the strong-guide label. renderData
 * then sets clickability from itemStatus, records an exposure, and writes the title, countdown,
 * guide, subtitle and description. The texts come from the wrapper item, while the tracking
 * values, countdown and toast come from its bogoItem.
 */
package com.taobao.movie.android.app.order.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.integration.order.model.BogoItemVO
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils
import unnamed.AppEntry
import unnamed.BooleanUtil
import unnamed.ColorTheme
import unnamed.ToastHelper2
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.bindCountdown

class OrderingVIPBogoItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
  LinearLayout(context, attrs, defStyleAttr) {

  private var itemView: View
  private var vipCouponTitle: TextView
  private var timerTextView: TimerTextView
  private var strongGuide: TextView
  private val subTitle: TextView
  private var amountDes: TextView
  private var arrow: View

  init {
    val rootView = LayoutInflater.from(context)
      .inflate(R.layout.order_ordering_frag_payment_tool_item_vip_coupon, this, true)
    itemView = rootView.findViewById(R.id.block_coupon_select_area)
    vipCouponTitle = rootView.findViewById(R.id.ordering_vip_coupon_title)
    timerTextView = rootView.findViewById(R.id.ordering_vip_coupon_countdown_timer)
    strongGuide = rootView.findViewById(R.id.tv_strong_guide)
    subTitle = rootView.findViewById(R.id.ordering_vip_subtitle)
    amountDes = rootView.findViewById(R.id.ordering_vip_coupon_amount)
    arrow = rootView.findViewById(R.id.block_coupon_select_arrow)
    strongGuide.setTextColor(ColorTheme.primaryColor())
    strongGuide.setBackgroundResource(
      ColorTheme.selectInt(
        R.drawable.bg_order_item_strong_guide,
        R.drawable.bg_order_item_strong_guide_dm
      )
    )
  }

  fun renderData(item: OrderingPromotionItemVO, event: OrderEvent?) {
    // Without a bogoItem the call returns before touching any view, so an earlier render stays on
    // screen.
    val vo: BogoItemVO = item.bogoItem ?: return
    // Status 0 means the item cannot be selected
    if (item.itemStatus == 0) {
      // Removes any listener from an earlier render, so a tap sends neither tracking nor event 31.
      // The arrow is INVISIBLE rather than GONE, so it keeps its space.
      itemView.setOnClickListener(null)
      arrow.visibility = View.INVISIBLE
      amountDes.setTextColor(AppEntry.getBridge().getColor(R.color.color_tpp_primary_invalid))
    } else {
      // Sends the click tracking first and then forwards event 31 with the item's bogoItem; type
      // is "0" only when existStatus is 1.
      itemView.setOnClickListener {
        UtClickHelper.buildClickCat(
          UtTracker.instance,
          "BuyonegettwoClick",
          "buyonegettwo.dbtn"
        )
          .addParam("type", if (vo.existStatus == 1) "0" else "1")
          .addParam("vipitem_id", BooleanUtil.safeToString(vo.profitId))
          .send()
        event?.onEvent(31, item.bogoItem)
      }
      arrow.visibility = View.VISIBLE
      amountDes.setTextColor(AppEntry.getBridge().getColor(R.color.color_tpp_primary_title))
    }
    // An exposure is recorded on every renderData call, with the same type and vipitem_id values
    // as the click.
    UtTracker.instance.k(this)
      .j("BuyonegettwoExpose")
      .y("buyonegettwo.dbtn")
      .s("type", if (vo.existStatus == 1) "0" else "1")
      .s("vipitem_id", BooleanUtil.safeToString(vo.profitId))
      .k()
    // The title comes from itemTitle, while the expiry toast below uses vo.title.
    BooleanUtil.setTextOrGone(vipCouponTitle, item.itemTitle)
    // This is the same countdown logic as the recycler holder but uses GONE, so a missing or
    // unparsable expiry frees the timer's space.
    if (vo.findLatelyExpireTime(vo.couponList).isNullOrEmpty()) {
      timerTextView.visibility = View.GONE
    } else {
      try {
        timerTextView.visibility = View.VISIBLE
        val date = DateUtils.getDateWithoutOffset(vo.findLatelyExpireTime(vo.couponList))
        timerTextView.bindCountdown(date.time)
        // On timeout the timer shows the expired text, and a toast names vo.title, or a default
        // label when it is null.
        timerTextView.setOnTimeoutListener {
          timerTextView.text = "已过期"
          ToastHelper2.showToast(0, "${vo.title ?: "优惠券"}已过期", false)
        }
      } catch (e: Exception) {
        timerTextView.visibility = View.GONE
      }
    }
    BooleanUtil.setTextOrGone(strongGuide, item.strongGuide?.guideText)
    BooleanUtil.setTextOrGone(subTitle, item.itemSubTitle)
    // The description color was already set above from itemStatus, so only its text and visibility
    // are set here.
    BooleanUtil.setTextOrGone(amountDes, item.itemDescription)
  }
}

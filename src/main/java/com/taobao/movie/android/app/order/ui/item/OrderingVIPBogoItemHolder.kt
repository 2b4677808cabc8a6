/*
 * Binds one BogoItemVO into a recycler row. The init block looks up the child views once and
 * themes the strong-guide label, so each renderData call only writes into those cached views.
 * renderData records an exposure, then fills the title, icon, description and countdown, and
 * finally installs a click listener that forwards event 31 and sends a click event.
 */
package com.taobao.movie.android.app.order.ui.item

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.listitem.recycle.CustomRecyclerViewHolder
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.integration.order.model.BogoItemVO
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils
import unnamed.BooleanUtil
import unnamed.ColorTheme
import unnamed.DensityUtil4
import unnamed.ExposeTracker2
import unnamed.MoImageFitHelper
import unnamed.ToastHelper2
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.VipBogoCouponItem
import unnamed.bindCountdown

class OrderingVIPBogoItemHolder(itemView: View?) :
  CustomRecyclerViewHolder<VipBogoCouponItem>(itemView) {


  private lateinit var vipCouponTitle: TextView
  private lateinit var imgVip: MoImageView
  private lateinit var timerTextView: TimerTextView
  private lateinit var strongGuide: TextView
  private lateinit var amountDes: TextView


  init {
    itemView?.apply {

      vipCouponTitle = this.findViewById(R.id.ordering_vip_coupon_title)
      imgVip = this.findViewById(R.id.img_vip)
      timerTextView = this.findViewById(R.id.ordering_vip_coupon_countdown_timer)
      strongGuide = this.findViewById(R.id.tv_strong_guide)
      amountDes = this.findViewById(R.id.ordering_vip_coupon_amount)
      strongGuide.setTextColor(ColorTheme.primaryColor())
      strongGuide.setBackgroundResource(
        ColorTheme.selectInt(
          R.drawable.bg_order_item_strong_guide,
          R.drawable.bg_order_item_strong_guide_dm
        )
      )
    }
  }

  /**
   * A null item returns at once, so the row keeps whatever an earlier bind wrote.
   */
  fun renderData(data: BogoItemVO?, event: OrderEvent?) {
    if (data == null) {
      return
    }
    val vo: BogoItemVO = data
    // The lambda is built here but only attached at the end. It captures vo, so a click reports
    // the item from the latest bind. The type param is "0" when existStatus is 1 and "1" for any
    // other value, the same as in the exposure below.
    val clickAction: (View) -> Unit = { view ->
      event?.onEvent(31, vo)
      UtClickHelper.buildClickCat(UtTracker.instance, "BuyonegettwoClick", "buyonegettwo.dbtn")
        .addParam("type", if (vo.existStatus == 1) "0" else "1")
        .addParam("vipitem_id", BooleanUtil.safeToString(vo.profitId))
        .send()
    }
    ExposeTracker2.buildExpose(
      UtTracker.instance,
      itemView,
      "BuyonegettwoExpose",
      "buyonegettwo.dbtn"
    ).s("type", if (vo.existStatus == 1) "0" else "1")
      .s("vipitem_id", BooleanUtil.safeToString(vo.profitId))
      .k()
    vipCouponTitle.text = vo.title
    // A null or empty icon skips loading and leaves imgVip as it was; otherwise the icon loads
    // with 15dp converted to pixels.
    if (!vo.icon.isNullOrEmpty()) {
      MoImageFitHelper.loadFitWidthView(imgVip, DensityUtil4.dp2px(15.0f), vo.icon)
    }
    // A null or empty description falls to the run branch below and hides both labels, so at most
    // one of strongGuide and amountDes is ever visible.
    vo.description?.takeIf { it.isNotEmpty() }?.let {
      // Strong guide shows the description instead of the amount text
      if (vo.guideStatus == 1) {
        strongGuide.text = it
        strongGuide.isVisible = true
        amountDes.isVisible = false
      } else {
        strongGuide.isVisible = false
        // Bold markup is rendered as dark-colored text
        amountDes.text = Html.fromHtml(
          it.replace("<b>", "<font color=\"#2E333E\">")
            .replace("</b>", "</font>")
        )
        amountDes.isVisible = true
      }
    } ?: kotlin.run {
      amountDes.isVisible = false
      strongGuide.isVisible = false
    }

    // A null or empty expiry string hides the timer; otherwise the same lookup is repeated below
    // and parsed into a Date.
    if (vo.findLatelyExpireTime(vo.couponList).isNullOrEmpty()) {
      timerTextView.isVisible = false
    } else {
      // Any exception while parsing the time or binding the countdown hides the timer.
      try {
        timerTextView.isVisible = true
        val date = DateUtils.getDateWithoutOffset(vo.findLatelyExpireTime(vo.couponList))
        timerTextView.bindCountdown(date.time)
        // When the countdown ends, the timer shows the expired text and a toast names the title,
        // or a default label if the title is null.
        timerTextView.setOnTimeoutListener {
          timerTextView.text = "已过期"
          ToastHelper2.showToast(0, "${vo.title ?: "优惠券"}已过期", false)
        }
      } catch (e: Exception) {
        timerTextView.isVisible = false
      }
    }
    itemView.setOnClickListener {
      clickAction.invoke(it)
    }
  }
}

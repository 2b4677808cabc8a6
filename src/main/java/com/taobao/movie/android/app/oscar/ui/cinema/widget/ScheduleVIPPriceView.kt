/*
 * Renders a schedule price tag that switches between two discount views and two action entries
 * depending on VIP status. setData is its only entry point. Each call sets every visibility in
 * both directions, so a reused view never keeps the layout from an earlier binding.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.taobao.movie.android.integration.profile.model.TagVO
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.trade.databinding.WidgetScheduleVipPriceBinding
import kotlin.jvm.JvmOverloads
import unnamed.ColorResolver
import unnamed.ColorTheme
import unnamed.DisplayHelper
import unnamed.ShapeBuilder

class ScheduleVIPPriceView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  private val binding: WidgetScheduleVipPriceBinding =
    WidgetScheduleVipPriceBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Sets both action texts on every call, even the hidden one, so a later change of VIP state
   * needs no further text update. When buttonDesc is null, each text falls back to its own
   * default.
   */
  fun setData(data: TagVO, isVip: Boolean) {
    if (isVip) {
      binding.discountViewV2.setData(data.levelTag, data.benefitTag, data.desc)
      binding.discountView.visibility = View.GONE
      binding.discountViewV2.visibility = View.VISIBLE
    } else {
      binding.discountView.setData(data.tag, data.tagName, data.desc)
      binding.discountView.visibility = View.VISIBLE
      binding.discountViewV2.visibility = View.GONE
    }
    // 会员且没有奖池推广 id 时展示开通入口，否则展示按钮
    val openAction = isVip && data.activePrizePoolSpreadId == null
    // A non-VIP always gets tvActionBtn. A VIP gets it only when activePrizePoolSpreadId is
    // non-null.
    binding.openActionContainer.visibility = if (openAction) View.VISIBLE else View.GONE
    binding.tvActionBtn.visibility = if (!openAction) View.VISIBLE else View.GONE
    binding.tvOpenAction.text = data.buttonDesc ?: "去开通"
    binding.tvActionBtn.text = data.buttonDesc ?: "加入立享"
    // The text color and the background below are chosen again on each call.
    binding.tvActionBtn.setTextColor(
      if (isVip) {
        ColorResolver.resolveColor(R.color.color_vip_7)
      } else {
        ColorTheme.getPrimaryColor()
      }
    )

    // The rounded 12dp background is rebuilt on every call. For non-VIP users the fill color
    // depends on the dark-mode state at the moment of the call, so a theme change shows only after
    // setData runs again.
    ShapeBuilder.create()
      .cornerRadius(DisplayHelper.dpToPx(12f))
      .solidColor(
        if (isVip) {
          ColorResolver.resolveColor(R.color.color_vip_3)
        } else {
          if (!ColorTheme.isDarkMode()) {
            ColorResolver.parseColor("#FFEBEF")
          } else {
            ColorResolver.resolveColor(R.color.dm_cb_primary_light)
          }
        }
      )
      .into(binding.tvActionBtn)
  }
}

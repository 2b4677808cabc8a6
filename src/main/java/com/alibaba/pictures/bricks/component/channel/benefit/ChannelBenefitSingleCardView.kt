/*
 * Full-width variant of the benefit card that reuses the base binding, with a larger button radius
 * and its own single-card backgrounds.
 */
package com.alibaba.pictures.bricks.component.channel.benefit

import android.view.View

import com.alibaba.pictures.R

import unnamed.ScreenUtil
import unnamed.ThemeStyler

class ChannelBenefitSingleCardView(itemView: View) : ChannelBenefitCardView(itemView) {

    override val btnActionRadius: Float = ScreenUtil.dpToPx(itemView.context, 12f).toFloat()
        get() = field

    init {
        // Runs after the base init, so it replaces the half width set there with the full item
        // width.
        itemView.layoutParams.width = ThemeStyler.itemWidth
    }

    /**
     * Same skinStyle mapping as the base, including the fallback, with single-card drawables.
     */
    override fun setupBackground(skinStyle: Int, theme: Int) {
        when (skinStyle) {
            1 -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_single_card_black_diamond)
            }
            2 -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_single_card_member)
            }
            3 -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_single_card_coupon)
            }
            else -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_single_card_activity)
            }
        }
    }
}

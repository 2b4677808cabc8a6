/*
 * Binds one benefit-purchase card and keeps its countdown area in step with the item's end time.
 * bindData picks a poster or avatar layout, sets the title and button image, and then calls
 * updateUI. updateUI chooses between a running countdown and the fallback hot text. The
 * countdown's timeout listener calls updateUI again. Auto click, expose and action handling are
 * all turned off. The holder therefore reports exposure itself in bindData and handles navigation
 * and click tracking itself in onItemClick.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spanned
import android.view.View

import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.ComponentHomeRecommendMemberBenefitBuyBinding
import com.taobao.movie.android.integration.oscar.model.HomeBenefitItemVO
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class HomeBenefitBuyViewHolder(itemView: View) : BaseViewHolder<HomeBenefitItemVO>(itemView) {

    private val binding = ComponentHomeRecommendMemberBenefitBuyBinding.bind(itemView)

    override fun bindData(item: IItem<ItemValue>) {
        // posterType 1 shows only the large poster, and every other value shows the avatar layout.
        // In that layout the name label is hidden when posterTitle is null or empty.
        if (getValue().posterType == 1) {
            binding.ivPoster.visibility = View.VISIBLE
            binding.layoutAvatar.visibility = View.GONE
            binding.ivPoster.setUrl(getValue().poster)
        } else {
            binding.ivPoster.visibility = View.GONE
            binding.layoutAvatar.visibility = View.VISIBLE
            binding.ivAvatar.setUrl(getValue().poster)
            if (getValue().posterTitle.isNullOrEmpty()) {
                binding.tvAvatarName.visibility = View.GONE
            } else {
                binding.tvAvatarName.visibility = View.VISIBLE
                binding.tvAvatarName.text = getValue().posterTitle
            }
        }
        binding.tvTitle.text = getValue().profitTitle
        binding.ivBtnText.setImageResource(
            if (getValue().profitType == 3) R.drawable.home_benefit_prior_buy_text
            else R.drawable.home_benefit_special_buy_text
        )
        // When the timer ends, updateUI runs again, which lets the card drop to the hot text once
        // countDownTime is no longer in the future.
        binding.tvCountDownTime.setOnTimeoutListener { updateUI() }
        updateUI()
        // Exposure is sent by hand here because enableAutoExposeTrack returns false.
        getAction("card")
            ?.trackInfo?.let {
                UserTrackProviderProxy.expose(itemView, it)
            }
    }

    override fun onCreate() {
        super.onCreate()
        // These backgrounds use no item data, so they are set here rather than on every bind.
        ShapeBuilder.create()
            .cornerRadius(DensityUtil4.dp2px(4.0f).toFloat())
            .solidColor(Color.WHITE)
            .applyTo(itemView)
        ShapeBuilder.create()
            .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.parseColor("#ff528b"), ResourceUtils.parseColor("#ff335c"))
            .padding(DensityUtil4.dp2px(11.0f), DensityUtil4.dp2px(3.0f), DensityUtil4.dp2px(11.0f), DensityUtil4.dp2px(3.0f))
            .applyTo(binding.layoutCountDown)
        binding.ivAvatar.setBackgroundResource(R.drawable.bg_home_benefit_buy_avatar)
        ShapeBuilder.create()
            .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ResourceUtils.parseColor("#ff335c"), ResourceUtils.parseColor("#dd10f2"))
            .cornerRadius(DensityUtil4.dp2px(12.0f).toFloat())
            .stroke(DensityUtil4.dp2pxFloat(1.0f), Color.WHITE)
            .applyTo(binding.tvAvatarName)
    }

    /**
     * Together with the next two overrides, this leaves tracking and navigation to bindData and
     * onItemClick.
     */
    override fun enableAutoClickTrack(): Boolean {
        return false
    }

    override fun enableAutoExposeTrack(): Boolean {
        return false
    }

    override fun enableAutoAction(): Boolean {
        return false
    }

    override fun onItemClick(view: View) {
        // A card with no action ignores the click completely, so it neither navigates nor tracks.
        val action = getAction("card") ?: return
        pageContext.activity?.let { NavProviderProxy.toUri(it, action) }
        UserTrackProviderProxy.click(action.trackInfo, true)
    }

    private fun updateUI() {
        // countDownTime is an absolute epoch time in milliseconds, and 0 means no countdown. For
        // example, now + 90,000 starts a 90-second timer, while 0 or a past time hides the want
        // line and shows the hot text.
        if (getValue().countDownTime > 0 && getValue().countDownTime > System.currentTimeMillis()) {
            if (getValue().profitSubTitle.isNullOrEmpty()) {
                binding.tvWantNum.visibility = View.GONE
            } else {
                binding.tvWantNum.visibility = View.VISIBLE
                binding.tvWantNum.text = getWantNumText(getValue().profitSubTitle)
            }
            binding.tvCountDownTime.startTimeWithDay(getValue().countDownTime - System.currentTimeMillis())
        } else {
            binding.tvWantNum.visibility = View.GONE
            binding.tvCountDownTime.stopTimer()
            binding.tvCountDownTime.text = ResourceUtils.getString(R.string.home_benefit_buy_hot)
        }
    }

    private fun getWantNumText(text: String): Spanned {
        // Only exact lowercase <b> and </b> tags are rewritten, so "<b>120</b> want" renders "120"
        // in the highlight colour.
        val str = text.replace("<b>", "<font color=\"#ffbb33\">", ignoreCase = false)
            .replace("</b>", "</font>", ignoreCase = false)
        return Html.fromHtml(str)
    }

}

/*
 * Binds one benefit item to a card view: texts, image, score label, price row, button gradient and
 * card background. bindView drives it in a fixed order: it sizes and rounds the image before
 * loading its URL, and ends with the open hooks setupBackground and setupTextStyle so subclasses
 * restyle the card last. Each bind sets visibility, enabled state and backgrounds again, so a
 * reused view keeps nothing from the previous item.
 */
package com.alibaba.pictures.bricks.component.channel.benefit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.ixtanix.channel.benefit.bean.BenefitItemVO

import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ScreenUtil
import unnamed.ThemeStyler

open class ChannelBenefitCardView(itemView: View)
    : AbsView<GenericItem<ItemValue>, ChannelBenefitCardModel, ChannelBenefitCardContract.Presenter<ChannelBenefitCardModel>>(itemView), ChannelBenefitCardContract.View {

    val itemView: View = itemView
        get() = field

    val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        get() = field

    val tvSubTitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        get() = field

    val tvScore: TextView = itemView.findViewById(R.id.tv_score)
        get() = field

    val btnAction: TextView = itemView.findViewById(R.id.btn_action)
        get() = field

    val ivIcon: MoImageView = itemView.findViewById(R.id.iv_icon)
        get() = field

    val llPrice: LinearLayout = itemView.findViewById(R.id.ll_price)
        get() = field

    val tvPricePrefix: TextView = itemView.findViewById(R.id.tv_price_prefix)
        get() = field

    val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        get() = field

    /**
     * Corner radius of the button gradient. Only bindView reads it, after every constructor has
     * run, so a subclass override is the value used.
     */
    open val btnActionRadius: Float = ScreenUtil.dpToPx(itemView.context, 9f).toFloat()
        get() = field

    init {
        // Takes half of the themed item width after subtracting 6dp. For example, an item width of
        // 700px with 6dp at 18px gives 341px. itemView must already have layout params here.
        val width = (ThemeStyler.itemWidth - DisplayHelper.dpToPxInt(6f)) / 2
        itemView.layoutParams.width = width
    }

    /**
     * If the image's params are not margin params, nothing changes. Each branch writes height,
     * width, both margins, scale type, corners and border, so no setting carries over from another
     * card type.
     */
    private fun setUpPicStyle(cardType: Int) {
        val lp = ivIcon.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.let { params ->
            when (cardType) {
                7625 -> {
                    // -1 is MATCH_PARENT, giving a full-height strip 75dp wide.
                    params.height = -1
                    params.width = ScreenUtil.dpToPx(itemView.context, 75f)
                    params.leftMargin = 0
                    params.rightMargin = 0
                    ivIcon.setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP)
                    ivIcon.roundingParams?.run {
                        // Rounds the second and third corners; 7627 rounds the first and fourth,
                        // mirroring it.
                        setCornersRadii(0f, DisplayHelper.dpToPx(9f), DisplayHelper.dpToPx(9f), 0f)
                        setBorderColor(Color.TRANSPARENT)
                        setBorderWidth(0f)
                    }
                }
                7627 -> {
                    params.height = -1
                    params.width = ScreenUtil.dpToPx(itemView.context, 75f)
                    params.leftMargin = 0
                    params.rightMargin = 0
                    ivIcon.setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP)
                    ivIcon.roundingParams?.run {
                        setCornersRadii(DisplayHelper.dpToPx(9f), 0f, 0f, DisplayHelper.dpToPx(9f))
                        setBorderColor(Color.TRANSPARENT)
                        setBorderWidth(0f)
                    }
                }
                7647 -> {
                    // Fixed 43x57dp thumbnail with a thin border and 4dp corners; 7646 differs
                    // only in margins.
                    params.height = ScreenUtil.dpToPx(itemView.context, 57f)
                    params.width = ScreenUtil.dpToPx(itemView.context, 43f)
                    params.leftMargin = 0
                    params.rightMargin = ScreenUtil.dpToPx(itemView.context, 6f)
                    ivIcon.setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP)
                    ivIcon.roundingParams?.run {
                        setCornersRadius(ScreenUtil.dpToPx(itemView.context, 4f).toFloat())
                        setBorderColor(Color.parseColor("#1A000000"))
                        setBorderWidth(ScreenUtil.dpToPx(itemView.context, 0.5f).toFloat())
                    }
                }
                7646 -> {
                    params.height = ScreenUtil.dpToPx(itemView.context, 57f)
                    params.width = ScreenUtil.dpToPx(itemView.context, 43f)
                    params.leftMargin = ScreenUtil.dpToPx(itemView.context, 35f)
                    params.rightMargin = 0
                    ivIcon.setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP)
                    ivIcon.roundingParams?.run {
                        setCornersRadius(ScreenUtil.dpToPx(itemView.context, 4f).toFloat())
                        setBorderColor(Color.parseColor("#1A000000"))
                        setBorderWidth(ScreenUtil.dpToPx(itemView.context, 0.5f).toFloat())
                    }
                }
                else -> {
                    // Any other type gets a full-height strip, CENTER_INSIDE instead of cropping,
                    // and no rounding or border.
                    params.height = -1
                    params.width = ScreenUtil.dpToPx(itemView.context, 75f)
                    params.leftMargin = 0
                    params.rightMargin = 0
                    ivIcon.setActualImageScaleType(MoImageView.GScaleType.CENTER_INSIDE)
                    ivIcon.roundingParams?.run {
                        setCornersRadius(0f)
                        setBorderColor(Color.TRANSPARENT)
                        setBorderWidth(0f)
                    }
                }
            }
        }
    }

    override fun bindView(vo: BenefitItemVO?, cardType: Int, theme: Int) {
        // A null item leaves every view as the last bind set it.
        vo ?: return

        tvTitle.text = vo.title

        tvSubTitle.text = vo.subTitle
        btnAction.text = vo.buttonText

        setUpPicStyle(cardType)
        ivIcon.setUrl(vo.imgUrl)

        // Only a score converting to a positive Int shows the label; zero or less hides it.
        vo.score.toInt().let {
            if (it > 0) {
                tvScore.text = "$it"
                tvScore.visibility = View.VISIBLE
            } else {
                tvScore.visibility = View.GONE
            }
        }

        // Only buttonAction 2 can disable the button. Status 3 or 4 disables the button and
        // dims it to 60%.
        if (vo.buttonAction == 2) {
            // Every branch sets enabled and alpha together, so a recycled view never stays
            // disabled or dimmed.
            if (vo.buttonStatus == 3 || vo.buttonStatus == 4) {
                btnAction.isEnabled = false
                btnAction.alpha = 0.6f
            } else {
                btnAction.isEnabled = true
                btnAction.alpha = 1f
            }
        } else {
            btnAction.isEnabled = true
            btnAction.alpha = 1f
        }

        // A new gradient is built on each bind. Style 1 has three fixed stops and style 2 has two.
        // Any other value, including 3, uses theme color resources, although setupBackground gives
        // style 3 its own background.
        btnAction.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.TL_BR
            cornerRadius = btnActionRadius
            colors = when (vo.skinStyle) {
                1 -> {
                    intArrayOf(
                            ColorResolver.parseColor("#579EFF"),
                            ColorResolver.parseColor("#5949df"),
                            ColorResolver.parseColor("#6f2bd3"))
                }
                2 -> {
                    intArrayOf(
                            ColorResolver.parseColor("#f5ac6b"),
                            ColorResolver.parseColor("#ff866e"))
                }
                else -> {
                    intArrayOf(
                            ColorResolver.getColor(R.color.color_pioneer_gradient_light),
                            ColorResolver.getColor(R.color.color_pioneer_gradient_dark))
                }
            }
        }

        // these card types show the price row
        when (cardType) {
            7650,
            7652,
            7898,
            7900 -> {
                // The row is shown and filled first, then hidden when price is null or empty.
                llPrice.visibility = View.VISIBLE
                tvPricePrefix.text = "¥"
                tvPrice.text = vo.price
                if (vo.price.isNullOrEmpty()) {
                    llPrice.visibility = View.GONE
                }
            }
            else -> {
                llPrice.visibility = View.GONE
            }
        }

        // These run last and are open, so subclasses can restyle per style and theme.
        setupBackground(vo.skinStyle, theme)
        setupTextStyle(vo, theme)
    }

    /**
     * Picks the background from skinStyle alone; values other than 1 to 3 get the activity
     * background.
     */
    open fun setupBackground(skinStyle: Int, theme: Int) {
        when (skinStyle) {
            1 -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_card_black_diamond)
            }
            2 -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_card_member)
            }
            3 -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_card_coupon)
            }
            else -> {
                itemView.setBackgroundResource(R.drawable.bg_benefit_card_activity)
            }
        }
    }

    /**
     * Does nothing here; bindView calls it last with the item and theme.
     */
    open fun setupTextStyle(bean: BenefitItemVO, theme: Int) {
    }
}

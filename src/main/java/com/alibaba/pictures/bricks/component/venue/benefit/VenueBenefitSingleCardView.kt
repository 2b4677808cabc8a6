/*
 * Styles a single benefit card by overriding hooks of ChannelBenefitCardView. The init block sets
 * the card's margins and width, setupBackground picks the card background, and setupTextStyle
 * colours the title, subtitle, score and action button. Both overrides branch on whether the
 * passed type equals scenicDetailBenefitComponentType. The button styling also branches on the
 * item's buttonStatus and on isPioneerOpen(), which gives six button looks. The two radii are
 * computed once per view from the item view's context and reused on every bind.
 */
package com.alibaba.pictures.bricks.component.venue.benefit

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import cn.ixtanix.channel.benefit.bean.BenefitItemVO

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.channel.benefit.ChannelBenefitCardView
import com.alibaba.pictures.bricks.util.isPioneerOpen

import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ScreenUtil
import unnamed.ShapeBuilder

/*
 * 专属权益单个权益展示
 */
class VenueBenefitSingleCardView(itemView: View) : ChannelBenefitCardView(itemView) {

    /**
     * Corner radius of the action button, 12dp in pixels. getBtnActionRadius returns it, and every
     * non-pioneer button shape uses it, while the pioneer shapes use 5dp instead.
     */
    private val btnRadius = ScreenUtil.dpToPx(itemView.context, 12f).toFloat()
    /**
     * A 6dp radius for the icon, passed at the end of setupTextStyle as the first and last
     * arguments of cornerRadii.
     */
    private val iconRadius = ScreenUtil.dpToPx(itemView.context, 6f).toFloat()
    /**
     * Type code that selects the dark-text styling in both overrides; any other type gets the
     * styling with white title text.
     */
    private val scenicDetailBenefitComponentType = 7894

    /**
     * Margins are set only when the item view already carries MarginLayoutParams; otherwise the
     * as? cast yields null and only the width below is changed.
     */
    init {
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = ScreenUtil.dpToPx(itemView.context, 5f).toInt()
            bottomMargin = ScreenUtil.dpToPx(itemView.context, 7f).toInt()
        }
        // The card is 18dp narrower than the screen: for example, a 1080px screen at density 3
        // gives 1080 - 54 = 1026px.
        itemView.layoutParams.width = (ScreenUtil.screenWidth(itemView.context) - ScreenUtil.dpToPx(itemView.context, 18f)).toInt()
    }

    override fun getBtnActionRadius(): Float {
        return btnRadius
    }

    fun getIvIconRadius(): Float {
        return iconRadius
    }

    override fun setupBackground(bgStartColor: Int, type: Int) {
        if (type == scenicDetailBenefitComponentType) {
            itemView.setBackgroundResource(R.drawable.bg_benfit_single_defaut_white)
        } else {
            itemView.setBackgroundResource(R.drawable.bricks_bg_venue_benefit_single)
        }
    }

    /**
     * Re-applies every colour, typeface and shape on each call, so a reused view takes on the new
     * item's type and status. Worked case: type 7894 with buttonStatus 4 and pioneer on gives a
     * bold, disabled button with 171717 text and a width-1 171717 outline on a transparent fill
     * with 5dp corners.
     */
    override fun setupTextStyle(itemBean: BenefitItemVO, type: Int) {

        if (type == scenicDetailBenefitComponentType) {
            tvTitle.setTextColor(ColorResolver.getColor(R.color.bricks_2e333e))
            tvSubTitle.setTextColor(ColorResolver.getColor(R.color.bricks_959AA5))
        } else {
            tvTitle.setTextColor(ColorResolver.getColor(R.color.white))
            tvSubTitle.setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_60_white))
        }

        val buttonStatus = itemBean.buttonStatus
        // statuses 3, 4 and 7 show the button disabled
        if (buttonStatus != 3 && buttonStatus != 4 && buttonStatus != 7) {
            // Enabled branch: enabled flag, opacity and background are reset here before a new
            // shape is built, so nothing from an earlier disabled bind carries over.
            btnAction.apply {
                isEnabled = true
                alpha = 1f
                background = null
            }
            if (type == scenicDetailBenefitComponentType) {
                // With pioneer on, this type gets a bold white-on-dark solid button with 5dp
                // corners; otherwise it gets a left-to-right pink gradient using btnRadius.
                if (isPioneerOpen()) {
                    btnAction.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    btnAction.setTextColor(ColorResolver.getColor(R.color.bricks_white))
                    ShapeBuilder.builder()
                        .solidColor(ColorResolver.getColor(R.color.bricks_171717))
                        .radius(DisplayHelper.dpToPx(5f))
                        .into(btnAction)
                } else {
                    btnAction.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    btnAction.setTextColor(ColorResolver.getColor(R.color.bricks_white))
                    ShapeBuilder.builder()
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT, ColorResolver.getColor(R.color.color_FF3299), ColorResolver.getColor(R.color.color_FF4A72))
                        .radius(getBtnActionRadius())
                        .into(btnAction)
                }
            } else {
                btnAction.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                btnAction.setTextColor(ColorResolver.getColor(R.color.bricks_2e333e))
                ShapeBuilder.builder()
                    .solidColor(ColorResolver.getColor(R.color.white))
                    .radius(getBtnActionRadius())
                    .into(btnAction)
            }
        } else {
            // Disabled statuses keep full opacity and differ by isEnabled and an outlined,
            // transparent-fill shape. For type 7894 the text and stroke share one colour, while
            // the other type pairs white text with a half-white stroke.
            btnAction.apply {
                isEnabled = false
                alpha = 1f
                background = null
            }
            if (type == scenicDetailBenefitComponentType) {
                if (isPioneerOpen()) {
                    btnAction.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    btnAction.setTextColor(ColorResolver.getColor(R.color.bricks_171717))
                    ShapeBuilder.builder()
                        .solidColor(ColorResolver.getColor(R.color.transparent))
                        .stroke(1, ColorResolver.getColor(R.color.bricks_171717))
                        .radius(DisplayHelper.dpToPx(5f))
                        .into(btnAction)
                } else {
                    btnAction.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    btnAction.setTextColor(ColorResolver.getColor(R.color.color_FF4886))
                    ShapeBuilder.builder()
                        .solidColor(ColorResolver.getColor(R.color.transparent))
                        .stroke(1, ColorResolver.getColor(R.color.color_FF4886))
                        .radius(getBtnActionRadius())
                        .into(btnAction)
                }
            } else {
                btnAction.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                btnAction.setTextColor(ColorResolver.getColor(R.color.white))
                ShapeBuilder.builder()
                    .solidColor(ColorResolver.getColor(R.color.transparent))
                    .stroke(1, ColorResolver.getColor(R.color.color_bricks_primary_50_white))
                    .radius(getBtnActionRadius())
                    .into(btnAction)
            }
        }

        // The score's text colour and its leading coin drawable switch together by type, with 2dp
        // between icon and text.
        tvScore.apply {
            if (type == scenicDetailBenefitComponentType) {
                setTextColor(ColorResolver.getColor(R.color.color_A67070))
                setCompoundDrawablesWithIntrinsicBounds(ColorResolver.getDrawable(R.drawable.bricks_member_coin), null, null, null)
            } else {
                setTextColor(ColorResolver.getColor(R.color.color_bricks_primary_70_white))
                setCompoundDrawablesWithIntrinsicBounds(ColorResolver.getDrawable(R.drawable.bricks_venue_benefit_member_coin), null, null, null)
            }
            compoundDrawablePadding = ScreenUtil.dpToPx(itemView.context, 2f)
        }

        // Runs only if ivIcon has rounding params; the first and last corner arguments get
        // iconRadius and the middle two get zero.
        ivIcon.roundingParams?.apply {
            cornerRadii(iconRadius, 0f, 0f, iconRadius)
        }
    }

}

/*
 * Styles a benefit card for venue pages and switches between two palettes by component type. The
 * scenic detail type (7894) gets a white card with dark text, and any other type gets the drawable
 * background with white text. setupBackground paints the card, and setupTextStyle sets margins,
 * width, text colors, the action button and the score icon from the bean's buttonStatus and the
 * isPioneerOpen switch. setupBackground, setupTextStyle and the ivIconRadius getter each first
 * offer the call to the companion's ISurgeon under their own key, and return early when
 * InstrumentAPI reports support.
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
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ScreenUtil
import unnamed.ShapeBuilder2

open class VenueBenefitCardView constructor(itemView: View) :
    ChannelBenefitCardView(itemView) {
    /**
     * 6 dp in pixels, taken once at construction; it rounds the card background and two corners of
     * the icon.
     */
    val ivIconRadius: Float = ScreenUtil.dpToPx(itemView.context, 6f).toFloat()
        get() {
            val iSurgeon = `$surgeonFlag`
            return if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon!!.`surgeon$dispatch`("1", arrayOf(this)) as Float
            } else {
                field
            }
        }

    /**
     * Compared against componentType in every styling branch to pick the scenic palette.
     */
    private val scenicDetailBenefitComponentType = 7894

    override fun setupBackground(position: Int, componentType: Int) {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon!!.`surgeon$dispatch`("2", arrayOf(this, position, componentType))
            return
        }
        // The scenic type gets a white shape with ivIconRadius corners built in code, while other
        // types use a drawable resource.
        if (componentType == scenicDetailBenefitComponentType) {
            ShapeBuilder2.create().solidColor(ColorResolver.color(R.color.white))
                .cornerRadius(ivIconRadius).applyTo(itemView)
        } else {
            itemView.setBackgroundResource(R.drawable.bricks_bg_venue_benefit_item)
        }
    }

    override fun setupTextStyle(bean: BenefitItemVO, componentType: Int) {
        val iSurgeon = `$surgeonFlag`
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon!!.`surgeon$dispatch`("3", arrayOf(this, bean, componentType))
            return
        }
        // Margins are set only when the item's layout params carry margins; otherwise this step
        // does nothing.
        val paramMargins = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        paramMargins?.let {
            it.topMargin = ScreenUtil.dpToPx(itemView.context, 5f)
            it.bottomMargin = ScreenUtil.dpToPx(itemView.context, 7f)
        }
        // Width is assigned without a null check, so itemView must already have layout params.
        // When setupWidth is 2 the width is half of the screen width minus 24 dp, e.g. (1080 - 72)
        // / 2 = 504 px at density 3; otherwise it is 160 dp.
        itemView.layoutParams.width = if (presenter.setupWidth() == 2) {
            ((ScreenUtil.screenWidth(itemView.context) - ScreenUtil.dpToPx(
                itemView.context,
                12 * 2.toFloat()
            )) / 2).toInt()
        } else {
            ScreenUtil.dpToPx(itemView.context, 160f)
        }
        if (componentType == scenicDetailBenefitComponentType) {
            tvTitle.setTextColor(
                ColorResolver.color(
                    R.color.bricks_2e333e
                )
            )
            tvSubTitle.setTextColor(ColorResolver.color(R.color.bricks_959AA5))
        } else {
            tvTitle.setTextColor(ColorResolver.color(R.color.white))
            tvSubTitle.setTextColor(ColorResolver.color(R.color.color_bricks_primary_60_white))
        }
        // Statuses 3, 4 and 7 disable the button and give it an outlined shape on a transparent
        // fill, and all other statuses enable it with a filled shape.
        when (bean.buttonStatus) {
            3,
            4,
            7
            -> {
                // Alpha and background are reset in every branch, so a view styled by an earlier
                // call does not keep its previous look before the new shape is applied.
                btnAction.isEnabled = false
                btnAction.alpha = 1f
                btnAction.background = null
                if (componentType == scenicDetailBenefitComponentType) {
                    // With isPioneerOpen on, the scenic button uses bold dark text and a dark
                    // outline with 5 dp corners. Otherwise it gets a pink outline with
                    // btnActionRadius.
                    if (isPioneerOpen()) {
                        btnAction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        btnAction.setTextColor(
                            ColorResolver.color(
                                R.color.bricks_171717
                            )
                        )
                        ShapeBuilder2.create().solidColor(ColorResolver.color(R.color.transparent))
                            .stroke(
                                1,
                                ColorResolver.color(
                                    R.color.bricks_171717
                                )
                            ).cornerRadius(DisplayHelper.dpToPx(5f)).applyTo(btnAction)
                    } else {
                        btnAction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        btnAction.setTextColor(
                            ColorResolver.color(
                                R.color.color_FF4886
                            )
                        )
                        ShapeBuilder2.create().solidColor(ColorResolver.color(R.color.transparent))
                            .stroke(
                                1,
                                ColorResolver.color(
                                    R.color.color_FF4886
                                )
                            ).cornerRadius(btnActionRadius).applyTo(btnAction)
                    }
                } else {
                    // Non-scenic types show white text and a light outline on a transparent fill.
                    btnAction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    btnAction.setTextColor(ColorResolver.color(R.color.white))
                    ShapeBuilder2.create().solidColor(ColorResolver.color(R.color.transparent))
                        .stroke(1, ColorResolver.color(R.color.color_bricks_primary_50_white))
                        .cornerRadius(btnActionRadius).applyTo(btnAction)
                }
            }
            else -> {
                btnAction.isEnabled = true
                btnAction.alpha = 1f
                btnAction.background = null
                if (componentType == scenicDetailBenefitComponentType) {
                    // Filled variants are a dark solid with 5 dp corners when isPioneerOpen is on,
                    // and a left-to-right pink gradient otherwise. Non-scenic types get a white
                    // fill with dark text.
                    if (isPioneerOpen()) {
                        btnAction.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        btnAction.setTextColor(ColorResolver.color(R.color.bricks_white))
                        ShapeBuilder2.create().solidColor(ColorResolver.color(R.color.bricks_171717))
                            .cornerRadius(DisplayHelper.dpToPx(5f)).applyTo(btnAction)
                    } else {
                        btnAction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        btnAction.setTextColor(ColorResolver.color(R.color.bricks_white))
                        ShapeBuilder2.create().gradient(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            ColorResolver.color(R.color.color_FF3299),
                            ColorResolver.color(R.color.color_FF4A72)
                        ).cornerRadius(btnActionRadius).applyTo(btnAction)
                    }
                } else {
                    btnAction.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    btnAction.setTextColor(ColorResolver.color(R.color.bricks_2e333e))
                    ShapeBuilder2.create().solidColor(ColorResolver.color(R.color.white))
                        .cornerRadius(btnActionRadius).applyTo(btnAction)
                }
            }
        }

        // The score text gets a coin icon on its left side with 2 dp padding, and its color and
        // icon follow the same scenic check.
        tvScore.apply {
            if (componentType == scenicDetailBenefitComponentType) {
                setTextColor(ColorResolver.color(R.color.color_A67070))
                setCompoundDrawablesWithIntrinsicBounds(
                    ColorResolver.drawable(R.drawable.bricks_member_coin),
                    null,
                    null,
                    null
                )
            } else {
                setTextColor(ColorResolver.color(R.color.color_bricks_primary_70_white))
                setCompoundDrawablesWithIntrinsicBounds(
                    ColorResolver.drawable(R.drawable.bricks_venue_benefit_member_coin),
                    null,
                    null,
                    null
                )
            }
            compoundDrawablePadding = ScreenUtil.dpToPx(itemView.context, 2f)
        }
        // Only the second and third of the four radii get ivIconRadius, and nothing happens when
        // roundingParams is null.
        ivIcon.roundingParams?.cornerRadii(0f, ivIconRadius, ivIconRadius, 0f)
    }

    companion object {
        @Transient
        private var `$surgeonFlag`:
            ISurgeon? = null
    }
}

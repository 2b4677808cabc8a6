/*
 * Renders one coupon card from a CouponVO. bindData is the only public entry. It applies the
 * CouponStyle colours through renderStyle, then fills the icon, title, expiry text, price block,
 * tags, action or status area and divider from the VO's fields. The card is built to be rebound to
 * different VOs, so every branch either sets or hides each view it touches. The title may be
 * redrawn later when its image arrives. The expiry countdown may also rebind the same VO when it
 * times out.
 */
package com.taobao.movie.android.app.ui.coupon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils

import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.app.seat.ui.weight.ExFlowLayout
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.commonui.widget.MoCardTextView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.commonui.widget.richtext.FancyImageSpan
import com.taobao.movie.android.commonui.widget.richtext.RadiusBackgroundSpan
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.DateUtils

import unnamed.DensityUtil4
import unnamed.ResourceUtils
import unnamed.ShapeBuilder
import unnamed.StringBuilderUtil2

/**
 * Inflates common_coupon_view into itself, so the child views are looked up once in init and
 * reused on every bindData call.
 */
class CouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivIcon: MoImageView
    private val tvTitle: TextView
    private val tvSubTitle:IconFontTextView
    /**
     * Shows either fixed expiry text or a running countdown, and is reset by setTimerText on every
     * bind.
     */
    private val tvValidTimer: TimerTextView
    private val tvPricePre:TextView
    private val tvPrice: TextView
    private val tvPriceSuffix: TextView
    private val tvPriceLimit: TextView
    private val tvCornerDesc: TextView

    private val btnAction: MoCardTextView

    private val tvVipDesc: TextView
    private val imgCoin: ImageView
    private val tvReward: TextView

    private val layoutTagContainer: ExFlowLayout
    private val tvStatus: IconFontTextView
    /**
     * Overlay shown only while the bound VO is not enabled.
     */
    private val maskInvalid: View
    private val selectorItemCheck: IconFontTextView

    private val dividerLine: CouponHorizontalDividerLine

    private val layoutAction: View
    private val layoutPrice: View
    private val ivPrice: MoImageView

    /**
     * The button radius the layout gives btnAction, read once at construction, before any bind
     * changes it. renderStyle falls back to it when a style's cornerRadius is 0.
     */
    private val defaultActionBtnRadius: Float

    init {
        LayoutInflater.from(context).inflate(R.layout.common_coupon_view,this,true)

        ivIcon = findViewById(R.id.iv_icon)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_subtitle)
        tvValidTimer = findViewById(R.id.tv_valid_timer)
        tvPricePre = findViewById(R.id.tv_price_pre)
        tvPrice = findViewById(R.id.tv_price)
        tvPriceSuffix = findViewById(R.id.tv_price_suf)
        tvPriceLimit = findViewById(R.id.tv_price_limit)
        tvCornerDesc = findViewById(R.id.tv_corner_desc)

        btnAction = findViewById(R.id.btn_action)

        tvVipDesc = findViewById(R.id.tv_vip_desc)
        imgCoin = findViewById(R.id.img_coin)
        tvReward = findViewById(R.id.tv_reward)

        layoutTagContainer = findViewById(R.id.layout_tag_container)
        tvStatus = findViewById(R.id.tv_coupon_status)
        maskInvalid = findViewById(R.id.mask_invalid)

        selectorItemCheck = findViewById(R.id.selector_item_check)
        dividerLine = findViewById(R.id.divider_line)

        layoutAction = findViewById(R.id.layout_action)
        layoutPrice = findViewById(R.id.ll_price)
        ivPrice = findViewById(R.id.iv_price)

        defaultActionBtnRadius = btnAction.property.bgRadius
    }

    /**
     * Builds the title as optional rounded badges, then an optional image, then the title text.
     * Each badge span uses SPAN_EXCLUSIVE_EXCLUSIVE so text appended afterwards does not pick up
     * its background. Example: isUsed true, amount 2, preTag null gives an orange "已购" badge, an
     * orange "平台券" badge, then the title.
     */
    private fun constructTitle(
        vo: CouponVO?,
        isMerchant: Boolean,
        isUsed: Boolean,
        title: String,
        bitmap: Bitmap? = null
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (isUsed) {
            var startIdx = builder.length
            // 已购
            builder.append("已购")

            val bkgColor = ResourceUtils.getColor(R.color.tpp_secondary_orange)
            val r = DensityUtil4.dp2px(3f)
            val padding = DensityUtil4.dp2px(10f)
            builder.setSpan(
                RadiusBackgroundSpan(
                    bkgColor,
                    r,
                    padding
                ),
                startIdx, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // isMerchant or amount 4 wins over amount 2, so at most one brand badge is added; any
        // other amount adds none.
        if (isMerchant || vo?.amount == 4) {
            val startIdx = builder.length
            // A null or empty preTag falls back to the fixed label; a non-empty preTag is shown as
            // given.
            val couponBrand = vo?.preTag.let {
                if (it.isNullOrEmpty()) "商家券" else it
            }
            builder.append(couponBrand)

            val bkgColor = ResourceUtils.getColor(R.color.tpp_secondary_green)
            val r = DensityUtil4.dp2px(3f)
            val padding = DensityUtil4.dp2px(10f)
            builder.setSpan(
                RadiusBackgroundSpan(
                    bkgColor,
                    r,
                    padding
                ),
                startIdx, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else if (vo?.amount == 2) {
            val startIdx = builder.length
            val couponBrand = vo?.preTag.let {
                if (it.isNullOrEmpty()) "平台券" else it
            }
            builder.append(couponBrand)

            val bkgColor = ResourceUtils.getColor(R.color.tpp_secondary_orange)
            val r = DensityUtil4.dp2px(3f)
            val padding = DensityUtil4.dp2px(10f)
            builder.setSpan(
                RadiusBackgroundSpan(
                    bkgColor,
                    r,
                    padding
                ),
                startIdx, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Two spaces are appended but the image span covers only the first, so the second keeps a
        // gap before the title.
        bitmap?.let {
            val tagStartIdx = builder.length
            builder.append("  ")
            builder.setSpan(
                FancyImageSpan(
                    getContext(),
                    bitmap,
                    DensityUtil4.dp2px(15f)
                ),
                tagStartIdx,
                tagStartIdx + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        builder.append(title)
        return builder
    }

    /**
     * Applies per-style colours to every styled child and the card background, so a reused card
     * carries no colours from its previous style.
     */
    private fun renderStyle(style: CouponStyle) {
        tvTitle.setTextColor(style.mainTitleColor)
        tvValidTimer.setTextColor(style.assistColor)
        tvSubTitle.setTextColor(style.assistTextColor)

        btnAction.setTextColor(style.titleSpacing)
        btnAction.setStrokeColor(style.iconSpacing)
        val bgProperty = btnAction.property
        // Example: cornerRadius 4f becomes dp2pxFloat(4f), which is 12px at density 3; 0f keeps
        // the radius captured in init.
        val actBgRadius = if (style.cornerRadius!= 0f) {
            DensityUtil4.dp2pxFloat(style.cornerRadius)
        } else {
            defaultActionBtnRadius
        }
        // The button property is reassigned only when the radius or either gradient end differs
        // from what it already holds.
        if (bgProperty.bgRadius != actBgRadius ||
            bgProperty.linearGradientStart != style.gradientStartColor ||
            bgProperty.linearGradientEnd != style.gradientEndColor) {
            bgProperty.bgRadius = actBgRadius
            bgProperty.linearGradientStart = style.gradientStartColor
            bgProperty.linearGradientEnd = style.gradientEndColor
            btnAction.property = bgProperty
        }

        tvPrice.setTextColor(style.padding)
        tvPricePre.setTextColor(style.padding)
        tvPriceSuffix.setTextColor(style.padding)
        tvPriceLimit.setTextColor(style.assistIconColor)

        tvStatus.setTextColor(style.invalidColor)

        setBackgroundResource(style.backgroundRes)

        // Resetting the dash colour here also undoes the half-alpha that bindData applies to
        // disabled coupons, so a reused card starts from the style's colour.
        dividerLine.setDashLineColor(style.grayColor)

        imgCoin.setImageResource(style.coinIconRes)
        tvVipDesc.setTextColor(style.memberTitleColor)
        tvReward.setTextColor(style.memberTitleColor)
    }

    /**
     * Null or empty text collapses the view with GONE; otherwise it sets the text and makes the
     * view visible again after an earlier hide.
     */
    private fun setTextOrHide(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            view.setVisibility(GONE)
        } else {
            view.setText(text)
            view.setVisibility(VISIBLE)
        }
    }

    /**
     * Chooses the expiry line. A non-empty description wins. Then any disabled, expired or
     * DISABLED-selector coupon shows a static date or "已过期". Then a live VO gets a countdown or a
     * relative or absolute date.
     */
    private fun setTimerText(view: TimerTextView, vo: CouponVO) {
        // Stops any countdown left from an earlier bind before the view is reused, so an old timer
        // cannot keep running or fire its timeout.
        view.stopTimer()
        view.setVisibility(VISIBLE)
        if (!vo.description.isNullOrEmpty()) {
            view.setText(vo.description)
            return
        }

        if (!vo.enabled ||
            vo.couponStatus == CouponVO.CouponStatus.EXPIRED ||
            vo.selectorState == CouponVO.SelectorState.DISABLED) {
            // With no expireDate the static branch shows "已过期"; otherwise it shows the date
            // formatted to the minute.
            view.setText(vo.expireDate?.let {
                StringBuilderUtil2.createBuilder("有效期至").append(DateUtils.formatDateMinute2(it)).toString()
            } ?: "已过期")
        } else {
            vo.expireDate.let {
                if (it == null) {
                    tvValidTimer.setVisibility(View.GONE)
                } else {
                    // when the countdown ends, mark the coupon expired and render it again
                    view.setOnTimeoutListener {
                        vo.couponStatus = CouponVO.CouponStatus.EXPIRED
                        vo.enabled = false
                        bindData(vo)
                    }
                    // The expiry instant in milliseconds, compared below against server or
                    // calendar bounds.
                    val time:Long = it.time
                    // When quantity is 2, expiry is checked against TimeSyncer server time instead
                    // of the day bounds. A past time shows "已过期"; otherwise the countdown starts
                    // with the remaining milliseconds.
                    if (vo.quantity == 2) {
                        val curTime = TimeSyncer.instance.getServerTime()
                        if (time < curTime) {
                            view.setText("已过期")
                        } else {
                            view.setTextColor(vo.imageStyle.assistPadding)
                            view.setTimerHint(R.string.coupon_timer_text)
                            view.startTimerByHourMinSec(time - TimeSyncer.instance.getServerTime())
                        }
                    } else {
                        // The bounds are tested in ascending order, so the first one the expiry
                        // falls below picks the text. Example: expiry between the offset-1 and
                        // offset-2 results shows "明天过期". Expiry at or past offset 3 shows the
                        // plain date.
                        if (time < DateUtils.getDateOffsetFromToday(0).time) {
                            view.setText(StringBuilderUtil2.createBuilder("有效期至").append(DateUtils.formatDate(it)).toString())
                        } else if (time < DateUtils.getDateOffsetFromToday(1).time) {
                            view.setTextColor(vo.imageStyle.assistPadding)
                            view.setTimerHint(R.string.coupon_timer_text)
                            // The countdown length is the expiry minus the current server time,
                            // not device time.
                            view.startTimerByHourMinSec(time - TimeSyncer.instance.getServerTime())
                        } else if (time < DateUtils.getDateOffsetFromToday(2).time) {
                            view.setTextColor(vo.imageStyle.assistPadding)
                            view.setText(SpannableString("明天过期"))
                        } else if (time < DateUtils.getDateOffsetFromToday(3).time) {
                            view.setTextColor(vo.imageStyle.assistPadding)
                            view.setText(SpannableString("后天过期"))
                        } else {
                            view.setText(StringBuilderUtil2.createBuilder("有效期至").append(DateUtils.formatDate(it)).toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds every part of the card from b. Each section sets or hides its views, so the same
     * CouponView can be rebound to any VO.
     */
    fun bindData(b: CouponVO) {
        val style = b.imageStyle
        renderStyle(style)

        // A non-empty sourceLabel is loaded as a URL and takes priority over a non-zero iconResId.
        // With neither, the icon is hidden.
        if (!b.sourceLabel.isNullOrEmpty()) {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setUrl(b.sourceLabel)
        } else if (b.iconResId != 0) {
            ivIcon.visibility = View.VISIBLE
            ivIcon.setLocalDrawable(b.iconResId)
        } else {
            ivIcon.visibility = View.GONE
        }

        // title
        tvTitle.tag = b
        // selectable is passed as isMerchant and expanded as isUsed. The text-only title is shown
        // at once and replaced only if the title image downloads.
        tvTitle.setText(constructTitle(b,b.selectable,b.expanded,b.title))
        if (!b.titleImageUrl.isNullOrEmpty()) {
            MoImageDownloader.with(getContext()).load(b.titleImageUrl).download(object :DownloadImgListener<Bitmap>{
                override fun onDownloaded(url: String?, resource: Bitmap) {
                    // Identity check: a download that finishes after the card was rebound is
                    // dropped instead of overwriting the new title.
                    if (tvTitle.tag !== b) return
                    tvTitle.setText(
                        constructTitle(b, b.selectable, b.expanded, b.title, resource)
                    )
                }

                // On failure the text-only title set above stays in place.
                override fun onFail(exception: MoImageLoadException, url: String?) {
                }
            })
        }
        // Runs after the title, so a timeout rebind starts again from renderStyle.
        setTimerText(tvValidTimer,b)

        //中间位置的内容 -- 支持用图片展示
        if (!b.cinemaName.isNullOrEmpty()) {
            // A non-empty cinemaName is loaded as an image URL in place of the whole text price
            // block.
            ivPrice.visibility = View.VISIBLE
            layoutPrice.visibility = View.GONE
            ivPrice.setUrl(b.cinemaName)
        } else {
            ivPrice.visibility = View.GONE
            layoutPrice.visibility = View.VISIBLE
            setTextOrHide(tvPricePre,b.pricePre)
            // price
            setTextOrHide(tvPrice,b.rule)
            // Resets the size to 23dip before measuring, so a card shrunk on an earlier bind is
            // measured at full size again. Then it sums the rule, prefix and suffix text widths.
            // Example at density 3: 60dp is 180px, so widths of 150 + 20 + 30 = 200px exceed it
            // and the price drops to 16dip.
            if (b.rule != null) {
                val contentRect = Rect()
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23.0f)
                tvPrice.paint.getTextBounds(b.rule, 0, b.rule?.length ?: 0, contentRect)

                val preRect = Rect()
                b.pricePre?.let {
                    tvPricePre.paint.getTextBounds(it, 0, it.length, preRect)
                }

                val sufRect = Rect()
                b.priceSuffix?.let {
                    tvPriceSuffix.paint.getTextBounds(it, 0, it.length, sufRect)
                }

                val sumWidth = contentRect.width() + preRect.width() + sufRect.width()
                if (sumWidth > DensityUtil4.dp2pxFloat(60f)) {
                    tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                }
            }
        }
        // tag
        setTextOrHide(tvPriceSuffix,b.priceSuffix)
        // Old tag views are removed on each bind so tags do not build up on a reused card.
        layoutTagContainer.removeAllViews()
        if (b.tags.isNullOrEmpty()) {
            layoutTagContainer.visibility = View.GONE
        } else {
            for (value in b.tags) {
                layoutTagContainer.visibility = View.VISIBLE
                // Inflated with attachToRoot false and added explicitly at the end of the loop,
                // one tag view per string.
                val tagView:View = LayoutInflater.from(context).inflate(R.layout.view_coupon_tag, layoutTagContainer,false)
                val tv = tagView.findViewById<MoCardTextView>(R.id.tag_text_view)
                tv.text = value

                // Only YELLOW and GREEN set colours; any other tagColor keeps the layout's
                // defaults.
                when (b.tagColor) {
                    CouponVO.TagColor.YELLOW -> {
                        tv.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange))
                        tv.setStrokeColor(ResourceUtils.getColor(R.color.coupon_view_tag_stroke_yellow))
                    }
                    CouponVO.TagColor.GREEN -> {
                        tv.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green))
                        tv.setStrokeColor(ResourceUtils.getColor(R.color.coupon_view_tag_stroke_blue))
                    }
                    else -> {}
                }

                // Applied after the tagColor branch, so the VIP colours override it for
                // VipCouponStyle.
                if (b.imageStyle == CouponStyle.VipCouponStyle) {
                    tv.setTextColor(ResourceUtils.getColor(R.color.color_vip_2))
                    tv.setStrokeColor(ResourceUtils.getColor(R.color.color_vip_tag_border))
                }

                layoutTagContainer.addView(tagView)
            }
        }

        setTextOrHide(tvPriceLimit,b.priceText)
        setTextOrHide(tvCornerDesc,b.extraInfo)
        // Adds 4dp of top padding to the title only while the corner description is visible, and
        // clears it otherwise.
        if (tvCornerDesc.visibility == View.VISIBLE) {
            tvTitle.setPadding(0,DensityUtil4.dp2px(4f),0,0)
        } else {
            tvTitle.setPadding(0,0,0,0)
        }

        if (!b.originalPriceText.isNullOrEmpty()) {
            tvSubTitle.setVisibility(View.VISIBLE)
            tvSubTitle.setText(b.originalPriceText)
        } else {
            // INVISIBLE rather than GONE, so the subtitle keeps its space even when empty.
            tvSubTitle.setVisibility(View.INVISIBLE)
        }

        // reset gone
        btnAction.visibility = View.GONE
        // Everything in the action area starts hidden, and only the branch chosen below shows its
        // own views. Without this, a reused card could show the button and a status icon together.
        selectorItemCheck.visibility = View.GONE
        tvStatus.visibility = View.GONE
        imgCoin.visibility = View.GONE
        tvReward.visibility = View.GONE
        tvVipDesc.visibility = View.GONE

        // A non-empty actionUrl shows the button, used as the button text here, and skips the
        // status and selector icons entirely.
        if (!b.actionUrl.isNullOrEmpty()) {
            btnAction.visibility = View.VISIBLE
            btnAction.text = b.actionUrl
            btnAction.setOnClickListener(b.clickListener)
            // visible controls both clicks and look: false leaves the button shown but not
            // clickable at half opacity.
            btnAction.isClickable = b.visible
            btnAction.alpha = if (b.visible) 1.0f else 0.5f
            // Any count of 0 or more shows the coin and the number, so 0 shows "0"; a negative
            // count hides both.
            if (b.maxCount >= 0) {
                imgCoin.visibility = View.VISIBLE
                tvReward.visibility = View.VISIBLE
                tvReward.text = b.maxCount.toString()
            } else {
                imgCoin.visibility = View.GONE
                tvReward.visibility = View.GONE
            }
            if (!b.shopName.isNullOrEmpty()) {
                tvVipDesc.visibility = View.VISIBLE
                tvVipDesc.text = b.shopName
            } else {
                tvVipDesc.visibility = View.GONE
            }
        } else {
            val status = b.couponStatus
            val selectorState = b.selectorState
            // couponStatus takes precedence over selectorState; with both null, nothing in this
            // area is shown.
            if (status != null) {
                tvStatus.visibility = View.VISIBLE
                when (status) {
                    CouponVO.CouponStatus.USED -> tvStatus.setText(R.string.icon_font_status_used)
                    CouponVO.CouponStatus.USING -> tvStatus.setText(R.string.icon_font_status_using)
                    CouponVO.CouponStatus.EXPIRED -> tvStatus.setText(R.string.icon_font_status_expire)
                    CouponVO.CouponStatus.EXCHANGED -> tvStatus.setText(R.string.icon_font_status_exchanged)
                    CouponVO.CouponStatus.INVALID -> tvStatus.setText(R.string.icon_font_status_invalided)
                }
            } else if (selectorState != null) {
                selectorItemCheck.visibility = View.VISIBLE
                when (selectorState) {
                    CouponVO.SelectorState.SELECTED -> selectorItemCheck.setText(R.string.icon_font_checked)
                    CouponVO.SelectorState.UNSELECTED, CouponVO.SelectorState.DISABLED -> selectorItemCheck.setText(R.string.icon_font_selected_no)
                }

                // The selector icon colour comes from the style per state: marginSize for
                // SELECTED, disabledColor for UNSELECTED and disabledAlphaColor for DISABLED.
                val textColor = when(selectorState) {
                    CouponVO.SelectorState.SELECTED -> b.imageStyle.marginSize
                    CouponVO.SelectorState.UNSELECTED -> b.imageStyle.disabledColor
                    CouponVO.SelectorState.DISABLED -> b.imageStyle.disabledAlphaColor
                }

                selectorItemCheck.setTextColor(textColor)
            }
        }

        // Both the action area height and the divider margin come from iconSizePx, so they change
        // together.
        layoutAction.getLayoutParams().height = b.iconSizePx

        // layout updates
        val layoutParams = dividerLine.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Example: iconSizePx 300 at density 3 gives 300 - 15 = 285px bottom margin.
            layoutParams.bottomMargin = b.iconSizePx - DensityUtil4.dp2px(5f)
        }

        // A white fill at 0.5 alpha with 6dp corners, rebuilt on each bind and shown only for
        // coupons that are not enabled.
        val maskDrawable = ShapeBuilder.create()
            .solidColor(ResourceUtils.getColorWithAlpha(R.color.white, 0.5f))
            .cornerRadius(DensityUtil4.dp2pxFloat(6f).toFloat())
            .build()
        maskInvalid.background = maskDrawable
        maskInvalid.visibility = if (b.enabled) GONE else VISIBLE
        // setAlphaComponent replaces the alpha with 128 instead of scaling it, so the dash ends up
        // half transparent whatever its previous alpha was.
        if (!b.enabled) {
            // 设置虚线颜色
            dividerLine.setDashLineColor(ColorUtils.setAlphaComponent(dividerLine.getDashLineColor(), 128))
        }

        // The divider dots use the pink colour only when the coupon is both expanded and enabled;
        // otherwise they are grey.
        @ColorRes
        val dotColor: Int = if (b.expanded && b.enabled) {
            R.color.tpp_gradient_light_pink_start
        } else {
            R.color.tpp_gray_6
        }
        dividerLine.setCircleColor(ResourceUtils.getColor(dotColor))
    }
}

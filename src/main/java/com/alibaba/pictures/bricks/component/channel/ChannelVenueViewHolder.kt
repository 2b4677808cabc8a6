/*
 * Binds one venue card in a channel list. bindData fills in the name, the fan count and the count
 * of shows on sale, and shows either a poster carousel or a coupon block, all from the bound bean;
 * it also starts loading the header image. CoverLoadListener handles that load: it extracts a main
 * colour, or uses a fallback colour on failure, and calls renderCoverView. renderCoverView paints
 * the cover fades and the coupon ticket background from that colour. In this code, colour
 * rendering happens only through those image-load callbacks.
 */
package com.alibaba.pictures.bricks.component.channel

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.TrailerMo
import com.alibaba.pictures.bricks.channel.bean.ChannelVenueBean
import com.alibaba.pictures.bricks.component.home.moviecard.AlignmentType
import com.alibaba.pictures.bricks.component.home.moviecard.QueueViewFlipper
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.bricks.view.slidingimgview.SlidingTagImageView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

import unnamed.AppEntry
import unnamed.DisplayHelper
import unnamed.FansCountFormatter
import unnamed.TicketShapeDrawable
import unnamed.ThemeStyler

class ChannelVenueViewHolder(view: View) : BaseViewHolder<ChannelVenueBean>(view) {
    /**
     * Card whose corner radius is set once in init, so it does not change between binds.
     */
    var cardView: CardView = view.findViewById(R.id.ll_notice)
    var bgPoster: MoImageView = view.findViewById(R.id.channel_venue_bg_poster)
    var coverBlock: View = view.findViewById(R.id.channel_venue_card_cover_block)
    var coverBlockTop: View = view.findViewById(R.id.channel_venue_card_cover_top)
    var coverBlockBottom: View = view.findViewById(R.id.channel_venue_card_cover_bottom)

    var venueInfoBlock: View = view.findViewById(R.id.channel_venue_info_block)
    var venueName: FakeBoldTextView = view.findViewById(R.id.channel_venue_name)
    var venueDetailInfoBlock: View = view.findViewById(R.id.channel_venue_detail_info_block)
    var venueFansNum: DigitTextView = view.findViewById(R.id.channel_venue_info_fans_num)
    var venueFansNumSuffix: TextView = view.findViewById(R.id.channel_venue_info_fans_num_suffix)
    var venueInfoDivider: View = view.findViewById(R.id.channel_venue_info_divider)
    var venueShowingNum: DigitTextView = view.findViewById(R.id.channel_venue_info_showing_num)
    var venueShowingSuffix: TextView = view.findViewById(R.id.channel_venue_info_showing_num_suffix)

    var venueCouponInfoBlock: View = view.findViewById(R.id.channel_venue_coupon_info_block)
    var venueCouponPricePre: TextView = view.findViewById(R.id.channel_venue_coupon_price_prefix)
    var venueCouponPrice: DigitTextView = view.findViewById(R.id.channel_venue_coupon_price)
    var venueCouponSubTitle: TextView = view.findViewById(R.id.channel_venue_coupon_sub_title)

    /**
     * Carousel that shows the tag images when tagType is "1"; hidden in every other case.
     */
    var venueShowingPosters: QueueViewFlipper = view.findViewById(R.id.channel_venue_showing_posters)

    init {
        // Corner radius is 9dp when isPioneerOpen() is true and 6dp otherwise, converted to
        // pixels.
        if (isPioneerOpen()) {
            cardView.radius = DisplayHelper.dpToPx(9F)
        } else {
            cardView.radius = DisplayHelper.dpToPx(6F)
        }
        ThemeStyler.applyImageBackground(bgPoster)
    }

    override fun bindData(item: IItem<ItemValue>) {
        // set data
        bgPoster.setRequestListener(CoverLoadListener(this))
        bgPoster.setUrl(value.headPic)
        venueName.setTextOrVisibilityDefault(value.nickname)
        val fansNum = value.fansNum
        if (fansNum != null) {
            // The count is widened to Long and formatted together with the unit label; the result
            // is split into the number text and the unit text.
            val (fanCount, fanCountUnit) = FansCountFormatter.format(fansNum.toLong(), "粉丝")
            venueFansNum.setTextOrVisibilityDefault(fanCount)
            venueFansNumSuffix.setTextOrVisibilityDefault(fanCountUnit)
            // The divider separates the fan count from the show count, so it is shown only when a
            // fan count exists.
            venueInfoDivider.visibility = View.VISIBLE
        } else {
            // 无数字，则隐藏数字
            venueFansNum.visibility = View.GONE
            venueFansNumSuffix.visibility = View.GONE
            // Hiding the divider with the count keeps a lone divider from leading the show-count
            // text.
            venueInfoDivider.visibility = View.GONE
        }

        // For example, a projectCount of 3 shows "3" followed by the on-sale suffix; null, 0 or a
        // negative count hides the number and shows the no-shows text instead.
        val projectCount = value.projectCount?.toLong()
        if (projectCount != null && projectCount > 0L) {
            // 渲染有场次的后边填充
            venueShowingNum.setTextOrVisibilityDefault(projectCount.toString())
            venueShowingSuffix.setTextOrVisibilityDefault("场在售演出")
        } else {
            // 无场次，渲染文字
            venueShowingSuffix.setTextOrVisibilityDefault("暂无可售演出")
            venueShowingNum.visibility = View.GONE
        }
        // Null or empty tags hide both the coupon block and the carousel, whatever the tagType.
        if (value.tags.isNullOrEmpty()) {
            // 无图片和优惠券
            venueCouponInfoBlock.visibility = View.GONE
            venueShowingPosters.visibility = View.GONE
        } else {
            // 分支，海报的优惠以及 优惠券
            if (value.tagType == "1") {
                venueCouponInfoBlock.visibility = View.GONE
                venueShowingPosters.visibility = View.VISIBLE

                venueShowingPosters.setNeedFakeCard(true)
                venueShowingPosters.setRatio(1.3194444F)
                venueShowingPosters.setAlignmentType(AlignmentType.BOTTOM)
                val trailers = mutableListOf<TrailerMo>()
                value.tags?.forEach {
                    trailers.add(TrailerMo().apply {
                        imageUrl = it.tagTitle
                    })
                }
                venueShowingPosters.setDataList(trailers)
            } else if (value.tagType == "2") {
                venueCouponInfoBlock.visibility = View.VISIBLE
                venueShowingPosters.visibility = View.GONE

                // A first tag with an empty title hides the coupon block instead of showing an
                // empty price.
                if (!value.tags.isNullOrEmpty() && !value.tags?.get(0)?.tagTitle.isNullOrEmpty()) {
                    val tag = value.tags!![0]
                    // Long titles get smaller text. For example, "1000" (4 characters) is set at
                    // 9dp with the prefix's bottom margin at -0.5dp. "50" is set at 15dp with a
                    // -2.5dp margin.
                    if (tag.tagTitle!!.length > 3) {
                        venueCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9F)
                        (venueCouponPricePre.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.bottomMargin = AppEntry.densityUtil().dp2px(-0.5F)
                        }
                    } else {
                        (venueCouponPricePre.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.bottomMargin = AppEntry.densityUtil().dp2px(-2.5F)
                        }
                        venueCouponPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15F)
                    }
                    venueCouponPrice.setTextOrVisibilityDefault(tag.tagTitle)
                    venueCouponSubTitle.setTextOrVisibilityDefault(tag.tagSubTitle)
                } else {
                    venueCouponInfoBlock.visibility = View.GONE
                }
            } else {
                venueCouponInfoBlock.visibility = View.GONE
                venueShowingPosters.visibility = View.GONE
            }
        }
    }

    /**
     * 更新封面背景
     */
    fun renderCoverView(color: Int?) {
        // With no colour nothing is repainted, so the backgrounds from the previous render stay.
        if (color == null)  {
            return
        }

        // 底部实心背景
        val drawable = ShapeDrawable(RectShape())
        drawable.paint.color = color
        drawable.paint.style = Paint.Style.FILL
        drawable.intrinsicHeight = AppEntry.densityUtil().dp2px(35F)
        coverBlockBottom.background = drawable

        // top 渐变背景
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, ColorUtils.setAlphaComponent(color, 0))
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        // 渐变范围
        gradientDrawable.setSize(ViewGroup.LayoutParams.MATCH_PARENT, AppEntry.densityUtil().dp2px(50F))
        coverBlockTop.background = gradientDrawable

        // The coupon ticket takes its colour from SlidingTagImageView.colorMap(), keyed by the
        // cover colour. Its fill is that colour at alpha 135 out of 255.
        val shapeDrawable = TicketShapeDrawable(72F, 82F)
        val coolerColor = SlidingTagImageView.colorMap()[color]!!
        shapeDrawable.buildShape(
            backgroundColor = coolerColor,
            fillColor = ColorUtils.setAlphaComponent(coolerColor, 135),
            widthInDp = 6F,
            ratio = 0.6F,
            topMarginSize = 6F
        )
        // The outline and the dashes use fixed theme colours, each 1 unit wide, so only the body
        // of the ticket follows the cover colour.
        shapeDrawable.setOutlinePaint(AppEntry.resourceUtil().getColor(R.color.color_bricks_primary_20_white), 1F)
        shapeDrawable.setDashPaint(AppEntry.resourceUtil().getColor(R.color.color_bricks_primary_50_white), 1F)
        venueCouponInfoBlock.background = shapeDrawable
    }

}

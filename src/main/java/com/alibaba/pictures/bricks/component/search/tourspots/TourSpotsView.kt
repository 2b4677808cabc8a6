/*
 * Renders one tour-spot card from a TourSpotsBean. It resizes the image to a responsive width,
 * logs an exposure and loads the picture. It fills name, distance, price and the first promotion
 * tag, then sets a click handler that logs a click and opens the scenic detail page. The pioneer
 * flag picks the placeholder image and name colour, and any exception is caught and printed,
 * leaving the card partly bound.
 */
package com.alibaba.pictures.bricks.component.search.tourspots

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.DMCategroyTagView
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.bricks.view.RoundImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import java.util.LinkedHashMap
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ImageLoader2
import unnamed.PriceTextStyler
import unnamed.ResponsiveSpanHelper
import unnamed.UtTracker

class TourSpotsView(val view: View) :
    AbsView<GenericItem<ItemValue?>, TourSpotsModel, TourSpotsPresenter>(view), TourSpotsContract.View {

    /**
     * Refreshed from the shared pioneer check on every bindData call, then read again in the same
     * call to pick the name colour.
     */
    private var isPioneerOpen: Boolean = false

    private val pic: RoundImageView = view.findViewById(R.id.tourism_spots_icon)
    private val spotsTag: TextView = view.findViewById(R.id.tourism_spots_tag)
    private val name: TextView = view.findViewById(R.id.tourism_spots_name)
    private val location: TextView = view.findViewById(R.id.location)
    private val priceView: DMCommonPriceView = view.findViewById(R.id.tourism_spots_price_view)
    private val priceTag: DMCategroyTagView = view.findViewById(R.id.tourism_spots_price_promotion)

    /**
     * Pixel sizes of the 70x70 dp default image, used only as the aspect ratio that expectH is
     * scaled from.
     */
    private val defaultW: Int = DisplayHelper.instance.dpToPxInt(DEFAULT_WIDTH_DP)
    private val defaultH: Int = DisplayHelper.instance.dpToPxInt(DEFAULT_HEIGHT_DP)
    private var expectW: Int = this.defaultW
    private var expectH: Int = this.defaultH

    private var price: TextView? = priceView.findViewById(R.id.bricks_dm_common_price_des)

    // Sizes the card to the responsive span width while keeping the default aspect ratio.
    private fun adjustLayoutForResponsive() {
        // Card width comes from the responsive span helper; with 70x70 defaults the ratio is 1, so
        // a 200 px span gives a 200x200 image.
        val hw: Int = ResponsiveSpanHelper.instance.getHorSpanWidth(12f, 12f, 6f).toInt()
        this.expectW = hw
        this.expectH = ((this.expectW.toFloat() / this.defaultW) * this.defaultH).toInt()
        var params = pic.layoutParams
        // Widths are written into the existing params and then assigned back, because
        // setLayoutParams is what makes the view request a new layout.
        if (params != null) {
            params.width = this.expectW
            params.height = this.expectH
        }
        pic.layoutParams = params

        // Only the name's width is changed, so the name column matches the picture width and its
        // height stays as laid out.
        params = name.layoutParams
        if (params != null) {
            params.width = this.expectW
        }
        name.layoutParams = params

        // The root card takes the same width, so each card in the horizontal list is one span
        // wide.
        params = view.layoutParams
        view.layoutParams = params?.apply {
            width = this@TourSpotsView.expectW
        }
    }

    override fun bindData(itemData: TourSpotsBean, cardCount: Int, pos: Int) {
        try {
            adjustLayoutForResponsive()
            // The exposure is tagged with the item id and a position spm, for example pos 2 gives
            // tour_card_2; the click event below uses the same pair.
            val exposureArgs = LinkedHashMap<String, String>()
            exposureArgs["view_id"] = itemData.id
            UtTracker.instance.exposureDog(view).withSpm("list", "tour_card_${pos}").setArgs(exposureArgs).send()

            isPioneerOpen = com.alibaba.pictures.bricks.util.isPioneerOpen()
            // The same drawable serves as placeholder and error image, so a failed load looks like
            // the loading state.
            val imageResId = if (isPioneerOpen) R.drawable.bricks_image_bg_pioneer_r6 else R.drawable.bricks_uikit_default_image_bg_gradient
            ImageLoader2.with(view.context)
                .load(itemData.verticalPic)
                .defaultOptions()
                .placeholder(imageResId)
                .error(imageResId)
                .build()
                .into(pic)

            if (!TextUtils.isEmpty(itemData.nameTag)) {
                spotsTag.visibility = View.VISIBLE
                spotsTag.text = itemData.nameTag
            } else {
                spotsTag.visibility = View.GONE
            }

            name.text = itemData.name
            // Clearing to an empty string stops a reused card from showing the previous spot's
            // distance.
            if (itemData.distanceStr.isNullOrEmpty()) {
                location.text = ""
            } else {
                location.text = itemData.distanceStr
            }

            // Both branches apply the same price font; only the name colour depends on the pioneer
            // flag.
            if (isPioneerOpen) {
                name.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                PriceTextStyler.applyFontStyle(priceView, "bui_price_font_md_neutral")
            } else {
                name.setTextColor(ColorResolver.getColor(R.color.bricks_2e333e))
                PriceTextStyler.applyFontStyle(priceView, "bui_price_font_md_neutral")
            }

            // A missing lowest price shows a fixed price-pending label instead of an empty price.
            if (itemData.priceLow.isNullOrEmpty()) {
                priceView.setPriceDes("价格待定", null, null)
            } else {
                priceView.setPriceDes(itemData.priceLow)
            }

            val stpromotionTags = itemData.marketPromotionTags
            // Only the first promotion tag is used. A null or empty list gives no tag, and the let
            // block hides the tag view in both branches before the check below sets the final
            // visibility.
            val maxTag: TourSpotsBean.CommonMarketTagBean? = stpromotionTags?.let { tags ->
                if (tags.isNotEmpty()) {
                    priceTag.visibility = View.GONE
                    tags.first()
                } else {
                    priceTag.visibility = View.GONE
                    null
                }
            }

            if (maxTag == null) {
                priceTag.visibility = View.GONE
            } else {
                priceTag.tagName = maxTag.shortTag
                priceTag.tagType = DMCategroyTagView.DMCategroyTagType.TAG_TYPE_MARKET
                priceTag.tagNameSize = 7f
                priceTag.visibility = View.VISIBLE
            }

            // The listener captures this bind's itemData and pos, and the next bind replaces it,
            // so a reused view does not keep stale ids.
            view.setOnClickListener {
                val clickArgs = LinkedHashMap<String, String>()
                clickArgs["view_id"] = itemData.id
                UtTracker.instance.clickCat().withSpm("list", "tour_card_${pos}").setArgs(clickArgs).setFlag(true).send()
                val action = Action()
                action.actionType = 1
                // The detail page opens through the nav proxy with the item id as venueId, for
                // example id 123 gives venueId=123.
                action.actionUrl = "app://V1/ScenicDetailPage?venueId=${itemData.id}"
                NavProviderProxy.getProxy().toUri(context, action)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        private const val DEFAULT_WIDTH_DP = 70F
        private const val DEFAULT_HEIGHT_DP = 70F
    }
}

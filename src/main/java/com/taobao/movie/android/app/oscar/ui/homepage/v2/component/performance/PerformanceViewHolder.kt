/*
 * Binds one home-page performance card to a recycled view. Child views are looked up once at
 * construction. onCreate then gives the category tag, market tag, market icon and poster their
 * rounded solid shapes and sets the card's corner radius. On each bind, bindData fills the poster,
 * tags, name, subtitle, interest tip and starting price from the bound model. Each optional piece
 * is shown only when its model field is non-empty and is hidden otherwise, so a reused holder
 * never keeps the text or visibility of an earlier item.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.performance

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alibaba.pictures.bricks.util.refreshTextSpans
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.taobao.movie.android.app.oscar.ui.widget.PreNumSufTextView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.HomePerformanceMo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import unnamed.DensityUtil4
import unnamed.MoImageFitHelper
import unnamed.ResourceUtils
import unnamed.ShapeBuilder

class PerformanceViewHolder(itemView: View) : BaseViewHolder<HomePerformanceMo>(itemView) {

    /**
     * findViewById returns null when the layout lacks the id, so every use of these fields below
     * goes through a safe call.
     */
    private val performancePoster = itemView.findViewById<MoImageView>(R.id.tv_homepage_performance_image)

    private val performancePosterBottomMask = itemView.findViewById<View>(R.id.tv_homepage_performance_bottom_mask)

    private val performanceCategory = itemView.findViewById<TextView>(R.id.tv_homepage_performance_category)

    private val performanceMarketTag = itemView.findViewById<TextView>(R.id.tv_homepage_performance_market_tag)

    private val performanceMarketIcon = itemView.findViewById<MoImageView>(R.id.tv_homepage_performance_market_icon)

    private val performanceName = itemView.findViewById<TextView>(R.id.tv_homepage_performance_name)

    private val performanceSubtitle = itemView.findViewById<TextView>(R.id.tv_homepage_performance_subtitle)

    private val performanceinterestBlock = itemView.findViewById<PreNumSufTextView>(R.id.tv_homepage_performance_interest_block)

    private val performancePriceBlock = itemView.findViewById<PreNumSufTextView>(R.id.tv_homepage_performance_price_block)

    private val cardView = itemView.findViewById<CardView>(R.id.cv_home_round)

    override fun onCreate() {
        super.onCreate()

        // Shapes and radii do not depend on the bound item, so they are applied once per holder
        // rather than on every bind. The tags use 3dp, while the poster uses 6dp to match the card
        // radius set below.
        ShapeBuilder.create()
            .cornerRadius(DensityUtil4.dp(3f))
            .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_90_black))
            .into(performanceCategory)
        ShapeBuilder.create()
            .cornerRadius(DensityUtil4.dp(3f))
            .solidColor(ResourceUtils.getColor(R.color.color_tpp_performance_market_tag_bg))
            .into(performanceMarketTag)
        ShapeBuilder.create()
            .cornerRadius(DensityUtil4.dp(3f))
            .solidColor(ResourceUtils.getColor(R.color.color_tpp_performance_market_tag_bg))
            .into(performanceMarketIcon)
        ShapeBuilder.create()
            .cornerRadius(DensityUtil4.dp(6f))
            .solidColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
            .into(performancePoster)
        cardView?.radius = DensityUtil4.dp(6f).toFloat()
    }

    override fun bindData(item: IItem<ItemValue>) {
        // The load size is set from the poster width and height dimension resources before the
        // URL, so that load requests the card's fixed size.
        performancePoster?.setForcedLoadImageSize(
            ResourceUtils.getDimension2(R.dimen.movie_poster_width).toInt(),
            ResourceUtils.getDimension2(R.dimen.movie_poster_height).toInt()
        )
        performancePoster?.setLoadOriginImage(false, true)
        performancePoster?.setUrl(value.verticalPic)

        if (value.guideSubCategoryName.isNullOrEmpty()) {
            performanceCategory?.visibility = View.GONE
        } else {
            performanceCategory?.visibility = View.VISIBLE
            performanceCategory?.text = value.guideSubCategoryName
        }

        // The early-bird market type takes precedence. It hides the text tag even when marketTag
        // is set and shows a fixed image fitted to 10dp instead. Any other type hides the icon and
        // falls back to the text tag.
        if (value.marketType == "EARLY_BIRD") {
            performanceMarketTag?.visibility = View.GONE
            performanceMarketIcon?.visibility = View.VISIBLE
            performanceMarketIcon?.let {
                MoImageFitHelper.loadFitWidthView(it, DensityUtil4.dpInt(10f), "https://img.example/imgextra/i4/early-bird-tag-336-112.png")
            }
        } else {
            performanceMarketIcon?.visibility = View.GONE
            if (value.marketTag.isNullOrEmpty()) {
                performanceMarketTag?.visibility = View.GONE
            } else {
                performanceMarketTag?.visibility = View.VISIBLE
                performanceMarketTag?.text = value.marketTag
            }
        }

        performanceName?.text = value.name
        performanceName?.let { it.refreshTextSpans() }

        if (value.subTitle.isNullOrEmpty()) {
            performanceSubtitle?.visibility = View.GONE
        } else {
            performanceSubtitle?.visibility = View.VISIBLE
            performanceSubtitle?.text = value.subTitle
        }

        // The poster's bottom mask is shown and hidden together with the interest block, including
        // when the tip cannot be split.
        if (value.interestTip.isNullOrEmpty()) {
            performanceinterestBlock?.visibility = View.GONE
            performancePosterBottomMask?.visibility = View.GONE
        } else {
            performancePosterBottomMask?.visibility = View.VISIBLE
            performanceinterestBlock?.visibility = View.VISIBLE
            performanceinterestBlock?.displayStyle = PreNumSufTextView.PreNumSufTextViewStyle.HOME_PERFORMANCE_INTEREST_TAG
            // Split the tip into the text before, inside and after the <b>...</b> highlight
            val startIndex = value.interestTip.indexOf("<b>")
            // Only the first <b> and the first </b> are found, and the offsets 3 and 4 skip those
            // tags. For "Over <b>500</b> want it", startIndex is 5 and endIndex is 11, giving
            // "Over ", "500" and " want it".
            val endIndex = value.interestTip.indexOf("</b>")
            if (startIndex >= 0 && endIndex >= 0) {
                try {
                    val preNumText = value.interestTip.substring(0, startIndex)
                    val numText = value.interestTip.substring(startIndex + 3, endIndex)
                    val sufText = value.interestTip.substring(endIndex + 4, value.interestTip.length)
                    performanceinterestBlock?.setText(preNumText, numText, sufText)
                } catch (e: Exception) {
                    // When </b> comes before <b>, substring throws, and the block and mask are
                    // both hidden instead of showing a partial tip.
                    performanceinterestBlock?.visibility = View.GONE
                    performancePosterBottomMask?.visibility = View.GONE
                }
            } else {
                // Without both tags the whole tip goes into the highlighted middle part, so a lone
                // <b> or </b> stays in the shown text.
                performanceinterestBlock?.setText("", value.interestTip, "")
            }
        }

        if (value.priceLow.isNullOrEmpty()) {
            performancePriceBlock?.visibility = View.GONE
        } else {
            performancePriceBlock?.displayStyle = PreNumSufTextView.PreNumSufTextViewStyle.HOME_PERFORMANCE_PRICE
            performancePriceBlock?.visibility = View.VISIBLE
            // The lowest price is wrapped with a yuan sign and a "from" suffix, so priceLow "80"
            // reads ¥80起.
            performancePriceBlock?.setText("¥", value.priceLow, "起")
        }
    }
}

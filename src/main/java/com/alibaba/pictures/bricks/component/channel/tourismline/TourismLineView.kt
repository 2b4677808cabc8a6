/*
 * Binds a tourism-route card: image, type label, highlighted name, tags, distance and address,
 * promotion tags, a main price and an optional nested performance block. The constructor looks up
 * every child view once and computes width limits from the screen width. bindData then takes a
 * TourismLineBean and sets text and visibility on those views. bindData first stores the
 * pioneer-style flag in a field, and setTitleName reads that field to pick the highlight colour,
 * so highlighting only works after that step. showBottomDivider controls the bottom divider apart
 * from any bind.
 */
package com.alibaba.pictures.bricks.component.channel.tourismline

import android.taobao.windvane.util.DPUtil
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import cn.ixtanix.uikit.flowlayout.FlowLayout
import com.alibaba.pictures.bricks.view.HighlightTextView
import com.alibaba.pictures.bricks.view.RoundImageView
import com.alibaba.pictures.bricks.view.VariableDecimalPriceView
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
import com.velnotor.onearch.adapter.view.AbsView
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import unnamed.CollectionUtils4
import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.ImageLoader2
import java.util.regex.Pattern

/**
 * Description: 文旅（线路）卡片
 */
class TourismLineView : AbsView<GenericItem<ItemValue>, TourismLineModel, TourismLinePresenter>, TourismLineContract.View {

    /**
     * Root of the card layout; every child view below is found inside it, and the image loader
     * takes its context.
     */
    val view: View
    private val picIv: RoundImageView
    private val typeTv: TextView
    private val typePioneerTv: TextView
    private val nameTv: HighlightTextView
    private val tagTv: TextView // 标签
    private val showTagCv: CardView //演出直签标签
    private val showTagTv: TextView //演出直签标签
    private val lineView: View  // 标志距离的分隔线
    private val distanceTv: TextView
    private val addressTv: TextView
    private val gapView: View //名字下分割线
    private val promotionTag1Tv: TextView
    private val promotionTag1DividerTv: View
    private val promotionTag2Tv: TextView
    private val promotionTag2DividerTv: TextView
    private val promotionTag3Fl: FlowLayout
    /**
     * Wraps the main price views; when priceLow is empty this block is hidden and the price views
     * inside it are also hidden one by one.
     */
    private val priceTvBlock: View
    // 主票
    private val priceTv: DMCommonPriceView
    // performance block
    private val performanceLl: LinearLayout
    private val performanceTypeTv: TextView
    private val performanceNameTv: TextView
    private val performanceTagFl: FlowLayout
    private val performancePriceTv: DMCommonPriceView
    private val performancePriceDefaultTv: TextView
    private val priceLabelTicketTv: TextView
    /**
     * Shows the raw priceLow text in place of priceTv when priceLow is the pending-price text.
     */
    private val priceDefaultTv: VariableDecimalPriceView
    /**
     * Bottom divider, changed only by showBottomDivider.
     */
    private val dividerLineView: View
    /**
     * Row holding distance and address; its width is set to distanceMaxWidth on every bind.
     */
    private val distanceLayoutLl: View


    constructor(view: View) : super(view) {
        this.view = view
        // The three width limits are the screen width in pixels minus a fixed amount and are
        // computed only here, never again. nameMaxWidthWithTag subtracts the larger amount (150f
        // instead of 130f), so the name leaves room for the tag beside it.
        nameMaxWidth = DisplayMetrics.getwidthPixels(
            view.context.resources.displayMetrics
        ) - DPUtil.a(130f)
        nameMaxWidthWithTag = DisplayMetrics.getwidthPixels(
            view.context.resources.displayMetrics
        ) - DPUtil.a(150f)
        distanceMaxWidth = DisplayMetrics.getwidthPixels(
            view.context.resources.displayMetrics
        ) - DPUtil.a(135f)
        picIv = view.findViewById(R.id.tourism_line_pic)
        typeTv = view.findViewById(R.id.tourism_line_type)
        typePioneerTv = view.findViewById(R.id.tourism_line_type_pioneer)
        nameTv = view.findViewById(R.id.tourism_line_name)
        tagTv = view.findViewById(R.id.tourism_line_tag)
        showTagCv = view.findViewById(R.id.tourism_line_show_tag_card)
        showTagTv = view.findViewById(R.id.tourism_line_show_tag)
        lineView = view.findViewById(R.id.tourism_line_distance_line)
        distanceTv = view.findViewById(R.id.tourism_line_distance)
        addressTv = view.findViewById(R.id.tourism_line_address_name)
        gapView = view.findViewById(R.id.tourism_line_gap)
        promotionTag1Tv = view.findViewById(R.id.tourism_line_promotion_tag1)
        promotionTag1DividerTv = view.findViewById(R.id.tourism_line_promotion_tag1_divider)
        promotionTag2Tv = view.findViewById(R.id.tourism_line_promotion_tag2)
        promotionTag2DividerTv = view.findViewById(R.id.tourism_line_promotion_tag2_divider)
        promotionTag3Fl = view.findViewById(R.id.tourism_line_promotion_tag3)
        priceTvBlock = view.findViewById(R.id.tourism_line_price_layout)
        priceTv = view.findViewById(R.id.tourism_line_price_view)
        performanceLl = view.findViewById(R.id.tourism_line_performance_layout)
        performanceTypeTv = view.findViewById(R.id.tourism_line_performance_type)
        performanceNameTv = view.findViewById(R.id.tourism_line_performance_name)
        performanceTagFl = view.findViewById(R.id.tourism_line_performance_tag)
        performancePriceTv = view.findViewById(R.id.tourism_line_performance_price_view)
        performancePriceDefaultTv = view.findViewById(R.id.tourism_line_performance_price_default)
        priceLabelTicketTv = view.findViewById(R.id.tourism_line_price_label_ticket)
        priceDefaultTv = view.findViewById(R.id.tourism_line_price_default)
        dividerLineView = view.findViewById(R.id.ll_search_bottom_div)
        distanceLayoutLl = view.findViewById(R.id.tourism_line_distance_layout)

    }

    /**
     * Each highlight word is matched as literal text and every match is coloured. If colouring
     * throws, the catch skips the remaining words, but the spans already set are still shown.
     */
    @Suppress("UNREACHABLE_CODE")
    private fun setTitleName(textView: TextView, wordList: List<String>?, text: String) {
        // A null list counts as size 0, so null and empty lists both end here with unstyled text.
        val size = wordList?.size ?: 0
        if (size == 0) {
            textView.text = text
            return
        }
        // Spans go on a builder made from the text, so match indices found in the original string
        // line up with the builder's characters.
        val builder = SpannableStringBuilder(text)
        try {
            for (i in 0 until size) {
                // Pattern.quote makes regex symbols in a word match literally. Example: text
                // "Hangzhou West Lake" with word "West" finds start 9, so the span covers 9 until
                // 13.
                val matcher = Pattern.compile(Pattern.quote(wordList!![i])).matcher(
                    text
                )
                while (matcher.find()) {
                    mHighIndex = matcher.start()
                    if (mHighIndex == -1) {
                        break
                    }
                    if (mHighIndex < 0) {
                        continue
                    }
                    // The colour is looked up for each match; pioneer mode swaps the default
                    // highlight colour for the pioneer primary colour, based on the isPioneerOpen
                    // field that bindData sets.
                    var color = ContextCompat.getColor(textView.context, R.color.color_FF2D79)
                    if (isPioneerOpen) {
                        color = ContextCompat.getColor(textView.context, R.color.color_pioneer_primary)
                    }
                    val colorSpan = ForegroundColorSpan(color)
                    // The end index is start plus the word length, which is correct because the
                    // pattern is literal; matches of different words each get their own span.
                    builder.setSpan(
                        colorSpan,
                        mHighIndex,
                        mHighIndex + wordList[i].length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Gravity is set only on this highlighted path; the early return above leaves the view's
        // gravity unchanged.
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.text = builder
    }

    /**
     * The whole bind sits in one try block. An exception in any step is logged and skips every
     * later step, so those views keep whatever the previous bind set.
     */
    override fun bindData(itemData: TourismLineBean, position: Int, size: Int) {
        try {
            // The call goes to the imported function, because the Boolean field of the same name
            // cannot be invoked. Storing the result here gives setTitleName and all later steps
            // one value for the whole bind.
            isPioneerOpen = isPioneerOpen()
            // The same drawable is used both as the placeholder and as the error image.
            val placeholderResId = if (isPioneerOpen) {
                R.drawable.bricks_image_bg_pioneer_r6
            } else {
                R.drawable.bricks_uikit_default_image_bg_gradient
            }
            distanceLayoutLl.layoutParams.width = distanceMaxWidth
            ImageLoader2.with(view.context)
                .load(itemData.verticalPic)
                .applyDefaults().placeholder(placeholderResId)
                .error(placeholderResId)
                .build()
                .into(picIv)
            if (!TextUtils.isEmpty(itemData.ticketTag)) {
                priceLabelTicketTv.visibility = View.VISIBLE
                priceLabelTicketTv.text = itemData.ticketTag
            } else {
                priceLabelTicketTv.visibility = View.GONE
            }
            // The negative bottom margin (-0.5dp in pioneer mode, -1dp otherwise) is applied only
            // when the layout params support margins; otherwise the margin stays as it was.
            priceLabelTicketTv.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    it.bottomMargin = if (isPioneerOpen) {
                        DisplayHelper.dpToPx(-0.5f)
                    } else {
                        DisplayHelper.dpToPx(-1.0f)
                    }
                }
            }
            // When type is non-empty, exactly one of the two type labels shows, chosen by the
            // pioneer flag; when it is empty, both are hidden.
            if (!TextUtils.isEmpty(itemData.type)) {
                if (isPioneerOpen) {
                    typePioneerTv.visibility = View.VISIBLE
                    typePioneerTv.text = itemData.type
                    typeTv.visibility = View.GONE
                } else {
                    typeTv.visibility = View.VISIBLE
                    typeTv.text = itemData.type
                    typePioneerTv.visibility = View.GONE
                }
            } else {
                typeTv.visibility = View.GONE
                typePioneerTv.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(itemData.nameTag)) {
                tagTv.visibility = View.VISIBLE
                tagTv.text = itemData.nameTag
            } else {
                tagTv.visibility = View.GONE
            }
            // A present show tag takes the place of gapView, so gapView is hidden; the tag's max
            // width is nameMaxWidth less DPUtil.a(20f).
            if (!TextUtils.isEmpty(itemData.showTag)) {
                showTagCv.visibility = View.VISIBLE
                showTagTv.text = itemData.showTag
                showTagTv.maxWidth = nameMaxWidth - DPUtil.a(20f)
                gapView.visibility = View.GONE
            } else {
                showTagCv.visibility = View.GONE
                gapView.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(itemData.name)) {
                nameTv.visibility = View.VISIBLE
                // This two-argument setText runs first; the branches below then assign the name
                // text again.
                nameTv.setText(itemData.name, itemData.highlightWord)
                // The name gets the narrower limit when nameTag is shown next to it.
                if (!TextUtils.isEmpty(itemData.nameTag)) {
                    nameTv.maxWidth = nameMaxWidthWithTag
                } else {
                    nameTv.maxWidth = nameMaxWidth
                }
                // A null or empty highlight list both give plain text; only a non-empty list goes
                // through setTitleName, with a null name treated as empty.
                itemData.highlightWord?.apply {
                    if (CollectionUtils4.sizeOf(this) > 0) {
                        setTitleName(nameTv, itemData.highlightWord, itemData.name ?: "")
                    } else {
                        nameTv.text = itemData.name
                    }
                } ?: run {
                    nameTv.text = itemData.name
                }
            } else {
                nameTv.visibility = View.GONE
            }
            // The separator line shows only when both distance and address are present, so it
            // never appears next to just one of them.
            if (!TextUtils.isEmpty(itemData.distanceStr) && !TextUtils.isEmpty(itemData.address)) {
                lineView.visibility = View.VISIBLE
            } else {
                lineView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(itemData.distanceStr)) {
                distanceTv.visibility = View.VISIBLE
                distanceTv.text = itemData.distanceStr
            } else {
                distanceTv.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(itemData.address)) {
                itemData.highlightWord?.apply {
                    if (CollectionUtils4.sizeOf(this) > 0) {
                        setTitleName(addressTv, itemData.highlightWord, itemData.address ?: "")
                    } else {
                        addressTv.text = itemData.address
                    }
                } ?: run {
                    addressTv.text = itemData.address
                }
            } else {
                // An empty address clears the text but leaves the view visible, while the other
                // empty fields here are hidden.
                addressTv.text = ""
            }
            if (!TextUtils.isEmpty(itemData.promotionTag1)) {
                promotionTag1Tv.visibility = View.VISIBLE
                promotionTag1Tv.text = itemData.promotionTag1
            } else {
                promotionTag1Tv.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(itemData.promotionTag2)) {
                promotionTag2Tv.visibility = View.VISIBLE
                promotionTag2Tv.text = itemData.promotionTag2
                // This divider choice is temporary; the block below sets both dividers again from
                // the final visibility of the tags.
                if (!TextUtils.isEmpty(itemData.promotionTag1)) {
                    promotionTag2DividerTv.visibility = View.VISIBLE
                } else {
                    promotionTag2DividerTv.visibility = View.GONE
                }
            } else {
                promotionTag2Tv.visibility = View.GONE
            }
            // Final divider rule: both tags shown gives both dividers, one tag shown gives only
            // promotionTag1DividerTv, and no tags gives neither. Example: an empty tag1 with a
            // non-empty tag2 leaves the tag1 divider visible and the tag2 divider gone.
            if (promotionTag1Tv.visibility == View.VISIBLE && promotionTag2Tv.visibility == View.VISIBLE) {
                promotionTag1DividerTv.visibility = View.VISIBLE
                promotionTag2DividerTv.visibility = View.VISIBLE
            } else if (promotionTag1Tv.visibility == View.VISIBLE || promotionTag2Tv.visibility == View.VISIBLE) {
                promotionTag1DividerTv.visibility = View.VISIBLE
                promotionTag2DividerTv.visibility = View.GONE
            } else {
                promotionTag1DividerTv.visibility = View.GONE
                promotionTag2DividerTv.visibility = View.GONE
            }
            itemData.marketPromotionTags?.apply {
                if (isNotEmpty()) {
                    // Old tag views are removed first so tags from an earlier bind do not pile up.
                    // The layout stays hidden unless gotTopTag returns non-null, and that result
                    // then fills it through addMarketTagView.
                    promotionTag3Fl.removeAllViews()
                    promotionTag3Fl.visibility = View.GONE
                    itemData.gotTopTag(true, itemData.marketPromotionTags)?.apply {
                        promotionTag3Fl.visibility = View.VISIBLE
                        addMarketTagView(promotionTag3Fl, true)
                    }
                } else {
                    promotionTag3Fl.visibility = View.GONE
                }
            } ?: run {
                promotionTag3Fl.visibility = View.GONE
            }

            // An empty priceLow hides the block and both price views. A value equal to 价格待定 (price
            // to be determined) is shown as plain text in priceDefaultTv instead of through the
            // formatted price view.
            if (!TextUtils.isEmpty(itemData.priceLow)) {
                priceTvBlock.visibility = View.VISIBLE
                if ("价格待定" != itemData.priceLow) {
                    priceTv.visibility = View.VISIBLE
                    // The display style is set before setPriceDes on each bind, so the price is
                    // formatted in the style of the current mode.
                    if (isPioneerOpen) {
                        priceTv.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER)
                    } else {
                        priceTv.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT)
                    }
                    priceTv.setPriceDes(itemData.priceLow)
                    priceDefaultTv.visibility = View.GONE
                } else {
                    priceTv.visibility = View.GONE
                    priceDefaultTv.visibility = View.VISIBLE
                    priceDefaultTv.text = itemData.priceLow
                }
            } else {
                priceTvBlock.visibility = View.GONE
                priceTv.visibility = View.GONE
                priceDefaultTv.visibility = View.GONE
            }

            // A null performance hides the whole nested block. Otherwise its type, name, tags and
            // price follow the same rules as the main card, using the card-level highlight words.
            itemData.performance?.apply {
                performanceLl.visibility = View.VISIBLE
                // A null performance type is shown as empty text; the type view itself is not
                // hidden.
                performanceTypeTv.text = itemData.performance?.type ?: ""
                itemData.highlightWord?.apply {
                    if (CollectionUtils4.sizeOf(this) > 0) {
                        setTitleName(
                            performanceNameTv,
                            itemData.highlightWord,
                            itemData.performance?.name ?: ""
                        )
                    } else {
                        performanceNameTv.text = itemData.performance?.name ?: ""
                    }
                } ?: run {
                    performanceNameTv.text = itemData.performance?.name ?: ""
                }

                itemData.performance?.marketPromotionTags?.apply {
                    if (isNotEmpty()) {
                        // Cleared before it is filled, the same as the main promotion tag layout,
                        // so earlier tags are not kept.
                        performanceTagFl.removeAllViews()
                        performanceTagFl.visibility = View.GONE
                        itemData.gotTopTag(true, itemData.performance?.marketPromotionTags)?.apply {
                            performanceTagFl.visibility = View.VISIBLE
                            addMarketTagView(performanceTagFl, true)
                        }
                    } else {
                        performanceTagFl.visibility = View.GONE
                    }

                } ?: run {
                    performanceTagFl.visibility = View.GONE
                }

                // No wrapping block exists here, so an empty performance priceLow hides both
                // performance price views directly.
                if (!TextUtils.isEmpty(itemData.performance?.priceLow)) {
                    if ("价格待定" != itemData.performance?.priceLow) {
                        // Pioneer mode also asks for the small font level here, while the main
                        // priceTv keeps its default size.
                        if (isPioneerOpen) {
                            performancePriceTv.setDisplayStyle(
                                DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
                                DMCommonPriceView.FontSizeLevel.LEVEL_SMALL
                            )
                        } else {
                            performancePriceTv.setDisplayStyle(
                                DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT
                            )
                        }
                        performancePriceTv.setPriceDes(itemData.performance?.priceLow)
                        performancePriceTv.visibility = View.VISIBLE
                        performancePriceDefaultTv.visibility = View.GONE
                    } else {
                        performancePriceTv.visibility = View.GONE
                        performancePriceDefaultTv.visibility = View.VISIBLE
                        performancePriceDefaultTv.text = itemData.performance?.priceLow
                    }
                } else {
                    performancePriceTv.visibility = View.GONE
                    performancePriceDefaultTv.visibility = View.GONE
                }

            } ?: run {
                performanceLl.visibility = View.GONE
            }

            // Both plain-text price views get their colour on every bind, whether or not they are
            // visible, so their colour always matches this bind's mode.
            if (isPioneerOpen) {
                priceDefaultTv.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
                performancePriceDefaultTv.setTextColor(ColorResolver.getColor(R.color.color_pioneer_primary_black))
            } else {
                priceDefaultTv.setTextColor(ColorResolver.getColor(R.color.color_FF4886))
                performancePriceDefaultTv.setTextColor(ColorResolver.getColor(R.color.color_FF4886))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Written at the start of bindData and read by setTitleName; it is false until the first bind.
     */
    private var isPioneerOpen: Boolean = false
    /**
     * Holds the current match start inside setTitleName's loop; its value has no meaning between
     * calls.
     */
    private var mHighIndex: Int = 0
    /**
     * Set in the constructor from the screen width; used as the name's max width and as the base
     * for the show tag's limit.
     */
    private var nameMaxWidth: Int
    private var nameMaxWidthWithTag: Int
    private var distanceMaxWidth: Int

    override fun showBottomDivider(show: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space, so the card's height stays the
        // same whether the divider is shown or not.
        dividerLineView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }


}

/*
 * Fills a home-page project card for a coming show from a HomeProjectItemBean: cover picture,
 * titles, rank badge, corner tags and prices. It also tints a background layer with a gradient
 * that starts from a colour taken from the cover picture. bindView and resetView are the entry
 * points. bindView starts an asynchronous download whose BlurBgDownloadListener later calls
 * setBlurBgStyle, so the gradient can arrive after the rest of the card is filled, or start from
 * white if the download fails. Each accessor and method first asks InstrumentAPI whether the
 * ISurgeon in its class's surgeonFlag handles its string key, and if so forwards the call there
 * instead of running its own body. Before showing the corner tags and the four sale views,
 * bindView hides them, so a second bind does not keep a previous bean's tags.
 */
package com.alibaba.pictures.bricks.component.home

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HomeProjectItemBean
import com.alibaba.pictures.bricks.bean.HomeProjectItemV2
import com.velnotor.onearch.adapter.view.AbsView
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.util.refreshTextSpans
import com.alibaba.pictures.bricks.view.DMCategroyTagView
import cn.ixtanix.uikit.number.DMDigitTextView
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.bricks.view.RoundImageView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.DensityUtil5
import unnamed.DisplayHelper
import unnamed.DmTagHandler
import unnamed.DurationFormatter
import unnamed.ImageLoader2

/**
 * View half of the coming-show contract. In the property initializers below, itemView means the
 * constructor parameter, so the findViewById lookups run once at construction without going
 * through the itemView getter.
 */
class HomeProjectItemComingShowView constructor(itemView: View) :
    AbsView<GenericItem<ItemValue>, HomeProjectItemComingShowModel, HomeProjectItemComingShowPresent>(
        itemView
    ), HomeProjectItemComingShowContract.View {

    /**
     * Every accessor in this class has the same shape. If InstrumentAPI.support reports that
     * surgeonFlag handles the given key, the call and its arguments go to surgeon$dispatch and the
     * cast result is returned; otherwise the backing field is used. Getters and setters use
     * separate keys, for example 2 and 3 for mItemImage.
     */
    val itemView: View = itemView
        get() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                return surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as View
            }
            return field
        }

    /**
     * Cover picture. bindView loads verticalPic into it at 98 by 131 dp, center-cropped, but only
     * when verticalPic is not empty.
     */
    var mItemImage: RoundImageView? = itemView.findViewById(R.id.homepage_item_image_normal)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                return surgeonFlag!!.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as RoundImageView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * Hidden and shown together with mItemTagBottomLeft. bindView hides both, and only
     * showLeftCorner with a non-empty corner value makes them visible again.
     */
    var mItemImageCover: View? = itemView.findViewById(R.id.homepage_item_image_normal_cover)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                return surgeonFlag!!.`surgeon$dispatch`("4", arrayOf<Any?>(this)) as View?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * bindView gives it the highlighted border drawable when the bean's isReferItem is true and
     * the plain border otherwise.
     */
    var mItemImgBorder: View? = itemView.findViewById(R.id.homepage_item_image_border)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                return surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this)) as View?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * mItemTitle and mItemTitleWide both receive the same bean name in bindView.
     */
    var mItemTitle: TextView? = itemView.findViewById(R.id.homepage_project_item_title)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                return surgeonFlag!!.`surgeon$dispatch`("8", arrayOf<Any?>(this)) as TextView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mItemTitleWide: TextView? = itemView.findViewById(R.id.homepage_project_item_title_wide)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "10")) {
                return surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any?>(this)) as TextView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "11")) {
                surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mItemPrice: DigitTextView? = itemView.findViewById(R.id.homepage_item_price)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "12")) {
                return surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any?>(this)) as DigitTextView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "13")) {
                surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * bindView recomputes its width from the length of priceLow on every bind.
     */
    var mItemPriceLine: View? = itemView.findViewById(R.id.homepage_item_price_line)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "14")) {
                return surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any?>(this)) as View?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "15")) {
                surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mItemDiscountDesc: TextView? = itemView.findViewById(R.id.homepage_item_discountDesc)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "16")) {
                return surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any?>(this)) as TextView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "17")) {
                surgeonFlag!!.`surgeon$dispatch`("17", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mItemPricePreferential: DigitTextView? =
        itemView.findViewById(R.id.homepage_item_price_preferential)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "18")) {
                return surgeonFlag!!.`surgeon$dispatch`("18", arrayOf<Any?>(this)) as DigitTextView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "19")) {
                surgeonFlag!!.`surgeon$dispatch`("19", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * Filled from topRightV2 when that is present, and from topRight only as a fallback.
     */
    var mItemTagTopRight: DMCategroyTagView? = itemView.findViewById(R.id.homepage_item_image_tag)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "20")) {
                return surgeonFlag!!.`surgeon$dispatch`("20", arrayOf<Any?>(this)) as DMCategroyTagView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "21")) {
                surgeonFlag!!.`surgeon$dispatch`("21", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mItemTagBottomLeft: TextView? = itemView.findViewById(R.id.homepage_item_bottom_left)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "22")) {
                return surgeonFlag!!.`surgeon$dispatch`("22", arrayOf<Any?>(this)) as TextView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "23")) {
                surgeonFlag!!.`surgeon$dispatch`("23", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * Rank badge. Only ranks from 1 to 99 make it visible, and bindView leaves it untouched when
     * the bean has no cardRankNo.
     */
    var mOrder: DMDigitTextView? = itemView.findViewById(R.id.tv_order)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "24")) {
                return surgeonFlag!!.`surgeon$dispatch`("24", arrayOf<Any?>(this)) as DMDigitTextView?
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "25")) {
                surgeonFlag!!.`surgeon$dispatch`("25", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * Its layout params must be RelativeLayout.LayoutParams, because resetView casts them before
     * setting the size to 93 by 111 dp.
     */
    var topView: View = itemView.findViewById(R.id.project_top_lay)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "26")) {
                return surgeonFlag!!.`surgeon$dispatch`("26", arrayOf<Any?>(this)) as View
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "27")) {
                surgeonFlag!!.`surgeon$dispatch`("27", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * Receives the gradient built by setBlurBgStyle once the background download finishes or
     * fails.
     */
    var mBlurBg: View = itemView.findViewById(R.id.blur_bg)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "28")) {
                return surgeonFlag!!.`surgeon$dispatch`("28", arrayOf<Any?>(this)) as View
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "29")) {
                surgeonFlag!!.`surgeon$dispatch`("29", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    /**
     * This and the next three views are declared non-null, so the layout must contain each id or
     * construction fails. bindView hides all four, and nothing in this class shows them again.
     */
    var mFlashSaleIcon: View = itemView.findViewById(R.id.project_flash_sale_icon)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "30")) {
                return surgeonFlag!!.`surgeon$dispatch`("30", arrayOf<Any?>(this)) as View
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "31")) {
                surgeonFlag!!.`surgeon$dispatch`("31", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mBuyTicketsBtn: TextView = itemView.findViewById(R.id.homepage_item_buy_tickets_btn)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "32")) {
                return surgeonFlag!!.`surgeon$dispatch`("32", arrayOf<Any?>(this)) as TextView
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "33")) {
                surgeonFlag!!.`surgeon$dispatch`("33", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mLottieLittle: SafeLottieAnimationView =
        itemView.findViewById(R.id.homepage_item_price_preferential_lottie_little)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "34")) {
                return surgeonFlag!!.`surgeon$dispatch`("34", arrayOf<Any?>(this)) as SafeLottieAnimationView
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "35")) {
                surgeonFlag!!.`surgeon$dispatch`("35", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }
    var mLottieBig: SafeLottieAnimationView =
        itemView.findViewById(R.id.homepage_item_price_preferential_lottie_big)
        get() {
            if (InstrumentAPI.support(surgeonFlag, "36")) {
                return surgeonFlag!!.`surgeon$dispatch`("36", arrayOf<Any?>(this)) as SafeLottieAnimationView
            }
            return field
        }
        set(value) {
            if (InstrumentAPI.support(surgeonFlag, "37")) {
                surgeonFlag!!.`surgeon$dispatch`("37", arrayOf<Any?>(this, value))
                return
            }
            field = value
        }


    /**
     * Receives the background-sized cover bitmap and keeps the card so the extracted colour can be
     * applied to it. Its companion holds its own surgeonFlag, separate from the outer class's, so
     * its keys 1 to 3 are checked against a different hook.
     */
    class BlurBgDownloadListener constructor(private val view: HomeProjectItemComingShowView) :
        DownloadImgListener<Bitmap> {
        companion object {
            @JvmStatic
            fun applyBlurBgStyle(instance: HomeProjectItemComingShowView, color: Int) {
                if (InstrumentAPI.support(
                        surgeonFlag,
                        "3"
                    )
                ) {
                    surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any?>(instance, color))
                    return
                }
                instance.setBlurBgStyle(color)
            }

            private var surgeonFlag: ISurgeon? = null
        }

        /**
         * The key given to DMRGBUtil.extractColor joins a fixed prefix with imgUrl, so each URL
         * gets its own key; a null imgUrl appears as the text null in the key. The colour arrives
         * in a callback and passes through applyBlurBgStyle.
         */
        override fun onDownloaded(imgUrl: String?, bitmap: Bitmap) {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "1"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "1",
                    arrayOf<Any?>(this, imgUrl, bitmap)
                )
                return
            }
            // 按图片取主色作为背景渐变色
            DMRGBUtil.extractColor(bitmap,
                "ProjectComingShowBackground$imgUrl") { color ->
                applyBlurBgStyle(view, color)
            }
        }

        /**
         * On any load failure the gradient starts from white, so the layer still gets a
         * background, plain white from top to bottom.
         */
        override fun onFail(moImageLoadException: MoImageLoadException, p1: String?) {
            if (InstrumentAPI.support(
                    surgeonFlag,
                    "2"
                )
            ) {
                surgeonFlag!!.`surgeon$dispatch`(
                    "2",
                    arrayOf<Any?>(this, moImageLoadException, p1)
                )
                return
            }
            view.setBlurBgStyle(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * Builds a top-to-bottom linear gradient from color to white and sets it as mBlurBg's
     * background. A new drawable is created on every call, so nothing carries over from an earlier
     * colour.
     */
    private fun setBlurBgStyle(color: Int) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "41"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "41",
                arrayOf<Any?>(this, color)
            )
            return
        }
        var mBlurBgGrad =
            GradientDrawable()
        mBlurBgGrad.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        mBlurBgGrad.colors = intArrayOf(color, Color.parseColor("#FFFFFF"))
        mBlurBgGrad.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        mBlurBgGrad.setGradientCenter(0.25f, 0.25f)
        mBlurBgGrad.gradientRadius = 0.5f
        // Alpha 100 out of 255 makes the whole layer about 39 percent opaque, so even a fully
        // saturated top colour shows faintly. The corner radius of 16 is in pixels, as
        // GradientDrawable expects.
        mBlurBgGrad.alpha = 100
        mBlurBgGrad.cornerRadius = 16.0f
        mBlurBg.background = mBlurBgGrad
    }

    /**
     * Renders one bottom-left corner value as HTML whose dmtag spans carry a size attribute for
     * DmTagHandler. An empty value returns without touching anything, so bindView must hide the
     * tag and cover before calling.
     */
    private fun showLeftCorner(leftCorner: HomeProjectItemV2) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "40"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "40",
                arrayOf<Any?>(this, leftCorner)
            )
            return
        }
        if (!TextUtils.isEmpty(leftCorner.value)) {
            mItemTagBottomLeft?.visibility = View.VISIBLE
            mItemImageCover?.visibility = View.VISIBLE
            // Formattable values mark the emphasised part with b tags. Each opening b closes the
            // size-10 span and opens a size-12 one, and each closing b switches back to size 10.
            // For example, a value with 30 in bold becomes three spans: size 10 before, size 12
            // for 30, and size 10 after.
            if (leftCorner.isFormatAble()) {
                mItemTagBottomLeft?.visibility = View.VISIBLE
                val leftTagItem = leftCorner.value
                val origial = "<dmtag size=\"10\">" + "$leftTagItem"
                val end = "</dmtag>"
                var text = origial
                text = text.replace(
                    "<b>",
                    "</dmtag><dmtag size=\"12\">"
                )
                text = text.replace(
                    "</b>",
                    "</dmtag><dmtag size=\"10\">"
                )
                text = text + end
                mItemTagBottomLeft?.setText(
                    Html.fromHtml(
                        text,
                        null,
                        DmTagHandler("dmtag", itemView.context)
                    )
                )
            } else {
                mItemTagBottomLeft?.visibility = View.VISIBLE
                // Otherwise the substring returned by DurationFormatter.extract is enlarged: every
                // occurrence of it in value is put in a size-12 span between size-10 text. When
                // extract finds nothing, the whole value stays in a single size-10 span.
                var duration = DurationFormatter.extract(leftCorner.value)
                var origial = "<dmtag size=\"10\">"
                var end = "</dmtag>"
                var text: String? = leftCorner.value
                if (!TextUtils.isEmpty(duration)) {
                    text = duration?.let {
                        leftCorner.value
                            .replace(it,
                                "</dmtag><dmtag size=\"12\">$it</dmtag></dmtag><dmtag size=\"10\">")
                    }
                }
                text = origial + text + end
                mItemTagBottomLeft?.setText(
                    Html.fromHtml(
                        text,
                        null,
                        DmTagHandler("dmtag", itemView.context)
                    )
                )
            }
        }
    }

    /**
     * Restores fixed dimensions: item width 93 dp and top area 93 by 111 dp.
     */
    override fun resetView() {
        //重置VIEW
        if (InstrumentAPI.support(
                surgeonFlag,
                "39"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`("39", arrayOf<Any?>(this))
            return
        }
        // itemView must already have layout params here, as it does once it has been given to a
        // parent, because they are read and changed before being set back.
        itemView.layoutParams =
            itemView.layoutParams.apply { width = DensityUtil5.dpToPx(itemView.context, 93f) }
        topView.layoutParams = (topView.layoutParams as RelativeLayout.LayoutParams).apply {
            width = DensityUtil5.dpToPx(itemView.context, 93f)
            height = DensityUtil5.dpToPx(itemView.context, 111f)
        }
    }

    /**
     * Fills the views from bean in a fixed order. Each optional section is reset to hidden first,
     * so only the branches that follow decide what becomes visible.
     */
    override fun bindView(bean: HomeProjectItemBean) {
        if (InstrumentAPI.support(
                surgeonFlag,
                "38"
            )
        ) {
            surgeonFlag!!.`surgeon$dispatch`(
                "38",
                arrayOf<Any?>(this, bean)
            )
            return
        }
        // These four stay hidden for this card type; nothing later in bindView shows them.
        mFlashSaleIcon.visibility = View.GONE
        mBuyTicketsBtn.visibility = View.GONE
        mLottieLittle.visibility = View.GONE
        mLottieBig.visibility = View.GONE
        //背景图
        MoImageDownloader.with(itemView.context)
            .load(
                bean.verticalPic,
                DisplayHelper.instance.screenWidth() shr 2, //图片宽按屏宽1/4
                DisplayHelper.instance.screenHeight() shr 2 //图片高按屏高1/4
            )
            .download(BlurBgDownloadListener(this))
        // The download above asks for verticalPic at a quarter of the screen's width and height,
        // for example 270 by 600 pixels on a 1080 by 2400 screen, and its listener sets the
        // background later. Unlike the cover load below, it is started even when verticalPic is
        // empty.
        mItemImgBorder?.setBackgroundResource(if (bean.isReferItem) R.drawable.bricks_homepage_project_image_border_high_light else R.drawable.bricks_homepage_project_image_border)
        //图片
        if (!TextUtils.isEmpty(bean.verticalPic)) {
            // run makes the image view the receiver, so into(this) targets mItemImage. The
            // placeholder and the error drawable are the same gradient.
            mItemImage?.run {
                val width: Int = DensityUtil5.dpToPx(itemView.context, 98f)
                val height: Int = DensityUtil5.dpToPx(itemView.context, 131f)
                ImageLoader2.with(itemView.context)
                    .load(bean.verticalPic, width, height).centerCrop()
                    .placeholder(R.drawable.bricks_uikit_default_image_bg_gradient)
                    .error(R.drawable.bricks_uikit_default_image_bg_gradient).into(this)
            }
        }
        //标题
        mItemTitle?.text = bean.name
        mItemTitle?.refreshTextSpans()
        mItemTitleWide?.text = bean.name
        mItemTitleWide?.refreshTextSpans()
        // 打榜
        bean.cardRankNo?.let { cardRankNo ->
            mOrder?.run {
                try {
                    // Parses the rank text. Text that is not numeric throws NumberFormatException,
                    // which hides the badge, and 0 or a negative number also hides it. Ranks 1 to
                    // 9 use text size 20, with their own backgrounds for 1, 2 and 3 and a shared
                    // one for 4 to 9. Ranks 10 to 99 use size 15 with the shared background. For
                    // example, 2 shows the second background, 42 shows at size 15, and 150 or abc
                    // hide the badge.
                    val index = cardRankNo.toInt()
                    if (index > 0) {
                        visibility = View.VISIBLE
                        // when(true) takes the first branch whose condition holds, so index < 10
                        // must come before index < 100 or single digits would get size 15.
                        when (true) {
                            (index < 10) -> {
                                setTextSize(20F)
                                when (index) {
                                    1 -> {
                                        background =
                                            context.resources.getDrawable(R.drawable.bg_rank_project_item_order1)
                                        setText("1")
                                    }
                                    2 -> {
                                        background =
                                            context.resources.getDrawable(R.drawable.bg_rank_project_item_order2)
                                        setText("2")
                                    }
                                    3 -> {
                                        background =
                                            context.resources.getDrawable(R.drawable.bg_rank_project_item_order3)
                                        setText("3")
                                    }
                                    else -> {
                                        background =
                                            context.resources.getDrawable(R.drawable.bg_rank_project_item_order4)
                                        setText("" + index)
                                    }
                                }
                            }
                            (index < 100) -> {
                                setTextSize(15F)
                                background =
                                    context.resources.getDrawable(R.drawable.bg_rank_project_item_order4)
                                setText("" + index)
                            }
                            else -> {
                                visibility = View.GONE
                            }
                        }
                    } else {
                        visibility = View.GONE
                    }
                } catch (e: NumberFormatException) {
                    visibility = View.GONE
                    Log.e("", "order format exception")
                }
            }
        }
        //右上角标
        mItemTagTopRight?.visibility = View.GONE
        // also returns topRightV2 itself, so whenever topRightV2 is non-null the fallback after
        // the elvis is skipped, even if its value is empty. topRight is only used when topRightV2
        // is null, and then only if it is not empty.
        bean.topRightV2?.also {
            mItemTagTopRight?.visibility = View.VISIBLE
            mItemTagTopRight?.setTagName(it.value)
        } ?: bean.topRight?.apply {
            if (!TextUtils.isEmpty(this)) {
                mItemTagTopRight?.visibility = View.VISIBLE
                mItemTagTopRight?.setTagName(this)
            }
        }
        //优惠角标坑位
        mItemTagBottomLeft?.visibility = View.GONE
        // Both hides must come before the showLeftCorner call below. bottomLeftV2 wins whenever it
        // is non-null, because also returns it and skips the run; bottomLeft is tried only when
        // bottomLeftV2 is null.
        mItemImageCover?.visibility = View.GONE
        //优惠角标
        bean.bottomLeftV2?.also(::showLeftCorner) ?: run {
            bean.bottomLeft?.also(::showLeftCorner)
        }
        //价格
        mItemPrice?.text = bean.priceLow
        //折扣描述
        mItemDiscountDesc?.setTextColor(Color.parseColor("#FF4886"))
        mItemDiscountDesc?.text = bean.discountDesc
        mItemPricePreferential?.text = bean.pricePreferential
        //划线价
        val ll: FrameLayout.LayoutParams =
            mItemPriceLine?.layoutParams as FrameLayout.LayoutParams
        // The strike line's width grows with the price text: length plus 2, times 5, passed to
        // dpToPx. For example, priceLow 199 gives (3 + 2) * 5 = 25. The params must be
        // FrameLayout.LayoutParams, and setting them back on the view applies the change.
        ll.width = DensityUtil5.dpToPx(itemView.context, (bean.priceLow.length + 2).toFloat() * 5)
        mItemPriceLine?.layoutParams = ll
    }

    /**
     * Hook holder checked by the outer class's accessors and its four methods; the nested listener
     * checks its own instead.
     */
    companion object {
        private var surgeonFlag: ISurgeon? = null
    }
}

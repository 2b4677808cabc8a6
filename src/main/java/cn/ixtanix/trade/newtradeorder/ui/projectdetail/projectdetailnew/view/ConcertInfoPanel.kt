/*
 * Renders the header panel of a project detail page from one ProjectDetailNewBean: the title with
 * an inline tag image, the price and service-fee text, a promotion countdown or badge, the poster,
 * a guide label and the discount rows. Views are looked up once at construction, and bind() may
 * run many times on the same panel. Each bind() therefore resets the price area, cancels any
 * running countdown and rebuilds the discount rows before applying the new data. The panel itself
 * holds the cached title and tags, the current TimeCounter, the lazily created tips popup and the
 * last marketing object. Poster loads, poster taps, the end of the countdown and discount taps are
 * reported out through OnClickListener.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import unnamed.DensityUtil
import cn.ixtanix.common.util.TextFormatUtil
import cn.ixtanix.common.util.ViewUtils
import cn.ixtanix.commonbusiness.util.SetUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.TagBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader.BeanUtil
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectAtmosphere
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectMarketing
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.PromotionListVO
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.ut.ProjectUtHelperNew
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorPriceDiscounts
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.ProjectDetailsHelper
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.xflush.ProjectDetailXFlushUtil
import cn.ixtanix.trade.newtradeorder.ut.ProjectPageUTHelper
import cn.ixtanix.uikit.iconfont.DMIconFontTextView
import cn.ixtanix.uikit.tag.DMCategroyTagView
import cn.ixtanix.uikit.util.UIUtils
import cn.ixtanix.uikit.view.RoundImageView
import cn.ixtanix.utils.ThemeUtil

import com.alibaba.pictures.bricks.component.text.ChineseSymbolMarginSpan
import com.alibaba.pictures.bricks.util.isPioneerStyle
import com.alibaba.pictures.bricks.util.setFakeBoldText2
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import unnamed.ShapeBuilder2
import com.alibaba.pictures.bricks.view.TipsPopupWindow
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.moimage.MoImageLoader
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.moimage.MoImageViewState
import com.alibaba.pictures.tradecore.R
import unnamed.ImageLoader2

/**
 * Holds view references into itemView. activity may be null, but tag inflation and the tag image
 * span dereference it with !!, so a title with tags needs a non-null activity.
 */
class ConcertInfoPanel(
    private val activity: Activity?,
    private val itemView: View,
    internal val projectId: Long,
    internal val listener: OnClickListener
) {

    /**
     * Poster size comes from dimension resources, truncated to whole pixels, and is passed to the
     * image loader as the requested decode size.
     */
    private val posterWidth: Int =
        itemView.context.resources.getDimension(R.dimen.project_concert_info_poster_width).toInt()
    private val posterHeight: Int =
        itemView.context.resources.getDimension(R.dimen.project_concert_info_poster_height).toInt()
    internal val posterImage: RoundImageView = itemView.findViewById(R.id.project_item_poster_image_iv)

    /**
     * Created on the first tap of the tips icon and reused for later taps.
     */
    private var tipsWindow: TipsPopupWindow? = null
    /**
     * Holds the tag views for the title. Its content is captured into a bitmap that becomes an
     * image span at the head of the title. The layout itself is kept GONE.
     */
    private val tagFlow = itemView.findViewById<LinearLayout>(R.id.concert_show_tags_fl)

    private val priceView: ProjectPriceView = itemView.findViewById(R.id.concert_price_tv)
    private val countDownView: PromotionCountDownView =
        itemView.findViewById(R.id.project_detail_countdown_tv)
    private val serviceFeeLayout: View = itemView.findViewById(R.id.sfpt_container)
    private val sfptPrefixTv = itemView.findViewById<TextView>(R.id.sfpt_prefix_tv)
    private val sfptTv: TextView = itemView.findViewById(R.id.sfpt_tv)
    private val sfptSuffixTv: TextView = itemView.findViewById(R.id.sfpt_suffix_tv)

    private val agencyTagView: DMCategroyTagView =
            itemView.findViewById(R.id.project_detail_agency_tag_fv)
    private val imageNumTv: TextView = itemView.findViewById(R.id.project_detail_image_num_tv)
    private val promotionImage: MoImageView = itemView.findViewById(R.id.iv_project_price_promotion)
    private val promotionInnerImage: MoImageView = itemView.findViewById(R.id.iv_project_price_promotion_inner)
    /**
     * At most one countdown is referenced at a time. bind() replaces it, and cancelCountDown()
     * clears it.
     */
    private var timeCounter: TimeCounter? = null

    private val countdownLayout = itemView.findViewById<View>(R.id.project_detail_countdown_layout)
    private val priceLayout = itemView.findViewById<View>(R.id.project_detail_price_layout)
    private val titleLayout: LinearLayout = itemView.findViewById(R.id.concert_title_ll)
    private val titleTv1: TextView = itemView.findViewById(R.id.project_title_tv1)
    private val titleTv2: TextView = itemView.findViewById(R.id.project_title_tv2)
    private val iconFontView: DMIconFontTextView = itemView.findViewById(R.id.project_title_iconfont)
    private val discountLayout = itemView.findViewById<RelativeLayout>(R.id.concert_discounts_layout)
    private val firstDiscountLayout = itemView.findViewById<LinearLayout>(R.id.fl_first_discount)
    private val secondDiscountLayout = itemView.findViewById<LinearLayout>(R.id.fl_second_discount)
    private val posterTv: PuHuiTiTextView = itemView.findViewById(R.id.project_poster_tv);

    /**
     * The last bound title and tags, compared in bindTag to skip rebuilding an unchanged title.
     * tipsText is also the text shown in the tips popup.
     */
    private var tipsText: String? = null
    private var tagList: List<TagBean>? = null
    /**
     * Kept from the latest bind so that a tap on the discount row reports current data.
     */
    private var marketing: ProjectMarketing? = null

    /**
     * Chooses the poster label's font per isPioneerStyle. It also gives the tips icon a 9dp
     * rounded light background and routes its taps to onTipsClick.
     */
    init {
        if(isPioneerStyle()){
            posterTv.enablePuHui()
            posterTv.setFakeBoldText2(false)
        }else {
            posterTv.disablePuHui()
            posterTv.setFakeBoldText2(true)
        }
        ShapeBuilder2.create()
            .radius(DisplayHepler.dp2pxFloat(9f))
            .solidColor(ResHelper.getColor(R.color.bricks_F0F3F7))
            .into(iconFontView)
        iconFontView.setOnClickListener { onTipsClick(it) }
    }

    /**
     * Binds all sections in a fixed order. The price area is reset before the atmosphere is
     * applied, and marketing is stored before the discount rows get their click handler.
     */
    fun bind(projectDetail: ProjectDetailNewBean) {
        val item = projectDetail.item
        val itemName = item?.itemName?.replace("\n", "")// Remove newline characters
        // The plain .let (not ?.let) always runs its block, so getShowTags is called even when
        // item or generalAgent is null.
        val showTagBeanList = item?.generalAgent.let {
            BeanUtil.getShowTags(item?.generalAgent, item?.showTag)
        }
        bindTag(itemName, showTagBeanList)

        // When price is null, the price and service-fee views keep whatever an earlier bind set.
        projectDetail.price?.let {
            bindPrice(it.range, it.priceCustom)

            // The service-fee row appears only when the render control allows it and the tip text
            // is non-empty.
            if (projectDetail.renderControl.hasServiceFee
                && !TextUtils.isEmpty(it.sfptTip)
            ) {
                serviceFeeLayout.visibility = View.VISIBLE
                bindSfpt(it.sfptTip)
                sfptPrefixTv.text = it.sfptPrefix
                sfptSuffixTv.text = it.sfptSuffix
            } else {
                serviceFeeLayout.visibility = View.GONE
            }
        }

        // Clears everything any atmosphere branch below might set, including background, click
        // handler, timer, badge, padding and size. Without this, a promotion from a previous bind
        // would stay on screen when the new data has none.
        priceLayout.background = null
        priceLayout.setOnClickListener(null)
        cancelCountDown()
        promotionImage.visibility = View.GONE
        countdownLayout.visibility = View.GONE
        priceLayout.setPadding(0,0,0,0)
        val layoutParams = priceLayout.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // Three cases follow. Early bird or Wednesday half price shows a countdown or a badge. A
        // big promotion with a background URL shows a custom background. Any other atmosphere
        // leaves the reset state.
        projectDetail.atmosphere?.let { atmosphere ->
            if (atmosphere.isWedHalfPrice() || atmosphere.isEarlyBird()) {
                // 周三半价或早鸟
                val countdown = if (atmosphere.isEarlyBird()) {
                    // Only early bird computes a remaining time. Wednesday half price always gets
                    // 0 and so always takes the badge branch.
                    VhCreatorPriceDiscounts.resolveTime(atmosphere.countdown, atmosphere.countdownTime)
                } else 0L

                // A positive value is used as the CountDownTimer duration in milliseconds.
                if (countdown > 0) {
                    // 倒计时
                    countdownLayout.visibility = View.VISIBLE
                    ShapeBuilder2.create()
                        .solidColor(ResHelper.getColor(R.color.color_F4F5F6))
                        .radius(DisplayHepler.dp2pxFloat(6f))
                        .into(countdownLayout)
                    countDownView.setCompatStyle()
                    countDownView.visibility = View.VISIBLE
                    // Stops a previous timer so two timers never tick into the same countDownView.
                    timeCounter?.cancel()
                    timeCounter = TimeCounter(countdown.toLong())
                    timeCounter?.start()

                    // The countdown shows its artwork inside the countdown layout, choosing the
                    // image by promotion type and style. The standalone badge is cleared and
                    // hidden.
                    promotionInnerImage.setUrl(
                        if (atmosphere.isEarlyBird()) {
                            if(isPioneerStyle())
                                "https://img.example/promotion/countdown-early-bird-1.png"
                            else "https://img.example/promotion/countdown-early-bird-2.png"
                        } else if (atmosphere.isWedHalfPrice()) {
                            if(isPioneerStyle())
                                "https://img.example/promotion/countdown-half-price-1.png"
                            else "https://img.example/promotion/countdown-half-price-2.png"
                        } else null
                    )
                    promotionImage.setUrl(null)
                    promotionImage.visibility = View.GONE
                } else {
                    // 无倒计时
                    countdownLayout.visibility = View.GONE
                    // With no countdown, a fixed 79x23dp badge with square corners is shown
                    // instead.
                    promotionImage.setUrl(
                        if (atmosphere.isEarlyBird()) {
                            if(isPioneerStyle())
                                "https://img.example/promotion/tag-early-bird-1.png"
                            else "https://img.example/promotion/tag-early-bird-2.png"
                        } else if (atmosphere.isWedHalfPrice()) {
                            if(isPioneerStyle())
                                "https://img.example/promotion/tag-half-price-1.png"
                            else "https://img.example/promotion/tag-half-price-2.png"
                        } else null
                    )
                    promotionImage.visibility = View.VISIBLE
                    promotionImage.setRoundingParams(
                        MoImageViewState.RoundingParams().apply {
                            setCornersRadii(0f, 0f, 0f, 0f)
                        }
                    )
                    // The params are changed in place and then assigned back, because
                    // setLayoutParams is what makes the view lay out again with the new size.
                    promotionImage.layoutParams.apply {
                        width = DisplayHepler.dp2px(79f)
                        height = DisplayHepler.dp2px(23f)
                    }.apply {
                        promotionImage.layoutParams = this
                    }
                }
            }else if(atmosphere.hasBigPromotion()){
                //自定义背景
                atmosphere.concertBgUrl?.let {bgUrl->
                    if(bgUrl.isNotEmpty()){
                        // Stretches the price area to full width and 45dp height for the
                        // background art. The cast requires the parent to use
                        // LinearLayout.LayoutParams.
                        priceLayout.layoutParams = (priceLayout.layoutParams as LinearLayout.LayoutParams).apply {
                            height = DisplayHepler.dp2px(45f)
                            width = LinearLayout.LayoutParams.MATCH_PARENT
                        }
                        priceLayout.setPadding(DisplayHepler.dp2px(6f),0,0,0)
                        ShapeBuilder2.create().solidColor(ResHelper.parseColor("#f3f4f7"))
                            .radius(DisplayHepler.dp2pxFloat(12f))
                            .into(priceLayout)
                        // A 125x45dp image matches the container's height. Two of its corner radii
                        // are 12dp so it lines up with the container's 12dp rounding.
                        promotionImage.setUrl(atmosphere.concertBgUrl)
                        promotionImage.visibility = View.VISIBLE
                        promotionImage.layoutParams.apply {
                            width = DisplayHepler.dp2px(125f)
                            height = DisplayHepler.dp2px(45f)
                        }.apply {
                            promotionImage.layoutParams = this
                        }
                        promotionImage.setRoundingParams(
                            MoImageViewState.RoundingParams().apply {
                                setCornersRadii(0f, DisplayHepler.dp2pxFloat(12f), DisplayHepler.dp2pxFloat(12f), 0f)
                            }
                        )
                        // Records an exposure of this atmosphere for the project and activity id.
                        ProjectUtHelperNew.exposeAtmosphere(promotionImage,projectId,atmosphere.activityId)
                        // Without a jumpUrl, the price area stays unclickable because of the reset
                        // above.
                        atmosphere.jumpUrl?.let { url ->
                            priceLayout.setOnClickListener { onJumpClick(it,url,atmosphere) }
                        }
                    }
                }
            }
        }

        // Both helpers only hide their views.
        bindImageNum()
        bindAgencyTags()
        // Uses the first picture's URL. An empty or missing list yields null, and then no image is
        // loaded.
        bindPoster(item?.itemPics?.itemPicList?.getOrNull(0)?.picUrl)

        bindGuide(projectDetail)

        // Stored before bindDiscounts attaches the click handler, so onDiscountClick reports this
        // bind's marketing.
        marketing = projectDetail.marketing
        bindDiscounts(marketing?.promotionList, projectId.toString())
    }

    /**
     * Builds the title as one span sequence: an optional image of the tag row, then the text.
     * After layout it splits that sequence across titleTv1 and titleTv2 at titleTv1's ellipsis
     * point.
     */
    private fun bindTag(tips: String?, tags: List<TagBean>?) {
        val tipsStr = tips
        val tagBeans = tags

        // Hides the tips icon and the whole title block.
        fun bind() {
            iconFontView.visibility = View.GONE
            titleLayout.visibility = View.GONE
        }

        // An empty title hides everything and forgets tipsText, so the next non-empty title is
        // always rebuilt.
        if (tipsStr.isNullOrEmpty()) {
            bind()
            titleTv1.visibility = View.GONE
            titleTv2.visibility = View.GONE
            tipsText = null
            return
        }
        // An unchanged title and tag list (compared with equals) skip the rebuild, keeping the
        // existing split and listeners.
        if (tipsText == tipsStr && tagList == tagBeans && titleTv1.text != null) {
            return
        }
        tipsText = tipsStr
        tagList = tagBeans

        titleLayout.visibility = View.VISIBLE
        titleTv1.visibility = View.VISIBLE
        titleTv2.visibility = View.VISIBLE
        iconFontView.visibility = View.GONE

        var showTag: ImageSpan? = null
        // Rebuilds the tag row from scratch. Text tags are inflated, with empty-text tags skipped.
        // Image tags come from createTagImage. Other types add nothing.
        fun bindTagFlow() {
            tagFlow.visibility = View.GONE
            if (tagBeans.isNullOrEmpty()) {
                return
            }
            tagFlow.removeAllViews()
            tagBeans.forEach { tagBean ->
                when (tagBean.type) {
                    TagBean.TYPE_TEXT -> {
                        if (TextUtils.isEmpty(tagBean.text)) {
                            return@forEach
                        }
                        val tvShowTag = LayoutInflater.from(activity!!)
                            .inflate(R.layout.project_item_basic_mark_layout, tagFlow, false).apply {
                                findViewById<TextView>(R.id.tv_show_tag).apply {
                                    setBackgroundResource(R.drawable.project_detail_show_tag_bg)
                                    text = tagBean.text
                                }
                            }
                        tagFlow.addView(tvShowTag)
                    }
                    TagBean.TYPE_IMAGE -> {
                        val imageSpan = VhCreatorProjectInfo.createTagImage(activity,tagBean)
                        tagFlow.addView(imageSpan)
                    }
                }
            }
        }
        bindTagFlow()
        // The end padding separates the tag image from the text. It is 0 when the title opens with
        // a Chinese bracket, which already carries its own leading space, and 6dp otherwise.
        // Bottom padding is 2dp.
        if (!SetUtil.isNullOrEmpty(tagBeans)) {
            val defaultEndPx = DisplayHepler.dp2px(6f)
            val endPx = if (tipsStr.startsWith("【") || tipsStr.startsWith("《") || tipsStr.startsWith("「") || tipsStr.startsWith("『")) {
                DisplayHepler.dp2px(0f)
            }else {
                defaultEndPx
            }
            tagFlow.setPadding(0, 0, endPx, DisplayHepler.dp2px(2f))
        }
        if (tagBeans.isNullOrEmpty() == false) {
            // The captured tag-row bitmap becomes a centre-aligned span. It is created only when
            // tags exist.
            showTag = ImageSpan(activity!!, VhCreatorProjectInfo.captureBitmap(tagFlow),ImageSpan.ALIGN_CENTER)
        }
        val s = tipsStr
        val spannableString = SpannableStringBuilder()
        // A single space at index 0 carries the image span, so the title text starts at index 1.
        showTag?.let {
            spannableString.append(" ")
            spannableString.setSpan(showTag, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannableString.append(s)

        val str = s
        val pStyle = listOf("【","《", "「", "『")
        /**
         * 对于以中文符号开头并且不带标签的文案, 去除行首符号与文字之间过大的间隙
         * */
        if (pStyle.any { str.startsWith(it) } && (tagBeans.isNullOrEmpty())) {
            // The bracket font is loaded from assets on each rebuild of a bracket-led title
            // without tags.
            titleTv1.typeface = Typeface.createFromAsset(
                titleTv1.context.applicationContext.assets,
                "chinese_symbol.otf"
            )
            // A negative margin on the first character pulls the text left: "【abc" gets -7dp and
            // "《abc" gets -2dp. Index 0 is the bracket itself here, because no tag span precedes
            // it.
            var offset = 7f
            if (str.startsWith("《")) {
                offset = 2f
            }
            spannableString.setSpan(
                ChineseSymbolMarginSpan(-Cornerstone.displayHelper().dp2px(offset)),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        titleTv1.ellipsize = TextUtils.TruncateAt.END;

        // One-shot listener: the split can only be computed once titleTv1 has a layout. It is
        // removed on first call so later layouts do not split again.
        titleTv1.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                titleTv1.viewTreeObserver.removeOnGlobalLayoutListener(this) // Remove listener to avoid repeated calls
                // 检查文本是否已经被省略
                if (titleTv1.isAttachedToWindow && titleTv1.layout != null && titleTv1.lineCount > 1 && titleTv1.layout
                        .getEllipsisCount(titleTv1.lineCount - 1) > 0
                ) {

                    // 获取 TextView1 的最后一行被省略的文本的起始位置
                    val ellipsisStart = titleTv1.layout.getEllipsisStart(titleTv1.lineCount - 1)
                    // getEllipsisStart is relative to its line, so the line's start offset is
                    // added. Example: the last line starts at 20 and its ellipsis at 8, so end is
                    // 28. titleTv1 gets [0,28) and titleTv2 gets [28,length).
                    val end = titleTv1.layout.getLineStart(titleTv1.lineCount - 1) + ellipsisStart
                    // 将 TextView1 的文本设置为未被省略的部分
                    titleTv1.text = spannableString.subSequence(0, end)
                    // 将 TextView2 的文本设置为被省略的部分

                    titleTv2.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        // Shows the tips icon only when titleTv2 is also cut off. The icon then
                        // opens a popup with the full tipsText.
                        override fun onGlobalLayout() {
                            titleTv2.viewTreeObserver.removeOnGlobalLayoutListener(this) // Remove listener to avoid repeated calls

                            //判断第二行文字是否需要被省略，如果不省略，就不再展示dialog
                            // 检查文本是否已经被省略
                            if (titleTv2.isAttachedToWindow && titleTv2.layout != null && titleTv2.lineCount > 0 && titleTv2.layout
                                    .getEllipsisCount(titleTv2.lineCount - 1) > 0
                            ) {
                                iconFontView.visibility = View.VISIBLE
                            } else {
                                iconFontView.visibility = View.GONE
                            }
                        }
                    })
                    // Set after the listener is registered, so the listener sees the layout of
                    // this text.
                    titleTv2.text = spannableString.subSequence(end, spannableString.length)
                } else {
                    // No ellipsis on titleTv1 means the whole title fits, so the second line is
                    // hidden.
                    titleTv2.visibility = View.GONE
                }
            }
        })
        // Setting the text triggers the layout pass that fires the listener registered above.
        titleTv1.text = spannableString
    }

    /**
     * Fills a TextStyleData for priceView. A non-null priceCustom wins, even an empty one. A range
     * containing the "to be decided" text or the prize text, or a null or empty range, shows the
     * prize string. Otherwise the range is drawn with a "¥" prefix. For example, "180-1280" gives
     * left "180", right "1280" and a 10x2dp dash between them, while "380" gives left "380" only.
     */
    private fun bindPrice(priceRange: String?, priceCustom: String?) {
        val priceRange = priceRange
        val priceCustom = priceCustom
        val bean = TextStyleData()
        if (priceCustom != null) {
            bean.leftText = priceCustom
            bean.textSize = 18f
        } else if (!priceRange.isNullOrEmpty()) {
            val tbd = TextFormatUtil.getTextFormat(itemView.context, R.string.damai_projectdetail_tbd)
            if (priceRange.contains(tbd)) {
                bean.leftText = itemView.context.resources.getString(R.string.damai_search_prize)
                bean.textSize = 18f
            } else {
                val prize = TextFormatUtil.getTextFormat(itemView.context, R.string.damai_search_prize)
                if (priceRange.contains(prize)) {
                    bean.leftText = itemView.context.resources.getString(R.string.damai_search_prize)
                    bean.textSize = 18f
                } else {
                    priceRange?.let {
                        if (it.contains("-")) {
                            val prices = it.split("-")
                            if (prices.size > 1) {
                                bean.leftText = prices[0]
                                bean.rightText = prices[1]
                                val rectStyle = TextStyleData.RectStyle()
                                rectStyle.rectSizeW = DensityUtil.dip2px(itemView.context,10.0f).toFloat()
                                rectStyle.rectSizeH = DensityUtil.dip2px(itemView.context,2f).toFloat()
                                rectStyle.rectSpace = DensityUtil.dip2px(itemView.context,2f).toFloat()
                                rectStyle.topMargin = DensityUtil.dip2px(itemView.context,2f).toFloat()
                                bean.rectStyle = rectStyle
                            } else {
                                bean.leftText = prices[0]
                            }
                        } else {
                            bean.leftText = it
                        }
                        bean.textSize = 18f
                        val subTextStyle = TextStyleData.SubTextStyle()
                        subTextStyle.textSize = 12f
                        subTextStyle.text = "¥"
                        subTextStyle.topMargin = DensityUtil.dip2px(itemView.context,2f).toFloat()
                        bean.preSuffix = subTextStyle
                    }
                }
            }
        } else {
            bean.leftText = itemView.context.resources.getString(R.string.damai_search_prize)
            bean.textSize = 18f
        }
        // Every branch shares the theme price colour, and the view is made visible whatever the
        // input.
        bean.color = ThemeUtil.getThemeColor(R.attr.colorFF2869to171717, itemView.context)
        ViewUtils.setVisible(priceView, true)
        priceView.initData(bean)
    }

    /**
     * Grey service-fee text with the size split applied by highText.
     */
    private fun bindSfpt(text: String) {
        sfptTv.setTextColor(
            ResHelper.getColor(R.color.color_9C9CA5)
        )
        highText(sfptTv, text)
    }

    /**
     * Renders the text before the first digit at 10dp and the rest at 11dp, both converted to
     * pixels for AbsoluteSizeSpan. Example: "Fee 5 per ticket" splits into "Fee " and the rest, so
     * prefixLength is 4 and [0,4) is small while [4,16) is larger.
     */
    private fun highText(textView: TextView, text: String) {
        val length = text.length
        val parts = text.split(Regex("\\d")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // 第一个数字之前的文字用小号字体，其余部分用稍大的字体
        val prefixLength = parts[0].length
        val spannable = SpannableString(text)
        val smallSize = DensityUtil.dip2px(activity, 10f)
        val largeSize = DensityUtil.dip2px(activity, 11f)
        spannable.setSpan(AbsoluteSizeSpan(smallSize), 0, prefixLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(largeSize), prefixLength, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.text = spannable
    }

    private fun bindImageNum() {
        imageNumTv.visibility = View.GONE
    }

    private fun bindAgencyTags() {
        agencyTagView.visibility = View.GONE
    }

    /**
     * The poster click is cleared first and re-enabled only after an image loads, so the bare
     * placeholder cannot be tapped. Exposure is recorded even when url is null.
     */
    private fun bindPoster(url: String?) {
        posterImage.setOnClickListener(null)
        ProjectPageUTHelper.exposePoster(posterImage, projectId.toString())

        if (url == null) {
            return
        }
        ImageLoader2.with(itemView.context)
            .load(url, posterWidth, posterHeight)
            .listener(object : MoImageView.SimpleRequestListener {
                override fun onLoadFailed(e: Exception?, model: String?): Boolean {
                    // Reports the failing URL and project. A missing exception is reported with an
                    // empty message.
                    ProjectDetailXFlushUtil.reportPosterLoadError(
                        if (e != null) e.message else "",
                        url,
                        projectId.toString()
                    )
                    return false
                }

                override fun onResourceReady(resource: Any?, model: String?, width: Int, height: Int): Boolean {
                    if (resource != null) {
                        posterImage.setOnClickListener { onPosterClick(it) }
                    }
                    // Only Bitmap results are forwarded to the listener. Other resource types
                    // enable the click but are not reported.
                    if (resource is Bitmap) {
                        listener.onLoadedPosterPic(url, resource)
                    }
                    return false
                }
            })
            .into(posterImage)
    }

    private fun onPosterClick(view: View) {
        listener.onPosterClick()
    }

    /**
     * Opens the promotion URL, then records the click for this project and activity.
     */
    private fun onJumpClick(view: View, jumpUrl: String, atmosphere: ProjectAtmosphere) {
        NavigatorProxy.handleUrl(itemView.context, jumpUrl)
        ProjectUtHelperNew.clickAtmosphere(projectId,atmosphere.activityId)
    }

    /**
     * 指导文案
     *
     * */
    private fun bindGuide(detail: ProjectDetailNewBean) {
        // The label is shown only for a non-empty guide category, on a black 4dp rounded
        // background.
        val guideCat = detail.guide?.guideCat
        if (guideCat.isNullOrEmpty()) {
            posterTv.visibility = View.GONE
        } else {
            posterTv.visibility = View.VISIBLE
            posterTv.text =  detail.guide?.guideCat
            ShapeBuilder2.create()
                .radius(DisplayHepler.dp2pxFloat(4f))
                .solidColor(Color.BLACK)
                .into(posterTv)
        }
    }

    /**
     * 折扣列表
     *
     * */
    private fun bindDiscounts(promotionList: PromotionListVO?, activityId: String) {
        // The section is hidden when there is no general promotion and no member promotion.
        // Otherwise each row is cleared before refilling, so repeated binds do not stack duplicate
        // tag views.
        val promotionList = promotionList
        if (promotionList?.generalPromotion.isNullOrEmpty() && promotionList?.memberPromotion == null) {
            discountLayout.setOnClickListener(null)
            ViewUtils.setVisible(discountLayout, false)
        } else {
            ViewUtils.setVisible(discountLayout, true)
            //埋点
            ProjectUtHelperNew.exposeDiscounts(discountLayout, projectId.toString())
            firstDiscountLayout.removeAllViews()
            secondDiscountLayout.removeAllViews()
            if (promotionList?.generalPromotion.isNullOrEmpty()) {
                ViewUtils.setVisible(firstDiscountLayout, false)
            } else {
                ViewUtils.setVisible(firstDiscountLayout, true)
                promotionList?.generalPromotion?.forEach { discount ->
                    discount?.addNewTagView(firstDiscountLayout)
                }
            }
            if (promotionList?.memberPromotion == null) {
                ViewUtils.setVisible(secondDiscountLayout, false)
            } else {
                // The member row background follows isPioneerStyle. Its top margin is 7dp only
                // when the general row above it is shown, and 0 when it stands alone.
                secondDiscountLayout.setBackgroundResource(if(isPioneerStyle())R.drawable.bg_border_corner_ff7600_stroke_3 else R.drawable.bg_border_corner_ffebef_3)
                if (promotionList.generalPromotion.isNullOrEmpty()) {
                    (secondDiscountLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        0
                } else {
                    (secondDiscountLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                        DensityUtil.dip2px(itemView.context,7f)
                }
                ViewUtils.setVisible(secondDiscountLayout, true)
                promotionList?.memberPromotion?.addNewVipTag(secondDiscountLayout)
            }
            // The click reads marketing at tap time, not at bind time.
            discountLayout.setOnClickListener { onDiscountClick(it) }
        }
    }

    /**
     * A tap does nothing when the last bind had no marketing.
     */
    private fun onDiscountClick(view: View) {
        marketing?.let {
            listener.onDiscountClick(it)
        }
    }

    /**
     * Stops ticking and drops the timer. bind() calls this on every run, and the host can call it
     * to stop updates.
     */
    fun cancelCountDown() {
        timeCounter?.cancel()
        timeCounter = null
    }

    /**
     * Inner class so each tick can reach countDownView and the listener. It ticks once per second.
     */
    inner class TimeCounter(countdown: Long): CountDownTimer(countdown, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // The four parts are used as day, hour, minute and second, each zero-padded to two
            // digits (5 becomes "05"). With one or more days, day and hour are shown. With hours
            // only, hour and minute are shown. Otherwise minute and second are shown. Example:
            // parts [0,2,5,9] show "02" and "05".
            val times = ProjectDetailsHelper.splitDurationParts(millisUntilFinished / 1000)
            val time1 = times[0]
            val time2 = times[1]
            val time3 = times[2]
            val time4 = times[3]
            val hour = if (time2 < 10L) {
                StringBuilder().append('0').append(time2).toString()
            } else StringBuilder().append("").append(time2).toString()
            val mMinuteStr = if (time3 < 10L) {
                StringBuilder().append('0').append(time3).toString()
            } else StringBuilder().append("").append(time3).toString()
            val mSecondStr = if (time4 < 10L) {
                StringBuilder().append('0').append(time4).toString()
            } else StringBuilder().append("").append(time4).toString()
            if (time1 > 0L) {
                val day = if (time1 < 10L) {
                    StringBuilder().append('0').append(time1).toString()
                } else StringBuilder().append("").append(time1).toString()
                if (times[0] >= 3L) {
                    countDownView.bindData("", day, hour, "", "", "后结束")
                } else {
                    countDownView.bindData("", day, hour, "", "", "后结束")
                }
            } else if (time2 > 0L) {
                countDownView.bindData("", "", hour, mMinuteStr,"", "后结束")
            } else {
                countDownView.bindData("", "", "", mMinuteStr, mSecondStr, "后结束")
            }
        }

        /**
         * On finish the countdown is hidden and the host is told. timeCounter keeps the finished
         * instance until the next bind or cancelCountDown.
         */
        override fun onFinish() {
            countDownView.visibility = View.GONE
            listener.onCountDownFinish()
        }

    }

    /**
     * Creates the popup once, anchored to the tips icon and as wide as the screen minus 120dp. The
     * text is reset on every tap because a later bind may have changed tipsText.
     */
    private fun onTipsClick(view: View) {
        if (tipsWindow == null) {
            tipsWindow = TipsPopupWindow(
                titleTv2.context,
                iconFontView,
                tipsText ?: "",
                TipsPopupWindow.USE_RIGHT_LAYOUT,
                (UIUtils.getScreenWidth(titleTv2.context) - DisplayHepler.dp2px(120f)).toInt()
            )
            tipsWindow?.setTipsString(tipsText ?: "", true)
            tipsWindow?.setFocusablePopupWindow(false)
        }
        tipsWindow?.setTipsString(tipsText ?: "", true)
        tipsWindow?.show(DisplayHepler.dp2px(5f))
    }

    /**
     * Callbacks the panel sends to its host for poster loading and taps, the end of the countdown,
     * and discount taps.
     */
    interface OnClickListener {
        fun onLoadedPosterPic(url: String?, bitmap: Bitmap?)
        fun onPosterClick()
        fun onCountDownFinish()
        fun onDiscountClick(marketing: ProjectMarketing)
    }

    companion object

}

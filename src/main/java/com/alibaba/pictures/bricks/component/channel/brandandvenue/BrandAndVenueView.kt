/*
 * Renders one channel card from a ChannelBrandVenueBean in one of two modes: a banner image (type
 * 1) or an info panel (types 2 and 3) with fan and show counts, an optional coupon, an optional
 * performance and an optional content entry. bindData resets shared state and then hands off to
 * setBannerView or setProjectView. Exposures are reported during binding, and clicks are handled
 * through the listener from setOnClickAndUTListener, so that listener must be set before bindData
 * or those exposures are skipped. Two asynchronous downloads feed the card background:
 * BannerImageListener sizes a wide-screen banner and blurs it into mInfoContainerBg, and
 * BackgroundColorListener samples the tab picture to pick one of four background images. The
 * bannerRequest and colorRequest fields hold the latest listener, and each callback compares
 * itself against them so that results from an earlier download do not overwrite the current item.
 */
package com.alibaba.pictures.bricks.component.channel.brandandvenue

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.channel.bean.ChannelBrandVenueBean
import com.alibaba.pictures.bricks.util.BrandAndVenueColor
import com.alibaba.pictures.bricks.util.DMRGBUtil
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.bricks.view.FakeBoldTextView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.phenix.animate.AnimatedImageDrawable

import unnamed.ColorResolver
import unnamed.DisplayHelper
import unnamed.FansCountFormatter
import unnamed.ImageBlurUtil
import unnamed.ShapeBuilder2
import unnamed.StringConcatUtils

class BrandAndVenueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "BrandAndVenueView"
        private const val NO_CONTENT_IMG = "https://img.example/bricks/no_content.png"
        private const val BG_BLUE = "https://img.example/bricks/bg_blue.png"
        private const val BG_RED = "https://img.example/bricks/bg_red.jpg"
        private const val BG_GREEN = "https://img.example/bricks/bg_green.png"
        private const val BG_PURPLE =
            "https://img.example/bricks/bg_purple.png"
        const val TITLE_IMG =
            "https://img.example/bricks/title.png"
    }

    /**
     * inflate with attachToRoot true returns the root, so view is this FrameLayout itself, and
     * toggling view.isVisible hides or shows the whole card.
     */
    private val view =
        LayoutInflater.from(context).inflate(R.layout.bricks_channel_brand_and_venue_item_view, this, true)

    /**
     * Read again on every bind and every click; while it is null, binding reports no exposures and
     * clicks neither track nor navigate.
     */
    private var actionListener: BrandAndViewListener? = null
    private val mInfoContainer: CardView = view.findViewById(R.id.brand_and_venue_fl)
    private val mInfoContainerBg: MoImageView = view.findViewById(R.id.brand_and_venue_fl_miv)
    private val mInfoView: LinearLayout = view.findViewById(R.id.brand_and_venue_info_Ll)
    private val mBannerView: MoImageView = view.findViewById(R.id.brand_and_venue_item_banner)
    private val mTitle: TextView = view.findViewById(R.id.brand_and_venue_info_title)
    private val mLogo: MoImageView = view.findViewById(R.id.brand_and_venue_info_logo)
    private val mFansAndSell: TextView = view.findViewById(R.id.fans_and_sell_tv)
    private val mInfoBtn: FakeBoldTextView = view.findViewById(R.id.brand_and_venue_info_btn)

    //项目 + 评论区
    private val mProjectAndCommentLl: LinearLayout = view.findViewById(R.id.brand_and_venue_project_and_comment_ll)
    //项目详情区
    private val mProjectLl: LinearLayout = view.findViewById(R.id.brand_and_venue_project_ll)
    private val mProjectPoster: MoImageView = view.findViewById(R.id.brand_and_venue_project_poster)
    private val mProjectTitle: TextView = view.findViewById(R.id.brand_and_venue_project_title)
    private val mProjectPriceLl: LinearLayout = view.findViewById(R.id.brand_and_venue_project_price_ll)
    private val mProjectPricePre: TextView = view.findViewById(R.id.brand_and_venue_project_price_pre)
    private val mProjectPrice: DigitTextView = view.findViewById(R.id.brand_and_venue_project_price)

    //评论区
    private val mContentLl: LinearLayout = view.findViewById(R.id.brand_and_venue_content_ll)
    private val mContentPoster: MoImageView = view.findViewById(R.id.brand_and_venue_content_poster)
    private val mContentPosterTag: TextView = view.findViewById(R.id.brand_and_venue_content_poste_tag)
    private val mContentTitle: TextView = view.findViewById(R.id.brand_and_venue_content_title)
    private val videoTag: BricksIconFontTextView = view.findViewById(R.id.brand_and_venue_content_poste_video_tag)
    private val mCouponContainerCl:ConstraintLayout = view.findViewById(R.id.brand_and_venue_info_coupon_container)
    private val mCouponTitleTv : TextView = view.findViewById(R.id.brand_and_venue_info_coupon_title)
    private val mCouponNumTv : TextView = view.findViewById(R.id.brand_and_venue_info_coupon_num)
    private val mCouponNumTvPre : TextView = view.findViewById(R.id.brand_and_venue_info_coupon_num_pre)
    private val mCouponDescTv : TextView = view.findViewById(R.id.brand_and_venue_info_coupon_desc)

    /**
     * URL of the banner bound in banner mode; bindData clears it, and onSizeChanged only re-lays
     * out the banner while it is non-null.
     */
    private var currentBannerViewString: String? = null

    // Latest banner and color downloads; callbacks from older ones are ignored.
    private var bannerRequest: Any? = null
    /**
     * bindData resets this to null, so a colour picked for a previous item's tab picture is
     * dropped; bannerRequest is replaced only in setBannerImgAndBg.
     */
    private var colorRequest: Any? = null

    /**
     * init overwrites this with the style-specific drawable, and the posters copy it only there; a
     * later change reaches only the banner fallbacks in BannerImageListener.
     */
    var imagePlaceHolderResId = R.drawable.bricks_default_image_bg_gradient

    init {

        ShapeBuilder2.create()
            .cornerRadius(12f)
            .solidColor(ColorResolver.instance.parseColor("#29FFFFFF"))
            .applyTo(mProjectAndCommentLl)

        val staticHelper = DisplayHelper.instance
        val isPioneer = isPioneerOpen()

        // The style is chosen once at construction, so switching isPioneerOpen afterwards needs a
        // new view.
        if (isPioneer) {
            mInfoContainer.radius = staticHelper.dpToPx(8f)
            imagePlaceHolderResId = R.drawable.bricks_image_bg_pioneer_r9
            mCouponNumTvPre.paint?.isFakeBoldText = true
            (mCouponNumTv as? DigitTextView)?.setTypeface(PuHuiTiTextView.typeface())
            mProjectPricePre.paint?.isFakeBoldText = true
            mProjectPricePre.setTextColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_white))
            mProjectPrice.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_PU_HUI)
            mProjectPrice.setTextColor(ColorResolver.instance.getColor(R.color.color_bricks_primary_white))

            mInfoBtn.setBackgroundResource(R.drawable.bricks_channel_brand_and_venue_btn_bg_pioneer)
        } else {
            mInfoContainer.radius = staticHelper.dpToPx(9f)
            imagePlaceHolderResId = R.drawable.bricks_default_image_bg_gradient
            mCouponNumTvPre.paint?.isFakeBoldText = false
            (mCouponNumTv as? DigitTextView)?.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_DIGIT)
            mProjectPricePre.paint?.isFakeBoldText = false
            mProjectPricePre.setTextColor(ColorResolver.instance.parseColor("#FF5E8F"))
            mProjectPrice.setTextColor(ColorResolver.instance.parseColor("#FF5E8F"))
            mProjectPrice.setTypefaceStyle(DigitTextView.BricksTypefaceStyle.DM_DIGIT)

            mInfoBtn.setBackgroundResource(R.drawable.bricks_channel_brand_and_venue_btn_bg)
        }


        // Placeholders are set after the branch so that they use the resource chosen for the
        // current style.
        mProjectPoster.getViewState().setPlaceholderImage(imagePlaceHolderResId)
        mProjectPoster.getViewState().setErrorImage(imagePlaceHolderResId)

        mContentPoster.getViewState().setPlaceholderImage(imagePlaceHolderResId)
        mContentPoster.getViewState().setErrorImage(imagePlaceHolderResId)

        mBannerView.getViewState().setPlaceholderImage(imagePlaceHolderResId)
        mBannerView.getViewState().setErrorImage(imagePlaceHolderResId)
    }

    /**
     * Maps a picked colour to one of the four background images; any other value leaves the
     * current background, which bindData resets to the black drawable.
     */
    private fun onColorPicked(color: BrandAndVenueColor) {
        when (color) {
            BrandAndVenueColor.BLUE -> {
                mInfoContainerBg.setUrl(BG_BLUE)
            }

            BrandAndVenueColor.RED -> {
                mInfoContainerBg.setUrl(BG_RED)
            }

            BrandAndVenueColor.GREEN -> {
                mInfoContainerBg.setUrl(BG_GREEN)
            }

            BrandAndVenueColor.PURPLE -> {
                mInfoContainerBg.setUrl(BG_PURPLE)
            }

            else -> {
            }
        }
    }

    /**
     * 设置控件背景
     *
     * @param drawable
     */
    private fun setBannerBackground(url: String?, drawable: Drawable) {
        // Each side is cut to an eighth before blurring, for example 800x400 becomes 100x50; the
        // blurred bitmap is applied only when the callback delivers a non-null result.
        val bitmap = drawable.toBitmap()
        // 使用ImageBlurUtil对Bitmap进行模糊处理
        val reBitmap = Bitmap.createScaledBitmap(
            bitmap, bitmap.width / 8, bitmap.height / 8, true
        )
        ImageBlurUtil.blurBitmap(context, StringConcatUtils.concat(TAG, url), reBitmap) { _, blurBitmap ->
            if (blurBitmap != null) {
                mInfoContainerBg.setLocalImageBitmap(blurBitmap)
            }
        }
    }

    /**
     * Resets the banner to the black drawable at full width, then chooses a layout by screen
     * width: wide screens download the drawable and size it by aspect ratio, and narrow screens
     * load the URL directly over a transparent background.
     */
    private fun setBannerImgAndBg(url: String?) {
        //图片撑满宽度
        mBannerView.setImageDrawable(ColorResolver.instance.getDrawable(R.drawable.basic_venue_black_bg))
        val imgRealLpEdge = mBannerView.layoutParams as? FrameLayout.LayoutParams
        imgRealLpEdge?.width = FrameLayout.LayoutParams.MATCH_PARENT
        mBannerView.layoutParams = imgRealLpEdge
        //宽屏下按图片比例展示并设置背景
        if (DisplayHelper.instance.screenWidth() > DisplayHelper.instance.dpToPxInt(425F)) {
            val listener = BannerImageListener(this)
            // The request is recorded before the download starts, so the identity check in
            // BannerImageListener passes even if the callback arrives at once.
            bannerRequest = listener
            MoImageDownloader.instance().load(url).downloadDrawable(listener)
        } else {
            // Clearing the request makes any wide-screen download still in flight drop its result.
            bannerRequest = null
            mBannerView.setUrl(url)
            mInfoContainerBg.setImageDrawable(ColorResolver.instance.getDrawable(R.drawable.bricks_transparent_bg))
        }
    }

    /**
     * 仅Banner展示
     */
    private fun setBannerView(itemData: ChannelBrandVenueBean) {
        mInfoView.isVisible = false
        mBannerView.isVisible = true
        setBannerImgAndBg(itemData.mainPic)
        currentBannerViewString = itemData.mainPic
        // Exposure is reported once per bind; the click handler below looks up the banner action
        // again at click time.
        actionListener?.getBannerAction()?.let {
            UserTrackProviderProxy.expose(mBannerView, it.trackInfo)
        }
        //Banner点击跳转
        mBannerView.setOnClickListener {
            actionListener?.getBannerAction()?.let {
                //点击埋点
                UserTrackProviderProxy.click(it.trackInfo, true)

                //链接直接跳转
                if (null != it.actionUrl) {
                    // Click tracking happens even when actionUrl is null; only the navigation
                    // needs a URL.
                    NavProviderProxy.getProxy().toUri(context, it)
                }
            }
        }
    }


    /**
     * 刷新边框背景
     */
    private fun setContainerBackground(url: String?) {
        // Replacing colorRequest makes results from an earlier tab picture ignored; the picture is
        // requested at 60dp square and only sampled for colour.
        val listener = BackgroundColorListener(this)
        colorRequest = listener
        MoImageDownloader.with(context).load(
            url,
            DisplayHelper.instance.dpToPxInt(60F),
            DisplayHelper.instance.dpToPxInt(60F)
        ).asBitmap(listener)
    }

    /**
     * 项目展示
     */
    private fun setProjectView(itemData: ChannelBrandVenueBean) {
        mInfoView.isVisible = true
        mBannerView.isVisible = false

        // bindData sends only types 2 and 3 here, so the else branch means type 3.
        if (itemData.type == 2) {
            mLogo.setLocalDrawable(R.drawable.channel_brand)
        } else {
            mLogo.setLocalDrawable(R.drawable.channel_venue)
        }

        mTitle.setTextOrVisibilityDefault(itemData.tabName)
        //先恢复固定字号，布局后再开启自适应
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Auto-size is turned off and the size reset to 16dip so that a size shrunk for the
            // previous title does not carry over; below API 26 only the fixed size applies.
            mTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        }
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        mTitle.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mTitle.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                mTitle.setAutoSizeTextTypeUniformWithConfiguration(10, 16, 1, TypedValue.COMPLEX_UNIT_DIP)
            }
        }
        setContainerBackground(itemData.tabPic)

        val builder = SpannableStringBuilder()


        //粉丝数 & 收藏数
        if (itemData.fans < 0) {
            // Negative counts are clamped to 0 in the bean itself, so the bean keeps the clamped
            // value after binding.
            itemData.fans = 0
        }
        itemData.fans.let {
            // Type 3 uses formatWithUnit with a literal unit, and other types use format; either
            // way the pair's first and second parts are appended as the number and its unit.
            val pair = if (itemData.type == 3) {
                FansCountFormatter.formatWithUnit(it, "粉丝")
            } else {
                FansCountFormatter.format(it)
            }
            val fansNumText = SpannableString(pair.first)
            val fansNumTextUnit = SpannableString(pair.second)
            val split = SpannableString(" | ")
            split.setSpan(
                ForegroundColorSpan(ColorResolver.instance.parseColor("#CCFFFFFF")),
                0,
                split.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The separator gets its own colour and a 13dp absolute size, converted to pixels by
            // dpToPxInt, independent of the view's text size.
            split.setSpan(
                AbsoluteSizeSpan(DisplayHelper.instance.dpToPxInt(13f)),
                0,
                split.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(fansNumText)
            builder.append(fansNumTextUnit)
            builder.append(split)
        }

        //在售演出
        if (itemData.performanceCount < 0) {
            itemData.performanceCount = 0
        }
        // With performanceCount of -3, the clamp above makes this append "0" followed by the
        // literal suffix.
        itemData.performanceCount.let {
            val perfNumText = SpannableString("$it")
            val perfNum = SpannableString("场在售演出")
            builder.append(perfNumText)
            builder.append(perfNum)
        }

        mFansAndSell.text = builder

        //适应方案
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same reset as the title: a fixed 12dip first, then uniform auto-size between 9 and
            // 12 is re-enabled after the view has had a chance to lay out the new text.
            mFansAndSell.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        }
        mFansAndSell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        mFansAndSell.post {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mFansAndSell.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
                mFansAndSell.setAutoSizeTextTypeUniformWithConfiguration(9, 12, 2, TypedValue.COMPLEX_UNIT_DIP)
            }
        }

        //无优惠券时展示详情按钮
        if (itemData.couponInfo == null) {
            // The detail button and the coupon block are mutually exclusive; a coupon replaces the
            // button.
            mInfoBtn.visibility = View.VISIBLE
            mCouponContainerCl.visibility = View.GONE
        } else {
            mInfoBtn.visibility = View.GONE
            mCouponContainerCl.visibility = View.VISIBLE
            //优惠券标题
            itemData.couponInfo.couponTypeName.let { mCouponTitleTv.text = it ?: "" }
            //优惠券金额
            if (itemData.couponInfo.decreaseMoneyTag.isNullOrEmpty()) {
                // An empty or null amount is replaced by "0", written back into the bean.
                itemData.couponInfo.decreaseMoneyTag = "0"
            }
            mCouponNumTv.text = itemData.couponInfo.decreaseMoneyTag
        }

        // The coupon id, or null when there is no coupon, is put into the action's trackInfo args
        // before exposure.
        actionListener?.getCouponBtnDetailAction()?.let {
            //券详情Action埋点
            it.trackInfo?.args?.put("couponid", itemData.couponInfo?.couponId)
            UserTrackProviderProxy.expose(mInfoView, it.trackInfo)
        }

        // The whole info panel uses the coupon-detail action, whether or not a coupon is shown.
        mInfoView.setOnClickListener {

            actionListener?.let {listener ->
                listener.getCouponBtnDetailAction()?.let {
                    //点击埋点
                    UserTrackProviderProxy.click(it.trackInfo, true)

                    //链接直接跳转
                    if (null != it.actionUrl) {
                        NavProviderProxy.getProxy().toUri(context, it)

                    }
                }
            }
        }

        // The combined block is shown in project mode, and the project and content parts below are
        // toggled separately.
        mProjectAndCommentLl.isVisible = true

        //项目
        if (itemData.performanceInfo == null) {
            mProjectLl.visibility = View.GONE
        } else {
            mProjectLl.visibility = View.VISIBLE
            actionListener?.let {
                it.getProjectDetailAction()?.let {
                    //项目详情埋点
                    UserTrackProviderProxy.expose(mProjectLl, it.trackInfo)
                }
            }

            //项目点击跳转
            mProjectLl.setOnClickListener {
                actionListener?.let {
                    it.getProjectDetailAction()?.let {
                        //点击埋点
                        UserTrackProviderProxy.click(it.trackInfo, true)

                        //链接直接跳转
                        if (null != it.actionUrl) {
                            NavProviderProxy.getProxy().toUri(context, it)
                        }
                    }
                }
            }

            mProjectPoster.setUrl(itemData.performanceInfo.verticalPic ?: "")
            mProjectTitle.setTextOrVisibilityDefault(itemData.performanceInfo.name)
            // 过滤场次最低价为空情况
            try {
                if (itemData.performanceInfo.priceLow == null ||
                    itemData.performanceInfo.priceLow.contains("待定")
                ) {
                    //隐藏价格
                    mProjectPriceLl.visibility = View.GONE
                } else {
                    if (itemData.performanceInfo.priceLow?.toDouble()?.let { it <= 0 } == true) {
                        mProjectPriceLl.visibility = View.GONE
                    } else {
                        mProjectPriceLl.visibility = View.VISIBLE
                        mProjectPrice.setTextOrVisibilityDefault(
                            itemData.performanceInfo.priceLow
                        )
                    }
                }
            } catch (exception: Exception) {
                mProjectPriceLl.visibility = View.GONE
            }
        }

        //评论
        if (itemData.content == null) {
            mContentLl.visibility = View.GONE
        } else {
            mContentLl.visibility = View.VISIBLE
            actionListener?.let {
                it.getContentDetailAction()?.let {
                    //评论详情埋点
                    UserTrackProviderProxy.expose(mContentLl, it.trackInfo)
                }
            }

            //评论点击跳转
            mContentLl.setOnClickListener {
                actionListener?.let {
                    it.getContentDetailAction()?.let {
                        //评论详情埋点
                        UserTrackProviderProxy.click(it.trackInfo, true)

                        //链接直接跳转
                        if (null != it.actionUrl) {
                            NavProviderProxy.getProxy().toUri(context, it)
                        }
                    }
                }
            }

            // A missing content image falls back to NO_CONTENT_IMG so the poster never loads a
            // null URL.
            val contentImg = itemData.content.contentImage ?: NO_CONTENT_IMG
            mContentPoster.setUrl(contentImg)
            mContentTitle.setTextOrVisibilityDefault(itemData.content.contentName)
            //封面标签
            mContentPosterTag.setTextOrVisibilityDefault("资讯")
            //黑底圆角
            ShapeBuilder2.create()
                .cornerRadius(DisplayHelper.instance.dpToPx(3F))
                .solidColor(ColorResolver.instance.parseColor("#000000"))
                .applyTo(mContentPosterTag)

            //是否为视频
            if (itemData.content.isVideo == 1) {
                videoTag.visibility = View.VISIBLE
            } else {
                videoTag.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindData(itemData: ChannelBrandVenueBean?) {

        // A null item hides the whole card and skips the reset, so the previous content stays in
        // place but invisible.
        if (itemData == null) {
            view.isVisible = false
            return
        } else {
            view.isVisible = true
        }

        //刷新时置空
        mInfoContainerBg.setImageDrawable(ColorResolver.instance.getDrawable(R.drawable.basic_venue_black_bg))
        currentBannerViewString = null
        colorRequest = null

        //1为Banner，2、3为项目展示
        when (itemData.type) {
            1 -> {
                setBannerView(itemData)
            }

            2, 3 -> {
                setProjectView(itemData)
            }

            else -> {
                view.isVisible = false
                return
            }
        }
    }

    /**
     * 尺寸变化时重新设置Banner图片及背景
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // On a size change the banner layout is rebuilt so the width threshold and aspect sizing
        // are worked out again; in wide mode this starts a new download.
        super.onSizeChanged(w, h, oldw, oldh)
        if (mBannerView.isVisible) {

            if (null != currentBannerViewString) {
                setBannerImgAndBg(currentBannerViewString)
            }
        }
    }

    /**
     * The listener is used for exposures at bind time and read again inside each click handler.
     */
    fun setOnClickAndUTListener(listener: BrandAndViewListener) {
        this.actionListener = listener
    }


    /**
     * Holds the card strongly and moves all view work onto the view's UI thread with post; it
     * skips images without a positive intrinsic size, a banner that is now gone, and downloads
     * replaced by a newer bannerRequest.
     */
    private class BannerImageListener(private val brandView: BrandAndVenueView) : DownloadImgListener<Drawable> {
        override fun onDownloaded(url: String?, source: Drawable) {
            brandView.post {
                try {
                    //预防初始化就GONE了
                    if (source.intrinsicWidth <= 0 || source.intrinsicHeight <= 0 ||
                        brandView.mBannerView.isGone || brandView.bannerRequest !== this@BannerImageListener
                    ) {
                        return@post

                    }
                    //高度固定154dp，宽度按图片比例得出
                    val imgRealLpEdge = brandView.mBannerView.layoutParams as? FrameLayout.LayoutParams
                    imgRealLpEdge?.height =
                        DisplayHelper.instance.dpToPxInt(154F)
                    // Width follows the aspect ratio at a fixed height; for example, if 154dp is
                    // 462px and the image is 1200x600, the width is 462*1200/600 = 924px, with the
                    // multiplication done before the integer division.
                    imgRealLpEdge?.width =
                        (DisplayHelper.instance.dpToPxInt(154F) * source.intrinsicWidth / source.intrinsicHeight)
                    brandView.mBannerView.setLayoutParams(imgRealLpEdge)

                    brandView.mBannerView.setImageDrawable(source)

                    //设置容器背景
                    brandView.setBannerBackground(url, source)

                    //APNG图启动
                    (source as? AnimatedImageDrawable)?.start()
                } catch (e: Exception) {
                    // Any exception while sizing or blurring leaves the banner with the
                    // placeholder drawable.
                    brandView.mBannerView.setImageDrawable(ColorResolver.instance.getDrawable(brandView.imagePlaceHolderResId))
                }
            }
        }

        override fun onFail(exception: MoImageLoadException, url: String?) {
            brandView.mBannerView.setImageDrawable(ColorResolver.instance.getDrawable(brandView.imagePlaceHolderResId))
        }
    }

    /**
     * Samples the downloaded tab picture and turns its dominant colour into a background image,
     * but only while it is still the card's colorRequest.
     */
    private class BackgroundColorListener(private val brandView: BrandAndVenueView) : DownloadImgListener<Bitmap> {
        override fun onDownloaded(url: String?, source: Bitmap) {
            val h: Int = source.height
            val w: Int = source.width
            //取图片下方三分之一区域取色
            val topBitmap = Bitmap.createBitmap(source, 0, h * 2 / 3, w, h / 3)
            // pickMainColor receives a key built from a literal prefix and the url, plus alpha as
            // the colour-mapping function; the result callback reacts only to the four Color
            // constants listed.
            DMRGBUtil.pickMainColor(
                topBitmap,
                StringConcatUtils.concat(
                    "ProjectInfoBackground",
                    url
                ),
                { color ->
                    if (brandView.colorRequest === this@BackgroundColorListener) when (color) {
                        Color.BLUE -> brandView.onColorPicked(BrandAndVenueColor.BLUE)
                        Color.GREEN -> brandView.onColorPicked(BrandAndVenueColor.GREEN)
                        Color.RED -> brandView.onColorPicked(BrandAndVenueColor.RED)
                        //黄色使用紫色背景
                        Color.YELLOW -> brandView.onColorPicked(BrandAndVenueColor.PURPLE)
                    }
                },
                ::alpha
            )
        }

        /**
         * The float argument is ignored; each colour is handed to getNearestColor, so the callback
         * receives the result of that snapping.
         */
        private fun alpha(f: Float, color: Int): Int {
            return DMRGBUtil.getNearestColor(color)
        }

        override fun onFail(exception: MoImageLoadException, url: String?) {
            // A failed download falls back to the red background, but only if no newer request has
            // replaced this one.
            if (brandView.colorRequest === this) brandView.onColorPicked(BrandAndVenueColor.RED)
        }
    }
}

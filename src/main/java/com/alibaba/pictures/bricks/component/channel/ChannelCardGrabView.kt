/*
 * Binds a channel "grab hot" card. The constructor picks one of two layouts for a ViewStub,
 * depending on whether pioneer mode is on, inflates it and caches its child views. bindView then
 * runs these steps in order: size the main container, fill the product image, want count, name,
 * price and tag, set up the countdown view for the active mode, loop a Lottie animation and load
 * project titles into a vertical marquee. Views that init finds only in one mode stay null in the
 * other, so safe calls on them do nothing. Clicks and exposure go through the presenter, and each
 * project is identified by the list index stored in its marquee view's tag.
 */
package com.alibaba.pictures.bricks.component.channel

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.ChannelCardGrabBean
import com.alibaba.pictures.bricks.bean.HomeGrabHotBean
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.alibaba.pictures.bricks.util.UTUtil
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.util.setTextOrVisibilityDefault
import com.alibaba.pictures.bricks.view.CountDownFlashView
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.bricks.view.DMUpMarqueeView
import com.alibaba.pictures.bricks.view.PioneerCountDownFlashViewV3
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.onearch.adapter.view.AbsView
import com.google.android.flexbox.FlexboxLayout
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem

import unnamed.AppEnvironment
import unnamed.ColorResolver
import unnamed.DensityUtil
import unnamed.DisplayHelper
import unnamed.ScreenUtil

class ChannelCardGrabView(val itemView: View) : AbsView<GenericItem<ItemValue>, ChannelCardGrabModel, ChannelCardGrabPresent>(itemView), ChannelCardGrabContract.View{
    /**
     * Marquee flipper holding one view per project with a non-empty title; each child's tag is
     * that project's index in the bound list.
     */
    private var grabSubtitleContent: DMUpMarqueeView? = null
    private var grabLottie : SafeLottieAnimationView? = null
    private var grabMainInfo : ViewGroup? = null
    private var grabHotImage : MoImageView? = null
    private var grabHotImageArtistContainer : ViewGroup? = null
    private var grabHotImageArtist : MoImageView? = null
    private var grabHotImageName : TextView? = null
    private var grabName : TextView? = null
    private var grabWantWatchNum : TextView? = null
    private var grabWantWatchNumSuffix : TextView? = null
    /**
     * Price row whose top margin is switched between 3dp and 21dp in non-pioneer mode; its layout
     * params are cast to LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    private var grabPriceFl : FlexboxLayout? = null
    private var grabPrice : DMCommonPriceView? = null
    private var grabPriceMiss : TextView? = null
    private var grabPriceCustom : TextView? = null
    private var grabTagView : FrameLayout? = null
    /**
     * Countdown view looked up only in non-pioneer mode; pioneerRlGrabView below is looked up only
     * in pioneer mode.
     */
    private var rlGrabView : CountDownFlashView? = null
    private var pioneerRlGrabView : PioneerCountDownFlashViewV3? = null
    /**
     * Outer container whose height initMainContainer sets from whether a top item with a name
     * exists.
     */
    private var itemFl : FrameLayout? = null
    /**
     * The layout resource must be set before inflate(), because a ViewStub reads layoutResource
     * only when it inflates. Pioneer mode also gets a 12dp card corner instead of 9dp.
     */
    init {
        val grabSwitcherViewStub = itemView.findViewById<ViewStub>(R.id.bricks_channel_grabhot_project_switch_container)
        val grabCardView = itemView.findViewById<CardView>(R.id.bricks_channel_grabhot_project_card_view)
        if (isPioneerOpen()) {
            grabSwitcherViewStub.layoutResource = R.layout.bricks_channel_grabhot_project_item_pioneer
            grabCardView.radius = DisplayHelper.instance.dpToPx(12f)
        } else {
            grabSwitcherViewStub.layoutResource = R.layout.bricks_channel_grabhot_project_item
            grabCardView.radius = DisplayHelper.instance.dpToPx(9f)
        }
        // A ViewStub removes itself from its parent when inflated, so a null parent means it was
        // already replaced, and every field below then stays null.
        if (grabSwitcherViewStub.parent != null) {
            try {
                // This local shadows the constructor's itemView, so the lookups below search only
                // the inflated layout.
                val itemView = grabSwitcherViewStub.inflate()
                grabSubtitleContent = itemView.findViewById(R.id.channel_grab_subtitle_content)
                grabLottie = itemView.findViewById(R.id.channel_grab_lottie_layout)
                grabMainInfo = itemView.findViewById(R.id.channel_grab_main_info)
                grabHotImage = itemView.findViewById(R.id.channel_grab_hot_image)
                grabHotImageArtistContainer = itemView.findViewById(R.id.channel_grab_hot_image_artist)
                grabHotImageArtist = itemView.findViewById(R.id.channel_grab_hot_image_artistpic)
                grabHotImageName = itemView.findViewById(R.id.channel_grab_hot_image_name)
                grabName = itemView.findViewById(R.id.channel_grab_name)
                grabWantWatchNum = itemView.findViewById(R.id.channel_grab_want_watch_num)
                if (isPioneerOpen()) {
                    grabWantWatchNumSuffix = itemView.findViewById(R.id.channel_grab_want_watch_num_suffix)
                } else {
                    grabWantWatchNumSuffix = null
                }
                grabPriceFl = itemView.findViewById(R.id.channel_grab_price_fl)
                grabPrice = itemView.findViewById(R.id.channel_grab_price)
                grabPriceMiss = itemView.findViewById(R.id.channel_grab_price_miss)
                grabPriceCustom = itemView.findViewById(R.id.channel_grab_price_custom)
                grabTagView = itemView.findViewById(R.id.channel_item_tag_view)
                itemFl = itemView.findViewById(R.id.channel_grab_fl)
                if (isPioneerOpen()) {
                    pioneerRlGrabView = itemView.findViewById(R.id.pioneer_homepage_grab_countdown_view)
                    grabPrice?.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER, DMCommonPriceView.FontSizeLevel.LEVEL_SMALL)
                } else {
                    rlGrabView = itemView.findViewById(R.id.grab_countdown_view)
                    grabPrice?.setDisplayStyle(DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT, DMCommonPriceView.FontSizeLevel.LEVEL_SMALL)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds the marquee from the project list on each bind and installs an in-animation
     * listener that reports each index's exposure at most once per bind.
     */
    private fun dealFlipper(projectList: ArrayList<ChannelCardGrabBean.Project>) {
        this.grabSubtitleContent?.apply {
            setOnItemClickListener(this@ChannelCardGrabView::onFlipperItemClick)
            // Flips every 4000 ms with a 500 ms transition.
            flipInterval = 4000
            animationDuration = 500L
            val views = mutableListOf<View>()
            // Projects with a null or empty title are skipped but keep their original index, so
            // for titles [A, "", C] the views are tagged 0 and 2.
            projectList.withIndex()?.forEach { indexValue ->
                if (!indexValue.value.title.isNullOrEmpty()) {
                    views.add(createView(indexValue.value, indexValue.index))
                }
            }
            setItems(views, true)
            // With a single item, its exposure is reported here with its list index rather than
            // through the in-animation listener below.
            if(views?.size == 1) {
                grabSubtitleContent?.currentView?.let {
                    presenter.exposeProject(it, (it.tag as? Int) ?: 0, true)
                }
            }

            //进入动画--缩放动画，每个位置只曝光一次
            var startBindex = 0
            // Loaded once per bind and reused on every flip.
            val scaleAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.bricks_scale_boom)
            // setAnimationListener replaces any earlier listener, so repeated binds do not stack
            // listeners on the same animation.
            this.inAnimation?.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation) {

                }
                // Runs after each new item slides in. The scale animation plays on every flip, but
                // the exposure below is reported only the first time an index appears.
                override fun onAnimationEnd(animation: Animation) {
                    this@ChannelCardGrabView.grabSubtitleContent?.let {
                        it.currentView?.apply {
                            val grabContentText = this@apply.findViewById<TextView>(R.id.channel_grab_content_text)
                            grabContentText?.startAnimation(scaleAnimation)

                            val index = this@apply?.tag as? Int
                            index?.let {
                                // This return exits onAnimationEnd, skipping indices already in
                                // the mask.
                                if(startBindex and (1 shl it) > 0) return
                                startBindex = startBindex or (1 shl it)
                                // exposeProject with false may return tracking info; only when it
                                // is non-null is it sent through trackExpose with the fixed
                                // arguments shown.
                                this@ChannelCardGrabView.presenter.exposeProject(this@apply, it, false)?.let { nTrackInfo ->
                                    UTUtil.instance.trackExpose(nTrackInfo.spmd, nTrackInfo.spmc, nTrackInfo.spmb, "1.0", 3000, nTrackInfo?.args, 2201)
                                }
                            }
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
    }

    /**
     * Ignores position and view and uses the marquee's current view instead.
     */
    private fun onFlipperItemClick(position: Int, view: View) {
        performItemClick()
    }

    /**
     * Inflates one marquee entry for the mode that the app config reports, and fills the highlight
     * and title text from the project.
     */
    private fun createView(bean: ChannelCardGrabBean.Project, index: Int) : View{
        var contentView = if(AppEnvironment.instance.appConfigProvider?.isPioneerOpen == true) {
            LayoutInflater.from(itemView?.context).inflate(R.layout.bricks_channel_grab_flippercontent_pioneer, null)
        } else {
            LayoutInflater.from(itemView?.context).inflate(R.layout.bricks_channel_grab_flippercontent, null)
        }
        // The params are set to the Flexbox type first so that the cast below succeeds.
        contentView.layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if(AppEnvironment.instance.appConfigProvider?.isPioneerOpen != true) {
            (contentView.layoutParams as FlexboxLayout.LayoutParams).apply {
                // Non-pioneer entries get a fixed width of the screen width minus 150dp; for
                // example, a 1080px screen at density 3 gives 1080 - 450 = 630px. Pioneer entries
                // keep wrap_content.
                this@apply.width = itemView.context.let {
                    ScreenUtil.screenWidth(it).toInt() - DisplayHelper.instance.dpToPxInt(150F)
                }
                contentView.layoutParams = this
            }
        }
        val grabContentHighLightTextView = contentView.findViewById<TextView>(R.id.channel_grab_highlight_content_text)
        val grabContentProjectNameView = contentView.findViewById<TextView>(R.id.channel_grab_content_text)
        grabContentHighLightTextView?.setTextOrVisibilityDefault(bean.highlightTitle)
        grabContentProjectNameView.setTextOrVisibilityDefault(bean.title)
        // Read back by performItemClick and by the exposure listener to find which project is
        // shown.
        contentView.tag = index

        return contentView
    }

    /**
     * With no top item or an empty top name, it hides the main info and the Lottie view and
     * shrinks the container to 34dp in pioneer mode or 39dp otherwise. With a named top item it
     * shows both and sets the height to 100dp or 120dp.
     */
    private fun initMainContainer(isPioneerOpen: Boolean = false, bean: ChannelCardGrabBean) {
        grabMainInfo?.apply {
            if(bean?.top == null || bean?.top?.name.isNullOrEmpty()) {
                var layoutParams = itemFl?.layoutParams
                layoutParams?.height = if(isPioneerOpen) DisplayHelper.instance.dpToPxInt(34F) else DisplayHelper.instance.dpToPxInt(39F)
                itemFl?.layoutParams = layoutParams
                visibility = View.GONE
                grabLottie?.visibility = View.GONE
            } else {
                var layoutParams = itemFl?.layoutParams
                layoutParams?.height = if(isPioneerOpen) DisplayHelper.instance.dpToPxInt(100F) else DisplayHelper.instance.dpToPxInt(120F)
                itemFl?.layoutParams = layoutParams
                visibility = View.VISIBLE
                grabLottie?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null bean leaves every view as it was. Otherwise it sets the cover, want count, name,
     * price and tag views from the top item.
     */
    private fun initProductInfo(isPioneerOpen: Boolean = false, bean : HomeGrabHotBean?) {
        //抢图片
        bean?.let {
            val defaultCoverUrl = it.verticalPic ?: ""
            // The image is requested 49dp wide, and 49dp tall when an artist name exists or 66dp
            // tall otherwise, matching whichever image view is shown below.
            val coverUrl = ImageSizeUtil.getImageUrl(defaultCoverUrl, DensityUtil.instance.dp2px(itemView.context, 49), DensityUtil.instance.dp2px(itemView.context, if (!bean?.artistName.isNullOrEmpty()) 49 else 66))
            // With an artist name, the artist container shows the cover and name and the plain
            // image is hidden; otherwise only the plain image is shown.
            if (!bean.artistName.isNullOrEmpty()) {
                grabHotImageArtistContainer?.visibility = View.VISIBLE
                grabHotImage?.visibility = View.GONE
                grabHotImageArtist?.setUrl(coverUrl)
                grabHotImageName?.text = bean.artistName
            } else {
                grabHotImageArtistContainer?.visibility = View.GONE
                grabHotImage?.visibility = View.VISIBLE
                grabHotImage?.setUrl(coverUrl)
            }
            //想看人数
            if(isPioneerOpen) {
                initWantWatchNumPioneer(it)
            } else {
                initWantWatchNum(it)
            }
            //演出名称
            grabName?.setTextOrVisibilityDefault(it.name)
            //价格和价格描述
            if(!bean.priceCustom.isNullOrEmpty()) {
                grabPrice?.visibility = View.GONE
                grabPriceMiss?.visibility = View.GONE
                grabPriceCustom?.visibility = View.VISIBLE
                grabPriceCustom?.text = bean.priceCustom
                if(isPioneerOpen) {
                    grabPriceCustom?.setTypeface(null, Typeface.BOLD)
                    grabPriceCustom?.setTextColor(ColorResolver.instance.getColor(R.color.color_pioneer_primary_black))
                } else {
                    grabPriceCustom?.setTypeface(null, Typeface.NORMAL)
                    grabPriceCustom?.setTextColor(ColorResolver.instance.getColor(R.color.color_price_font))
                }
            } else if (!bean.priceLow.isNullOrEmpty() && bean.priceLow != "价格待定" && bean.priceLow != "待定") {
                grabPrice?.visibility = View.VISIBLE
                grabPriceMiss?.visibility = View.GONE
                grabPriceCustom?.visibility = View.GONE
                grabPrice?.setPriceDes(bean.priceLow)
            } else {
                grabPrice?.visibility = View.GONE
                grabPriceMiss?.visibility = View.VISIBLE
                grabPriceMiss?.text = "价格待定"
                grabPriceCustom?.visibility = View.GONE
            }
            //tag活动标签
            grabTagView?.apply {
                // Cleared first so that rebinding does not stack tag views.
                removeAllViews()
                if(bean?.gotTopTag() != null) {
                    val dmCommonTagView = bean.gotTopTag().addMarketTagView(this, true, true)
                    // Tag view padding is 2dp on top and 0 on the other sides.
                    dmCommonTagView.setTagViewPadding(0, DisplayHelper.instance.dpToPxInt(2f),0, DisplayHelper.instance.dpToPxInt(0f))
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows the default countdown and hides the pioneer one. The countdown is started from upTime,
     * ipvuv, the presenter's degrade flag and broadcast status, and a null bean shows its error
     * view instead.
     */
    private fun initGrabHotInfoDefault(bean: HomeGrabHotBean?) {
        pioneerRlGrabView?.visibility = View.GONE
        rlGrabView?.visibility = View.VISIBLE
        if(bean!= null) {
            rlGrabView?.initFlashView(bean?.upTime,
                    bean?.ipvuv,
                    presenter.isDegrade(),
                    bean?.itemBroadcastStatus)
        } else {
            rlGrabView?.initErrorView()
        }
    }

    /**
     * Pioneer counterpart: splits ipvuv into two parts with the view's splitText. The fallback
     * pair is used only when that call yields null.
     */
    private fun initGrabHotInfoPioneer(bean: HomeGrabHotBean?) {
        pioneerRlGrabView?.visibility = View.VISIBLE
        rlGrabView?.visibility = View.GONE
        if(bean!= null) {
            var splitIpvuvPair = pioneerRlGrabView?.splitText(bean.ipvuv) ?: Pair<String, String>("","火爆热抢中")
            // The same split pair is passed twice, followed by flags telling whether upTime and
            // ipvuv are non-blank.
            pioneerRlGrabView?.initFlashView(bean?.upTime,
                    (splitIpvuvPair?.first),
                    (splitIpvuvPair?.second),
                    (splitIpvuvPair?.first),
                    (splitIpvuvPair?.second),
                    presenter.isDegrade(),
                    !bean?.upTime.isNullOrBlank(),
                    !bean?.ipvuv.isNullOrBlank(),
                    bean?.itemBroadcastStatus)
        } else {
            pioneerRlGrabView?.initFlashError()
        }
    }

    /**
     * Splits wantCountDesc at the first "万" if it contains one, otherwise at the first "人". The
     * part before goes to the number view and the rest, including that character, goes to the
     * suffix view, so "12万人" gives "12" and "万人". When degraded or empty, both views become
     * INVISIBLE, which keeps their space.
     */
    private fun initWantWatchNumPioneer(bean: HomeGrabHotBean?) {
        bean?.let {
            if(!it.wantCountDesc.isNullOrEmpty() && !presenter.isDegrade()) {
                grabWantWatchNum?.visibility = View.VISIBLE
                grabWantWatchNumSuffix?.visibility = View.VISIBLE
                var index = "万"
                if(it.wantCountDesc.contains(index, false)) {
                    index = "万"
                } else {
                    index = "人"
                }
                val splitPart = it.wantCountDesc.indexOf(index)
                val leftPart = it.wantCountDesc.take(splitPart)
                val rightPart = it.wantCountDesc.drop(splitPart)
                grabWantWatchNum?.text = leftPart
                grabWantWatchNumSuffix?.text = rightPart
            } else {
                grabWantWatchNum?.visibility = View.INVISIBLE
                grabWantWatchNumSuffix?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Non-pioneer version that styles one TextView with spans. The text before the unit character
     * gets an absolute 12dp size, converted to pixels. The grey color starts after "万", so "万"
     * itself is excluded, but starts at "人", so "人" is included; for "12万人" the size spans 0–2 and
     * the color spans 3–4.
     */
    private fun initWantWatchNum(bean: HomeGrabHotBean?) {
        bean?.let {
            if(!it.wantCountDesc.isNullOrEmpty() && !presenter.isDegrade()) {
                grabWantWatchNum?.visibility = View.VISIBLE
                (grabPriceFl?.layoutParams as LinearLayout.LayoutParams)?.apply {
                    setMargins(0, DisplayHelper.instance.dpToPxInt(3F), 0, 0)
                    grabPriceFl?.layoutParams = this
                }
                val itemWantWatchNumDesc = SpannableString(it.wantCountDesc)
                val textSize = AbsoluteSizeSpan(itemView.let { it1 -> DensityUtil.instance.dp2px(it1.context, 12) })
                val fontRgbColor = Color.parseColor("#5f6672")
                val colorSpan = ForegroundColorSpan(fontRgbColor)
                if(it.wantCountDesc.contains("万", false)) {
                    val splitIndex = it.wantCountDesc.indexOf("万")
                    itemWantWatchNumDesc?.setSpan(textSize,0,splitIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemWantWatchNumDesc?.setSpan(colorSpan,splitIndex + 1,it.wantCountDesc.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    grabWantWatchNum?.text = itemWantWatchNumDesc
                } else {
                    val splitIndex = it.wantCountDesc.indexOf("人")
                    itemWantWatchNumDesc?.setSpan(textSize,0,splitIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemWantWatchNumDesc?.setSpan(colorSpan,splitIndex,it.wantCountDesc.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    grabWantWatchNum?.text = itemWantWatchNumDesc
                }
            } else {
                // With no want count, the view is GONE and the price row's top margin grows from
                // 3dp to 21dp.
                grabWantWatchNum?.visibility = View.GONE
                (grabPriceFl?.layoutParams as LinearLayout.LayoutParams)?.apply {
                    setMargins(0, DisplayHelper.instance.dpToPxInt(21F), 0, 0)
                    grabPriceFl?.layoutParams = this
                }
            }
        }
    }

    /**
     * Click handler for the whole card; it ignores its argument and passes itemView to the
     * presenter.
     */
    private fun gotoProject(view: View) {
        presenter?.gotoProjectPage(itemView)
    }

    /**
     * Opens the project whose index is tagged on the marquee's current view; a missing or non-Int
     * tag does nothing.
     */
    private fun performItemClick() {
        grabSubtitleContent?.let {
            it.currentView?.let { currentView ->
                val index = currentView.tag
                if(index != null && index is Int){
                    presenter.gotoProjectItemPage(index)
                }
            }
        }
    }

    /**
     * Reads pioneer mode from the app config, defaulting to false, and passes it down explicitly.
     * The countdown branch here and the field lookups in init must agree on the mode for the views
     * to be non-null.
     */
    override fun bindView(bean: ChannelCardGrabBean) {
        val isPioneerOpen = AppEnvironment.instance.appConfigProvider?.isPioneerOpen ?: false
        initMainContainer(isPioneerOpen, bean)
        initProductInfo(isPioneerOpen, bean.top)
        if(isPioneerOpen) {
            initGrabHotInfoPioneer(bean.top)
        } else {
            initGrabHotInfoDefault(bean.top)
        }
        // Starts the looping animation whenever top exists, even if initMainContainer hid the
        // Lottie view because top has no name.
        bean.top?.let {
            grabLottie?.setAnimation(R.raw.bricks_circle_allround)
            grabLottie?.playAnimation()
            grabLottie?.repeatMode = ValueAnimator.RESTART
            grabLottie?.repeatCount = ValueAnimator.INFINITE
        }
        // With no projects the marquee is only hidden, and dealFlipper is not called.
        if(bean.projects.isNullOrEmpty()){
            grabSubtitleContent?.visibility = View.GONE
        } else {
            grabSubtitleContent?.visibility = View.VISIBLE
            dealFlipper(bean.projects)
        }
        // Replaced on every bind, so the card has only one click listener.
        itemView.setOnClickListener(::gotoProject)
    }

}

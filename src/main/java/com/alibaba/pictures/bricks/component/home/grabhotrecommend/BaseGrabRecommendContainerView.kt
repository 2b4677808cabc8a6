/*
 * Binds a home-page banner card from a JSON object. It converts the data to a HomeGrabHotRecoBean,
 * styles the banner and loads background and title images with drawable fallbacks. It also fills a
 * marquee with one view per non-empty notice title. The spmc and spmd values set in initSPMData
 * are joined with each title's index for two reports: an exposure report when a marquee item
 * finishes animating in, and a click report sent before navigating to the title's schema.
 * Subclasses adjust the look through the open drawable and width properties and the open hook
 * methods.
 */
package com.alibaba.pictures.bricks.component.home.grabhotrecommend

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.bean.HomeGrabHotRecoBean
import com.alibaba.pictures.bricks.bean.TitleNode
import com.alibaba.pictures.bricks.util.UTUtil
import com.alibaba.pictures.bricks.view.DMUpMarqueeView
import com.velnotor.onearch.adapter.component.banner.loop.LoopBannerView
import com.velnotor.onearch.adapter.widget.banner.Banner
import com.velnotor.oneservice.image.ImageLoaderProviderProxy
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import unnamed.CollectionUtils
import unnamed.DensityUtil5
import unnamed.JsonConverter2
import unnamed.StatsHub

/**
 * Acts both as a LoopBannerView and as the View side of the grab hot recommend contract, whose
 * presenter is cast back to HomeGrabHotRecommendContainerPresent when reporting.
 */
open class BaseGrabRecommendContainerView(val itemView: View) :
    LoopBannerView(itemView), HomeGrabHotRecommendContainerContract.View {

    private val bgLayout = itemView.findViewById<ImageView>(R.id.bricks_hotrecommend_layout)
    private val marqueeView = itemView.findViewById<DMUpMarqueeView>(R.id.hotrecommend_subtitle_content)
    private val subTitleView = itemView.findViewById<LinearLayout>(R.id.hotrecommend_subtitle)

    /**
     * 背景
     */
    open var defaultBackgroundPic = R.drawable.bricks_hotrecommend_bg

    /**
     * title 图标
     */
    open var defaultTitlePic = R.drawable.bricks_hotrecommend_title
    /**
     * Fallback title icon used by titleDefaultIcon when the bean is not the hot recommend type.
     */
    open var defaultGrabTitlePic = R.drawable.bricks_grab_title

    val titleIcon = itemView.findViewById<ImageView>(R.id.bricks_hotrecommend_title)

    /* 秒抢频道 slideritem 宽 */
    open var defaultWrapType = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Assigned only in initSPMData; reading spmc or spmd before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var spmc: String
    private lateinit var spmd: String

    /**
     * Styles the banner first, then applies bean data; when conversion yields null, both images
     * fall back to default resources and no SPM values are set.
     */
    override fun bindView(data: JSONObject?, priorityKey: String?) {
        /* 初始化样式属性 */
        initBannerStyle()
        val homeGrabHotRecoBean = JsonConverter2.toBean<HomeGrabHotRecoBean>(data, HomeGrabHotRecoBean::class.java)
        if (null != homeGrabHotRecoBean) {
            /* 初始化 UT 数据 */
            initSPMData(homeGrabHotRecoBean)
            baseInitLoadingImage(homeGrabHotRecoBean)
            setAniStyle(homeGrabHotRecoBean)
        } else {
            bgLayout.setBackgroundResource(defaultBackgroundPic)
            titleIcon.setImageResource(defaultTitlePic)
        }
        // Shows the subtitle and marquee only for a non-empty notice list; otherwise the click
        // listener is cleared so a rebound view keeps no earlier click handler.
        if (!CollectionUtils.isCollectionEmpty(homeGrabHotRecoBean?.noticeList)) {
            subTitleView.visibility = View.VISIBLE
            homeGrabHotRecoBean?.noticeList?.let {
                initFlipper(it)
            }
            // A tap anywhere on the card acts on whichever marquee item is currently shown.
            itemView.setOnClickListener { performItemClick() }
        } else {
            itemView.setOnClickListener(null)
            subTitleView.visibility = View.GONE
        }
    }

    /**
     * 初始化 banner 样式
     */
    open fun initBannerStyle() {
        // Turns every 4000 ms; the pager width comes from defaultWrapType, and swiping by hand is
        // disabled.
        banner.setRoundCorners(0F)
        banner.autoTurningTime = 4000L
        banner.viewPager2.layoutParams =
            RelativeLayout.LayoutParams(defaultWrapType, ViewGroup.LayoutParams.MATCH_PARENT)
        banner.viewPager2.isUserInputEnabled = false
    }

    /**
     * 设置动画属性
     */
    open fun setAniStyle(grabBean: HomeGrabHotRecoBean) {

    }

    /**
     * Passed straight to marqueeView.setItems; subclasses override it to choose another value.
     */
    open fun getFlipperOrientation(): Int {
        return -1
    }

    /**
     * 初始化 UT 数据
     */
    open fun initSPMData(grabBean: HomeGrabHotRecoBean) {
        // Each value walks action.item.trackInfo with safe calls, so a missing level at any step
        // yields the literal fallback.
        spmc = grabBean.action?.getJSONObject("item")?.getJSONObject("trackInfo")?.getString("spmc")
            ?: "snatch_ticket"
        spmd = grabBean.action?.getJSONObject("item")?.getJSONObject("trackInfo")?.getString("spmd")
            ?: "more_item_"
    }

    /**
     * Runs two independent loads; a null drawable or the failure callback leaves the matching
     * default resource in place.
     */
    open fun baseInitLoadingImage(grabBean: HomeGrabHotRecoBean) {
        ImageLoaderProviderProxy.getProxy().load(grabBean.bgPic, { event ->
            if (null == event.drawable) {
                bgLayout.setBackgroundResource(defaultBackgroundPic)
            } else {
                bgLayout.background = event.drawable
            }
        }, {
            bgLayout.setBackgroundResource(defaultBackgroundPic)
        })

        /* 标题小图处理 */
        ImageLoaderProviderProxy.getProxy().load(grabBean.titlePic, { event ->
            if (event.drawable == null) {
                titleDefaultIcon(grabBean.isHotRecommendType())
            } else {
                titleIcon.setImageDrawable(event.drawable)
                val params = titleIcon.layoutParams
                params?.let {
                    // Scales width to a 14 dp height while keeping the bitmap's aspect ratio, e.g.
                    // 14 dp at density 2 is 28 px, and a 60x20 bitmap gives 28*60/20 = 84 px.
                    it.width = DensityUtil5.dp2px(itemView.context, 14) * event.bitmap.width / event.bitmap.height
                }
            }
        }, {
            titleDefaultIcon(grabBean.isHotRecommendType())
        })
    }

    /**
     * Sets up click, timing (4000 ms per item, 500 ms transition) and the per-item exposure report
     * for the marquee.
     */
    private fun initFlipper(titles: List<TitleNode>) {
        marqueeView.setOnItemClickListener { _, _ ->
            performItemClick()
        }
        marqueeView.flipInterval = 4000
        marqueeView.animationDuration = 500
        val views: MutableList<View> = ArrayList()
        // Counts only titles that produce a view, so an index equals the view's position; titles
        // "A", "", "B" get indexes 0 and 1.
        var index = 0
        for (title in titles) {
            if (!TextUtils.isEmpty(title.title)) {
                val view = createView(title)
                views.add(view)
                title.index = index
                index += 1
            }
        }
        marqueeView.setItems(views, getFlipperOrientation())
        // Loaded once and reused on each animation end to pulse the incoming item's text.
        val sharkChanges = AnimationUtils.loadAnimation(itemView.context, R.anim.bricks_scale_boom)

        /* 动画结束的回调，用来做闪烁动画 */
        marqueeView.inAnimation?.apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                // Runs each time an item finishes sliding in, so every shown item is reported once
                // per appearance.
                override fun onAnimationEnd(animation: Animation) {
                    val view = marqueeView.currentView
                    view.findViewById<TextView>(R.id.home_grab_content_text)
                        .startAnimation(sharkChanges)
                    /* 滑动后要刷新当前 view,并进行 ut 上报 */
                    val title = view.tag as TitleNode
                    title.let {
                        val param = HashMap<String, String?>()
                        // Copies sourceId into itemId on the node itself, so later clicks and
                        // reports reuse it.
                        if (null == title.itemId) {
                            title.itemId = title.sourceId
                        }
                        title.itemId?.let { itemId ->
                            param["item_id"] = itemId
                        }
                        title.comboDispatchId?.let { dispatchId ->
                            param["dispatch_id"] = dispatchId
                        }
                        /* 频道位点，slideritem已经从0-n排序好了，所以需要index操作 */
                        val viewSPMD = spmd + title.index
                        // The page name comes from the presenter's item context and defaults to
                        // "home" when null.
                        UTUtil.reportExposure(
                            viewSPMD,
                            spmc,
                            (presenter as HomeGrabHotRecommendContainerPresent).getItem().pageContext.pageName ?: "home",
                            "1.0",
                            3000,
                            param,
                            2201
                        )
                    }
                }

                // Repeat events need no handling here; only the end of each incoming animation
                // triggers a report.
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * Reports a click for the item currently shown, then opens its schema; it does nothing if no
     * current view or tag exists.
     */
    private fun performItemClick() {
        val view = marqueeView.currentView
        if (view != null) {
            val title = view.tag as TitleNode?
            if (title != null) {
                // LinkedHashMap keeps item_id ahead of dispatch_id in the sent arguments.
                val param = LinkedHashMap<String, String?>()
                if (null == title.itemId) {
                    title.itemId = title.sourceId
                }
                setTrackInfo(param, title.itemId, title.comboDispatchId)
                val arg = title.index
                (StatsHub.instance.clickCat())
                    .page((presenter as HomeGrabHotRecommendContainerPresent).getItem().pageContext.pageName ?: "home")
                    .spm(spmc, spmd + arg)
                    .args(param)
                    .enabled(true)
                    .send()
                // Navigates with action type 1 and the node's schema as the URL.
                val action = Action()
                action.actionType = 1
                action.actionUrl = title.schema
                NavProviderProxy.getProxy().toUri(itemView.context, action)
            }
        }
    }

    /**
     * Adds only non-null values, so absent ids leave no key rather than a null entry.
     */
    private fun setTrackInfo(param: MutableMap<String, String?>, itemId: String?, dispatchId: String?) {
        itemId?.let {
            param["item_id"] = itemId
        }
        dispatchId?.let {
            param["dispatch_id"] = dispatchId
        }
    }

    /**
     * Inflated without a parent; the tag carries the node so listeners and performItemClick can
     * read it back.
     */
    open fun createView(node: TitleNode): View {
        val view = LayoutInflater.from(itemView.context)
            .inflate(R.layout.bricks_home_grab_flippercontent, null)
        view.findViewById<TextView>(R.id.home_grab_content_text).text = node.title
        view.tag = node
        return view
    }

    /**
     * Empty override, so this view runs no ViewPager padding code of its own.
     */
    override fun initViewPagerPadding(bannerView: Banner) {

    }

    /**
     * Chooses between the two default title icons when the title picture is null or fails to load.
     */
    fun titleDefaultIcon(isHotRecomment: Boolean) {
        if (isHotRecomment) {
            titleIcon.setImageResource(defaultTitlePic)
        } else {
            titleIcon.setImageResource(defaultGrabTitlePic)
        }
    }


}

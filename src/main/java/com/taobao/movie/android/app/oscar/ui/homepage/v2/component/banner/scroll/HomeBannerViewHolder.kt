/*
 * Shows the home page's scrolling banner carousel and controls its autoplay. bindData filters the
 * item's child JSON nodes into a list of BannerMo and a matching list of actions, sets up the
 * BannerView and HomeBannerAdapter once, sizes the item, and passes the banners to the view; a
 * tapped banner is resolved by index into both lists. Autoplay starts and stops on fragment
 * lifecycle events, video-banner events, and attach or detach of the view, and a main-thread
 * Handler makes a delayed start. While the video banner is visible, no start call runs.
 * onBannerNeedNotify replaces the banner with a new BannerView and adapter, then posts a fresh
 * bindData.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.velnotor.onearch.adapter.responsive.state.ResponsivePageStateCache
import com.velnotor.onearch.adapter.responsive.util.ResponsiveUtil
import com.alibaba.responsive.util.SpanUtil
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.v2.HomeRecommendFragmentDelegate
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.common.Region.RegionBizService
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.PageIndicator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.CommonConstants
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.utils.BizBuriedUtil
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.appinfo.MovieAppInfo
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

/**
 * Implements Handler.Callback so its own delay handler calls back into handleMessage, and
 * OnBannerNeedNotify so the banner can ask for a rebuild.
 */
class HomeBannerViewHolder(itemView: View) : BaseViewHolder<Any>(itemView), Handler.Callback, BannerView.OnBannerNeedNotify {

    var banner: BannerView? = null
    /**
     * Kept index-aligned with bannerActionList: entry i of each comes from the same accepted child
     * node, and the click callback depends on that.
     */
    private val bannerList = mutableListOf<BannerMo>()
    private lateinit var item: IItem<ItemValue>
    var fragment: HomeRecommendFragment? = null
    /**
     * Set by the first initHomeBanner call so the view lookup and adapter setup run only once.
     */
    var isBannerInit = false
    var homeBannerAdapter: HomeBannerAdapter? = null
    /**
     * Suggested item height plus the 18dp margin constant; restored when the video banner goes
     * away.
     */
    var bannerDefaultHeight = 0
    /**
     * Last scroll state reported by the list; its default 0 equals RecyclerView.SCROLL_STATE_IDLE,
     * so a delayed start is scheduled on attach until another state arrives.
     */
    var newState = 0
    /**
     * While true, bannerStart does nothing.
     */
    var isVisibleVideo = false
    var animationControlHandler: Handler? = null
    var lastCityCode = RegionBizService.getUserRegion().cityCode

    init {
        // Uses the main looper, so handleMessage and the banner start it triggers run on the UI
        // thread.
        animationControlHandler = Handler(Looper.getMainLooper(), this)
    }

    private val bannerActionList = mutableListOf<com.velnotor.oneservice.nav.Action>()

    companion object {
        private val HOME_BANNER_MARGIN_TOP_AND_BOTTOM = DisplayUtil.dp2px(18f)
    }

    private fun bindBanner(bannerMoList: List<BannerMo>) {
        val size: Int = DataUtil.sizeOf(bannerMoList)
        val bannerInfoList: MutableList<BannerView.BannerInfo> = ArrayList()

        for (i in 0 until size) {
            val bannerMo = bannerMoList[i]
            // One BannerInfo per BannerMo, in the same order, so the view's page index maps
            // straight back to bannerMoList.
            val bannerInfo: BannerView.BannerInfo = BannerView.BannerInfo().apply {
                url = bannerMo.picUrl
                videoUrl = bannerMo.videoUrl
                hasBannerTag = bannerMoList[i].hasBannerTag
                isBread = false
                extensions = bannerMo.extensions
                color = bannerMo.backgroundColor
                appendBannerMoForUT(bannerMoList[i])
            }
            bannerInfoList.add(bannerInfo)
        }

        // getOrNull makes an out-of-range index report nothing; a click passes the click tracking
        // list, a show passes the expose list.
        banner?.addBizBuriedListener(object : BannerView.OnBannerBizBuriedListener {
            override fun onShow(index: Int) {
                bannerMoList.getOrNull(index)?.let {
                    BizBuriedUtil.reportBannerShow(it.exposeTrackingUrlList)
                }
            }

            override fun onClick(index: Int) {
                bannerMoList.getOrNull(index)?.let {
                    BizBuriedUtil.reportBannerShow(it.clickTrackingUrlList)
                }
            }
        })

        banner?.setBannerInfo(bannerInfoList) {
            // The index is checked against bannerMoList only, and bannerActionList is then read at
            // the same index.
            if (it in 0 until DataUtil.sizeOf(bannerMoList)) {
                val bannerMo = bannerMoList[it]
                val actionUrl = bannerActionList[it].actionUrl
                val trackInfo = bannerActionList[it].trackInfo
                // Adds the 0-based index and the list size to the track args before sending the
                // click event.
                trackInfo?.let { t ->
                    t.args["index"] = it.toString()
                    t.args["size"] = bannerActionList.size.toString()
                    UserTrackProviderProxy.click(bannerActionList[it].trackInfo, true)
                }
                // A new-user activity banner first asks for login and navigates only when the
                // result code is 0.
                if (bannerMo.advertiseType == CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code) {
                    LoginHelper.loginFromActivity(MovieAppInfo.getInstance().resumedActivity) { resultCode ->
                        if (resultCode == 0) {
                            MovieNavigator.handleUrlSimple(context, actionUrl)
                        }
                    }
                } else {
                    // Any other type passes both the action URL and the deeplink URL to
                    // MovieNavigator.isSupportedUrl.
                    MovieNavigator.isSupportedUrl(context, actionUrl, bannerMo.deeplinkUrl)
                }
            }
        }

        banner?.run {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Accepts a node only if its container equals the index-banner server value, its type shares a
     * bit with the NORMAL or NEW_USER_ACTIVITY code, its type is not 3, and it has at least one
     * image.
     */
    private fun filterBanner(jsonObject: JSONObject): Boolean {
        val advertiseContainer = jsonObject.getString("advertiseContainer")
        val advertiseType = jsonObject.getIntValue("advertiseType")
        val picUrl = jsonObject.getString("bigPicUrl")
        // Counts as empty only when all three picture fields are null or empty.
        val emptyImage = picUrl.isNullOrEmpty()
                && jsonObject.getString("smallPicUrl").isNullOrEmpty()
                && jsonObject.getString("smallPicUrl2").isNullOrEmpty()
        return (!advertiseContainer.isNullOrEmpty()
                && advertiseContainer == CommonConstants.AdvertiseCode.INDEX_BANNER.serverValue
                && (advertiseType and (CommonConstants.AdvertiseType.NORMAL.code or CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code) != 0)
                && advertiseType != 3
                && !emptyImage)
    }

    private fun initHomeBanner() {
        // Later calls only redo the padding, so a rebind picks up a change in page span.
        if (isBannerInit) {
            banner?.apply {
                initViewPagerPadding(this)
            }
            return
        }
        isBannerInit = true
        banner = itemView.findViewById<BannerView>(R.id.bannerview)?.apply {
            setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE)
        }
        val adapter = HomeBannerAdapter(context)
        banner?.run {
            setAdapter(adapter)
            viewPager.setPageMarginDrawable(R.color.transparent)
            setTransparent(true)
            setIndicatorBottomMargin(DisplayUtil.dp2px(10f))
            adapter.setBannerView(this)
            adapter.setCmsBanner(true)
        }
        homeBannerAdapter = adapter
        banner?.run {
            initViewPagerPadding(this)
        }
    }

    private fun initViewPagerPadding(bannerView: BannerView){
        homeBannerAdapter?.run {
            // Side padding and page margin apply only when responsive layout is on and the page
            // span is above the default span.
            val hasGlobalCfg = (ResponsiveUtil.isResponsiveEnabled(context)
                    && ResponsivePageStateCache.getInstance().getPageSpan(context) > SpanUtil.getDefaultSpan())
            val size = computeItemSize(context)

            bannerView.layoutParams.height = size.suggestHeight
            //当左右显示item时，左右间距需设置适配
            val paddingHorizontal = (size.screenWidth - size.suggestWidth) / 2

            // With clipToPadding off, the neighbouring pages show inside the padding.
            bannerView.viewPager.clipToPadding = false
            if (hasGlobalCfg) {
                bannerView.viewPager.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                bannerView.viewPager.pageMargin = DisplayUtil.dp2px(6f).toInt()
            }else{
                bannerView.viewPager.setPadding(0, 0, 0, 0)
                bannerView.viewPager.pageMargin = DisplayUtil.dp2px(0f).toInt()
            }
        }
    }

    private fun playAnimationDelay() {
        // Removing the pending message first means repeated calls produce one start, 810 ms after
        // the last call.
        animationControlHandler?.removeMessages(1)
        animationControlHandler?.sendEmptyMessageDelayed(1, 810)
    }

    fun bannerStart() {
        if (!isVisibleVideo) {
            banner?.apply {
                viewPager?.start()
            }
        }
    }

    /**
     * Every call in this class passes false.
     */
    fun bannerStop(resetPager: Boolean) {
        banner?.run {
            viewPager?.stop(resetPager)
        }
    }

    override fun bindData(item: IItem<ItemValue>) {
        this.item = item
        fragment = item.pageContext.fragment as HomeRecommendFragment?
        bannerList.clear()
        bannerActionList.clear()
        // numbers the spm of each action whose spmd ends with "_"
        var spmIndex = 0
        item.property.children?.forEach { node ->
            node.data?.let { jsonData ->
                if (filterBanner(jsonData)) {
                    val bannerMo = jsonData.toJavaObject(BannerMo::class.java)
                    bannerList.add(bannerMo)
                    val jsonObject = jsonData.getJSONObject("action")
                    // The action is read from action.item; when it is missing, an empty Action is
                    // added, so the two lists stay the same length.
                    val digicardModel: JSONObject? = jsonObject?.run {
                        getJSONObject("item");
                    }
                    val action = digicardModel?.toJavaObject(com.velnotor.oneservice.nav.Action::class.java) ?: com.velnotor.oneservice.nav.Action()
                    // Only spmd values ending in "_" get a running number: "a_" and "b_" become
                    // "a_0" and "b_1", and other values leave the counter as it is.
                    if (action.trackInfo?.spmd?.endsWith("_") == true) {
                        action.trackInfo?.run {
                            spmd += spmIndex
                            spmIndex++
                        }
                    }
                    bannerActionList.add(action)
                }
            }
        }
        // Must run before sizing, because it creates homeBannerAdapter, whose computeItemSize
        // gives the height.
        initHomeBanner()
        homeBannerAdapter?.run {
            val defaultHeight = computeItemSize(context).suggestHeight
            // Item height is the suggested height plus the top and bottom margin; a sum of 0 or
            // less leaves the layout height as it was.
            bannerDefaultHeight = defaultHeight + HOME_BANNER_MARGIN_TOP_AND_BOTTOM
            if (bannerDefaultHeight > 0) {
                itemView.layoutParams.height = bannerDefaultHeight
            }

            itemView.setBackgroundColor(ResHelper.getColor(R.color.white))
            itemView.elevation = DisplayUtil.dp2pxFloat(0f)

            // When the fragment shows a video with no environment, the video view is visible and
            // no animation is running, the item takes the video view's height, with the default
            // height as fallback.
            if (fragment?.hasVideoNoEnvironment() == true
                && fragment?.videoViewVisible() == true
                && fragment?.isHomeVideoAnimating() != true) {
                itemView.layoutParams.height = fragment?.getVideoViewHeight() ?: defaultHeight
            }
        }
        // An environment reported by either the preload delegate or the fragment gives the same
        // raised, transparent look; otherwise the white background and zero elevation set above
        // remain.
        val delegate = fragment?.fragmentPreloadDelegate as? HomeRecommendFragmentDelegate
        if (delegate?.hasEnvironment() == true) {
            itemView.elevation = DisplayUtil.dp2pxFloat(10f)
            itemView.setBackgroundColor(ResHelper.getColor(R.color.transparent))
        } else if (fragment?.hasEnvironment() == true) {
            itemView.elevation = DisplayUtil.dp2pxFloat(10f)
            itemView.setBackgroundColor(ResHelper.getColor(R.color.transparent))
        }
        // With no accepted banners, only the BannerView is hidden, and the item keeps the height
        // set above.
        if (bannerList.isNullOrEmpty()) {
            banner?.visibility = View.GONE
        } else {
            banner?.visibility = View.VISIBLE
            bindBanner(bannerList)
            homeBannerAdapter?.setActionList(bannerActionList)
            val currentCityCode = RegionBizService.getUserRegion().cityCode
            // Only stores the new city code; nothing else here depends on the change.
            if (!TextUtils.equals(currentCityCode, lastCityCode)) {
                lastCityCode = currentCityCode
            }
            // Registers this holder so the banner can trigger onBannerNeedNotify.
            banner?.setOnBannerNeedNotifyListener(this)
        }
        if (banner?.visibility == View.VISIBLE) {
            // Overrides the 10dp margin set during setup.
            banner?.setIndicatorBottomMargin(DisplayUtil.dp2px(12f))
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        // Message 1 comes only from playAnimationDelay; it starts the banner only if the fragment
        // is resumed, user-visible and not hidden, and the message is never reported as handled.
        if (msg.what == 1) {
            val currentFragment: Fragment = fragment ?: return false
            if (currentFragment.isResumed && currentFragment.userVisibleHint && !currentFragment.isHidden) {
                bannerStart()
            }
        }
        return false
    }

    override fun onBannerNeedNotify() {
        // Stops the old pager and drops its page listeners before swapping in a new BannerView and
        // adapter that copy the old layout params.
        if (isBannerInit) {
            banner?.run {
                viewPager?.stop()
            }
            banner?.run {
                viewPager?.clearOnPageChangeListeners()
            }
            val newBanner = BannerView(context)
            newBanner.layoutParams = banner?.layoutParams
            banner = newBanner
            val adapter = HomeBannerAdapter(context)
            adapter.setBannerView(banner)
            newBanner.setAdapter(adapter)
            homeBannerAdapter = adapter
            banner?.run {
                setTransparent(true)
            }
            banner?.run {
                setIndicatorBottomMargin(DisplayUtil.dp2px(10f))
            }
        }
        // Runs even if setup never happened; posting defers the rebind until after the current
        // callback returns.
        itemView.post { bindData(item) }
    }

    override fun onMessage(type: String, extraData: Map<String, Any>?): Boolean {
        // Pause and stop stop the banner, the two video events toggle isVisibleVideo,
        // hidden-changed stops or starts the banner, user-visible-hint and plain scroll events are
        // ignored, and the scroll-state event updates newState.
        when (type) {
            "EventBus://fragment/notification/on_fragment_pause",
            "EventBus://fragment/notification/on_fragment_stop" -> bannerStop(false)
            "EventBus://fragment/notification/on_fragment_resume" -> {
                // On resume the banner starts at once when it is visible, and a delayed start is
                // also queued, which checks the fragment state again.
                if (fragment?.userVisibleHint == true && isVisible) {
                    bannerStart()
                }
                playAnimationDelay()
            }
            "home_video_banner_visible" -> {
                isVisibleVideo = true
                bannerStop(false)
            }
            "home_video_banner_gone" -> {
                isVisibleVideo = false
                bannerStart()
                // Restores the default height, because bindData may have set the item to the video
                // view's height.
                if (fragment?.hasVideoNoEnvironment() == true) {
                    itemView.layoutParams?.height = bannerDefaultHeight
                    itemView.requestLayout()
                }
            }
            "EventBus://fragment/notification/on_fragment_user_visible_hint",
            "EventBus://fragment/notification/on_fragment_recyclerview_scroll" -> {
            }
            "EventBus://fragment/notification/on_fragment_hidden_changed" -> extraData?.let {
                if (it["hidden"] as? Boolean == true) {
                    bannerStop(false)
                } else if (isVisible) {
                    bannerStart()
                }
            }
            "on_fragment_recyclerview_scroll_state_changed" -> extraData?.let {
                // Stored for onViewAttachedToWindow, which decides from it whether to queue the
                // delayed start.
                newState = it[HomeEnvironmentViewHolder.getRecycleViewNewStateKey()] as Int
            }
        }
        // Every message is still passed to the base class, which gives the return value.
        return super.onMessage(type, extraData)
    }

    override fun onRecycled() {
        super.onRecycled()
        // A recycled holder stops its pager without resetting it.
        bannerStop(false)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The delayed start is queued only while the list is idle, but bannerStart below still
        // runs straight away, subject to isVisibleVideo.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playAnimationDelay()
        }
        bannerStart()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        banner?.run {
            // Detaching stops the pager through the no-argument stop call.
            viewPager?.stop()
        }
    }

    /**
     * Taps on the item do nothing here; banner taps go through the callback set in bindBanner.
     */
    override fun onItemClick(view: View) {

    }
}

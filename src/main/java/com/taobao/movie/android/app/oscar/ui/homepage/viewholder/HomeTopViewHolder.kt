/*
 * Renders the top block of the home feed: a carousel of advertisement banners, a video banner that
 * can take the carousel's place, a newcomer promotion card, and an environment banner whose Lottie
 * composition is downloaded here. onBindItem is the entry point. It inflates view stubs on demand,
 * chooses between the newcomer card and the carousel, then calls addHomeVideoModule, setupNewComer
 * and setupEnvironmentBanner in that order. Lifecycle, page and scroll callbacks start and stop
 * the carousel pager. They also schedule a delayed message on a main-looper Handler, which resumes
 * the environment animation only when the owner is resumed and visible. The video view is
 * registered with the VideoHomeBannerPlayManager singleton, showBanner switches between video and
 * carousel, and onBannerNeedNotify swaps in a fresh BannerView and rebinds.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import androidx.lifecycle.LifecycleOwner
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.alibaba.fastjson.JSON
import com.annimon.stream.Optional
import com.taobao.movie.android.app.common.widget.HomeBannerVideoView
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeEnvironmentBannerHelper
import com.taobao.movie.android.app.oscar.ui.homepage.tab.FeedTypeScrollModuleImpl
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.Region.RegionBiz
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.TimerTextView
import com.taobao.movie.android.commonui.widget.banner.BannerView
import com.taobao.movie.android.commonui.widget.banner.HomeBannerAdapter
import com.taobao.movie.android.commonui.widget.banner.PageIndicator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.CommonConstants
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBannerVideoModel
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO
import com.taobao.movie.android.sdk.infrastructure.monitor.business.BannerNumberPointer
import unnamed.ShapeBuilder
import com.taobao.movie.android.utils.CollectionUtils
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.CacheUtils
import unnamed.UtTracker
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.shawshank.time.TimeProvider
import com.taobao.movie.android.app.oscar.ui.util.VideoUrlUtils
import unnamed.AdvertiseFilter
import unnamed.OptionalWrapper
import unnamed.AppLogger
import java.util.ArrayList

/**
 * Implements Handler.Callback so the delayed animation message reaches handleMessage, and
 * BannerView.OnBannerNeedNotify so the carousel can ask this holder to rebuild it.
 */
class HomeTopViewHolder(itemView: View) : BaseViewHolder(itemView), Handler.Callback, BannerView.OnBannerNeedNotify {

    var banner: BannerView? = null
    var cvBannerConner: CardView? = null
    var fragment: BaseFragment? = null
    var homeBannerVideoView: HomeBannerVideoView? = null
    var homeEnvironmentBannerHelper: HomeEnvironmentBannerHelper? = null
    /**
     * Taken from the user region when the holder is built; onBindItem compares it with the current
     * city and scrolls the carousel back to its first banner when the city has changed.
     */
    var lastCityCode: String? = RegionBiz.getUserRegion().cityCode
    var animationControlHandler: Handler? = null
    var compositionTask: LottieTask<LottieComposition>? = null
    /**
     * Holds the latest RecyclerView scroll state; onViewAttached schedules the animation only
     * while this is 0, the idle state.
     */
    var scrollState = 0
    var onBindListener: OnBindListener? = null
    /**
     * Together with lastHeadEnvironmentBanner this makes initHomeBanner run on the first bind and
     * again only when the environment flag differs from the previous bind.
     */
    var isBannerInit = false
    var lastHeadEnvironmentBanner = false

    /**
     * Kept as a field so clearComposition can remove this exact instance from an older task; null
     * results are ignored.
     */
    var lottieListener: LottieListener<LottieComposition> = object : LottieListener<LottieComposition> {
        override fun onResult(result: LottieComposition?) {
            if (result != null) {
                homeEnvironmentBannerHelper?.onLottieLoaded(result)
            }
        }
    }

    /**
     * On a failed composition download the helper is told, and the throwable itself is discarded.
     */
    var listener: LottieListener<Throwable> = object : LottieListener<Throwable> {
        override fun onResult(throwable: Throwable?) {
            homeEnvironmentBannerHelper?.onCompositionFailed()
        }
    }

    init {
        val lp = itemView.layoutParams
        // Makes the header span every column when the list uses a staggered grid; other layout
        // managers leave the params untouched.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
            itemView.layoutParams = lp
        }
        // Messages are handled by this holder's handleMessage on the main thread, so playAnimation
        // always runs on the UI thread.
        animationControlHandler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * fragment stays null unless the lifecycle owner is a BaseFragment, and with a null fragment
     * playAnimation's visibility check can never pass.
     */
    override fun onInit() {
        (getLifecycleOwner() as? BaseFragment)?.let { fragment = it }
    }

    private fun initHomeBanner(hasEnvironmentBannerInfo: Boolean) {
        // Skips the setup when it has already run and the environment flag is unchanged, which
        // avoids creating a new adapter on every bind.
        if (isBannerInit && hasEnvironmentBannerInfo == lastHeadEnvironmentBanner) {
            return
        }
        // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the stub is
        // inflated only while its content (banner_block) is still absent.
        if (itemView.findViewById<FrameLayout?>(R.id.banner_block) == null) {
            itemView.findViewById<ViewStub>(R.id.vs_home_banner).inflate()
        }
        isBannerInit = true
        banner = itemView.findViewById(R.id.bannerview)
        cvBannerConner = itemView.findViewById(R.id.cv_banner_corner)
        banner?.setIndicatorStyle(PageIndicator.PageIndicatorStyle.LINE)
        cvBannerConner?.radius = DensityUtils.dpToPxFloat(9f)
        val width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(30f)
        val rl = itemView.findViewById<FrameLayout>(R.id.banner_block)
        val height = (width * (90f / 345f)).toInt()
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.bottomMargin = DensityUtils.dpToPx(9f)
        layoutParams.topMargin = DensityUtils.dpToPx(4f)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        rl.layoutParams = layoutParams
        // Only the top-left corner gets a 15 dp radius; onBindItem hides this overlay at the end
        // of every bind.
        itemView.findViewById<View>(R.id.overlay_banner_corner)?.background = ShapeBuilder.create().solid(-0x1).corners(DensityUtils.dpToPxFloat(15f), 0f, 0f, 0f).build()
        // A new adapter is created each time this setup gets past the guard, so switching the
        // environment flag rebinds the carousel to a fresh adapter.
        val adapter = HomeBannerAdapter()

        banner?.let {
            it.setAdapter(adapter)
            it.setTransparent(true)
            it.setRatio(90f / 345f)
            it.setIndicatorBottomMargin(DensityUtils.dpToPx(10f))
            adapter.setBannerView(it)
        }
    }

    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        val homepageVO = itemData.getData<Any>() as HomepageVO
        val showNewcomer = HomeTopChecker.shouldShowNewcomer(homepageVO)

        // True only when headEnvironmentBanner is non-null and its b() returns true; a null banner
        // counts as false.
        val hasEnvironmentBannerInfo = homepageVO.headEnvironmentBanner?.b() == true

        initHomeBanner(hasEnvironmentBannerInfo)

        // There are three cases. With ads and no newcomer card, the filtered carousel is shown or
        // hidden. With no ads and no newcomer card, the carousel is hidden. With a newcomer card,
        // visibility is left to setupNewComer, which hides banner_block.
        if (!homepageVO.advertiseList.isNullOrEmpty() && !showNewcomer) {
            val bannerMoList = homepageVO.filterBanner()

            UtTracker.getInstance().bindSpm(banner, "banner.carousel")
            if (bannerMoList.isNullOrEmpty()) {
                itemView.findViewById<FrameLayout>(R.id.banner_block)?.visibility = View.GONE
                banner?.visibility = View.GONE
            } else {
                banner?.visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.banner_block)?.visibility = View.VISIBLE
                bindBanner(bannerMoList, hasEnvironmentBannerInfo)
                // The carousel returns to its first page only when the region's city code differs
                // from the one seen at the previous bind; the new code is then stored.
                val cityCode = RegionBiz.getUserRegion().cityCode
                if (!TextUtils.equals(cityCode, lastCityCode)) {
                    banner?.scrollToFirstBanner()
                    lastCityCode = cityCode
                }
                onBindListener?.onBindBanner(this, bannerMoList)
                // Registered on every bind so a rebuilt BannerView also reports back to this
                // holder.
                banner?.setOnBannerNeedNotifyListener(this)
            }
        } else if (!showNewcomer) {
            banner?.visibility = View.GONE
            itemView.findViewById<FrameLayout>(R.id.banner_block)?.visibility = View.GONE
        }

        // Runs before the newcomer and environment setup because it may call showBanner(false),
        // and those later steps rely on the resulting visibility.
        addHomeVideoModule(homepageVO)

        setupNewComer(showNewcomer, homepageVO)
        setupEnvironmentBanner(showNewcomer, hasEnvironmentBannerInfo, homepageVO, RegionBiz.getUserRegion().cityCode)

        // Reapplies the indicator margin only for a visible carousel without the newcomer card.
        if (banner != null && banner?.visibility == View.VISIBLE && !showNewcomer) {
            banner?.setIndicatorBottomMargin(DensityUtils.dpToPx(10f))
        }

        itemView.findViewById<View>(R.id.overlay_banner_corner)?.visibility = View.GONE
        // Stored after everything else so the next call to initHomeBanner compares against this
        // bind's flag.
        lastHeadEnvironmentBanner = hasEnvironmentBannerInfo
    }

    override fun onRecycled() {
        banner?.viewPager?.stop()
    }

    /**
     * Passes the new state along with the first and last visible positions and this holder's
     * adapter position, so the helper can tell whether the header is on screen.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        scrollState = newState
        homeEnvironmentBannerHelper?.onScrollStateChanged(newState, FeedTypeScrollModuleImpl.getFirstVisiblePosition(recyclerView), FeedTypeScrollModuleImpl.getLastVisiblePosition(recyclerView), adapterPosition)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only a video that wants to play is checked while scrolling.
        if (homeBannerVideoView?.isWannaPlay().isTrue()) {
            homeBannerVideoView?.checkNeedToHide()
        }
    }

    override fun onViewAttached() {
        if (scrollState == 0) {
            playAnimationDelay()
        }
        banner?.viewPager?.start()
    }

    override fun onViewDetached() {
        banner?.viewPager?.stop()
    }

    /**
     * The pager restarts only for a user-visible fragment and a visible holder, but the delayed
     * animation is scheduled in every case and checks visibility itself when it fires.
     */
    override fun onResume(owner: LifecycleOwner) {
        (getLifecycleOwner() as? Fragment)?.let {
            if (it.userVisibleHint && isVisible()) {
                banner?.viewPager?.start()
            }
        }
        playAnimationDelay()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Passes false as the pause argument to the pager's stop, unlike showBanner(false), which
        // passes true.
        cancelAnimation(false)
    }

    override fun onStop(owner: LifecycleOwner) {
        // If the video view is showing when the owner stops, the carousel is restored first so the
        // screen does not come back on a paused video.
        val viewCanShow = homeBannerVideoView
        if (viewCanShow?.visibility == View.VISIBLE) {
            showBanner(true)
        }
        banner?.viewPager?.stop()
    }

    private fun setupNewComer(showNewcomer: Boolean, homepageVO: HomepageVO) {
        if (showNewcomer) {
            // Styling and exposure tracking are attached only on the first inflation, so they are
            // registered once per holder.
            if (itemView.findViewById<LinearLayout?>(R.id.layout_newcomer) == null) {
                itemView.findViewById<ViewStub>(R.id.vs_home_new_comer).inflate()

                ShapeBuilder.create().radius(DensityUtils.dpToPxFloat(9f))
                        .gradient(GradientDrawable.Orientation.LEFT_RIGHT, 0xfffff7f8.toInt(), 0xffffe7e7.toInt())
                        .into(itemView.findViewById<LinearLayout>(R.id.layout_newcomer))
                UtTracker.getInstance().expose(itemView.findViewById<LinearLayout>(R.id.layout_newcomer))
                        .setExposeName("WelcomeEnterExpose")
                        .setSpm("newgift.denter")
                        .commit()
            }

            itemView.findViewById<LinearLayout>(R.id.layout_newcomer).visibility = View.VISIBLE

            itemView.findViewById<SafeLottieAnimationView>(R.id.home_new_comer_img).setAnimationFromUrl(homepageVO.cycleDiscountNative.lottieUrl)
            itemView.findViewById<TextView>(R.id.home_new_comer_title).text = homepageVO.cycleDiscountNative.title
            // Each bold tag in the remark becomes a red font tag before HTML parsing; a null
            // remark yields empty text.
            itemView.findViewById<TextView>(R.id.home_new_comer_subTitle).text = Html.fromHtml(homepageVO.cycleDiscountNative.remark?.replace("<b>", "<font color=\"#FF313B\">")?.replace("</b>", "</font>")
                    ?: "")
            itemView.findViewById<FrameLayout>(R.id.banner_block)?.visibility = View.GONE

            itemView.findViewById<TextView>(R.id.home_new_comer_btn).text = homepageVO.cycleDiscountNative.buttonTxt
            itemView.findViewById<TextView>(R.id.home_new_comer_btn).setOnClickListener(NewComerClickListener(this, homepageVO))

            // Milliseconds left before the offer expires; zero or less means expired.
            val timeOut = homepageVO.cycleDiscountNative.expireTime - TimeProvider.currentTimeMillis()
            itemView.findViewById<TimerTextView>(R.id.home_new_comer_btn_notify)?.let {
                // There are four outcomes. With no notify text, or once the offer has expired, the
                // label is hidden. With more than 24 h left, it shows whole days in place of {0};
                // for example, 90 h (324,000,000 ms) gives 3.75, which is truncated to 3 followed
                // by the day suffix. Otherwise it runs an hour:minute:second countdown.
                if (TextUtils.isEmpty(homepageVO.cycleDiscountNative.buttonNotify)) {
                    it.visibility = View.GONE
                } else if (timeOut <= 0) {
                    it.visibility = View.GONE
                } else if (timeOut > 24 * 60 * 60 * 1000) {
                    it.stopTimer()
                    val hourstr = (timeOut / (24 * 60 * 60 * 1000.0)).toInt().toString() + "天"
                    it.text = homepageVO.cycleDiscountNative.buttonNotify?.replace("{0}", hourstr)
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    it.setTimerHint(homepageVO.cycleDiscountNative.buttonNotify?.replace("{0}", "%s:%s:%s"))
                    it.stopTimer()

                    it.startTimerByHourMinSec(timeOut)
                    it.setOnTimeoutListener(TimerTimeoutListener(it))
                    it.visibility = View.VISIBLE
                }
            }

            // Makes the carousel INVISIBLE and cancels the environment animation while the
            // newcomer card is shown.
            showBanner(false)
        } else {
            if (itemView.findViewById<LinearLayout?>(R.id.layout_newcomer) != null) {
                itemView.findViewById<LinearLayout>(R.id.layout_newcomer).visibility = View.GONE
            }
        }
    }

    private fun setupEnvironmentBanner(showNewcomer: Boolean,
                                       hasEnvironmentBannerInfo: Boolean,
                                       homepageVO: HomepageVO,
                                       cityCode: String?) {
        // With banner info, HeadBannerExtractor maps the view object and EnvironmentBannerBinder
        // binds the result only if one is present. Without it, an existing helper is released and
        // the field is cleared.
        if (hasEnvironmentBannerInfo) {
            OptionalWrapper.ofNullable(homepageVO).flatMap(HeadBannerExtractor)
                    .ifPresent(EnvironmentBannerBinder(this, showNewcomer, cityCode))
        } else {
            if (homeEnvironmentBannerHelper != null) {
                // initEnvironment runs before release, so the environment stub and its layout
                // listener exist even on this path.
                initEnvironment(showNewcomer)
                homeEnvironmentBannerHelper!!.release()
            }
            homeEnvironmentBannerHelper = null
        }
    }

    /**
     * Detaching both listeners means a download that is still running can no longer reach the
     * helper once a newer one replaces it.
     */
    private fun clearComposition() {
        compositionTask?.removeListener(lottieListener)
        compositionTask?.removeFailureListener(listener)
        compositionTask = null
    }

    internal fun lottieDownload(lottieUrl: String?) {
        // A null or empty URL returns early and leaves any earlier task and its listeners in
        // place.
        if (TextUtils.isEmpty(lottieUrl)) {
            return
        }

        clearComposition()
        compositionTask = LottieCompositionFactory.fromUrl(context, lottieUrl).addListener(lottieListener).addFailureListener(listener)
    }

    private fun bindBanner(bannerList: List<BannerMo>, hasEnvironmentBannerInfo: Boolean) {
        // The size counts every entry, so BannerNumberPointer is given the full list size even
        // when null entries are skipped below.
        val size = CollectionUtils.size(bannerList)
        val bannerInfos = ArrayList<BannerView.BannerInfo>()
        for (i in 0 until size) {
            val mo = bannerList[i]
            // Null entries are skipped, so bannerInfos can be shorter than bannerList while the
            // click listener still receives the full list.
            mo?.let {
                val info = BannerView.BannerInfo()
                info.url = it.picUrl
                info.videoUrl = it.videoUrl
                info.hasBannerTag = bannerList[i].hasBannerTag
                info.isBread = false
                info.extensions = it.extensions
                info.color = it.backgroundColor
                info.bannerTagMargin = Rect(0, 0, 1, DensityUtils.dpToPx(4f))
                info.appendBannerMoForUT(bannerList[i])
                bannerInfos.add(info)
            }
        }
        BannerNumberPointer().setNumber(size).release()
        banner?.setBannerInfo(bannerInfos, BannerPageClickListener(this, bannerList))
        // The tracking listener gets the current item's view object, which may be null if the
        // holder has no item data.
        val advert = (getItemData())?.getData<Any>() as HomepageVO?
        banner?.addAlimamaListener(BannerTrackingListener(advert, bannerList))
    }

    /**
     * 根据广告物料Mo判断并返回广告类型（图片，动图，视频）
     *
     * @param mo 广告物料
     * @return type image/gif/video
     */
    internal fun getBannerType(mo: BannerMo?): String? {
        // The video check comes first, so a banner with both a parsable video URL and a picture
        // counts as "video". A picture ending in "GIF", for example, becomes "gif" after
        // lowercasing, and one ending in "png" becomes "image".
        if (mo == null) {
            return null
        }
        if (!TextUtils.isEmpty(VideoUrlUtils.parseVideoUrl(mo.videoUrl))) {
            return "video"
        } else {
            val picUrl = mo.picUrl
            if (TextUtils.isEmpty(picUrl)) {
                return null
            }
            var picUrlLowerCase: String? = null
            if (picUrl != null) {
                picUrlLowerCase = picUrl.lowercase()
            }
            return if (picUrlLowerCase!!.endsWith("gif")) "gif" else "image"
        }

    }

    /**
     * Rebuilds the BannerView when the banner needs notify, then rebinds this item.
     */
    override fun onBannerNeedNotify() {
        // The view is replaced only when the carousel was set up and the current BannerView is
        // still a direct child of banner_block; otherwise the method only schedules the rebind.
        if (isBannerInit) {
            val index = getChildPosition(banner, itemView.findViewById<FrameLayout>(R.id.banner_block))
            if (index >= 0) {
                // The old index is kept so the new view takes the same slot, and therefore the
                // same drawing order, among its siblings.
                val indexOfChild = itemView.findViewById<FrameLayout>(R.id.banner_block).indexOfChild(banner)
                itemView.findViewById<FrameLayout>(R.id.banner_block).removeView(banner)
                // The old pager is stopped and its page listeners are cleared so the detached view
                // no longer auto-scrolls or reports pages.
                banner?.viewPager?.stop()
                banner?.viewPager?.clearOnPageChangeListeners()

                // The new BannerView takes over only the old view's layout params; the settings
                // reapplied below are the adapter, transparency and indicator margin.
                val bannerView = BannerView(context)
                bannerView.layoutParams = banner?.layoutParams
                banner = bannerView
                if (indexOfChild >= 0) {
                    itemView.findViewById<FrameLayout>(R.id.banner_block).addView(banner, indexOfChild)
                } else {
                    itemView.findViewById<FrameLayout>(R.id.banner_block).addView(banner)
                }
                banner?.let {
                    val adapter = HomeBannerAdapter()
                    adapter.setBannerView(banner)
                    it.setAdapter(adapter)
                }
                banner?.setTransparent(true)
                banner?.setIndicatorBottomMargin(DensityUtils.dpToPx(10f))
            }
        }
        // The rebind is posted so it runs after this callback returns, using the holder's current
        // layout position and only if item data is present.
        itemView.post {
            (getItemData() as? RecyclerItem)?.let {
                onBindItem(layoutPosition, it)
            }
        }
    }

    /**
     * Children are compared by identity. The result is -1 for a null child, a null or empty
     * parent, or a view that is not a direct child.
     */
    private fun getChildPosition(child: View?, parent: ViewGroup?): Int {
        if (child != null && parent != null && parent.childCount > 0) {

            val n = parent.childCount
            for (i in 0 until n) {
                if (parent.getChildAt(i) === child) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 获取视频类型banner的数据 并做相应更新
     *
     * @param homepageVO homepageVO
     */
    private fun addHomeVideoModule(homepageVO: HomepageVO?) {
        // With no view object, a video view already held by the manager makes the carousel hidden,
        // and the method returns.
        if (homepageVO == null) {
            val bean = VideoHomeBannerPlayManager.getInstance()
            if (bean.homeBannerVideoView != null) {
                showBanner(false)
            }
            return
        }
        // Only the first matching ad is used, and it must carry both extensions and an id before
        // anything is parsed.
        val filterById = AdvertiseFilter.filter(homepageVO.advertiseList, CommonConstants.AdvertiseType.NORMAL.code, CommonConstants.AdvertiseCode.HOME_VIDEO)
        if (CollectionUtils.isEmpty(filterById) || TextUtils.isEmpty(filterById[0].extensions) || TextUtils.isEmpty(filterById[0].id)) {
            return
        }
        try {
            // Parse and cache failures anywhere in this block are logged and swallowed, leaving
            // the current views as they are.
            val homeBannerVideoModel = JSON.parseObject(filterById[0].extensions, HomeBannerVideoModel::class.java)
            // The cache key is built from the Base64 of the ad id. A cached BannerMo with the same
            // id and gmtModified stops the method here, so each version of the video ad is set up
            // only until it has been cached once.
            val encodeToString = Base64.encodeToString(filterById[0].id.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            val obj = CacheUtils.readObject(CacheUtils.buildKey(encodeToString), -1)
            var isSameId = false
            if (obj is BannerMo) {
                val cachedMo = obj as BannerMo?
                isSameId = cachedMo!!.id == filterById[0].id && cachedMo!!.gmtModified == filterById[0].gmtModified
            }
            if (obj != null && isSameId) return
            // The video view is created once per holder; later binds reuse it without calling
            // bindData again.
            if (homeBannerVideoView == null) {
                homeBannerVideoView = HomeBannerVideoView(context)
                homeBannerVideoView?.bindData(filterById[0], homeBannerVideoModel, fragment)
                homeBannerVideoView?.setOnBannerVideoClick(object : HomeBannerVideoView.OnBannerVideoClick {
                    override fun onCloseClick() {
                        banner?.viewPager?.isManualStopScroll = false
                        showBanner(true)
                    }
                })
                val bannerBlock = itemView.findViewById<FrameLayout>(R.id.banner_block)

                // While the video is shown the block spans the full screen width at wrap-content
                // height, and setHomeBannerLayoutParams later restores the carousel size.
                val lp = bannerBlock.layoutParams as RelativeLayout.LayoutParams
                if (HomeEnvironmentBannerHelper.enabled) {
                    lp.topMargin = 0
                }
                lp.width = DensityUtils.getScreenWidth()
                lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Removing first guarantees the video view is added to banner_block only once;
                // removing a view that is not a child does nothing.
                itemView.findViewById<FrameLayout>(R.id.banner_block).removeView(homeBannerVideoView)
                itemView.findViewById<FrameLayout>(R.id.banner_block).addView(homeBannerVideoView)
            }
            // Registering the view and this holder with the singleton lets the play manager drive
            // the switch back; the ad is then cached under the same key read above.
            if (homeBannerVideoView != null) {
                val bean = VideoHomeBannerPlayManager.getInstance()
                bean.homeBannerVideoView = homeBannerVideoView
                VideoHomeBannerPlayManager.getInstance().setHomeTopViewHolder(this)
                val encodeToString2 = Base64.encodeToString(filterById[0].id.toByteArray(charset("UTF-8")), Base64.DEFAULT)
                CacheUtils.writeObject(filterById[0], CacheUtils.buildKey(encodeToString2))
            }
            showBanner(false)
        } catch (e: Exception) {
            AppLogger.e("HomeTopViewHolder", e.toString())
        }

    }

    override fun onPageAppear() {

        if (isVisible())
            banner?.viewPager?.start()
    }

    override fun onPageDisAppear() {
        if (homeBannerVideoView?.visibility == View.VISIBLE) {
            showBanner(true)
        }
        banner?.viewPager?.stop()
    }

    /**
     * 轮播和视频的切换方法
     *
     * @param isVideo true 显示轮播 false 显示视频
     */
    fun showBanner(isVideo: Boolean) {

        // A false argument uses INVISIBLE rather than GONE, so the carousel keeps its space in the
        // layout while the video plays.
        banner?.visibility = if (isVideo) View.VISIBLE else View.INVISIBLE
        if (isVideo) {
            val bean = VideoHomeBannerPlayManager.getInstance()
            if (bean.homeBannerVideoView != null) {
                val bean2 = VideoHomeBannerPlayManager.getInstance()
                val view2 = bean2.homeBannerVideoView
                // The video is hidden with animation and the carousel size is restored only when
                // the manager's video view is actually visible.
                if (view2.visibility == View.VISIBLE) {
                    VideoHomeBannerPlayManager.getInstance().homeBannerVideoView.hideVideoViewAnimation()
                    setHomeBannerLayoutParams()
                    banner?.scrollToFirstBanner()
                }
            }
        }
        // The helper is told a video is showing exactly when the carousel is not.
        homeEnvironmentBannerHelper?.setVideoShowing(!isVideo)
        if (isVideo) {
            playAnimationDelay()
        } else {
            cancelAnimation(true)
        }
    }

    /**
     * Restarts the pager only if it was stopped for the video, restores the block size, then
     * reveals the carousel 200 ms later after it has scrolled to the first banner.
     */
    fun showBanner() {
        banner?.viewPager?.let {
            // 只有因为视频滚动播放停下来的时候，才重新启动。
            if (it.isManualStopScroll) {
                it.isManualStopScroll = false
                it.start()
            }
        }
        setHomeBannerLayoutParams()
        banner?.scrollToFirstBanner()
        banner?.postDelayed({
            banner?.visibility = View.VISIBLE
        }, 200)
    }

    /**
     * Mutates the existing params in place to the same width, height and top margin that
     * initHomeBanner uses; the bottom margin is not touched.
     */
    private fun setHomeBannerLayoutParams() {
        val lp = itemView.findViewById<FrameLayout>(R.id.banner_block).layoutParams as RelativeLayout.LayoutParams
        lp.width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(30f)
        lp.height = (lp.width * (90f / 345f)).toInt()
        lp.topMargin = DensityUtils.dpToPx(4f)
    }

    private fun playAnimation() {
        // All of these must hold: the owner is at least RESUMED, the fragment's user-visible hint
        // is true, and a parent fragment exists and is not hidden. A null fragment or parent makes
        // the result false.
        val resumed = getLifecycleOwner()?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
                && (fragment?.userVisibleHint == true && fragment?.parentFragment?.isHidden == false)
        if (resumed && !homeBannerVideoView?.isWannaPlay().isTrue()) {
            homeEnvironmentBannerHelper?.resumeAnimation()
            banner?.viewPager?.start()
        }
    }

    private fun cancelAnimation(pause: Boolean) {
        homeEnvironmentBannerHelper?.stopAnimation()
        // The pause flag is passed through to the pager's stop; onPause passes false and
        // showBanner(false) passes true.
        banner?.viewPager?.stop(pause)
    }


    private fun playAnimationDelay() {
        // Removing any pending message 1 first acts as a debounce, so several calls within the
        // delay lead to one playAnimation.
        animationControlHandler?.removeMessages(1)
        animationControlHandler?.sendEmptyMessageDelayed(1, 810)
    }

    override fun handleMessage(message: Message?): Boolean {
        if (message!!.what == 1) {
            playAnimation()
        }
        return false
    }

    /**
     * Also true when both sides are null, for example when there is no helper and the banner has
     * no extensions.
     */
    internal fun isSameExtensions(bannerMo: BannerMo?): Boolean {
        val extensions = bannerMo?.extensions
        return extensions == homeEnvironmentBannerHelper?.getExtensions()
    }

    /**
     * Called from setupEnvironmentBanner before the helper is released; it keeps the environment
     * click holder positioned below whichever top block is showing.
     */
    internal fun initEnvironment(showNewComer: Boolean) {
        // Inflates the environment stub only once. The layout listener is never removed. It
        // checks on each layout whether the newcomer block is visible to decide which block it
        // measures.
        if (itemView.findViewById<View?>(R.id.view_environment_banner_holder) == null) {
            itemView.findViewById<ViewStub>(R.id.vs_home_environment).inflate()
            val bannerView = itemView.findViewById<FrameLayout>(R.id.banner_block)
            bannerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val root = itemView.findViewById<View>(R.id.view_environment_banner_click_holder)
                    var lp = root.layoutParams
                    if (lp == null) {
                        lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                    // The offset is the visible block's measured height plus its top and bottom
                    // margins; for example, a 258 px block with 12 px and 27 px margins gives 297
                    // px.
                    var height = 0
                    if (itemView.findViewById<LinearLayout?>(R.id.layout_newcomer)?.visibility == View.VISIBLE) {
                        val layoutNewComer = itemView.findViewById<LinearLayout>(R.id.layout_newcomer)
                        val lp0 = layoutNewComer.layoutParams
                        height = itemView.findViewById<LinearLayout>(R.id.layout_newcomer).measuredHeight
                        if (lp0 is ViewGroup.MarginLayoutParams) {
                            val margin = lp0.topMargin + lp0.bottomMargin
                            height += margin
                        }
                    } else {
                        val bannerBlock = itemView.findViewById<FrameLayout>(R.id.banner_block)
                        val lp0 = bannerBlock.layoutParams
                        height = itemView.findViewById<FrameLayout>(R.id.banner_block).measuredHeight
                        if (lp0 is ViewGroup.MarginLayoutParams) {
                            val margin = lp0.topMargin + lp0.bottomMargin
                            height += margin
                        }
                    }
                    if (lp is ViewGroup.MarginLayoutParams) {
                        // Returning when the margin is already correct matters because setting
                        // layout params requests another layout, which would fire this listener
                        // again.
                        if (lp.topMargin == height) {
                            return
                        }
                        lp.setMargins(0, height, 0, 0)
                    }
                    root.layoutParams = lp
                }
            })
        }
    }

    /**
     * Called on each bind that shows the carousel, with the filtered banner list.
     */
    interface OnBindListener {
        fun onBindBanner(viewHolder: HomeTopViewHolder, bannerList: List<BannerMo>)
    }
}

/*
 * Shows a film detail page whose content is a server-driven component tree, loaded through
 * FilmDetailRequestBuilder and laid out by FilmDetailPageLoader. The loader adds divider and
 * rounded-corner decorators around component types. It parses the page's top and bottom base info
 * into FilmDetailTopModel and FilmDetailBottomModel, which drive the top video block, the title
 * bar and the bottom buy block. The scroll behavior's callback then drives title bar alpha, the
 * header background offset and the picture-in-picture player. onCreate must run before
 * onViewCreated: it reads the arguments that give showId and creates mediaManager, and
 * onViewCreated builds the views before it starts the first load. A failed remote load is retried
 * once as a CDN request. Login, comment and favorite events trigger full or partial refreshes, and
 * lifecycle callbacks are forwarded to mediaManager.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.abtest.provider.ABTestProvider
import com.alibaba.pictures.cornerstone.proxy.JSONParserProxy
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.ut.ClickCatBuilder
import com.alibaba.pictures.ut.DogCat
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.PageRefreshCallBack
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderFeature
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.taobao.login4android.broadcast.LoginBroadcastReceiver
import com.taobao.movie.android.app.abtest.FilmDetailABHelper
import com.taobao.movie.android.app.home.MovieBaseApplication
import com.taobao.movie.android.app.oscar.ui.smartvideo.GotoVideoPage
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.HorizonPageSelectViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.VideoShowMoViewModel
import com.taobao.movie.android.app.presenter.video.ReportVideoViewModel
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView
import com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel.SurpriseRedPacketViewModel
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailUTHelper
import com.taobao.movie.android.app.ui.filmdetail.IFilmDetailFragment
import com.taobao.movie.android.app.ui.filmdetail.v2.component.FeedDetailComponentCreator
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailFakeAnchorBarBehaviorV2
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.FilmDetailBottomBtnWrapper
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.FilmDetailBottomModel
import com.taobao.movie.android.app.ui.filmdetail.v2.component.pip.PipContainerView
import com.taobao.movie.android.app.ui.filmdetail.v2.component.toptitlebar.FilmDetailTopTitleBar
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailMediaManager
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopVideoModule
import com.taobao.movie.android.app.ui.filmdetail.v2.item.CommentItemCreator
import com.taobao.movie.android.app.ui.filmdetail.v2.util.FilmDetailUiUtils
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.userprofile.UserProfileWrapper
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil
import com.taobao.movie.android.commonui.utils.SqmKeeper
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.onearch.event.trackClick
import com.taobao.movie.android.onearch.event.trackExpose
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade
import com.taobao.movie.android.utils.APMDataCorrector
import com.taobao.movie.android.utils.BehaviorUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.WidgetUtil
import com.taobao.movie.android.video.model.IVideoUType
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.taobao.movie.appinfo.util.ToastUtil
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.arch.v3.style.Style
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy

import java.util.Properties

/**
 * The fragment is its own sticky-header provider, play-report listener, top-video event listener
 * and favorite observer, so the modules it creates call back into this instance rather than into
 * separate objects.
 */
class FilmDetailFragmentV2 : BaseFragment(), StickyHeaderFeature, IYoukuViewController.IPlayReportListener,
        IFilmDetailFragment, FilmDetailTopVideoModule.OnFilmDetailTopVideoEventListener, FavoriteManager.notifyFavorite {
    /**
     * The private helpers here take the fragment as v and are called from lambdas set up in
     * instance methods, so all state they touch is read and written through v.
     */
    companion object {
        @JvmOverloads
        fun newInstance(showMo: ShowMo?, showing: Boolean, scrollToComment: Int,
                        activityId: String? = null, presaleCode: String? = null,
                        couponId: String? = null): FilmDetailFragmentV2 {
            val iFilmDetailFragment = FilmDetailFragmentV2()
            val bundle = Bundle()
            bundle.putSerializable("KEY_SHOW_MO", showMo)
            bundle.putBoolean("KEY_SHOWING", showing)
            bundle.putString("KEY_ACTIVITY_ID", activityId)
            bundle.putString("presalecode", presaleCode)
            bundle.putString("couponid", couponId)
            bundle.putInt("scrolltocomments", scrollToComment)
            iFilmDetailFragment.arguments = bundle
            return iFilmDetailFragment
        }

        /**
         * Reports the click only when the top base page info has a "back" action carrying track
         * info; onBackPressed on the hosting activity runs in every case, even when nothing is
         * tracked.
         */
        private fun handleToolBarBackClick(v: FilmDetailFragmentV2, view: View) {
            v.getTopBasePageInfo()?.let {
                it.action?.let {
                    it.get("back")?.let {
                        it.trackInfo?.let { track ->
                            trackClick(track, true)
                        }
                    }
                }
            }
            v.activity?.onBackPressed()
        }

        /**
         * A null show is ignored. Otherwise the show replaces KEY_SHOW_MO and initArguments runs
         * again, which moves the old id into lastShowId; this does not reload, but a later
         * refreshPageIfNeeded sees the id change and loads.
         */
        private fun handleVideoShowMoChanged(v: FilmDetailFragmentV2, showMo: ShowMo?) {
            val showMo2 = showMo ?: return
            v.arguments?.let {
                it.putSerializable("KEY_SHOW_MO", showMo2)
                v.initArguments(it)
            }
        }

        /**
         * Acts only when the media manager holds video data and no page load is in progress. Index
         * 2 mutes the top video; index 0 or a null index restores the saved play state.
         */
        private fun handleHorizonPageIndexChanged(v: FilmDetailFragmentV2, position: Int?) {
            if (v.mediaManager.hasVideoData() && !v.pageLoader.isLoading) {
                if (position != null && position > 0) {
                    v.mediaManager.setMute2(true)
                } else {
                    v.mediaManager.restorePlayState()
                }
            }
        }

        private fun handleTopVideoBlockLaidOut(v: FilmDetailFragmentV2, relativeLayout: RelativeLayout) {
            // Top block height minus toolbar height, e.g. 600 - 150 = 450 px; with no toolbar the
            // whole block height is used. The result is the divisor for the title bar alpha in
            // handleScrollOffsetChanged.
            v.maxHeight = relativeLayout.measuredHeight - (v.toolBar?.measuredHeight ?: 0)
        }

        /**
         * y1 is the latest scroll delta and range the total scrolled distance. The background
         * moves on every call, but while dragging nothing else is updated until the next non-drag
         * callback.
         */
        private fun handleScrollOffsetChanged(v: FilmDetailFragmentV2, scrollViewBehavior: FilmDetailScrollViewBehavior, x: Int, y1: Int, y2: Int, range: Int, dragging: Boolean) {
            v.movePageBackground(y1)
            if (dragging) {
                return
            }
            // A negative range counts as 0, so alpha never goes below 0. Example: maxHeight 450
            // and range 225 give alpha 0.5; range 900 gives 2.0, which still counts as fully
            // shown.
            val localRange = if (range < 0) 0 else range
            val alpha = Math.abs(localRange) * 1.0f / v.maxHeight
            if (v.topVideoModule?.hasTopVideo().isTrue()) {
                if (alpha >= 1f) {
                    FilmDetailUTHelper.exposeTopVideoMinibar(v.toolBar, v.mediaManager.getCurrentVideo())
                }
            }
            // Exposure tracking for the guide action fires on each callback at or past full
            // opacity, not once, and marks the title bar as shown.
            if (alpha >= 1f && v.toolBar != null) {
                //展示使用GUIDE的工具条
                v.getTopBasePageInfo()?.let {
                    it.action?.let { action ->
                        action["guide"]?.let { card ->
                            card.trackInfo?.let { it ->
                                trackExpose(it, v.toolBar)
                            }
                        }
                    }
                }
                v.currentTopTitleBarVisible = true
            }
            // Only exactly 0 clears the flag; alphas between 0 and 1 leave the last state in
            // place.
            if (alpha == 0f) {
                v.currentTopTitleBarVisible = false
            }

            FilmDetailUiUtils.instance.updateTitleBarAlpha(v.activity, v.toolBar, alpha, v.titleBarBgColor)

            // A zero delta skips the video and background switch. Once the scroll is within 10 px
            // of the behavior's minimum scroll, the list gets a plain background and a playing
            // video moves into the picture-in-picture window, while a stopped one gets the
            // manager's stop handling; otherwise the rounded-top background returns and the window
            // is dismissed.
            if (y1 != 0) {
                if (v.hasValidTopVideo()) {
                    if (range >= scrollViewBehavior.getMinScroll() - 10) {
                        v.pageRecyclerView?.setBackgroundColor(ResHelper.getColor(R.color.color_tpp_primary_bg))
                        if ((v.mediaManager.holderHelper as MVYoukuVideoController?)?.isPlaying().isTrue()) {
                            v.pipContainer?.showPip()
                        } else {
                            v.mediaManager.handleStopState()
                        }
                    } else {
                        v.pageRecyclerView?.setBackgroundResource(R.drawable.bg_film_detail_page_top_corner)
                        v.pipContainer?.dismissPip()
                    }
                }
            }
        }
    }

    override fun enableUTReport(): Boolean {
        return true
    }

    override fun getShowMo(): ShowMo? {
        return _showMo
    }

    /**
     * Path of the component configuration handed to the base fragment, which uses it to set up its
     * component creators.
     */
    override fun getConfigPath(): String = "://home/raw/film_detail_component_config"

    override fun getPageName(): String = "film_detail"

    init {
        // Set in the initializer so the page name is in place before any lifecycle callback
        // reports it; isUpdatePageNameFromRemote keeps it from being replaced.
        utPageName = "Page_MVFilmDetail"
    }

    /**
     * Read from _showMo on every access, so it is null until initArguments has parsed a show; the
     * page loader skips loading while it is null.
     */
    val showId: String?
        get() {
            return _showMo?.id
        }

    private var fakeAnchorBarBehavior: FilmDetailFakeAnchorBarBehaviorV2? = null
    private var filmDetailScrollViewBehavior: FilmDetailScrollViewBehavior? = null
    private var regionExtService: RegionExtService<*>? = null
    /**
     * Parsed from the top base page info on each load and replaced by refreshTopTitleBarBlock;
     * decides top-corner decoration and background handling.
     */
    private var showTopMo: FilmDetailTopModel? = null
    private var surpriseRedCouponView: SurpriseRedCouponView? = null
    internal var bottomViewWrapper: FilmDetailBottomBtnWrapper? = null
    /**
     * Parsed from the bottom base page info; refreshBottomBlock replaces it and setOrientation
     * reads it.
     */
    private var showBottomMo: FilmDetailBottomModel? = null
    private var topBlock: View? = null
    private var bottomZone: LinearLayout? = null
    /**
     * From KEY_SHOWING: when true, the buy block shows even if the bottom model does not ask for
     * it, using a placeholder model when none arrived.
     */
    private var empiricalNeedShowBottom = true
    /**
     * Hides the buy block whatever the model or KEY_SHOWING say, and makes the request send
     * sceneCode 2 unless the exchange flow applies.
     */
    private var forceHideBottomBlock = false
    /**
     * Id held before the latest initArguments call; refreshPageIfNeeded compares it with showId.
     */
    private var lastShowId: String? = null
    private var topVideoModule: FilmDetailTopVideoModule? = null
    private var topVideoBlock: RelativeLayout? = null
    internal var filmDetailTopTitleBar: FilmDetailTopTitleBar? = null
    internal var toolBar: MToolBar? = null
    /**
     * Starts at 60 dp so the alpha division has a non-zero divisor before the top video block is
     * measured.
     */
    private var maxHeight = DisplayUtil.dpToPxFloat(60f).toInt()
    private var _showMo: ShowMo? = null
    /**
     * -0x1 is the ARGB int 0xFFFFFFFF, opaque white; handed to the title bar for its background.
     */
    internal var titleBarBgColor = -0x1
    /**
     * True once the title bar reached full opacity and false again only at alpha 0;
     * showPageBaseInfo passes its inverse to the title bar update.
     */
    internal var currentTopTitleBarVisible = false
    private var couponCode: String? = null
    private var activityId: String? = null
    private var presaleCode: String? = null
    /**
     * True when the arguments carry a non-empty presalecode; it takes precedence over
     * forceHideBottomBlock when the request picks sceneCode.
     */
    private var isExchangeFlow = false
    /**
     * Created in onCreate; every lifecycle forward, observer and scroll callback that uses it runs
     * after that.
     */
    lateinit var mediaManager: FilmDetailMediaManager
    private lateinit var reportVideoViewModel: ReportVideoViewModel
    /**
     * Reset at the start of every request build and set only for CDN builds, so the loading
     * listener can tell whether a failure came from the CDN request.
     */
    private var isLoadingCDNData = false

    /** 顶部背景纹理 */
    private var pageHeaderBgTexture: View? = null
    /** 页面顶部背景阴影 */
    internal var pageHeaderBgShade: View? = null
    /** 页面背景容器 */
    private var pageBgContainer: RelativeLayout? = null
    private var pageContentContainer: CoordinatorLayout? = null
    private var pageRecyclerView: RecyclerView? = null
    /** 悬浮锚点视图 */
    private var anchorFakeView: View? = null
    /**
     * Sum of the scroll deltas applied to pageBgContainer; load scrolls it back by this sum and
     * resets it to 0, so a new load starts with the background at its original position.
     */
    private var pageBackgroundTopOffset: Int = 0
    var titleBar: MTitleBar? = null
    private var bottomZonePopTip: TextView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var pipContainer: PipContainerView? = null

    /**
     * Pending one-shot layout listener; kept so a later remote load can remove it before adding a
     * new one.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var scrollComments = -1

    /**
     * 刷新全页面
     */
    fun refreshPageData() {
        getPageContainer().reload()
    }

    override fun refreshPageIfNeeded() {
        // Loads only when a show is set and its id differs from the one held before the last
        // argument update, e.g. lastShowId "A" with showId "B"; an unchanged id does nothing.
        if (showId != null && lastShowId != showId) {
            load(LinkedHashMap<String, Any>())
        }
    }

    /**
     * Built on each access; only non-null values are put, using the same keys newInstance writes,
     * so the receiving page can read them the same way.
     */
    val cinemasPageParams: Bundle
        get() {
            val bundle = Bundle()
            getShowMo()?.let {
                bundle.putString("KEY_MOVIE_ID", it.id)
                bundle.putString("showname", it.showName)
            }

            activityId?.let {
                bundle.putString("KEY_ACTIVITY_ID", it)
            }

            presaleCode?.let {
                bundle.putString("presalecode", it)
            }

            couponCode?.let {
                bundle.putString("couponid", it)
            }
            return bundle
        }

    /**
     * The params are not read here; each load's params reach FilmDetailRequestBuilder.build
     * instead.
     */
    override fun createRequestBuilder(params: Map<String, Any>?): RequestBuilder {
        return FilmDetailRequestBuilder()
    }

    inner class FilmDetailRequestBuilder : RequestBuilder {

        /**
         * Strategy is 3 by default, 2 when "reload" is true and 1 shl 36 for a CDN ("reduce")
         * request, and an explicit Long "strategy" param overrides all of these. Example: {reload:
         * true, strategy: 5L} gives 5.
         */
        override fun build(params: Map<String?, Any?>): IRequest {
            var strategy = 3L
            val headers = HashMap<String, String>()
            isLoadingCDNData = false
            if ((params.get("reload") as? Boolean).isTrue()) {
                strategy = 2L
            }
            val cdnBundle = if ((params.get("reduce") as? Boolean).isTrue()) {
                isLoadingCDNData = true
                strategy = 1L shl 36

                // The base comes from the config center with a built-in fallback; showId and the
                // current time in milliseconds are appended, so every CDN URL differs and the file
                // is keyed by the show.
                var baseUrl = ConfigUtil.getConfigCenterString("cms_cdn_reduece_base_url", "https://oss.cdn.example")
                baseUrl = "$baseUrl/tpp_show_detail_2.0_bak_101_3.0_$showId.json?v=${System.currentTimeMillis()}"
                val bundle = Bundle()
                bundle.putParcelable("uri", Uri.parse(baseUrl))

                // Each CDN fetch is recorded as a monitor point with the page name and the result
                // flagged as not expected.
                TPPGeneralMonitorPoint().apply {
                    setExtral(hashMapOf("pageName" to pageName))
                    setBizCode("1930002")
                    setBizMsg("fetch_cdn_data")
                    setResultExpected(false)
                    release()
                }
                bundle
            } else null

            (params.get("strategy") as? Long)?.let {
                strategy = it
            }
            val extras = HashMap<String, Any>()
            getShowMo()?.let {
                extras.put("showId", it.id)
            }

            //1:兑换流程；2:强制隐藏购买按钮；0:默认
            if (isExchangeFlow) {
                // Exchange flow wins over the forced hide: with both set, sceneCode is still "1".
                extras.put("sceneCode", 1.toString())
            } else if (forceHideBottomBlock) {
                extras.put("sceneCode", 2.toString())
            } else {
                extras.put("sceneCode", 0.toString())
            }

            activityId?.let {
                extras.put("activityId", it)
            }

            presaleCode?.let {
                extras.put("presaleCode", it)
            }

            couponCode?.let {
                extras.put("coupon", it)
            }
            // layerId and sectionId are passed through only when they are Strings; anything else
            // becomes null.
            return FilmDetailRequest.buildRequest(strategy, extras, headers, params.get("layerId") as? String, params.get("sectionId") as? String)
                    .apply {
                        getShowMo()?.id?.let {
                            // Assumes a numeric show id; toLong throws NumberFormatException for
                            // any other text.
                            setId(it.toLong())
                        }
                        // Only CDN requests carry the bundle with the target URI.
                        cdnBundle?.let { setBundle(it) }
                    }
        }
    }

    /**
     * Inserts decorator components before or after given component types while the tree is built.
     * The corner decorators are single shared instances, so removeComponentDecorate can find and
     * drop the very object that was added.
     */
    inner class FilmDetailPageLoader(pageContainer: GenericPageContainer) : GenericPagerLoader(pageContainer) {
        private val dividerComponentData = JSONObject()
        /**
         * Added before a component to round the page's top corners; it moves between types 5022
         * and 5047 depending on whether there is a top video.
         */
        private val pageTopCornerDecorator = ComponentDecorateItem(5037, 5063, JSONObject(), ComponentDecorateItem.Indexer.Before)
        /**
         * Added after whichever component ends the page content, chosen per response in
         * handleComponentNode.
         */
        private val pageBottomCornerDecorator = ComponentDecorateItem(5039, 5065, JSONObject(), ComponentDecorateItem.Indexer.After)

        init {
            // Type 5048 gets a 9993 decorator with empty data; the other types below share one
            // data object whose DividerColor is fully transparent.
            addComponentDecorate(5048, ComponentDecorateItem(9993, 9993, JSONObject(), ComponentDecorateItem.Indexer.Before))
            dividerComponentData.put("DividerColor", "#00000000")
            addComponentDecorate(5025, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            addComponentDecorate(5030, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            addComponentDecorate(5033, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            addComponentDecorate(5034, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            addComponentDecorate(5035, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            addComponentDecorate(5036, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            addComponentDecorate(5045, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            addComponentDecorate(5044, ComponentDecorateItem(9993, 9993, dividerComponentData, ComponentDecorateItem.Indexer.Before))
            // 5044 gets two decorators: the transparent divider before it and the bottom corner
            // after it.
            addComponentDecorate(5044, ComponentDecorateItem(5039, 5065, JSONObject(), ComponentDecorateItem.Indexer.After))
        }

        /**
         * Runs super first, then parses both parts. Either part may be missing: a null top gives a
         * null model and removes the top corner from 5022.
         */
        override fun handlePageBaseInfo(source: String?, top: JSONObject?, bottom: JSONObject?) {
            super.handlePageBaseInfo(source, top, bottom)
            showTopMo = top?.toJavaObject(FilmDetailTopModel::class.java)
            filmDetailTopTitleBar?.setTopModel(showTopMo)
            showBottomMo = bottom?.toJavaObject(FilmDetailBottomModel::class.java)
            if (showTopMo?.hasTopVideo().isTrue()) {
                addComponentDecorate(5022, pageTopCornerDecorator)
            } else {
                removeComponentDecorate(5022, pageTopCornerDecorator)
            }
            // Hands the rest to the UI thread; source tells showPageBaseInfo whether the data came
            // from the network.
            showPageBaseInfo(source)
        }

        override fun handleLoadFinish(response: IResponse, fromCache: Boolean, costTime: Int) {
            super.handleLoadFinish(response, fromCache, costTime)
            // Both the comment-scroll listener and the caching act only for responses whose source
            // is "remote".
            initGlobalLayoutListener(response)
            if (response.source == "remote") {
                cacheRequestData(response)
            }
        }

        override fun handleLoadSuccess(response: IResponse, costTime: Int) {
            // Clears last time's bottom-corner choice from all three candidate types before the
            // new data is handled, so only types that handleComponentNode adds again for this
            // response keep it.
            removeComponentDecorate(5024, pageBottomCornerDecorator)
            removeComponentDecorate(5023, pageBottomCornerDecorator)
            removeComponentDecorate(5022, pageBottomCornerDecorator)
            super.handleLoadSuccess(response, costTime)
        }

        override fun load(params: Map<String, Any?>) {
            // No show id, no request. The background reset is queued on the UI thread so it runs
            // where views may be touched.
            if (showId == null) return
            this@FilmDetailFragmentV2.pageContext.runOnUIThread {
                pageBgContainer?.scrollBy(0, -pageBackgroundTopOffset)
                pageBackgroundTopOffset = 0
            }
            super.load(params)
        }

        override fun handleLoadFailure(response: IResponse) {
            // A remote failure does not reach super: it starts a second load with "reduce" set,
            // which build turns into the CDN request, and returns.
            if (response.source == "remote") {
                //走一遍CDN请求
                val map = LinkedHashMap<String, Any>()
                map["reduce"] = true
                this@FilmDetailFragmentV2.pageLoader.load(map)
                return
            }
            // The failure is reported to the core page monitor only when the container has no
            // children, meaning nothing is on screen.
            if (this@FilmDetailFragmentV2.pageContainer.childCount <= 0) {
                CorePageStateMonitor().apply {
                    setBizScene(FilmDetailRequest.getApiName())
                    setBizCode(response.retCode)
                    setBizMsg(response.retMessage)
                    setPageName("Page_MVFilmDetail")
                    setPageSpm("8783904")
                }.setResultExpected(false).release()
            }
            super.handleLoadFailure(response)
        }

        /**
         * Picks where the bottom corner goes. 5024 always gets it. A 5023 with children gets it
         * only when no 5024 sits among the children of its grandparent's children. A 5022 gets it
         * only when no 5024 and no non-empty 5023 sits there. Example: 5022 plus an empty 5023 and
         * no 5024 puts the corner after 5022.
         */
        override fun handleComponentNode(iterator: ListIterator<Node>, node: Node) {
            if (node.type == 5024) {
                addComponentDecorate(5024, pageBottomCornerDecorator)
            } else {
                if (node.type == 5023) {
                    val childrenNodes = node.children
                    if (childrenNodes != null && !childrenNodes.isEmpty()) {
                        var hasPartBottom = false
                        node.parent?.parent?.children?.let {
                            for (itemNode: Node in it) {
                                itemNode.children?.let {
                                    for (child in it) {
                                        if (child.type == 5024) {
                                            hasPartBottom = true
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (!hasPartBottom) {
                            addComponentDecorate(5023, pageBottomCornerDecorator)
                        }
                        // The non-empty 5023 case returns after super so it does not fall through
                        // to the 5022 and 5047 checks or call super twice.
                        super.handleComponentNode(iterator, node)
                        return
                    }
                }
                if (node.type == 5022) {
                    var hasPartBottom = false
                    var hasBlank = false
                    node.parent?.parent?.children?.let {
                        for (itemNode: Node in it) {
                            itemNode.children?.let {
                                for (child in it) {
                                    if (child.type == 5024) {
                                        hasPartBottom = true
                                    } else if (child.type == 5023) {
                                        child.children?.let {
                                            if (!it.isEmpty()) {
                                                hasBlank = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (!hasPartBottom && !hasBlank) {
                        addComponentDecorate(5022, pageBottomCornerDecorator)
                    }
                } else if (node.type == 5047) {
                    // With a top video the top corner moves from 5022 to 5047, so only one of them
                    // carries it.
                    if (showTopMo?.hasTopVideo().isTrue()) {
                        addComponentDecorate(5047, pageTopCornerDecorator)
                        removeComponentDecorate(5022, pageTopCornerDecorator)
                    } else {
                        removeComponentDecorate(5047, pageTopCornerDecorator)
                    }
                }
            }
            super.handleComponentNode(iterator, node)
        }

        /**
         * Creates the style and its css map when missing, then sets headerCorner to "9" on every
         * header item; super is not called, so this fully replaces the base handling.
         */
        override fun handleHeaderItemProperty(headerNode: Node, itemNode: Node) {
            if (itemNode.style == null) {
                itemNode.style = Style()
            }
            if (itemNode.style!!.cssMap == null) {
                itemNode.style!!.cssMap = LinkedHashMap()
            }
            itemNode.style?.cssMap?.put("headerCorner", 9.toString())
        }
    }

    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader {
        return FilmDetailPageLoader(pageContainer as GenericPageContainer)
    }

    /**
     * 悬浮View
     */
    override fun getStickyView(): View? {
        return anchorFakeView
    }

    override fun getLayoutResId(): Int {
        return R.layout.oscar_film_detail_fragment_v2
    }

    /**
     * Adds creators by component type to creator configs 2 and 3 on top of the base configuration;
     * it must run after super so the config manager exists.
     */
    override fun initConfigManager() {
        super.initConfigManager()
        pageContext.configManager?.getCreatorConfig(2)?.addCreator(
                5023,
                FeedDetailComponentCreator()
        )
        pageContext.configManager?.getCreatorConfig(2)?.addCreator(
                5024,
                FeedDetailComponentCreator()
        )
        pageContext.configManager?.getCreatorConfig(2)?.addCreator(
                5026,
                FeedDetailComponentCreator()
        )
        pageContext.configManager?.getCreatorConfig(3)?.addCreator(
                5055,
                CommentItemCreator()
        )
        pageContext.configManager?.getCreatorConfig(3)?.addCreator(
                5058,
                CommentItemCreator()
        )
    }

    override fun initPageLoader() {
        super.initPageLoader()
        // The toast appears only for failure-with-data states while the CDN request was the
        // current load; other failures stay silent here.
        pageContainer.pageLoader.loadingViewManager.addLoadingStateListener(object : LoadingViewAdapter() {
            override fun onFailureWithData(tag: String?) {
                if (isLoadingCDNData) {
                    ToastUtil.showToast(0, ResHelper.getString2(R.string.error_system_failure), false)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are parsed before anything else so showId is set before the first load in
        // onViewCreated.
        super.onCreate(savedInstanceState)
        arguments?.let {
            initArguments(it)
        }
        regionExtService = RegionExtServiceImpl()
        // Registered here and released in onDestroy, so these receivers outlive the view and span
        // the whole fragment lifetime.
        LoginHelper.registerReceiver2(loginReceiver)
        FavoriteManager.getInstance().registerDefault(this)
        mediaManager = FilmDetailMediaManager()
        // The !! makes a missing view model fail right away instead of at the first play report.
        reportVideoViewModel = ViewModelExt.obtainViewModel(this, ReportVideoViewModel::class.java)!!
        ABTestProvider.triggerVarietyPoint(FilmDetailABHelper.scenarioCode, FilmDetailABHelper.experimentId, FilmDetailABHelper.bucketId, true)
    }

    private fun initArguments(arguments: Bundle) {
        // Must be read before _showMo is replaced; refreshPageIfNeeded relies on this value.
        lastShowId = _showMo?.id
        _showMo = arguments.getSerializable("KEY_SHOW_MO") as ShowMo?
        scrollComments = arguments.getInt("scrolltocomments", 1)
        couponCode = arguments.getString("couponid")
        activityId = arguments.getString("KEY_ACTIVITY_ID")
        presaleCode = arguments.getString("presalecode")
        empiricalNeedShowBottom = arguments.getBoolean("KEY_SHOWING", false)
        forceHideBottomBlock = arguments.getBoolean("forceHideBottom", false)
        // Checks the raw presalecode again: an empty string sets presaleCode but not the exchange
        // flow.
        isExchangeFlow = !TextUtils.isEmpty(arguments.getString("presalecode")) //兑换流程
        // Copies the show id into the page context bundle so components can read it; skipped
        // without a show.
        _showMo?.let { mo ->
            pageContext.bundle?.putString("showId", mo.id)
        }
    }

    override fun interceptBackPressed(): Boolean {
        // Back is consumed when the media manager reports it handled it; otherwise the normal back
        // handling goes on.
        return mediaManager.onActivityBackPress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolBar = realView?.findViewById(R.id.toolbar)
        pageHeaderBgShade = realView?.findViewById(R.id.film_detail_top_bg_shade)
        pageHeaderBgTexture = realView?.findViewById(R.id.film_detail_top_bg_texture)
        pageBgContainer = realView?.findViewById(R.id.film_detail_top_bg_container)
        pageContentContainer = realView?.findViewById(R.id.film_detail_content)
        pageRecyclerView = realView?.findViewById(R.id.one_arch_recyclerView)
        anchorFakeView = realView?.findViewById(R.id.anchor_fake_view)
        topVideoBlock = realView?.findViewById(R.id.top_video_layout)
        topBlock = realView?.findViewById(R.id.page_top_block)
        bottomZone = realView?.findViewById(R.id.bottom_zone)
        smartRefreshLayout = realView?.findViewById(R.id.one_arch_refresh_layout)

        // Pull-to-refresh, load-more, over-scroll and nested scroll are all turned off; scrolling
        // is run by the coordinator behaviors instead.
        smartRefreshLayout?.apply {
            setEnableNestedScroll(false)
            setEnableOverScrollDrag(false)
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        bottomZonePopTip = realView?.findViewById(R.id.film_detail_bottom_pop_tip)
        surpriseRedCouponView = realView?.findViewById<SurpriseRedCouponView>(R.id.surprise_red_packet_film_detail)
        pipContainer = realView?.findViewById<PipContainerView>(R.id.film_detail_pip_container)
        surpriseRedCouponView?.apply {
            setTopOffsetHeight(DisplayUtil.getStatusBarHeight())
            setViewModel(ViewModelExt.obtainViewModel(this@FilmDetailFragmentV2, SurpriseRedPacketViewModel::class.java))
        }
        getRefreshLayout()?.setEnableAutoLoadMore(false)
        getRefreshLayout()?.setEnableRefresh(false)
        getRecyclerView()?.let {
            // Without an item animator, decorators and updates change the list without animation;
            // ten off-screen views are kept ready.
            it.itemAnimator = null
            it.setItemViewCacheSize(10)
        }
        // Loads the header background texture into pageHeaderBgTexture.
        CommonImageProloadUtil.loadBackground(pageHeaderBgTexture, "https://img.static.example/imgextra/i3/O1CN0175GRKu1oSBSZhsslA_!!6000000005223-2-tps-1125-900.png")

        toolBar?.let {
            initToolBar(it)
        }
        // Runs after initToolBar because the behaviors receive toolBar.
        initViewBehavior()
        observeCommentChange()
        observeHorizonPageIndexChange()
        observeVideoShowMo()

        // Started last so every view, behavior and observer is in place before data arrives.
        load(LinkedHashMap<String, Any>())
    }

    /**
     * 展示基本数据
     */
    private fun showPageBaseInfo(source: String?) {
        pageContext.runOnUIThread {
            val pageActivity = pageContext.activity
            var group: ViewGroup? = null
            if (pageActivity != null) {
                filmDetailTopTitleBar?.updateTitleBar(titleBar, toolBar, titleBarBgColor, !currentTopTitleBarVisible)

                showTopMo?.let {
                    addTopVideoBlock(it)
                }

                showBottomMo?.let { bottomModel: FilmDetailBottomModel ->
                    addBottomBlock(bottomModel)
                    if (source == "remote") {
                        val cityCode = regionExtService?.getUserRegion()?.cityCode
                        surpriseRedCouponView?.querySurpriseRedPacket(
                                bottomModel.flashCouponVO != null, cityCode
                                ?: "", SqmKeeper.getInstance().getSqm(),
                                "showDetail",
                                bottomModel.showId
                        ) { }
                    }
                }

                // With a top video the list starts at the very top under the video; otherwise its
                // margin is status bar plus action bar plus 5 dp, so content starts below the
                // toolbar.
                if (showTopMo?.hasTopVideo().isTrue()) {
                    getRefreshLayout()?.layout?.let {
                        val lp2 = it.layoutParams as CoordinatorLayout.LayoutParams
                        lp2.topMargin = 0
                        it.layoutParams = lp2
                        group = it
                    }
                } else {
                    getRefreshLayout()?.layout?.let {
                        val lp2 = it.layoutParams as CoordinatorLayout.LayoutParams
                        lp2.topMargin = WidgetUtil.getStatusBarHeight() + WidgetUtil.getActionBarHeight(pageActivity) + DisplayUtil.dpToPx(5.0f)
                        it.layoutParams = lp2
                        group = it
                    }
                }
            }
            group
        }
    }

    private fun setOrientation(orientation: Int) {
        // Nothing changes without a valid top video. The bottom zone is shown only in portrait and
        // only when the buy button applies.
        if (!hasValidTopVideo()) return
        if (needShowBuyBtn(showBottomMo)) {
            bottomZone!!.visibility = if (orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
        }
        mediaManager.onOrientationChanged2(orientation)
        if (toolBar?.titleBar != null) {
            val leftBtnView = toolBar!!.titleBar.leftButton
            // Landscape hides the share button and drops the toolbar padding. Portrait restores
            // both and uses the same status bar + 5 dp padding as initToolBar.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                toolBar!!.titleBar.rightButton.visibility = View.GONE
                toolBar!!.setPadding(0, 0, 0, 0)
            } else {
                leftBtnView.alpha = 1.0f
                leftBtnView.visibility = View.VISIBLE
                toolBar!!.titleBar.rightButton.visibility = View.VISIBLE

                val statusHeight = DisplayUtil.getStatusBarHeight()
                toolBar!!.setPadding(0, statusHeight + DisplayUtil.dpToPx(5f), 0, 0)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The window and views are adjusted before super handles the new configuration.
        changeOrientation(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    private fun changeOrientation(config: Configuration) {
        val contentView = requireActivity().window.decorView
        var visibility = contentView.systemUiVisibility
        val currentOrientation = config.orientation
        // Portrait clears the fullscreen window flag and the low-profile, fullscreen,
        // immersive-sticky and hide-navigation bits. Landscape sets them all and scrolls the list
        // back to the top.
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            visibility = visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE.inv()
            visibility = visibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
            visibility = visibility and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
            visibility = visibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        } else if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //隐藏本页面的状态栏
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            visibility = visibility or View.SYSTEM_UI_FLAG_LOW_PROFILE
            visibility = visibility or View.SYSTEM_UI_FLAG_FULLSCREEN
            visibility = visibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            //隐藏底部导航栏
            visibility = visibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            restorePositionToTop()
        }
        setOrientation(config.orientation)
        // The combined bits are applied after setOrientation, in one write to the decor view.
        contentView.systemUiVisibility = visibility
    }

    /**
     * 展示底部购买模块
     */
    private fun addBottomBlock(model: FilmDetailBottomModel?) {
        if (needShowBuyBtn(model)) {
            bottomZone?.visibility = View.VISIBLE
        } else {
            bottomZone?.visibility = View.GONE
            return
        }

        // Skipped while detached; a later call builds it.
        if (bottomViewWrapper == null && context != null) {
            bottomViewWrapper = FilmDetailBottomBtnWrapper(requireContext()).apply {
                build(bottomZone)
                val blockView = getBlockView()
                if (blockView != null) {
                    bottomZone?.addView(blockView)
                }
                setFragmentRef(this@FilmDetailFragmentV2)
            }
        }

        if (bottomViewWrapper != null) {
            if (model != null) {
                // The model takes its actions from the bottom base page info, so buttons can use
                // the server's action and tracking data.
                model.actions = getBottomBasePageInfo()?.action
            }
            bottomViewWrapper?.setCountdownView(bottomZonePopTip)
            if (model != null) {
                bottomViewWrapper?.updateData(model)
            } else if (empiricalNeedShowBottom) {
                val originModel = FilmDetailBottomModel()
                originModel.showId = getShowMo()?.id
                originModel.buttonStatus = 6
                bottomViewWrapper?.updateData(originModel)
            }
        }
    }

    /**
     * 判断是否需要展示购买按钮：强制隐藏时不展示；
     * 否则底部模块数据要求展示，或入参标记为展示时展示
     */
    private fun needShowBuyBtn(showMo: FilmDetailBottomModel?): Boolean {
        // Example: not forced hidden, model null, KEY_SHOWING true gives !(false || (true &&
        // false)) = true; forceHideBottomBlock true always gives false.
        val listenSureBuyBtnShow = showMo != null && showMo.isFilmDetailShowBottomBlock()
        return !(forceHideBottomBlock || !listenSureBuyBtnShow && !empiricalNeedShowBottom)
    }

    /**
     * 展示顶部视频区域
     */
    private fun addTopVideoBlock(model: FilmDetailTopModel?) {
        val showMo = model ?: return

        APMDataCorrector.markValidView(topVideoBlock)

        if (topVideoModule == null) {
            topVideoModule = FilmDetailTopVideoModule(topBlock!!, mediaManager).apply {
                bindFragment(this@FilmDetailFragmentV2)
                setScrollBehavior(this@FilmDetailFragmentV2.filmDetailScrollViewBehavior)
                setEventListener(this@FilmDetailFragmentV2)
                setPlayReportListener(this@FilmDetailFragmentV2)
            }
        }
        mediaManager.setPipContainer(pipContainer)
        topVideoModule?.let {
            it.bindData(showMo, getTopBasePageInfo()?.action)
            // The top block is measured after its next layout pass via post, since its height is
            // not known earlier; the picture-in-picture container gets the module's video
            // controller.
            if (it.hasTopVideo() && toolBar != null) {
                topVideoBlock?.let { block ->
                    block.post { handleTopVideoBlockLaidOut(this, block) }
                }
                pipContainer?.attachVideoViewControl(it.getVideoController())
            } else {
                // Without a top video the behavior's video toolbar is cleared and the window is
                // detached from any old controller.
                filmDetailScrollViewBehavior?.setVideoToolBar(null)
                pipContainer?.detachVideoViewControl()
            }
        }

        // With a top video the header background is hidden and the list draws its own rounded top;
        // otherwise the header background shows and the list has no background.
        if (hasValidTopVideo()) {
            pageBgContainer?.visibility = View.GONE
            pageRecyclerView?.setBackgroundResource(R.drawable.bg_film_detail_page_top_corner)
        } else {
            pageBgContainer?.visibility = View.VISIBLE
            pageRecyclerView?.background = null
        }

        val imageDownloader = MoImageDownloader.getInstance(MovieBaseApplication.getInstance())

        // Loads the poster at 270 by 480. The download callback then scrolls to the comments on
        // the UI thread, so the scroll runs once the poster is in.
        imageDownloader.load(showMo.poster, 270, 480)
        imageDownloader.download {
            pageContext.runOnUIThread {
                scrollToComment()
            }
        }
    }

    override fun getUTPageData(): Properties {
        val properties = Properties()
        getShowMo()?.let {
            properties.put("show_id", it.id)
        }
        // "dark" when there is no valid top video and "white" when there is one.
        properties.put("isDarkStyle",
                if (!hasValidTopVideo()) "dark" else "white")
        return properties
    }

    /**
     * False until addTopVideoBlock has built the module, so callers before the first load see no
     * video.
     */
    internal fun hasValidTopVideo(): Boolean {
        return topVideoModule?.hasTopVideo().isTrue()
    }

    fun refreshBottomBlock() {
        // Refetches only the bottom part. The result is dropped if the fragment is gone or parsing
        // fails, and otherwise applied on the UI thread.
        refreshBottomBasePageInfo(object : PageRefreshCallBack {
            override fun onCallBack(json: JSONObject?) {
                if (UiUtils.isFragmentAlive(this@FilmDetailFragmentV2)) {
                    JSONParserProxy.parseJson(json?.toJSONString(), FilmDetailBottomModel::class.java)?.let {
                        pageContext.runOnUIThread {
                            showBottomMo = it
                            addBottomBlock(it)
                        }
                    }
                }
            }
        })
    }

    /**
     * Finds type 5033 in each module and smooth-scrolls to its adapter's position at speed 50. The
     * break leaves only the component loop, so later modules are still searched; position 0 is not
     * scrolled to.
     */
    fun scrollToComment() {
        if (activity == null) return
        val iterator = pageContainer.currentModules.iterator()
        while (iterator.hasNext()) {
            for (component in iterator.next().components) {
                if (component.type == 5033) {
                    val itemAdapter = component.adapter
                    if (itemAdapter != null) {
                        val realPositionInComment = getRealPositionForAdapter(pageContainer.contentAdapter, itemAdapter)
                        if (realPositionInComment > 0) {
                            RecyclerViewSmoothUtil.smoothScrollToPositionWithSpeed(activity, getRecyclerView(), realPositionInComment, 50f)
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * 登录广播接收器
     */
    private val loginReceiver = object : LoginBroadcastReceiver() {
        // A missing extra reads as -1 and is ignored; only results 0 and 3 reload the page.
        override fun onReceive(context: Context?, intent: Intent?) {
            val result = intent?.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1)
            if (result == 0 || result == 3) {
                refreshPageData()
            }
        }
    }

    /**
     * 评论、收藏变化广播接收器
     */
    private val commentChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only topic deletion and the V2 update reload the page; the other registered actions
            // are handled with no effect.
            when (intent.action) {
                "NEBULANOTIFY_topicDeletedNotification" -> refreshPageData()
                "KEY_ACTION_UPDATE_MYCOMMENT_V2" -> {
                    // Without mixUserId nothing happens; with it, only a change by the current
                    // user reloads.
                    val mixUserId = intent.getStringExtra("mixUserId") ?: return
                    if (UserProfileWrapper.getInstance().isCurrentUser(mixUserId)) {
                        refreshPageData()
                    }
                }
                "NEBULANOTIFY_articleCommentNotification",
                "NEBULANOTIFY_articleFavorNotification",
                "NATIVE_articleCommentNotification",
                "KEY_ACTION_UPDATE_MYCOMMENT",
                "NATIVE_articleFavorNotification" -> {
                }
            }
        }
    }

    /**
     * With no top video and a non-empty list, the header background scrolls along with the list.
     * Example: deltas 100 then 50 give an offset of 150, which the next load scrolls back by -150.
     * The container is hidden once its bottom edge reaches 0.
     */
    private fun movePageBackground(offset: Int) {
        if (showTopMo?.hasTopVideo().isTrue()) return
        getRecyclerView()?.layoutManager?.let {
            if (it.itemCount <= 0) return
            pageBackgroundTopOffset += offset
            pageBgContainer?.let { container ->
                container.scrollBy(0, offset)
                container.visibility = if (container.bottom <= 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The toolbar gets type 2, status bar + 5 dp top padding and becomes the support action bar.
     * The title bar is set up once with 27 dp icon-font buttons and a vertical custom title.
     */
    private fun initToolBar(toolBar: MToolBar) {
        toolBar.setType(2)
        val statusHeight = DisplayUtil.getStatusBarHeight()

        toolBar.setPadding(0, statusHeight + DisplayUtil.dpToPx(5f), 0, 0)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolBar)

        if (titleBar == null) {
            titleBar = toolBar.findViewById<View>(R.id.titlebar) as? MTitleBar
            titleBar?.let { titleBar ->
                val leftText = getString(R.string.icon_font_left_small)
                titleBar.setLeftButtonText(leftText)

                val drawableBg = R.drawable.bg_toolbar_btn_bg_alpha_cc
                titleBar.leftButtonView.setBackgroundResource(drawableBg)
                val leftButtonLayoutParams = titleBar.leftButtonView.layoutParams
                if (leftButtonLayoutParams != null) {
                    leftButtonLayoutParams.width = DisplayUtil.dpToPx(27f)
                    leftButtonLayoutParams.height = DisplayUtil.dpToPx(27f)
                    titleBar.leftButtonView.layoutParams = leftButtonLayoutParams
                }
                titleBar.setLeftButtonTextSize(16)
                titleBar.setLeftButtonListener { handleToolBarBackClick(this, it) }

                val rightText = getString(R.string.icon_font_share)
                titleBar.setRightButtonText(rightText)
                titleBar.rightButtonView.setBackgroundResource(drawableBg)
                val rightButtonLayoutParams = titleBar.rightButtonView.layoutParams
                if (rightButtonLayoutParams != null) {
                    rightButtonLayoutParams.width = DisplayUtil.dpToPx(27f)
                    rightButtonLayoutParams.height = DisplayUtil.dpToPx(27f)
                    titleBar.rightButtonView.layoutParams = rightButtonLayoutParams
                }
                titleBar.setRightButtonTextSize(14)

                titleBar.setRightButtonBackground(drawableBg)
                titleBar.setCustomTitle(R.layout.titlebar_multi_title_filmdetail_v2)
                titleBar.setLineVisable(false)

                (titleBar.titleView as LinearLayout).orientation = LinearLayout.VERTICAL

                // showTopMo is usually still null here, since the first load starts after this;
                // setTopModel fills it in once data arrives.
                val showTopMo = showTopMo
                filmDetailTopTitleBar = FilmDetailTopTitleBar(titleBar.titleView, this, showTopMo)
            }
        }
    }

    private fun initViewBehavior() {
        // Both behaviors are taken from the layout params of their views. The scroll behavior
        // starts with scrolling turned off and reports each change to handleScrollOffsetChanged.
        fakeAnchorBarBehavior = BehaviorUtil.getBehavior(anchorFakeView) as FilmDetailFakeAnchorBarBehaviorV2?
        fakeAnchorBarBehavior?.setToolBar(toolBar)

        filmDetailScrollViewBehavior = BehaviorUtil.getBehavior(getRefreshLayout() as? View) as FilmDetailScrollViewBehavior?
        filmDetailScrollViewBehavior?.apply {
            setToolBar(this@FilmDetailFragmentV2.toolBar)
            setScrollEnabled(false)
            setOnScrollChangeListener { x, y1, y2, range, dragging ->
                handleScrollOffsetChanged(this@FilmDetailFragmentV2, this, x, y1, y2, range, dragging)
            }
        }
    }

    private fun observeCommentChange() {
        // Registered with the local broadcast manager when the view is created and unregistered in
        // onDestroyView, so the receiver lives exactly as long as the view.
        val filter = IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT")
        filter.addAction("NEBULANOTIFY_articleFavorNotification")
        filter.addAction("NATIVE_articleFavorNotification")
        filter.addAction("NEBULANOTIFY_articleCommentNotification")
        filter.addAction("NATIVE_articleCommentNotification")
        filter.addAction("NEBULANOTIFY_topicDeletedNotification")
        filter.addAction("KEY_ACTION_UPDATE_MYCOMMENT_V2")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(commentChangeReceiver, filter)
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(commentChangeReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases what onCreate set up: the media player, the favorite and login registrations,
        // and the red packet view.
        mediaManager.onActivityDestroy()
        bottomViewWrapper?.unregisterFavoriteListener()
        surpriseRedCouponView?.dismiss()
        LoginHelper.unregisterReceiver2(loginReceiver)
        FavoriteManager.getInstance().unRegisterDefault(this)
        super.onDestroy()
    }

    private fun observeHorizonPageIndexChange() {
        // Both view models are scoped to the activity, so changes made by other screens in the
        // same activity reach this fragment; the observers stop with the view lifecycle.
        ViewModelExt.obtainViewModel(requireActivity(), HorizonPageSelectViewModel::class.java).currentIndex.observe(
                viewLifecycleOwner, Observer { handleHorizonPageIndexChanged(this, it) })
    }

    private fun observeVideoShowMo() {
        ViewModelExt.obtainViewModel(requireActivity(), VideoShowMoViewModel::class.java).currentShowMo.observe(
                viewLifecycleOwner, Observer { handleVideoShowMoChanged(this, it) })
    }


    override fun onPause() {
        // Each lifecycle step is forwarded to the media manager after super has run.
        super.onPause()
        mediaManager.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        mediaManager.onActivityResume()
    }

    override fun onReportVideo(data: ReportVideoUtils.ReportVideoNewData?, videoMo: SmartVideoMo?) {
        // Fills in the page code "9" and the video and show ids, then adds the current spm values
        // when available before reporting the play.
        data?.apply {
            page = "9"
            videoId = videoMo?.id
            showId = videoMo?.showId
        }
        DogCat.getSpmParams()?.let {
            data?.spmUrl = it["spm"]
            data?.spmCnt = it["spm-cnt"]
        }

        ReportVideoUtils.reportVideoPlay(data, DogCat.getCurrentPageName())
    }

    override fun onReportPlay(reportMo: ReportPlayMo<Any>?, videoMo: SmartVideoMo?) {
        reportVideoViewModel.reportPlay(reportMo)
    }

    override fun onStartPreloadVideo(nextVideoMo: SmartVideoMo?) {
        // The next video argument is not used; the media manager picks what to preload.
        mediaManager.preloadNextVideos()
    }

    override fun onMoreVideoButtonClick(model: FilmDetailTopModel?) {
        // Ignored without a model. Opens the video page at the current top video, then reports the
        // click with the show id.
        val topModel = model ?: return
        Bundle().putBoolean("isScroll", true)
        GotoVideoPage.openSmartVideoWithOptions(activity, mediaManager.getCurrentVideo(), topModel.showId, 1)
        ClickCatBuilder().apply {
            setControlName("FilmDetailMoreVideoClick")
            setSpm("toparea.dmore")
            setTrack(true)
            setArgs { mapOf("show_id" to topModel.showId) }
        }.report()
    }

    override fun onStop() {
        super.onStop()
        mediaManager.onActivityStop()
    }

    override fun onUT(item: IVideoUType?) {
        // A null item is ignored; the item's args are spread into the click report.
        if (item != null) {
            UTFacade.trackControlClick(DogCat.getCurrentPageName(), item.getName(), *item.args)
        }
    }

    fun hideTopVideoAndGuideVideoList() {
        filmDetailScrollViewBehavior?.hideTopVideo()
    }

    private fun restorePositionToTop() {
        getRecyclerView()?.scrollToPosition(0)
    }

    /**
     * Keeps the fixed utPageName set in the initializer.
     */
    override fun isUpdatePageNameFromRemote(): Boolean {
        return false
    }

    /**
     * 刷新顶部标题栏模块
     */
    private fun refreshTopTitleBarBlock() {
        refreshTopBasePageInfo(object : PageRefreshCallBack {
            override fun onCallBack(json: JSONObject?) {
                if (UiUtils.isFragmentAlive(this@FilmDetailFragmentV2)) {
                    JSONParserProxy.parseJson(json?.toJSONString(), FilmDetailTopModel::class.java)?.let {
                        pageContext.runOnUIThread {
                            showTopMo = it
                            filmDetailTopTitleBar?.setTopModel(it)
                        }
                    }
                }
            }
        })
    }

    private fun cacheRequestData(response: IResponse) {
        // Runs on the loader thread and removes the unwanted nodes from the groups array taken
        // from the response.
        pageContext.runOnLoaderThread {
            filterNeedCacheData(response.jsonObject?.getJSONArray("groups"))
        }
    }

    private fun initGlobalLayoutListener(response: IResponse) {
        // Only remote loads arm it. A pending listener is removed first so at most one is waiting;
        // the new one removes itself on its first layout pass and then scrolls to the comments.
        if (response.source == "remote") {
            pageContext.runOnUIThread {
                val recyclerView = getRecyclerView() ?: return@runOnUIThread
                globalLayoutListener?.let { recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        globalLayoutListener = null
                        scrollToComment()
                    }
                }
                globalLayoutListener = listener
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
    }

    /**
     * 过滤掉不需要缓存的组件节点
     */
    internal fun filterNeedCacheData(jsonArray: JSONArray?) {
        jsonArray?.let {
            for (item in it) {
                try {
                    val jsonObject = item as? JSONObject
                    val iterator = jsonObject?.getJSONArray("nodes")?.iterator() as? MutableIterator<Any?>
                            ?: continue
                    while (iterator.hasNext()) {
                        val jsonNode = iterator.next() as JSONObject
                        val type = jsonNode.getString("type")?.let {
                            Integer.parseInt(it)
                        }
                        if (type == 5002 || type == 5041 || type == 5024) {
                            iterator.remove()
                        }
                    }
                } catch (e: Exception) {
                    // A bad node, such as a non-numeric type or a node that is not an object,
                    // throws in debug builds. In release builds the rest of that group is skipped
                    // and the next group is processed.
                    if (AppInfoProviderProxy.isDebuggable()) {
                        throw RuntimeException(e)
                    }
                }
            }
        }
    }

    override fun onFavoriteChange(s: String?, b: Boolean, msg: Int?, type: Int) {
        // Any favorite change refreshes the title bar part, whatever its arguments.
        refreshTopTitleBarBlock()
    }
}

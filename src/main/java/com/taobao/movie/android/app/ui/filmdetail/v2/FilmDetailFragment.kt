/*
 * Hosts the film detail page: it loads the page's component tree for one show, lays out a top
 * video area, a scrolling list and a bottom buy zone, and keeps them in step as the user scrolls.
 * The inner page loader decides which decorators wrap each component type. On a remote failure it
 * retries in a reduced mode and writes good remote data to the local cache. The inner request
 * builder turns the fragment's arguments into request parameters. Scroll callbacks from the list
 * behavior drive the title bar fade, the page background offset and the switch between inline
 * video and the small video window. Broadcast receivers and view models trigger reloads or
 * playback changes. onCreate must run before onViewCreated, because onViewCreated uses the media
 * manager and the show id that onCreate sets up.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.moimage.MoImageDownloader
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.PageRefreshCallBack
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.proxy.JSONParserProxy
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderFeature
import com.velnotor.onearch.adapter.decorate.ComponentDecorateItem
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.taobao.login4android.broadcast.LoginBroadcastReceiver
import com.taobao.movie.android.app.home.MovieBaseApplication
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.HorizonPageSelectViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.VideoShowMoViewModel
import com.taobao.movie.android.app.presenter.video.ReportVideoViewModel
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView
import com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel.SurpriseRedPacketViewModel
import com.taobao.movie.android.app.ui.filmdetail.IFilmDetailFragment
import com.taobao.movie.android.app.ui.filmdetail.v2.component.FeedDetailComponentCreator
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailFakeAnchorBarBehaviorV2
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.FilmDetailBottomBtnWrapper
import com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn.FilmDetailBottomModel
import com.taobao.movie.android.app.ui.filmdetail.v2.component.pip.PipContainerView
import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopVideoModule
import com.taobao.movie.android.app.ui.filmdetail.v2.item.CommentItemCreator
import com.taobao.movie.android.app.ui.filmdetail.v2.item.ReputationItemCreator
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor
import com.taobao.movie.android.utils.WidgetUtil
import com.taobao.movie.android.video.model.IVideoUType
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.youku.arch.v3.IItem
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.data.Response
import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.arch.v3.page.state.State
import com.youku.arch.v3.style.Style
import com.youku.arch.v3.util.HandlerUtil
import unnamed.AppContext2
import unnamed.BehaviorUtil
import unnamed.BooleanUtil
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil
import unnamed.DensityUtil4
import unnamed.FilmDetailRequests
import unnamed.FilmDetailTitleBar
import unnamed.MediaAudioPlayer
import unnamed.ResourceUtils
import unnamed.SmartVideoPlayManager2
import unnamed.SqmKeeper
import unnamed.TitleBarAlphaHelper
import unnamed.ToastHelper2
import com.taobao.movie.android.commonui.utils.UiUtils
import com.taobao.movie.android.common.userprofile.UserProfileManager
import unnamed.UtTracker
import unnamed.UtTracker2
import unnamed.VideoNavigator
import unnamed.ViewVisibilityUtil
import unnamed.click
import unnamed.expose
import java.util.Properties

/**
 * Besides being the page fragment, it receives top video events, play reports and favorite
 * changes, so the video module and the favorite manager call straight back into it.
 */
class FilmDetailFragment : BaseFragment(), StickyHeaderFeature, IYoukuViewController.IPlayReportListener,
    IFilmDetailFragment, FilmDetailTopVideoModule.OnFilmDetailTopVideoEventListener, FavoriteManager.notifyFavorite {
    /**
     * Set by FilmDetailRequestBuilder.build: true only while the reduced, non-remote request built
     * after a remote failure is in flight. Read by the loading listener added in initPageLoader.
     */
    private var isLoadingCDNData = false

    companion object {
        @JvmOverloads
        fun create(
            showMo: ShowMo?,
            needShowBuyBtn: Boolean,
            scrollToCommment: Int,
            activityId: String? = null,
            presaleCode: String? = null,
            couponCode: String? = null
        ): FilmDetailFragment {
            val fragment = FilmDetailFragment()
            val bundle = Bundle()
            // ShowMo travels as a Serializable, so initArguments gets it back with a cast and
            // keeps it nullable.
            bundle.putSerializable("KEY_SHOW_MO", showMo)
            bundle.putBoolean("KEY_SHOWING", needShowBuyBtn)
            bundle.putString("KEY_ACTIVITY_ID", activityId)
            bundle.putString("presalecode", presaleCode)
            bundle.putString("couponid", couponCode)
            bundle.putInt("scrolltocomments", scrollToCommment)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The show this page shows. It is set from arguments in initArguments and replaced there when
     * the video view model publishes a new show.
     */
    private var _showMo: ShowMo? = null
    /**
     * Parsed from the page's top base info in handlePageBaseInfo. It is null until the first
     * response, and the title bar is first built with whatever value it has at that moment.
     */
    private var showTopMo: FilmDetailTopModel? = null
    private var showBottomMo: FilmDetailBottomModel? = null

    private var activityId: String? = null
    private var presaleCode: String? = null
    private var couponCode: String? = null

    /**
     * Makes sure the failed-page-state report in handleLoadFailure is sent at most once for the
     * life of this fragment.
     */
    private var monitorFailHasReport = false
    /**
     * Holds the show id from before the latest initArguments call. refreshPageIfNeeded compares it
     * with the current id to decide whether the page must reload.
     */
    private var lastShowId: String? = null
    fun getShowId(): String? {
        return _showMo?.id
    }

    override fun getShowMo(): ShowMo? {
        return _showMo
    }

    /**
     * Starts at -1 but is overwritten in initArguments. There it falls back to 1 when the key is
     * missing; create always writes the key.
     */
    var scrollComments = -1
    /**
     * When true, the bottom zone stays hidden whatever the response says, and the request goes out
     * with sceneCode "2" unless the exchange flow applies. create never writes this key, so it is
     * false unless a caller adds it to the arguments.
     */
    private var forceHideBottomBlock = false
    /**
     * Fallback for showing the bottom zone. needShowBuyBtn uses it when the bottom model does not
     * ask for the zone. addBottomBlock uses it to draw a placeholder bottom model when no model
     * arrives.
     */
    private var empiricalNeedShowBottom = true
    /**
     * Set by exchangeReceiver before it reloads the page. showPageBaseInfo reads it to skip the
     * surprise red packet query once, then clears it. onDestroyView also clears it.
     */
    private var isExchangeSurpriseRedCoupon = false

    /**
     * True when a presale code was passed in. It then takes precedence and sends sceneCode "1" in
     * the request.
     */
    private var isExchangeFlow = false
    private lateinit var reportVideoViewModel: ReportVideoViewModel
    private var surpriseRedPacketViewModel: SurpriseRedPacketViewModel? = null

    /**
     * The pageContainer property is used and cast instead of the container parameter, so the
     * loader is bound to the fragment's own container.
     */
    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader {
        return FilmDetailPageLoader(pageContainer as GenericPageContainer)
    }

    /**
     * lateinit: it is created in onCreate, and onViewCreated and the lifecycle overrides all
     * dereference it after that.
     */
    lateinit var mediaManager: SmartVideoPlayManager2
    /**
     * Holds the latest one-shot layout listener so the listener can remove itself from the view
     * tree observer after its first call.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var filmDetailScrollViewBehavior: FilmDetailScrollViewBehavior? = null
    private var fakeAnchorBarBehavior: FilmDetailFakeAnchorBarBehaviorV2? = null
    private var regionExtService: RegionExtService<*>? = null

    /**
     * Default UT page name. setUtPageName can replace it, and getUtPageName returns whatever it
     * holds.
     */
    private var utPageName: String? = "Page_MVFilmDetail"
    var titleBar: MTitleBar? = null
    /**
     * True once a scroll reaches full title alpha, false again when alpha drops to exactly 0.
     * showPageBaseInfo passes its negation when binding the title bar.
     */
    var currentTopTitleBarVisible = false
    var filmDetailTopTitleBar: FilmDetailTitleBar? = null
    var toolBar: MToolBar? = null
    private var pageBgContainer: RelativeLayout? = null
    private var pageContentContainer: CoordinatorLayout? = null
    private var topVideoBlock: RelativeLayout? = null
    private var pageRecyclerView: RecyclerView? = null
    private var topBlock: View? = null
    private var anchorFakeView: View? = null
    private var bottomZone: LinearLayout? = null

    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var bottomZonePopTip: TextView? = null
    var bottomViewWrapper: FilmDetailBottomBtnWrapper? = null
    private var topVideoModule: FilmDetailTopVideoModule? = null
    var surpriseRedCouponViewStub: ViewStub? = null
    var surpriseRedCouponView: SurpriseRedCouponView? = null
    private var pipContainer: PipContainerView? = null
    /**
     * Background color passed both to the title alpha helper on scroll and to the title bar
     * binding.
     */
    var titleBarBgColor = Color.WHITE
    private var pageHeaderBgTexture: View? = null
    var pageHeaderBgShade: View? = null

    private val pageName = "film_detail"
    private val configPath = "://home/raw/film_detail_component_config"

    /**
     * Registers extra item creators for component types 5023 and 5026 under creator config 2, and
     * for types 5042, 5055 and 5058 under config 3, on top of what the base config sets up. Each
     * call is skipped quietly when the config manager or the creator config is null.
     */
    override fun initConfigManager() {
        super.initConfigManager()
        //添加业务相关creator
        pageContext.configManager?.getCreatorConfig(2)?.addCreator(
            5023,
            FeedDetailComponentCreator()
        )

        pageContext.configManager?.getCreatorConfig(2)?.addCreator(
            5026,
            FeedDetailComponentCreator()
        )
        pageContext.configManager?.getCreatorConfig(3)?.addCreator(
            5042,
            ReputationItemCreator()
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

    /**
     * Adds a loading listener after the base loader setup. A failure that still leaves data on
     * screen shows the system-failure toast, but only if the failing load was the reduced retry.
     */
    override fun initPageLoader() {
        super.initPageLoader()
        pageContainer.pageLoader.loadingViewManager.addLoadingStateListener(object : LoadingViewAdapter() {
            override fun onFailureWithData(errorMsg: String?) {
                if (isLoadingCDNData) {
                    ToastHelper2.show(0, ResourceUtils.getString(R.string.error_system_failure), false)
                }
            }
        })
    }

    private fun initArguments(arguments: Bundle) {
        lastShowId = _showMo?.id
        // Remember the previous id before the new ShowMo replaces it. refreshPageIfNeeded relies
        // on this order.
        _showMo = arguments.getSerializable("KEY_SHOW_MO") as ShowMo?
        scrollComments = arguments.getInt("scrolltocomments", 1)
        couponCode = arguments.getString("couponid")
        activityId = arguments.getString("KEY_ACTIVITY_ID")
        presaleCode = arguments.getString("presalecode")
        // A missing key means the bottom zone is not expected by default.
        empiricalNeedShowBottom = arguments.getBoolean("KEY_SHOWING", false);
        forceHideBottomBlock = arguments.getBoolean("forceHideBottom", false)
        // The presale code is read from the bundle again here, so any non-empty code switches on
        // the exchange flow.
        isExchangeFlow =
            !TextUtils.isEmpty(arguments.getString("presalecode"))

        // Publishes the show id into the page context bundle so the rest of the page can read it.
        // Nothing is written when no ShowMo was passed.
        _showMo?.let {
            pageContext.bundle?.putString("showId", it.id)
        }
    }

    override fun onHeaderStick(statuValue: Boolean) {

    }

    /**
     * Arguments are parsed first because the media manager, the receivers and the later load all
     * depend on the show they describe. The login receiver and the favorite listener registered
     * here are removed again in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { initArguments(it) }
        regionExtService = RegionExtServiceImpl()
        LoginHelper.registerLoginReceiver(loginReceiver)
        FavoriteManager.getInstance().registerDefault(this)
        // Must be created before onViewCreated runs, because initViewBehavior, the observers and
        // every lifecycle override use it.
        mediaManager = SmartVideoPlayManager2()
        reportVideoViewModel = ViewModelExt.obtainViewModel(
            this,
            ReportVideoViewModel::class.java
        )
        surpriseRedPacketViewModel = ViewModelExt.obtainViewModel(
            this,
            SurpriseRedPacketViewModel::class.java
        )
    }

    /**
     * Finds the views, turns off pull-to-refresh and load-more, wires scroll behaviors and
     * observers, and then starts the first load.
     */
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
        // The page never refreshes by pulling. Both the layout found here and the base class's
        // refreshLayout have refresh turned off.
        smartRefreshLayout?.setEnableNestedScroll(false)
        smartRefreshLayout?.setEnableOverScrollDrag(false)
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setEnableLoadMore(false)
        bottomZonePopTip = realView?.findViewById(R.id.film_detail_bottom_pop_tip)
        pipContainer = realView?.findViewById(R.id.film_detail_pip_container)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableRefresh(false)
        // Item animations are off, and up to 10 detached holders are cached so the list can scroll
        // back quickly without rebinding.
        recyclerView?.apply {
            itemAnimator = null
            setItemViewCacheSize(10)
        }
        // Loads the fixed header texture image as the background of the texture view, behind the
        // page header.
        CommonImageProloadUtil.loadBackground(
            pageHeaderBgTexture,
            "https://images.example/film_detail_top_texture.png",
        )
        toolBar?.let {
            initToolBar(it)
        }

        // Must run after toolBar is set, because both behaviors receive the toolbar reference.
        initViewBehavior()

        observeCommentChange()
        observeHorizonPageIndexChange()
        observeVideoShowMo()

        // An empty parameter map means no reload flag and no strategy, so FilmDetailRequestBuilder
        // falls back to cache time 3.
        load(LinkedHashMap())
        val exchangeFilter = IntentFilter("NEBULANOTIFY_rewardsHasExchanged")
        // Unregistering first keeps a recreated view from registering the same receiver twice.
        // onDestroyView unregisters it again.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(exchangeReceiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(exchangeReceiver, exchangeFilter)


    }

    /**
     * Only after a remote response does this add a one-shot layout listener. On the next layout
     * pass it sizes the list to fill the content container below its top margin, then removes
     * itself. Example: a container measured at 2000 px with a 200 px top margin gives a list
     * height of 1800 px.
     */
    private fun initGlobalLayoutListener(response: IResponse) {
        if (response.source == "remote") {
            getPageContext().runOnUIThread {
                pageContentContainer?.let { container ->
                    ViewTreeObserver.OnGlobalLayoutListener {
                        val recyclerViewParams =
                            pageRecyclerView?.layoutParams as? CoordinatorLayout.LayoutParams
                        if (recyclerViewParams != null) {
                            // Runs after layout, so measuredHeight is known here. The cast is
                            // safe-cast, so a list without coordinator layout params is left
                            // alone.
                            recyclerViewParams.height = container.measuredHeight - recyclerViewParams.topMargin
                            pageRecyclerView?.layoutParams = recyclerViewParams
                        }
                        // Removes through the stored field, which holds this listener because
                        // also() saves it before it is added.
                        globalLayoutListener?.let { gblListener ->
                            container.viewTreeObserver.removeOnGlobalLayoutListener(gblListener)
                        }
                    }.also {
                        globalLayoutListener = it
                        container.viewTreeObserver.addOnGlobalLayoutListener(it)
                    }
                }
            }

        }
    }

    /**
     * Runs on the loader thread. It strips the node types that must not be cached out of the
     * response JSON, then stores the same JSON as a "local" response with the remote return code,
     * message and timestamp. A response with no JSONObject payload is skipped.
     */
    private fun cacheRequestData(response: IResponse) {
        getPageContext().runOnLoaderThread {
            val data: JSONObject = (response.getJsonObject() as? JSONObject) ?: return@runOnLoaderThread
            // Changes the response's JSON in place, so node types 5002 and 5041 are also gone from
            // that object afterwards.
            filterNeedCacheData(data.getJSONArray("modules"))
            // The tree's local cache is keyed by the request's cache tag and keeps no cache time.
            val request = createRequestBuilder(emptyMap()).build(emptyMap())
            // The request is rebuilt with empty parameters to get the id and cache tag that the
            // cached entry is stored under. Calling build also resets isLoadingCDNData to false
            // and registers the request parameter names again.
            LocalDataSource.getInstance().put(
                Response.Builder().setId(request.id).setCacheTag(request.cacheTag).setRequest(request)
                    .setSource("local").setRetCode(response.retCode).setRetMessage(response.retMessage)
                    .setTimestamp(response.timestamp).setJsonObject(data).build()
            )
        }
    }

    /**
     * Sets the toolbar as the activity's action bar and pads it below the status bar with 5 dp
     * more. The title bar is set up only on the first call, while titleBar is still null.
     */
    private fun initToolBar(toolbar: MToolBar) {
        toolbar.setType(2)
        val statusBarHeight = DensityUtil.getStatusBarHeight()
        toolbar.setPadding(0, DensityUtil.dpToPx(5.0f) + statusBarHeight, 0, 0)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        // Guards against a second set-up if the toolbar is initialized again; the buttons and
        // FilmDetailTitleBar are created only once.
        if (titleBar == null) {
            titleBar = (toolbar.findViewById<View>(R.id.titlebar) as? MTitleBar)?.apply {
                setLeftButtonText(getString(R.string.icon_font_left_small))
                getLeftButtonView().setBackgroundResource(R.drawable.bg_toolbar_btn_bg_alpha_cc)
                var layout = getLeftButtonView().layoutParams
                layout?.let {
                    it.width = DensityUtil.dpToPx(27.0f)
                    it.height = DensityUtil.dpToPx(27.0f)
                    getLeftButtonView().layoutParams = it
                }
                setLeftButtonTextSize(16)
                // Sends the "back" click tracking from the top page info, if that info has loaded,
                // before going back.
                setLeftButtonListener {
                    topBasePageInfo?.action?.get("back")?.trackInfo?.click(true)
                    activity?.onBackPressed()
                }
                setRightButtonText(getString(R.string.icon_font_share))
                getRightButtonView().setBackgroundResource(R.drawable.bg_toolbar_btn_bg_alpha_cc)
                layout = getRightButtonView().layoutParams
                layout?.let {
                    it.width = DensityUtil.dpToPx(27.0f)
                    it.height = DensityUtil.dpToPx(27.0f)
                    getRightButtonView().layoutParams = it
                }
                setRightButtonTextSize(14)
                setRightButtonBackground(R.drawable.bg_toolbar_btn_bg_alpha_cc)
                setCustomTitle(R.layout.titlebar_multi_title_filmdetail_v2)
                setLineVisable(false)
                (titleView as LinearLayout).orientation = LinearLayout.VERTICAL
                // Built with showTopMo as it stands now, which is null before the first response.
                // handlePageBaseInfo and refreshTopTitleBarBlock later push the real model through
                // setTopModel.
                filmDetailTopTitleBar = FilmDetailTitleBar(
                    titleView,
                    this@FilmDetailFragment,
                    showTopMo
                )
            }
        }

    }

    /**
     * Gets the coordinator behaviors attached to the anchor view and the refresh layout and hands
     * both the toolbar. Each scroll report of the list behavior is sent on to onBehaviorScroll.
     */
    private fun initViewBehavior() {
        // Nullable cast: if the anchor view has no behavior, or none is attached, the field stays
        // null and the anchor bar is not wired.
        fakeAnchorBarBehavior = BehaviorUtil.getBehavior(anchorFakeView) as FilmDetailFakeAnchorBarBehaviorV2?
        fakeAnchorBarBehavior?.setToolBar(toolBar)
        filmDetailScrollViewBehavior =
            BehaviorUtil.getBehavior(refreshLayout as? View) as FilmDetailScrollViewBehavior?
        filmDetailScrollViewBehavior?.let { behavior ->
            behavior.setToolBar(toolBar)
            // The behavior has no drag handling of its own, so there is no drag to turn off.
            behavior.setScrollListener { dx, dy, topOffset, newOffset, isVideoFullScreen ->
                onBehaviorScroll(behavior, dy, newOffset, isVideoFullScreen)
            }
        }
    }

    /**
     * Handles each scroll report from the list behavior. It moves the page background, fades the
     * title bar in step with the offset, and when a top video exists, switches between inline
     * playback, the small window and stopping. During full-screen video only the background step
     * runs.
     */
    private fun onBehaviorScroll(
        behavior: FilmDetailScrollViewBehavior,
        dy: Int,
        newOffset: Int,
        isVideoFullScreen: Boolean
    ) {
        movePageBackground(dy)
        if (isVideoFullScreen) {
            return
        }
        // Negative offsets count as 0, so overscroll past the top leaves the title transparent.
        // alpha grows linearly with the offset. Example: with maxHeight 180 px, an offset of 90
        // gives 0.5, and an offset of 270 gives 1.5, which passes the full-alpha check below.
        val currentOffset = if (newOffset < 0) 0 else newOffset
        val alpha: Float = Math.abs(currentOffset) * 1f / maxHeight
        // At full alpha with a top video the title bar is fully shown: updateTitleAlpha below
        // draws it so (the tree has no separate switchFull for the toolbar).
        // The "guide" exposure is sent on every scroll event at full alpha, not only the first
        // one.
        if (alpha >= 1 && toolBar != null) {
            topBasePageInfo?.action?.get("guide")?.trackInfo?.expose(toolBar)
            currentTopTitleBarVisible = true
        }
        // Only an exact zero marks the title bar hidden. A value between 0 and 1 keeps the
        // previous visibility flag.
        if (alpha == 0f) {
            currentTopTitleBarVisible = false
        }
        TitleBarAlphaHelper.instance.updateTitleAlpha(activity, toolBar, alpha, titleBarBgColor)
        // The title alpha above runs on every call. The video handling below needs real vertical
        // movement and a top video with valid data.
        if (dy == 0 || !hasValidTopVideo()) {
            return
        }

        // 顶部视频滚出后，播放中转为小窗播放，否则停止播放
        if (newOffset >= behavior.getTopVideoOffset() - 10) {
            // The 10 px margin counts the video as scrolled out just before its offset is reached.
            // Example: a video offset of 600 switches from an offset of 590. The list then gets
            // the plain primary background.
            pageRecyclerView?.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
            // The holder helper may be null or another controller type. A null play state counts
            // as not playing.
            val holderHelper = mediaManager.holderHelper as SmartVideoNewPlayController?
            if (BooleanUtil.isTrue(holderHelper?.isPlaying())) {
                pipContainer?.showPip()
            } else {
                // After playback has completed, a small window that is already visible stays in
                // place. In every other stopped state, playback is stopped.
                val completeHelper = mediaManager.holderHelper as SmartVideoNewPlayController?
                if (NewUIState.STATE_PLAY_COMPLETE == completeHelper?.uiState && pipContainer?.visibility == View.VISIBLE) {
                    pipContainer?.showPip()
                } else {
                    mediaManager.holderHelper?.doStop(false)
                }
            }
        } else {
            // Back over the video area: the list gets its rounded top background again and the
            // small window is closed.
            pageRecyclerView?.setBackgroundResource(R.drawable.bg_film_detail_page_top_corner)
            pipContainer?.dismissPip()
        }
    }


    /**
     * Orientation handling runs before the base class sees the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {

        changeOrientation(newConfig)
        super.onConfigurationChanged(newConfig)
    }


    /**
     * In landscape it adds full-screen window and system UI flags and scrolls the list to the top.
     * In portrait it clears the same flags. Any other orientation leaves the flags as they are.
     * The flags are written to the decor view only after setOrientation has run.
     */
    private fun changeOrientation(newConfig: Configuration) {
        val decorView =
            requireActivity().window.decorView
        var uiOptions = decorView.systemUiVisibility
        // The flags are OR-ed into the current visibility, so other flags already set stay in
        // place.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LOW_PROFILE
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            restorePositionToTop()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Each flag is cleared with AND-NOT, so only these four bits change.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            uiOptions = uiOptions and View.SYSTEM_UI_FLAG_LOW_PROFILE.inv()
            uiOptions = uiOptions and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
            uiOptions = uiOptions and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
            uiOptions = uiOptions and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
        }
        setOrientation(newConfig.orientation)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Jumps the list to its first item with no animation.
     */
    private fun restorePositionToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Scroll distance over which the title bar fades to full alpha. It starts at 60 dp in pixels
     * and is replaced by the top video block height minus the toolbar height once a top video is
     * laid out.
     */
    private var maxHeight = DensityUtil.dpToPxFloat(60.0f).toInt()

    /**
     * Shows or hides the bottom zone. The button wrapper is built once, the first time the zone is
     * shown while a context exists. After that the wrapper only gets new data.
     */
    private fun addBottomBlock(movie: FilmDetailBottomModel?) {
        if (!needShowBuyBtn(movie)) {
            bottomZone?.visibility = View.GONE
            return
        }
        bottomZone?.visibility = View.VISIBLE

        // The wrapper view is added to the bottom zone once. Later calls reuse it, so views never
        // stack up.
        if (bottomViewWrapper == null && context != null) {
            bottomViewWrapper = FilmDetailBottomBtnWrapper(requireContext()).also { wrapper ->
                wrapper.build(bottomZone)
                wrapper.blockView?.let { v -> bottomZone?.addView(v) }
                wrapper.setPageContainer(this)
            }
        }
        // The model gets the bottom page info's actions before it is bound, so the buttons can
        // report with them.
        bottomViewWrapper?.let { wrapper ->
            movie?.actions = this.bottomBasePageInfo?.action
            wrapper.setTipsView(bottomZonePopTip)
            if (movie != null) {
                wrapper.updateData(movie)
            } else if (empiricalNeedShowBottom) {
                val bottomModel = FilmDetailBottomModel()
                bottomModel.showId = getShowMo()?.id
                bottomModel.buttonStatus = 6
                wrapper.updateData(bottomModel)
            }
        }
    }

    /**
     * Returns false when the page forces the zone hidden. Otherwise it returns true when the model
     * asks for the zone, and else it falls back to empiricalNeedShowBottom. Example: no force and
     * no model but an expected zone gives true; no force, a model flag of false and no expected
     * zone gives false.
     */
    private fun needShowBuyBtn(movie: FilmDetailBottomModel?): Boolean {
        if (forceHideBottomBlock ||
            (!(movie?.isFilmDetailShowBottomBlock ?: false)) && !empiricalNeedShowBottom
        ) {
            return false
        }
        return true
    }

    /**
     * Does nothing without a valid top video. With one, it hides the bottom zone in landscape,
     * passes the orientation to the media manager and changes the toolbar buttons and padding.
     */
    private fun setOrientation(orientation: Int) {

        if (!hasValidTopVideo()) {
            return
        }

        // The bottom zone is only changed when it would be shown at all. A zone hidden by the
        // rules stays hidden in portrait.
        val needShowBuyBtn = needShowBuyBtn(showBottomMo)
        if (needShowBuyBtn) {
            bottomZone!!.visibility =
                if (orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
        }
        mediaManager.handleOrientation(orientation)
        val toolbar = toolBar
        if (toolbar?.titleBar != null) {
            val backButton = toolbar.titleBar.leftButton
            // The check reads the activity's current configuration rather than the orientation
            // passed in. Landscape drops the right button and all padding. Portrait brings the
            // back and right buttons back and pads the toolbar again by the status bar plus 5 dp.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                toolBar!!.titleBar.rightButton.visibility = View.GONE
                toolBar!!.setPadding(0, 0, 0, 0)
            } else {
                backButton.alpha = 1f
                backButton.visibility = View.VISIBLE
                toolBar!!.titleBar.rightButton.visibility = View.VISIBLE
                val statusBarHeight = DensityUtil.getStatusBarHeight()
                toolBar!!.setPadding(0, DensityUtil.dpToPx(5.0f) + statusBarHeight, 0, 0)
            }
        }
    }


    /**
     * Page loader that adds this page's decorators, tracks remote failures and sends the page
     * state monitor reports. It is an inner class because it reads and writes the fragment's
     * models and flags.
     */
    inner class FilmDetailPageLoader(pageContainer: GenericPageContainer) :
        GenericPagerLoader(pageContainer) {
        /**
         * Code and message of the last failed remote request. They are kept so a later failure of
         * the reduced retry can report both failures together.
         */
        var lastMtopFailCode: String? = null
        var lastMtopFailMsg: String? = null
        /**
         * Shared data for the divider decorators. It holds one key, DividerColor, set to a
         * transparent color in init.
         */
        private val dividerComponentData: JSONObject = JSONObject()
        /**
         * One shared decorator instance: 5037/5063 placed before a component. handlePageBaseInfo
         * and handleComponentNode move it between types 5022 and 5047.
         */
        private val pageTopCornerDecorator =
            ComponentDecorateItem(
                5037,
                5063,
                JSONObject(),
                ComponentDecorateItem.Indexer.Before
            )
        /**
         * One shared decorator instance: 5039/5065 placed after a component. It is added to types
         * 5022, 5023 or 5024 per load, and handleLoadSuccess clears it first.
         */
        private val pageBottomCornerDecorator =
            ComponentDecorateItem(
                5039,
                5065,
                JSONObject(),
                ComponentDecorateItem.Indexer.After
            )

        /**
         * Fixed decorators that hold for every load. Type 5048 gets a 9993 decorator with empty
         * data before it. The listed types get a 9993 decorator with the transparent-divider data
         * before them.
         */
        init {
            addComponentDecorate(
                5048,
                ComponentDecorateItem(
                    9993,
                    9993,
                    JSONObject(),
                    ComponentDecorateItem.Indexer.Before
                )
            )

            // 透明分割线
            dividerComponentData["DividerColor"] = "#00000000"
            // The same dividerComponentData object is given to every decorator in this loop, so a
            // change to it affects all of them.
            for (type in intArrayOf(5129, 5025, 5030, 5033, 5034, 5035, 5036, 5045, 5044)) {
                addComponentDecorate(
                    type,
                    ComponentDecorateItem(
                        9993,
                        9993,
                        dividerComponentData,
                        ComponentDecorateItem.Indexer.Before
                    )
                )
            }
            // Type 5044 also gets the trailing 5039/5065 decorator, on top of the divider it
            // received in the loop.
            addComponentDecorate(
                5044,
                ComponentDecorateItem(
                    5039,
                    5065,
                    JSONObject(),
                    ComponentDecorateItem.Indexer.After
                )
            )
        }

        /**
         * Without a show id nothing loads and no loading state is shown. The loading state is set
         * only when the list is empty, so a reload keeps the current content visible.
         */
        override fun load(requestBuilderParams: Map<String, Any>) {
            getShowId() ?: return
            // postAndWait runs the state change on the main thread and blocks the calling thread
            // until it is done, so the state is set before the base load starts.
            HandlerUtil.postAndWait(
                Handler(
                    Looper.getMainLooper()
                )
            ) {
                if (realItemCount <= 0) {
                    this@FilmDetailFragment.pageStateManager.setState(State.LOADING)
                }
            }
            super.load(requestBuilderParams)

        }

        /**
         * Parses the top and bottom base info into the fragment's models before it shows anything.
         * Whether a top video exists decides whether type 5022 gets the top decorator.
         */
        override fun handlePageBaseInfo(
            pageInfoNodes: String?,
            basePageTopInfo: JSONObject?,
            basePageBottomInfo: JSONObject?
        ) {
            super.handlePageBaseInfo(pageInfoNodes, basePageTopInfo, basePageBottomInfo)
            this@FilmDetailFragment.apply {
                // A null JSON object leaves the model null, and showPageBaseInfo then skips the
                // top video or the bottom zone.
                showTopMo =
                    basePageTopInfo?.toJavaObject(FilmDetailTopModel::class.java)
                filmDetailTopTitleBar?.setTopModel(showTopMo)
                showBottomMo =
                    basePageBottomInfo?.toJavaObject(FilmDetailBottomModel::class.java)
                if (BooleanUtil.isTrue(showTopMo?.hasTopVideo())) {
                    addComponentDecorate(
                        5022,
                        pageTopCornerDecorator
                    )
                } else {
                    removeComponentDecorate(
                        5022,
                        pageTopCornerDecorator
                    )
                }
                // The value passed here is pageInfoNodes. showPageBaseInfo runs the surprise red
                // packet query only when this value equals "remote".
                showPageBaseInfo(pageInfoNodes)
            }
        }

        /**
         * Decides the trailing decorator for types 5022, 5023 and 5024, and moves the top
         * decorator for type 5047. It looks at the other modules under the node's grandparent, so
         * only one of these types ends that group. Every node, including those with no special
         * handling, ends in the base handling.
         */
        override fun handleComponentNode(it: ListIterator<Node>, node: Node) {
            if (node.type == 5024) {
                addComponentDecorate(
                    5024,
                    pageBottomCornerDecorator
                )
            } else {
                // A 5023 node with children gets the trailing decorator only if no 5024 exists
                // among the grandchildren of its grandparent. The break stops scanning one child's
                // list at the first 5024.
                if (node.type == 5023 && !node.children.isNullOrEmpty()) {
                    // 同层已有5024模块时，不再给5023添加底部圆角
                    var hasEndModule = false
                    node.parent?.parent?.children?.forEach { n ->
                        n.children?.let { children ->
                            for (m in children) {
                                if (m.type == 5024) {
                                    hasEndModule = true
                                    break
                                }
                            }
                        }
                    }
                    if (!hasEndModule) {
                        addComponentDecorate(
                            5023,
                            pageBottomCornerDecorator
                        )
                    }
                    // The 5023 case returns here, so it skips the 5022 and 5047 checks and the
                    // base call at the end.
                    super.handleComponentNode(it, node)
                    return
                }
                // Example: a group holding 5022 and an empty 5023 gives 5022 the trailing
                // decorator; a group that also holds a 5024 does not.
                if (node.type == 5022) {
                    // 同层没有5024模块，也没有非空的5023模块时，才给5022添加底部圆角
                    var hasEndModule = false
                    var needAppendBR = false
                    node.parent?.parent?.children?.forEach { n ->
                        n.children?.forEach { m ->
                            if (m.type == 5024) {
                                hasEndModule = true
                            } else if (m.type == 5023 && !m.children.isNullOrEmpty()) {
                                needAppendBR = true
                            }
                        }
                    }
                    // needAppendBR here means a non-empty 5023 will take the trailing decorator,
                    // so 5022 must not take it as well.
                    if (!hasEndModule && !needAppendBR) {
                        addComponentDecorate(
                            5022,
                            pageBottomCornerDecorator
                        )
                    }
                } else if (node.type == 5047) {
                    // With a top video, the top decorator moves from 5022 to 5047. Without one, it
                    // is taken off 5047 and 5022 keeps whatever handlePageBaseInfo chose.
                    if (BooleanUtil.isTrue(showTopMo?.hasTopVideo())) {
                        addComponentDecorate(
                            5047,
                            pageTopCornerDecorator
                        )
                        removeComponentDecorate(
                            5022,
                            pageTopCornerDecorator
                        )
                    } else {
                        removeComponentDecorate(
                            5047,
                            pageTopCornerDecorator
                        )
                    }
                }
            }
            // Reached for all nodes except a 5023 with children, which already called the base
            // method and returned.
            super.handleComponentNode(it, node)
        }

        /**
         * Every header item gets headerCorner "9" in its style's CSS map. A missing style or map
         * is created first, and the base method is not called.
         */
        override fun handleHeaderItemProperty(header: Node, itemNode: Node) {
            if (itemNode.style == null) {
                itemNode.style = Style()
            }
            if (itemNode.style!!.cssMap == null) {
                itemNode.style!!.cssMap = LinkedHashMap()
            }
            // put replaces any headerCorner value that the response itself set.
            itemNode.style?.cssMap?.put("headerCorner", "9")
        }

        /**
         * The trailing decorators from the previous load are removed before the base success
         * handling, so the earlier load's choices do not carry over into this one.
         */
        override fun handleLoadSuccess(response: IResponse, retry: Int) {
            removeComponentDecorate(5024, pageBottomCornerDecorator)
            removeComponentDecorate(
                5023,
                pageBottomCornerDecorator
            )

            removeComponentDecorate(
                5022,
                pageBottomCornerDecorator
            )
            super.handleLoadSuccess(response, retry)

            // Reports success state 0 with the response's return code and message on every
            // successful load, cached or remote.
            CorePageStateMonitor.reportPageState(
                0,
                FilmDetailRequests.getBizName(),
                "Page_MVFilmDetail",
                "8783904",
                response.retCode,
                response.retMessage
            )

        }

        /**
         * A failure of the remote request does not reach the base failure handling. Instead it
         * starts a reduced reload and keeps the failure details. A failure from any other source
         * may report once and then runs the base handling.
         */
        override fun handleLoadFailure(response: IResponse) {
            if (response.source == "remote") {
                // 远端请求失败时改为拉取CDN数据
                val map: MutableMap<String, Any> = LinkedHashMap()
                // The reduce flag makes FilmDetailRequestBuilder set isLoadingCDNData and record a
                // monitor point for the retry.
                map["reduce"] = true
                this@FilmDetailFragment.pageLoader.load(map)
                // The retry has already been started above and will use these values, so they must
                // be in place before its failure handling could report.
                lastMtopFailCode = response.retCode
                lastMtopFailMsg = response.retMessage
                return
            } else {
                //如果有数据上报过一次之后就不会再调动了
                if (!monitorFailHasReport) {
                    // Reports only when the container has no content. Codes and messages are
                    // joined with "_", so current code "X" and remote code "Y" give "X_Y". A
                    // missing remote code shows up as "null".
                    if (this@FilmDetailFragment.pageContainer.childCount <= 0) {
                        CorePageStateMonitor.reportPageState(
                            2,
                            FilmDetailRequests.getBizName(),
                            "Page_MVFilmDetail",
                            "8783904",
                            response.retCode + "_" + lastMtopFailCode,
                            response.retMessage + "_" + lastMtopFailMsg
                        )
                        monitorFailHasReport = true
                    }
                }
            }
            super.handleLoadFailure(response)
        }

        /**
         * After any finished load, the list size is queued to be fixed on the next layout when the
         * data is remote. Remote data is also cached in a form that can be served locally.
         */
        override fun handleLoadFinish(response: IResponse, success: Boolean, retry: Int) {
            super.handleLoadFinish(response, success, retry)
            initGlobalLayoutListener(response)
            if (response.source == "remote") {
                cacheRequestData(response)
            }
        }

    }

    /**
     * Builds the page request from the fragment's show id and codes. The load parameters can
     * select the cache time, the reduced mode, and the layer and section ids.
     */
    inner class FilmDetailRequestBuilder : RequestBuilder {
        override fun build(requestBuilderParams: Map<String, Any>): IRequest {
            val timeOutMap = HashMap<String, String>()
            // Every build resets the reduced-mode flag, so only a build that asks for reduce
            // leaves it on. This includes the build made by cacheRequestData.
            isLoadingCDNData = false
            val value = requestBuilderParams["reload"] as? Boolean
            // Cache time defaults to 3. A "reload" value of true gives 2, and false gives 3.
            // Non-Boolean values are ignored.
            val sn = value?.let {
                if (it) {
                    2L
                } else 3L
            } ?: 3L
            // Reduced mode is the retry started after a remote failure. It records a monitor point
            // with biz code 1930002 and the page name, marked as an unexpected result.
            val reduce = requestBuilderParams["reduce"] as? Boolean
            if (BooleanUtil.isTrue(reduce)) {
                isLoadingCDNData = true
                val info = TPPGeneralMonitorPoint()
                info.setExtral(
                    hashMapOf(
                        Pair("pageName", this@FilmDetailFragment.getPageName())
                    )
                )
                info.bizCode = "1930002"
                info.bizMsg = "fetch_cdn_data"
                info.setResultExpected(false)
                info.release()
            }
            // The cloud switch picks which parameter version, "3.2" or "2.0", is registered for
            // the request's three injected parameter names. It counts as on when the config cannot
            // be read.
            val isNewPrerender: Boolean =
                Cornerstone.getCloudConfigProxy().isExpected("config_switch_film_detail_use_config_rules", "on", true)
            RequestParamsInjector.getInstance().register(
                "tpp_show_detail", if (isNewPrerender) "3.2" else "2.0", mutableListOf(
                    "comboChannel",
                    "apiVersion",
                    "showId"
                )
            )
            // An explicit Long "strategy" value wins over the reload-derived cache time. Example:
            // {"strategy": 5L} gives 5; {"reload": true} gives 2.
            val cacheTime = requestBuilderParams["strategy"] as? Long ?: sn
            val parameters = HashMap<String, Any>()
            getShowMo()?.let {
                parameters["showId"] = it.id
            }
            // The scene code puts the exchange flow first, then the forced-hidden bottom zone,
            // then the default: "1", "2" or "0".
            if (isExchangeFlow) {
                parameters["sceneCode"] = "1"
            } else {
                if (forceHideBottomBlock) {
                    parameters["sceneCode"] = "2"
                } else {
                    parameters["sceneCode"] = "0"
                }
            }
            activityId?.let {
                parameters["activityId"] = it
            }
            presaleCode?.let {
                parameters["presaleCode"] = it
            }
            couponCode?.let {
                parameters["coupon"] = it
            }
            val request = FilmDetailRequests.buildRequest(
                cacheTime,
                parameters,
                timeOutMap,
                requestBuilderParams["layerId"] as? String,
                requestBuilderParams["sectionId"] as? String
            )
            // A digits-only show id also becomes the request id, so "12345" gives 12345. A value
            // that cannot be parsed as Long throws NumberFormatException, which is printed, and
            // the id stays as buildRequest set it.
            getShowMo()?.id?.takeIf { TextUtils.isDigitsOnly(it) }?.let {
                try {
                    request.setId(it.toLong())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            return request
        }

    }

    /**
     * Each call returns a new builder. The params map is not used, because the builder reads the
     * fragment's fields at build time.
     */
    override fun createRequestBuilder(params: Map<String, Any>?): RequestBuilder {
        return FilmDetailRequestBuilder()
    }

    override fun getLayoutResId(): Int {
        return R.layout.oscar_film_detail_fragment
    }

    override fun enableUTReport(): Boolean {
        return true
    }

    override fun isUpdatePageNameFromRemote(): Boolean {
        return false
    }

    override fun getUtPageName(): String? {
        return utPageName
    }

    // 去掉不需要缓存到本地的节点（type 5002、5041）
    internal fun filterNeedCacheData(array: JSONArray?): Unit? {
        // Removes node types 5002 and 5041 from each module's "nodes" array in place, before
        // caching. Returns null when the array itself is null.
        return array?.let {
            for (obj in it) {
                try {
                    (obj as? JSONObject)?.getJSONArray("nodes")
                        ?.iterator()?.apply {
                            while (hasNext()) {
                                // A node that is not a JSONObject, or has a non-numeric type,
                                // throws here. The remaining nodes of that module are then left
                                // unfiltered.
                                val type = (next() as JSONObject).getString("type")?.toInt()
                                if (type == 5002 || type == 5041) {
                                    remove()
                                }
                            }
                        }
                } catch (e: Exception) {
                    // Debug builds rethrow the error so bad data shows up. Release builds skip
                    // that module and go on with the next one.
                    if (AppContext2.isDebuggable()) {
                        throw RuntimeException(e)
                    }
                }
            }
        }
    }

    /**
     * Adds up every vertical scroll delta passed to movePageBackground.
     */
    private var pageBackgroundTopOffset = 0

    /**
     * Without a top video, the header background container scrolls with the list but never above
     * its starting position. It is hidden once its bottom edge is at or above the top.
     */
    private fun movePageBackground(dy: Int) {
        if (BooleanUtil.isTrue(showTopMo?.hasTopVideo())) {
            return
        }
        // Nothing moves for an empty list or one with no layout manager.
        val layoutManager = recyclerView?.layoutManager ?: return
        if (layoutManager.itemCount <= 0) {
            return
        }
        pageBackgroundTopOffset += dy
        pageBgContainer?.let {
            // A container already scrolled below 0 is left alone. Otherwise an upward move is
            // clamped at 0. Example: scrollY 30 and dy -50 scroll by -30, ending at 0.
            if (it.scrollY >= 0) {
                if (it.scrollY + dy < 0) {
                    it.scrollBy(0, -it.scrollY)
                } else {
                    it.scrollBy(0, dy)
                }
            }

            // Visibility follows the container's layout bottom, which its own scrollBy does not
            // change.
            it.visibility = if (it.bottom <= 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Pause, resume and stop are passed on to the media manager so video playback follows the
     * fragment's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        mediaManager.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        mediaManager.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        mediaManager.onActivityStop()
    }

    /**
     * Stops the media first, then unhooks the favorite and login listeners registered in onCreate,
     * before the base teardown.
     */
    override fun onDestroy() {
        mediaManager.onActivityDestroy()
        bottomViewWrapper?.unregisterFavorite()
        surpriseRedCouponView?.dismiss()
        LoginHelper.unregisterLoginReceiver(loginReceiver)
        FavoriteManager.getInstance().unRegisterDefault(this)
        super.onDestroy()
    }

    /**
     * Both local receivers are unregistered together with the view, matching their registration in
     * onViewCreated. The exchange flag is reset so a new view starts clean.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(commentChangeReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(exchangeReceiver)
        isExchangeSurpriseRedCoupon = false
        super.onDestroyView()

    }

    override fun getConfigPath(): String {
        return configPath
    }

    override fun getPageName(): String {
        return pageName
    }

    /**
     * UT page data has show_id when a show exists, and isDarkStyle set to "white" when a valid top
     * video exists, otherwise "dark".
     */
    override fun getUTPageData(): Properties {
        return Properties().apply {
            getShowMo()?.run {
                put("show_id", id)
            }
            put("isDarkStyle", if (hasValidTopVideo()) "white" else "dark")
            return this
        }
    }


    /**
     * The fake anchor view serves as the sticky header view.
     */
    override fun getStickyView(): View? {

        return anchorFakeView
    }

    override fun executeWantPosterAni(psArr: IntArray?) {

    }

    /**
     * Reloads only when a show id exists and differs from the one before the last initArguments
     * call. This happens, for example, after observeVideoShowMo switches the show.
     */
    override fun refreshPageIfNeeded() {
        // The load goes through FilmDetailPageLoader.load, which shows the loading state only
        // while the list is empty.
        if (getShowId() != null && lastShowId != getShowId()) {
            load(LinkedHashMap())
        }
    }

    /**
     * All seven actions are registered with one filter, but commentChangeReceiver acts on only two
     * of them.
     */
    private fun observeCommentChange() {
        val commentFilter = IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT")
        commentFilter.addAction("NEBULANOTIFY_articleFavorNotification")
        commentFilter.addAction("NATIVE_articleFavorNotification")
        commentFilter.addAction("NEBULANOTIFY_articleCommentNotification")
        commentFilter.addAction("NATIVE_articleCommentNotification")
        commentFilter.addAction("NEBULANOTIFY_topicDeletedNotification")
        commentFilter.addAction("KEY_ACTION_UPDATE_MYCOMMENT_V2")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(commentChangeReceiver, commentFilter)
    }

    /**
     * The first five actions are received and ignored. A deleted topic always reloads the page.
     * The V2 comment update reloads only when its mixUserId belongs to the current user.
     */
    private val commentChangeReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action ?: return
                when (action) {
                    "KEY_ACTION_UPDATE_MYCOMMENT",
                    "NEBULANOTIFY_articleFavorNotification",
                    "NATIVE_articleFavorNotification",
                    "NEBULANOTIFY_articleCommentNotification",
                    "NATIVE_articleCommentNotification",
                        -> {
                    }
                    "NEBULANOTIFY_topicDeletedNotification" -> {
                        refreshPageData()
                    }
                    "KEY_ACTION_UPDATE_MYCOMMENT_V2" -> {
                        // A missing mixUserId extra means no reload.
                        intent.getStringExtra("mixUserId")
                            ?.let { mixUserid ->
                                if (UserProfileManager.getInstance().isCurrentUser(mixUserid)) {
                                    refreshPageData()
                                }
                            }
                    }
                }

            }
        }

    /**
     * On the exchange notification it marks the coming reload as exchange-triggered, then reloads
     * if the fragment is still valid. The flag is set even when the fragment is no longer valid.
     */
    private val exchangeReceiver: BroadcastReceiver =

        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "NEBULANOTIFY_rewardsHasExchanged") {
                    isExchangeSurpriseRedCoupon = true
                    if (UiUtils.isFragmentValid(this@FilmDetailFragment)) {
                        this@FilmDetailFragment.refreshPageData()
                    }
                }

            }
        }

    /**
     * Reloads the page for login results 0 and 3. A missing intent or extra gives -1 or null and
     * is ignored.
     */
    private val loginReceiver: LoginBroadcastReceiver =
        object : LoginBroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val result = intent?.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1)
                if (result == 0 || result == 3) {
                    refreshPageData()
                }
            }
        }

    /**
     * The index view model is shared through the activity. Changes matter only while the video is
     * full screen and no page load is running. An index above 0 pauses the video; 0 or null plays
     * it.
     */
    private fun observeHorizonPageIndexChange() {
        ViewModelExt.obtainViewModel(
            requireActivity(),
            HorizonPageSelectViewModel::class.java
        ).currentIndex.observe(
            this.viewLifecycleOwner
        ) { pageIndex ->
            if (mediaManager.isFullScreen && !pageLoader.isLoading) {
                if (pageIndex != null && pageIndex > 0) {
                    mediaManager.holderHelper?.doPause()
                } else {
                    mediaManager.play()
                }
            }
        }
    }

    /**
     * A new show from the activity's video view model is written back into the fragment arguments
     * and parsed again. This updates lastShowId and the context's show id without a reload. A null
     * show is ignored.
     */
    private fun observeVideoShowMo() {
        ViewModelExt.obtainViewModel(requireActivity(), VideoShowMoViewModel::class.java)
            .currentShowMo.observe(this.viewLifecycleOwner) { showMo ->
                showMo ?: return@observe
                arguments?.let { bundle ->
                    bundle.putSerializable("KEY_SHOW_MO", showMo)
                    initArguments(bundle)
                }
            }
    }


    /**
     * Fetches the top base info again and passes the parsed model to the title bar on the UI
     * thread. Responses that arrive after the fragment is no longer valid, or that do not parse,
     * are dropped.
     */
    private fun refreshTopTitleBarBlock() {
        this.refreshTopBasePageInfo(object : PageRefreshCallBack {
            override fun onCallBack(json: JSONObject?) {
                if (UiUtils.isFragmentValid(this@FilmDetailFragment)) {
                    JSONParserProxy
                        .parseJson<FilmDetailTopModel>(json?.toJSONString(), FilmDetailTopModel::class.java)?.let {
                            getPageContext().runOnUIThread {
                                filmDetailTopTitleBar?.setTopModel(it)
                            }
                        }
                }
            }
        })
    }

    /**
     * Any favorite change, for any show, refreshes the top title bar block.
     */
    override fun onFavoriteChange(showId: String?, favorite: Boolean, favCount: Int?, from: Int) {
        refreshTopTitleBarBlock()
    }

    /**
     * Marks the item of each holder the list still has bound as dirty, so it rebinds under the new
     * layout. If the top video block is showing, it hides the video and scrolls back to the top,
     * and then hands over to the base class.
     */
    override fun onResponsiveLayout(newConfig: Configuration?, what: Int, customType: Boolean) {
        recyclerView?.adapter?.let { adapter ->
            for (index in 0 until adapter.itemCount) {
                try {
                    // Positions with no bound holder give null and are skipped. Errors are
                    // rethrown only in debuggable builds.
                    val holder = recyclerView?.findViewHolderForAdapterPosition(index) as? VBaseHolder<*, *>
                    (holder?.data as? IItem<*>)?.setDirty(true)
                } catch (e: Exception) {
                    if (OneContext.isDebuggable()) {
                        throw e
                    }
                }
            }
            if (topVideoBlock?.visibility == View.VISIBLE) {
                topVideoModule?.hideVideoViewAndGuide()
                pageContentContainer?.scrollTo(0, 0)
                pageRecyclerView?.smoothScrollToPosition(0)
            }
        }
        super.onResponsiveLayout(newConfig, what, customType)
    }

    /**
     * Creates the top video module the first time a top model arrives, then binds the model on
     * every call. It works out the fade distance and hands the small window its video controller.
     * Without a model nothing changes.
     */
    private fun addTopVideoBlock(topModel: FilmDetailTopModel?) {
        topModel ?: return
        ViewVisibilityUtil.gone(topVideoBlock)
        // topBlock!! assumes onViewCreated found the top block before any response is shown.
        if (topVideoModule == null) {
            topVideoModule =
                FilmDetailTopVideoModule(topBlock!!, mediaManager)
            topVideoModule?.apply {
                setEventListener(this@FilmDetailFragment)
                setScrollBehavior(filmDetailScrollViewBehavior)
                // onReportVideo reaches this fragment through the play report listener.
                setPlayReportListener(this@FilmDetailFragment)
            }
        }
        // The small-window container is handed to the media manager on every call.
        mediaManager.setPipContainer(pipContainer)
        topVideoModule?.let { module ->
            module.bindData(topModel, topBasePageInfo?.action)
            if (module.hasTopVideo() && toolBar != null) {
                topVideoBlock?.let { block ->
                    block.post {
                        // Posted so the block is measured first. Example: a 700 px block under a
                        // 150 px toolbar gives a fade distance of 550 px.
                        maxHeight = block.measuredHeight - (toolBar?.measuredHeight ?: 0)
                    }
                }
                pipContainer?.attachVideoViewControl(module.currentYoukuController())
            } else {
                // With no valid video the module has hidden the top video layout, which the
                // behavior reads as no top video; the small window loses its video control.
                pipContainer?.detachVideoViewControl()
            }
        }
        // With a valid top video, the list draws its own rounded top and the separate header
        // background is hidden. Otherwise the header background shows and the list has no
        // background.
        if (hasValidTopVideo()) {
            pageBgContainer?.visibility = View.GONE
            pageRecyclerView?.setBackgroundResource(R.drawable.bg_film_detail_page_top_corner)
        } else {
            pageBgContainer?.visibility = View.VISIBLE
            pageRecyclerView?.background = null
        }
        // Prefetches the poster at 270 by 480 with no callback, so later loads of the image can
        // come from the image cache.
        MoImageDownloader.with(MovieBaseApplication.getInstance())
            .load(topModel.poster, 270, 480)
            .fetch(null)
    }

    /**
     * The media manager decides whether it handles back, for example to leave full screen, and
     * returns true in that case.
     */
    override fun interceptBackPressed(): Boolean {
        return (mediaManager.onActivityBackPress())
    }

    /**
     * Opens the video page at the current video for this show and records a click with the show
     * id. Nothing happens without a model.
     */
    override fun onMoreVideoButtonClick(mo: FilmDetailTopModel?) {
        mo ?: return
        val bundle = Bundle()
        bundle.putBoolean("isScroll", true)
        VideoNavigator.openVideoAtPage(
            activity,
            mediaManager.currentVideoInfo,
            mo.showId,
            1
        )

        ClickTrackBuilder().apply {
            setEventId("FilmDetailMoreVideoClick")
            setSpm("toparea.dmore")
            addParam {
                Pair("show_id", mo.showId)
            }
        }
            .send()
    }

    /**
     * The video module reports preload requests here. The show model passed in is not used,
     * because the media manager picks the neighbours itself.
     */
    override fun onStartPreloadVideo(mo: SmartVideoMo?) {
        mediaManager.preloadNeighbors()
    }

    /**
     * Fetches the bottom base info again and redraws the bottom zone on the UI thread. Responses
     * that arrive after the fragment is no longer valid, or that do not parse, are dropped.
     */
    override fun refreshBottomBlock() {
        refreshBottomBasePageInfo(object : PageRefreshCallBack {

            override fun onCallBack(json: JSONObject?) {
                if (UiUtils.isFragmentValid(this@FilmDetailFragment)) {
                    JSONParserProxy
                        .parseJson<FilmDetailBottomModel>(json?.toJSONString(), FilmDetailBottomModel::class.java)?.let {
                            getPageContext().runOnUIThread {
                                addBottomBlock(it)
                            }
                        }
                }
            }
        })
    }

    /**
     * Applies the page's base info on the UI thread once an activity exists: the title bar, the
     * top video, the bottom zone with an optional surprise red packet query, and the list's top
     * margin. source equal to "remote" is the only value that allows the red packet query.
     */
    private fun showPageBaseInfo(source: String?) {
        getPageContext().runOnUIThread {
            getPageContext().activity?.let { activity ->
                filmDetailTopTitleBar?.bindTitleBar(
                    titleBar,
                    toolBar,
                    titleBarBgColor,
                    !currentTopTitleBarVisible
                )
                // Each block is added only when its model was parsed. Otherwise the block keeps
                // what the previous response drew.
                showTopMo?.let { addTopVideoBlock(it) }
                showBottomMo?.let { bottomModel ->
                    addBottomBlock(bottomModel)
                    // The query is skipped when the reload came from a reward exchange, or when
                    // the coupon view turns it off. A missing coupon view does not count as
                    // turning it off.
                    if (source == "remote" && !isExchangeSurpriseRedCoupon) {
                        if (!BooleanUtil.isTrue(surpriseRedCouponView?.disableQuerySurpriseRedPacket())) {
                            surpriseRedPacketViewModel?.let { viewModel ->
                                viewModel.querySurpriseRedPacket(
                                    bottomModel.flashCouponVO != null,
                                    null,
                                    regionExtService?.userRegion?.cityCode
                                        ?: "",
                                    SqmKeeper.getInstance().currentSpm,
                                    "showDetail",
                                    bottomModel.showId
                                ) { success ->
                                    // Only a successful query shows the coupon, with the packet it
                                    // stored on the view model.
                                    if (success) surpriseRedCouponView?.let { couponView ->
                                        couponView.sourceSqm = viewModel.sourceSqm
                                        couponView.pageName = viewModel.pageName
                                        couponView.showId = viewModel.showId
                                        couponView.redPacketMo = viewModel.redPacketMo
                                        couponView.show(null)
                                    }
                                }
                            }
                        }
                    }

                    // The exchange flag lasts for one showing only. It is cleared whenever a
                    // bottom model is present, whether or not a query ran.
                    if (isExchangeSurpriseRedCoupon) {
                        isExchangeSurpriseRedCoupon = false
                    }
                }
                // With a top video, the list starts at the top of the container. Otherwise it
                // starts below the title bar and status bar with a 5 dp gap. Example: 48 px title
                // bar + 72 px status bar + 5 dp at 3x density (15 px) gives 135 px.
                if (BooleanUtil.isTrue(showTopMo?.hasTopVideo())) {
                    refreshLayout?.layout?.apply {
                        val params = layoutParams as CoordinatorLayout.LayoutParams
                        params.topMargin = 0
                        layoutParams = params
                    }
                } else {
                    refreshLayout?.layout?.apply {
                        val topHeight = DensityUtil4.getTitleBarHeight() + DensityUtil4.getStatusBarHeight(activity)
                        val topMargin = DensityUtil.dpToPx(5.0f) + topHeight
                        val params = layoutParams as CoordinatorLayout.LayoutParams
                        params.topMargin = topMargin
                        layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * Every receiver-driven refresh goes through the container's reload.
     */
    fun refreshPageData() {
        pageContainer.reload()
    }

    override fun onReportVideo(param: ReportVideoUtils.VideoReportData?, mo: SmartVideoMo?) {
        param?.run {
            // pageName is fixed at "9", and the video and show ids come from mo. spm values are
            // filled in only when UT params exist.
            this.pageName = "9"
            this.videoId = mo?.id
            this.showId = mo?.showId
        }
        // Without UT spm params, the report keeps whatever spm values it already had.
        UtTracker.getSpmParams()?.let { spm ->
            param?.spm = spm["spm"]
            param?.spmCnt = spm["spm-cnt"]
        }
        // Sent with the page name currently tracked by UT, which can differ from this fragment's
        // UT page name.
        ReportVideoUtils.reportVideoPlay(param, UtTracker.getCurrentPageName())

    }

    /**
     * Play reports are passed to the report view model created in onCreate.
     */
    override fun onReportPlay(param: ReportPlayMo<Any>?, mo: SmartVideoMo?) {
        reportVideoViewModel.reportPlay(param)
    }

    override fun playStuffAudio(holder: MediaAudioPlayer, url: String) {
        mediaManager?.apply {
            playAudio(holder, url)
        }
    }

    /**
     * Tracks the control event under the current UT page name, with the type's name as the control
     * and its args spread in.
     */
    override fun onUT(type: IVideoUType?) {
        type ?: return
        UtTracker2.trackControlOnPage(UtTracker.getCurrentPageName(), type.name, *type.args)
    }

    /**
     * Builds the arguments for the cinema list page with the same keys that create uses for the
     * activity, presale and coupon codes, plus the movie id and show name. Missing values are left
     * out.
     */
    override fun getCinemasPageParams(): Bundle {
        return Bundle().also {
            getShowMo()?.let { showMo ->
                it.putString("KEY_MOVIE_ID", showMo.id)
                it.putString("showname", showMo.showName)
            }
            activityId?.let { id ->
                it.putString("KEY_ACTIVITY_ID", id)
            }
            presaleCode?.let { code ->
                it.putString("presalecode", code)
            }
            couponCode?.let { code ->
                it.putString("couponid", code)
            }
        }
    }

    override fun setUtPageName(pageName: String?) {
        utPageName = pageName
    }

    /**
     * True only when the top video module exists and reports a top video. Before addTopVideoBlock
     * first runs, this is false.
     */
    internal fun hasValidTopVideo(): Boolean {
        return BooleanUtil.isTrue(topVideoModule?.hasTopVideo())
    }

    /**
     * Smooth-scrolls to the first component of type 5033 found in each module, at speed 50. A
     * position of 0 or below means the adapter is not placed in the list, and no scroll happens.
     */
    internal fun scrollToComment() {
        activity ?: return
        for (m in pageContainer.currentModules) {
            for (c in m.components) {
                if (c.type == 5033) {
                    c.adapter?.let { adapter ->
                        val position =
                            pageContainer.contentAdapter.getRealPositionForAdapter(
                                adapter
                            )
                        if (position > 0) {
                            RecyclerViewSmoothUtil.smoothScrollToPositionWithSpeed(
                                activity, recyclerView, position, 50.0f
                            )
                        }
                    }
                    // Stops looking at the rest of this module's components after the first 5033.
                    // The outer loop goes on with the next module.
                    break
                }
            }
        }

    }

    /**
     * The list behavior brings the top video back into line, which also hides the video and its
     * guide list.
     */
    override fun hideTopVideoAndGuideVideoList() {
        filmDetailScrollViewBehavior?.realignTopVideo()
    }

}

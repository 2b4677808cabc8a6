/*
 * Drives the recommendation home page. A custom request builder and pager loader fetch the page,
 * and the loader rewrites the parsed node tree: it remembers the video, environment and feed
 * components, drops some nodes, and caches a trimmed copy of every remote response locally. When a
 * remote load fails, the loader reloads with a "reduce" flag. A video banner is laid over the root
 * FrameLayout. Its top margin follows downward scrolling, and it is hidden once scrolled past half
 * its height or when the page stops being visible. Component events carry item heights between the
 * environment and video holders and this fragment.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.bricks.util.OnTriggerPageRefreshListener
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.preInflater.PageItemPreInflater
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.GenericVirtualLayoutManager
import com.velnotor.onearch.adapter.delegate.AutoLoadMoreDelegate
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.TrackInfo
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper
import com.taobao.movie.android.app.oscar.ui.homepage.fragment.HomePageListFragment
import com.taobao.movie.android.app.oscar.ui.homepage.v2.FeedBackManager
import com.taobao.movie.android.app.oscar.ui.homepage.v2.FeedBackViewModel
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentBannerHelper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment.HomeEnvironmentViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.HomeBannerVideoView
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.benefit.component.HomeBenefitComponentCreator
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.feed.FeedComponentCreator
import com.taobao.movie.android.app.presenter.video.VideoColdStartManager
import com.taobao.movie.android.app.settings.privacy.PrivacyViewModel
import com.taobao.movie.android.app.ui.coupon.CouponNotifyViewModel
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.common.login.LoginExtServiceImpl
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.commonui.component.lcee.RefreshView
import com.taobao.movie.android.commonui.component.lcee.ScrollableView
import com.taobao.movie.android.commonui.component.lcee.ScrolledStateView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.CommonConstants
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.EnvironmentDrawMo
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.HomeBannerVideoModel
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor
import com.taobao.movie.android.utils.FileUtil
import com.taobao.movie.android.widget.SimpleProgressFooter
import com.youku.arch.v3.IItem
import com.youku.arch.v3.adapter.VBaseHolder
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.data.Request
import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.arch.v3.page.GenericFragment
import com.youku.arch.v3.page.IDelegate
import com.youku.arch.v3.util.HandlerUtil
import com.youku.arch.v3.view.preload.AsyncViewSetting
import com.youku.kubus.Event
import com.youku.kubus.Subscribe
import de.greenrobot.event.EventBus
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList
import kotlinx.coroutines.delay
import com.taobao.movie.android.app.oscar.ui.homepage.TabScrollEvent
import com.taobao.movie.android.app.oscar.ui.homepage.model.FeedTipEvent
import com.taobao.movie.android.onearch.MovieCMSRequest
import kotlinx.coroutines.launch
import unnamed.AsyncViewSettingsProvider
import unnamed.BooleanUtil
import unnamed.ConfigStore
import unnamed.DebugUtil
import unnamed.DensityUtil
import unnamed.FragmentUtil
import unnamed.HomeRecommendPreloader
import unnamed.JsonUtil
import unnamed.Logger
import unnamed.PageRefreshHelper
import unnamed.ResourceUtils
import unnamed.ToastHelper

/**
 * Besides the page lifecycle, the class answers the host's refresh, scroll-to-top and
 * scrolled-state queries. isInScrolledState also decides the value of every TabScrollEvent posted
 * here.
 */
public final class HomeRecommendFragment : BaseFragment(), OnTriggerPageRefreshListener, RefreshView, ScrollableView, ScrolledStateView {

    /**
     * Tracking page name. It can be replaced through setUtPageName and starts as the same page
     * name used in the monitor reports below.
     */
    private var utPageName: String? = "Page_MVHomePage"

    /**
     * Set from the "reload" query entry when a request is built. setVideoBanner reads it to hide a
     * visible video when a reload returns the same banner id, and clears it at that point.
     */
    private var isReload: Boolean = false

    private var regionExtService: RegionExtServiceImpl? = null

    /**
     * Created in onAttach. checkRecommendComponent uses it only to fill the isLogin tracking
     * argument; while it is null that argument is left out.
     */
    private var loginExtService: LoginExtServiceImpl? = null

    /**
     * Stays true until the first request is built with dolores preloading enabled. Only that
     * request gets a bundle carrying doloresFlag.
     */
    private var isInitRequest: Boolean = true
    /**
     * Item height recorded when the environment height is requested while the video overlay is
     * visible. homeVideoClose replays it as both background height and top margin.
     */
    private var environmentPreItemViewHeight = 0

    /**
     * Last measured height of the item before the environment component. It is the fallback when
     * that view holder cannot be found on screen.
     */
    private var cacheItemViewHeight = 0
    /**
     * The three nodes are cleared at the start of every parseNode and set again by
     * handleComponentNode, so they always describe the latest parsed response.
     */
    private var environmentNode: Node? = null
    private var videoNode: Node? = null
    private var recommendNode: Node? = null

    /**
     * True from homeVideoClose until homeVideoAnimEnd. While true, environment height responses
     * use the item height instead of the video height as background.
     */
    private var homeVideoAnimating = false

    private var feedBackManager: FeedBackManager? = null

    private var feedBackViewModel: FeedBackViewModel? = null

    private lateinit var couponNotifyViewModel: CouponNotifyViewModel

    /**
     * Refreshed from the banner view after it is created and after a responsive relayout.
     * homeVideoAnim hides the video once the scrolled margin reaches half of it.
     */
    private var videoHeight = 0 //视频高度

    /**
     * Accumulated downward scroll in pixels. It is applied as a negative top margin so the overlay
     * moves up with the list.
     */
    private var videoMarginTop = 0 //视频上边距

    /**
     * Makes the failed-page-state report go out at most once for the life of the fragment.
     */
    private var monitorFailHasReport = false

    /**
     * Set by onLoadMore and cleared by onViewRefresh. While it is false, items inserted during the
     * first two pages snap the list back to the top.
     */
    private var loadmore: Boolean = false //加载更多标识

    /**
     * Pending request to scroll to the feed that arrived while the fragment was not visible. It is
     * consumed in onResume or onFragmentVisibleChange, whichever first sees the fragment visible.
     */
    private var autoScrollToFeed = false //是否自动滑到信息流

    /**
     * Updated while parsing from the locally stored privacy entries with bizType 7. If no such
     * entry exists, it keeps its previous value.
     */
    private var feedPrivacyOpen = true // 是否开启了信息流的隐私权限

    /**
     * True only while the most recent request built is the "reduce" fallback. The
     * failure-with-data listener shows its toast only then.
     */
    private var isLoadingCDNData: Boolean = false

    /**
     * Told about foreground and background transitions by onResume, onPause and
     * onFragmentVisibleChange.
     */
    private var pageBack2FrondRefreshHelper: PageRefreshHelper? = null

    /**
     * Created lazily by syncPrivacySwitchStatus, and only for a logged-in user. While it is null,
     * feed parsing skips the privacy lookup.
     */
    private var mPrivacyViewModel: PrivacyViewModel? = null

    /**
     * Overlay view added to realView when that is a FrameLayout. It is removed and recreated
     * whenever a banner differing from the cached one arrives.
     */
    private var homeBannerVideoView: HomeBannerVideoView? = null

    override fun getPageName(): String = "home"

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun getUtPageName(): String? = utPageName

    override fun enableUTReport(): Boolean = true

    override fun isUpdatePageNameFromRemote(): Boolean = false

    override fun getLayoutResId(): Int = R.layout.fragment_home_recommend

    override fun getConfigPath(): String = "://home/raw/home_recommend_component_config"

    override fun createRequestBuilder(map: Map<String, Any>?): RequestBuilder {
        return HomeRecommendRequestBuilder()
    }

    /**
     * The loader is built over the page container and gets a PageLoadingListener, so the footer
     * switches to "no more data" once every page has loaded.
     */
    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader =
        HomeRecommendPageLoader(pageContainer as GenericPageContainer).apply {
            this.loadingViewManager.addLoadingStateListener(PageLoadingListener())
        }

    /**
     * The node setters are called from HomeRecommendPageLoader while parsing. The matching getters
     * expose the current nodes outside the fragment.
     */
    fun setVideoNode(videoNode: Node?) {
        this.videoNode = videoNode
    }

    fun setEnvironmentNode(node: Node?) {
        this.environmentNode = node
    }

    fun setRecommendNode(node: Node?) {
        this.recommendNode = node
    }

    fun getFeedBackManager() = feedBackManager

    fun setFeedBackManager(manager: FeedBackManager?) {
        this.feedBackManager = manager
    }

    fun getFeedBackViewModel() = feedBackViewModel

    fun setFeedBackViewModel(viewModel: FeedBackViewModel?) {
        this.feedBackViewModel = viewModel
    }

    fun getCacheItemViewHeight() = cacheItemViewHeight

    /**
     * Lets callers outside the fragment seed the fallback height used by the environment height
     * request.
     */
    fun setCacheItemViewHeight(cacheItemViewHeight: Int) {
        this.cacheItemViewHeight = cacheItemViewHeight
    }

    fun getEnvironmentNode() = environmentNode

    fun getVideoNode() = videoNode

    fun getRecommendNode() = recommendNode

    fun getVideoViewHeight() = videoHeight

    override fun getAsyncViewSettings(): List<AsyncViewSetting>? {
        // Async view inflation settings come entirely from AsyncViewSettingsProvider.
        return AsyncViewSettingsProvider.provide()
    }

    override fun wrapperDelegates(delegates: MutableList<IDelegate<GenericFragment>>?): MutableList<IDelegate<GenericFragment>>? {
        // A null list from the base class is replaced by an empty one, so AutoLoadMoreDelegate is
        // added in every case.
        val delegates = super.wrapperDelegates(delegates) ?: mutableListOf()
        delegates.add(AutoLoadMoreDelegate())
        return delegates
    }

    override fun initConfigManager() {
        // Runs after the base setup so creator config 2 exists. The feed creator (type 5011) and
        // the benefit creator (type 5049) are then registered into it.
        super.initConfigManager()
        pageContext.configManager?.apply {
            this.getCreatorConfig(2)?.addCreator(5011, FeedComponentCreator())
        }
        pageContext.configManager?.apply {
            getCreatorConfig(2)?.addCreator(
                5049,
                HomeBenefitComponentCreator()
            )
        }
    }

    override fun initPageLoader() {
        super.initPageLoader()
        // Extra loading listener. A failure that still has data on screen produces a toast only
        // while the CDN fallback request is the one in flight.
        pageContainer.pageLoader.loadingViewManager.addLoadingStateListener(object : LoadingViewAdapter() {
            override fun onFailureWithData(request: String?) {
                if (isLoadingCDNData) {
                    ToastHelper.show(
                        0,
                        ResourceUtils.getString(R.string.error_system_failure),
                        false
                    )
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        Logger.debug("HomePage", "onStart")
        // Coupon notifications are requested on every start, but only once a root view exists.
        // couponNotifyViewModel is assigned in onCreate, which precedes onStart in the fragment
        // lifecycle.
        rootView?.let {
            val context = this@HomeRecommendFragment.requireContext()
            // 加载优惠券
            couponNotifyViewModel.getCouponNotify(null, context, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The preload delegate is attached before super.onCreate runs. A delegate that never
        // finished initialising is released instead and not used.
        val tabPreloader = HomeRecommendPreloader.delegate
        if (tabPreloader != null) {
            if (tabPreloader.isInited) {
                setFragmentPreloadDelegate(tabPreloader)
            } else {
                tabPreloader.release()
            }
        }
        super.onCreate(savedInstanceState)
        Logger.debug("homepage", "onCreate")
        // createRequestBuilder ignores its map argument and returns a new
        // HomeRecommendRequestBuilder, which the container then uses for every load.
        pageContainer.setRequestBuilder(createRequestBuilder(HashMap()))
        feedBackManager = FeedBackManager(this)
        feedBackViewModel = this.obtainViewModel(FeedBackViewModel::class.java)
        couponNotifyViewModel = this.obtainViewModel(CouponNotifyViewModel::class.java)
        couponNotifyViewModel.page = "index"
        // Created here so the resume/pause and visibility callbacks below can drive its foreground
        // and background state.
        pageBack2FrondRefreshHelper = PageRefreshHelper.create(this)
        // Refreshes the stored privacy settings so the next feed parse can read them from local
        // storage.
        syncPrivacySwitchStatus()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The video is hidden only when the tab turns invisible while the fragment is still
        // active.
        if (!isVisibleToUser && FragmentUtil.isActive(this)) {
            hideVideoViewAnim()
        }
        // Posts true only when the tab is both visible and scrolled beyond the 100dp threshold.
        // Otherwise it posts false.
        EventBus.getDefault()
            .post(
                TabScrollEvent(
                    this.isInScrolledState() && isVisibleToUser
                )
            )
    }

    override fun onResume() {
        Logger.debug("homepage", "onResume")
        // Foreground is signalled before super.onResume and only for a shown, user-visible
        // fragment. A pending feed scroll is consumed afterwards.
        if (!this.isHidden && userVisibleHint) {
            pageBack2FrondRefreshHelper?.onForeground()
        }
        super.onResume()
        if (autoScrollToFeed && isFragmentVisible) {
            autoScrollToFeed = false
            scrollToFeed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen ends any visible video through the play manager.
        hideVideoViewAnim()
    }

    override fun onPause() {
        super.onPause()
        if (!this.isHidden && userVisibleHint) {
            // Mirrors onResume: background is signalled only when the fragment was shown and
            // user-visible.
            pageBack2FrondRefreshHelper?.onBackground()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            hideVideoViewAnim()
        }
    }

    override fun onFragmentVisibleChange(visible: Boolean) {
        super.onFragmentVisibleChange(visible)
        // Combines three reactions to visibility: the video is hidden when the fragment turns
        // invisible, a pending feed scroll runs when it turns visible, and the refresh helper
        // follows both directions.
        if (!visible) {
            hideVideoViewAnim()
        }
        if (autoScrollToFeed && visible) {
            autoScrollToFeed = false
            scrollToFeed()
        }
        if (visible) {
            pageBack2FrondRefreshHelper?.onForeground()
        } else {
            pageBack2FrondRefreshHelper?.onBackground()
        }
    }

    /**
     * Refresh data from the host is deliberately not used by this page.
     */
    override fun setRefreshData(refreshData: Any?) {
    }

    override fun isInScrolledState(): Boolean {
        // Compares the scroll offset with 100dp in pixels; a missing list counts as offset 0. For
        // example, at density 3 the threshold is 300px, so an offset of 301 returns true.
        return (recyclerView?.computeVerticalScrollOffset() ?: 0) > DensityUtil.dp2px(100.0f)
    }

    override fun onLoadMore(event: Event) {
        // Marked before the base load runs, so rows inserted by this page do not trigger the jump
        // to the top.
        loadmore = true
        super.onLoadMore(event)
    }

    override fun addRecyclerViewFeature(recyclerView: RecyclerView?) {
        super.addRecyclerViewFeature(recyclerView)
        // The inner listener forwards scroll events to components and moves the video overlay.
        recyclerView?.addOnScrollListener(InnerScrollListener())
        recyclerView?.setItemViewCacheSize(20)
    }

    @Subscribe(eventType = ["home_recommend_member_component_refresh"])
    fun onMemberComponentRefresh(event: Event) {
        @Suppress("UNCHECKED_CAST")
        fireComponentEvent(event.type, event.data as? Map<String, Any>)
    }

    @Subscribe(eventType = ["home_recommend_feed_back", "home_recommend_feed_review_refresh"])
    fun onMessage(event: Event) {
        // Feedback needs view, item and itemValue to be present, while the three actions are
        // optional. A review refresh either scrolls at once or leaves a pending flag for the next
        // time the fragment becomes visible.
        when (event.type) {
            "home_recommend_feed_back" -> {
                (event.data as? Map<*, *>)?.let { map ->
                    val view = map["view"] as View?
                    @Suppress("UNCHECKED_CAST")
                    val item = map["item"] as IItem<ItemValue>?
                    val itemValue = map["itemValue"] as FeedDataModel?
                    val feedback = map["feedback"] as Action?
                    val confirmAction = map["confirmAction"] as Action?
                    val noInterestAction = map["noInterestAction"] as Action?
                    if (view != null && item != null && itemValue != null) {
                        feedBackManager?.showFeedBack(view, item, itemValue, feedback, confirmAction, noInterestAction)
                    }
                }
            }
            "home_recommend_feed_review_refresh" -> {
                autoScrollToFeed = true
                if (isFragmentVisible) {
                    autoScrollToFeed = false
                    scrollToFeed()
                }
            }
        }
    }

    /**
     * For every scroll step it forwards dx and dy to components and feeds dy into homeVideoAnim.
     * On state changes it broadcasts both a named event and the raw state.
     */
    inner class InnerScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val arg = HashMap<String, Any>()
            arg["dx"] = dx
            arg["dy"] = dy
            fireComponentEvent("EventBus://fragment/notification/on_fragment_recyclerview_scroll", arg)
            homeVideoAnim(dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Each RecyclerView scroll state maps to its own event name, and the settling state is
            // sent under the "scroll_down" name. Any other value sends no named event.
            val event = when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> "EventBus://fragment/notification/on_fragment_recyclerview_scroll_idle"
                RecyclerView.SCROLL_STATE_DRAGGING -> "EventBus://fragment/notification/on_fragment_recyclerview_scroll_dragging"
                RecyclerView.SCROLL_STATE_SETTLING -> "EventBus://fragment/notification/on_fragment_recyclerview_scroll_down"
                else -> null
            }
            if (event != null) {
                fireComponentEvent(event, null)
            }
            // The raw state is sent on every change under the key the environment holder reads.
            fireComponentEvent("on_fragment_recyclerview_scroll_state_changed", mutableMapOf<String, Any>().apply {
                this[HomeEnvironmentViewHolder.getRecycleViewNewStateKey()] = newState
            })
            // TabScrollEvent is posted when scrolling stops or settles, but not while dragging.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                EventBus.getDefault().post(TabScrollEvent(this@HomeRecommendFragment.isInScrolledState()))
            }
        }
    }

    /**
     * Mutates the caller's maps in place: it sets the pattern name and version, plus network type
     * and city arguments. The resulting request is tagged with id 10001.
     */
    object RequestFactory {
        fun buildRequest(
            context: Context?,
            flag: Long,
            args: MutableMap<String, Any>,
            requestParams: MutableMap<String, String>,
            apiVersion: String? = null,
            url: String? = null
        ): Request {
            requestParams["patternName"] = "tpp_home"
            requestParams["patternVersion"] = "3.0"

            // Network type argument is 1 when NetWorkHelper reports a non-zero type and 2
            // otherwise.
            args["networkType"] = if (NetWorkHelper.getNetworkType() != 0) 1 else 2
            // When the app has no city id, a fixed default city id is sent.
            args["comboCityId"] = AppInfoProviderProxy.getCityId() ?: "310100"

            return MovieCMSRequest.fetchLifeRequest(context, flag, args, requestParams, apiVersion, url).apply { id = 10001 }
        }
    }

    /**
     * Chooses the request flag, the one-time dolores bundle and the CDN "reduce" marking from the
     * query map and preload state. It then delegates the request itself to RequestFactory.
     */
    inner class HomeRecommendRequestBuilder : RequestBuilder {
        override fun build(queryMap: Map<String, Any>): IRequest {
            Logger.debug("HomePage", "build-Request")
            val parameters: MutableMap<String, String> = HashMap()
            // Flag 3 is the default. It becomes 2 when dolores preloading is enabled or reload is
            // true. For example: preloading off and reload=false gives 3, while reload=true gives
            // 2.
            var requestFlag: Long = 3
            var bundle: Bundle? = null
            val preloadEnable = HomeRecommendPreloader.isHomePreloadWithDoloresEnable()
            if (preloadEnable) {
                // Only the first build with preloading enabled gets the bundle. Clearing
                // isInitRequest keeps later builds from carrying doloresFlag.
                if (isInitRequest) {
                    bundle = Bundle()
                    bundle.putBoolean("doloresFlag", isInitRequest)
                    isInitRequest = false
                }
                requestFlag = 2
            }
            // A missing or non-Boolean reload entry leaves isReload as it was. reload=false clears
            // it but keeps the flag chosen above.
            val reload = queryMap["reload"] as? Boolean
            if (reload != null) {
                isReload = reload
                if (isReload) requestFlag = 2
            }
            val args: MutableMap<String, Any> = hashMapOf("fetchType" to "1")
            // Reset on every build, so only a build carrying reduce=true marks the request as a
            // CDN fetch.
            isLoadingCDNData = false
            val isReduce = queryMap["reduce"] as? Boolean
            if (isReduce != null) {
                if (isReduce) {
                    isLoadingCDNData = true
                    // Reports the CDN fetch as an unexpected result, tagged with this page's name.
                    TPPGeneralMonitorPoint().apply {
                        this.extral = HashMap<String, String?>().apply {
                            this["pageName"] = pageName
                        }
                        bizCode = "1930002"
                        bizMsg = "fetch cdn data"
                        resultExpected = false
                    }.release()
                }
            }

            // Registers comboCityId as an injected parameter for pattern tpp_home 3.0. This is
            // repeated on every build.
            RequestParamsInjector.getInstance().register("tpp_home", "3.0", LazyStringArrayList().apply {
                this.add("comboCityId")
            })
            // activity is null when the fragment is detached, and it is passed on as the nullable
            // context.
            val request = RequestFactory.buildRequest(activity, requestFlag, args, parameters)
            if (bundle != null) {
                request.bundle = bundle
            }
            return request
        }
    }

    /**
     * Post-processes the parsed node tree, customises feed headers, and ignores cache responses
     * once content is shown. Remote failures are turned into a CDN reload, and each successful
     * remote response is cached.
     */
    inner class HomeRecommendPageLoader(pageContainer: GenericPageContainer) :
        GenericPagerLoader(pageContainer) {
        // 获取最后一次接口请求失败的错误码
        var lastMtopFailCode: String? = null

        // 获取最后一次接口请求失败的错误信息
        var lastMtopFailMsg: String? = null

        override fun load(config: Map<String, Any>) {
            Logger.debug("homepage", "load-start")
            // Only logs before the base load.
            super.load(config)
        }

        override fun parseNode(response: JSONObject): Node? {
            // The three node references are cleared before the type passes, so a response missing
            // a component does not keep a stale node. The 5001 pass removes the video node from
            // the tree, and the 5012 pass may remove sparse nodes.
            val node = super.parseNode(response)
            if (node != null) {
                setVideoNode(null)
                setEnvironmentNode(null)
                setRecommendNode(null)
                handleComponentNode(node, 5001)
                handleComponentNode(node, 5004)
                handleComponentNode(node, 5018)
                handleComponentNode(node, 5011)
                handleComponentNode(node, 5012)
            }
            return node
        }

        // 在节点树中查找第二层指定类型的组件节点并处理，找到后结束
        private fun handleComponentNode(node: Node, type: Int) {
            val children = node.children
            // An empty or missing child list ends this branch of the search.
            if (children == null || children.isEmpty()) {
                return
            }
            // Depth first: every child at level 2 with the wanted type is handled, and the return
            // then leaves this level's loop. Other children are searched recursively.
            val iterator = node.children?.iterator() ?: return
            while (iterator.hasNext()) {
                val componentNode = iterator.next()
                if (componentNode.level == 2 && componentNode.type == type) {
                    when (type) {
                        // A 5012 node is removed from the tree when it has fewer than three
                        // children; for example, two children remove it. A null child list keeps
                        // it.
                        5012 -> {
                            componentNode.children?.let {
                                // 子节点少于 3 个时移除该节点
                                if (it.size < 3) {
                                    iterator.remove()
                                }
                            }
                        }
                        // The feed node is stored as the recommend node even when its data is
                        // null. The title is replaced only when data exists.
                        5011 -> {
                            val data = componentNode.data
                            if (data != null) {
                                val privacyQueryResponses =
                                    mPrivacyViewModel?.queryPrivacyFromLocal(this@HomeRecommendFragment.context)
                                privacyQueryResponses?.forEach { privacyQueryResponse ->
                                    if (privacyQueryResponse.bizType == 7) {
                                        // If several bizType 7 entries exist, the last one read
                                        // decides the feed privacy state.
                                        feedPrivacyOpen = privacyQueryResponse.status == 1
                                    }
                                }
                                // The title is overwritten when the user is logged out or the feed
                                // privacy switch is off.
                                if (!LoginHelper.isLoggedIn() || !feedPrivacyOpen) {
                                    // 未登录，或已登录但信息流开关关闭时，展示热点资讯
                                    data["title"] = "热点资讯"
                                }
                            }
                            setRecommendNode(componentNode)
                        }
                        5018 -> {
                            // A 5018 node becomes the environment node, and the picture from its
                            // first child's data is preloaded.
                            setEnvironmentNode(componentNode)
                            val childData = componentNode.children?.get(0)?.data
                            JsonUtil.parseObject(
                                childData.toString(),
                                EnvironmentDrawMo::class.java
                            )?.let {
                                HomeEnvironmentBannerHelper.preloadImage(it.picUrl)
                            }
                        }
                        5004 -> {
                            // A 5004 node also becomes the environment node, so when both exist
                            // the later pass (5018) wins.
                            setEnvironmentNode(componentNode)
                            componentNode.children?.get(0)?.let { childNode ->
                                val bannerMo = JsonUtil.parseObject(
                                    childNode.data.toString(),
                                    BannerMo::class.java
                                )
                                bannerMo?.let {
                                    // A child of type 5094 preloads a countdown image. Once
                                    // countDownTime is before server time, the end background is
                                    // chosen. For example, countDownTime 1000 with server time
                                    // 2000 picks countDownEndBackgroundImg.
                                    if (childNode.type == 5094) {
                                        HomeEnvironmentBannerHelper.preloadImage(
                                            if (it.countDownTime < TimeSyncer.getServerTime()) {
                                                it.countDownEndBackgroundImg
                                            } else {
                                                it.countDownBackground
                                            }
                                        )
                                    } else {
                                        HomeEnvironmentBannerHelper.preloadImage(it.picUrl)
                                    }
                                }
                            }
                        }
                        5001 -> {
                            // The video node is kept but removed from the tree, so the list does
                            // not render it. The banner is shown as the overlay instead, posted to
                            // the UI thread through the page context.
                            setVideoNode(componentNode)
                            iterator.remove()
                            val videoData = getVideoNode()?.children?.firstOrNull()?.data
                            val bannerMo = JsonUtil.parseObject(
                                videoData.toString(),
                                BannerMo::class.java
                            )
                            this@HomeRecommendFragment.pageContext.runOnUIThread {
                                setVideoBanner(bannerMo)
                            }
                        }
                    }
                    // Stops this level after the first match.
                    return
                }
                // Searches deeper when this child is not the wanted component.
                handleComponentNode(componentNode, type)
            }
        }

        override fun handleHeaderItemProperty(srcItem: Node, dstItem: Node) {
            // Copies the source data into the header item, creating a JSON object first if needed.
            // It also fixes the header height at 40, and the corner at 9 for type 5050.
            if (dstItem.data == null) {
                dstItem.data = JSONObject()
            }
            srcItem.data?.let {
                dstItem.data?.putAll(it)
            }
            dstItem.style?.cssMap?.put("headerHeight", "40")
            if (srcItem.type == 5050) {
                dstItem.style?.cssMap?.put("headerCorner", "9")
            }

            // Feed data
            if (srcItem.type == 5011) {
                // Feed headers get a gradient from a fully transparent start colour to the page
                // background colour, plus a right-side title image.
                dstItem.data?.let {
                    it["headerBgStartColor"] = "#00000000"
                    it["headerBgEndColor"] = "#F7F8FA"
                    it["titleRightImage"] = "https://gw.alicdn.com/imgextra/i2/O1CN01Shcd3R1SPVW7Kq3ht_!!6000000002239-2-tps-54-54.png"
                }
            }
        }

        override fun handleCreateHeaderComponentNodeType(srcItem: Node): Int {
            // Feed sections use header component type 5110; every other type uses the base choice.
            if (srcItem.type == 5011) {
                return 5110
            }
            return super.handleCreateHeaderComponentNodeType(srcItem)

        }

        override fun handleCreateHeaderItemNodeType(srcItem: Node): Int {
            // Feed sections use header item type 5108; every other type uses the base choice.
            if (srcItem.type == 5011) {
                return 5108
            }
            return super.handleCreateHeaderItemNodeType(srcItem)
        }

        override fun handleLoadSuccess(response: IResponse, reason: Int) {
            Logger.debug("homepage", "handleLoadSuccess-1," + response.source)
            // A success state (0) is reported only while the container has no children yet.
            if (this@HomeRecommendFragment.pageContainer.childCount <= 0) {
                CorePageStateMonitor.reportPageState(
                    0,
                    "mtop.film.life.aristotle.get_tpp_home_3.0",
                    "Page_MVHomePage",
                    "11118525",
                    response.retCode,
                    response.retMessage
                )
            }
            // A local cache response is ignored once the page already shows content, so it cannot
            // replace newer content.
            if (response.source == "local" && this@HomeRecommendFragment.pageContainer.childCount > 0) return
            super.handleLoadSuccess(response, reason)
        }

        override fun handleLoadFailure(response: IResponse) {
            // 远程请求失败时改为拉取 CDN 数据
            if (response.source == "remote") {
                val param = mutableMapOf<String, Any>()
                param["reduce"] = true
                this@HomeRecommendFragment.pageLoader.load(param)

                lastMtopFailCode = response.retCode
                lastMtopFailMsg = response.retMessage
                return
            }
            // A later non-remote failure reports state 2 once, joining both errors. For example, a
            // CDN code "X" after a remote code "Y" sends "X_Y"; with no remote failure before it,
            // "X_null".
            if (this@HomeRecommendFragment.pageContainer.childCount <= 0 && !monitorFailHasReport) {
                CorePageStateMonitor.reportPageState(
                    2,
                    "mtop.film.life.aristotle.get_tpp_home_3.0",
                    "Page_MVHomePage",
                    "11118525",
                    response.retCode + "_" + lastMtopFailCode,
                    response.retMessage + "_" + lastMtopFailMsg
                )
                monitorFailHasReport = true
            }
            super.handleLoadFailure(response)
        }

        override fun handleLoadFinish(response: IResponse, hasNext: Boolean, pageIndex: Int) {
            // Base handling runs first, and then the feed check sees the nodes set during this
            // response's parse.
            super.handleLoadFinish(response, hasNext, pageIndex)
            Logger.debug("homepage", "handleLoadFinish-1," + response.source)
            this@HomeRecommendFragment.checkRecommendComponent(response)
            // Only remote responses schedule the video cold-start request and get cached. The
            // cache step is posted through the main thread before moving to the loader thread.
            if (response.source == "remote") {
                this@HomeRecommendFragment.recyclerView?.post {
                    VideoColdStartManager.instance.scheduleRequest()
                }
                HandlerUtil.postAndWait(
                    Handler(
                        Looper.getMainLooper()
                    ), Runnable { cacheRequestData(response) }
                )
            }
        }
    }

    private fun cacheRequestData(response: IResponse) {
        // Runs on the loader thread. It filters the response's own JSON in place, then
        // re-serialises it into rawData so the stored copy holds the trimmed tree.
        pageContext.runOnLoaderThread {
            filterNeedCacheData(response.jsonObject?.getJSONObject("data")?.getJSONArray("nodes"))
            response.rawData = response.jsonObject?.toJSONString()
            LocalDataSource.getInstance().put(response)
        }
    }

    // 缓存前移除视频、环境等组件以及不需要缓存的广告
    private fun filterNeedCacheData(array: JSONArray?): Unit? = array?.let {
        // Each top-level entry's "nodes" array is walked with its mutable iterator, so removals
        // edit the JSON directly. Entries that are not objects, or have no such array, are
        // skipped.
        for (item in it) {
            try {
                @Suppress("UNCHECKED_CAST")
                val iterator = ((item as? JSONObject)?.getJSONArray("nodes")?.iterator() as? MutableIterator<Any?>)
                    ?: continue
                while (iterator.hasNext()) {
                    val componentNode = iterator.next() as JSONObject
                    val type = componentNode.getString("type")?.toInt()
                    // Components of types 5001, 5003, 5018 and 5005 are dropped from the cache
                    // entirely.
                    if (type == 5001 || type == 5003 || type == 5018 || type == 5005) {
                        iterator.remove()
                        continue
                    }
                    // Only 5002 components have their items filtered; other types are cached
                    // unchanged.
                    if (type != 5002) {
                        continue
                    }
                    @Suppress("UNCHECKED_CAST")
                    val itemIterator = (componentNode.getJSONArray("nodes")?.iterator() as? MutableIterator<Any?>)
                        ?: break
                    while (itemIterator.hasNext()) {
                        val data = (itemIterator.next() as JSONObject).getJSONObject("data")
                        // Items without a data object are kept.
                        if (data != null) {
                            val advertiseContainer = data.getString("advertiseContainer")
                            val advertiseType = data.getIntValue("advertiseType")
                            val noPic = data.getString("bigPicUrl").isNullOrEmpty()
                                    && data.getString("smallPicUrl").isNullOrEmpty()
                                    && data.getString("smallPicUrl2").isNullOrEmpty()
                            // An ad is kept only when its container is the index banner, its type
                            // has the NORMAL or NEW_USER_ACTIVITY bit, the type is not 3, and at
                            // least one picture URL is present. For example, advertiseType 3 is
                            // dropped even if it shares a bit.
                            val keep = advertiseContainer == CommonConstants.AdvertiseCode.INDEX_BANNER.serverValue
                                    && ((CommonConstants.AdvertiseType.NORMAL.code
                                    or CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code) and advertiseType) != 0
                                    && advertiseType != 3 && !noPic
                            if (!keep) {
                                itemIterator.remove()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors are rethrown in debug builds. In release the entry is left as far as
                // filtering got.
                if (DebugUtil.isDebug()) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    private fun checkRecommendComponent(response: IResponse) {
        val recommendNode = this.recommendNode
        // With a feed node, only remote or remote_file responses post the refresh tip. Without
        // one, an empty-feed click event is tracked, and only while the list view exists.
        if (recommendNode != null) {
            if (response.source == "remote" || response.source == "remote_file") {
                notifyFeedRefreshTip(recommendNode)
            }
        } else {
            val trackInfo = TrackInfo()
            trackInfo.spma = "a2115o"
            trackInfo.spmb = "Page_MVHomePage"
            trackInfo.spmc = "feed"
            trackInfo.spmd = "empty"
            trackInfo.args = HashMap()
            loginExtService?.let {
                // isLogin is "1" for a valid session and "0" otherwise.
                trackInfo.args["isLogin"] = if (it.checkSessionValid()) "1" else "0"
            }
            trackInfo.args["isListEmpty"] = "1"
            trackInfo.clickEventName = "FeedsResponseEmpty"
            if (recyclerView != null) {
                UserTrackProviderProxy.click(trackInfo, false)
            }
        }
    }

    private fun notifyFeedRefreshTip(node: Node) {
        // The tip carries the feed child count. A null or empty child list posts nothing.
        node.children?.takeIf { it.isNotEmpty() }?.let {
            val event = FeedTipEvent()
            event.type = "show_tip"
            event.count = it.size
            event.post()
        }
    }

    fun scrollToFeed() {
        // Every type 5011 component is handled. Its adapter position inside the content adapter is
        // found, the list jumps to the item before it, and after layout it smooth-scrolls by that
        // holder's top. For example, position 12 jumps to 11 and then scrolls by row 11's top
        // offset. Positions of 0 or below are skipped.
        for (module in this.pageContainer.currentModules) {
            for (component in module.components) {
                if (component.type == 5011) {
                    val adapter = component.adapter
                    if (adapter != null) {
                        val position =
                            getRealPositionForAdapter(pageContainer.contentAdapter, adapter)
                        if (position > 0) {
                            recyclerView?.let {
                                it.scrollToPosition(position - 1)
                                it.post {
                                    it.findViewHolderForAdapterPosition(position - 1)?.let { holder ->
                                        it.smoothScrollBy(0, holder.itemView.top)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun scrollToTop() {
        val llm = recyclerView?.layoutManager
        // Only the virtual layout manager is handled. More than 30 rows down (for example, last
        // visible 45), the list first jumps to the feed component, so the smooth scroll to 0
        // starts from there.
        if (llm is GenericVirtualLayoutManager) {
            val lastIndex = llm.findLastVisibleItemPosition()
            if (lastIndex > 30) {
                scrollToComponent(5011)
                HandlerUtil.postAndWait(
                    Handler(Looper.getMainLooper()),
                    Runnable { llm.recyclerView?.smoothScrollToPosition(0) })
            } else {
                llm.recyclerView?.apply {
                    this.smoothScrollToPosition(0)
                }
            }
        }
    }

    inner class PageLoadingListener : LoadingViewAdapter() {
        override fun onAllPageLoaded() {
            // Posted to the UI thread before the footer is marked as having no more data.
            pageContext.runOnUIThread {
                refreshLayout?.setNoMoreData(true)
            }
        }
    }

    override fun onViewRefresh(flag: Boolean) {
        // Clears the no-more-data and load-more state and refreshes the privacy settings. The
        // reload starts after 300ms inside lifecycleScope, which cancels it when the lifecycle is
        // destroyed.
        refreshLayout?.setNoMoreData(false)
        loadmore = false
        syncPrivacySwitchStatus()
        lifecycleScope.launch {
            delay(300)
            pageLoader.reload()
        }
    }

    override fun onTriggerRefresh() {
        // Host-triggered refreshes go straight to refreshLoad, without the delay or the privacy
        // resync.
        pageLoader.refreshLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load more is manual only, and pull-to-refresh is disabled on this layout.
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableRefresh(false)
        (refreshFooter as? SimpleProgressFooter)?.setBackgroundColor(-0x80706)

        recyclerView?.apply {
            // Preinflated holders cached for this page are rebound to this fragment's context, and
            // their recycled pool is shared with the list.
            val replacer = PageItemPreInflater.cache["HomeRecommendPage"]
            replacer?.replaceViewHolderPageContext(context, RecommendViewHolderContextFixer(this, this@HomeRecommendFragment))
            replacer?.recycledViewPool?.let {
                this.setRecycledViewPool(it)
            }
            setHasFixedSize(true)
            // Item animations are off, a fixed item cache and hardware layer are used, and the
            // list fills its parent.
            itemAnimator = null
            setBackgroundColor(-0x80706)
            setItemViewCacheSize(10)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The parent HomePageListFragment is told when scrolling stops (idle) and when it
            // starts (any other state).
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val parent = this@HomeRecommendFragment.parentFragment
                    if (parent is HomePageListFragment) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            parent.scrollEnd()
                        } else {
                            parent.scrollStart()
                        }
                    }
                }
            })
            (layoutManager)?.apply {
                // Prefetch is on only when the config value is exactly "true".
                this.isItemPrefetchEnabled =
                    ConfigStore.getInstance().getString("home_recommend_prefetch", null) == "true"
            }
        }
        pageContainer.contentAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Insertions while not loading more and with loadingPage at most 2 snap the list to
            // the top.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (!loadmore && pageLoader.loadingPage <= 2) {
                    recyclerView?.scrollToPosition(0)
                }
            }
        })
        // Content already filled by the preloader is shown at once. A reload is started in both
        // cases.
        if (pageContainer.contentAdapter.adaptersCount > 0) {
            pageLoader.loadingViewManager.onSuccess()
            pageContainer.updateContentAdapter()
            recyclerView?.adapter?.notifyDataSetChanged()
            Logger.info("HomeRecommendFragment", "PreLoad Success")
        } else {
            Logger.info("HomeRecommendFragment", "PreLoad Failure")
        }
        pageLoader.reload()
    }

    fun resetVideoMarginTop() {
        // Called whenever a new overlay is built or scrolling returns to a reset condition.
        videoMarginTop = 0
    }

    fun hasEnvironment(): Boolean {
        // True once a 5004 or 5018 node was found in the last parse.
        return this.environmentNode != null
    }

    fun hasVideoNoEnvironment(): Boolean {
        // True when a video node exists and the environment node is missing or has no children.
        return this.videoNode != null && (this.environmentNode == null || this.environmentNode!!.children == null || this.environmentNode!!.children.isEmpty())
    }

    /**
     * 展示Banner中的视频banner
     */
    fun setVideoBanner(bannerMo: BannerMo?) {
        // A missing banner leaves the current overlay untouched.
        if (null == bannerMo) return
        try {
            // Playback details come from the banner's extensions JSON.
            val model = JsonUtil.parseObject(
                bannerMo.extensions,
                HomeBannerVideoModel::class.java
            )
            // The cache file key is the Base64 form of the banner id, and it holds the last
            // BannerMo shown.
            val base64Key = Base64.encodeToString(bannerMo.id.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            val `object` = FileUtil.readObjectFromFile(FileUtil.getCacheFile(base64Key), -1)
            // The video counts as the same when the cached object has the same id and gmtModified.
            val sameVideoData = `object` is BannerMo && `object`.id == bannerMo.id && `object`.gmtModified == bannerMo.gmtModified //是否为同一视频

            // 刷新时若仍是同一视频且正在显示，则隐藏视频
            if (isReload) {
                if ((`object` as? BannerMo)?.id == bannerMo.id) {
                    if (BooleanUtil.isTrue(homeBannerVideoView?.let { BooleanUtil.isVisible(it) })) {
                        isReload = false
                        hideVideoViewAnim()
                    }
                }
            }
            // The overlay is rebuilt only when nothing is cached or the banner changed.
            if (null == `object` || !sameVideoData) {
                val context = context
                if (null != context) {

                    (realView as? FrameLayout)?.removeView(homeBannerVideoView)

                    resetVideoMarginTop()
                    val videoView = HomeBannerVideoView(context)
                    homeBannerVideoView = videoView
                    SplashPageHelper.instance.setHomeVideoView(videoView)

                    val width: Int = DensityUtil.getScreenWidth()
                    // 16:9 height with integer division. For example, a width of 1080 gives
                    // 9720/16 = 607.
                    val height = width * 9 / 16
                    val params = FrameLayout.LayoutParams(width, height)

                    (realView as? FrameLayout)?.addView(homeBannerVideoView)
                    homeBannerVideoView?.setLayoutParams(params)
                    homeBannerVideoView?.setVisibility(View.VISIBLE)

                    //data
                    val mHomeVideoModel = videoNode?.children?.get(0)?.data?.getJSONObject("action")
                    val actionItem: Action? = mHomeVideoModel?.getJSONObject("item")?.toJavaObject(Action::class.java)
                    val buyAction: Action? = mHomeVideoModel?.getJSONObject("buy")?.toJavaObject(Action::class.java)
                    homeBannerVideoView?.bindData(
                        bannerMo,
                        model,
                        actionItem,
                        buyAction,
                        this@HomeRecommendFragment
                    )

                    //面板点击事件
                    homeBannerVideoView?.setOnBannerVideoClick {
                        hideVideoViewAnim()
                    }
                    // The play manager gets the new view and this fragment, which
                    // hideVideoViewAnim later relies on.
                    VideoHomeBannerPlayManager.getInstance().setBannerView(homeBannerVideoView)
                    VideoHomeBannerPlayManager.getInstance().onFragmentChanged(this)

                    //保存数据
                    FileUtil.writeObjectAsync(bannerMo, FileUtil.getCacheFile(Base64.encodeToString(bannerMo.id.toByteArray(Charsets.UTF_8), Base64.DEFAULT)))
                    // A missing view leaves videoHeight at 0.
                    videoHeight = homeBannerVideoView?.videoHeight() ?: 0

                    // 通知视频 banner 已显示
                    homeBannerVideoView?.post {
                        fireComponentEvent("home_video_banner_visible", emptyMap())
                    }
                }
            }
        } catch (ignore: java.lang.Exception) {
            // Any error is logged, and the overlay stays as far as setup got.
            Logger.error("HomeBannerVideoView", ignore.toString())
        }
    }

    fun isHomeVideoAnimating(): Boolean {
        return homeVideoAnimating
    }

    fun videoViewVisible(): Boolean {
        // True only when the overlay exists and is visible.
        return BooleanUtil.isTrue(homeBannerVideoView?.let { BooleanUtil.isVisible(it) })
    }

    private fun hideVideoViewAnim() {
        with(VideoHomeBannerPlayManager.getInstance()) {
            // Delegates to the play manager, and only when its registered banner view is visible.
            if (getBannerView()?.visibility == View.VISIBLE) this.videoDoComplete()
        }
    }

    fun homeVideoAnimEnd() {
        // Ends the closing state, so environment heights use the video height again.
        homeVideoAnimating = false
    }

    fun homeVideoClose() {
        // Marks the closing state, announces that the video is gone, and replays the recorded item
        // height as both background height and margin.
        homeVideoAnimating = true
        fireComponentEvent("home_video_banner_gone", emptyMap())
        fireComponentEvent("home_environment_pre_item_height_response", mutableMapOf<String, Any>().apply {
            this[HomeEnvironmentViewHolder.getBgHeightKey()] = environmentPreItemViewHeight
            this[HomeEnvironmentViewHolder.getMarginTopKey()] = environmentPreItemViewHeight
        })
    }

    fun homeVideoAnim(dy: Int) {
        // dy is added before the checks. At the top with dy 0, or away from the top while
        // scrolling up, the margin resets. So only downward scrolling accumulates.
        videoMarginTop += dy

        //已滚动顶部,向上滑动无效
        if (!BooleanUtil.isTrue(recyclerView?.canScrollVertically(-1)) && dy == 0) {
            resetVideoMarginTop()
            return
        }

        //未滚动顶部,向下滑动无效
        if (BooleanUtil.isTrue(recyclerView?.canScrollVertically(-1)) && dy < 0) {
            resetVideoMarginTop()
            return
        }

        (homeBannerVideoView?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, -videoMarginTop, 0, 0)
        homeBannerVideoView?.requestLayout()
        // For example, with videoHeight 600, three scrolls of dy 120 reach 360, which is at least
        // 300, so the third one hides the video.
        if (videoMarginTop < (videoHeight / 2) || dy == 0) return
        hideVideoViewAnim()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Services are created per attach, before any request builds or tracks.
        regionExtService = RegionExtServiceImpl()
        loginExtService = LoginExtServiceImpl()
    }

    @Subscribe(
        eventType = [
            "home_video_banner_gone",
            "home_video_banner_visible",
            "home_environment_pre_item_height_request",
            "home_video_pre_item_height_request"
        ]
    )
    /**
     * Height requests carry a 1-based position in the message, so "3" measures the holder at index
     * 2; negative indexes are ignored. Video requests fall back to 0, and environment requests to
     * the cached height.
     */
    fun onBannerEvent(event: Event) {
        when (event.type) {
            "home_video_pre_item_height_request" -> {
                event.message.toInt().dec().takeIf { it >= 0 }?.let { index ->
                    (recyclerView?.findViewHolderForAdapterPosition(index) as? VBaseHolder<*, *>)?.itemView?.measuredHeight
                        ?: 0
                }?.also { height ->
                    Logger.error("HomeVideoViewHolder", "itemViewHeight=$height")
                    fireComponentEvent("home_video_pre_item_height_response", mutableMapOf<String, Any>().apply {
                        this[HomeBannerVideoView.EVENT_KEY_HOME_VIDEO_PRE_ITEM_HEIGHT] = height
                    })
                }
            }
            "home_environment_pre_item_height_request" -> {
                event.message.toInt().dec().takeIf { it >= 0 }?.let { index ->
                    (recyclerView?.findViewHolderForAdapterPosition(index) as? VBaseHolder<*, *>)?.itemView?.measuredHeight
                        ?: cacheItemViewHeight
                }?.also { itemViewHeight ->
                    this.cacheItemViewHeight = itemViewHeight
                    Logger.error("HomeEnvironmentViewHolder", "itemViewHeight$itemViewHeight")

                    // 视频 banner 显示且未在关闭动画中时，背景高度取视频高度
                    var backgroundHeight = itemViewHeight
                    // While the video is visible, the background uses the video height unless
                    // closing is animating, and the item height is recorded for homeVideoClose.
                    if (BooleanUtil.isTrue(homeBannerVideoView?.let { BooleanUtil.isVisible(it) })) {
                        backgroundHeight = if (homeVideoAnimating) itemViewHeight else videoHeight
                        this.environmentPreItemViewHeight = itemViewHeight
                    }

                    fireComponentEvent("home_environment_pre_item_height_response", mutableMapOf<String, Any>().apply {
                        this[HomeEnvironmentViewHolder.getBgHeightKey()] = backgroundHeight
                        this[HomeEnvironmentViewHolder.getMarginTopKey()] = itemViewHeight
                    })
                }
            }
            "home_video_banner_visible" -> {
                // The visible notice is re-fired to components with empty data.
                fireComponentEvent(event.type, mutableMapOf())
            }
        }
    }

    override fun onResponsiveLayout(newConfig: Configuration?, width: Int, isV2Width: Boolean) {
        super.onResponsiveLayout(newConfig, width, isV2Width)
        //视频重新布局
        homeBannerVideoView?.resetSize()
        videoHeight = homeBannerVideoView?.videoHeight() ?: 0
    }

    fun syncPrivacySwitchStatus() {
        // Runs only for logged-in users, creating the view model lazily. On success, settings are
        // saved locally when a context is present, and handleComponentNode later reads them
        // through queryPrivacyFromLocal.
        if (LoginHelper.isLoggedIn()) {
            //获取隐私设置，再决定指定的模块是否展示
            if (mPrivacyViewModel == null) {
                mPrivacyViewModel =
                    ViewModelProvider(this).get(PrivacyViewModel::class.java)
            }
            mPrivacyViewModel?.queryPrivacy()?.doOnKTSuccess { data ->
                // 存储本地数据
                if (context != null) {
                    mPrivacyViewModel?.saveLocalSettings(context, data)
                }
            }
        }
    }
}

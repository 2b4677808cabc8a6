/*
 * Drives a home page fragment that builds its own requests, loads and reshapes the node tree, and
 * binds a guide bar, a refresh header and a head UI binder around the list. onCreate installs
 * HomePageRequestBuilder before onViewCreated starts the first load, so every request goes through
 * it. Each request then reaches HomePageLoader, which edits component and item nodes while
 * parsing. On a failed remote load it retries with a "reduce" flag, and on an empty "remote_file"
 * failure it retries from a bundled raw file. Shared state includes the cached status-bar mode,
 * per-load component flags and the static forceDisplay. The companion's scroll helpers jump to a
 * type-9990 component.
 */
package com.alibaba.pictures.bricks.home

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.home.moviecard.creator.HotFilmItem
import com.alibaba.pictures.bricks.fragment.FragmentAgent
import com.alibaba.pictures.bricks.home.feed.DMFeedComponentCreator
import com.alibaba.pictures.bricks.view.IRefreshHeaderContent
import com.alibaba.pictures.bricks.view.NestedRecyclerView
import com.alibaba.pictures.cornerstone.APPClient
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.GenericVirtualLayoutManager
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderFeature
import com.velnotor.onearch.adapter.delegate.AutoLoadMoreDelegate
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.monitor.CMSMtopMonitorPoint
import com.velnotor.onearch.adapter.monitor.MonitorAlarm
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.velnotor.oneservice.config.ConfigProviderProxy
import com.velnotor.oneservice.net.NetworkProviderProxy
import com.youku.arch.v3.OneContext
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.data.Request
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.arch.v3.page.GenericFragment
import com.youku.arch.v3.page.IDelegate
import com.youku.arch.v3.page.state.State
import com.youku.arch.v3.style.Style
import com.youku.arch.v3.util.DisplayUtil
import com.youku.arch.v3.util.HandlerUtil
import com.youku.arch.v3.view.preload.AsyncViewHelper
import com.youku.arch.v3.view.preload.AsyncViewSetting
import com.youku.kubus.Event
import com.youku.kubus.Subscribe

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList

import unnamed.AppEnvironment
import unnamed.AsyncViewPreloader
import unnamed.AtmoLog
import unnamed.ConfigConstants
import unnamed.ItemNodeProcessor
import unnamed.MecRequestFactory
import unnamed.ReservationManager
import unnamed.SearchTracker
import unnamed.StatusBarUtils

/**
 * 首页Fragment
 */
open class DMHomePageBaseFragment : BaseFragment(), FragmentAgent, StickyHeaderFeature {

    /**
     * PATTERN_NAME and PATTERN_VERSION tag both the request and the monitor reports.
     * PATTERN_VERSION is a var that is read on every build(), so changing it affects the next
     * request. REQUEST_ID is assigned to every request this fragment builds.
     */
    companion object {
        const val PATTERN_NAME: String = "app_home"
        var PATTERN_VERSION: String = "5.1"
        val REQUEST_ID: Long = ConfigConstants.codeFirst.toLong()

        /**
         * Written on the UI thread in handlePageBaseInfo, and only when the base info carries a
         * pioneer entrance; otherwise it keeps its previous value across loads.
         */
        @JvmStatic
        var forceDisplay: Boolean = false

        /**
         * Looks up the holder at index + 1, the same position scrollFragmentToRecommend jumped to.
         * If it is laid out, scrolls so its top lands 42dp below the list top. Example: top 300px
         * at density 3 gives 42dp = 126px, so the list scrolls by 174px. If the holder is not
         * bound yet, nothing happens.
         */
        private fun scrollRecyclerToItem(
            recyclerView: RecyclerView,
            index: Int
        ) {
            val vh = recyclerView.findViewHolderForAdapterPosition(index + 1)
            if (vh != null) {
                val topDis = vh.itemView.top
                recyclerView.scrollBy(
                    0,
                    topDis - DisplayUtil.dip2px(
                        recyclerView.context, 42f
                    )
                )
            }
        }

        /**
         * Does nothing when the layout manager is not attached to a RecyclerView.
         */
        private fun scrollManagerToTop(
            virtualLayoutManager: GenericVirtualLayoutManager
        ) {
            val recyclerView = virtualLayoutManager.recyclerView
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0)
            }
        }

        /**
         * Walks every module but tests only its first component, because the inner loop breaks
         * after one pass even when that component is null or not type 9990. For a match, it finds
         * the adapter's position inside the content adapter and ignores results that are not
         * positive. It then jumps with scrollToPosition and posts a fine adjustment. The walk does
         * not stop at the first match.
         */
        private fun scrollFragmentToRecommend(
            fragment: DMHomePageBaseFragment
        ) {
            val modules = fragment.pageContainer.modules
            for (virtualLayoutManager in modules) {
                if (virtualLayoutManager != null) {
                    val components = virtualLayoutManager.components
                    for (component in components) {
                        if (component != null) {
                            if (component.getType() == 9990) {
                                val contentAdapter = component.getAdapter()
                                if (contentAdapter != null) {
                                    val index = fragment.getRealPositionForAdapter(
                                        fragment.pageContainer.contentAdapter,
                                        contentAdapter
                                    )
                                    if (index > 0) {
                                        val recyclerView = fragment.recyclerView
                                        if (recyclerView != null) {
                                            recyclerView.scrollToPosition(index + 1)
                                            // Posted so the adjustment runs after the jump has
                                            // been laid out; before that the target holder may not
                                            // exist.
                                            recyclerView.post { scrollRecyclerToItem(recyclerView, index) }
                                        }
                                    }
                                }
                            }
                        }
                        // 每个模块只检查第一个组件
                        break
                    }
                }
            }
        }
    }

    /**
     * Returned by getPageName and used as the key for the preloaded view in getPreContentView.
     */
    private val pageName = "home"
    /**
     * Replaceable through setUtPageName and reported as the spmb in the success alarm and to the
     * guide bar tracking.
     */
    private var utPageName: String? = "page_home"
    /**
     * Returned by getConfigPath, which the base fragment uses to locate the component config.
     */
    private val configPath = "://bricks/raw/dm_homepage_component_config"
    /**
     * Caches the last applied status-bar mode so updateStatusBarMode only touches the window on a
     * change. Because it starts true, an initial request for dark mode is skipped.
     */
    private var isDarkMode = true


    /**
     * Filled from a failed remote response in handleLoadFailure just before the "reduce" retry.
     */
    private var errorCode: String? = null
    private var errorMsg: String? = null

    /**
     * Created in onViewCreated, so it is null earlier, and every caller uses a null-safe call.
     */
    var homeHeadUiBinder: DMHomeHeadUIBinder? = null
    var pageListener: HomePageFinishListener? = null
    var guideBar: DMHomePageBaseGuideBar? = null

    /**
     * One-shot flag read by onRefresh. When set, the next pull only ends the refresh animation,
     * without reloading, and clears the flag.
     */
    var isFromSecondFloor: Boolean = false
    /**
     * The feed_tab view found in onViewCreated. getStickyView hands it out, and
     * refreshHomeFragment hides it after jumping back to the top.
     */
    var stickyHeaderView: View? = null

    override fun setPageFinishListener(pageListener: HomePageFinishListener?) {
        this.pageListener = pageListener
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    /**
     * Re-evaluates the status-bar mode on every scroll, but only while the first visible child is
     * adapter position 0. After position 0 scrolls out, the last mode stays.
     */
    private fun initStatusBarUpdater() {
        val recyclerView = this.recyclerView
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // An empty list has no child, so the listener returns early.
                val childAt: View = recyclerView.getChildAt(0)
                    ?: return
                val firstViewHolder = recyclerView.getChildViewHolder(childAt)
                    ?: return
                val position = recyclerView.getChildAdapterPosition(childAt)
                if (position == 0) {
                    // 首项为7542时, 滚出50px后才切换状态栏模式
                    if (firstViewHolder.getItemViewType() == 7542) {
                        val top = childAt.getTop()
                        if (top < 0 && Math.abs(top) >= 50) {
                            updateStatusBarMode(true)
                        } else{
                            updateStatusBarMode(false)
                        }
                    } else {
                        updateStatusBarMode(true)
                    }
                }
            }
        })
    }

    /**
     * Returns early without an attached activity, while the activity is finishing, or when the
     * mode equals the cached one. Window exceptions are printed instead of propagated.
     */
    private fun updateStatusBarMode(isDarkMode: Boolean) {
        try {
            val activity = activity ?: return
            if (activity.isFinishing) return
            if (this.isDarkMode == isDarkMode) return
            this.isDarkMode = isDarkMode
            if (this.isDarkMode) {
                StatusBarUtils.setStatusBarDarkMode(true, activity)
            } else {
                StatusBarUtils.clearStatusBarDarkMode(activity)
            }
        }catch(e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the nested list from dispatching scroll until it is idle before jumping, so the jump
     * is not carried on by an ongoing fling.
     */
    override fun scrollToRecommend() {
        val recyclerView = recyclerView
        if (recyclerView != null && recyclerView is NestedRecyclerView) {
            recyclerView.stopDispatchScrollUtilIdle()
        }
        if (this.activity == null || this.recyclerView == null) {
            return
        }
        // The module walk is posted from inside pageContext.runOnLoaderThreadLocked to a Handler
        // on the main looper, so the scroll itself runs on the UI thread.
        pageContext.runOnLoaderThreadLocked {
            HandlerUtil.postAndWait(
                Handler(
                    Looper.getMainLooper()
                ), Runnable { scrollFragmentToRecommend(this) }
            )
            return@runOnLoaderThreadLocked
        }
    }

    /**
     * Returns without an adapter, a layout manager or any child, and does nothing for a layout
     * manager that is not a GenericVirtualLayoutManager. Nested dispatch is stopped only when the
     * list can still scroll up.
     */
    override fun scrollToTop() {
        val recyclerView: RecyclerView = this.recyclerView ?: return
        val adapter = recyclerView.adapter
        val layoutManager = recyclerView.layoutManager
        if (adapter == null || layoutManager == null) {
            return
        }
        recyclerView.getChildAt(0) ?: return
        if (recyclerView is NestedRecyclerView && recyclerView.canScrollVertically(
                -1
            )
        ) {
            (recyclerView as NestedRecyclerView).stopDispatchScrollUtilIdle()
        }
        val virtualLayoutManager = this.recyclerView?.layoutManager
            ?: return
        if (virtualLayoutManager is GenericVirtualLayoutManager) {
            val virtualLayoutManager1: GenericVirtualLayoutManager = virtualLayoutManager
            // Above 30 visible rows down, for example a last visible position of 45, it first
            // calls scrollToComponent(9990), then posts a smooth scroll to 0. At 20 it
            // smooth-scrolls straight to 0.
            if (virtualLayoutManager1.findLastVisibleItemPosition() > 30) {
                scrollToComponent(9990)
                HandlerUtil.postAndWait(
                    Handler(
                        Looper.getMainLooper()
                    ), Runnable { scrollManagerToTop(virtualLayoutManager1) }
                )
            } else {
                val recyclerView1: RecyclerView = virtualLayoutManager1.recyclerView ?: return
                recyclerView1.smoothScrollToPosition(0)
            }
        }
    }



    /**
     * Open so a subclass can supply its own bar. It is called once in onViewCreated, and the
     * result is added to the home_page_guide frame.
     */
    open fun createGuideBar(): DMHomePageBaseGuideBar {
        return DMHomePageBaseGuideBar(requireContext())
    }

    /**
     * Attaches PageLoadingListener, so that when all pages report loaded the refresh layout ends
     * load-more with no more data.
     */
    override fun createPageLoader(
        pageContainer: GenericPageContainer
    ): GenericPagerLoader {
        var pageLoader: GenericPagerLoader = HomePageLoader(pageContainer)
        pageLoader.loadingViewManager.addLoadingStateListener(PageLoadingListener())
        return pageLoader
    }

    /**
     * The whitelist is not used; every call returns a new builder bound to this fragment.
     */
    override fun createRequestBuilder(
        whiteList: Map<String, Any>?
    ): RequestBuilder? {
        return HomePageRequestBuilder()
    }

    override fun getAsyncViewSettings(): List<AsyncViewSetting>? {
        return AsyncViewPreloader.getPreloadSettings()
    }

    override fun getConfigPath(): String {
        return configPath
    }

    /**
     * Reads 0 until onViewCreated has created the guide bar.
     */
    val guideBarHeight: Int
        get()  {
            var guideHeight = 0
            if (guideBar != null) {
                guideHeight = guideBar!!.getGuideLayoutHeight()
            }
            return guideHeight
        }

    override fun getLayoutResId(): Int {
        return R.layout.bricks_dm_homepage_fragment_v2
    }

    override fun getPageName(): String {
        return pageName
    }

    /**
     * Takes a view preloaded for this layout under the page name, or null, in which case the
     * return type lets the base fragment go without one.
     */
    override fun getPreContentView(
        parent: ViewGroup?
    ): View? {
        return AsyncViewHelper.getInstance().getView(layoutResId, getPageName())
    }

    override fun getStickyView(): View? {
        return stickyHeaderView
    }

    override fun getUtPageName(): String? {
        return utPageName;
    }

    /**
     * After the base registrations, maps types 7541, 7542 and 7543 in creator config 2 to separate
     * DMFeedComponentCreator instances, and type 7660 in config 3 to HotFilmItem.Creator. A
     * missing page context or config skips the step silently.
     */
    override fun initConfigManager() {
        super.initConfigManager()
        getPageContext()
            ?.getConfigManager()
            ?.getCreatorConfig(2)
            ?.apply {
                addCreator(
                    7541,
                    DMFeedComponentCreator()
                )
                addCreator(
                    7542,
                    DMFeedComponentCreator()
                )
                addCreator(
                    7543,
                    DMFeedComponentCreator()
                )
            }

        getPageContext()
            ?.getConfigManager()
            ?.getCreatorConfig(3)
            ?.apply {
                addCreator(
                    7660,
                    HotFilmItem.Creator()
                )
            }
    }

    /**
     * Runs after super.onCreate so pageContainer exists, and before onViewCreated issues the first
     * load, so that load already uses HomePageRequestBuilder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.pageContainer.setRequestBuilder(createRequestBuilder(HashMap()))
    }

    override fun onHeaderStick(stick: Boolean) {

    }

    override fun onLoginOut() {

    }

    /**
     * Forwards the two refresh notifications to the head UI binder. Events that arrive before
     * onViewCreated are dropped because the binder is still null.
     */
    @Subscribe(eventType = ["EventBus://refresh/notification/on_refresh_state_changed", "EventBus://refresh/notification/on_header_moving"])
    fun dispatchEvent(event: Event) {
        homeHeadUiBinder?.onEvent(event)
    }

    /**
     * A pull from the second floor only closes the refresh header; every other pull reloads the
     * whole page container.
     */
    override fun onRefresh(event: Event) {
        if (isFromSecondFloor) {
            isFromSecondFloor = false
            refreshLayout?.finishRefresh()
        } else {
            pageContainer.reload()
        }
    }

    /**
     * After the base relayout for a new width, the second-floor picture is reloaded so it matches
     * the new width.
     */
    override fun onResponsiveLayout(
        configuration: Configuration?,
        screenWidth: Int,
        isLargeWidth: Boolean
    ) {
        super.onResponsiveLayout(configuration, screenWidth, isLargeWidth)
        homeHeadUiBinder?.reloadSecondFloorPic()
    }

    /**
     * Reloads without a loading dialog when ReservationManager reports a dirty state, and resets
     * the search request id on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (ReservationManager.instance.consumeDirty()) {
            refreshHomeFragment(false)
        }
        SearchTracker.setSearchRequestId("")
    }

    /**
     * The order matters: the guide bar and recycler view must exist before the head UI binder is
     * built. Loading starts only after all views are set up, and the status-bar listener is
     * attached last.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        stickyHeaderView = getRealView()?.findViewById(R.id.feed_tab)
        guideBar = createGuideBar()
        getRealView()?.findViewById<FrameLayout>(R.id.home_page_guide)?.addView(guideBar)
        guideBar?.initDefault(getActivity(), false)
        // Pull-to-refresh stays on while load-more is off, which matches
        // HomePageLoader.hasNextPage always returning false.
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableOverScrollBounce(false)
        // The header starts invisible and gets the one_arch_header id plus 12dp top and 18dp
        // bottom padding.
        refreshHeader?.getView()?.visibility = View.INVISIBLE
        refreshHeader?.getView()?.id = R.id.one_arch_header
        refreshHeader?.getView()?.setPadding(
            0, DisplayUtil.dip2px(
                activity, 12f
            ), 0, DisplayUtil.dip2px(activity, 18f)
        )
        (refreshHeader as? IRefreshHeaderContent)?.setPullDownToRefreshText("下拉刷新")
        (refreshHeader as? IRefreshHeaderContent)?.setReleaseToRefreshText("松开刷新")
        (refreshHeader as? IRefreshHeaderContent)?.setRefreshingText("正在刷新…")
        homeHeadUiBinder = DMHomeHeadUIBinder(
            getRealView(),
            guideBar,
            recyclerView,
            this
        )
        try {
            var contentAdapter = pageContainer.contentAdapter
            // Adapters already present mean content from an earlier view. The loader is marked
            // successful, the adapter is refreshed, a success alarm tagged source "local" with
            // code "2000" is reported, and a reload starting at index 1 follows.
            if (contentAdapter.getAdaptersCount() > 0) {
                pageLoader.loadingViewManager.onSuccess()
                pageContainer.updateContentAdapter()
                val adapter = recyclerView?.adapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                MonitorAlarm.INSTANCE.alarm()
                    .apiName("mtop.damai.mec.aristotle.get")
                    .errorCode("2000")
                    .errorMsg("")
                    .pageNameDesc(getPageName())
                    .patternName(PATTERN_NAME)
                    .patternVersion(PATTERN_VERSION)
                    .spmb(getUtPageName())
                    .extra(
                        mutableMapOf(
                            "source" to
                                    "local"
                        )
                    )
                    .isSuccess(true).commit()

                load(
                    mutableMapOf<String, Any>(
                        "index" to 1,
                        "reload" to true
                    )
                )
            } else {
                // With no prior content, a first load runs with empty params, so the builder picks
                // its strategy from the client name alone.
                load(mutableMapOf<String,Any>())
            }
            // Asks ReservationManager to delete its history asynchronously each time the view is
            // created.
            ReservationManager.instance.deleteHistoryAsync()
        } catch(ex:Exception) {
            // Failures in this setup are rethrown only in debuggable builds; otherwise they are
            // swallowed and the page keeps its current state.
            if (OneContext.isDebuggable()) {
                throw ex
            }
        }

        initStatusBarUpdater()
    }

    /**
     * Does nothing without a root view or list. When the list is scrolled down, it jumps to the
     * top and hides the sticky view first.
     */
    override fun refreshHomeFragment(needClear: Boolean) {
        if (rootView == null) return
        if (recyclerView == null) return
        val recyclerView:RecyclerView? = recyclerView
        if (recyclerView != null
            && recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollToPosition(0)
            stickyHeaderView?.visibility = View.GONE
        }
        val params = mutableMapOf<String,Any>()
        if (needClear) {
            // The "dialogLoading" key makes HomePageLoader.load show a dialog instead of the page
            // LOADING state, and "reload" forces strategy 2 in HomePageRequestBuilder.
            params["dialogLoading"] = true
        }
        params["reload"] = true
        load(params)
    }

    /**
     * Adds AutoLoadMoreDelegate to the base list, creating a new list when the base returns null.
     */
    override fun wrapperDelegates(
        delegates: MutableList<IDelegate<GenericFragment>>?
    ): MutableList<IDelegate<GenericFragment>>? {
        var delegates = super.wrapperDelegates(delegates)
        if (delegates == null) {
            delegates = ArrayList<IDelegate<GenericFragment>>()
        }
        delegates.add(AutoLoadMoreDelegate())
        return delegates
    }

    override fun callActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?) {

    }

    override fun enableUTReport(): Boolean {
        return true;
    }

    /**
     * Returning false leaves back presses to the caller.
     */
    override fun callBackPressed(): Boolean {
        return false;
    }

    override fun switchTab(
        sourceTab: Tab?,
        bundle: Bundle?
    ) {

    }

    /**
     * Builds one home request per load. The strategy comes from the client and load flags,
     * pageSize is 15, and the recommendation components are filtered when they are unavailable.
     */
    inner class HomePageRequestBuilder : RequestBuilder {
        /**
         * Overwritten at the start of every build(), so no value carries over from an earlier
         * request.
         */
        private var strategy: Long = 3

        override fun build(params: Map<String, Any>): IRequest {
            var patternName = "app_home"
            var patternVersion = PATTERN_VERSION
            var requestParams: MutableMap<String, Any> = mutableMapOf()
            requestParams["pageSize"] = 15
            val bundle = Bundle()
            // Example: on the TPP client a first load uses 3; with "reload" it uses 2.
            // "local_file" is checked last, so it overrides both.
            strategy =
                if (AppEnvironment.instance.appClientName == APPClient.TPP.clientName) 3 else 2
            if (params["reload"] as? Boolean == true) {
                strategy = 2
            }
            requestParams["comboConfigRule"] = "true"
            // Registers the three injected parameter names for app_home and the current
            // PATTERN_VERSION again on every build.
            RequestParamsInjector.getInstance()
                .register(
                    "app_home",
                    PATTERN_VERSION,
                    LazyStringArrayList().apply {
                        add("comboChannel")
                        add("apiVersion")
                        add("comboCityId")
                    })
            // Set only by handleLoadFailure's retry after an empty "remote_file" failure.
            val localFile: Boolean = params["local_file"] as? Boolean ?: false
            if (localFile == true) {
                // 读取打包在本地的兜底数据
                strategy = 34359738368L
                // Points the request at the raw resource bricks_dm_home_cms_local_data inside this
                // app's package.
                bundle.putParcelable(
                    "uri",
                    Uri.parse("android.resource://" + context?.getPackageName() + "/raw/bricks_dm_home_cms_local_data")
                )
            }
            // These are the same three types mapped to DMFeedComponentCreator in
            // initConfigManager.
            if (!ConfigProviderProxy.isDMRecommendAvailability()) {
                requestParams["filterComponents"] = "7541,7542,7543"
            }
            val request: Request =
                MecRequestFactory.instance.buildRequest(activity, strategy,
                    requestParams, mapOf(Pair("patternName", patternName),Pair("patternVersion", patternVersion)))
            // Every home request shares the same id from the companion.
            request.id = REQUEST_ID
            request.setBundle(bundle)
            return request
        }
    }

    /**
     * Reshapes parsed nodes and drives the fallback chain. Its two flags are reset by each load()
     * and rebuilt while that load's nodes are handled.
     */
    inner class HomePageLoader(
        pageContainer: PageContainer<ModelValue>
    ) : GenericPagerLoader(pageContainer) {
        /**
         * Becomes true at the first type-7569 component of a load and stays true for the rest of
         * it. It is passed to ReservationManager for every later component.
         */
        private var hasAtmosphereComponent = false
        /**
         * Set when a type-9990 component gets a child spliced into the list.
         */
        var hasFeedComponent = false

        override fun enableReportPageStatus(): Boolean {
            return true;
        }

        /**
         * Always false, so each load produces a single page.
         */
        override fun hasNextPage(): Boolean {
            return false
        }

        /**
         * Called only for remote responses. It strips the listed component types from the
         * response's top-level "nodes" array in place, on the loader thread.
         */
        private fun cacheRequestData(response: IResponse) {
            this@DMHomePageBaseFragment.pageContext.runOnLoaderThread {
                filterNeedCacheData(response.jsonObject?.getJSONArray("nodes"))
            }
        }

        /**
         * Example: [{nodes:[{type:"7545"},{type:"7600"}]}] keeps only the 7600 child. Entries that
         * are not objects, or that have no inner nodes, are skipped. A child with a non-numeric
         * type throws; debuggable builds rethrow it, while other builds skip the rest of that
         * entry's children.
         */
        fun filterNeedCacheData(array: JSONArray?) {
            if (array == null) return
            for (x in array) {
                try {
                    val item = x as? JSONObject
                    val nodes = item?.getJSONArray("nodes")
                    val iterator = nodes?.iterator() ?: continue
                    while (iterator.hasNext()) {
                        val itemJson = iterator.next() as JSONObject
                        val type = itemJson.getString("type")?.toInt()
                        if (type == 7545
                            ||type == 7546
                            ||type == 9990
                            ||type == 7637
                        ) {
                            iterator.remove()
                        }
                    }
                }catch (e:Exception) {
                    if(OneContext.isDebuggable()) {
                        throw RuntimeException(e)
                    }
                }
            }
        }

        /**
         * Records atmosphere presence, lets ReservationManager and then the base class handle the
         * node. For a type-9990 parent, it then splices in its first child that has children of
         * its own, for example B from [A (empty), B (2), C (1)].
         */
        override fun handleComponentNode(
            iterator: MutableListIterator<Node>,
            parent: Node
        ) {
            if (7569 == parent.type) {
                hasAtmosphereComponent = true
            }

            ReservationManager.instance.handleComponentNode(iterator,parent,hasAtmosphereComponent,this)

            super.handleComponentNode(iterator, parent)

            // 9990: 将第一个有子节点的子组件插入组件列表
            if (parent.type == 9990) {
                val children = parent.children
                children?.let {
                    for (i in children.indices) {
                        if (children[i].children?.isEmpty() == false) {
                            // ListIterator.add inserts before the cursor, so the loop's following
                            // next() does not return the inserted child.
                            iterator.add(children[i])
                            parent.isMore = true
                            hasFeedComponent = true
                            break
                        }
                    }
                }
            }
        }

        /**
         * Creates the style and css map when they are missing, then sets headerCorner to "9" on
         * every header item, overwriting any earlier value.
         */
        override fun handleHeaderItemProperty(
            sectionNode: Node,
            itemNode: Node
        ) {
            var myNode: Node = itemNode
            if (myNode.getStyle() == null) {
                myNode.setStyle(Style())
            }
            if (myNode.getStyle()!!.cssMap == null) {
                myNode.getStyle()!!.cssMap = LinkedHashMap()
            }
            myNode.getStyle()?.cssMap?.put("headerCorner", "9")
        }

        override fun handleItemNode(
            iterator: MutableListIterator<Node>,
            parent: Node
        ) {
            // ItemNodeProcessor runs on the parent before the base item handling.
            ItemNodeProcessor.instance.process(parent)
            super.handleItemNode(iterator, parent)
        }

        /**
         * A failed remote load saves its error and retries with "reduce", skipping the base
         * failure handling. An empty "remote_file" failure retries from the bundled file. Only
         * other failures reach the base handling and the monitor report, whose key is built like
         * "mtop.damai.mec.aristotle.get_app_home_5.1".
         */
        override fun handleLoadFailure(response: IResponse) {
            if (response.getSource() == "remote") {
                errorCode = response.getRetCode()
                errorMsg = response.getRetMessage()
                pageLoader.load(mutableMapOf<String,Any>(Pair("reduce",true)))
                return
            }
            if (response.getSource() == "remote_file") {
                if (this@DMHomePageBaseFragment.pageContainer.currentModules.size <= 0) {
                    pageLoader.load(mutableMapOf<String,Any>(Pair("local_file",true)))
                    return;
                }
            }
            super.handleLoadFailure(response)
            this@DMHomePageBaseFragment.pageContext?.runOnUIThread {
                hideLoadingDialog(getActivity())
                val msg: String =
                    NetworkProviderProxy.getErrorMsg(response.getRetCode(), response.getRetMessage())
                if (pageLoader.realItemCount > 0 && response.getSource() == "remote") {
                    showToast(msg)
                } else {
                    val binder: DMHomeHeadUIBinder? = homeHeadUiBinder
                    if (binder != null) {
                        binder.postUpdateOnMain()
                    }
                    CMSMtopMonitorPoint.commitCMSMtopMonitorFail(
                        StringBuilder()
                            .append("mtop.damai.mec.aristotle.get_")
                            .append(PATTERN_NAME)
                            .append("_")
                            .append(PATTERN_VERSION).toString(), response.getRetCode(), response.getRetMessage(), null, false
                    )
                }
            }
        }

        /**
         * The base finish handling runs first; then the page listener is notified on the UI
         * thread, and only remote responses are trimmed by cacheRequestData.
         */
        override fun handleLoadFinish(
            response: IResponse,
            isTimeOut: Boolean,
            index: Int
        ) {
            super.handleLoadFinish(response, isTimeOut, index)
            this@DMHomePageBaseFragment.pageContext?.runOnUIThread {
                pageListener?.onFinishLoad()
            }
            if (response.getSource() == "remote") {
                this.cacheRequestData(response)
            }
        }

        /**
         * Records the response source in the page bundle under "datasource". If the container is
         * still empty after the base success handling, it reports a monitor failure with its last
         * argument set to true.
         */
        override fun handleLoadSuccess(iResponse: IResponse, index: Int) {
            this@DMHomePageBaseFragment.pageContext?.runOnUIThread {
                hideLoadingDialog(getActivity())
            }
            this@DMHomePageBaseFragment.pageContext.bundle?.putString("datasource", iResponse.getSource() )
            Log.e("firstVisiosition", "handleLoadSuccess ----- ")
            super.handleLoadSuccess(iResponse, index)
            if (this@DMHomePageBaseFragment.pageContainer.getChildCount() <= 0) {
                CMSMtopMonitorPoint.commitCMSMtopMonitorFail(
                    StringBuilder()
                        .append("mtop.damai.mec.aristotle.get_")
                        .append(PATTERN_NAME)
                        .append("_")
                        .append(PATTERN_VERSION).toString(), iResponse.getRetCode(), iResponse.getRetMessage(), null, true
                )
            }
        }

        /**
         * The same base info JSON is read into both a keywords object and a pioneer object. The
         * keyword strings and KeyWord objects are collected into two lists in matching order
         * before the guide bar is updated on the UI thread.
         */
        override fun handlePageBaseInfo(
            s: String?,
            basePageInfo: JSONObject?,
            action: JSONObject?
        ) {
            val keywords: HomePageGuideBarSearchKeywords? =
                basePageInfo?.toJavaObject(HomePageGuideBarSearchKeywords::class.java)
            val pioneer: HomePageGuideBarPioneer? =
                basePageInfo?.toJavaObject(HomePageGuideBarPioneer::class.java)
            val keywordList: ArrayList<String> = ArrayList()
            val defaultKeywordList: ArrayList<KeyWord> = ArrayList()
            keywords?.keywords?.let {
                for (k in it) {
                    keywordList.add(k.keyword)
                    defaultKeywordList.add(k)
                }
            }
            val pioneerEntrance = pioneer
            this@DMHomePageBaseFragment.pageContext.runOnUIThread {
                guideBar?.setSearchText(keywordList, defaultKeywordList)
                guideBar?.setPioneerData(pioneerEntrance?.pioneerEntrance)
                guideBar?.setTrackInfo(topBasePageInfo?.action, getUtPageName())
                homeHeadUiBinder?.getEntranceLiveData()?.postValue(pioneerEntrance?.pioneerEntrance)
                pioneerEntrance
                    ?.pioneerEntrance
                    ?.let {
                        forceDisplay = it.forceDisplay
                    }
            }
            super.handlePageBaseInfo(s, basePageInfo, action)
        }

        /**
         * With "dialogLoading" it shows a dialog; otherwise the LOADING state is set only when the
         * container is empty, so a reload over existing content keeps it visible. Both flags are
         * reset before the base load so the new parse recomputes them.
         */
        override fun load(whiteList: Map<String, Any>) {
            if (whiteList.containsKey("dialogLoading")) {
                showLoadingDialog(activity)
            } else {
                if (this@DMHomePageBaseFragment.pageContainer.getChildCount() == 0) {
                    this@DMHomePageBaseFragment.pageContext?.runOnUIThread {
                        pageStateManager?.setState(State.LOADING)
                    }
                }
            }
            this.hasFeedComponent = false
            hasAtmosphereComponent = false
            super.load(whiteList)
        }

        /**
         * Parse errors are printed and leave the node null. When AtmoLog resolves to null, the
         * head UI binder is asked to update. The elapsed realtime of each parse is stored in the
         * page bundle.
         */
        override fun parseNode(data: JSONObject): Node? {
            var node: Node? = null
            try {
                node = super.parseNode(data)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            val resolved = AtmoLog.instance.resolve(node)
            if (resolved == null) {
                val binder: DMHomeHeadUIBinder? = homeHeadUiBinder
                if (binder != null) {
                    binder.postUpdateOnMain()
                }
            }
            this@DMHomePageBaseFragment.pageContext.bundle?.putString("initElapsedRealtime",SystemClock.elapsedRealtime().toString())
            return node
        }

    }

    /**
     * Called once all pages are loaded, which hasNextPage returning false makes true after the
     * first page; it ends load-more on the UI thread.
     */
    inner class PageLoadingListener : LoadingViewAdapter() {
        override fun onAllPageLoaded() {
            pageContext?.runOnUIThread {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }
}

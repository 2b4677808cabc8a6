/*
 * Shows a paged live-events list on a module and component page framework, supplying the config
 * path, layout, request builder and a custom page loader. LivePageRequestBuilder builds each GET
 * request, and LivePageLoader handles the responses: it retries remote failures with a "reduce"
 * flag, caches remote responses locally and reports list state to dmLivePageHandler. A login or
 * logout broadcast reloads the list at once, or sets delayRefresh while the fragment is hidden so
 * onHiddenChanged reloads it later. The receiver is registered in onCreate and unregistered in
 * onDestroy, and onViewCreated starts the first load.
 */
package com.alibaba.pictures.bricks.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.home.GoTopAction
import com.alibaba.pictures.bricks.view.DMRefreshHeader
import com.alibaba.pictures.bricks.view.IRefreshHeaderContent
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderFeature
import com.velnotor.onearch.adapter.delegate.AutoLoadMoreDelegate
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.youku.arch.v3.IContainer
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.data.local.LocalDataSource
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.arch.v3.page.GenericFragment
import com.youku.arch.v3.page.IDelegate
import com.youku.arch.v3.util.ColorUtil
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList
import unnamed.ConfigConstants
import unnamed.DMServerTimeUtils
import unnamed.LocationSdk
import unnamed.LocationPermissionHelper
import unnamed.MecRequestFactory

/**
 * GoTopAction supplies goTop, and StickyHeaderFeature supplies getStickyView and onHeaderStick,
 * which forwards stick changes to the page handler.
 */
class LiveFragment : BaseFragment(), GoTopAction, StickyHeaderFeature {

    companion object {
        const val PATTERN_NAME = "live"
        const val PATTERN_VERSION = "4.0"
        /**
         * Written over the id of every request that LivePageRequestBuilder builds, whatever
         * request type it chose.
         */
        val REQUEST_ID = ConfigConstants.LIVE.toLong()
    }

    private val configPath: String =
        "://bricks/raw/live_component_config"

    private val pageName = "live"
    /**
     * Starts as pageName, but setUtPageName can replace it with any value, null included.
     */
    private var utPageName: String? = pageName

    /**
     * Public and set in onAttach only when still null, so a handler assigned before attach is
     * kept.
     */
    var dmLivePageHandler: DMLivePageHandler? = null
    private var stickyHeaderView: View? = null
    /**
     * True only while a login or logout broadcast arrived during hidden state; goTop and
     * onHiddenChanged clear it.
     */
    private var delayRefresh = false
    /**
     * Holds the exact context the receiver was registered on, so onDestroy unregisters from that
     * same object even after the activity is detached.
     */
    private var receiverContext: Context? = null

    /**
     * Once every page is loaded, turns off load-more on the refresh layout so the footer stops
     * offering more.
     */
    inner class PageLoadingListener : LoadingViewAdapter() {
        override fun onAllPageLoaded() {
            pageContext.runOnUIThread {
                refreshLayout?.setEnableLoadMore(false)
            }
        }
    }

    inner class LivePageLoader(pageContainer: PageContainer<ModelValue>) : GenericPagerLoader(pageContainer) {

        /**
         * Read in setLoadingViewState to tell the handler whether the list holds a feed with
         * content.
         */
        private var hasValidFeedComponent = false

        override fun handleLoadFailure(response: IResponse) {
            // A failed remote load is retried with "reduce" set to true and leaves the loading
            // dialog showing; any other failure hides the dialog and falls back to the default
            // handling.
            if (response.source == "remote") {
                pageLoader.load(mutableMapOf<String, Any>("reduce" to true))
            } else {
                pageContext.runOnUIThread {
                    activity?.apply {
                        hideLoadingDialog(this)
                    }
                }
                super.handleLoadFailure(response)
            }
        }

        override fun handleLoadSuccess(response: IResponse, index: Int) {
            // Reset only for the first page (index 0 or 1) and before delegating to super, so a
            // reload starts from false while later pages can only turn it on.
            if (index <= 1) hasValidFeedComponent = false
            super.handleLoadSuccess(response, index)
            pageContext.runOnUIThread {
                activity?.apply {
                    hideLoadingDialog(this)
                }
            }
        }

        override fun handleComponentNode(iterator: ListIterator<Node>, node: Node) {
            super.handleComponentNode(iterator, node)
            node.run {
                // A type 9989 component counts as a valid feed when at least one of its children
                // has children of its own. The flag is set to true here and cleared when a first
                // page arrives.
                if (type == 9989) {
                    children?.forEach { item ->
                        if (item.children?.isNotEmpty() == true) {
                            hasValidFeedComponent = true
                        }
                    }
                }
            }
        }

        override fun handleItemNode(iterator: ListIterator<Node>, node: Node) {
            // Runs on every item node before the default handling.
            DMServerTimeUtils.first(node)
            super.handleItemNode(iterator, node)
        }

        override fun handlePageBaseInfo(url: String?, pageInfo: JSONObject?, data: JSONObject?) {
            // The handler sees the top-of-page info before the default processing of it.
            dmLivePageHandler?.handleLiveTopData(pageInfo)
            super.handlePageBaseInfo(url, pageInfo, data)
        }

        private fun cacheRequestData(response: IResponse) {
            // Done on the loader thread: the parsed JSON is serialized back into rawData so
            // LocalDataSource stores the text form of the response.
            pageContext.runOnLoaderThread {
                response.run {
                    rawData = jsonObject?.toJSONString()
                    LocalDataSource.getInstance().put(this)
                }
            }
        }

        override fun handleLoadFinish(response: IResponse, success: Boolean, total: Int) {
            super.handleLoadFinish(response, success, total)
            // Only responses from the remote source are cached, and this happens whether or not
            // the load succeeded.
            if (response.source == "remote") {
                response.let {
                    cacheRequestData(it)
                }
            }
        }

        override fun setLoadingViewState(response: IResponse, hasItems: Boolean) {
            super.setLoadingViewState(response, hasItems)
            ((host as IContainer).pageContext).runOnUIThread {
                if (realItemCount == 0) {
                    dmLivePageHandler?.onListLoadSuccess(
                        false,
                        false
                    )
                } else {
                    dmLivePageHandler?.onListLoadSuccess(
                        true,
                        hasValidFeedComponent
                    )
                }
            }
        }

    }

    override fun createPageLoader(pageContainer: GenericPageContainer): GenericPagerLoader {
        // Each loader gets its own PageLoadingListener, so load-more is disabled per loader once
        // all pages arrive.
        return LivePageLoader(pageContainer).apply {
            loadingViewManager.addLoadingStateListener(PageLoadingListener())
        }
    }

    override fun getConfigPath(): String {
        return configPath
    }

    override fun getLayoutResId(): Int {
        return R.layout.bricks_fragment_live
    }

    override fun getPageName(): String {
        return pageName
    }

    override fun getStickyView(): View? {
        return stickyHeaderView
    }

    override fun getUtPageName(): String? {
        return utPageName
    }

    /**
     * Does nothing unless the fragment is visible and its activity is alive. With refresh set it
     * also drops any pending delayed refresh, shows the loading dialog that the loader hides on
     * success or failure, reloads, plays the header refresh animation and hides the sticky tab
     * until content returns.
     */
    override fun goTop(refresh: Boolean) {
        val context = activity
        if (isVisible && context != null && !context.isFinishing) {
            recyclerView?.run {
                stopScroll()
                scrollToPosition(0)
                if (refresh) {
                    delayRefresh = false
                    showLoadingDialog(context)
                    pageLoader.reload()
                    refreshLayout?.autoRefresh()
                    stickyHeaderView?.visibility = View.GONE
                }
            }
        }
    }

    override fun initConfigManager() {
        super.initConfigManager()
        pageContext.configManager?.run {
            // Registers creators in creator config 2: types 7660 and 7661 get wish components,
            // 7665 and 7666 get feed components.
            getCreatorConfig(2)?.apply {
                addCreator(
                    7660,
                    DMLiveWishComponentCreator()
                )
                addCreator(
                    7661,
                    DMLiveWishComponentCreator()
                )
                addCreator(
                    7665,
                    DMLiveFeedComponentCreator()
                )
                addCreator(
                    7666,
                    DMLiveFeedComponentCreator()
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the handler from the host only if it implements DMLivePageHandler; otherwise it
        // stays null and every handler call is skipped.
        if (dmLivePageHandler == null) {
            dmLivePageHandler = context as? DMLivePageHandler
        }
    }

    inner class LivePageRequestBuilder : RequestBuilder {

        override fun build(params: Map<String, Any>): IRequest {

            // Pattern name and version go into the reload parameters, separate from the query
            // parameters.
            val reloadParams = mutableMapOf<String, Any>().apply {
                put("patternName", PATTERN_NAME)
                put("patternVersion", PATTERN_VERSION)
            }

            val requestParams = mutableMapOf<String, Any>().apply {
                // Page size and number are fixed at 15 and 1 here, whatever values the caller
                // passes.
                put("pageSize", 15)
                put("pageNo", 1)
                context?.let {
                    // Latitude and longitude are added only with location permission and a
                    // non-null last known location; otherwise the request is sent without them.
                    if (LocationPermissionHelper.instance.hasLocationPermission(it)) {
                        val aMapLocation = LocationSdk.getLocationClient().lastKnownLocation
                        aMapLocation?.let { location ->
                            put("latitude", location.latitude)
                            put("longitude", location.longitude)
                        }
                    }
                }
                put("comboConfigRule", "true")
            }
            // Repeated on every build, registering the three extra keys for this pattern name and
            // version.
            RequestParamsInjector.getInstance().register(
                PATTERN_NAME,
                PATTERN_VERSION,
                LazyStringArrayList().apply {
                    add("comboChannel")
                    add("apiVersion")
                    add("comboCityId")
                }
            )

            // a pull-down reload asks with a different request type
            val requestId = when (params.get("reload")) {
                // Only the Boolean true matches: {"reload" to true} gives 2L, while a missing key,
                // false or the string "true" gives 3L.
                true -> 2L
                else -> 3L
            }

            // activity is passed as is and may be null after detach; the result's id is then
            // replaced with REQUEST_ID.
            return MecRequestFactory.instance
                .buildGetRequest(activity, requestId, requestParams, reloadParams).apply {
                    id = REQUEST_ID
                }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Consumes a refresh deferred by the login receiver when the fragment becomes visible
        // again.
        if (!hidden && delayRefresh) {
            delayRefresh = false
            // The reload and the sticky-tab hide happen only while the list view exists.
            recyclerView?.apply {
                pageLoader.reload()
                stickyHeaderView?.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up once here; goTop, the receiver and onHiddenChanged hide it on reload, and
        // getStickyView hands it to the sticky-header feature.
        stickyHeaderView = realView?.findViewById(R.id.sticky_feed_tab)
        // paints the page background from the top of the feed component down to the bottom of the list
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(canvas, parent, state)
                // For each type 9989 component with an adapter, its position in the content
                // adapter is found, and if that row is on screen a rectangle is drawn from the
                // row's top to the list's bottom. Example: row top 600, list width 1080 and bottom
                // 1920 give the rect (0, 600, 1080, 1920); once the row scrolls off, no holder is
                // found and nothing is drawn.
                pageContainer.currentModules.forEach { module ->
                    module.components.forEach { component ->
                        if (component.type == 9989) {
                            // A component without an adapter is skipped and the loop goes on with
                            // the next one.
                            val adapter = component.adapter ?: return@forEach
                            adapter.run {
                                val pos = getRealPositionForAdapter(
                                    pageContainer.contentAdapter,
                                    this
                                )
                                val viewHolder = recyclerView?.findViewHolderForAdapterPosition(pos)
                                viewHolder?.apply {
                                    val visibleTop = itemView.top.toFloat()
                                    val right = parent.width.toFloat()
                                    val bottom = parent.bottom.toFloat()
                                    canvas.drawRect(
                                        0f,
                                        visibleTop,
                                        right,
                                        bottom,
                                        Paint().apply { color = ColorUtil.parseColorSafely("#F4F5F6") })
                                }
                            }
                        }
                    }
                }
            }
        })

        // Pull-to-refresh and load-more are both on at start; PageLoadingListener later turns
        // load-more off.
        refreshLayout?.setEnableRefresh(true)
        refreshLayout?.setEnableLoadMore(true)
        refreshLayout?.setEnableOverScrollBounce(false)

        (refreshHeader as? DMRefreshHeader)?.setBackgroundColor(ColorUtil.parseColorSafely("#00000000"))
        (refreshHeader as? IRefreshHeaderContent)?.apply {
            // Blank texts leave the transparent header with no pull, release or refreshing label.
            setPullDownToRefreshText("")
            setReleaseToRefreshText("")
            setRefreshingText("")
        }
        refreshFooter?.apply {
            // Matches the colour painted behind the feed so the footer blends into it.
            view.setBackgroundColor(ColorUtil.parseColorSafely("#F4F5F6"))
        }

        /**
         * load content
         */
        pageLoader.load(mutableMapOf<String, Any>())

    }

    private val loginLogoutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Any other action reaching this receiver is ignored.
            when (intent.action) {
                "broadcast_login_success", "broadcast_logout_success" -> {
                    // A hidden fragment defers the reload; onHiddenChanged runs it when the
                    // fragment is shown.
                    if(isHidden) {
                        delayRefresh = true
                    } else {
                        pageLoader.reload()
                        stickyHeaderView?.visibility = View.GONE
                    }
                }
            }
        }
    }


    override fun onHeaderStick(sticky: Boolean) {
        dmLivePageHandler?.onHeaderStick(sticky)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = IntentFilter().apply {
            addAction("broadcast_login_success")
            addAction("broadcast_logout_success")
        }
        // If no activity is attached, nothing is registered and receiverContext stays null, so
        // onDestroy skips the unregister.
        receiverContext = activity?.also { it.registerReceiver(loginLogoutReceiver, intent) }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy and clears the field so a second call does nothing.
        receiverContext?.unregisterReceiver(loginLogoutReceiver)
        receiverContext = null
        super.onDestroy()
    }

    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }

    override fun wrapperDelegates(delegates: MutableList<IDelegate<GenericFragment>>?): MutableList<IDelegate<GenericFragment>> {
        // Super may return null, in which case a new list is used; AutoLoadMoreDelegate is always
        // appended last.
        return (super.wrapperDelegates(delegates) ?: ArrayList<IDelegate<GenericFragment>>()).run {
            add(AutoLoadMoreDelegate())
            this
        }
    }

    /**
     * The map is ignored; a new builder is created on each call.
     */
    override fun createRequestBuilder(map: Map<String, Any>?): LivePageRequestBuilder {
        return LivePageRequestBuilder()
    }

    /**
     * Turns on user-tracking reports for this page, which uses utPageName.
     */
    override fun enableUTReport(): Boolean {
        return true
    }

}

/*
 * Shows a rank-list page on the onearch generic fragment framework, with a custom navbar laid over
 * a single, non-refreshable list. The rank id read in onCreate is shared state:
 * RankListRequestBuilder sends it with the page request, requestFollow sends it with the follow
 * toggle, and getUTPageData reports it. RankListPageLoader parses the page header into
 * mHeaderData, and requestFollow reads and updates that bean to decide the next toggle. A scroll
 * listener restyles the navbar as the list moves, and login or logout broadcasts reload the whole
 * page.
 */
package com.alibaba.pictures.bricks.rank

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.component.rank.FollowUpdateRequest
import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.alibaba.pictures.bricks.component.rank.bean.RankListHeaderBean
import com.alibaba.pictures.bricks.util.isActivityAlive
import com.alibaba.pictures.bricks.view.FixedScrollOffsetLayoutManager
import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.onearch.adapter.GenericPageContainer
import com.velnotor.onearch.adapter.loader.v2.GenericPagerLoader
import com.velnotor.onearch.adapter.request.RequestParamsInjector
import com.youku.arch.v3.core.ModelValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.core.PageContainer
import com.youku.arch.v3.io.IRequest
import com.youku.arch.v3.io.IResponse
import com.youku.arch.v3.io.RequestBuilder
import com.youku.arch.v3.loader.LoadingViewAdapter
import com.youku.arch.v3.page.GenericFragment
import com.youku.arch.v3.page.IDelegate
import com.youku.arch.v3.page.state.State
import com.youku.arch.v3.util.DisplayUtil
import com.youku.kubus.Event
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Properties
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList
import unnamed.AppEnvironment
import unnamed.LocationPermissionHelper
import unnamed.LocationSdk
import unnamed.MecRequestFactory
import unnamed.NavigatorProxy
import unnamed.RequestDispatcher
import unnamed.StatusBarUtils
import unnamed.ToastUtil

/**
 * Field setup must finish before onViewCreated, because the view lookups and click wiring there
 * fill the nullable view fields that the scroll listener and click handlers later use.
 */
class RankListFragment : BaseFragment() {
    
    private val pageName = "ranklist"
    private val configPath = "://bricks/raw/ranklist_component_config"
    private var navbar: LinearLayout? = null
    private var statusBarGap: View? = null
    private var mMoreRank: TextView? = null
    private var mWannaSee: TextView? = null
    private var mBackBtn: TextView? = null
    private var mShareBtn: TextView? = null
    /**
     * Read in onCreate, before the request builder or follow request needs it.
     */
    private var rankId: String? = null
    /**
     * Null until handlePageBaseInfo parses a header, so a follow tap before that always sends
     * operateType "1".
     */
    var mHeaderData: RankListHeaderBean? = null
    
    /**
     * Time of the most recent click checked by isFastDoubleClick, in milliseconds.
     */
    private var lastClickTime: Long = 0L
    
    /**
     * Reloads the whole page so login-dependent content is fetched again; it is registered in
     * onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private val loginLogoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == "broadcast_login_success" || intent.action == "broadcast_logout_success") {
                pageLoader.reload()
            }
        }
    }
    
    override fun getConfigPath(): String = configPath
    
    override fun getLayoutResId() = R.layout.bricks_fragment_ranklist
    
    override fun getPageName(): String {
        return pageName
    }
    
    /**
     * Adds biz_id only when rankId is non-empty, so an empty map is reported otherwise.
     */
    override fun getUTPageData(): Properties {
        val properties = Properties()
        if (!rankId.isNullOrEmpty()) {
            properties["biz_id"] = rankId
        }
        return properties
    }
    
    /**
     * Prefetches up to five items ahead of the visible ones while scrolling.
     */
    override fun createLayoutManager(context: Context): VirtualLayoutManager? {
        return FixedScrollOffsetLayoutManager(context).apply {
            val layoutManager = this
            layoutManager.isItemPrefetchEnabled = true
            layoutManager.initialPrefetchItemCount = 5
        }
    }
    
    override fun createRequestBuilder(map: Map<String, Any>?): RankListRequestBuilder {
        return RankListRequestBuilder()
    }
    
    override fun createPageLoader(container: GenericPageContainer): GenericPagerLoader {
        return RankListPageLoader(container).apply {
            this.loadingViewManager.addLoadingStateListener(RankListPageLoadingListener())
        }
    }
    
    /**
     * Asks the config manager for creator configs 2 and 3 after the base setup has run.
     */
    override fun initConfigManager() {
        super.initConfigManager()
        pageContext.configManager?.getCreatorConfig(2)
        pageContext.configManager?.getCreatorConfig(3)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Tries a String argument first, then falls back to a Long stored under the same key;
        // Bundle.getLong returns 0 when the key is absent, which gives the id "0".
        rankId = arguments?.getString("rankId")
        if (TextUtils.isEmpty(rankId)) {
            rankId = arguments?.getLong("rankId").toString()
        }
        // Copies the id into the page context bundle so framework code reading that bundle sees
        // the same value.
        if (rankId != null) {
            pageContext.bundle?.putString("rankId", rankId)
        }
        
        val filter = IntentFilter()
        with(filter) {
            addAction("broadcast_login_success")
            addAction("broadcast_logout_success")
        }
        activity?.registerReceiver(loginLogoutReceiver, filter)
        
    }
    
    override fun onDestroy() {
        activity?.unregisterReceiver(loginLogoutReceiver)
        super.onDestroy()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        super.onViewCreated(view, savedInstanceState)
        
        realView?.let {
            
            navbar = it.findViewById(R.id.nav_bar)
            statusBarGap = it.findViewById(R.id.status_bar_gap)
            mBackBtn = it.findViewById(R.id.title_back_btn)
            mShareBtn = it.findViewById(R.id.title_share_btn)
            mWannaSee = it.findViewById(R.id.title_wannasee_btn)
            mMoreRank = it.findViewById(R.id.title_more_rank_btn)
            
            mMoreRank?.setOnClickListener { v -> onMoreRankClicked(v) }
            mWannaSee?.setOnClickListener { v -> onWannaSeeClicked(v) }
            mBackBtn?.setOnClickListener { v -> onBackClicked(v) }
            mShareBtn?.setOnClickListener { v -> onShareClicked(v) }
        }
        
        // The page loads as one page, so pull-to-refresh, load-more and bounce are all turned off.
        refreshLayout?.setEnableRefresh(false)
        refreshLayout?.setEnableLoadMore(false)
        refreshLayout?.setEnableAutoLoadMore(false)
        refreshLayout?.setEnableOverScrollBounce(false)
        
        // Fade the navbar in over the first 120dp of scrolling and switch its colors past halfway
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                // Negative offsets count as 0, so the ratio below never drops under zero.
                val verticalOffset = view.computeVerticalScrollOffset().let {
                    if (it < 0) 0 else abs(it)
                }.toFloat()
                val maxDistance = DisplayUtil.dip2px(view.context, 120f)
                // Ratio of scrolled distance to 120dp, capped at 1; at density 3 the limit is
                // 360px, so 180px gives 0.5 (alpha 127, light style kept) and 270px gives 0.75
                // (alpha 191, dark style).
                var i = (verticalOffset * 1.0f / maxDistance)
                if (i > 1) {
                    i = 1F
                }
                navbar?.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, (255 * i).toInt()))
                if (i > 0.5f) {
                    val clrPink = "#FF79BD"
                    val clrPioneer = "#FF5000"
                    // The accent color and button background depend on the app config flag, and
                    // default to pink when no provider is set.
                    val isPioneer = AppEnvironment.appConfigProvider?.isPioneerOpen ?: false
                    val shareBg : Int
                    val clr : String
                    if(isPioneer){
                        shareBg = R.drawable.bricks_bg_share_pioneer
                        clr = clrPioneer
                    }else{
                        shareBg = R.drawable.bricks_bg_share_pink
                        clr = clrPink
                    }
                    
                    // Casts activity without a null check, so this relies on the fragment still
                    // being attached while the list scrolls.
                    StatusBarUtils.setStatusBarCompat(activity as FragmentActivity, true, R.color.black)
                    StatusBarUtils.setStatusBarDarkMode(true, activity)
                    mBackBtn?.setTextColor(Color.BLACK)
                    mShareBtn?.setTextColor(Color.parseColor("#5F6672"))
                    mMoreRank?.setBackgroundResource(shareBg)
                    mWannaSee?.setBackgroundResource(shareBg)
                    mMoreRank?.setTextColor(Color.parseColor(clr))
                    mWannaSee?.setTextColor(Color.parseColor(clr))
                } else {
                    StatusBarUtils.clearStatusBarDarkMode(activity as FragmentActivity)
                    mBackBtn?.setTextColor(Color.WHITE)
                    mShareBtn?.setTextColor(Color.WHITE)
                    mMoreRank?.setBackgroundResource(R.drawable.bricks_bg_btn_33white)
                    mMoreRank?.setTextColor(Color.WHITE)
                    mWannaSee?.setBackgroundResource(R.drawable.bricks_bg_btn_33white)
                    mWannaSee?.setTextColor(Color.WHITE)
                }
            }
        })
        
        // Runs after the scroll listener is added, so the initial status-bar setup is in place
        // before any request is made.
        initNavbar()
        
        doRequest()
    }
    
    private fun initNavbar() {
        // From Android M on, the gap view is sized to the status bar height so the navbar sits
        // below it; on older versions the gap is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusBarGap?.layoutParams?.height = StatusBarUtils.getStatusBarHeight(activity)
            statusBarGap?.visibility = View.VISIBLE
            StatusBarUtils.setStatusBarCompat(requireActivity(), true, R.color.black)
        } else {
            StatusBarUtils.setStatusBarCompat(requireActivity(), false, R.color.black)
            statusBarGap?.visibility = View.GONE
        }
    }
    
    private fun refreshNavbar(headerInfo: RankListHeaderBean) {
        pageContext.runOnUIThread {
        }
    }
    
    /**
     * Updates lastClickTime on every call, blocked or not, so a chain of taps keeps being blocked:
     * taps at 0, 300 and 700 ms give false, true, true, because each gap is under 500 ms.
     */
    private fun isFastDoubleClick(): Boolean {
        val curTimeMills = System.currentTimeMillis()
        Log.e("lastClickTime", "long = ${curTimeMills - lastClickTime}")
        val flag = if (curTimeMills - lastClickTime < 500) {
            lastClickTime = curTimeMills
            true
        } else {
            lastClickTime = curTimeMills
            false
        }
        return flag
    }
    
    private fun onMoreRankClicked(view: View) {
        
        if (isFastDoubleClick()) {
            return
        }
        // Passes "1" as the category for the rank-square page opened by jumpRankSquare.
        jumpRankSquare("1")
    }
    
    private fun onWannaSeeClicked(view: View) {
        requestFollow(view)
    }
    
    private fun onBackClicked(view: View) {
        // Finishes the host activity only while it is present and still alive.
        if (activity != null && isActivityAlive(activity)) {
            (activity as FragmentActivity).finish()
        }
    }
    
    private fun onShareClicked(view: View) {
        share()
    }
    
    /**
     * Disables the tapped view until the request succeeds or fails, which stops repeat submissions
     * while one is in flight.
     */
    fun requestFollow(tv: View) {
        tv.isClickable = false
        // Toggle the follow state of this rank list
        val request = FollowUpdateRequest().also {
            // Sends "0" when the header says the list is already followed (status 1) and "1"
            // otherwise, so each tap requests the opposite state.
            it.operateType = if (mHeaderData?.followStatus == 1) "0" else "1";
            it.targetId = rankId
            it.targetType = "13"
        }
        RequestDispatcher.dispatch<FollowDataBean>(request)
            .doOnKTStart {
            }.doOnKTSuccess { bean ->
                tv.isClickable = true
                // Stores the status from the server so the next tap computes its toggle from it;
                // the tapped view must be a TextView, or the casts below fail.
                mHeaderData?.followStatus = bean.status
                if (bean.status == 1) {
                    (tv as TextView).text = "已想看"
                    // Posts a page event only when the new status is 1.
                    pageContext.eventBus?.post(Event("ranklist_wantsee_click"))
                } else {
                    (tv as TextView).text = "想看"
                }
            }.doOnKTFail {
                tv.isClickable = true
            }
    }
    
    /**
     * Adds the categoryId query parameter only when skipTab is non-empty.
     */
    private fun jumpRankSquare(skipTab: String?) {
        if (!TextUtils.isEmpty(skipTab)) {
            NavigatorProxy.handleUrl(activity as Context, "damai://V1/RankSquareCmsPage?categoryId=" + skipTab)
        } else {
            NavigatorProxy.handleUrl(activity as Context, "damai://V1/RankSquareCmsPage")
        }
    }
    
    private fun share() {
    }
    
    /**
     * Builds the page request from the rank id and, when available, the user's location.
     */
    inner class RankListRequestBuilder : RequestBuilder {
        override fun build(config: Map<String, Any>): IRequest {
            val itemProps: MutableMap<String, String> = LinkedHashMap()
            itemProps.put("patternName", "ranklist")
            itemProps.put("patternVersion", "2.1")
            val reqMap = LinkedHashMap<String, Any>()
            // The rank id is sent only when it is non-null.
            rankId?.let {
                reqMap.put("rankId", it)
            }
            val currentActivity = activity
            // Location is added only if the permission is granted and the SDK has a last known
            // location.
            if (currentActivity != null && LocationPermissionHelper.hasLocationPermission(currentActivity)) {
                if (LocationSdk.locationClient.lastKnownLocation != null) {
                    reqMap["latitude"] = LocationSdk.locationClient.lastKnownLocation!!.latitude
                    reqMap["longitude"] = LocationSdk.locationClient.lastKnownLocation!!.longitude
                }
            }
            
            val extras = Bundle()
            // Registers, on every build, the parameter names that the injector associates with
            // pattern "ranklist" version "2.1", the same pattern sent in itemProps.
            RequestParamsInjector.getInstance().register(
                "ranklist",
                "2.1",
                LazyStringArrayList().apply {
                    add("comboChannel")
                    add("rankId")
                }
            )
            // Builds a GET request with the rank and location map plus the pattern properties,
            // then attaches an empty extras bundle.
            val mecRequest = MecRequestFactory.buildGetRequest(activity, 2L, reqMap, itemProps)
            mecRequest.bundle = extras
            return mecRequest
        }
    }
    
    inner class RankListPageLoader(pageContainer: PageContainer<ModelValue>) : GenericPagerLoader(pageContainer) {
        override fun handleCreateHeaderComponentNodeType(componentNode: Node): Int {
            return super.handleCreateHeaderComponentNodeType(componentNode)
        }
        
        override fun handleCreateHeaderItemNodeType(componentNode: Node): Int {
            return super.handleCreateHeaderItemNodeType(componentNode)
        }
        
        override fun handleItemNode(itemIterator: MutableListIterator<Node>, itemNode: Node) {
            return super.handleItemNode(itemIterator, itemNode)
        }
        
        /**
         * Leaves header and footer item properties unchanged.
         */
        override fun handleHeaderItemProperty(componentNode: Node, itemNode: Node) {
        }
        
        override fun handleFooterItemProperty(componentNode: Node, itemNode: Node) {
        }
        
        override fun handleLoadFailure(response: IResponse) {
            // A failure from the remote source triggers a new load with "reduce" set to true and
            // returns early, so the base failure handling and the UI below run only for other
            // sources.
            if (response.source == "remote") {
                val requestProps: MutableMap<String, Any> = java.util.LinkedHashMap()
                requestProps.put("reduce", true)
                this@RankListFragment.pageLoader.load(requestProps)
                return
            }
            super.handleLoadFailure(response)
            pageContext.runOnUIThread {
                activity?.also {
                    hideLoadingDialog(it)
                    // When items are already shown, the error appears as a toast and the content
                    // stays; otherwise the page switches to the failed state view filled with the
                    // response code and message.
                    if (pageLoader.realItemCount > 0) {
                        ToastUtil.showToast(it, "小二很忙，系统很累，稍后再试吧")
                    } else {
                        pageStateManager.state = State.FAILED
                        pageStateManager.stateView?.let {
                            val view = it.getStateView(it.currentState)
                            view?.update(response.retCode, response.retMessage)
                        }
                    }
                }
            }
        }
        
        override fun handlePageBaseInfo(pageKey: String?, headerInfo: JSONObject?, extraInfo: JSONObject?) {
            super.handlePageBaseInfo(pageKey, headerInfo, extraInfo)
            try {
                // Parse errors are caught and printed, so a bad header leaves mHeaderData at its
                // previous value without failing the page load.
                mHeaderData = headerInfo?.toJavaObject(RankListHeaderBean::class.java)
                mHeaderData?.also { refreshNavbar(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    inner class RankListPageLoadingListener : LoadingViewAdapter() {
        /**
         * Runs when the loader reports that no pages remain, turning load-more off on the UI
         * thread.
         */
        override fun onAllPageLoaded() {
            pageContext.runOnUIThread {
                (refreshLayout)?.setEnableLoadMore(false)
            }
        }
    }
    
    /**
     * Starts as the page name, and setUtPageName can replace it.
     */
    private var utPageName: String? = pageName
    
    override fun setUtPageName(utPageName: String?) {
        this.utPageName = utPageName
    }
    
    override fun getUtPageName(): String? {
        return utPageName
    }
    
    override fun enableUTReport(): Boolean {
        return true
    }
    
    override fun wrapperDelegates(list: MutableList<IDelegate<GenericFragment?>?>?): MutableList<IDelegate<GenericFragment?>?>? {
        // Returns an empty list instead of null when the base class gives none.
        return super.wrapperDelegates(list) ?: ArrayList()
    }
}

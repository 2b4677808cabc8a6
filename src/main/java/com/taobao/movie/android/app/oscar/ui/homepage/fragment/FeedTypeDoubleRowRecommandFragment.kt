/*
 * Shows the home page's recommended feed as a two-column staggered list, placed below header
 * modules that the parent HomePageListFragment builds into the same adapter. Loads run through the
 * FeedRecommendPresenter kept in an LceePresenterHolder. Its callbacks (showFeedContentView,
 * showFeedEmpty, showFeedError) rebuild the header modules and swap the feed items. When a load
 * gives nothing to show, they fall back to cacheResponse or to a FeedMaintenanceItem that shows a
 * loading, empty or error state. Visibility changes, page selection, idle header states and tab
 * events start and stop GIF/WebP cards and queue video URLs for pre-download. Item clicks reach
 * onEvent, which routes them to navigation, favor, collect or negative-feedback flows, and the
 * presenter callbacks of those flows update the adapter.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.View
import com.taobao.listitem.recycle.RecycledViewPoolCache
import com.taobao.listitem.recycle.RecyclerDataItem
import com.taobao.movie.android.app.common.abtask.ABTestViewModel
import com.taobao.movie.android.app.home.activity.ThematicPagesActivity
import com.taobao.movie.android.app.home.recycleitem.HomeScrollAdItem
import com.taobao.movie.android.app.home.tab.TabChangeEvent
import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo
import com.taobao.movie.android.app.oscar.ui.homepage.behavior.MyHeaderBehavior
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeBreadBannerItem
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeFeedRecommendDividerItem
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeTopItem
import com.taobao.movie.android.app.oscar.ui.homepage.item.preview.MovieTrailerItem
import com.taobao.movie.android.app.oscar.ui.homepage.tab.HomeTabScrollModule
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.HomeFeedDxViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.SmartVideoLauncher
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.VideoPlayController
import com.taobao.movie.android.app.presenter.article.AddFavorUnitePresenter
import com.taobao.movie.android.app.presenter.feed.FeedActionPresenter
import com.taobao.movie.android.app.presenter.feed.FeedPreferenceKeys
import com.taobao.movie.android.app.presenter.feed.FeedRecommendPresenter
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter
import com.taobao.movie.android.app.ui.common.WantedTipUtil
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackHelper
import com.taobao.movie.android.app.ui.fadeback.NegativeFeedBackPop
import com.taobao.movie.android.app.video.videoplaymanager.VideoFeedPreviewManager
import com.taobao.movie.android.app.video.FilmEnterItem
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.common.item.feed.FeedBaseNewItem
import com.taobao.movie.android.common.item.feed.FeedFilmShowCardItem
import com.taobao.movie.android.common.item.feed.FeedMaintenanceItem
import com.taobao.movie.android.common.item.feed.FeedVideoItem
import com.taobao.movie.android.common.item.homepage.HomepageSecondaryItem
import com.taobao.movie.android.common.item.homepage.HomepageShowContainerBaseItem
import com.taobao.movie.android.commonui.item.homepage.HomepageShowContainerItem
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.PageSelectListener
import com.taobao.movie.android.commonui.component.lcee.LceePresenterHolder
import com.taobao.movie.android.commonui.component.lcee.LceeView
import com.taobao.movie.android.commonui.component.lcee.RefreshCallback
import com.taobao.movie.android.commonui.component.lcee.ScrollToTopModule
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.utils.ActivityUtils
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO
import com.taobao.movie.android.integration.oscar.uiInfo.RegionListInfo
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorPoints
import com.taobao.movie.android.sdk.infrastructure.monitor.MonitorReporter
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.PreferenceUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ScreenUtil
import com.taobao.movie.android.utils.ShapeBuilder
import com.taobao.movie.android.video.model.VideoUTEvent
import com.taobao.movie.android.video.model.VideoUrlModelFactory
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.taobao.movie.android.videocache.manager.VideoPreloadManager
import de.greenrobot.event.EventBus
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import unnamed.CollectStateCallback
import com.taobao.movie.android.app.presenter.collect.ContentCollectPresenter
import unnamed.ExposureTracker
import unnamed.FavorCallback
import unnamed.FavorStatusUpdater
import unnamed.FeedbackSubmitPresenter
import unnamed.HomePagePreloadManager
import unnamed.IndicatorRefreshEvent
import unnamed.ListStateCallback
import unnamed.SubmitStateCallback
import unnamed.ToastUtils

/**
 * The instance implements these callback interfaces so that it can be attached as the view of the
 * presenter holder and registered as the listener for header behavior, video reporting, page
 * selection and favorite changes.
 */
class FeedTypeDoubleRowRecommandFragment : FeedListBaseFragment(), FavorCallback<FavorAndCommentMo>,
        ListStateCallback, SubmitStateCallback, CollectStateCallback, RecyclerDataItem.OnItemEventListener<Any>, MyHeaderBehavior.HeaderScrollListener, MyHeaderBehavior.HeaderStateListener, VideoPlayController.PlayReportListener,
        PageSelectListener, RefreshCallback, ScrollToTopModule, FavoriteManager.notifyFavorite {
    /**
     * Fallback response replayed with refreshType "2" when a load fails or comes back empty while
     * the adapter holds no feed item; if it is null, or its feedData and topData are both null or
     * empty, an empty or error maintenance state is shown instead.
     */
    private var cacheResponse: FeedDoubleRowListInfoResponseVo? = null
    /**
     * City code of the user region as last seen; onViewRefresh and setUserVisibleHint compare it
     * with the current region to decide whether to reload.
     */
    private var cityCode: String? = null
    /**
     * Set after the AB test scenario is first reached in onNestedPreScroll, so that call happens
     * at most once per fragment instance.
     */
    internal var hasResponseScenary = false
    /**
     * Replaced with the parent's scroll ad module on every header rebuild in addHomeListPageItem.
     */
    internal var homeScrollAdItem: HomeScrollAdItem? = null
    /**
     * Top module item; it is also a child-attach listener on the list and owns a scroll listener,
     * so both must be removed before the parent hands back a new one, or the old item keeps
     * receiving callbacks.
     */
    private var homeTopItem: HomeTopItem? = null
    private var homepageVO: HomepageVO? = null
    /**
     * True while this page is selected; refresh tips are shown only in that state.
     */
    private var isSelecting = false
    /**
     * Records a selection that arrived before the list could load, so initViewContent runs
     * onInitiatedPageSelected once the view exists and then clears it.
     */
    private var mOnPageSelectedFlag = false
    /**
     * Mirror of the last setUserVisibleHint value; the loading maintenance state and the AB
     * scenario report both require it to be true.
     */
    var mUserVisibleHint = false
    private var mVideoFeedPreviewManager: VideoFeedPreviewManager? = null
    internal var scrollState = 0
    /**
     * Number of pinned top entries in the last content load; 0 when topData is null or empty.
     */
    private var topDataSize = 0
    private lateinit var viewModel: HomeFeedDxViewModel
    private var wantedTipUtil: WantedTipUtil? = null
    /**
     * Created on first use with the current activity; NONE mode adds no locking, so it must be
     * first touched from a single thread.
     */
    private val negativeFeedBackPop: NegativeFeedBackPop by lazy(LazyThreadSafetyMode.NONE) { NegativeFeedBackPop(activity) }
    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Resolved on first access; only onNestedPreScroll uses it here, to report the feed entrance
     * scenario.
     */
    internal val abTestViewModel: ABTestViewModel by lazy(LazyThreadSafetyMode.NONE) {
        obtainViewModel(ABTestViewModel::class.java)
    }
    /**
     * Registered in initViewContent for the collection-list update action. An intent without
     * itemId is ignored. A currentStatus of 1 marks the item collected; any other value, or a
     * missing one (default 0), marks it uncollected.
     */
    var billboardCollectChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val itemId = intent?.getStringExtra("itemId") ?: return
            val status = intent.getIntExtra("currentStatus", 0)
            updateFeedBillBoardCollectStatus(itemId, status == 1)
        }
    }

    /**
     * Kept as one instance so the same listener object is the one added to recyclerView in
     * initViewContent.
     */
    private val mOnScrollListener: RecyclerView.OnScrollListener = ScrollListener(this)
    /**
     * Main-looper handler; scrollToFeed uses it to refresh the divider item on a later main-loop
     * pass, after scrollToPosition has been requested.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Only HomepageVO values are stored; any other type leaves the previous data in place, so the
     * next header rebuild still uses it.
     */
    override fun setRefreshData(data: Any?) {
        if (data is HomepageVO) {
            this.homepageVO = data
        }
    }

    /**
     * Rebuilds the header modules from homepageVO and redraws the whole adapter. It reloads the
     * feed only if the user region is unchanged. Example: cityCode "A" and region now "B" stores
     * "B" and does not call onRefresh; a second call with region still "B" then reloads.
     */
    override fun onViewRefresh(refresh: Boolean) {
        if (adapter != null) {
            addHomeListPageItem()
        }
        adapter?.notifyDataSetChanged()
        if (TextUtils.equals(cityCode, RegionExtServiceImpl().getUserRegion().cityCode)) {
            onRefresh(refresh)
        } else
            cityCode = RegionExtServiceImpl().getUserRegion().cityCode
    }

    /**
     * Registers for EventBus delivery (onEventMainThread) and favorite changes; onDestroy undoes
     * both. The city code is captured here so the later city comparisons have a baseline.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        FavoriteManager.getInstance().registerDefault(this)
        cityCode = RegionExtServiceImpl().getUserRegion().cityCode
        initViewModel()
    }

    /**
     * viewModel must be set before any feed item is built, because addFeedItemToAdapter asks it to
     * map each FeedDataModel to a list item.
     */
    private fun initViewModel() {
        viewModel = obtainViewModel(HomeFeedDxViewModel::class.java)
        viewModel.type2TemplateMap.observe(this, TypeObserver(this))
    }

    /**
     * Video previews follow the fragment lifecycle: resumed here and paused in onPause; the
     * manager is null before initViewContent, so calls before then do nothing.
     */
    override fun onResume() {
        super.onResume()
        mVideoFeedPreviewManager?.resume()
    }

    override fun onPause() {
        super.onPause()
        mVideoFeedPreviewManager?.pause()
    }

    /**
     * Order matters. The preview manager binds to the recyclerView and adapter that super has just
     * created. The loading state is set before a deferred page selection triggers its refresh. The
     * flag is then cleared so that refresh runs only once.
     */
    override fun initViewContent(layoutView: View, savedInstanceState: Bundle?) {
        super.initViewContent(layoutView, savedInstanceState)
        mVideoFeedPreviewManager = VideoFeedPreviewManager()
        mVideoFeedPreviewManager?.bindRecyclerView(recyclerView, adapter)
        mVideoFeedPreviewManager?.setUserVisible(mUserVisibleHint)
        layoutView.setBackgroundResource(R.color.common_text_color15)
        val view = layoutView.findViewById<View>(R.id.background_view)
        view.visibility = View.VISIBLE
        // Gives the background view a gradient from white into the page background color used
        // above.
        ShapeBuilder.newInstance().setGradientColors(ResHelper.getColor(R.color.white), ResHelper.getColor(R.color.common_text_color15), ResHelper.getColor(R.color.common_text_color15)).into(view)
        // Registered for each view and removed in onDestroyView; activity!! throws if the fragment
        // is not attached at this point.
        LocalBroadcastManager.getInstance(activity!!).registerReceiver(billboardCollectChangeReceiver, IntentFilter("NEBULANOTIFY_TPP_COLLECTION_LIST_UPDATE"))
        // With an empty adapter this first adds the header modules, then adds the loading
        // maintenance item if the page is visible and has no feed items.
        showFeedLoadingView(0, false)
        if (mOnPageSelectedFlag) {
            onInitiatedPageSelected()
            mOnPageSelectedFlag = false
        }
        // The page counts as selected once its view is built, so the first load can show a refresh
        // tip.
        isSelecting = true

        recyclerView.addOnScrollListener(mOnScrollListener)
        // Spacing decoration for the two-column list; added once per view creation.
        recyclerView.addItemDecoration(SpacingItemDecoration(this))
        // Registered under the ScrollToTopModule key so that scrollToTop can find it with
        // getModule.
        addModule(HomeTabScrollModule(this, recyclerView), ScrollToTopModule::class.java)
        // Runs after the layout manager and adapter exist, because it replaces the list's recycled
        // view pool.
        preLoadItem()
    }

    /**
     * 预加载首页条目，并把缓存池中的 ViewHolder 设为整行后放回
     */
    private fun preLoadItem() {
        HomePagePreloadManager.getInstance().preloadData()
        HomePagePreloadManager.getInstance().preloadViews()
        // The pool is the one kept for HomePageListFragment, so holders created for that list are
        // reused here. Each view type id is the hashCode of the item class, which is why the
        // lookup keys below are class hash codes.
        val cachePool = RecycledViewPoolCache.obtain(HomePageListFragment::class.java, false)
        if (cachePool != null) {
            val pool = cachePool.getPool()
            if (pool != null) {
                // For each of the three header types, at most one holder is taken out, adjusted
                // and put back; other holders of the same type stay as the pool had them.
                arrayOf(HomepageShowContainerItem::class.java.hashCode(), HomepageSecondaryItem::class.java.hashCode(),
                        HomeBreadBannerItem::class.java.hashCode()).forEach {
                    val holder = pool.getRecycledView(it)
                    if (holder != null) {
                        if (holder is HomepageShowContainerBaseItem.ViewHolder) {
                            holder.updateViewPool()
                        }
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; isFullSpan
                        // makes the header module span both columns of the staggered grid instead
                        // of one.
                        val params = StaggeredGridLayoutManager.LayoutParams(-1, -2)
                        params.isFullSpan = true
                        holder.itemView.layoutParams = params
                        pool.putRecycledView(holder)
                    }
                }
                // The shared pool is attached even when no holder was found, so header modules
                // created later can still reuse holders from it.
                recyclerView.recycledViewPool = pool
            }
        }
    }

    /**
     * Subscribes this fragment to header scroll and state changes; onDestroyView removes both
     * listeners from the same behavior.
     */
    override fun setHeadBehavior(behavior: MyHeaderBehavior<*>?) {
        super.setHeadBehavior(behavior)
        behavior?.addScrollListener(this)
        behavior?.addStateListener(this)
    }

    /**
     * Reports the feed entrance scenario on the first header pre-scroll that happens while the
     * page is user-visible and the list has a visible rect on screen; the empty callback ignores
     * the result.
     */
    override fun onNestedPreScroll(dx: Int, dy: Int, type: Int) {
        if (mUserVisibleHint && !hasResponseScenary && recyclerView.getLocalVisibleRect(Rect())) {
            abTestViewModel.reachABTestScenario("index_feed_entrance", { })
            hasResponseScenary = true
        }
    }

    override fun onStopNestedScroll(type: Int) {}
    /**
     * Only the idle state triggers a playback pass; any other header state leaves animations as
     * they are.
     */
    override fun onStateChange(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) playGifAndPreloadVideo()
    }

    /**
     * Scans the visible range across both spans. It starts animated cards that are fully visible,
     * stops those that are partly hidden, and queues video URLs of the visible video items for
     * pre-download. Example: first positions per span [4, 3] and last [9, 10] give the range
     * 3..10.
     */
    internal fun playGifAndPreloadVideo() {
        if (adapter != null) {
            val list: MutableList<String?> = ArrayList()
            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
            val firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null)
            val lastVisibleItems = layoutManager.findLastVisibleItemPositions(null)
            // 找出最小值
            val firstVisibleItemPosition = if (firstVisibleItems[0] > firstVisibleItems[1]) firstVisibleItems[1] else firstVisibleItems[0]
            // 找出最大值
            val lastVisibleItemPosition = if (lastVisibleItems[0] > lastVisibleItems[1]) lastVisibleItems[0] else lastVisibleItems[1]
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                // Items that are not FeedBaseNewItem, including header modules, are skipped.
                val item = adapter!!.getItem(i)
                if (item is FeedBaseNewItem) {
                    val view = item.feedCardImageView
                    if (item is FeedVideoItem) {
                        // convertToVideoMode is called twice: once as the null check, then again
                        // to build the URL.
                        val data = item.data as FeedDataModel?
                        if (data?.convertToVideoMode() != null) {
                            list.add(VideoUrlModelFactory.getInstance().getVideoUrl(data.convertToVideoMode()))
                        }
                    }
                    val ref = Rect()
                    // A card without an image view is skipped only after its video URL has already
                    // been collected.
                    if (view == null) continue
                    view.getLocalVisibleRect(ref)
                    if (view.isGif || view.isWebp) {
                        // Example: image height 300 with visible rect top 0, bottom 300 gives 300
                        // >= 300, so it starts; bottom 120 gives 120 < 300, so it stops.
                        if (Math.abs(ref.top - ref.bottom) >= view.height) {
                            view.start()
                        } else {
                            view.stop()
                        }
                    }
                }
            }
            // Called even when the list is empty, for example when no video card is on screen.
            VideoPreloadManager.getInstance().preDownload(list as List<String?>?)
        }
    }

    /**
     * Stops every GIF or WebP card in the adapter, on screen or not; setUserVisibleHint calls it
     * when the page becomes hidden.
     */
    private fun stopPlayGif() {
        if (adapter != null) {
            val items = adapter!!.itemList
            for (holder in items) {
                if (holder is FeedBaseNewItem && holder.feedCardImageView != null) {
                    if (holder.feedCardImageView.isWebp || holder.feedCardImageView.isGif) holder.feedCardImageView.stop()
                }
            }
        }
    }

    /**
     * Two vertical spans; playGifAndPreloadVideo reads the span arrays at [0] and [1], so it
     * relies on this span count of 2.
     */
    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * The preview manager and the parent learn of the change first. When the page becomes visible,
     * a changed city rebuilds the page, the first load runs or is deferred, and animations
     * restart. When it becomes hidden, animations stop.
     */
    override fun setUserVisibleHint(userVisibleHint: Boolean) {
        super.setUserVisibleHint(userVisibleHint)
        mUserVisibleHint = userVisibleHint
        mVideoFeedPreviewManager?.setUserVisible(mUserVisibleHint)
        // The parent is given the inverse of the visibility value.
        if (parentFragment is HomePageListFragment) (parentFragment as HomePageListFragment).childFeedUserVisibleChanged(!userVisibleHint)
        if (mUserVisibleHint) {
            if (ActivityUtils.isFragmentValid(this)) {
                if (!TextUtils.equals(cityCode, RegionExtServiceImpl().getUserRegion().cityCode)) {
                    onViewRefresh(true)
                }
            }
            // If the presenter or adapter is not ready, or feed items are already present, only
            // the flag is set and initViewContent runs the selection later; otherwise the feed
            // loads immediately.
            if (presenter == null || adapter == null || hasFeedDataItem()) {
                mOnPageSelectedFlag = true
            } else {
                onInitiatedPageSelected()
            }
            // An empty page gets the loading maintenance item whether or not a request was started
            // above.
            if (!hasFeedDataItem()) addMaintenanceItem("LoadingState")
            playGifAndPreloadVideo()
        } else {
            stopPlayGif()
        }
    }

    /**
     * Every refresh requests type "0", whatever pullToRefresh says, and always reports false.
     */
    override fun onRefresh(pullToRefresh: Boolean): Boolean {
        requestFeedInfoData("0")
        return false
    }

    override fun onLoadMore(): Boolean {
        // 如果已经有MaintenanceItem的话就不要加载更多了
        var loadMore: Boolean
        // No further page is requested while a maintenance item is found at an index above 0;
        // otherwise the presenter is marked as loading more and its loadMore result is returned.
        if (adapter!!.indexOfType(FeedMaintenanceItem::class.java) > 0) loadMore = false else {
            feedListPresenter.setLoadingMore(true)
            loadMore = feedListPresenter.loadMore()
        }
        return loadMore
    }

    /**
     * Tells the parent's indicator that a type "0" refresh has started before sending the request.
     */
    private fun onInitiatedPageSelected() {
        notifyHomePageListIndicatorRefreshing("0")
        onRefresh(false)
    }

    /**
     * Every presenter is later fetched from this holder by class (feedListPresenter,
     * findFeedbackSubmitPresenter, onEvent, changeBillboardCollectStatus, onReportPlay), so each
     * class appears once here.
     */
    override fun createPresenter(): LceePresenterHolder<LceeView> {
        val presenterHolder = LceePresenterHolder<LceeView>(FeedRecommendPresenter(0), AddFavorUnitePresenter<Any?, Any?>(3), FeedActionPresenter(),
                FeedbackSubmitPresenter(), VideoReportPresenter(), ContentCollectPresenter())
        return presenterHolder
    }


    override fun onRefreshClick() {
        onRefresh(false)
    }

    override fun onLoginStatusChanged() {}

    /**
     * The adapter scan and item update are left to FavorStatusUpdater.
     */
    override fun updateFavorStatus(onSuccess: Boolean, favorAndCommentMo: FavorAndCommentMo, isFavor: Boolean, favorCount: Int) {
        FavorStatusUpdater.update(adapter, onSuccess, favorAndCommentMo, isFavor, favorCount)
    }

    /**
     * Favor errors always take the toast path of handleStateError, whatever isToast says.
     */
    override fun showAddFavorError(isToast: Boolean, resultCode: Int, returnCode: Int, returnMsg: String) {
        handleStateError(true, resultCode, returnCode, returnMsg)
    }

    /**
     * The header modules are rebuilt first so the list keeps them on failure, and the indicator is
     * told the refresh ended. handleFeedListError then picks a toast, a cache replay or a
     * maintenance state.
     */
    override fun showFeedError(pageFeedType: Int, refreshType: String, resultCode: Int, returnCode: Int, returnMsg: String) {
        stateHelper.showState("CoreState")
        addHomeListPageItem()
        notifyHomePageListIndicatorRefreshOver(refreshType, true)
        handleFeedListError(resultCode, returnCode, returnMsg, refreshType)
    }

    override fun showFeedEmpty(pageFeedType: Int, refreshType: String) {
        if (pageFeedType == 0) {
            // For page type 0, logs whether any feed card was already in the list ("1") or not
            // ("0"), along with the refresh type.
            onUTButtonClick("FeedsResponseEmpty", "isListEmpty", if (adapter != null && adapter!!.sizeOfType(FeedBaseNewItem::class.java) > 0) "1" else "0", "refreshType", refreshType, "use_on_page_name", "1")
        }
        addHomeListPageItem()
        notifyHomePageListIndicatorRefreshOver(refreshType, true)
        // With no feed items, the cached response is replayed if either of its lists has entries;
        // only when both are null or empty does the empty maintenance state appear.
        if (!hasFeedDataItem()) {
            if ((cacheResponse?.feedData == null || cacheResponse!!.feedData.isEmpty()) && (cacheResponse?.topData == null || cacheResponse!!.topData.isEmpty())) {
                addMaintenanceItem("FeedInfoEmptyState")
                return
            }
            showFeedContentView(0, true, cacheResponse, "2")
        } else {
            // With feed items already shown, refresh types "1" to "3" toast the no-new-content
            // text; "4" toasts too, since feed items exist on this branch; any other type shows
            // nothing.
            when (refreshType) {
                "1" -> ToastUtils.showText("暂时没有新内容啦")
                "2" -> ToastUtils.showText("暂时没有新内容啦")
                "3" -> ToastUtils.showText("暂时没有新内容啦")
                "4" -> if (hasFeedDataItem()) {
                    ToastUtils.showText("暂时没有新内容啦")
                }
            }
            // Both the maintenance and loading items are cleared, so the existing feed ends
            // without a trailing loader.
            removeMaintenanceItem()
            removeLoadingItem()
        }
    }

    override fun showFeedLoadingView(pageFeedType: Int, hasData: Boolean) {
        // Header modules are added only into an empty adapter, so repeated loading calls do not
        // duplicate them.
        if (adapter!!.itemList.size == 0) addHomeListPageItem()
        stateHelper.showState("CoreState")
        // The loading maintenance state appears only when no feed item exists and the page is
        // visible.
        if (!hasFeedDataItem() && mUserVisibleHint) addMaintenanceItem("LoadingState")
    }

    /**
     * Any loading item is removed first. The maintenance item is added at most once (indexOfItem
     * check) and has its state and height reset on every call.
     */
    override fun addMaintenanceItem(state: String?) {
        if (adapter != null) {
            removeLoadingItem()
            mMaintenanceItem.setState(state)
            // measuredHeight is 0 before the first measure pass, which falls into the screen-based
            // branch below.
            val maintenanceItemHeight: Int = layoutView.measuredHeight
            if (adapter!!.indexOfItem(mMaintenanceItem) < 0) {
                adapter!!.addItem(mMaintenanceItem, true)
            }
            // Example: a layout shorter than 324dp gets the screen height minus the status, title
            // and tab bar heights and 55dp; a taller layout gives the item its exact height.
            if (maintenanceItemHeight < ScreenUtil.dip2px(324f)) {
                mMaintenanceItem.setHeight(ScreenUtil.getScreenHeight() - (ScreenUtil.getStatusBarHeight(context) +
                        ScreenUtil.getTitleBarHeight() + ScreenUtil.getTabBarHeight() + ScreenUtil.dp2px(55f)))
            } else {
                mMaintenanceItem.setHeight(maintenanceItemHeight)
            }
            mMaintenanceItem.refreshItem()
        }
    }

    override fun showFeedContentView(pageFeedType: Int, isCacheData: Boolean, data: FeedDoubleRowListInfoResponseVo?, refreshType: String) {
        // Null data is ignored entirely: no state change, no indicator update.
        if (data != null) {
            stateHelper.showState("CoreState")
            notifyHomePageListIndicatorRefreshOver(refreshType, true)
            showFeedContentView(pageFeedType, isCacheData, data.feedData, data.topData, refreshType)
            // The maintenance item is removed only after the new items are in place.
            removeMaintenanceItem()
            // The playback and pre-download pass is deferred 500 ms instead of running
            // immediately.
            recyclerView.postDelayed({ playGifAndPreloadVideo() }, 500)
        }
    }

    private fun showFeedContentView(pageFeedType: Int, isCacheData: Boolean, feedData: ArrayList<FeedDataModel>?, topData: ArrayList<FeedDataModel>?, refreshType: String) {
        // refreshType "2" appends, which is how cached data is replayed here. Any other type first
        // clears the feed cards, maintenance and loading items, leaving the header modules.
        if ("2" != refreshType) {
            adapter!!.removeItemsOfType(FeedBaseNewItem::class.java, true)
            adapter!!.removeItemsOfType(FeedMaintenanceItem::class.java, true)
            adapter!!.removeItemsOfType(LoadingItem::class.java, true)
        }
        topDataSize = if (topData == null || topData.isEmpty()) 0 else topData.size
        // Top entries are added before normal ones, so pinned cards come first in the feed.
        addTopFeedItemToAdapter(topData)
        addNormalFeedItemToAdapter(feedData, refreshType, isCacheData)
        recyclerView.requestLayout()
        // A trailing loading item stays only while the presenter reports more pages.
        if (feedListPresenter.hasMore()) {
            addLoadingItem()
        } else {
            removeLoadingItem()
        }
        // Non-append loads queue video URLs from the first 8 adapter positions, and these include
        // header modules. Example: itemCount 5 checks positions 0..4.
        if ("2" != refreshType) {
            val list: MutableList<String?> = ArrayList()
            val size: Int = adapter!!.itemCount
            val count = Math.min(size, 8)
            if (size >= 0) {
                for (i in 0..count - 1) {
                    val item = adapter!!.getItem(i)
                    if (item is FeedVideoItem) {
                        val data = item.data as FeedDataModel?
                        if (data?.convertToVideoMode() != null) {
                            list.add(VideoUrlModelFactory.getInstance().getVideoUrl(data.convertToVideoMode()))
                        }
                    }
                }
                VideoPreloadManager.getInstance().preDownload(list)
            }
        }
    }

    /**
     * Does anything only when hosted by HomePageListFragment. It calls the parent's module
     * builders in a fixed order with the current homepageVO and ends by making sure the feed
     * divider exists.
     */
    private fun addHomeListPageItem() {
        val parentFragment = parentFragment
        if (parentFragment is HomePageListFragment) {
            // Unhooks the previous top item before the parent returns a new one, so only the
            // current item listens to child attach and scroll events.
            this.homeTopItem?.let {
                recyclerView.removeOnChildAttachStateChangeListener(it)
                recyclerView.removeOnScrollListener(it.getScrollListener())
            }
            this.homeTopItem = parentFragment.addTopModule(homepageVO, adapter, this@FeedTypeDoubleRowRecommandFragment)
            // The parent's weex module loader is skipped when homepageVO is null, while the other
            // builders receive the null value.
            homepageVO?.let { parentFragment.loadWeexMoudle(it, adapter) }
            parentFragment.addShowAndSoonModule(homepageVO, adapter)
            parentFragment.addBreadBannerModule(homepageVO, recyclerView, adapter)
            parentFragment.addHappyCoinModule(homepageVO, adapter)
            if (homepageVO != null) addMovieTrailerItem(homepageVO!!)
            parentFragment.addPerformanceModule(homepageVO, adapter)
            parentFragment.addShowAlbumModule(homepageVO, adapter)
            parentFragment.addRecyclerScrollStateListener(recyclerView)
            homeScrollAdItem = parentFragment.addScrollAdModule(homepageVO, adapter)
            val homeTopItem = this.homeTopItem
            if (homeTopItem != null) {
                recyclerView.addOnChildAttachStateChangeListener(homeTopItem)
                recyclerView.addOnScrollListener(homeTopItem.getScrollListener())
                // Listeners and the visibility condition are attached only when the parent
                // returned a top item.
                homeTopItem.setVisibilityCondition(HomeTopVisibility(homeTopItem, this))
            }
            showFeedRecommendDivider()
        }
    }

    /**
     * Without a previews module, any trailer item is removed. Otherwise the first call inserts one
     * after the header items named in getInsertPosition, and later calls update that item in place
     * and notify only its position.
     */
    private fun addMovieTrailerItem(homepageVO: HomepageVO) {
        if (homepageVO.previewsPlayModuleVO == null) {
            adapter!!.removeType(MovieTrailerItem::class.java)
        } else {
            val position = adapter!!.indexOfType(MovieTrailerItem::class.java)
            if (position < 0) {
                val previewsPlayModuleVO = homepageVO.previewsPlayModuleVO
                val previewsItem = MovieTrailerItem(previewsPlayModuleVO!!, mVideoFeedPreviewManager, this, this)
                adapter!!.insertItem(adapter!!.getInsertPosition(HomeTopItem::class.java, HomepageShowContainerItem::class.java, HomeBreadBannerItem::class.java), previewsItem, true)
            } else {
                val item = adapter!!.getItem(position)
                if (item is MovieTrailerItem) {
                    item.updateData(homepageVO.previewsPlayModuleVO)
                    adapter!!.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Toast path: returnCode 280001 shows nothing, resultCode 2 shows the network error string,
     * and any other result shows returnMsg; empty messages are skipped. Example: resultCode 2 with
     * returnCode 280001 shows nothing, because returnCode is checked first.
     */
    fun handleStateError(isToast: Boolean, resultCode: Int, returnCode: Int, returnMsg: String) {
        if (isToast) {
            val msg = when {
                returnCode == 280001 -> null
                resultCode == 2 -> getString(R.string.statemanager_network_error)
                else -> returnMsg
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showText(msg!!)
            }
        } else {
            // Non-toast path: resultCode 2 selects the network error maintenance state; 8 and
            // every other code select the common error state.
            when (resultCode) {
                2 -> addMaintenanceItem("FeedInfoNetErrorState")
                8 -> addMaintenanceItem("FeedInfoCommonErrorState")
                else -> addMaintenanceItem("FeedInfoCommonErrorState")
            }
        }
    }

    /**
     * Marks the page selected and tells the indicator the refresh is over; the refresh zone is
     * shown only if feed items exist. An empty adapter also triggers a load.
     */
    override fun onPageSelect(switchType: Int, bundle: Bundle?) {
        isSelecting = true
        if (!hasFeedDataItem()) {
            notifyHomePageListIndicatorRefreshOver("0", false)
        } else {
            notifyHomePageListIndicatorRefreshOver("0", true)
        }
        if (adapter != null) {
            if (adapter!!.itemCount <= 0) {
                onRefresh(false)
            }
        }
    }

    override fun onPageDisSelect(switchType: Int, bundle: Bundle?) {
        isSelecting = false
    }

    override fun notifyHomePageListIndicatorRefreshing(refreshType: String) {
        notifyHomePageListIndicatorRefreshState(refreshType, "refreshing", true)
    }

    override fun notifyHomePageListIndicatorRefreshOver(refreshType: String, needShowRefreshZone: Boolean) {
        notifyHomePageListIndicatorRefreshState(refreshType, "refresh_over", needShowRefreshZone)
    }

    fun handleFeedListError(resultCode: Int, returnCode: Int, returnMsg: String?, refreshType: String) {
        // && binds tighter than ||, so types "1" and "3" always toast, while "4" toasts only when
        // feed items exist; messages follow the same rules as handleStateError's toast path.
        if ("1" == refreshType || "3" == refreshType || "4" == refreshType && hasFeedDataItem()) {
            var msg: String? = null
            when {
                returnCode == 280001 -> msg = null
                resultCode == 2 -> msg = getString(R.string.statemanager_network_error)
                else -> msg = returnMsg

            }
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showText(msg!!)
            }
        }
        // With feed items shown, a load error item is added and the plain maintenance item
        // removed, so the existing list stays visible.
        if (hasFeedDataItem()) {
            addLoadingErrorItem()
            removeMaintenanceItem()
            // returnCode 280001 adds a maintenance item carrying the server message and then
            // removes every item above it. Removal runs from high to low index, so earlier indices
            // do not shift. Example: maintenance at 6 removes 5, 4, ... 0.
            if (returnCode == 280001) {
                addMaintenanceItem(returnMsg, "CoreState")
                val index = adapter!!.indexOfType(FeedMaintenanceItem::class.java) - 1
                if (index >= 0) {
                    var i = index
                    while (true) {
                        adapter!!.removeItemAt(i, true)
                        if (i == 0) {
                            break
                        }
                        i--
                    }
                }
            }
        } else {
            // With no feed items, 280001 shows the server message. Otherwise cached data is
            // replayed if either list has entries, else the network or common error state is
            // chosen by resultCode.
            if (returnCode == 280001) {
                addMaintenanceItem(returnMsg, "CoreState")
            } else {
                if (cacheResponse?.feedData == null || cacheResponse!!.feedData.isEmpty()) {
                    if (cacheResponse?.topData == null || cacheResponse!!.topData.isEmpty()) {
                        if (resultCode == 2) {
                            addMaintenanceItem("FeedInfoNetErrorState")
                        } else {
                            addMaintenanceItem("FeedInfoCommonErrorState")
                        }
                    } else {
                        showFeedContentView(0, true, cacheResponse, "2")
                    }
                } else showFeedContentView(0, true, cacheResponse, "2")
            }
        }
        // Result codes 2 and 8 are not reported to monitoring; any other failure sends the city
        // code and both codes.
        if (resultCode != 2 && resultCode != 8) {
            MonitorReporter.report(MonitorPoints.HOME_FEED_ERROR, RegionExtServiceImpl().getUserRegion().cityCode + " ,resultCode" + resultCode + " ,returnCode" + returnCode)
        }
    }

    /**
     * Posts an IndicatorRefreshEvent tagged with this page's feed type; both indicator helpers
     * above go through here.
     */
    override fun notifyHomePageListIndicatorRefreshState(refreshType: String, notifyTYpe: String, needShowRefreshZone: Boolean) {
        val indicatorRefreshEvent = IndicatorRefreshEvent()
        indicatorRefreshEvent.pageFeedType = mCurrentPageFeedType
        indicatorRefreshEvent.refreshType = refreshType
        indicatorRefreshEvent.needShowRefreshZone = needShowRefreshZone
        indicatorRefreshEvent.notifyType = notifyTYpe
        indicatorRefreshEvent.post()
    }

    /**
     * False while the adapter is null; header modules and maintenance items do not count as feed
     * data.
     */
    private fun hasFeedDataItem(): Boolean {
        var hasData = false
        if (adapter != null) {
            hasData = adapter!!.indexOfType(FeedBaseNewItem::class.java) >= 0
        }
        return hasData
    }

    private fun addNormalFeedItemToAdapter(feedData: ArrayList<FeedDataModel>?, refreshType: String, isCacheData: Boolean) {
        if (!feedData.isNullOrEmpty()) {
            if ("2" != refreshType) {
                val firstCompletelyVisibleItemPosition: Int //获取可视的第一个view
                // Reads the first completely visible position in span 0 only; the list jumps to
                // the top only when that is 0, so a user who has scrolled down keeps their place.
                firstCompletelyVisibleItemPosition = (recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstCompletelyVisibleItemPositions(null)[0]
                if (firstCompletelyVisibleItemPosition == 0) {
                    recyclerScrollToTop()
                }
                if (!isCacheData) {
                    // Tips with the new item count are shown only for network data, not cache
                    // replays, and only while the page is selected.
                    showRefreshTips(feedData!!.size)
                }
            }
            addFeedItemToAdapter(feedData)
        }
    }

    private fun addTopFeedItemToAdapter(feedData: ArrayList<FeedDataModel>?) {
        if (!feedData.isNullOrEmpty()) {
            // Marks each model as top data before the items are built.
            for (feed in feedData!!) {
                feed.localIsTopData = true
            }
            addFeedItemToAdapter(feedData)
        }
    }

    private fun addFeedItemToAdapter(feedData: ArrayList<FeedDataModel>?) {
        if (adapter != null && feedData != null && !feedData.isEmpty()) {
            for (feedItemInfo in feedData) {
                // Every model is tagged as feed page "1" before the view model builds its item.
                feedItemInfo.feed_page = "1"
                val item = viewModel.getFeedItemByFeedInfo(feedItemInfo, this)
                // Models that the view model cannot map to an item are skipped without error.
                if (item != null) {
                    // Inner type 19 sets a shown flag in preferences once such an item is added.
                    if (feedItemInfo.innerType == 19) {
                        PreferenceUtil.getInstance().putBoolean(FeedPreferenceKeys.getFeedShownKey(), true)
                    }
                    // UT index is the 1-based position the item will take. Example: with itemCount
                    // 10, the item gets index 11 at position 10.
                    item.setLocalUTIndex(adapter!!.itemCount + 1)
                    adapter!!.addItem(item, true)
                }
            }
        }
    }

    private fun showRefreshTips(count: Int) {
        // Tips are suppressed while the page is not selected.
        if (isSelecting) {
            notifyHomePageListShowTip(count)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses an open feedback popup so it does not stay showing after the fragment stops.
        if (negativeFeedBackPop.isShowing()) {
            negativeFeedBackPop.dismiss()
        }
    }

    /**
     * The type string is passed to the presenter as the refresh type.
     */
    private fun requestFeedInfoData(type: String) {
        feedListPresenter.loadFeed(type)
    }

    private val feedListPresenter: FeedRecommendPresenter
        get() {
            // Creates and attaches the presenter holder when it is still null, so loads requested
            // before it exists still reach a presenter.
            if (presenter == null) {
                presenter = createPresenter()
                (presenter as LceePresenterHolder<LceeView>).attachView(this)
            }
            return (presenter as LceePresenterHolder<*>).getPresenter(FeedRecommendPresenter::class.java) as FeedRecommendPresenter
        }

    /**
     * 提交负反馈
     */
    internal fun submitFeedBackInfo(submitModel: FeedbackOverallModel?) {
        // A null model or a missing presenter makes the submit a no-op.
        val presenter = findFeedbackSubmitPresenter()
        if (submitModel != null && presenter != null) {
            presenter.submit(submitModel)
        }
    }


    override fun onPreFeedbackSubmitExcute() {
        // Puts the popup into status 1 before the submit request is sent.
        negativeFeedBackPop.setStatus(1)
    }

    override fun showFeedbackSubmitSucess(feedbackOverallModels: List<FeedbackOverallModel>?) {
        ToastUtils.showText(getString(R.string.feedback_submit_response_success))
        // Only the first returned model is used: the open popup gets the result, the matching list
        // item is removed, and its cached row is deleted by Local_DB_ID.
        if (feedbackOverallModels != null && feedbackOverallModels.size > 0) {
            val feedbackOverallModel = feedbackOverallModels[0]
            if (negativeFeedBackPop.isShowing()) {
                negativeFeedBackPop.onSubmitResult(feedbackOverallModel)
            }
            removeFeedItemByModel(feedbackOverallModel)
            MovieFeedDbHelper.getHelper().dbFeedInfoModelDao.deleteByKey(feedbackOverallModel.Local_DB_ID)
        }
    }

    override fun showFeedbackSubmitFail(feedbackOverallModels: List<FeedbackOverallModel>?, returnMessage: String) {
        ToastUtils.showText(getString(R.string.feedback_submit_response_fail))
        // On failure, the popup gets the first model only if it is showing; the list and the
        // cached rows are left unchanged.
        val feedbackOverallModel = if (feedbackOverallModels != null) feedbackOverallModels[0] else null
        if (feedbackOverallModel != null && negativeFeedBackPop.isShowing()) {
            negativeFeedBackPop.onSubmitResult(feedbackOverallModel)
        }
    }

    private fun removeFeedItemByModel(feedbackOverallModel: FeedbackOverallModel?) {
        if (feedbackOverallModel != null) {
            var index = -1
            // Searches from the end and removes only the last item whose feed id, inner id and
            // time all match the submitted model.
            for (i in adapter!!.itemCount - 1 downTo 0) {
                val item = adapter!!.getItem(i)
                val feedDataModel = item?.data as? FeedDataModel
                if (feedDataModel != null && TextUtils.equals(feedDataModel.id, feedbackOverallModel.feedId) && TextUtils.equals(feedDataModel.innerId, feedbackOverallModel.innerId) && feedDataModel.time == feedbackOverallModel.time) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                adapter!!.removeItemAt(index, true)
            }
        }
    }

    private fun findFeedbackSubmitPresenter(): FeedbackSubmitPresenter? {
        // Same lazy creation as feedListPresenter, so a submit works even before the holder
        // exists.
        if (presenter == null) {
            presenter = createPresenter()
            (presenter as LceePresenterHolder<LceeView>).attachView(this)
        }
        return (presenter as LceePresenterHolder<*>).getPresenter(FeedbackSubmitPresenter::class.java) as FeedbackSubmitPresenter
    }

    fun onCityChangedFromParent() {
        // Only scrolls to the top; reloading for the new city happens through onViewRefresh or
        // setUserVisibleHint.
        recyclerView?.scrollToPosition(0)
    }

    override fun scrollToTop() {
        // Delegates to the HomeTabScrollModule registered in initViewContent; before registration
        // the lookup gives null and nothing happens.
        val recyclerModule = getModule(ScrollToTopModule::class.java)
        recyclerModule?.scrollToTop()
    }

    fun scrollToFeed() {
        if (recyclerView != null) {
            // Jumps to the feed divider's position, then refreshes that item on a later main-loop
            // pass.
            val findPos: Int = adapter!!.indexOfType(HomeFeedRecommendDividerItem::class.java)
            recyclerView.scrollToPosition(findPos)
            val viewHolder = adapter!!.getItem(findPos)
            handler.post { viewHolder?.refreshItem() }
        }
    }

    fun onLoginChangedFromParent() {
        // Scrolls to the top and reloads only while ActivityUtils reports the fragment as valid.
        recyclerView?.scrollToPosition(0)
        if (ActivityUtils.isFragmentValid(this)) {
            onRefresh(false)
        }
    }

    fun onRefreshPageFromParent(pageType: Int, refreshType: String) {
        // pageType is not used; the refresh type goes straight to the presenter unless the
        // fragment is detached.
        if (!isDetached) {
            requestFeedInfoData(refreshType)
        }
    }

    /**
     * Dispatches item events by id. Branches that expect a FeedDataModel (a SmartVideoMo for 190)
     * return true without acting on any other data type. Only event 3 returns a computed result;
     * every other path returns true.
     */
    override fun onEvent(eventId: Int, data: Any?, extObject: Any?): Boolean {
        if (eventId == 211) {
            val feedDataModel = data as? FeedDataModel ?: return true
            val collectStatus: Int = feedDataModel.collectStatus
            // The collect toggle runs only after the login check passes, and uses the status read
            // before the check.
            LoginHelper.checkLogin(this) { changeBillboardCollectStatus(feedDataModel.id, collectStatus) }
        } else if (eventId == 0) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (!TextUtils.isEmpty(feedDataModel.jumpUrl)) {
                MovieNavigator.navigateUrl(activity, feedDataModel.getJumpUrl())
            }
        } else if (eventId == 214) {
            val feedDataModel = data as? FeedDataModel ?: return true
            gotoHotTopicDetailActivity(feedDataModel.innerId)
        } else if (eventId == 215) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (!TextUtils.isEmpty(feedDataModel.getJumpUrl())) {
                MovieNavigator.navigateUrl(activity, feedDataModel.getJumpUrl())
            }
        } else if (eventId == 217) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (!TextUtils.isEmpty(feedDataModel.getJumpUrl())) {
                MovieNavigator.navigateUrl(activity, feedDataModel.getJumpUrl())
            }
        } else if (eventId == 218) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (!TextUtils.isEmpty(feedDataModel.getJumpUrl())) {
                MovieNavigator.navigateUrl(activity, feedDataModel.getJumpUrl())
            }
        } else if (eventId == 213) {
            val feedDataModel = data as? FeedDataModel ?: return true
            // Chooses the vertical video launcher or the related-video page from the model's
            // verticalVideo flag.
            if (feedDataModel.verticalVideo) {
                gotoVerticalVideo(feedDataModel.convertToVideoMode(), extObject)
            } else {
                gotoImmerseVideo(feedDataModel.convertToVideoMode(), extObject)
            }
        } else if (eventId == 144) {
            // The feedback helper is notified before the type check. The popup then opens only
            // when data is a FeedDataModel and the anchor is a View, using a copied list of
            // negative items, or an empty list when there are none.
            NegativeFeedBackHelper.onFeedbackClick(this)
            if (data is FeedDataModel && extObject is View) {
                val feedDataModel = data
                negativeFeedBackPop.setData(FeedbackOverallModel().apply {
                    this.feedId = feedDataModel.id
                    this.innerId = feedDataModel.innerId
                    this.innerType = feedDataModel.innerType
                    this.time = feedDataModel.time
                    this.feedbackItems = if (feedDataModel.negativeFeedbackItemList == null) ArrayList() else ArrayList(feedDataModel.negativeFeedbackItemList)
                }).show(extObject)
            }
        } else if (eventId == 219) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (feedDataModel.showVO != null) {
                val bundle = Bundle()
                bundle.putSerializable("KEY_SHOW_MO", feedDataModel.showVO)
                // Opens show detail for a result under FilmEnterItem.REQUEST_CODE, only when the
                // model carries a show.
                MovieNavigator.navigateForResult(activity as Activity?, "showdetail", bundle, FilmEnterItem.REQUEST_CODE)
            }
        } else if (eventId == 220) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (feedDataModel.media != null && !TextUtils.isEmpty(feedDataModel.media.url)) {
                MovieNavigator.navigateUrl(context, feedDataModel.media.url)
            }
        } else if (eventId == 3) {
            val feedDataModel = data as? FeedDataModel ?: return true
            // The favor type string is converted with DataUtil.toInt, and the favor presenter's
            // own result becomes the event's return value.
            val favorType = DataUtil.toInt(feedDataModel.favorType)
            val anPresenter = (presenter as LceePresenterHolder<*>).getPresenter(AddFavorUnitePresenter::class.java) as AddFavorUnitePresenter<Any, FeedDataModel?>
            return anPresenter.addFavor(feedDataModel, favorType)
        } else if (eventId == 217) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (!TextUtils.isEmpty(feedDataModel.getJumpUrl())) {
                MovieNavigator.navigateUrl(activity, feedDataModel.getJumpUrl())
            }
        } else if (eventId == 216) {
            val feedDataModel = data as? FeedDataModel ?: return true
            if (!TextUtils.isEmpty(feedDataModel.getJumpUrl())) {
                MovieNavigator.navigateUrl(activity, feedDataModel.getJumpUrl())
            }
        } else if (eventId == 190) {
            val `object` = data as? SmartVideoMo ?: return true
            val bundle = Bundle()
            bundle.putSerializable("videomodel", `object`)
            // The 4G autoplay flag is added only when extObject is the String "1".
            if (extObject is String && "1" == extObject) {
                bundle.putString("key_auto_play_4g_first", "1")
            }
            bundle.putString("showid", `object`.showId)
            bundle.putString("videoid", `object`.id)
            MovieNavigator.navigatePage(context, "filmvideo", bundle)
        }
        return true
    }

    private fun gotoHotTopicDetailActivity(trendingCardId: String?) {
        // An empty or null card id opens nothing.
        if (!TextUtils.isEmpty(trendingCardId)) {
            val args = Bundle()
            args.putString("trendingCardId", trendingCardId)
            val intent = Intent(context, ThematicPagesActivity::class.java)
            intent.putExtras(args)
            startActivity(intent)
        }
    }

    private fun gotoVerticalVideo(smartVideoMo: SmartVideoMo?, extObject: Any?) {
        // Launches only for a model with a non-empty id; extObject is not used here.
        if (smartVideoMo != null && !TextUtils.isEmpty(smartVideoMo.id)) {
            SmartVideoLauncher.launch(activity, smartVideoMo, smartVideoMo.showId)
            return
        }
    }

    private fun gotoImmerseVideo(smartVideoMo: SmartVideoMo?, extObj: Any?) {
        // A null model or an empty id opens nothing; otherwise the 4G autoplay flag follows the
        // same "1" rule as event 190.
        if (smartVideoMo == null || TextUtils.isEmpty(smartVideoMo.id)) {
            return
        }
        val bundle = Bundle()
        if (extObj is String && "1" == extObj) {
            bundle.putString("key_auto_play_4g_first", "1")
        }
        bundle.putSerializable("videomodel", smartVideoMo)
        MovieNavigator.navigatePage(activity, "smartrelatedvideo", bundle)

    }

    internal fun changeBillboardCollectStatus(s: String, currentStatus: Int) {
        // Status 1 uncollects and any other status collects. Nothing happens while the holder is
        // null, because unlike feedListPresenter this does not create it.
        if (presenter != null) {
            val contentCollectPresenter = (presenter as LceePresenterHolder<*>).getPresenter(ContentCollectPresenter::class.java) as ContentCollectPresenter
            if (currentStatus == 1) {
                contentCollectPresenter.unCollect(s)
            } else {
                contentCollectPresenter.collect(s)
            }
        }
    }

    override fun onCollectSucess(id: String) {
        // Success updates the matching cards, shows a toast and tracks status "1"; uncollect
        // tracks "0".
        updateFeedBillBoardCollectStatus(id, true)
        ToastUtils.showRes(R.string.collect_sucess)
        ExposureTracker.track("CollectionStarClick", "id", id, "status", "1")
    }

    override fun onCollectFail(id: String) {
        // Failures only toast; card state is not changed.
        ToastUtils.showRes(R.string.collect_fail)
    }

    override fun onUnCollectSucess(id: String) {
        updateFeedBillBoardCollectStatus(id, false)
        ExposureTracker.track("CollectionStarClick", "id", id, "status", "0")
        ToastUtils.showRes(R.string.uncollect_sucess)
    }

    override fun onUnCollectFail(id: String) {
        ToastUtils.showRes(R.string.uncollect_fail)
    }

    fun setHomepageVO(homepageVO: HomepageVO): FeedTypeDoubleRowRecommandFragment {
        // Returns this so the caller can chain it when creating the fragment.
        this.homepageVO = homepageVO
        return this
    }

    private fun showFeedRecommendDivider() {
        // Inserted only once. If a maintenance item exists, the divider goes just before the last
        // item; otherwise it is appended. Example: itemCount 6 with a maintenance item inserts at
        // 5.
        val position = adapter!!.indexOfType(HomeFeedRecommendDividerItem::class.java)
        if (position < 0) {
            var position: Int
            if (adapter!!.countOfType(FeedMaintenanceItem::class.java) > 0) {
                position = adapter!!.itemCount - 1
            } else {
                position = adapter!!.itemCount
            }
            adapter!!.insertItemAt(position, HomeFeedRecommendDividerItem(Unit, FeedRecommendDividerListener(this)))
        }
    }

    /**
     * Updates the collect state of each FeedFilmShowCardItem whose model id matches; other items
     * are untouched. Used by both the broadcast receiver and the collect callbacks.
     */
    fun updateFeedBillBoardCollectStatus(id: String, isCollect: Boolean) {
        if (adapter != null) {
            val count = adapter!!.itemCount
            for (i in 0..count) {
                val item = adapter!!.getItem(i) as? FeedFilmShowCardItem
                if (item is FeedFilmShowCardItem) {
                    val feedFilmShowCardItem = item as FeedFilmShowCardItem?
                    if (feedFilmShowCardItem!!.data != null && TextUtils.equals((feedFilmShowCardItem.data as FeedDataModel).id, id)) feedFilmShowCardItem.updateCollectStatus(id, isCollect)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Undoes the view-scoped work of initViewContent and setHeadBehavior: receiver, header
        // listeners and preview manager; the same activity!! requirement applies.
        super.onDestroyView()
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(billboardCollectChangeReceiver)
        mCompositeDisposable?.a()
        behavior?.removeScrollListener(this)
        behavior?.removeStateListener(this)
        mVideoFeedPreviewManager?.release()
    }

    override fun onDestroy() {
        // Undoes the registrations made in onCreate.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    /**
     * The favorite flag itself is not forwarded; the parent updates the adapter from the movie id,
     * star count and show status.
     */
    override fun onFavoriteChange(movieID: String?, favorite: Boolean, currentStars: Int?, userShowStatus: Int) {
        val fragment = if (parentFragment is HomePageListFragment) parentFragment as HomePageListFragment else null
        fragment?.onFavoriteChange(adapter, movieID, currentStars, userShowStatus)
    }

    fun onEventMainThread(event: TabChangeEvent?) {
        event ?: return
        // Acts only when both tabs are present and are different objects. Leaving the "portal" tab
        // deselects the previews; entering it selects them; lastTab is checked first.
        event.currentTab?.let { it2 ->
            event.lastTab?.let {
                if (it2 !== it) {
                    if (TextUtils.equals("portal", event.lastTab.tabId)) {
                        mVideoFeedPreviewManager?.setTabSelected(false)
                    } else if (TextUtils.equals("portal", event.currentTab.tabId)) {
                        mVideoFeedPreviewManager?.setTabSelected(true)
                    }
                }
            }
        }
    }

    override fun onStartPreloadVideo(currentPlayMo: SmartVideoMo?) {}

    override fun onReportPlay(mo: ReportPlayMo<*>?, currentData: SmartVideoMo?) {
        // Stamps the current user city on the report before handing it to the
        // VideoReportPresenter, if the holder contains one.
        val service: RegionExtService<RegionListInfo> = RegionExtServiceImpl()
        mo?.cityCode = service.getUserRegion().cityCode
        ((presenter as LceePresenterHolder<*>).getPresenter(VideoReportPresenter::class.java) as? VideoReportPresenter)?.reportPlay(mo)
    }

    override fun onUT(event: VideoUTEvent?) {
        // Forwards the event name and its arguments to the page's UT click logging.
        onUTButtonClick(event?.name, *event?.args!!)
    }

    override fun onReportVideo(report: ReportVideoUtils.ReportVideoMo?, vo: SmartVideoMo?) {
        // Source is fixed to "15". spm and scm come from videoSpmWrapper and are null when it is
        // null.
        report?.source = 15.toString()
        report?.spm = videoSpmWrapper?.spm
        report?.scm = videoSpmWrapper?.scm
        ReportVideoUtils.report(report, getUTPageName())
    }
}

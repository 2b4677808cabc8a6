/*
 * Builds the home recommend page's data. fetchHomepageData posts a HomepageVO to LiveData, using
 * the cache when one is set and a location-aware network request otherwise. processHomeData then
 * turns that VO into the header RecyclerItems and records where the feed section starts.
 * fetchFeedData performs blocking feed requests whose behavior depends on a fetch type: it begins
 * at "0", moves to "2" after the first success, and goes back to "0" on reset. feedDataSource
 * collects every feed item across calls until fetchHomepageData clears it, and the "never loaded"
 * error and empty states are decided from that list.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.taobao.movie.android.app.feedback.biz.mtop.FeedbackSubmitRequest
import com.taobao.movie.android.app.home.advertise.HomeAdvertiseHelper
import com.taobao.movie.android.app.oscar.biz.mtop.FeedDoubleRowListInfoResponseVo
import com.taobao.movie.android.app.oscar.biz.mtop.HomepageRequest
import com.taobao.movie.android.app.oscar.ui.homepage.model.FeedTipEvent
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedEmptyViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.FeedMaintenanceViewHolder
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomeTopChecker
import com.taobao.movie.android.app.presenter.feed.FeedHelper
import com.taobao.movie.android.app.presenter.feed.GetFeedsRequest
import com.taobao.movie.android.app.ui.article.helper.FeedItemHelper
import com.taobao.movie.android.arch.BaseViewModel
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.Region.RegionManager
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.common.location.LocationFactory
import com.taobao.movie.android.common.location.LocationInterface
import com.taobao.movie.android.common.orangemodel.BreadBannerOrangeMo
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.CommonConstants
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.uiInfo.HomeMovieModuleV0
import com.taobao.movie.android.integration.oscar.uiInfo.HomeSoonShowMovieModuleVO
import com.taobao.movie.android.integration.oscar.uiInfo.HomepageVO
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO
import com.taobao.movie.android.integration.oscar.uiInfo.PreviewVideoModuleVO
import com.taobao.movie.android.integration.oscar.uiInfo.ShowModuleVO
import com.taobao.movie.android.integration.oscar.uiInfo.ShowRankModuleVO
import com.taobao.movie.android.integration.oscar.uiInfo.SoonShowModuleVO
import com.taobao.movie.android.model.FeedStateModel
import com.taobao.movie.android.net.mtop.AsyncResult
import com.taobao.movie.android.net.mtop.Result
import com.taobao.movie.android.net.mtop.utils.ThreadExecutor
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.shawshank.time.TimeProvider
import unnamed.AdvertiseFilter
import unnamed.AppLogger
import unnamed.ToastHelper

class HomeRecommendViewModel : BaseViewModel() {

    /**
     * When non-null, fetchHomepageData posts this value and skips the network request. Within this
     * class it is written only through setDataCache, so a response fetched here is not cached
     * automatically.
     */
    private var dataCache: HomepageVO? = null
    /**
     * Written with .value, which LiveData only allows on the main thread, so writers must be on
     * the main thread.
     */
    private val _homePageVO: MutableLiveData<HomepageVO?> = MutableLiveData()
    private val homePageVOValue: LiveData<HomepageVO?> = _homePageVO

    private var isFeedEmptyValue = false
    /**
     * "0" marks a first fetch and "2" a follow-up fetch. The value is copied into the request on
     * every fetchFeedData call and only changes after a successful first fetch or a reset.
     */
    private var feedFetchTypeValue = "0"
    /**
     * Holds the rows from the most recent processHomeData call and is replaced as a whole each
     * time.
     */
    private val homeDataSource = mutableListOf<RecyclerItem>()
    /**
     * Grows with every successful feed page and is emptied only by fetchHomepageData, so emptiness
     * here means no feed page has loaded since the last home refresh.
     */
    private val feedDataSource = mutableListOf<RecyclerItem>()
    private var feedRequestValue = GetFeedsRequest()
    /**
     * The adapter index of the feed loading placeholder, set by processHomeData and passed to
     * FeedItemHelper.createItem for every feed item; for example, top, movie list and divider rows
     * give 3.
     */
    var feedStartPosition = 0

    fun getHomePageVO(): LiveData<HomepageVO?> {
        return homePageVOValue
    }

    /**
     * A null argument is ignored, so observers keep the previous value.
     */
    fun updateHomePageVO(data:HomepageVO?) {
        data?.let {
            _homePageVO.value = it
        }
    }

    fun getDataCache():HomepageVO? {
        return dataCache
    }

    fun setDataCache(dataCache:HomepageVO?) {
        this.dataCache = dataCache
    }

   var feedFetchType: String
        get() = feedFetchTypeValue
        set(feedFetchType){
            feedFetchTypeValue = feedFetchType
        }

    var isFeedEmpty: Boolean
        get() = isFeedEmptyValue
        set(isFetchEmpty) {
            isFeedEmptyValue = isFetchEmpty
        }

    /**
     * Returns the backing list itself behind a read-only type, so callers see later changes made
     * by processHomeData.
     */
    fun getHomeDataSource(): List<RecyclerItem> {
        return homeDataSource
    }

    fun getFeedDataSource(): List<RecyclerItem> {
        return feedDataSource
    }

    var feedRequest: GetFeedsRequest
        get() = feedRequestValue
        set(feedRequest) {
            feedRequestValue = feedRequest
        }

    /**
     * 重置
     */
    fun reset() {
        this.feedFetchTypeValue = "0"
        this.isFeedEmptyValue = false
    }

    fun fetchHomepageData() {
        // Clearing first lets the next fetchFeedData treat the feed as never loaded and show the
        // error or empty state again.
        this.feedDataSource.clear()
        if(this.dataCache == null) {
            //获取location信息
            val request = HomepageRequest()
            request.cityCode = RegionManager.getInstance().cityCode
            val li: LocationInterface = LocationFactory.getLocationInterface()
            // With no last known location, the request is sent with only the city code.
            val location: AMapLocation? = li.getLastKnownLocation()
            location?.let {
                request.latitude = location.latitude.toString()
                request.longitude = location.longitude.toString()
            }
            //广告位下发
            request.advertiseContainers = HomeAdvertiseHelper.getAdvertiseContainers()
            request.advertiseType = HomeAdvertiseHelper.getAdvertiseType()
            // Only the success path posts a value, so a failed request leaves observers unchanged.
            request.async(this).doOnSuccess { homepageVO ->
                _homePageVO.value = homepageVO
            }
        } else {
            _homePageVO.value = this.dataCache
        }
    }

    /**
     * 获取Feed列表信息
     *
     * @param commentId 评论id
     * @param showId    影片id
     */
    fun fetchFeedWithCommentId(
        commentId: String?,
        showId: String?
    ): List<RecyclerItem>?{
        // Both ids stay null unless their strings parse.
        var topId: Long? = null
        var parsedShowId: Long? = null
        //有commentId则ta为topId
        var hasError = false
        // If commentId fails to parse, showId is not parsed either and stays null.
        if (commentId != null) {
            try {
                topId = commentId.toLong()
            } catch (e: Exception) {
                hasError = true
            }
        }
        if (!hasError && showId != null) {
            try {
                parsedShowId = showId.toLong()
            } catch (e: Exception) {
                hasError = true
            }
        }
        if (hasError) {
            AppLogger.error("HomeRecommendViewModel", "commentId parse2long fail!")
        }
        // The fetch runs whenever both strings are non-null, even if parsing failed. For example,
        // "12" and "abc" lead to fetchFeedData(12, null, 26); a null in either string returns null
        // without any request.
        if (commentId != null && showId != null) {
            return fetchFeedData(topId, parsedShowId, 26)
        }
        return null
    }

    /**
     * Plain page fetch, which clears any top comment or show set by an earlier call.
     */
    fun fetchFeedData(): List<RecyclerItem> {
        return fetchFeedData(null, null, null)
    }

    /**
     * The request is sent with sync, which blocks the calling thread, so toasts are posted through
     * ThreadExecutor.runOnMainThread. Items are appended both to feedDataSource and to the
     * returned list, which holds only this call's rows.
     */
    private fun fetchFeedData(topId: Long?, showId: Long?, topFeedType: Int?): List<RecyclerItem> {
        val dataList = mutableListOf<RecyclerItem>()
        //更新请求参数
        feedRequestValue.fetchType = feedFetchTypeValue
        // Follow-up fetches ("2") ask for no top data and all other types ask for it, so only the
        // first page normally carries topData.
        feedRequestValue.needTopData =
            if (TextUtils.equals(feedRequestValue.fetchType, "2")) 0 else 1
        feedRequestValue.cityCode = RegionManager.getInstance().cityCode
        feedRequestValue.networkType = if (NetWorkHelper.getNetworkType() != 0) 1 else 2
        feedRequestValue.latestAdIdList =
            MovieCacheSet.getInstance().get(FeedHelper.getLatestAdIdKey())
        // These are overwritten on every call, including with null, because the request object is
        // reused between fetches.
        feedRequestValue.topId = topId
        feedRequestValue.topFeedType = topFeedType
        feedRequestValue.showId = showId
        val feedsResult: Result<FeedDoubleRowListInfoResponseVo> =
            feedRequestValue.sync(this)
        if (feedsResult.isSuccess) {
            //首次拉取后切换拉取类型
            if (feedsResult.request is GetFeedsRequest &&
                TextUtils.equals("0", (feedsResult.request as GetFeedsRequest).fetchType)
            ) {
                // Later calls become follow-up fetches; a failed first fetch leaves the type at
                // "0", so the next call retries as a first fetch.
                feedFetchTypeValue = "2"
                //显示入口
                feedsResult.resp?.feedData?.let {
                    val tip =
                        FeedTipEvent()
                    tip.type = "show_tip"
                    // The count covers feedData only and leaves out topData items, and no tip is
                    // posted when feedData is null.
                    tip.count = it.size
                    tip.post()
                }
            }
            //非首次拉取且数据为空时显示空状态
            else if (feedsResult.request is GetFeedsRequest && feedsResult.resp?.feedData.isNullOrEmpty()) {
                isFeedEmptyValue = true
                ThreadExecutor.runOnMainThread { ToastHelper.show("都被你看光啦，过会儿再来吧~") }
                val item = RecyclerItem(
                    "feed_empty", "", FeedEmptyViewHolder.layout
                )
                feedDataSource.add(item)
                dataList.add(item)
                return dataList
            }
            // Top items are added before the regular feed items, in both the stored and the
            // returned list.
            feedsResult.resp?.topData?.let {
                for (vo in it) {
                    //标记是否是顶部的数据
                    vo!!.localIsTopData = true
                    vo.feed_page = "1"
                    val recyclerItem = FeedItemHelper.createItem(
                        vo,
                        feedStartPosition
                    )
                    // Rows that createItem returns null for are skipped, so the list can be
                    // shorter than the response.
                    if (recyclerItem != null) {
                        feedDataSource.add(recyclerItem)
                        dataList.add(recyclerItem)
                    }
                }
            }
            feedsResult.resp?.feedData?.let {
                for (vo in it) {
                    vo!!.feed_page = "1"
                    val recyclerItem = FeedItemHelper.createItem(
                        vo,
                        feedStartPosition
                    )
                    if (recyclerItem != null) {
                        feedDataSource.add(recyclerItem)
                        dataList.add(recyclerItem)
                    }
                }
            }
        }
        //首次拉取失败
        else if (feedsResult.request is GetFeedsRequest && TextUtils.equals(
                "0",
                (feedsResult.request as GetFeedsRequest).fetchType
            )
        ) {
            //如果从没加载成功过,提示异常状态
            if (feedDataSource.isEmpty()) {
                dataList.add(
                    RecyclerItem(
                        "feed_maintenance",
                        FeedStateModel("FeedInfoNetErrorState"),
                        FeedMaintenanceViewHolder.layoutRes
                    )
                )
            }
        } else if (feedsResult.request is GetFeedsRequest) {
            // A failed follow-up only shows a toast and otherwise returns an empty list, leaving
            // already shown items in place.
            ThreadExecutor.runOnMainThread {
                ToastHelper.show(
                    ResourceUtil.getString(
                        R.string.error_system_failure
                    )
                )
            }
        }
        // Catches a success that produced no rows before anything loaded, for example a first page
        // whose items all map to null. The network-error case already added a row, so it does not
        // reach this state.
        if (feedDataSource.isEmpty() && dataList.isEmpty()) {
            //如果从没加载成功过,也没有数据 提示异常状态
            dataList.add(
                RecyclerItem(
                    "feed_maintenance",
                    FeedStateModel("FeedInfoEmptyState"),
                    FeedMaintenanceViewHolder.layoutRes
                )
            )
        }
        // Callers get only this call's rows, while feedDataSource keeps the running total.
        return dataList
    }


    /**
     * 处理首页数据
     */
    fun processHomeData(homepageVO: HomepageVO?): List<RecyclerItem> {
        // A null VO leaves homeDataSource as it was.
        if (homepageVO == null) {
            return emptyList()
        }
        val dataList = mutableListOf<RecyclerItem>()
        //topBar
        if (hasTopData(homepageVO)) {
            // The row id comes from getTopId and changes whenever the banner ids or the new-user
            // discount change.
            dataList.add(
                RecyclerItem(
                    getTopId(homepageVO),
                    homepageVO,
                    R.layout.oscar_home_top_item_layout
                )
            )
        }
        //movie list
        if (hasMovieList(homepageVO)) {
            // The row is added when either the show list or the video list has entries.
            dataList.add(
                RecyclerItem(
                    getMovieListId(),
                    HomeMovieModuleV0(
                        homepageVO.showModule,
                        homepageVO.previewVideoModule
                    ),
                    R.layout.item_home_movie_trailer
                )
            )
        }
        //soon show movie list
        if (hasSoonShowMovieList(homepageVO)) {
            dataList.add(
                RecyclerItem(
                    "comingSoonList",
                    HomeSoonShowMovieModuleVO(
                        homepageVO.soonShowModule,
                        homepageVO.showRankModule
                    ),
                    R.layout.item_home_coming_soon
                )
            )
        }
        //bread banner
        var weakNet: BannerMo? = null
        // Only one banner row is shown: the first bread banner wins and the happy banner is a
        // fallback. If that first entry is null, neither banner is shown.
        val breadBanner: List<BannerMo?>? = getBreadBanner(homepageVO)
        val happyBanner: BannerMo? = homepageVO.getHappyBanner()
        if (!breadBanner.isNullOrEmpty()) {
            weakNet = breadBanner[0]
        } else if (happyBanner != null) {
            weakNet = happyBanner
        }

        weakNet?.let {
            dataList.add(
                RecyclerItem(
                    it.id, it, R.layout.oscar_home_bread_banner_item_layout
                )
            )
        }
        //演出混排通告
        if (!homepageVO.performance?.performanceList.isNullOrEmpty()) {
            // Added only when the performance list has entries, so getPerformanceId always takes
            // its id-joining branch here.
            dataList.add(
                RecyclerItem(
                    getPerformanceId(homepageVO.performance),
                    homepageVO.performance,
                    R.layout.oscar_adapter_home_performance_container
                )
            )
        }
        //ADSection
        val scrollAdItem = getScrollAdItem(homepageVO)
        scrollAdItem?.let {
            dataList.add(
                it
            )
        }
        //push feed list header spacing
        dataList.add(
            RecyclerItem(
                "feed-section-1", 0, R.layout.oscar_home_recommend_divider_item_layout
            )
        )
        //feedStartPosition
        feedStartPosition = dataList.size
        //push feed list loading state
        dataList.add(
            RecyclerItem(
                "feed_maintenance",
                FeedStateModel("LoadingState"), FeedMaintenanceViewHolder.layoutRes
            )
        )
        // The list is replaced only after the full row list is built, so a null VO never clears
        // it.
        homeDataSource.clear()
        homeDataSource.addAll(dataList)
        return dataList
    }

    private fun getScrollAdItem(homepageVO: HomepageVO): RecyclerItem? {
        val advertiseList: List<BannerMo?>? = AdvertiseFilter.filter(
            homepageVO.advertiseList,
            CommonConstants.AdvertiseType.NORMAL.code,
            CommonConstants.AdvertiseCode.SELECTIVE_PARALLAX
        )
        if (!advertiseList.isNullOrEmpty()) {
            // Only the first filtered advert is used, and a null first entry yields no row even if
            // later entries exist.
            advertiseList[0]?.let { bannerMo ->
                return RecyclerItem(
                    "ScrollAdItem",
                    bannerMo,
                    R.layout.oscar_home_scroll_ad_item_layout
                )
            }
        }
        return null
    }

    /**
     * 是否显示TopData
     */
    private fun hasTopData(homePageVO: HomepageVO): Boolean {
        // True for any non-empty advert list or any new user, even when no index banner survives
        // the filter in getTopId.
        return (!homePageVO.advertiseList.isNullOrEmpty()
                || HomeTopChecker.isNewComer(homePageVO))
    }

    /**
     * 获取TopData的id
     */
    private fun getTopId(homePageVO: HomepageVO): String {
        val builder = StringBuilder()

        //是否为新用户
        val isNewComer = HomeTopChecker.isNewComer(homePageVO)
        //广告
        if (!homePageVO.advertiseList.isNullOrEmpty()
            && !isNewComer
        ) {
            // The two type codes are combined with a bitwise or, so banners of either type pass
            // the filter.
            val banners = AdvertiseFilter
                .filter(
                    homePageVO.advertiseList,
                    CommonConstants.AdvertiseType.NORMAL.code or CommonConstants.AdvertiseType.NEW_USER_ACTIVITY.code,
                    CommonConstants.AdvertiseCode.INDEX_BANNER
                )
            if (!banners.isNullOrEmpty()) {
                for (mo in banners) {
                    // Ids are joined with no separator, so the ids "1","23" and "12","3" give the
                    // same key.
                    builder.append(mo.id)
                }
                return builder.toString()
            }
        }
        //新人活动
        if (isNewComer) {
            // Reached for new users, and also when non-new users have adverts but none pass the
            // filter; in that second case the id is an empty string.
            val newComerVO = homePageVO.cycleDiscountNative
            builder.append(newComerVO?.cycleDiscountId)
        }

        return builder.toString()
    }

    /**
     * 获取影片列表Id
     */
    private fun getMovieListId(): String {
        return "movieList"
    }

    /**
     * 是否显示影片列表
     */
    private fun hasMovieList(homepageVO: HomepageVO): Boolean {
        val showModule: ShowModuleVO? = homepageVO.showModule
        val videoModule: PreviewVideoModuleVO? = homepageVO.previewVideoModule

        // False only when both lists are null or empty.
        return !(showModule?.showList.isNullOrEmpty()
                && videoModule?.videoList.isNullOrEmpty())
    }


    /**
     * 是否显示即将上映影片列表
     */
    private fun hasSoonShowMovieList(homepageVO: HomepageVO): Boolean {
        val soonShowModule: SoonShowModuleVO? = homepageVO.soonShowModule
        val rankModule: ShowRankModuleVO? = homepageVO.showRankModule

        return !(soonShowModule?.showList.isNullOrEmpty()
                && rankModule?.showList.isNullOrEmpty())
    }

    /**
     * Joins the performance ids, falling back to the title when the list is empty.
     */
    private fun getPerformanceId(data: PerformanceModuleVO): String {
        val builder = StringBuilder()
        if (!data.performanceList.isNullOrEmpty()) {
            data.performanceList?.let {
                for (mo in it) {
                    builder.append(mo.id)
                }
            }
        } else {
            builder.append(data.title)
        }
        return builder.toString()
    }

    /**
     * 获取bread banner列表
     */
    private fun getBreadBanner(homepageVO: HomepageVO): List<BannerMo?>? {
        val advertiseList: List<BannerMo?>? = homepageVO.advertiseList
        val fillList: MutableList<BannerMo?> = mutableListOf()
        // Reads the "breadNotice" object from the config center.
        val breadBannerOrangeMo: BreadBannerOrangeMo? =
            ConfigUtil.getConfigCenterObj(
                BreadBannerOrangeMo::class.java,
                "breadNotice"
            )
        // An in-window configured banner replaces all BREAD-type adverts. Otherwise the adverts
        // are used in their filtered order.
        if (!hasOrangeBreadBanner(breadBannerOrangeMo)) {
            val breads: List<BannerMo?>? = AdvertiseFilter.filterByTypes(
                advertiseList,
                CommonConstants.AdvertiseType.BREAD.code
            )
            breads.also {
                if (it != null) {
                    fillList.addAll(it)
                }
            }
        } else {
            val bannerMo: BannerMo? = breadBannerOrangeMo?.banner
            if (bannerMo != null) {
                fillList.add(bannerMo)
            }
        }
        // Never null, but it may be empty, in which case processHomeData falls back to the happy
        // banner.
        return fillList
    }

    /**
     * 判断Orange配置的bread banner是否在有效期内
     */
    private fun hasOrangeBreadBanner(breadBannerOrangeMo: BreadBannerOrangeMo?): Boolean {
        // Without a config object or a banner, callers use the adverts from the page response.
        if (breadBannerOrangeMo == null) {
            return false
        }
        val bannerMo: BannerMo? = breadBannerOrangeMo.banner
        if (bannerMo == null) {
            return false
        }
        // A missing bound is left open and both bounds are inclusive. For example, a start time in
        // the past with no end time gives true.
        var inTime = true
        if (breadBannerOrangeMo.startTime != null) {
            inTime =
                inTime and (TimeProvider.getCurrentTime() >= breadBannerOrangeMo.startTime
                    .time)
        }
        if (breadBannerOrangeMo.endTime != null) {
            inTime =
                inTime and (TimeProvider.getCurrentTime() <= breadBannerOrangeMo.endTime
                    .time)
        }
        return inTime
    }

    /**
     * 普通反馈提交
     */
    fun submitFeedback(submitModels: List<FeedbackOverallModel>): AsyncResult<Boolean> {
        val submitRequest = FeedbackSubmitRequest()
        submitRequest.negativeFeedbackListJson = submitModels
        // The request runs asynchronously and the result is handed to the caller to observe.
        return submitRequest.async(this)
    }
}

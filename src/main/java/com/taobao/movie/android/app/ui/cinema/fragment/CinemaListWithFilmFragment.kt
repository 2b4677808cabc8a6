/*
 * Shows the list of cinemas for one show and lets the user pick a cinema, filter by region,
 * search, or open the map. createPresenter wires a cinema presenter, plus a banner presenter
 * unless the page is in the date flow or has an activity id. Each presenter callback (cinemas,
 * banner, best schedules, recommended cinema, flash red packet) inserts, updates or removes typed
 * items in the shared adapter. The positions of these items depend on which other item types are
 * already present. A flash red packet result starts a surprise red packet query, and its callback
 * refreshes the coupon notice and may show an overlay. A local broadcast receiver lives from
 * onStart to onDestroy; on a rewards exchange it refreshes the page and skips the next surprise
 * query.
 */
package com.taobao.movie.android.app.ui.cinema.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.taobao.movie.android.app.order.ui.fragment.SpaceItem
import com.taobao.movie.android.app.presenter.banner.BannerPresenter
import com.taobao.movie.android.app.presenter.banner.IBannerView
import com.taobao.movie.android.app.presenter.cinema.CinemasBasePresenter
import com.taobao.movie.android.app.presenter.cinema.IRecentBestSchedules
import com.taobao.movie.android.app.presenter.cinema.CinemaListWithFilmPresenter
import com.taobao.movie.android.app.redpacket.surpriseredpacket.view.SurpriseRedCouponView
import com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel.SurpriseRedPacketViewModel
import com.taobao.movie.android.app.trade.IFilterWindowLocationListener
import com.taobao.movie.android.app.ui.cinema.view.CinemaBlankItem
import com.taobao.movie.android.app.ui.cinema.view.CinemaInPageItem
import com.taobao.movie.android.app.ui.cinema.view.GroupItem
import com.taobao.movie.android.app.ui.cinema.view.LoginItem
import com.taobao.movie.android.app.ui.cinema.view.RecentBestSchedulesItem
import com.taobao.movie.android.app.ui.cinema.view.RecommendCinemaItem
import com.taobao.movie.android.app.ui.cinema.view.FlashRedPacketCinemaItem
import com.taobao.movie.android.app.ui.common.EquityCardItem
import com.taobao.movie.android.app.ui.common.StateItem
import com.taobao.movie.android.app.ui.coupon.CouponNotifyViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.constants.AdvertiseCode
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter
import com.taobao.movie.android.commonui.component.lcee.ILceeView
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem
import com.taobao.movie.android.commonui.recyclerview.LoadingItem
import com.taobao.movie.android.commonui.widget.DividerItemDecoration
import com.taobao.movie.android.commonui.widget.IconFontTextView
import com.taobao.movie.android.integration.model.RegionMo
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.BestCinemaScheduleVo
import com.taobao.movie.android.integration.oscar.model.FlashRedPacketMo
import com.taobao.movie.android.integration.oscar.model.PageCinameMo
import com.taobao.movie.android.integration.oscar.model.RecommendCinemaVo
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor
import com.taobao.movie.android.trade.R
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.cityfilter.CityItemClickListener
import java.util.ArrayList
import java.util.Properties
import unnamed.CityRegionHolder
import unnamed.CollectionUtils6
import unnamed.CompositePresenter
import unnamed.DensityUtil4
import com.taobao.movie.android.app.ui.cinema.view.FlashRedPacketItem
import unnamed.FlashRedPacketLoader
import unnamed.LoginManagerProxy
import unnamed.Logger4
import unnamed.ResourceUtils
import unnamed.SimplifiedTitleBarHelper
import unnamed.SqmKeeper
import unnamed.UiUtils
import unnamed.UtTracker

/**
 * Adds banner, best-schedule, recommend-block and filter-window callbacks on top of
 * CinemasBaseFragment; list state lives in the inherited adapter and cinemasPresenter, which this
 * class reads and changes directly.
 */
class CinemaListWithFilmFragment : CinemasBaseFragment(), IBannerView, IRecentBestSchedules,
    IFilterWindowLocationListener {
    /**
     * Stays null when createPresenter takes the date-flow or activity branch, so each use checks
     * it first.
     */
    protected var bannerPresenter: BannerPresenter? = null
    private var couponNotifyViewModel: CouponNotifyViewModel? = null
    /**
     * The last RecommendCinemaItem built; it is kept after hideOrShowRecommendBlock removes it
     * from the adapter so it can be put back, and it is cleared only when the presenter reports no
     * recommended cinema.
     */
    internal var item: RecommendCinemaItem? = null
    private var surpriseRedCouponView: SurpriseRedCouponView? = null
    /**
     * Looked up and inflated only on the first showSurpriseRedCoupon call; being non-null
     * afterwards is what stops a second inflate, which a ViewStub does not allow.
     */
    private var surpriseRedCouponViewStub: ViewStub? = null
    private var surpriseRedPacketViewModel: SurpriseRedPacketViewModel? = null
    /**
     * Set by exchangeReceiver and read once by the next showFlashRedPacket, which clears it and
     * skips one surprise red packet query; onDestroy also resets it.
     */
    private var isExchangeSurpriseRedCoupon = false

    /**
     * Registered in onStart and unregistered in onDestroy, so it also receives broadcasts while
     * the fragment is stopped.
     */
    private val exchangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("NEBULANOTIFY_rewardsHasExchanged" == intent.action) {
                isExchangeSurpriseRedCoupon = true
                // onRefresh touches the adapter and presenters, so it is skipped when the fragment
                // is no longer attached; the flag is still set so the skip in showFlashRedPacket
                // still happens.
                if (UiUtils.isFragmentAttached(this@CinemaListWithFilmFragment)) {
                    onRefresh(false)
                }
            }
        }
    }

    /**
     * initParam must run before initParams is read here. Example: an activityId of 5 returns a
     * composite holding only the cinema presenter, and bannerPresenter stays null; with activityId
     * 0 and no date flow, a banner presenter for the same showId is added.
     */
    override fun createPresenter(): CompositePresenter<*> {
        val mainPresenter = createCinemaPresenter()
        this.cinemasPresenter = mainPresenter
        mainPresenter.initParam(arguments)
        if (isDateFlow() || this.cinemasPresenter.initParams.activityId > 0) {
            return CompositePresenter<ILceeView>(this.cinemasPresenter, *arrayOf<BaseLceePresenter<*>>())
        }

        val bannerPresenter = BannerPresenter(AdvertiseCode.SHOW_CINEMA_BANNER.getValue(), true)
        bannerPresenter.setShowId(this.cinemasPresenter.initParams.showId)
        this.bannerPresenter = bannerPresenter
        return CompositePresenter<ILceeView>(this.cinemasPresenter, *arrayOf<BaseLceePresenter<*>>(bannerPresenter))
    }

    /**
     * Sets the cinemasPresenter field as well as returning the presenter; createPresenter then
     * assigns the same instance again.
     */
    override fun createCinemaPresenter(): CinemasBasePresenter {
        cinemasPresenter = CinemaListWithFilmPresenter()
        cinemasPresenter.setPageCode("APP_SHOW_CINEMA")
        return cinemasPresenter
    }

    /**
     * Draws a 9dp bar in the primary background color under the items (drawOver false), only for
     * flash red packet cinema rows, equity cards and flash red packet items, with no left or right
     * inset.
     */
    override fun getDecoration(): RecyclerView.ItemDecoration? {
        val itemDecoration: DividerItemDecoration =
            object : DividerItemDecoration(getBaseActivity()) {
                override fun needDraw(viewType: Int, position: Int): Boolean {
                    return ((viewType == adapter.getViewTypeId(FlashRedPacketCinemaItem::class.java)
                            || viewType == adapter.getViewTypeId(EquityCardItem::class.java)
                            || viewType == adapter.getViewTypeId(FlashRedPacketItem::class.java)))
                }

                override fun needDrawLinePaddingLeft(position: Int): Boolean {
                    return false
                }

                override fun needDrawLinePaddingRight(position: Int): Boolean {
                    return false
                }
            }
        itemDecoration.setHeight(DensityUtil4.dp2px(9f))
        itemDecoration.setColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg))
        itemDecoration.setDrawOver(false)
        return itemDecoration
    }

    /**
     * Builds tracking properties from the presenter params. city_id and cityName are left out when
     * they are empty, activity_id is always written (0 becomes "0"), and show_id becomes an empty
     * string when it is null or empty.
     */
    override fun getProperties(): Properties {
        val properties = Properties()
        if (cinemasPresenter != null && cinemasPresenter?.getParams() != null) {
            if (!android.text.TextUtils.isEmpty(cinemasPresenter.getParams().cityCode)) {
                properties.setProperty(
                    "city_id",
                    cinemasPresenter.getParams().cityCode
                )
            }
            if ((cinemasPresenter.getParams() != null
                        && cinemasPresenter.getParams().region != null
                        && !android.text.TextUtils.isEmpty(cinemasPresenter.getParams().region.regionName))
            ) {
                properties.setProperty(
                    "cityName",
                    cinemasPresenter.getParams().region.regionName
                )
            }
            properties.setProperty(
                "activity_id",
                cinemasPresenter.getParams().activityId.toString() + ""
            )
            properties.setProperty(
                "show_id",
                if (cinemasPresenter.getParams().showId == null || cinemasPresenter.getParams().showId.isEmpty()) "" else cinemasPresenter.getParams().showId
            )
            // isMovieDate is added only for CinemaListWithFilmPresenter: "1" when the jump came from the
            // date flow, "0" otherwise.
            if (cinemasPresenter is CinemaListWithFilmPresenter) {
                properties.setProperty(
                    "isMovieDate",
                    if (((cinemasPresenter as CinemaListWithFilmPresenter).isJumpFromYueying()) == true) "1" else "0"
                )
            }
        }
        return properties
    }

    /**
     * In a simplified business activity the bar gets a fixed title, shared setup and a hidden left
     * button. Otherwise it gets cinemaName as title, a back button, a search button and, outside
     * the date flow, a map button. The cityName parameter is not read.
     */
    override fun initTitle(cityName: String?, cinemaName: String?) {
        if (titleBar == null) {
            return
        }
        titleBar?.setType(2)
        if (SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
            titleBar?.setTitle("选择影院")
            SimplifiedTitleBarHelper.instance.setupTitleBar(getActivity(), titleBar, null)
            titleBar?.getLeftButton()?.setVisibility(View.GONE)
        } else {
            titleBar!!.setTitle(cinemaName)
            titleBar!!.left2Button.setVisibility(View.GONE)
            titleBar!!.leftButton.setVisibility(View.VISIBLE)
            titleBar!!.setLeftButtonText(getString(R.string.icon_font_titlebar_back))
            titleBar!!.setLeftButtonListener(backListener)
            val rightButton = titleBar!!.rightButton
            rightButton.setVisibility(View.VISIBLE)
            val searchButton: IconFontTextView =
                rightButton.findViewById(R.id.titlebar_button)
            searchButton.setVisibility(View.VISIBLE)
            searchButton.setText(getString(R.string.icon_font_search))
            searchButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            searchButton.setOnClickListener(searchListener)
            // Reports the search exposure after the next layout pass; the listener removes itself
            // so it fires only once for each initTitle call.
            val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        UtTracker.instance.withView(searchButton)
                            .setControlName("SearchExpose")
                            .setSpm("SearchExpose.1")
                            .addProperty("page", "cinema_select")
                            .expose()
                        searchButton.getRootView().getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            searchButton.getRootView().getViewTreeObserver()
                .addOnGlobalLayoutListener(globalLayoutListener)
            // In the date flow right2Button is not made visible here, so no map button is set up.
            if (!isDateFlow()) {
                val right2Button = titleBar!!.right2Button
                right2Button.setVisibility(View.VISIBLE)
                val ampButton: IconFontTextView =
                    right2Button.findViewById(R.id.titlebar_button)
                ampButton.setVisibility(View.VISIBLE)
                ampButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                ampButton.setText(getString(R.string.icon_font_map))
                ampButton.setOnClickListener(amapListener)
            }
            titleBar!!.setLineVisable(false)
        }
    }

    override fun initViewContent(v: View, savedInstanceState: Bundle?) {
        super.initViewContent(v, savedInstanceState)

        // The flag is written before checkPermission, so the check runs only on the first opening
        // for as long as the cached value persists.
        if (MovieCacheSet.getDefault().getBoolean("isFirstOpenCinemaPage", true)) {
            MovieCacheSet.getDefault().putBoolean("isFirstOpenCinemaPage", false)
            checkPermission()
        }
        findViewById<View>(R.id.line)?.setVisibility(View.GONE)
    }

    /**
     * Returns false when there are no arguments or the jump_from_yueying key is missing.
     */
    fun isDateFlow(): Boolean {
        return arguments != null && arguments?.getBoolean("jump_from_yueying", false) == true
    }

    /**
     * Only the first EquityCardItem is refreshed, if there is one; other items are not touched by
     * a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val items = adapter.getItemsOfType(EquityCardItem::class.java)
        if (CollectionUtils6.isEmpty(items)) {
            return
        }
        (items[0] as EquityCardItem)?.refreshItem()
    }

    /**
     * The UT page name is set twice, and the simplified-activity name replaces the default. The
     * city listener is set on the shared CityRegionHolder instance and is cleared again in
     * onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUTPageEnable(true)
        setUTPageName("Page_MVCinemaListFilm")
        if (SimplifiedTitleBarHelper.instance.isSimplifiedBusinessActivity(getActivity())) {
            setUTPageName("Page_MVFloatCinemaListFilm")
        }

        // 红包模块初始化

        couponNotifyViewModel = ViewModelExt.obtainViewModel(this, CouponNotifyViewModel::class.java)
        surpriseRedPacketViewModel =
            ViewModelExt.obtainViewModel(this, SurpriseRedPacketViewModel::class.java)
        couponNotifyViewModel?.page = "showCinemaList"
        CityRegionHolder.instance.setCityItemClickListener(cityItemClickListener)
    }

    /**
     * requireContext throws when the fragment is detached, so unregistering happens only when
     * context is non-null.
     */
    override fun onDestroy() {
        if (surpriseRedCouponView != null) {
            surpriseRedCouponView?.dismiss()
        }
        if (context != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(exchangeReceiver)
        }
        CityRegionHolder.instance.clearCityItemClickListener()
        isExchangeSurpriseRedCoupon = false
        super.onDestroy()
    }

    /**
     * Refreshes the base list and, when present, the banner; this override always returns false.
     */
    override fun onRefresh(isPullToFresh: Boolean): Boolean {
        super.onRefresh(isPullToFresh)
        if (bannerPresenter != null) {
            bannerPresenter?.refresh()
        }

        return false
    }

    /**
     * Reloads without pull-to-refresh only when the presenter's needUpdateList is set, then clears
     * it so the next resume does not reload again.
     */
    override fun onResume() {
        super.onResume()
        Logger4.info(
            "CinemasBasePresenter::",
            "CinemaListWithFilmFragment onResume needUpdateCinemaList = " + cinemasPresenter.needUpdateList
        )
        if (cinemasPresenter.needUpdateList) {
            cinemasPresenter.loadData(false)
            cinemasPresenter.needUpdateList = false
        }
    }

    /**
     * requireView throws without a view, so the coupon notice is fetched only once the view
     * exists. The receiver is unregistered before it is registered, so repeated onStart calls keep
     * exactly one registration.
     */
    override fun onStart() {
        super.onStart()
        if (context != null) {
            if (view != null) {
                couponNotifyViewModel?.getCouponNotify(
                    cinemasPresenter.getShowId(),
                    requireContext(),
                    requireView()
                )
            }
            val filter = IntentFilter()
            filter.addAction("NEBULANOTIFY_rewardsHasExchanged")
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(exchangeReceiver)
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(exchangeReceiver, filter)
        }
    }

    /**
     * Uses only the first returned banner. If an EquityCardItem exists, its banner entry is
     * replaced, or the banner is appended. Otherwise a new EquityCardItem is inserted right after
     * SpaceItem, or at 0 without one. Example: SpaceItem at index 0 puts the new card at 1.
     */
    override fun showBannerView(info: QueryAdvertiseInfo?) {
        if (info == null || CollectionUtils6.isEmpty(info.returnValue)) {
            return
        }
        val bannerMo: BannerMo? = info.returnValue.get(0)
        if (bannerMo == null) return
        val notifyBanner = SchedulePageNotifyBannerViewMo.Banner2NotifyBanner(bannerMo)
        val position = adapter.indexOfItem(EquityCardItem::class.java)
        if (position >= 0) {
            val equityCardItem = adapter.getItem(position) as EquityCardItem
            var mutableList: MutableList<SchedulePageNotifyBannerViewMo> =
                equityCardItem.getData() as MutableList<SchedulePageNotifyBannerViewMo>
            if (equityCardItem.hasBannerItem()) {
                mutableList = equityCardItem.replaceBannerItem(notifyBanner)
            } else {
                mutableList.add(notifyBanner)
            }
            equityCardItem.setData(mutableList)
            equityCardItem.refreshItem()
        } else {
            val index = adapter.indexOfItem(SpaceItem::class.java)
            val notifyBannerViewMos = ArrayList<SchedulePageNotifyBannerViewMo>()
            notifyBannerViewMos.add(notifyBanner)
            val equityCardItem = EquityCardItem(notifyBannerViewMos, null)
            adapter.insertItemAt(if (index >= 0) index + 1 else 0, equityCardItem, true)
        }
    }

    /**
     * A null or empty list removes the item. A new item goes in at abBlockPos; for example, with a
     * LoginItem and an EquityCardItem present it goes in at 2. An existing item gets only the new
     * list, and its title is not updated.
     */
    override fun showBestSchedules(
        schedulesList: MutableList<BestCinemaScheduleVo?>?,
        title: String?
    ) {
        if (schedulesList != null && !CollectionUtils6.isEmpty(schedulesList)) {
            val recentBestSchedulesItems =
                this.adapter.getItemsOfType(RecentBestSchedulesItem::class.java)
            if (CollectionUtils6.isEmpty(recentBestSchedulesItems)) {
                val item = RecentBestSchedulesItem(schedulesList, title)
                adapter.insertItemAt(abBlockPos, item, true)
            } else {
                (recentBestSchedulesItems?.get(0) as RecentBestSchedulesItem)?.setData(schedulesList)
            }
            return
        }
        adapter.removeItem(RecentBestSchedulesItem::class.java)
    }

    /**
     * A refresh clears cinema rows and group headers, scrolls to the top and reports the page
     * state. Every call then drops the trailing blank, exception, state and loading items, appends
     * the cinemas, and ends with a single blank footer.
     */
    override fun showCinemas(
        data: MutableList<PageCinameMo>,
        isRefresh: Boolean,
        showhasOver: Boolean,
        isOnlyShowUpcoming: Boolean,
        isApplyFilter: Boolean
    ) {
        if (isRefresh) {
            adapter.removeItem(GroupItem::class.java)
            adapter.removeItem(CinemaInPageItem::class.java)
            adapter.removeItem(FlashRedPacketCinemaItem::class.java)
            recyclerView.scrollToPosition(0)
            CorePageStateMonitor.reportPageState(
                0,
                "mtop.film.mtopcinemaapi.getcinemalistinpage",
                this.pageSPM,
                this.utPageName,
                "",
                ""
            )
        }
        adapter.removeItem(CinemaBlankItem::class.java)
        adapter.removeItem(ExceptionItem::class.java)
        adapter.removeItem(StateItem::class.java)
        adapter.removeItem(LoadingItem::class.java)
        var hasUpcoming = false
        var hasOver = false
        // Rebuilds the flags from the headers already in the list, so later pages do not add a
        // second header; group position 1 is the already-shown header, and any other position
        // counts as upcoming.
        if (showhasOver) {
            for (item in adapter.getItemsOfType(GroupItem::class.java)!!) {
                val item1 = item as GroupItem
                if (item1.getGroupData().position == 1) {
                    hasOver = true
                } else {
                    hasUpcoming = true
                }
            }
        }

        for (cinemaMo in data) {
            // A null scheduleCount counts as neither upcoming nor over. When isOnlyShowUpcoming is
            // true, an alwaysGO or recommended cinema does not set hasUpcoming.
            if (showhasOver && !hasUpcoming && cinemaMo.scheduleCount != null && cinemaMo.scheduleCount > 0) {
                if (!(cinemaMo.alwaysGO || cinemaMo.isRecommendCinema) || !isOnlyShowUpcoming) {
                    hasUpcoming = true
                }
            }
            if (showhasOver && !hasOver) {
                // 在第一家今天已无场次的影院前添加分组标题
                if (cinemaMo.scheduleCount != null && cinemaMo.scheduleCount <= 0) {
                    // Example: with isOnlyShowUpcoming false and schedule counts [3, 0, 0], a
                    // single header is added before the second cinema.
                    if (!isOnlyShowUpcoming || !(cinemaMo.alwaysGO || cinemaMo.isRecommendCinema)) {
                        adapter.addItem(
                            GroupItem(
                                GroupItem.GroupData(
                                    "今天已放映完",
                                    1
                                )
                            )
                        )
                        hasOver = true
                    }
                }
            }
            // Each cinema is stamped with the presenter's show id before it is wrapped,
            // overwriting whatever the response carried.
            cinemaMo.showId = cinemasPresenter.getParams().showId
            adapter.addItem(
                FlashRedPacketCinemaItem(
                    cinemaMo,
                    cinemasPresenter.isPresale,
                    cinemasPresenter.getFlashRedPacket(),
                    cinemaEventListener
                )
            )
        }

        adapter.addItem(CinemaBlankItem(""))

        // SpaceItem is kept at index 0; showBannerView places new equity cards relative to it.
        if (adapter.indexOfItem(SpaceItem::class.java) < 0) {
            adapter.insertItem(0, SpaceItem(R.layout.order_ui_space_item))
        }
        adapter.notifyDataSetChanged()
        if (isRefresh) {
            showAllTips()
        }
    }

    /**
     * With user filter params the message names the filter and offers a clear-filter button.
     * Without them the button text is empty. In both cases the refresh state is ended.
     */
    override fun showEmpty() {
        var showMessage: String?
        if ((cinemasPresenter.hasUserParam()))
            showMessage = ResourceUtils.getString4(R.string.no_filter_cinema_in_city)
        else
            showMessage = ResourceUtils.getString4(R.string.no_cinema_list_with_movie)

        val confirmText =
            if ((cinemasPresenter.hasUserParam())) this.getString(R.string.clear_filter) else ""

        showEmpty(
            showMessage,
            ResourceUtils.getString4(R.string.no_filter_cinema_in_city_sub),
            confirmText
        )
        refreshFinished()
    }

    /**
     * A null packet removes every FlashRedPacketItem but still goes on to the surprise query. A
     * logged-in user triggers an exposure post on every call. showHasBuy replaces the item.
     * Otherwise only the first existing item is updated, and nothing is added when there is none.
     */
    override fun showFlashRedPacket(flashRedPacketMo: FlashRedPacketMo?, showHasBuy: Boolean) {
        if (flashRedPacketMo == null) {
            adapter.removeItemsOfType(FlashRedPacketItem::class.java, true)
        } else {
            if ((LoginManagerProxy.instance.isLogin())) {
                val exposeLoader = FlashRedPacketLoader()
                exposeLoader.setExtPackage(flashRedPacketMo)
                exposeLoader.showMessage(getShowId())
                exposeLoader.post()
            }
            if (showHasBuy) {
                // 刷新整个item的数据
                adapter.removeItem(FlashRedPacketItem::class.java)
                val packetItem =
                    FlashRedPacketItem(flashRedPacketMo, getShowId(), flashItemEventListener)
                adapter.addItemAt(packetItem, true)
            } else {
                val packetItems = adapter.getItemsOfType(FlashRedPacketItem::class.java)
                if (!CollectionUtils6.isEmpty(packetItems)) {
                    (packetItems[0] as FlashRedPacketItem).setData(flashRedPacketMo)
                    // 刷新当前item
                    (packetItems[0] as FlashRedPacketItem).refreshItem()
                }
            }
        }
        // Consumes the flag set by exchangeReceiver, so exactly one query after an exchange is
        // skipped.
        if (isExchangeSurpriseRedCoupon) {
            isExchangeSurpriseRedCoupon = false
            return
        }

        if (surpriseRedCouponView != null && surpriseRedCouponView?.disableQuerySurpriseRedPacket() == true) {
            return
        }
        // Falls back to an empty city code when the region or its city code is missing.
        val cityCode =
            if ((cinemasPresenter.getParams() != null && cinemasPresenter.getParams()
                    .region != null && cinemasPresenter.getParams().region
                    .cityCode != null)
            ) cinemasPresenter.getParams().region.cityCode else ""
        // The first argument tells the query whether a flash red packet is present; the result
        // goes to handleFlashRedPacketCallback.
        surpriseRedPacketViewModel?.querySurpriseRedPacket(
            flashRedPacketMo != null,
            null,
            cityCode,
            SqmKeeper.getInstance().getCurrentSpm(),
            "showCinemaList",
            getShowId()
        ) { b -> handleFlashRedPacketCallback(b)
            Unit
        }
    }

    /**
     * The query result can arrive after the view is gone, so requireContext and requireView run
     * only while the fragment is attached and has a view. A null or false result only refreshes
     * the coupon notice.
     */
    private fun handleFlashRedPacketCallback(b: Boolean?) {
        if (UiUtils.isFragmentAttached(this) && view != null) {
            couponNotifyViewModel?.getCouponNotify(cinemasPresenter.getShowId(), requireContext(), requireView())
            if (b == true) {
                showSurpriseRedCoupon()
            }
        }
    }

    /**
     * Null removes the item and forgets the kept instance. A new item is inserted at abBlockPos,
     * while an existing one is updated and refreshed in place.
     */
    override fun showRecommendCinema(recommendCinemaVo: RecommendCinemaVo?, title: String?) {
        if (recommendCinemaVo == null) {
            adapter.removeItem(RecommendCinemaItem::class.java)
            item = null
        } else {
            val position = adapter.indexOfItem(RecommendCinemaItem::class.java)
            if (position < 0) {
                item = RecommendCinemaItem(recommendCinemaVo, title)
                adapter.insertItemAt(abBlockPos, item, true)
            } else {
                (adapter.getItem(position) as RecommendCinemaItem).setData(recommendCinemaVo)
                (adapter.getItem(position) as RecommendCinemaItem).refreshItem()
            }
        }
    }

    /**
     * Does nothing while the schedule special guide is showing, when the fragment is detached, or
     * when the view model has no red packet. The view is hidden, filled from the view model's
     * fields, and then passed to show(null).
     */
    override fun showSurpriseRedCoupon() {
        if (isShowScheduleSpecialGuide) return

        if (!UiUtils.isFragmentAttached(this)) return
        if (surpriseRedPacketViewModel?.redPacketMo == null) return
        if (surpriseRedCouponViewStub == null) {
            surpriseRedCouponViewStub =
                layoutView.findViewById(R.id.surprise_red_packet_cinemas)
            surpriseRedCouponViewStub?.inflate()
        }
        surpriseRedCouponView =
            layoutView.findViewById(R.id.surprise_red_packet)
        surpriseRedCouponView?.setVisibility(View.GONE)
        surpriseRedCouponView?.setFragmentAndViewModel(this)
        surpriseRedCouponView?.setTopOffsetHeight(DensityUtil4.getStatusBarHeight())
        surpriseRedCouponView?.sourceSqm = surpriseRedPacketViewModel?.sourceSqm
        surpriseRedCouponView?.pageName = surpriseRedPacketViewModel?.pageName
        surpriseRedCouponView?.showId = surpriseRedPacketViewModel?.showId
        surpriseRedCouponView?.cinemaId = surpriseRedPacketViewModel?.cinemaId
        surpriseRedCouponView?.redPacketMo = surpriseRedPacketViewModel?.redPacketMo
        surpriseRedCouponView?.show(null)
    }

    /**
     * Does nothing when filterView is null.
     */
    override fun updateFilterWindowLocation(y: Int, isScroll: Boolean) {
        filterView?.updatePopWindowLocation(y, isScroll)
    }

    /**
     * Registered on CityRegionHolder in onCreate; it forwards the selected region to
     * onRegionSelected.
     */
    protected val cityItemClickListener: CityItemClickListener =
        CityItemClickListener { regionMo -> onRegionSelected(regionMo) }

    /**
     * Returns an empty string instead of null when the presenter has no show id.
     */
    fun getShowId(): String {
        return if (TextUtils.isEmpty(cinemasPresenter.getParams().showId)) "" else cinemasPresenter.getParams().showId
    }

    /**
     * A null region is ignored; otherwise the presenter switches region with true as the second
     * argument.
     */
    private fun onRegionSelected(regionMo: RegionMo?) {
        if (null != regionMo) {
            cinemasPresenter.changeRegion(regionMo, true)
        }
    }

    private val radio: Float
        get() = ((DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(30f)) * 160f / 690f) / DensityUtil4.getScreenWidth()

    /**
     * Collapses or expands the best-schedules item. On hide the recommend item is removed; on show
     * the kept item is put back at abBlockPos, but only if it is absent and was created before.
     */
    override fun hideOrShowRecommendBlock(isHide: Boolean) {
        val notifyBannerPosition = adapter.indexOfItem(RecentBestSchedulesItem::class.java)
        if (notifyBannerPosition > -1) {
            (adapter.getItem(notifyBannerPosition) as RecentBestSchedulesItem).setCollapsed(isHide)
        }

        val recommendPosition = adapter.indexOfItem(RecommendCinemaItem::class.java)
        if (recommendPosition > -1 && isHide) {
            val item: RecommendCinemaItem =
                adapter.getItem(recommendPosition) as RecommendCinemaItem
            adapter.removeItem3(item)
        } else if (recommendPosition < 0 && !isHide && item != null) {
            adapter.insertItemAt(abBlockPos, item, true)
        }
    }

    /**
     * Index for the best-schedule and recommend block: one for each of the LoginItem and
     * EquityCardItem types that is present (0 to 2), whatever the count of items of that type.
     * SpaceItem is not counted.
     */
    private val abBlockPos: Int
        get() {
            var position = 0
            if (!CollectionUtils6.isEmpty(adapter.getItemsOfType(LoginItem::class.java))) {
                position += 1
            }
            if (!CollectionUtils6.isEmpty(adapter.getItemsOfType(EquityCardItem::class.java))) {
                position += 1
            }
            return position
        }

    companion object {
        @JvmStatic
        fun getInstance(params: Bundle?): CinemaListWithFilmFragment {
            val fragment = CinemaListWithFilmFragment()
            fragment.setArguments(params)
            return fragment
        }
    }
}

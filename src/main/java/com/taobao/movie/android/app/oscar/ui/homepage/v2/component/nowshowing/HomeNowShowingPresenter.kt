/*
 * Drives the home page "now showing" card: a horizontal list of show cards plus a trailing "more"
 * card, with one muted trailer player above it. `init` shares the page's recycled view pool,
 * builds the player and its `VideoHomeTrailerManager`, gets the view models, and then calls
 * `refreshShows`. `refreshShows` renders the list, selects a card, binds that card's first video,
 * and scrolls toward the next card. Card clicks go through `MovieListClickListener`: they switch
 * the selected card, open the card's page, buy, or toggle "want". Page lifecycle, scroll and
 * visibility events reach the trailer manager through `onMessage`, so playback follows what the
 * user can actually see.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.nowshowing

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.velnotor.onearch.adapter.GenericVirtualLayoutManager
import com.velnotor.onearch.adapter.view.AbsPresenter
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayUILayer
import com.taobao.movie.android.app.presenter.video.ReportVideoViewModel
import com.taobao.movie.android.app.video.videoplaymanager.VideoHomeTrailerManager
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.uiInfo.ShowModuleVO
import com.taobao.movie.android.video.model.IVideoUType
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.item.GenericItem
import com.youku.arch.v3.event.EventHandler
import com.youku.arch.v3.page.GenericFragment
import com.youku.arch.v3.view.render.DefaultViewHolder
import unnamed.BooleanUtil
import unnamed.ContentEventBuilder
import unnamed.DensityUtil
import com.taobao.movie.android.app.oscar.ui.homepage.model.ComingSoonMoreModel
import unnamed.ResourceUtils
import unnamed.ToastHelper
import unnamed.TrackingBuilder
import unnamed.UrlHelper
import unnamed.UtTracker
import unnamed.UtTracker2
import unnamed.VideoConfigCache
import unnamed.WantedTipHelper
import unnamed.showStatusFlag

/**
 * Presenter for the now-showing component; `currentSelectItem` is the one index shared by the
 * selected card, the bound trailer, tracking `index` values (index + 1) and the actions passed to
 * `model.getAction`.
 */
@Suppress("LongParameterList")
class HomeNowShowingPresenter constructor(
    className: String,
    vClassName: String,
    view: View?,
    eventHandler: EventHandler,
    config: String
) : AbsPresenter<GenericItem<ItemValue>, HomeNowShowingModel, HomeNowShowingView>(
    className,
    vClassName,
    view,
    eventHandler,
    config
), HomeNowShowingContract.Presenter, IYoukuViewController.IPlayReportListener,
    PlayUILayer.OnMiddlePlayPauseButtonClickListener {
    /**
     * Routes list taps. The last adapter position is always the "more" card appended by
     * `refreshShows`; every other position holds a `ShowMo`.
     */
    class MovieListClickListener(private val presenter: HomeNowShowingPresenter) : OnItemClickListener {

        override fun onItemClick(itemView: View, position: Int) {
            // 最后一项为“更多”入口
            if (position == presenter.view.listAdapter.itemCount - 1) {
                // Uses the "item" action at the "more" card's position; if the model has no action
                // there, nothing happens.
                val action = presenter.model.getAction(position, "item")
                action?.apply {
                    UserTrackProviderProxy.click(trackInfo, true)
                    NavProviderProxy.getProxy()
                        .toUri(presenter.item.pageContext.getActivity(), action)
                }
            } else {
                // Any other card goes to `clickMovie`, which either opens the card's page or
                // switches the trailer.
                presenter.clickMovie(position)
            }
        }

        /**
         * Child clicks: tapping the card body behaves like a plain card click, and the action
         * button either buys or toggles "want" depending on `soldType`.
         */
        override fun onItemChildClick(childView: View, position: Int) {
            when (childView.id) {
                R.id.cardview_movie_layout -> {
                    presenter.clickMovie(position)
                }
                R.id.btn_action -> {
                    // Positions at or past the adapter's item count are ignored, so the cast below
                    // only runs on an existing row.
                    if (position >= presenter.view.listAdapter.itemCount) {
                        return
                    }
                    val item: ShowMo = presenter.view.listAdapter.getItemData(position).getData<Any>() as ShowMo
                    val status = item.soldType
                    // Only the "PRE" and "NORMAL" sold types open the "buy" action; every other
                    // value falls through to the "want" toggle, which needs a logged-in user.
                    if (status == "PRE" || status == "NORMAL") {
                        val action: Action? = presenter.model.getAction(
                            position,
                            "buy"
                        )
                        if (action != null) {
                            // The tracking args carry a 1-based index, so position 0 is reported
                            // as "1".
                            UserTrackProviderProxy.click(action.trackInfo?.apply {
                                args["index"] = (position + 1).toString()
                                args["is_want"] = item.showStatusFlag()
                            }, true)
                            NavProviderProxy.getProxy().toUri(childView.context, action)
                        }
                    } else {
                        LoginHelper.runWhenLoggedIn {
                            onWantClick(presenter, position, item)
                        }
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Kept in a companion so the toggle can run later from the login callback with only the
         * presenter, position and show passed in.
         */
        companion object {
            fun onWantClick(
                presenter: HomeNowShowingPresenter,
                position: Int,
                mo: ShowMo
            ) {
                // The favor request runs only when the page activity is a `BaseActivity`, because
                // the progress dialog belongs to it; for any other activity no request is sent,
                // but the "want" click below is still tracked.
                presenter.item.pageContext
                    .getActivity().let { it as? BaseActivity }?.apply {
                        showProgressDialog("")
                        // Sends the show's current `userShowStatus` as an Int, and the view model
                        // flips it; success and failure each dismiss the dialog first.
                        presenter.changeFavorViewModel?.changeFavor(
                            mo.id,
                            mo.userShowStatus.toInt()
                        )
                            ?.doOnKTSuccess { showResult: ShowResultIndexMo ->
                                dismissProgressDialog()
                                val adapter = presenter.view.listAdapter
                                // Finds the row again by show id instead of by position, because
                                // the list may have changed while the request was running; if no
                                // row matches, the result is dropped.
                                adapter.getItems().firstOrNull {
                                    it.id == mo.id
                                }?.let { item ->
                                    val show = item.getData<Any>() as? ShowMo
                                    show?.let {
                                        presenter.changeFavorViewModel?.onFavorSuccess(
                                            showResult,
                                            it,
                                            presenter.wantedTipUtil
                                        )
                                        // Marks the row as updated and resubmits the same list so
                                        // the adapter redraws the new want state.
                                        item.update()
                                        adapter.submitList(adapter.getItems())
                                    }
                                }
                            }?.doOnKTFail {
                                dismissProgressDialog()
                                // Any failure shows the generic system-failure toast.
                                ToastHelper.showToast(0, ResourceUtils.getString(R.string.error_system_failure), false)
                            }
                    }

                // Tracked as soon as the toggle is started, whatever the request later returns.
                presenter.model.getAction(
                    position,
                    "want"
                )?.apply {
                    UserTrackProviderProxy.click(trackInfo?.apply {
                        args["index"] = (position + 1).toString()
                        args["is_want"] = mo.showStatusFlag()
                    }, false)
                }
            }
        }
    }

    /**
     * Index of the selected card in the adapter; the "more" card's index makes `getCurrentShowMo`
     * return null.
     */
    var currentSelectItem = 0
    private var changeFavorViewModel: ChangeFavorViewModel? = null

    private var wantedTipUtil: WantedTipHelper? = null

    private var mMuteYoukuViewController: MuteYoukuViewController? = null

    private var currentVideoMo: SmartVideoMo? = null

    private var videoManager: VideoHomeTrailerManager? = null
    /**
     * Counts `init` calls. The first bind (count 1) delays playback by 1000 ms and the visibility
     * check by 400 ms; later binds run both at once.
     */
    private var onBindCount: Int = 0
    /**
     * Set once a pool is found, so the list is not attached to the page pool again on rebind; it
     * stays null while the page has no recycler.
     */
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    private var reportVideoViewModel: ReportVideoViewModel? = null

    private val onClickMovieListListener: OnItemClickListener = MovieListClickListener(this)


    // 同步数据变化
    private fun refreshShows(vo: ShowModuleVO) {
        view.renderShows(vo)
        if (onBindCount > 1) {
            videoManager?.setPlayEnabled(true)
        } else {
            videoManager?.setPlayEnabledWithDelay(true, 1000L)
        }
        // With no show list, the list and the trailer are left as they were and only the layout is
        // refreshed.
        vo.showList?.let {
            val adapteredItems = it.convertAll()
            val viewId = View.generateViewId()
            // The extra card carries the total count and preview images, and gets a freshly
            // generated view id as its item id so it cannot clash with a show id.
            val more = ComingSoonMoreModel()
            more.totalCount = vo.totalCount
            more.moreImageList = vo.moreImageList
            val itemMore = RecyclerItem(
                viewId.toString(), more,
                R.layout.item_home_movie_more
            )
            adapteredItems.add(itemMore)
            view.listAdapter.submitList(adapteredItems)
            // Stops the old trailer before the selection is restored, so the previous card's video
            // never plays while a new one is being bound.
            mMuteYoukuViewController?.doStop(true)
            // Keeps the earlier `currentSelectItem` across refreshes; the first refresh uses 0.
            changeCurrentIndex(currentSelectItem)
            getCurrentShowMo()?.let { show ->
                bindVideoByShow(show)
            }
            // `it` is the show list without the "more" card, so the scroll target is measured
            // against the shows only.
            view.recyclerView.postDelayed({ scrollToNextShow(this, it) }, 500L)


        }
        view.refreshListLayout()
    }

    /* 设置数据 */
    private fun bindVideoByShow(show: ShowMo) {
        view.bindShowMo(show)
        show.getFirstVideoMo()?.let { videoMo ->
            mMuteYoukuViewController?.bindData(videoMo)
            // Stores the show on the video so `goToVideoDetail` can read its want state for
            // tracking.
            videoMo.show = show
            this.currentVideoMo = videoMo
            //弹出到视频详情
            mMuteYoukuViewController?.videoView?.setOnClickListener { goToVideoDetail("1", videoMo) }
            mMuteYoukuViewController?.setMobileResolutionListener {
                goToVideoDetail("1", videoMo)
            }

            mMuteYoukuViewController?.setBottomClickListener { goToVideoDetail("1", videoMo) }
            mMuteYoukuViewController?.setPlayReportListener(this)
            if (onBindCount > 1) {
                // A check is only scheduled here; the manager decides whether to play after its
                // visibility callback runs.
                onStopScroll()
            } else {
                onStopScroll(400)
            }
        } ?: run {
            // A show without a video pauses the player and leaves the last bound video in it.
            mMuteYoukuViewController?.doPause()
        }
        //曝光埋点
        TrackingBuilder().apply {
            pageName = "NowShowingTrailerModuleExpose"
            // The spm suffix is the 0-based index, while the `index` property below is 1-based:
            // card 2 gives "dcard_2" and index "3".
            spm = "nowshowing.dcard_" + currentSelectItem
            addProperty { "show_id" to show.id }
            show.getFirstVideoMo()?.let { addProperty { "video_id" to it.id } }
            addProperty { "index" to (currentSelectItem + 1).toString() }
            submit()
        }
    }

    //切换卡片
    private fun changeCurrentIndex(currentSelectItem: Int) {
        this.currentSelectItem = currentSelectItem
        view.scrollToItem(currentSelectItem)
    }

    /**
     * Only the first card (tagged in `convertAll`) opens its "item" page. Any other card stops the
     * trailer, becomes the selection, binds its own video, and sends a "switch" click.
     */
    fun clickMovie(position: Int) {
        val item = view.listAdapter.getItemData(position)
        val show = item.getData<Any>() as ShowMo
        // `tag` is true only on index 0, so tapping the first card navigates even when it is
        // already the selection.
        if ((item.tag is Boolean) && ((item.tag as Boolean) == true)) {
            model.getAction(position, "item")?.apply {
                UserTrackProviderProxy.click(trackInfo?.apply {
                    args["index"] = (position + 1).toString()
                    args["is_want"] = show.showStatusFlag()
                }, true)
                NavProviderProxy.getProxy()
                    .toUri(this@HomeNowShowingPresenter.item.pageContext.activity, this)
            }
        } else {
            mMuteYoukuViewController?.doStop(true)
            changeCurrentIndex(position)
            getCurrentShowMo()?.let { show -> bindVideoByShow(show) }
            model.getAction(position, "switch")?.apply {
                UserTrackProviderProxy.click(trackInfo?.apply {
                    args["index"] = (position + 1).toString()
                    args["is_want"] = show.showStatusFlag()
                }, true)
            }
        }

    }

    /**
     * Wraps each show in a list row and marks it as now showing. Each row carries an exposure
     * bundle built from the model's "item" action at the same index, so the model's actions must
     * line up with the show indexes.
     */
    private fun List<ShowMo>.convertAll(): MutableList<RecyclerItem> {
        return mutableListOf<RecyclerItem>().apply {
            this@convertAll.forEachIndexed { index, mo ->
                mo.apply { this.localIsShowing = true }
                val id = mo.id
                with(mo) {
                    // 曝光埋点参数
                    val bundle = Bundle()
                    model.getAction(index, "item")?.apply {
                        trackInfo?.let {
                            bundle.putString("ExposureBlock", it.exposeEventName)
                            bundle.putString("spm", it.spm)
                        }
                    }
                    val itemOne =
                        RecyclerItem(id, this, R.layout.item_home_movie_list, null, bundle)
                    add(itemOne)
                }
            }
            // 第一项打上标记
            if (isNotEmpty()) {
                val itemOne = this[0]
                itemOne.tag = true
            }
        }
    }


    /**
     * Creates the player, its trailer manager and the visibility callback once per presenter;
     * every call, including the first, stops whatever is playing.
     */
    private fun initVideoController(context: Context?) {
        if (mMuteYoukuViewController == null) {
            val visibleCallback =
                object : VideoHomeTrailerManager.CheckVisibleCallback {
                    // Reports the trailer as visible only when the banner does not want to play
                    // and a visible row of the page recycler has a `componentTypes` list
                    // containing 5006; with no fragment, no recycler or no
                    // `GenericVirtualLayoutManager` it reports false.
                    override fun isItemVisible(): Boolean {
                        if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay()) {
                            return false
                        } else {
                            val fragment: GenericFragment? = item.pageContext.fragment
                            if (fragment != null && fragment.recyclerView != null) {
                                val recyclerView: RecyclerView = fragment.recyclerView
                                var visibleDataTypes: List<Int?>? = null
                                val baseLayoutManager: VirtualLayoutManager? =
                                    recyclerView.layoutManager as? GenericVirtualLayoutManager
                                if (baseLayoutManager != null) {
                                    val firstVisibleItemPosition =
                                        baseLayoutManager.findFirstVisibleItemPosition()
                                    val lastVisibleItemPosition =
                                        baseLayoutManager.findLastVisibleItemPosition()

                                    if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= firstVisibleItemPosition &&
                                        firstVisibleItemPosition <= lastVisibleItemPosition
                                    ) {
                                        // Walks the visible positions of the page list, not this
                                        // component's inner list.
                                        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                                            val holder: RecyclerView.ViewHolder? =
                                                recyclerView.findViewHolderForAdapterPosition(
                                                    position
                                                )
                                            val defaultViewHolder = holder as? DefaultViewHolder

                                            visibleDataTypes = defaultViewHolder?.data?.extra?.getIntegerArrayList(
                                                "componentTypes"
                                            )
                                            // 可见范围内存在 5006 类型组件
                                            if (BooleanUtil.isTrue(visibleDataTypes?.contains(5006))) {
                                                return true
                                            }
                                        }
                                    }
                                }
                            }
                            return false
                        }
                    }
                }

            videoManager = VideoHomeTrailerManager(
                VideoConfigCache.getCacheManager().videoConfigVO, visibleCallback
            )

            // A non-Activity context gives the controller a null activity.
            val muteConllector = MuteYoukuViewController(
                if (context is Activity) context else null,
                17,
                videoManager
            )
            // Sized before it is added to the view, so the first layout already has the 16:9
            // frame.
            updateVideoLayoutParams(muteConllector)
            view.addVideoView(muteConllector.videoView)
            muteConllector.setMiddlePlayPauseListener(this)
            mMuteYoukuViewController = muteConllector

            // The manager gets both the video view and the controller, so it can check where the
            // view is and start or stop playback itself.
            videoManager?.let { manger ->
                manger.setTrailerView(mMuteYoukuViewController?.videoView)
                manger.setPlayController(mMuteYoukuViewController)
            }
        }
        // 停止当前播放
        mMuteYoukuViewController?.doStop(true)
    }

    /**
     * Sets the player to the full screen width at 16:9 with integer math, plus a bottom padding of
     * width × 80 / 750; a 1080 px screen gives 1080 × 607 and padding 115.
     */
    private fun updateVideoLayoutParams(muteConllector: MuteYoukuViewController) {
        val width = DensityUtil.getScreenWidth()
        val height = width * 9 / 16
        val params = FrameLayout.LayoutParams(width, height)
        muteConllector.videoView?.layoutParams = params
        muteConllector.setBottomPadding(DensityUtil.getScreenWidth() * 80 / 750)
    }

    /**
     * Turns page events into trailer manager calls. Each event is also passed to `super`, so this
     * component never consumes one.
     */
    override fun onMessage(type: String, msg: Map<String, Any>?): Boolean {
        when (type) {
            "EventBus://fragment/notification/on_fragment_resume" -> {
                // On resume, the trailer is not restarted while the banner wants to play or the
                // main page is not in front; only the paused flag is cleared.
                if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay() || !SplashPageHelper.isMainPageFront()) {
                    videoManager?.clearPausedFlag()
                } else {
                    videoManager?.onActivityResume()
                }
            }

            "EventBus://fragment/notification/on_fragment_pause" -> videoManager?.onActivityPause()
            "EventBus://fragment/notification/on_fragment_stop" -> videoManager?.onActivityStop()
            "EventBus://fragment/notification/on_fragment_configuration_changed" -> {
                // After a configuration change, the player is resized from the new screen width
                // before the list layout is refreshed.
                mMuteYoukuViewController?.let { updateVideoLayoutParams(it) }
                view.refreshListLayout()
            }

            "onViewSelected" -> {
                videoManager?.let {
                    // A missing or non-Boolean "selected" value counts as not selected and
                    // disables playback.
                    val isSelected = if (msg?.get("selected") is Boolean) msg?.get("selected") as Boolean else false
                    it.setPlayEnabled(isSelected)
                }
                view.listAdapter.notifyDataSetChanged()
            }

            "EventBus://fragment/notification/on_fragment_recyclerview_scroll" -> {
                videoManager?.checkVisibilityAndCancel()
            }

            "EventBus://fragment/notification/on_fragment_recyclerview_scroll_idle" -> {
                // Schedules a play check only when the selected card has a video.
                getCurrentShowMo()?.let { show ->
                    if (show.getFirstVideoMo() != null) {onStopScroll() }
                }
            }

            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {
                // A missing value counts as not visible; for the "hidden" event below, a missing
                // value counts as not hidden and so visible.
                videoManager?.setHomeVisible(msg?.get("isVisibleToUser") as? Boolean ?: false)
            }

            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
                videoManager?.setHomeVisible(!(msg?.get("hidden") as? Boolean ?: false))
            }
        }
        return super.onMessage(type, msg)
    }

    /**
     * Runs on each bind. The order matters: the player must exist and the view models must be set
     * before `refreshShows` binds a video or a want click uses them.
     */
    override fun init(item: GenericItem<ItemValue>) {
        super.init(item)
        if (recycledViewPool == null) {
            val fragment: GenericFragment? = item.pageContext.fragment
            val recyclerView: RecyclerView? =
                if (fragment != null && fragment.recyclerView != null) fragment.recyclerView else null
            // Shares the page recycler's view pool with the inner list, or sets none when the page
            // has no recycler.
            val pool = if (fragment != null && recyclerView != null) {
                recyclerView.recycledViewPool
            } else {
                null
            }
            view.recyclerView.setRecycledViewPool(pool)
            recycledViewPool = pool
        }
        onBindCount++
        view.listAdapter.setOnItemClickListener(onClickMovieListListener)

        this.initVideoController(item.pageContext.activity)
        item.pageContext.fragment?.let {
            // The view models come from the fragment, so with no fragment they stay null and want
            // toggles and play reports do nothing.
            changeFavorViewModel = it.obtainViewModel(ChangeFavorViewModel::class.java)
            reportVideoViewModel = it.obtainViewModel(ReportVideoViewModel::class.java)
        }

        if (wantedTipUtil == null) {
            wantedTipUtil = WantedTipHelper(item.pageContext.activity)
        }

        refreshShows(model.showModuleVO)
    }

    /**
     * 预加载视频流
     */
    override fun onStartPreloadVideo(mo: SmartVideoMo?) {

    }

    /**
     * Forwards the player's play report to the view model, which is null when `init` found no
     * fragment.
     */
    override fun onReportPlay(data: ReportPlayMo<Any?>?, videoMo: SmartVideoMo?) {
        reportVideoViewModel?.reportPlay(data as ReportPlayMo<Any>?)
    }

    /**
     * 滚动动画停止时的方法
     */
    private fun onStopScroll(delay: Long = 0) {
        if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay()) {
        } else {
            if (delay == 0L) {
                videoManager?.scheduleCheck()
            } else {
                videoManager?.scheduleCheckDelayed(delay)
            }
        }
    }

    override fun onUT(iVideoUTBo: IVideoUType?) {
        iVideoUTBo?.apply {
            UtTracker2.trackControlOnPage(UtTracker.instance.getPageName(), this.name, *this.args)
        }
    }

    /**
     * Fills in the player's report with the fixed page name "17", the video id, the selected show
     * id and the current page's spm values before sending it.
     */
    override fun onReportVideo(data: ReportVideoUtils.VideoReportData?, videoMo: SmartVideoMo?) {
        data?.pageName = "17"
        data?.videoId = videoMo?.id
        data?.showId = getCurrentShowMo()?.id
        val tracker = UtTracker.instance
        tracker.getPageProperties()?.apply {
            data?.spmUrl = this["spm"]
            data?.spmCnt = this["spm-cnt"]
        }
        ReportVideoUtils.reportVideoPlay(data, tracker.getPageName())
    }

    /**
     * While the banner wants to play, the middle button opens the video detail instead of toggling
     * playback.
     */
    override fun onPlayPauseClick() {
        if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay()) {
            currentVideoMo?.apply { goToVideoDetail("1", this) }
        } else {
            mMuteYoukuViewController?.togglePlay()
        }

    }

    /*滚动到当前选中项的下一项*/
    private fun scrollToNextShow(presenter: HomeNowShowingPresenter, data: List<ShowMo?>) {
        presenter.view.recyclerView.smoothScrollToPosition(
            if (presenter.currentSelectItem + 1 < data.size)
                presenter.currentSelectItem + 1
            else data.size - 1
        )
    }

    /**
     * Opens the selected card's "video" action. It records the spm for the next page and adds the
     * content event string, the play position and the duration to the action URL.
     */
    private fun goToVideoDetail(type: String?, smartVideoMo: SmartVideoMo) {
        // 打开视频详情
        model.getAction(currentSelectItem, "video")?.apply {
            UserTrackProviderProxy.click(
                trackInfo?.apply {
                    args["index"] = (currentSelectItem + 1).toString()
                    args["is_want"] = smartVideoMo.show?.showStatusFlag()
                }, true
            )

            NavProviderProxy.getProxy().toUri(this@HomeNowShowingPresenter.item.pageContext.activity, this.apply {
                val tracker = UtTracker.instance
                val properties = HashMap<String, String>()
                // Uses the 0-based index in "dcard_", like the exposure event in
                // `bindVideoByShow`.
                properties["spm-url"] = tracker.getPageSpm() + ".NewAndHotTrailer.dcard_" + currentSelectItem
                tracker.updateNextPageProperties(properties)
                val sqm = ContentEventBuilder.create("dianying.dy.content.1")
                    .setScene("home_newhotpreview")
                    .addArgs(
                        "cnt_content_type",
                        "video",
                        "cnt_content_id",
                        smartVideoMo.id
                    )
                    .build()
                // The position and duration are turned into strings, so a null controller gives
                // the text "null".
                actionUrl = UrlHelper.addParams(
                    actionUrl,
                    "sqm",
                    sqm,
                    "playProgress",
                    mMuteYoukuViewController?.currentPosition.toString(),
                    "totalTime",
                    mMuteYoukuViewController?.duration.toString()
                )
            })
        }
    }


    /**
     * Returns null when the selection is outside the list or is the "more" card, so callers can
     * bind a video only for real show cards.
     */
    private fun getCurrentShowMo(): ShowMo? {
        return if (currentSelectItem < view.listAdapter.itemCount) view.listAdapter.getItemData(
            currentSelectItem
        )?.getData<Any>() as? ShowMo else null
    }

}

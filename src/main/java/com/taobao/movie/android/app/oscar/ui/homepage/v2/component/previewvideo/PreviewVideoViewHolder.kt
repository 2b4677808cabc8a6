/*
 * Drives a home-feed card that pages through trailer videos in a horizontal ViewPager, followed by
 * a last page the code does not treat as a video. parseModelImpl turns the item's child nodes into
 * a PreviewVideoModuleVO and a list of per-child action maps. bindData hands both to the pager
 * adapter, which gets this holder as its click, play-report and play-pause listener. Autoplay is
 * delegated to a VideoHomeTrailerManager built in onCreate; its visibility callback calls
 * isPreviewVisible, while page changes, EventBus lifecycle messages and the banner's play state
 * switch it on or off. Taps lead to buy, want or detail navigation with tracking arguments, and
 * want changes come back through FavoriteManager to refresh the buttons.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.previewvideo

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.TypeReference
import com.velnotor.onearch.adapter.GenericVirtualLayoutManager
import com.velnotor.onearch.adapter.view.BaseViewHolder
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.nav.NavProviderProxy
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomePreviewVideoView
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.PreviewVideoPagerAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayUILayer
import com.taobao.movie.android.app.presenter.video.ReportVideoViewModel
import com.taobao.movie.android.app.video.videoplaymanager.VideoHomeTrailerManager
import com.taobao.movie.android.arch.obtainViewModel
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.commonui.component.BaseActivity
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.uiInfo.PreviewVideoModuleVO
import com.taobao.movie.android.video.model.IVideoUType
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue
import com.youku.arch.v3.core.Node
import com.youku.arch.v3.view.render.DefaultViewHolder
import kotlin.math.ceil
import unnamed.BooleanUtil
import unnamed.DensityUtil
import unnamed.JsonUtils
import unnamed.runAfterLoginActivity
import unnamed.Logger
import unnamed.ResourceUtils
import unnamed.showStatusFlag
import unnamed.ToastHelper
import unnamed.appendSpmdIndex
import unnamed.UrlHelper
import unnamed.UtTracker
import unnamed.UtControlTracker
import unnamed.VideoConfigCache
import unnamed.WantedTipHelper
import unnamed.ContentEventBuilder

class PreviewVideoViewHolder(itemView: View) : BaseViewHolder<Any>(itemView),
    IYoukuViewController.IPlayReportListener,
    PlayUILayer.OnMiddlePlayPauseButtonClickListener,
    FavoriteManager.notifyFavorite {

    /**
     * The pager whose adapter is attached once, on the first bindData, and then reused across
     * rebinds.
     */
    private val previewVideoPager: ViewPager = itemView.findViewById(R.id.pager_preview_videos)

    /**
     * Obtained from the page fragment in bindData; it stays null when there is no fragment, and
     * the want request is then skipped.
     */
    var changeFavorViewModel: ChangeFavorViewModel? = null

    /**
     * Both lateinit fields are assigned in onCreate, so bindData, onStopScroll and onMessage must
     * not run before it.
     */
    private lateinit var previewVideoManger: VideoHomeTrailerManager
    private var reportVideoViewModel: ReportVideoViewModel? = null
    private lateinit var previewVideoPagerAdapter: PreviewVideoPagerAdapter
    private var wantedTipUtil: WantedTipHelper? = null

    /**
     * Set by parseModelImpl; bindData and the click handlers read it without a check, so parsing
     * must happen before either.
     */
    lateinit var previewVideoModuleVO: PreviewVideoModuleVO
    /**
     * One map per parsed child node, keyed by "item", "buy" or "want", and looked up by pager
     * position.
     */
    var actionMapList: List<HashMap<String, Action>> = emptyList()

    private fun handleWantClick(holder: PreviewVideoViewHolder,
        position: Int,
        mo: ShowMo,
        view: View) {
        // With no BaseActivity there is no progress dialog and no favor request, but the "want"
        // click is still tracked below.
        val pageContext = holder.data?.pageContext
        val activity = pageContext?.activity
        if (activity is BaseActivity) {
            activity.showProgressDialog("")
            // Sends the current userShowStatus so the view model can toggle it; on success the
            // button of the given view is redrawn from the updated show.
            changeFavorViewModel?.changeFavor(mo.id, mo.userShowStatus)
                ?.doOnKTSuccess { result ->
                    activity.dismissProgressDialog()
                    changeFavorViewModel?.onFavorSuccess(
                        result,
                        mo,
                        wantedTipUtil
                    )
                    (view as? HomePreviewVideoView)?.setupButton(mo)
                }
                ?.doOnKTFail {
                    activity.dismissProgressDialog()
                    ToastHelper.showToast(
                        0,
                        ResourceUtils.getString(R.string.error_system_failure),
                        false
                    )
                }
        }
        // The index argument is 1-based, so position 0 is tracked as "1".
        holder.actionMapList?.getOrNull(position)?.get("want")?.let {
            (it.trackInfo)?.args?.put("index", "${position + 1}")
            (it.trackInfo)?.args?.put("is_want", mo.showStatusFlag())
            UserTrackProviderProxy.click(
                it.trackInfo,
                false
            )
        }
    }

    private val onItemClickListener: OnItemClickListener = object : OnItemClickListener {

        override fun onItemClick(view: View, position: Int) {
            goToVideoDetail(position)
        }

        override fun onItemChildClick(view: View, position: Int) {
            if (view.id == R.id.btn_action) {
                // Positions past videoList, such as the last pager page, are ignored.
                if (position < previewVideoModuleVO.videoList.size) {
                    val show = previewVideoModuleVO.videoList[position].show
                    // Only "PRE" and "NORMAL" sold types take the buy path; every other value
                    // falls through to the want toggle.
                    if (show.soldType == "PRE" || show.soldType == "NORMAL") { // 购票
                        val activity = pageContext?.activity
                        activity?.also {
                            it.runAfterLoginActivity {
                                // The tracking and navigation run inside the runAfterLoginActivity
                                // block, and nothing happens if the position has no "buy" action.
                                actionMapList.getOrNull(position)?.get("buy")?.let {
                                    (it.trackInfo)?.args?.put("index", "${position + 1}")
                                    (it.trackInfo)?.args?.put("is_want", show.showStatusFlag())
                                    UserTrackProviderProxy.click(
                                        it.trackInfo,
                                        true
                                    )
                                    NavProviderProxy.getProxy()
                                        .toUri(context, it)
                                }
                            }
                        }
                        // Returns so that the buy path never also runs the want branch.
                        return
                    } else {   // 想看
                        LoginHelper.runWhenLoggedIn {
                            handleWantClick(
                                this@PreviewVideoViewHolder,
                                position,
                                show,
                                itemView
                            )
                        }
                    }

                }
            }

        }
    }

    /**
     * Opens the "item" action for a pager position. It also serves onPlayPauseClick and item taps
     * on the last page.
     */
    fun goToVideoDetail(position: Int) {
        actionMapList.getOrNull(position)?.get("item")?.let {
            // Tracking arguments are added only for video pages; on the last page (position ==
            // count - 1) the click is reported without index or is_want.
            if (it.trackInfo != null && position < previewVideoPagerAdapter.count - 1) {
                (it.trackInfo)?.args?.put("index", "${position + 1}")
                (it.trackInfo)?.args?.put(
                    "is_want",
                    previewVideoModuleVO.videoList[position].show?.let { show -> show.showStatusFlag() }
                )
            }
            UserTrackProviderProxy.click(
                it.trackInfo,
                true
            )
            // The spm-url for the next page ends in the 0-based position, so position 2 becomes
            // ".NewAndHotTrailer.dcard_2", even though the tracking index for the same tap is "3".
            if (position < previewVideoPagerAdapter.count - 1) {
                val tracker = UtTracker.instance
                tracker.updateNextPageProperties(
                    hashMapOf("spm-url" to tracker.getPageSpm() + ".NewAndHotTrailer.dcard_" + position)
                )
                // Builds a content event for the tapped video's id and appends it to the action
                // URL as the "sqm" parameter before navigation.
                val sqm = ContentEventBuilder.of("dianying.dy.content.1")
                    .scene("home_newhotpreview")
                    .params(
                        "cnt_content_type",
                        "video",
                        "cnt_content_id",
                        "${previewVideoModuleVO.videoList[position].id}"
                    )
                    .build()
                // This rewrites the shared Action object itself, so the stored actionUrl keeps the
                // added parameter after this call.
                it.actionUrl = UrlHelper.addParams(it.actionUrl, "sqm", sqm)
            }
            NavProviderProxy.getProxy()
                .toUri(context, it)
        }
    }

    /**
     * 可见范围内存在 5007 类型组件时返回 true
     */
    private fun isPreviewVisible(holder: PreviewVideoViewHolder): Boolean {
        // Returns false with no fragment RecyclerView, and also whenever the banner wants to play,
        // so the two never autoplay together.
        val recyclerView = holder.data?.pageContext?.fragment?.recyclerView ?: return false
        if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay()) {
            return false
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GenericVirtualLayoutManager) {
            val minPosition = layoutManager.findFirstVisibleItemPosition()
            val maxPosition = layoutManager.findLastVisibleItemPosition()
            // Negative positions mean nothing is laid out yet; the range is only scanned when it
            // is valid.
            if (minPosition >= 0 && maxPosition >= minPosition && minPosition <= maxPosition) {
                for (position in minPosition..maxPosition) {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                    if (viewHolder is DefaultViewHolder
                    ) {
                        // The component types are read from each visible DefaultViewHolder's extra
                        // bundle; a holder without that list does not count.
                        val componentTypes = viewHolder.data?.extra?.getIntegerArrayList("componentTypes")
                        if (BooleanUtil.isTrue(componentTypes?.contains(5007))) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * listview 滚动后可见性检查
     */
    private fun onStopScroll(delayMills: Long = 0) {
        // Banner playback takes precedence, so no visibility check is scheduled while it wants to
        // play.
        if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay()) {
            return
        }
        // The default delay of 0 schedules an immediate check, and any other value schedules a
        // delayed one.
        if (delayMills == 0L) {
            previewVideoManger.scheduleCheck()
        } else {
            previewVideoManger.scheduleCheckDelayed(delayMills)
        }
    }

    private fun updatePageLimit() {
        // Keeps the pages that fit on screen alive, e.g. a 1080px screen with 300px items gives
        // ceil(3.6) = 4, minus 1 = 3 offscreen pages.
        previewVideoPager.offscreenPageLimit =
            ceil(DensityUtil.getScreenWidth() / ResourceUtils.getDimension(R.dimen.home_preview_item_width))
                .toInt() - 1
        previewVideoPager.requestLayout()
    }

    /**
     * IItem 对象重新赋值触发
     */
    override fun bindData(data: IItem<ItemValue>) {
        // View models are taken from the page fragment on each bind, so a new page context gets
        // its own instances.
        data.pageContext.fragment?.also { fragment ->
            this.changeFavorViewModel = fragment.obtainViewModel(ChangeFavorViewModel::class.java)
            this.reportVideoViewModel = fragment.obtainViewModel(ReportVideoViewModel::class.java)
        }
        // Re-enables play on every bind; an "onViewSelected" message with selected false disables
        // it again.
        previewVideoManger.setPlayEnabled(true)
        updatePageLimit()
        previewVideoPager.pageMargin = DensityUtil.dp2px(6f)
        // The adapter and page listener are attached only once, so rebinding never stacks
        // duplicate listeners.
        if (previewVideoPager.adapter == null) {
            previewVideoPager.adapter = previewVideoPagerAdapter
        previewVideoPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Leaving the videos for the last page stops the current activation and detaches
                // the trailer view and controller.
                if (position == previewVideoPagerAdapter.count - 1) {
                    previewVideoManger.cancelCurrentActivation(true)
                    previewVideoManger.setTrailerView(null)
                    previewVideoManger.setPlayController(null)
                } else {
                    // Only the selected page is marked selected, and it may play only while the
                    // banner does not want to; pages whose view is not cached are skipped.
                    for (page in 0 until (previewVideoPagerAdapter.count - 1)) {
                        val view: HomePreviewVideoView? = previewVideoPagerAdapter.getCachedView(page) as? HomePreviewVideoView
                        view?.setItemSelected(
                            page == position,
                            !VideoHomeBannerPlayManager.getInstance()
                                .isBannerWannaPlay()
                        )
                    }
                }

            }
        })
        }
        // The adapter gets the freshly parsed module and action maps, then is refreshed so the
        // pages redraw.
        previewVideoPagerAdapter.bindData(previewVideoModuleVO, actionMapList)
        previewVideoPagerAdapter.notifyDataSetChanged()
        // The size is taken from itemView at this moment, which may still be 0 before layout.
        onRenderListener?.onRenderSuccess(null, itemView, itemView.width, itemView.height)
    }

    /**
     * ViewHolder 创建初始化回调
     */
    override fun onCreate() {
        super.onCreate()
        // Unregistering first keeps the holder registered once when onCreate runs again for the
        // same instance.
        FavoriteManager.getInstance().unRegisterDefault(this)
        FavoriteManager.getInstance().registerDefault(this)

        wantedTipUtil = WantedTipHelper(context)
        // The auto-play flag is read from VideoConfigCache when the manager is created; the
        // callback checks visibility each time the manager asks.
        previewVideoManger = VideoHomeTrailerManager(
            VideoConfigCache.getInstance().isAutoPlayEnabled(),
            VideoHomeTrailerManager.CheckVisibleCallback {
                isPreviewVisible(this)
            }
        )
        // The holder is passed twice, as the play-report listener and the play-pause listener.
        previewVideoPagerAdapter = PreviewVideoPagerAdapter(
            context,
            previewVideoManger,
            onItemClickListener,
            this,
            this
        )
    }

    /**
     * 想看状态变更回调
     */
    override fun onFavoriteChange(showId: String?, isWant: Boolean, wantCount: Int?, tip: Int) {
        // update state
        previewVideoPagerAdapter
            .videoList
            .forEachIndexed { index, smartMo ->
                smartMo?.show?.let { show ->
                    if (show.id == showId) {
                        // The incoming tip value is stored as the new userShowStatus, and a null
                        // wantCount keeps the old count.
                        show.userShowStatus = tip
                        show.wantCount = wantCount ?: show.wantCount
                        (previewVideoPagerAdapter.getCachedView(
                            index
                        ) as? HomePreviewVideoView)?.setupButton(show)
                    }
                }
            }
    }
    /**
     * 收到 EventBus 事件
     */
    override fun onMessage(msg: String, param: Map<String, Any>?): Boolean {
        // Each known message is handled here and then still passed to super.onMessage, whose
        // result is returned; unknown messages go straight to super.
        when (msg) {
            "EventBus://fragment/notification/on_fragment_user_visible_hint" -> {
                // A missing or non-Boolean flag counts as not visible.
                previewVideoManger.setHomeVisible(param?.get("isVisibleToUser") as? Boolean ?: false)
            }

            "EventBus://fragment/notification/on_fragment_recyclerview_scroll_idle" -> {
                onStopScroll()
            }
            "EventBus://fragment/notification/on_fragment_recyclerview_scroll" -> {
                previewVideoManger.checkVisibilityAndCancel()
            }
            "EventBus://fragment/notification/on_fragment_configuration_changed" -> {
                updatePageLimit()
            }

            "EventBus://fragment/notification/on_fragment_pause" -> {
                previewVideoManger.onActivityPause()
            }

            "EventBus://fragment/notification/on_fragment_hidden_changed" -> {
                // The hidden flag is inverted; when it is missing the home is treated as visible.
                previewVideoManger.setHomeVisible((param?.get("hidden") as? Boolean)?.not() ?: true)
            }

            "onViewSelected" -> {
                // A missing or non-Boolean "selected" disables play.
                previewVideoManger.setPlayEnabled(param?.get("selected") as? Boolean ?: false)
            }

            "EventBus://fragment/notification/on_fragment_resume" -> {
                // While the banner wants to play, only the paused flag is cleared and the trailer
                // is not resumed.
                if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay()) {
                    previewVideoManger.clearPausedFlag()
                } else {
                    previewVideoManger.onActivityResume()
                }
            }

            "EventBus://fragment/notification/on_fragment_stop" -> {
                previewVideoManger.onActivityStop()
            }

            else -> return super.onMessage(msg, param)
        }
        return super.onMessage(msg, param)
    }

    /**
     * With the banner wanting to play, the middle button opens the current page's detail;
     * otherwise it stops the trailer controller.
     */
    override fun onPlayPauseClick() {
        if (VideoHomeBannerPlayManager.getInstance().isBannerWannaPlay()) {
            goToVideoDetail(previewVideoPager.currentItem)
        } else {
            previewVideoManger.stopController()
        }
    }

    /**
     * ViewHolder 结束回调
     */
    override fun onRecycled() {
        super.onRecycled()
        // Matches the registration in onCreate, so a recycled holder gets no further favorite
        // callbacks.
        FavoriteManager.getInstance().unRegisterDefault(this)
    }

    override fun onReportPlay(reportPlayMo: ReportPlayMo<Any>?, mo: SmartVideoMo?) {
        this.reportVideoViewModel?.reportPlay(reportPlayMo)
    }

    override fun onReportVideo(report: ReportVideoUtils.VideoReportData?, mo: SmartVideoMo?) {
        // Every report from this card carries the fixed page name "17" and the video and show ids
        // from the SmartVideoMo.
        report?.pageName = "17"
        report?.videoId = mo?.id
        report?.showId = mo?.showId
        // The spm values come from the current page properties and are left unset when those are
        // null; the page name is read from the same tracker.
        UtTracker.instance.apply {
            getPageProperties()?.also {
                report?.spmUrl = it["spm"]
                report?.spmCnt = it["spm-cnt"]
            }
        }.also {
            ReportVideoUtils.reportVideoPlay(report, it.getPageName())
        }
    }

    override fun onUT(uType: IVideoUType?) {
        // Null types are dropped; otherwise the type's name and its args are tracked on the
        // current page.
        if (uType != null) {
            UtControlTracker.trackControlOnPage(
                UtTracker.instance.getPageName(),
                uType.name,
                *uType.args
            )
        }
    }

    override fun parseModelImpl(data: IItem<ItemValue>) {
        super.parseModelImpl(data)
        // Builds new lists each time and assigns them at the end, so the previous module and
        // action maps are replaced in full.
        val moduleVO = PreviewVideoModuleVO()
        val videoList = mutableListOf<SmartVideoMo>()
        val actionMapList = mutableListOf<HashMap<String, Action>>()
        // Children are parsed in order. The index is appended to each action's spmd, and videoList
        // keeps only type 5008 nodes. If a child's action JSON fails to parse, it is logged and an
        // empty map is added for it. Lookups by position use getOrNull, so a missing entry means no
        // action is fired.
        data.property?.children?.forEachIndexed { index, node ->
            try {
                val actionMapJsonStr = (node as Node).data?.get("action")?.toString()
                val actionMap = JsonUtils.deserializeAny(
                    actionMapJsonStr,
                    object :
                        TypeReference<HashMap<String, Action>>() {})
                actionMap.values.forEach { action ->
                    action.trackInfo.appendSpmdIndex(index)
                }
                actionMapList.add(actionMap)
            } catch (e: Exception) {
               Logger.e("parseModelImpl", e.message?: "新热预告action配置错误")
               actionMapList.add(HashMap())
            }
            // The type check runs whether or not the action parse succeeded, so a child with bad
            // action JSON can still add a video.
            if ((node).type == 5008) { // preview video
                (node).data?.also {
                    // toJavaObject may return null, and such a node adds no video.
                    var smartVideoMo = it.toJavaObject(SmartVideoMo::class.java)
                    if (smartVideoMo != null) {
                        videoList.add(smartVideoMo)
                    }
                }
            } else if (node.type == 5009) { // 更多电影
                (node).data?.also {
                    // Any 5009 node overwrites the total count and picture list, so the last one
                    // wins.
                    moduleVO.totalCount = it.getIntValue("total")
                    moduleVO.moreImageList = it.getJSONArray("pics")
                        ?.toJavaList(String::class.java)
                }
            }
        }
        this.actionMapList = actionMapList
        moduleVO.videoList = videoList
        previewVideoModuleVO = moduleVO
    }

    /**
     * Preloading is not used by this card, so the call does nothing.
     */
    override fun onStartPreloadVideo(mo: SmartVideoMo?) {
        // ignore
    }
}

/*
 * Shows a paged list of video cards in a RecyclerView, built from CMS layers that
 * VideoComboViewModel returns, with an optional header banner first and a footer item once no more
 * videos arrive. refresh() clears the paging state and replaces the list. Scrolling near the
 * bottom calls loadMore(), which uses lastId as the cursor and appends to what is already shown.
 * parseLayerList() turns the layers into RecyclerItems and updates the shared state: lastId,
 * hasAllLoaded and the app bar title. Lifecycle and visibility changes are passed to
 * VideoComboListManager, which plays videos inside the list, and its play callbacks come back here
 * for reporting and tracking.
 */
package com.taobao.movie.android.app.video.combo

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.taobao.movie.android.app.order.biz.mtop.VideoComboBannerVO
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.presenter.video.ReportVideoViewModel
import com.taobao.movie.android.app.video.videoplaymanager.VideoComboListManager
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.cms.BaseCMSAdapter
import com.taobao.movie.android.cms.model.CMSLayer
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.StateManagerFragment
import com.taobao.movie.android.commonui.component.lcee.RefreshView
import com.taobao.movie.android.commonui.component.lcee.ScrollableView
import com.taobao.movie.android.commonutil.LocalEventBus
import com.taobao.movie.android.home.R
import com.taobao.movie.android.home.databinding.FragmentVideoComboBinding
import com.taobao.movie.android.integration.oscar.model.FeedDataModel
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.video.model.IVideoUType
import com.taobao.movie.android.video.report.ReportVideoUtils
import de.greenrobot.event.EventBus
import unnamed.ClickTrackBuilder
import unnamed.ContentEventBuilder
import unnamed.DensityUtil4
import unnamed.ImmersionStatusBar
import unnamed.LocalEvent
import unnamed.PagePair
import unnamed.ResourceUtils
import unnamed.StateInfo
import unnamed.ToastHelper2
import unnamed.UiUtils
import unnamed.UtTracker
import unnamed.UtTracker2
import unnamed.UtTracker3
import unnamed.VideoNavigator

class VideoComboFragment : StateManagerFragment(), IYoukuViewController.IPlayReportListener, RefreshView, ScrollableView {
    private lateinit var binding: FragmentVideoComboBinding
    lateinit var rvVideoList: RecyclerView
    internal val adapter = BaseCMSAdapter()
    private lateinit var viewModel: VideoComboViewModel
    /**
     * Read from the arguments in onCreate, defaulting to true. It decides whether the app bar
     * fades on scroll and is passed into the header item.
     */
    private var hasAppBar = true

    /**
     * Id of the last video parsed, used as the paging cursor. While it is null, loadMore() does
     * nothing, so no page is requested before the first refresh succeeds.
     */
    private var lastId: Long? = null
    /**
     * Set once a videos section comes back empty. It blocks loadMore() until refresh() clears it.
     */
    private var hasAllLoaded = false
    /**
     * Bound to the list in initViewContent. It receives the fragment's pause, resume, stop and
     * destroy calls.
     */
    internal val videoManager = VideoComboListManager()
    private lateinit var reportVideoViewModel: ReportVideoViewModel

    override fun onStartPreloadVideo(smartMo: SmartVideoMo?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_combo
    }

    private fun goToVideoDetail(smartMo: SmartVideoMo) {
        smartMo.sqm = ContentEventBuilder.create("dianying.dy.content.1")
            .setModule("hometab_videotheme")
            .addParams("cnt_content_type", "video", "cnt_content_id", smartMo.id.toString())
            .build()
        VideoNavigator.openSmartVideo(context, smartMo, smartMo.showId, -1)
    }

    override fun initViewContent(layoutView: View, bundle: Bundle?) {
        binding = FragmentVideoComboBinding.bind(layoutView)
        // onCreate already registers, but onDestroyView unregisters. The guard re-registers a
        // recreated view without registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        rvVideoList = layoutView.findViewById(R.id.rv_video_list)
        rvVideoList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the first two adapter positions get offsets. With a banner, the banner gets
                // no top gap and the next item is pulled up 75dp. Without one, the first video
                // gets a 12dp gap.
                val itemPosition = parent.getChildAdapterPosition(view)
                when (itemPosition) {
                    0 -> {
                        outRect.top = if (hasHeaderBanner()) 0 else DensityUtil4.dip2px(12f)
                    }
                    1 -> {
                        // the first video overlaps the header banner
                        outRect.top = if (hasHeaderBanner()) DensityUtil4.dip2px(-75f) else 0
                    }
                }
            }
        })
        adapter.attach(rvVideoList)
        videoManager.bindRecyclerView(rvVideoList, adapter)
        rvVideoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Progress is the scroll offset divided by 50dp, capped at 1. At 25dp it is 0.5:
                // the title is half opaque and the navigation colour sits halfway between white
                // and black. Any offset above zero turns the status bar dark.
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                if (hasAppBar) {
                    var progress = if (Math.abs(scrollOffset) < DensityUtil4.dip2px(50f)) {
                        ((scrollOffset + 0f) / DensityUtil4.dip2px(50f))
                    } else {
                        1f
                    }
                    binding.appbar.appbarTitle.alpha = progress
                    binding.appbar.setNavigationColor(
                        ColorUtils.blendARGB(ResourceUtils.getColor(R.color.white),
                            ResourceUtils.getColor(R.color.color_tpp_primary_black), progress))
                    ImmersionStatusBar.setFragmentStatusBarDark(this@VideoComboFragment, progress > 0f)
                    binding.whiteMaskView.alpha = progress
                }

                // load the next page when close to the bottom
                if (rvVideoList.computeVerticalScrollExtent() + scrollOffset + DensityUtil4.dip2pxF(100f) >=
                    rvVideoList.computeVerticalScrollRange()) {
                    loadMore()
                }
            }
        })
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                // Assumes the clicked position always has data. Item types are told apart by their
                // payload: a FeedDataModel for a video, or the "footer_data" string for the
                // footer.
                val recyclerItem = adapter.getItemData(position)!!
                if (recyclerItem.getData<Any>() is FeedDataModel) {
                    val feedDataModel = recyclerItem.getData<Any>() as FeedDataModel
                    val smartMo = feedDataModel.convertToVideoMode()
                    goToVideoDetail(smartMo)
                    ClickTrackBuilder().apply {
                        // The spm index is the position minus one, while the "index" parameter
                        // carries the raw adapter position.
                        setSpm("videocard.ditem_${position - 1}")
                        setEventId("FastVideoCardClick")
                        addParam { "video_id" to feedDataModel.innerId }
                        addParam { "index" to position.toString() }
                    }.send()
                } else if (recyclerItem.getData<Any>() == "footer_data") {
                    VideoNavigator.openSmartVideo(context, null)
                }
            }

            override fun onItemChildClick(childView: View, position: Int) {
                when (childView.id) {
                    // Clicks on a card's media icon or name pass the media url to MovieNavigator
                    // and send a click event with the video and media ids.
                    R.id.iv_media_icon, R.id.tv_media_name -> {
                        adapter.getItemData(position)?.let { recyclerItem ->
                            (recyclerItem.getData<Any>() as FeedDataModel?)?.let { data ->
                                MovieNavigator.canOpenUrl(context, data.media?.url)
                                ClickTrackBuilder().apply {
                                    setSpm("videocard_${position - 1}.media")
                                    setEventId("FastVideoCardMediaClick")
                                    addParam { "video_id" to data.innerId }
                                    addParam { "index" to position.toString() }
                                    addParam { "media_id" to data.media.id.toString() }
                                }.send()
                            }
                        }
                    }

                }
            }
        })
        if (hasAppBar) {
            initAppbar()
        } else {
            binding.layoutAppbar.visibility = View.GONE
        }
        // Runs last, so the first results reach a list that already has its decoration, listeners
        // and manager binding.
        refresh()
    }

    /**
     * True only when position 0 holds a VideoComboBannerVO. The item decoration uses it, and
     * parseLayerList uses it to avoid adding a second banner on later pages.
     */
    private fun hasHeaderBanner(): Boolean {
        return adapter.itemCount > 0 && adapter.getItemData(0).getData<Any>() is VideoComboBannerVO
    }

    /**
     * The mask is sized to cover the status bar plus the toolbar and starts transparent. The
     * scroll listener raises its alpha.
     */
    private fun initAppbar() {
        binding.whiteMaskView.alpha = 0f
        val whiteMaskView = binding.whiteMaskView
        val lp = whiteMaskView.layoutParams
        lp.height = DensityUtil4.getStatusBarHeight(context) + DensityUtil4.getToolbarHeight()
        if (UiUtils.isFragmentAttached(this)) {
            binding.appbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Bundle.getLong returns 0 when the key is missing. The id is null only when there are no
     * arguments at all.
     */
    private fun initViewModel() {
        viewModel = ViewModelExt.obtainViewModel(this, VideoComboViewModel::class.java)
        viewModel.videoComboId = arguments?.getLong("videoComboId")
        reportVideoViewModel = ViewModelExt.obtainViewModel(this, ReportVideoViewModel::class.java)

    }

    /**
     * onCreate runs before initViewContent, so the view model and hasAppBar are ready when that
     * method calls refresh() and checks the app bar flag.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        UtTracker3.instance.updatePageName("Page_FastVideoTheme", "FastVideoTheme")
        setUTPageEnable(true)
        setUTPageName("Page_FastVideoTheme")
        startExpoTrack(activity)
        initViewModel()
        EventBus.getDefault().register(this)
        hasAppBar = arguments?.getBoolean("has_app_bar", true) ?: true
        videoManager.setPlayReportListener(this)
    }

    /**
     * Parses with init=false, so a banner already at the top is not repeated. The new items are
     * appended to a copy of the submitted list. Both callbacks drop results once the fragment is
     * detached and post LocalEvent(1).
     */
    private fun loadMore() {
        if (hasAllLoaded || lastId == null) {
            return
        }
        viewModel.loadMore(lastId, {
            if (!UiUtils.isFragmentAttached(this)) {
                return@loadMore
            }
            val items = mutableListOf<RecyclerItem>()
            items.addAll(adapter.getSubmitedList())
            items.addAll(parseLayerList(it, false))
            adapter.submitList(items)
            LocalEventBus.getDefault().post(LocalEvent(1))

        }, {
            if (!UiUtils.isFragmentAttached(this)) {
                return@loadMore
            }
            // A toast appears only when the failure carries a message.
            it?.let { ToastHelper2.showToast(0, it, false) }
            LocalEventBus.getDefault().post(LocalEvent(1))

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration made in initViewContent.
        EventBus.getDefault().unregister(this)
        videoManager.onActivityDestroy()
    }

    /**
     * Acts only when both tabs are present and are different objects. Leaving the "portal" tab
     * turns list playback off, and entering it turns playback back on.
     */
    fun onEventMainThread(pair: PagePair?) {
        if (pair?.second == null) {
            return
        }
        if (pair.first != null && pair.first !== pair.second) {
            if (TextUtils.equals("portal", pair.first?.tabId)) {
                videoManager.setListPlayEnabled(false)
            } else if (TextUtils.equals("portal", pair.second?.tabId)) {
                videoManager.setListPlayEnabled(true)
            }
        }
    }

    /**
     * forceRefresh is ignored: every call scrolls to the top and reloads from the first page.
     */
    override fun onViewRefresh(forceRefresh: Boolean) {
        rvVideoList.smoothScrollToPosition(0)
        refresh()
    }

    override fun scrollToTop() {
        rvVideoList.smoothScrollToPosition(0)
    }

    override fun onPause() {
        super.onPause()
        videoManager.onActivityPause()
    }

    override fun onReportPlay(reportMo: ReportPlayMo<Any>?, smartMo: SmartVideoMo?) {
        reportVideoViewModel.reportPlay(reportMo)
    }

    /**
     * Fills in the page, video and show fields, copies "spm" and "spm-cnt" from the tracker's map
     * when it has one, then reports under the tracker's current page name.
     */
    override fun onReportVideo(data: ReportVideoUtils.VideoReportData?, smartMo: SmartVideoMo?) {
        data?.pageName = "21"
        data?.videoId = smartMo?.id
        data?.showId = smartMo?.showId
        val tracker = UtTracker.instance
        tracker.getSpmMap()?.let { map ->
            data?.spmUrl = map["spm"]
            data?.spmCnt = map["spm-cnt"]
        }
        ReportVideoUtils.reportVideoPlay(data, tracker.getPageName())
    }

    override fun onResume() {
        super.onResume()
        videoManager.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        videoManager.onActivityStop()
    }

    /**
     * Scroll-triggered playback follows the fragment's visibility.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        videoManager.setScrollPlayEnabled(isVisibleToUser)
    }

    /**
     * Forwards the event name and its arguments to page control tracking.
     */
    override fun onUT(info: IVideoUType?) {
        info?.let {
            UtTracker2.trackControlOnPage(UtTracker.instance.getPageName(), it.name, *(it.args))
        }
    }

    /**
     * Walks every section of every layer and ignores unknown component ids. A banner section adds
     * one header item and sets the app bar title. A videos section adds one item per
     * FeedDataModel, or the footer when it is empty. lastId and hasAllLoaded are changed as a side
     * effect.
     */
    internal fun parseLayerList(result: ArrayList<CMSLayer>?, init: Boolean): List<RecyclerItem> {
        var ret = mutableListOf<RecyclerItem>()
        result?.forEach { layer ->
            layer.sections?.forEach { section ->
                when (section.componentId) {
                    "component_kuaikan_combo_banner" -> {
                        if (!init && hasHeaderBanner()) {
                            // Returns from the sections lambda, which skips only this banner
                            // section and keeps parsing the rest.
                            return@forEach
                        }
                        section.item?.let { item ->
                            item.takeIf {
                                !it.isEmpty()
                            }?.let {
                                val banner = item.toJavaObject(VideoComboBannerVO::class.java)
                                banner?.run {
                                    binding.appbar.appbarTitle.text = banner.title
                                    // The banner's fallback picture comes from the section style's
                                    // "backPic" rather than from the item.
                                    banner.defaultPicUrl = section.style?.getString("backPic")
                                    ret.add(RecyclerItem(banner.title, banner, R.layout.item_video_combo_header, hasAppBar))
                                }
                            }
                        }
                    }
                    "component_kuaikan_combo_videos" -> {
                        // A missing result, or one that is not a JSON array, becomes null. It is
                        // handled like an empty page, so it marks the end and adds the footer.
                        var allData = section.item?.get("result") as? JSONArray
                        val data = allData?.toJavaList(FeedDataModel::class.java)?.takeIf { it.isNotEmpty() }
                        if (data != null) {
                            data.forEach {
                                // Overwritten for each video, so it ends as the last one: for ids
                                // 11, 12 and 13 the next page is requested with 13.
                                lastId = it.id.toLong()
                                ret.add(RecyclerItem(it.id, it, R.layout.item_video_combo, videoManager))
                            }
                        } else {
                            // no more videos: mark the end and append the footer
                            hasAllLoaded = true
                            ret.add(RecyclerItem("footer", "footer_data", R.layout.item_video_combo_footer))
                        }
                    }
                }
            }
        }
        return ret
    }

    override fun setRefreshData(data: Any?) {

    }

    /**
     * The cursor and end flag are reset before the request, so loadMore() stays idle until new
     * results set lastId again. On success the list is replaced and playback is scheduled. On
     * failure an error state is shown whose button calls refresh again, with a default message
     * when none is given.
     */
    internal fun refresh() {
        hasAllLoaded = false
        lastId = null
        viewModel.refresh({
            if (!UiUtils.isFragmentAttached(this)) {
                return@refresh
            }
            showState("CoreState")
            val items = parseLayerList(it, true)
            adapter.submitList(items)
            LocalEventBus.getDefault().post(LocalEvent(1))
            videoManager.schedulePlay()
        }, {
            if (!UiUtils.isFragmentAttached(this)) {
                return@refresh
            }
            val stateInfo = StateInfo("ErrorState")
            stateInfo.message = if (it.isNullOrEmpty()) getString(R.string.busy_and_tired) else it
            stateInfo.buttonText = getString(R.string.error_network_btn)
            stateInfo.buttonListener = View.OnClickListener {
                refresh()
            }
            showState(stateInfo)
            LocalEventBus.getDefault().post(LocalEvent(1))
        })
    }

    /**
     * The range is widened by one item on each side and clamped to valid positions. With items 3
     * to 5 visible among 6, positions 2 to 5 are updated. When start is not below end, as with a
     * single item, nothing is updated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val lm = rvVideoList.layoutManager as? LinearLayoutManager ?: return
        var start = lm.findFirstVisibleItemPosition() - 1
        if (start < 0) {
            start = 0
        }
        var end = lm.findLastVisibleItemPosition() + 1
        if (end > adapter.itemCount - 1) {
            end = adapter.itemCount - 1
        }
        if (start >= end) {
            return
        }
        for (i in start..end) {
            // Only video card holders are updated. The banner, the footer and positions with no
            // bound holder give null and are skipped.
            val holder = rvVideoList.findViewHolderForAdapterPosition(i) as? VideoComboViewHolder
            holder?.updateVideoLayoutParams()
        }
    }

    companion object {
        const val KEY_HAS_APP_BAR = "has_app_bar"

        /**
         * Stores the id and flag under the keys that initViewModel and onCreate read back.
         */
        @JvmStatic
        fun newInstance(videoComboId: Long, hasAppBar: Boolean): VideoComboFragment {
            val fragment = VideoComboFragment()
            val bundle = Bundle()
            bundle.putLong("videoComboId", videoComboId)
            bundle.putBoolean(VideoComboFragment.KEY_HAS_APP_BAR, hasAppBar)
            fragment.arguments = bundle
            return fragment
        }
    }
}

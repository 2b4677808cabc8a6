/*
 * Runs a home-page card with two tabs. One tab is a horizontal list of showing movies, and its
 * selected entry plays a muted trailer above the list. The other is a pager of preview videos that
 * ends in an "all" page. onInit wires listeners, view models and the preview play manager once;
 * onBindItem builds the list's player and its manager on first bind, rebuilds the tabs and calls
 * refreshUI, which switches which of the two managers is active. The selected list index is kept
 * in a companion map keyed by tab type, so every instance of this holder shares it. Scroll, page
 * and lifecycle callbacks go to both managers, and click handlers send tracking events and open
 * detail, ticket or video pages.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.viewholder

import androidx.lifecycle.LifecycleOwner
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taobao.movie.android.app.oscar.ui.homepage.item.preview.HomeMovieListAdapter
import com.taobao.movie.android.app.oscar.ui.homepage.item.preview.MovieTrailerViewModel
import com.taobao.movie.android.app.oscar.ui.homepage.model.ComingSoonMoreModel
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.SmartVideoLauncher
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IMuteYouKuController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.MuteMobileNetResolutionLayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayUILayer
import com.taobao.movie.android.app.presenter.video.CachedVideoPresenter
import com.taobao.movie.android.app.presenter.video.ReportVideoViewModel
import unnamed.WantedTipHelper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video.VideoHomeBannerPlayManager
import com.taobao.movie.android.app.video.videoplaymanager.VideoHomeTrailerManager
import com.taobao.movie.android.app.video.videoplaymanager.base.BaseVideoPlayManager
import com.taobao.movie.android.arch.recyclerview.BaseViewHolder
import com.taobao.movie.android.arch.recyclerview.OnItemClickListener
import com.taobao.movie.android.arch.recyclerview.RecyclerItem
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.commonui.utils.UtParamsBuilder
import com.taobao.movie.android.commonui.widget.CombinedImageView
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.tablayout.TabItem
import com.taobao.movie.android.commonui.widget.tablayout.TabsLayout
import com.taobao.movie.android.commonutil.kotlin.BooleanUtils
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.uiInfo.HomeMovieModuleV0
import com.taobao.movie.android.integration.oscar.uiInfo.PreviewVideoModuleVO
import com.taobao.movie.android.integration.oscar.uiInfo.ShowModuleVO
import com.taobao.movie.android.ut.ExposureTracker
import com.taobao.movie.android.ut.UtEventBuilder2
import unnamed.UtTracker
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.ResourceUtil
import unnamed.ShapeBuilder
import com.taobao.movie.android.utils.TimeUtils
import com.taobao.movie.android.video.model.IVideoUType
import unnamed.VideoConfigCache
import com.taobao.movie.android.video.report.ReportVideoUtils
import java.io.Serializable
import kotlin.math.ceil
import unnamed.CustomUtReporter
import unnamed.ShowWantHelper

/**
 * Also serves as the players' report listener, the middle play/pause listener and a
 * favorite-change observer; onInit registers it as the observer.
 */
class MovieTrailerViewHolder(itemView: View, val recyclerView: RecyclerView?) : BaseViewHolder(itemView),
    IYoukuViewController.IPlayReportListener, PlayUILayer.OnMiddlePlayPauseButtonClickListener,
    FavoriteManager.notifyFavorite {
    /**
     * Its currentTabType picks the branch in refreshUI, the spm strings, the report page and the
     * key of the saved selection.
     */
    val layoutTabs = itemView.findViewById<TabsLayout>(R.id.tabs_layout)

    companion object {
        // Lives in the companion, so all holders share it. It maps tab type to the selected list
        // index, and an absent key reads as 0, so a tab with no saved value starts on its first
        // item.
        private val mapOfTabsIndex = SparseIntArray(3)
    }

    private val previewVideoPager = itemView.findViewById<ViewPager>(R.id.pager_preview_videos)
    private val allArrow = itemView.findViewById<View>(R.id.right_arrow)
    private val movieList = itemView.findViewById<RecyclerView>(R.id.list_home_movie_trailer)
    private val mVideoContainer = itemView.findViewById<FrameLayout>(R.id.fl_video_container)
    private val flMovies = itemView.findViewById<View>(R.id.fl_movie_list)
    private val imageMoviePoster = itemView.findViewById<MoImageView>(R.id.iv_movie_poster)
    private val maskMoviePoster = itemView.findViewById<View>(R.id.movie_poster_mask)
    /**
     * Set in bindVideoByShow when the selected show has a video; onPlayPauseClick opens its detail
     * page while the home banner is hidden.
     */
    private var currentVideoMo: SmartVideoMo? = null
    private val tvAllCount = itemView.findViewById<TextView>(R.id.tv_all_count)

    lateinit var viewModel: MovieTrailerViewModel
    val listAdapter = HomeMovieListAdapter()
    /**
     * Created with the card's context at construction; instantiated pages are kept in its views
     * map until destroyed.
     */
    private val previewVideoPagerAdapter = PreviewVideoPagerAdapter(itemView.context)

    /**
     * Created on the first bind together with mMuteYoukuViewController, which is why other code
     * reaches both through safe calls.
     */
    var videoHomeTrailerManager: VideoHomeTrailerManager? = null
    var mMuteYoukuViewController: MuteYoukuViewController? = null
    private var reportVideoViewModel: ReportVideoViewModel? = null
    /**
     * Counted on every bind; bindVideoByShow uses the delayed autoplay only while this is still 1.
     */
    private var onBindCount = 0
    /**
     * Assigned in onInit and used without a null check by the scroll, page and lifecycle
     * callbacks, so onInit must run before any of them.
     */
    private lateinit var previewVideoManger: VideoHomeTrailerManager

    /**
     * Used only to compute a snap distance in changeCurrentIndex; it is never attached to a list.
     */
    private var snapHelper: LinearSnapHelper = LinearSnapHelper()

    /**
     * Reads and writes the shared map under the current tab type. For example, choosing index 3 on
     * tab 1 stores 1→3, and switching to tab 0 then reads tab 0's own value.
     */
    var currentSelectItem: Int
        get() = mapOfTabsIndex[layoutTabs.currentTabType]
        private set(value) {
            mapOfTabsIndex.put(layoutTabs.currentTabType, value)
        }

    /**
     * Holds whether the latest onScrolled had horizontal movement; the listener below sends one
     * slide event when the list settles after such a movement.
     */
    private var scrolled = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
                scrolled = false
                // The flag is cleared before sending, so one gesture produces a single event
                // however many idle callbacks follow.
                UtTracker.getInstance().newCustomEvent().setEventName("TrailerModuleMovieSlide").send()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Each callback overwrites the flag, so a final callback with dx 0 before idle
            // suppresses the event.
            scrolled = dx != 0
        }
    }

    /**
     * Reports true only when the home banner is shown, the outer list uses a staggered grid, and
     * some holder between the first and last visible positions is a MovieTrailerViewHolder. If a
     * position array is empty, -1 is used and no holder is found there.
     */
    private val checkItemVisibleCallback = object : VideoHomeTrailerManager.CheckVisibleCallback {
        override fun isItemVisible(): Boolean {
            if (VideoHomeBannerPlayManager.getInstance().isHomeBannerHidden) {
                return false
            }
            val layoutManager = recyclerView?.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                val firstVisibleIndexArray = layoutManager.findFirstVisibleItemPositions(null)
                val firstVisibleIndex = if (firstVisibleIndexArray.isNotEmpty()) firstVisibleIndexArray[0] else -1
                val lastVisibleIndex = layoutManager.findLastVisibleItemPositions(null)
                    .let { if (it.isNotEmpty()) it[it.size - 1] else -1 }
                // The scan checks adapter positions, so it returns true when any holder of this
                // class is in range, not only this instance.
                for (i in firstVisibleIndex..lastVisibleIndex) {
                    val viewHolder = recyclerView?.findViewHolderForAdapterPosition(i)
                    if (viewHolder is MovieTrailerViewHolder) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * When the outer list settles, playback is started again only if the selected show has a first
     * video; getCurrentShowMo yields null when the selection is past the end or lands on the
     * trailing "more" item.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val mo = getCurrentShowMo()
            if (mo?.firstVideoMo != null) onStopScroll()
        }
    }

    /**
     * Every scroll step goes to both managers, whichever tab is showing.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        videoHomeTrailerManager?.onScroll()
        previewVideoManger.onScroll()
    }

    /**
     * Finds preview videos by show id and updates their want status and count in place, so later
     * pages bind the new values. Several videos of the same show are all updated. The button is
     * redrawn only on pages that currently exist, and a null currentStars leaves the count
     * unchanged.
     */
    override fun onFavoriteChange(movieID: String?, favorite: Boolean, currentStars: Int?, userShowStatus: Int) {
        previewVideoPagerAdapter.videoList.forEachIndexed { index, videoMo ->
            val show = videoMo.show
            if (show.id == movieID) {
                show.userShowStatus = userShowStatus
                if (currentStars != null) show.wantCount = currentStars
                (previewVideoPagerAdapter.getViewAt(index) as? HomePreviewVideoView)?.setupButton(show)
            }
        }
    }

    var changeFavorViewModel: ChangeFavorViewModel? = null

    var wantedTipUtil: WantedTipHelper? = null

    override fun onInit() {
        // Registers for favorite changes so onFavoriteChange can keep the preview pages in step.
        FavoriteManager.getInstance().registerDefault(this)
        listAdapter.setOnItemClickListener(onClickMovieListListener)
        // 扩展大小
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.run {
            isFullSpan = true
            itemView.layoutParams = this
        }

        // All three view models come from the holder's viewModelProvider; refreshShows uses
        // viewModel and the report callbacks use reportVideoViewModel.
        changeFavorViewModel = viewModelProvider[ChangeFavorViewModel::class.java]
        reportVideoViewModel = viewModelProvider[ReportVideoViewModel::class.java]
        viewModel = viewModelProvider[MovieTrailerViewModel::class.java]

        // The scroll listener feeds the slide event; the decoration spaces the horizontal movie
        // items.
        movieList.addOnScrollListener(scrollListener)
        movieList.addItemDecoration(ItemSpacingDecoration())

        // preview videos
        previewVideoPager.offscreenPageLimit = ceil(DensityUtils.getScreenWidth() / context.resources.getDimension(R.dimen.home_preview_item_width)).toInt() - 1
        previewVideoPager.pageMargin = DensityUtils.dip2px(6F)
        previewVideoPager.adapter = previewVideoPagerAdapter
        // Marks only the chosen page as selected. Pages not yet created return null, and the "all"
        // page is a plain View, so the cast skips both.
        previewVideoPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until previewVideoPagerAdapter.count) {
                    (previewVideoPagerAdapter.getViewAt(i) as? HomePreviewVideoView)?.setItemSelected(i == position)
                }
            }
        })
        // Uses the same visibility check as the list's manager, so both stop playing once no
        // trailer card is visible.
        previewVideoManger = VideoHomeTrailerManager(
            VideoConfigCache.getInstance().isAutoPlayEnabled(),
            checkItemVisibleCallback
        )

        // A black-to-transparent gradient from the bottom, drawn over the poster that is shown
        // when a show has no video.
        ShapeBuilder.create().setGradient(GradientDrawable.Orientation.BOTTOM_TOP, Color.BLACK, 0)
            .applyTo(maskMoviePoster)

        // The exposure trackers for the pager and the video container are set up once here, not on
        // each bind.
        ExposureTracker().let {
            it.setView(previewVideoPager)
            it.setName("NewAndHotTrailerModuleExpose")
            it.setSpm("NewAndHotTrailer.dmodule")
            it.expose()
        }
        ExposureTracker().let {
            it.setView(mVideoContainer)
            it.setName("HotMovieTrailerModuleExpose")
            it.setSpm("nowshowing.dmodule")
            it.expose()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(position: Int, itemData: RecyclerItem) {
        onBindCount++
        if (mMuteYoukuViewController == null) {
            videoHomeTrailerManager = VideoHomeTrailerManager(
                VideoConfigCache.getInstance().isAutoPlayEnabled(),
                checkItemVisibleCallback
            )
            // The holder's context is cast to Activity, so this card must be inflated with an
            // Activity context.
            mMuteYoukuViewController = MuteYoukuViewController(
                context as Activity,
                17,
                videoHomeTrailerManager as BaseVideoPlayManager<MuteYoukuViewController>
            )
            val width = DensityUtils.getScreenWidth()
            // 16:9 frame at full screen width; for example, a width of 1080 gives 9720 / 16 = 607
            // px with integer division.
            val height = width * 9 / 16
            val params = FrameLayout.LayoutParams(width, height)
            mMuteYoukuViewController?.getPlayerView()?.layoutParams = params
            // Offset is 80/750 of the screen width; for example, 1080 × 80 / 750 = 115 px.
            mMuteYoukuViewController?.setBottomOffset(DensityUtils.getScreenWidth() * 80 / 750)
            // Clearing first leaves the player as the container's only child.
            mVideoContainer.removeAllViews()
            mVideoContainer.addView(mMuteYoukuViewController?.getPlayerView(), 0)
            videoHomeTrailerManager?.setPlayerView(mMuteYoukuViewController?.getPlayerView())
            videoHomeTrailerManager?.setViewController(mMuteYoukuViewController)
            mMuteYoukuViewController?.setOnMiddlePlayPauseButtonClickListener(this)
        }

        // Any trailer still playing from the previous data is stopped before the card is rebound.
        mMuteYoukuViewController?.doStop(true)

        // Throws if the item's data is not a HomeMovieModuleV0.
        val data = itemData.getData<Any>() as HomeMovieModuleV0
        if (wantedTipUtil == null) wantedTipUtil = WantedTipHelper(context)
        // Tabs are rebuilt from the current data on every bind; a module with an empty list gets
        // no tab.
        layoutTabs.initTabs(TabItemsControl(getTabItems(data)), TabClickListener(this, data))
        allArrow.visibility = View.VISIBLE
        allArrow.setOnClickListener(AllButtonClickListener(allArrow, this))
        // A new horizontal layout manager is attached on each bind.
        listAdapter.attach(movieList, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        (movieList.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = DensityUtils.getScreenWidth() * 340 / 750

        // The pager list is replaced only when the module has a video list; otherwise the previous
        // list stays.
        data.previewVideoModule?.videoList?.let {
            previewVideoPagerAdapter.videoList = it
            previewVideoPagerAdapter.notifyDataSetChanged()
        }
        // Only the tab shown now is refreshed; the other tab is refreshed through refreshUI when
        // its tab is picked.
        refreshUI(data, layoutTabs.currentTabType)
    }

    /**
     * index is a tab type: 0 refreshes the shows tab, 1 the preview tab, and any other value, or a
     * missing module, changes nothing.
     */
    fun refreshUI(data: HomeMovieModuleV0, index: Int) {
        when (index) {
            0 -> { // tab shows
                data.showModuleVO?.let {
                    refreshShows(it)
                    refreshCachedVideo(it)
                }
            }
            1 -> { // tab preview videos
                data.previewVideoModule?.let {
                    refreshPreviewVideos(it)
                }
            }
        }
    }

    /**
     * Only a non-null, non-empty lastVideoId creates a presenter and starts loading that video.
     */
    private fun refreshCachedVideo(data: ShowModuleVO) {
        data.lastVideoId?.takeIf { it.isNotEmpty() }?.let {
            val presenter = CachedVideoPresenter.Factory.create()
            presenter.setVideoId(it, false)
            presenter.load()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshPreviewVideos(data: PreviewVideoModuleVO) {
        tvAllCount.text = "${ResourceUtil.getString(R.string.all)}${data.totalCount}"
        mMuteYoukuViewController?.doPause()
        flMovies.visibility = View.GONE
        previewVideoPager.visibility = View.VISIBLE
        videoHomeTrailerManager?.setActive(false)
        previewVideoManger.setActive(true)
        (previewVideoPagerAdapter.getViewAt(previewVideoPager.currentItem) as? HomePreviewVideoView)?.setItemSelected(true)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshShows(data: ShowModuleVO) {
        tvAllCount.text = "${ResourceUtil.getString(R.string.all)}${data.showCount}"
        flMovies.visibility = View.VISIBLE
        previewVideoPager.visibility = View.GONE
        videoHomeTrailerManager?.setActive(true)
        previewVideoManger.setActive(false)

        // Throws if showList is null. The type check holds for every non-null argument, so the
        // "more" entry is always appended after the shows.
        val list = viewModel.convertAll(data.showList!!, data is ShowModuleVO)
        if (data is ShowModuleVO) {
            // The current time serves as the item id, so the appended entry gets a new id on each
            // refresh.
            list.add(
                RecyclerItem(
                    TimeUtils.currentTimeMillis().toString(),
                    ComingSoonMoreModel().also {
                        it.totalCount = data.totalCount
                        it.moreImageList = data.moreImageList
                    },
                    R.layout.item_home_movie_more
                )
            )
        }
        listAdapter.submitList(list)
        mMuteYoukuViewController?.doStop(true)
        // Restores this tab's saved index. The index is reset to 0 when it is not below itemCount,
        // a count that includes the "more" entry.
        changeCurrentIndex(currentSelectItem)

        data.showList?.let { showList ->
            getCurrentShowMo()?.let { bindVideoByShow(it) }
            // Scrolls to the item after the selection so the next movie peeks in; for example,
            // selection 2 of 5 shows targets 3, and selection 4 stays on 4.
            movieList.smoothScrollToPosition(if (currentSelectItem + 1 < showList.size) currentSelectItem + 1 else showList.size - 1)
        }
        // 全部按钮曝光
        ExposureTracker().let {
            it.setView(allArrow)
            // The exposure name depends on the tab, and the spm C part comes from getSpmCByTab.
            it.setName(if (layoutTabs.currentTabType == 0) "NowShowingAllExpose" else "NewAndHotTrailerTabAllExpose")
            it.setSpm("${getSpmCByTab()}.dbutton_all")
            it.expose()
        }
    }

    /**
     * Tab 0 is added only if the show list is non-empty, and tab 1 only if the video list is
     * non-empty. Shows come first, and each title falls back to a fixed default when null.
     */
    private fun getTabItems(homeMo: HomeMovieModuleV0): ArrayList<TabItem> {
        val tabItems = arrayListOf<TabItem>()
        homeMo.showModuleVO?.let { if (!it.showList.isNullOrEmpty()) tabItems.add(TabItem(0, it.title ?: "正在热映")) }
        homeMo.previewVideoModule?.let { if (!it.videoList.isNullOrEmpty()) tabItems.add(TabItem(1, it.title ?: "新热预告")) }
        return tabItems
    }

    /**
     * A show with a first video gets the muted player wired to it. A show without one gets a
     * static poster, and the player is paused.
     */
    private fun bindVideoByShow(data: ShowMo) {
        data.firstVideoMo?.let {
            mVideoContainer.visibility = View.VISIBLE
            imageMoviePoster.visibility = View.GONE
            maskMoviePoster.visibility = View.GONE
            mMuteYoukuViewController?.bindData(it)
            mMuteYoukuViewController?.setOnMuteVideoPlayListener(mOnMuteVideoPlayListener)
            // Gives the video a back-reference to its show, so later handlers can reach the show
            // from the video.
            it.show = data
            currentVideoMo = it
            mMuteYoukuViewController?.getPlayerView()?.setOnClickListener(VideoDetailClickListener(it, this, data))
            mMuteYoukuViewController?.setOnMobileResolutionListener(MobileNetPlayVideoDetailListener(it, this, data))
            mMuteYoukuViewController?.setOnPlayerClickListener(CardClickTrackListener(it, this, data))
            mMuteYoukuViewController?.setPlayReportListener(this)
            // On the first bind, playback starts after a delay of 400; on later binds it starts at
            // once.
            if (onBindCount > 1) {
                onStopScroll()
            } else {
                onStopScroll(400)
            }
        } ?: run {
            mVideoContainer.visibility = View.GONE
            imageMoviePoster.visibility = View.VISIBLE
            maskMoviePoster.visibility = View.VISIBLE
            (imageMoviePoster.layoutParams as FrameLayout.LayoutParams).height = DensityUtils.getScreenWidth() * 9 / 16
            // Falls back to the show's own poster when no top video poster is given.
            imageMoviePoster.setUrl(data.topVideoPoster ?: data.poster)
            imageMoviePoster.setOnClickListener(ShowClickListener(this, data))
            mMuteYoukuViewController?.doPause()
        }

        ExposureTracker().let {
            it.setName("NowShowingTrailerModuleExpose")
            // The spm uses the zero-based selection, while the index argument below is one-based.
            it.setSpm("${getSpmCByTab()}.dcard_$currentSelectItem")
            it.addArg { "show_id" to data.id }
            data.firstVideoMo?.let { videoMo -> it.addArg { "video_id" to videoMo.id } }
            it.addArg { "index" to (currentSelectItem + 1).toString() }
            it.expose()
        }
    }

    /**
     * Replaying on completion makes the list trailer loop.
     */
    private var mOnMuteVideoPlayListener = object : IMuteYouKuController.OnMuteVideoPlayListener {
        override fun onVideoComplete() {
            mMuteYoukuViewController?.doReplay()
        }
    }

    /**
     * Nothing starts while the home banner is hidden. Otherwise both managers are asked to play,
     * at once when delay is 0 or after the delay.
     */
    private fun onStopScroll(delay: Long = 0) {
        if (VideoHomeBannerPlayManager.getInstance().isHomeBannerHidden) {
            return
        }
        if (delay == 0L) {
            videoHomeTrailerManager?.startPlay()
            previewVideoManger.startPlay()
        } else {
            videoHomeTrailerManager?.startPlayDelayed(delay)
            previewVideoManger.startPlayDelayed(delay)
        }
    }

    /**
     * Page visibility goes to both managers.
     */
    override fun onPageAppear() {
        videoHomeTrailerManager?.setPageVisible(true)
        previewVideoManger.setPageVisible(true)
    }

    override fun onPageDisAppear() {
        videoHomeTrailerManager?.setPageVisible(false)
        previewVideoManger.setPageVisible(false)
    }

    /**
     * Activity lifecycle events go to both managers in the same way.
     */
    override fun onPause(owner: LifecycleOwner) {
        videoHomeTrailerManager?.onActivityPause()
        previewVideoManger.onActivityPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        videoHomeTrailerManager?.onActivityStop()
        previewVideoManger.onActivityStop()
    }

    override fun onResume(owner: LifecycleOwner) {
        // While the banner is hidden, the managers resume without starting playback.
        if (VideoHomeBannerPlayManager.getInstance().isHomeBannerHidden) {
            videoHomeTrailerManager?.onResumeWithoutPlay()
            previewVideoManger.onResumeWithoutPlay()
        } else {
            videoHomeTrailerManager?.onActivityResume()
            previewVideoManger.onActivityResume()
        }
    }

    fun goToVideoDetail(pageTab: String, smartVideoMo: SmartVideoMo) {
        val spm: MutableMap<String, String> = HashMap()
        // Sets the next page's spm-url from the tracker's A/B part, this tab's C part and the
        // selected card index.
        spm["spm-url"] = "${UtTracker.getInstance().getSpmAB()}.${getSpmCByTab()}.dcard_$currentSelectItem"
        UtTracker.getInstance().updateNextPageProperties(spm)
        // Other tab types give null, and then no sqm is set on the video.
        val vUrl = when (layoutTabs.currentTabType) {
            // 正在热映 ->  home_hotmovie
            0 -> "home_hotmovie"
            // 新热预告 ->  home_newhotpreview
            1 -> "home_newhotpreview"
            else -> null
        }
        if (!TextUtils.isEmpty(vUrl)) {
            smartVideoMo.sqm = UtParamsBuilder.create("dianying.dy.content.1")
                .setModule(vUrl)
                .addParams("cnt_content_type", "video", "cnt_content_id", "${smartVideoMo.id}")
                .build()
        }
        val showId = smartVideoMo.showId
        val position = if (layoutTabs.currentTabType == 0) 2 else 13
        // Playback position and duration are read from the list's controller on both tabs, and are
        // null before it exists.
        val currentPosition = mMuteYoukuViewController?.currentPosition?.toInt()
        val duration = mMuteYoukuViewController?.duration?.toInt()
        SmartVideoLauncher.launch(context, smartVideoMo, showId, position, currentPosition, duration)
    }

    /**
     * Opens the video page at the first preview video with its show id; nothing happens when the
     * item data or the list is null.
     */
    fun gotoAllPreviewVideos() {
        (getItemData()?.getData<Any>() as HomeMovieModuleV0?)
            ?.previewVideoModule
            ?.videoList
            ?.get(0)
            ?.let {
                SmartVideoLauncher.launch(context, it, it.show.id, 13)
            }
    }

    /**
     * Set on listAdapter in onInit.
     */
    private val onClickMovieListListener: OnItemClickListener = ItemClickListener(this)

    /**
     * Falls back to 0 when the index is not below itemCount; for example, with 6 items an index of
     * 7 becomes 0. Exactly one item gets tag true, which clickMovie reads to tell a selected item
     * from the rest.
     */
    private fun changeCurrentIndex(index: Int) {
        val setIndex = if (index < listAdapter.itemCount) index else 0
        listAdapter.getItems().forEachIndexed { i, recyclerItem ->
            recyclerItem.tag = i == setIndex
        }
        currentSelectItem = setIndex
        listAdapter.notifyDataSetChanged()
        // If the selected item has no laid-out holder, the method returns before scrolling; the
        // selection and tags are already updated.
        val viewHolder = movieList.findViewHolderForLayoutPosition(setIndex) ?: return
        val view = viewHolder.itemView
        listAdapter.getRecyclerView()?.layoutManager?.let {
            // A LinearSnapHelper computes the distance that centres the view, so the selected
            // movie is scrolled to the middle.
            snapHelper.calculateDistanceToFinalSnap(it, view)?.let { distance ->
                listAdapter.getRecyclerView()?.smoothScrollBy(distance[0], distance[1])
            }
        }
    }

    /**
     * Returns null when the saved index is out of range or points at an item whose data is not a
     * ShowMo, such as the trailing "more" entry.
     */
    private fun getCurrentShowMo(): ShowMo? {
        val size = listAdapter.itemCount
        val item = if (currentSelectItem >= size) null else listAdapter.getItemData(currentSelectItem)
        return item?.getData<Any>() as? ShowMo
    }

    /**
     * Opens the cinema list with the movie's id and name.
     */
    fun gotoBuyTicket(showMo: ShowMo, index: Int) {
        val bundle = Bundle()
        bundle.putString("KEY_MOVIE_ID", showMo.id)
        bundle.putString("showname", showMo.showName)
        MovieNavigator.b(context, "cinemalist", bundle)
    }

    /**
     * The first tap on an item selects it and switches the trailer to that movie; a tap on the
     * item already selected opens show detail. The cast throws if the item's data is not a ShowMo.
     */
    fun clickMovie(index: Int) {
        val item = listAdapter.getItemData(index)
        val showMo = item.getData<Any>() as ShowMo
        if (item.tag is Boolean && item.tag as Boolean) {
            val pageTab = if (layoutTabs.currentTabType == 0) "nowshowing" else "comingsoon"
            UtEventBuilder2().let {
                it.setName(if (layoutTabs.currentTabType == 0) "NowShowingFilmClick" else "SoonShowingFilmClick")
                // The spm uses the zero-based selection; the index argument is one-based.
                it.setSpm("$pageTab.ditem_$currentSelectItem")
                it.setNavigation(true)
                it.addArg { "showId" to showMo.id }
                it.addArg { "index" to (currentSelectItem + 1).toString() }
                it.addArg { "soldType" to showMo.soldType }
                it.addArg { "is_want" to ShowWantHelper.getWantFlag(showMo) }
                it.send()
            }
            val bundle = Bundle()
            bundle.putSerializable("KEY_SHOW_MO", showMo as Serializable)
            bundle.putBoolean("KEY_SHOWING", true)
            bundle.putString("showid", showMo.id)
            MovieNavigator.b(context, "showdetail", bundle)
        } else {
            // The order matters here: stop the old trailer, move the selection, then bind from
            // getCurrentShowMo so the new index is used. The event sent next also reports the new
            // index.
            mMuteYoukuViewController?.doStop(true)
            changeCurrentIndex(index)
            getCurrentShowMo()?.let { bindVideoByShow(it) }
            UtEventBuilder2().let {
                it.setName(if (layoutTabs.currentTabType == 0) "NowShowingFilmSwitchClick" else "ComingSoonFilmSwitchClick")
                val pageTab = if (layoutTabs.currentTabType == 0) "nowshowing" else "comingsoon"
                it.setSpm("$pageTab.ditem_$currentSelectItem")
                it.addArg { "show_id" to showMo.id }
                it.addArg { "is_want" to ShowWantHelper.getWantFlag(showMo) }
                it.addArg { "index" to (currentSelectItem + 1).toString() }
                it.send()
            }
        }
    }

    /**
     * Opens the video page before sending the click event; the spm uses the zero-based page index
     * and the arguments use index + 1.
     */
    private fun onClickPreviewVideo(videoMo: SmartVideoMo, index: Int) {
        goToVideoDetail("1", videoMo)
        UtEventBuilder2().let {
            it.setName("NewAndHotTrailerClick")
            it.setSpm("${getSpmCByTab()}.ditem_$index")
            it.setNavigation(true)
            it.addArg { "show_id" to videoMo.show.id }
            it.addArg { "video_id" to videoMo.id }
            it.addArg { "index" to (index + 1).toString() }
            it.addArg { "is_want" to ShowWantHelper.getWantFlag(videoMo.show) }
            it.send()
        }
    }

    /**
     * The preview pages use this same listener as well, but it always acts on the list controller.
     * While the banner is hidden, a tap opens the current video's detail page; otherwise it
     * toggles play and pause.
     */
    override fun onPlayPauseClick() {
        if (VideoHomeBannerPlayManager.getInstance().isHomeBannerHidden) {
            currentVideoMo?.let { goToVideoDetail("1", it) }
        } else {
            if (BooleanUtils.isTrue(mMuteYoukuViewController?.isPlaying)) {
                mMuteYoukuViewController?.doPause()
            } else {
                mMuteYoukuViewController?.doPlay(false, true)
            }
        }
    }

    override fun onStartPreloadVideo(currentPlayMo: SmartVideoMo?) {}

    /**
     * Hands the play report to the report view model, if it exists.
     */
    override fun onReportPlay(reportPlayMo: ReportPlayMo<Any>?, currentVideoMo: SmartVideoMo?) {
        reportVideoViewModel?.reportPlay(reportPlayMo)
    }

    /**
     * Fills in the page code for the current tab, the video id, the selected show's id and the spm
     * values from the tracker's page properties, then sends the report.
     */
    override fun onReportVideo(reportVideoData: ReportVideoUtils.ReportVideoData?, smartVideoMo: SmartVideoMo?) {
        reportVideoData?.page = getVideoPage(layoutTabs.currentTabType).toString()
        reportVideoData?.videoId = smartVideoMo?.id
        reportVideoData?.showId = getCurrentShowMo()?.id
        UtTracker.getInstance().getPageProperties()?.let {
            reportVideoData?.spm = it["spm"]
            reportVideoData?.spmCnt = it["spm-cnt"]
        }
        ReportVideoUtils.report(reportVideoData, UtTracker.getInstance().getPageName())
    }

    /**
     * Sends the event's name and arguments under the current page name.
     */
    override fun onUT(uType: IVideoUType?) {
        uType?.let { CustomUtReporter.report(UtTracker.getInstance().getPageName(), it.name, *it.args) }
    }

    // 新热预告视频分页适配器，最后一页为“全部”入口
    inner class PreviewVideoPagerAdapter(private val context: Context) : PagerAdapter() {
        /**
         * Fraction of the pager width that one page takes; for example, 300 px items on a 1080 px
         * screen give about 0.278.
         */
        private val itemWidthRatio =
            context.resources.getDimension(R.dimen.home_preview_item_width) / DensityUtils.getScreenWidth()
        /**
         * Live pages by position, filled in instantiateItem and cleared in destroyItem; getViewAt
         * reads from it.
         */
        private val views = SparseArray<View>()
        var videoList = listOf<SmartVideoMo>()

        /** The card holding this pager, for the page click listeners. */
        val holder: MovieTrailerViewHolder
            get() = this@MovieTrailerViewHolder

        /**
         * One extra page for the "all" entry, so an empty video list still gives a count of 1.
         */
        override fun getCount(): Int = videoList.size + 1

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        fun getViewAt(pos: Int): View? = views[pos]

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The last position inflates the "all" page from the module's images and total count;
            // every other position builds a video page.
            val view = if (position == count - 1) {
                LayoutInflater.from(context)
                    .inflate(R.layout.item_home_preview_video_more, container, false)
                    .also { content ->
                        getItemData()?.getData<Any>()?.let { data ->
                            (data as HomeMovieModuleV0)
                                .previewVideoModule
                                ?.run {
                                    moreImageList?.let { images ->
                                        content.findViewById<CombinedImageView>(R.id.iv_more_images)
                                            .loadImageUrlList(images)
                                    }
                                    content.findViewById<TextView>(R.id.tv_count).text = "$totalCount${"部"}"
                                    // The click listener gets the adapter, which exposes the
                                    // holder through its holder property.
                                    content.setOnClickListener(PreviewAllVideosClickListener(content, this@PreviewVideoPagerAdapter))
                                }
                        }
                    }.also {
                        ExposureTracker().let { tracker ->
                            tracker.setView(it)
                            tracker.setName("NewAndHotTrailerAllItemExpose")
                            tracker.setSpm("NewAndHotTrailer.ditem_all")
                            tracker.expose()
                        }
                    }
            } else {
                HomePreviewVideoView(context)
                    .also { view ->
                        view.setVideoManager(previewVideoManger)
                        // The position is captured in each listener below, so every tap path on
                        // the page opens the same video.
                        val show = videoList[position].show
                        view.onClickActionBtnListener = BuyTicketClickListener(view, show, this, position)
                        view.initData(videoList[position])

                        val youkuViewController = view.youkuViewController
                        youkuViewController.getPlayerView()?.setOnClickListener {
                            onClickPreviewVideo(videoList[position], position)
                        }
                        youkuViewController.setOnMobileResolutionListener(MuteMobileNetResolutionLayer.OnMobileResolutionListener({
                            onClickPreviewVideo(videoList[position], position)
                        }))
                        youkuViewController.setOnPlayerClickListener(View.OnClickListener {
                            onClickPreviewVideo(videoList[position], position)
                        })
                        youkuViewController.setPlayReportListener(this@MovieTrailerViewHolder)
                        youkuViewController.setOnMiddlePlayPauseButtonClickListener(this@MovieTrailerViewHolder)

                        view.setOnClickListener {
                            onClickPreviewVideo(videoList[position], position)
                        }

                        // Each video page sends its exposure with a one-based index and the
                        // video's show data.
                        UtTracker.getInstance().exposure(view)
                            .setViewId(videoList[position].id)
                            .setBlock("NewAndHotTrailerExpose")
                            .setSpm("NewAndHotTrailer.ditem_$position")
                            .addExArg("index", "${position + 1}")
                            .addExArg("show_id", show.id)
                            .addExArg("video_id", videoList[position].id)
                            .addExArg("is_want", ShowWantHelper.getWantFlag(show))
                            .track()
                    }.also {
                        // Only a page created while no other page exists is marked selected; after
                        // that, onPageSelected sets the selection.
                        if (views.size() == 0) {
                            it.setItemSelected(true)
                        }
                    }
            }.also {
                container.addView(it)
            }
            // Stored after being added to the container, so getViewAt can find it for selection
            // and favorite updates.
            views.put(position, view)

            return view
        }

        /**
         * Removes the page from both the container and the map, so getViewAt returns null for it
         * afterwards.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                container.removeView(obj)
                views.delete(position)
            }
        }

        /**
         * The last page is 12 dp wider; for example, at density 3 that is 36 px, or 0.033 of a
         * 1080 px screen.
         */
        override fun getPageWidth(position: Int): Float {
            return if (position == count - 1) {
                itemWidthRatio + DensityUtils.dip2pxFloat(12F) / DensityUtils.getScreenWidth()
            } else {
                itemWidthRatio
            }
        }
    }

    /**
     * The spm C part for a tab; unknown tab types give an empty string.
     */
    fun getSpmCByTab(tabType: Int = layoutTabs.currentTabType): String {
        return when (tabType) {
            0 -> "nowshowing"
            1 -> "NewAndHotTrailer"
            else -> ""
        }
    }

    /**
     * Tab 1 gives 22, and every other tab type gives 17.
     */
    private fun getVideoPage(tabType: Int): Int {
        return when (tabType) {
            1 -> 22
            else -> 17
        }
    }
}

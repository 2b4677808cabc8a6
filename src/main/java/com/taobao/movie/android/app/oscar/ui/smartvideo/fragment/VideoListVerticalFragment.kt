/*
 * Shows a vertically swiped, full-screen pager of short videos and keeps it loaded, tracked and in
 * step with favorite and login changes. onCreate reads a VerticalVideoMo from the arguments and
 * registers broadcast receivers, EventBus and FavoriteManager; onDestroy undoes each registration.
 * initViewContent builds the views, a state layout and a FullScreenPagerAdapter bound to the
 * ViewPager2. Video lists come either from VideoCategoryListViewModel (when needShowVideoQueue is
 * true) or from GetLuckLookVideoPresenter, and reach showContentView, showError or showEmpty,
 * which switch the StateLayout and feed the adapter. Page appear and disappear callbacks drive
 * SmartVideoPlayManager and a self-repeating handler check, while the report callbacks fill page,
 * network and index fields before handing data to VideoReportPresenter.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.pictures.ut.ClickCat
import com.alibaba.pictures.ut.ExposureDog
import com.hannesdorfmann.mosby.mvp.MvpView
import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.app.oscar.ui.smartvideo.event.FilmInfoClickEvent
import com.taobao.movie.android.app.oscar.ui.smartvideo.model.VerticalVideoMo
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.IPortraitVideo
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoCategoryListViewModel
import com.taobao.movie.android.app.presenter.video.GetLuckLookVideoPresenter
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter
import com.taobao.movie.android.app.product.ui.fragment.viewmodel.YoukuAdViewModel
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.common.accs.ISyncDataCallback
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.component.lcee.ILceeView
import com.taobao.movie.android.commonui.component.lcee.LceeFragment
import com.taobao.movie.android.commonui.widget.FavoriteManager
import com.taobao.movie.android.commonui.widget.MTitleBar
import com.taobao.movie.android.commonui.widget.MToolBar
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil
import com.taobao.movie.android.commonui.wrapper.IFragmentContainer
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.order.model.QuickLookTicketDialogVo
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.SortListVideoModel
import com.taobao.movie.android.integration.videos.model.GetQuickLookResponseMo
import com.taobao.movie.android.integration.videos.model.IVideoList
import com.taobao.movie.android.integration.videos.model.SmartVideoCategoryMo
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.video.interfaz.IFragmentPlayListener
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.statemanager.StateLayout
import com.taobao.movie.statemanager.manager.StateEventListener
import de.greenrobot.event.EventBus
import java.util.Properties
import unnamed.BooleanUtil
import unnamed.CollectionUtils6
import unnamed.CommentInputPlugin
import unnamed.CompositePresenter
import unnamed.DataBundle
import unnamed.DensityUtil4
import unnamed.FavorIntroEvent
import unnamed.FeedInfoHolder
import unnamed.FragmentHandlerCallback
import unnamed.PagePair
import unnamed.PlayCompleteEvent
import unnamed.PlayPositionEvent
import unnamed.PlayStatsHelper
import unnamed.RefreshListEvent
import unnamed.RegionProvider
import unnamed.ResourceUtils
import unnamed.SmartVideoPlayManager
import unnamed.SyncUsageRegistry
import unnamed.ToastHelper2
import unnamed.UiUtils
import unnamed.UtClickHelper
import unnamed.UtTracker
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.VerticalEmptyState
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.VerticalExceptionState
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.VerticalLoadingState
import com.taobao.movie.android.app.oscar.ui.smartvideo.state.VerticalNetErrorState
import unnamed.flashHint

/**
 * Implements Handler.Callback so that FragmentHandlerCallback(this) delivers its messages to
 * handleMessage. The fragment is also passed as `this` into FullScreenPagerAdapter as a view, a
 * favorite listener, a container and a play listener.
 */
class VideoListVerticalFragment : LceeFragment<CompositePresenter<ILceeView>>(), Handler.Callback,
    MvpView, IPortraitVideo.IPortraitFragmentView, FavoriteManager.notifyFavorite, IFragmentContainer, IFragmentPlayListener,
    StateEventListener {
    /**
     * One play manager is shared with the adapter. This fragment forwards pause, stop, resume,
     * destroy and back-press events to it, and suspends or resumes playback when the page
     * disappears or appears.
     */
    private val videoManager =  SmartVideoPlayManager()
    /**
     * Set to a default category in onCreate. Its id is used for exposure tracking, getProperties
     * and the video type in onReportView; those paths skip or fall back when it is null.
     */
    private var mCategoryMo: SmartVideoCategoryMo? = null
    /**
     * Reported as "categoryIndex" by getProperties. The field is private and nothing in this class
     * assigns it, so it stays 0.
     */
    private var pageIndex: Int = 0

    private lateinit var viewPager: ViewPager2
    /**
     * Set through setFromFeedPage and copied into mRecommendModel.localField_Page when
     * postRecommendByEventBus runs in onDestroy.
     */
    private var mFromFeedPage = 0
    lateinit var lottieLayout: FrameLayout
    private var mCurrentViewPagerState = ViewPager2.SCROLL_STATE_IDLE

    /**
     * Set to true on every onPageAppear and to false on every onPageDisAppear, before the
     * isFirstVisible check in each.
     */
    private var isUserVisible = false
    /**
     * Private and never reassigned here, so only viewPagerSelected and the item count decide
     * whether onResume restarts the check.
     */
    private var isBottomTabSelect = true
    /**
     * Cleared in onPageDisAppear and set again in onPageAppear. It gates the handler restart in
     * onResume and the sync registration when the "portal" tab becomes current in the PagePair
     * handler.
     */
    private var viewPagerSelected = true
    private lateinit var mAdapter: FullScreenPagerAdapter

    /**
     * Latch that makes shouldShowCommentViewmmediate return true at most once for each fragment
     * instance.
     */
    private var hasShowMsgComment = false
    /**
     * Created in initViewContent. onPageAppear, onResume, onStop, onDestroyView and handleMessage
     * all use it, so they rely on the view content being built first.
     */
    private lateinit var mHandler: FragmentHandlerCallback
    private var mVideoReportPresenter: VideoReportPresenter? = null

    internal lateinit var refreshLayout: SwipeRefreshLayout
    private var getLuckLookVideoPresenter: GetLuckLookVideoPresenter? = null
    /**
     * Public flag written by setIsCacheData. It is not read anywhere in this class.
     */
    var isCacheDataShow = false

    private lateinit var sendDiscussTxt: TextView
    private lateinit var layoutComment: View
    private lateinit var emojiBtn: View
    private lateinit var sendBtn: TextView
    private lateinit var redPacketNoticeView: View
    private lateinit var lottieIntroTxt: TextView
    private lateinit var introduceLottie: SafeLottieAnimationView

    private var mSmartVideoMo: SmartVideoMo? = null

    /**
     * When non-null, it is stamped with mFromFeedPage and posted on EventBus as a FeedInfoHolder
     * from onDestroy.
     */
    private var mRecommendModel: FeedInfoModel? = null

    private var firstSmartVideoShowId: String? = null

    /**
     * Read from the "key_tab_style" argument and defaults to false. Tab style hides the toolbar
     * and the comment box and skips both lottie intros.
     */
    private var mTabStyle = false

    /**
     * Makes renderDefaultBg load the background only once, even though it is called from both
     * initViewContent and onPageAppear.
     */
    private var hasBgRender = false

    /**
     * On an "ACTION_LOGIN" broadcast, clears `favored` on every loaded video and redraws the
     * pager.
     */
    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_LOGIN".equals(intent.getAction(), ignoreCase = true)) {
                val result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1)
                // Only result code 3 triggers the reset. The attachment check keeps the adapter
                // from being touched when the fragment is not attached.
                if (result == 3) {
                    if (UiUtils.isFragmentAttached(this@VideoListVerticalFragment)) {
                        val mAdapter = mAdapter
                        if (!mAdapter.data.isNullOrEmpty()) {
                            for (smartVideoMo in mAdapter.data) {
                                smartVideoMo.favored = false
                            }
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates favorMedia on every loaded video whose media id matches the broadcast. Only the
     * model objects change; the adapter is not notified here.
     */
    private val mediaFavorChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val mediaId = intent.getStringExtra("mediaId")
            // A "followType" of "1" maps to true. Any other value, or a missing extra, maps to
            // false.
            val favorMedia = TextUtils.equals("1", intent.getStringExtra("followType"))
            // The receiver is registered in onCreate, before initViewContent creates mAdapter. The
            // isInitialized check stops an early broadcast from throwing on the lateinit field.
            if (!TextUtils.isEmpty(mediaId) && this@VideoListVerticalFragment::mAdapter.isInitialized) {
                val mAdapter = mAdapter
                for (smartVideoMo in mAdapter.data) {
                    if (smartVideoMo.media != null) {
                        if (mediaId == smartVideoMo.media.id) {
                            smartVideoMo.media.favorMedia = favorMedia
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered with SyncUsageRegistry under "TBMOVIE_POINT" in onPageAppear and in the PagePair
     * handler, and unregistered in onPageDisAppear or when leaving the "portal" tab.
     */
    private val syncDataCallback: ISyncDataCallback<QuickLookTicketDialogVo> =
        ISyncDataCallback<QuickLookTicketDialogVo> { data -> onQuickLookDataSynced(this, data) }

    /**
     * Filled from the "verticalVideo" argument. It stays null when the argument is missing or of
     * another type, so every use goes through `?.` with fallbacks.
     */
    private var verticalVideoMo: VerticalVideoMo? = null


    private var isScreenOn = false

    private lateinit var stateLayout: StateLayout

    private lateinit var toolBar: MToolBar
    private lateinit var titleBar: MTitleBar

    /**
     * Obtained with baseActivity as the owner in initVideoCategoryListViewModel. It supplies the
     * category video queue, next pages and refreshes.
     */
    private lateinit var videoCategoryListViewModel: VideoCategoryListViewModel

    private lateinit var youkuAdViewModel: YoukuAdViewModel


    /**
     * Gives the fragment a non-null category with a fixed id, so exposure tracking, which requires
     * mCategoryMo, and the report callbacks have an id to send.
     */
    private fun initDefaultCategoryMo() {
        mCategoryMo = SmartVideoCategoryMo()
        mCategoryMo?.id = "-2"
    }


    override fun getVideoList(): MutableList<SmartVideoMo>? {
        return mAdapter.data
    }

    /**
     * Returns the pager's current position, which switchVideoItem and user swipes change.
     */
    override fun getCurrentPlayIndex(): Int {
        return viewPager.currentItem
    }


    private fun getCurrentNetType(): Int {
        // The checks run in order. Wifi gives 1, any other connection gives 2, and no connection
        // gives 0.
        return when {
            NetWorkHelper.isWifi() -> 1
            NetWorkHelper.isConnected() -> 2
            else -> 0
        }

    }


    /**
     * Returns early when the fragment is detached or has no arguments, leaving verticalVideoMo
     * null and mTabStyle false.
     */
    private fun getIntentData() {
        if (activity == null) {
            return
        }
        val extras = arguments
        if (extras == null) {
            return
        }
        verticalVideoMo = extras.getSerializable("verticalVideo") as? VerticalVideoMo
        mTabStyle = extras.getBoolean("key_tab_style")

        // The static flow-tips flag only moves from false to a new value here. A null
        // verticalVideoMo sets it to true; otherwise it takes isAutoPlayFirstVideoWhenMobile. Once
        // true, nothing here resets it.
        if (!VideoVerticalFragment.hasShowFlowTips) {
            VideoVerticalFragment.hasShowFlowTips =
                    verticalVideoMo?.isAutoPlayFirstVideoWhenMobile ?: true
        }

    }

    /**
     * needRelease is true on the click paths, which cancel a running animation and drop its
     * listeners. showLottie's end listener passes false because it has already removed itself.
     */
    private fun hideLottie(needRelease: Boolean = true) {
        if (needRelease) {
            introduceLottie.removeAllAnimatorListeners()
            introduceLottie.cancelAnimation()
        }

        // Fades the overlay from alpha 1 to 0 over 200 ms, then hides it with GONE at the end.
        // showLottie restores alpha to 1 before the next use.
        val animator = ObjectAnimator.ofFloat(lottieLayout, "alpha", 1f, 0f)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.setDuration(200)
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottieLayout.visibility = View.GONE
            }
        })
    }


    /**
     * Sets up the close button to call onBackPressed through onTitleBarBackClick. Tab style hides
     * the whole toolbar.
     */
    private fun initTitleBar(contentView: View) {
        toolBar = contentView.findViewById(R.id.toolbar)
        toolBar.setType(0)
        titleBar = toolBar.titleBar
        titleBar.setLineVisable(false)
        titleBar.setLeftButtonText(resources.getString(R.string.icon_font_close_line))
        titleBar.setLeftButtonTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        titleBar.setLeftButtonTextColor(resources.getColor(R.color.white))
        titleBar.setLeftButtonListener { onTitleBarBackClick(this, it) }

        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        val layoutParams = toolBar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = DensityUtil4.statusBarHeight()
        if (isTabStyle) {
            toolBar.visibility = View.GONE
        } else {
            toolBar.visibility = View.VISIBLE
        }
    }

    /**
     * Must run before the adapter is used by the observer. The observer replaces or switches the
     * adapter in onCurrentVideoChanged.
     */
    private fun initVideoCategoryListViewModel() {
        val parentActivity = baseActivity
        val videoCategoryListViewModel = ViewModelExt.obtainViewModel(parentActivity, VideoCategoryListViewModel::class.java)
        verticalVideoMo?.let {
            videoCategoryListViewModel.showId = it.showId
            videoCategoryListViewModel.currentVideoLiveData.value = it.smartVideoMo
        }
        // LiveData delivers the value seeded just above once the view lifecycle is started.
        // onCurrentVideoChanged ignores that value until the model's currentVideoList is
        // non-empty.
        videoCategoryListViewModel.currentVideoLiveData.observe(viewLifecycleOwner) { mo ->
            onCurrentVideoChanged(videoCategoryListViewModel, this, mo)
        }
        this.videoCategoryListViewModel = videoCategoryListViewModel
    }

    /**
     * Returns whatever the play manager reports for a back press.
     */
    fun interceptBackPressed(): Boolean {
        return videoManager.onActivityBackPress()
    }


    /**
     * Builds a new adapter each time it is called; onCurrentVideoChanged also calls it to swap in
     * a whole new list. pageFrom falls back to PAGE_FROM_DEFAULT_PAGE (7) when no VerticalVideoMo
     * is present.
     */
    private fun initViewPagerAdapter() {
        mAdapter = FullScreenPagerAdapter(
            this,
            videoManager,
            verticalVideoMo?.pageFrom ?: PAGE_FROM_DEFAULT_PAGE,
            verticalVideoMo?.topId,
            verticalVideoMo?.bottomReplyId,
            isTabStyle,
            this
        )
        mAdapter.setPlayListener(this)
        mAdapter.attachToViewPager(viewPager)

    }

    /**
     * Order matters: the view model observer is set up, then the views, then the adapter, and only
     * then the handler. onRefreshClick can call showContentView, which uses all of them.
     */
    override fun initViewContent(contentView: View, bundle: Bundle?) {

        initVideoCategoryListViewModel()
        initTitleBar(contentView)
        stateLayout = contentView.findViewById<View>(R.id.immerse_video_state_layout) as StateLayout
        // Each state is later shown by its name string, as "VerticalLoadingState" is in
        // showLoadingView. onDestroy looks the loading state up again to release it.
        stateLayout.addState(VerticalEmptyState())
        stateLayout.addState(VerticalLoadingState())
        stateLayout.addState(VerticalNetErrorState())
        stateLayout.addState(VerticalExceptionState())
        stateLayout.setStateEventListener(this)

        introduceLottie = contentView.findViewById(R.id.introduce_lottie)
        lottieLayout = contentView.findViewById(R.id.fl_lottie)

        viewPager = contentView.findViewById(R.id.vertical_view_pager)
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Keeps one page on each side of the current page built and ready.
        viewPager.offscreenPageLimit = 1

        sendDiscussTxt = contentView.findViewById(R.id.tv_send_txt)
        layoutComment = contentView.findViewById(R.id.ll_comment)
        emojiBtn = contentView.findViewById(R.id.comment_emoji_btn)
        sendBtn = contentView.findViewById(R.id.comment_reply_send_btn)
        redPacketNoticeView = contentView.findViewById(R.id.quick_look_notice)
        lottieIntroTxt = contentView.findViewById(R.id.tv_lottie_intro)

        refreshLayout = contentView.findViewById(R.id.refresh_layout)
        initViewPagerAdapter()

        mHandler = FragmentHandlerCallback(this)

        // Card entry seeds the pager with a one-item list holding mSmartVideoMo before any request
        // is made.
        if (verticalVideoMo?.pageFrom == PAGE_FROM_CARD) {
            val multableList = ArrayList<SmartVideoMo?>(1)
            multableList.add(mSmartVideoMo)
            mAdapter.updateData(multableList, true)
        }

        // Bottom margin is 0 in trans style and 50 dp otherwise. The cast is safe-cast, so other
        // layout params are left untouched.
        val refreshParams = refreshLayout.layoutParams as? ViewGroup.MarginLayoutParams
        refreshParams?.let {
            it.bottomMargin = if (isTransStyle) 0 else DensityUtil4.dpToPx(50f)
            refreshLayout.layoutParams = refreshParams
        }
        // Pull-to-refresh stays off until onCurrentVideoChanged finds a previous category to load.
        refreshLayout.isEnabled = false
        // Outside MainActivity, the first load starts at once. Inside it, onPageAppear starts the
        // load when the adapter is still empty.
        if (activity !is MainActivity) {
            renderDefaultBg()
            onRefreshClick()
        }
        layoutComment.setOnClickListener { onCommentBoxClick(this, it) }
        sendBtn.setOnClickListener { onAddCommentClick(this, it) }
        lottieLayout.setOnClickListener { onLottieCloseClick(this, it) }
        introduceLottie.setOnClickListener { onLottieIntroClick(this, it) }
    }

    private val isTabStyle: Boolean
        private get() = mTabStyle


    /**
     * 178 / 100f is float division, giving 1.78. For example, tab style with an aspect ratio of
     * 1.7 gives true, while a ratio of 2.0 gives false.
     */
    private val isTransStyle: Boolean
        private get() = isTabStyle && DensityUtil4.aspectRatio() <= 178 / 100f

    /**
     * Updates the first loaded video whose show id matches, even if several videos share that
     * show. Nothing is redrawn here.
     */
    override fun onFavoriteChange(showId: String?, favor: Boolean, favorCount: Int?, userShowStatus: Int) {
        if (!::mAdapter.isInitialized) {
            return
        }
        val smartVideo = mAdapter.data.firstOrNull {
            it.show?.id == showId
        }
        smartVideo?.let {
            it.show.userShowStatus = userShowStatus
            it.show.scoreAndFavor?.favorCount = favorCount
        }
    }

    /**
     * initDefaultCategoryMo and getIntentData run before anything else so that later callbacks see
     * the category and arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDefaultCategoryMo()
        getIntentData()


        // The receivers, EventBus and FavoriteManager registered here are each unregistered in
        // onDestroy.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(loginReceiver, IntentFilter("ACTION_LOGIN"))
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mediaFavorChangeReceiver,
            IntentFilter("NEBULANOTIFY_mediaFollowNotification")
        )
        EventBus.getDefault().register(this)
        FavoriteManager.getInstance().registerDefault(this)

        val parentActivity = baseActivity
        // Used in onResume to request an advertisement.
        youkuAdViewModel = ViewModelExt.obtainViewModel(parentActivity, YoukuAdViewModel::class.java)
    }

    /**
     * Stops the play manager first, then releases the loading state, unregisters everything, and
     * hands the recommend model back.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoManager.onActivityDestroy()
        // The loading state is looked up by name and released only if it is the expected type.
        if (stateLayout.stateManager != null) {
            val state = stateLayout.stateManager.getState("VerticalLoadingState")
            if (state is VerticalLoadingState) {
                state.release()
            }
        }
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mediaFavorChangeReceiver)
        // Runs while this fragment is still registered on EventBus, before the unregister on the
        // next line.
        postRecommendByEventBus()
        EventBus.getDefault().unregister(this)
        FavoriteManager.getInstance().unRegisterDefault(this)

    }

    /**
     * Does nothing when mRecommendModel is null.
     */
    private fun postRecommendByEventBus() {
        mRecommendModel?.let {
            it.localField_Page = mFromFeedPage
            EventBus.getDefault().post(FeedInfoHolder(it))
        }
    }

    /**
     * Removing pending checks stops the self-repeating handler chain together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeMessages(MSG_CHECK_CAN_STOP_NOISE)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_vertical_video_list
    }

    /**
     * isFresh true loads by tagType, defaulting to 0. A false value asks for the page after the
     * last loaded video.
     */
    private fun loadVideoCategoryData(isFresh: Boolean) {
        val onSuccess: (SortListVideoModel) -> Unit  = {
            if (it.total > 0) {
                // A positive total is passed to setTabIndex; 0 or a negative total leaves the tab
                // index unchanged.
                videoManager.setTabIndex(it.total)
            }

            if (!it.relatedVideos.isNullOrEmpty()) {
                showContentView(false, it)
            }
            if (isFresh) {
                // Only on a fresh load, a positive tagIndex jumps there once and is reset to -1 so
                // later refreshes don't jump again. For example, tagIndex 3 switches to position 3
                // and then becomes -1.
                verticalVideoMo?.let { videoMo ->
                    if (videoMo.tagIndex > 0) {
                        switchVideoItem(videoMo.tagIndex)
                        videoMo.tagIndex = -1
                    }
                }
            }
        }
        // A failed next-page load reaches showError with isLoadMore true, and errorCode is passed
        // as both codes.
        val onFailed: (Int, String?) -> Unit = { errorCode, errorTips ->
            showError(!isFresh, errorCode, errorCode, errorTips)
        }
        // A load-more request with an empty adapter falls back to a full load.
        if (isFresh.not() && !mAdapter.data.isNullOrEmpty()) {
            videoCategoryListViewModel.loadNextVideoList(mAdapter.data.last(), onSuccess = onSuccess, onFailed = onFailed)
        } else {
            videoCategoryListViewModel.loadData(verticalVideoMo?.tagType ?: 0, onSuccess, onFailed)
        }

    }

    /**
     * True only when the arguments carry a non-empty showId and the scene type is 1, 4, 5 or 8.
     * For example, an empty showId gives false whatever the scene.
     */
    private fun needShowVideoQueue(): Boolean {
        var ret = false
        verticalVideoMo?.let {
            val hasShowId = it.showId.isNullOrEmpty().not()
            if (hasShowId) {
                val sceneType = BooleanUtil.getSceneType(it.sceneCode, it.pageFrom)
                ret = sceneType == 1 || sceneType == 8 || sceneType == 4 || sceneType == 5
            }
        }

        return ret
    }

    /**
     * An event-bus request to refresh the list reloads it through the same path as the retry
     * button.
     */
    fun onEventMainThread(eventType: RefreshListEvent?) {
        onRefreshClick()
    }


    /**
     * Retry from any state view of the StateLayout reloads the list.
     */
    override fun onEventListener(eventName: String, view: View) {
        onRefreshClick()
    }

    /**
     * Only eventType 1 with a video and a category produces an exposure event. The index is sent
     * as a string.
     */
    override fun onEventListener(eventType: Int, bindView: View, mo: SmartVideoMo?, index: Int, controlType: String) {
        if (mo != null && mCategoryMo != null && eventType == 1) {
            val distrType = mo.distrType
            val trackInfo = mo.trackInfo
            // Tab entry reports page "0"; every other entry, including a null verticalVideoMo,
            // reports "6".
            val page = if (verticalVideoMo?.pageFrom == PAGE_FROM_TAB) "0" else "6"
            val dog = UtTracker.instance.exposure(bindView).j("VideoExpose").C(mo.id).y("video.exp")
            dog.u(
                "type", mo.show?.soldType,
                "video_id", mo.id,
                "show_id", mo.show?.id,
                "page", page,
                "index", "" + index,
                "categoryId", "" + mCategoryMo!!.id,
                "priority", mo.priority,
                "distrType", distrType,
                "controlType", controlType,
                "traceId", mo.traceType,
                "track_info", trackInfo
            ).k()
        }
    }

    /**
     * Reacts only to a real tab switch: a null new tab, a null old tab or an identical pair is
     * ignored.
     */
    fun onEventMainThread(event: PagePair?) {
        if (event == null || event.second == null) return
        val old = event.first
        val now = event.second
        // Leaving "portal" unregisters the sync callback. Entering "portal" registers it only
        // while the pager is selected.
        if (old != null && now !== old) {
            if ("portal" == old.tabId) {
                SyncUsageRegistry.unregister("TBMOVIE_POINT")
            } else if ("portal" == now.tabId && viewPagerSelected) {
                SyncUsageRegistry.register("TBMOVIE_POINT", QuickLookTicketDialogVo::class.java, syncDataCallback)
            }
        }
    }

    /**
     * Opens show detail only in tab style while MainActivity is the resumed activity. A null event
     * passes a null show id.
     */
    fun onEventMainThread(event: FilmInfoClickEvent?) {
        if (isTabStyle && MovieAppInfo.getInstance().resumedActivity is MainActivity) {
            val args = Bundle()
            args.putString("showid", event?.showId)
            MovieNavigator.gotoActionAuto(activity, "showdetail", args)
        }
    }

    /**
     * Playback, the sync callback and the first load run only when isFirstVisible is true;
     * otherwise only isUserVisible changes.
     */
    override fun onPageAppear(isFirstVisible: Boolean) {
        super.onPageAppear(isFirstVisible)
        isUserVisible = true
        if (!isFirstVisible) {
            return
        }
        renderDefaultBg()

        if (isTabStyle) {
            showRedPacketNotice()
        }

        SyncUsageRegistry.register("TBMOVIE_POINT", QuickLookTicketDialogVo::class.java, syncDataCallback)
        videoManager.resumePlayback()
        mAdapter.currentFragment?.onPageSelected()
        if (mAdapter.itemCount == 0) {
            onRefreshClick()
        }
        // handleMessage reschedules itself. Removing pending messages before sending keeps a
        // single repeating chain instead of stacking a second one.
        mHandler.removeMessages(MSG_CHECK_CAN_STOP_NOISE)
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_CAN_STOP_NOISE, 0)
        viewPagerSelected = true
    }


    /**
     * Mirrors onPageAppear: it pauses playback and the sync callback, tells the current page it is
     * no longer selected, and stops the check chain.
     */
    override fun onPageDisAppear(isFirstVisible: Boolean) {
        super.onPageDisAppear(isFirstVisible)
        isUserVisible = false
        if (!isFirstVisible) {
            return
        }
        videoManager.suspendPlayback()
        SyncUsageRegistry.unregister("TBMOVIE_POINT")
        mAdapter.currentFragment?.onPageDisSelected()
        mHandler.removeMessages(MSG_CHECK_CAN_STOP_NOISE)
        viewPagerSelected = false
    }


    /**
     * The report callbacks call mVideoReportPresenter with `!!`, so they rely on this field being
     * set here.
     */
    override fun createPresenter(): CompositePresenter<ILceeView> {
        mVideoReportPresenter = VideoReportPresenter()
        getLuckLookVideoPresenter = GetLuckLookVideoPresenter()
        return CompositePresenter(getLuckLookVideoPresenter, mVideoReportPresenter)
    }

    /**
     * Every message, whatever its `what`, schedules another check 2000 ms later. The chain repeats
     * every two seconds until onPageDisAppear, onStop or onDestroyView removes it.
     */
    override fun handleMessage(msg: Message): Boolean {
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_CAN_STOP_NOISE, 2000)
        if (msg.what == MSG_CHECK_CAN_STOP_NOISE) {
            // With no items, reporting is left as it is, but the next check is already scheduled.
            if (mAdapter.itemCount == 0) {
                return false
            }
            if (videoManager.wasPlayingAtStart) {
                PlayStatsHelper.startReporting()
            } else {
                PlayStatsHelper.stopReporting()
            }
        }
        return false
    }


    /**
     * Shows the full-page loading state only when the pager is empty and no preset video came with
     * the arguments. onRefreshClick shows that preset video at once.
     */
    override fun showLoadingView(isLoadMore: Boolean) {
        super.showLoadingView(isLoadMore)
        if (mAdapter.itemCount == 0) {
            if (verticalVideoMo?.smartVideoMo != null)
                return
            stateLayout.showState("VerticalLoadingState")
        }
    }

    /**
     * Always switches to "CoreState" and sets the comment box visibility, even when the data holds
     * no videos.
     */
    override fun showContentView(isLoadMore: Boolean, data: Any) {
        super.showContentView(isLoadMore, data)
        layoutComment.visibility = if (isTabStyle) View.GONE else View.VISIBLE
        stateLayout.showState("CoreState")
        // Data that is not an IVideoList, or one with an empty list, changes nothing in the
        // adapter.
        if (data is IVideoList) {
            if (CollectionUtils6.isEmpty((data as IVideoList).videoList)) {
                return
            }

            var topVideo: SmartVideoMo? = null
            // The merge with the current single item is skipped when the category queue is in use.
            if (!needShowVideoQueue()) {
                topVideo = (data as IVideoList).videoList.firstOrNull {
                    it.id == verticalVideoMo?.videoId
                }
                // Copies the progress and total time from the arguments to the video whose id
                // matches videoId, with 0 when they are absent.
                topVideo?.let {
                    it.localPlayProgress = verticalVideoMo?.progress ?: 0
                    it.localPlayTotalTime = verticalVideoMo?.totalTime ?: 0
                }

                // From here topVideo is the first item of the received list.
                topVideo = (data as IVideoList).videoList[0]
                if (topVideo != null) {
                    // Non-tab style shows the notice when content arrives; tab style shows it in
                    // onPageAppear.
                    if (!isTabStyle) {
                        showRedPacketNotice()
                    }
                    // the first received video replaces the single placeholder item when it is the same video
                    if ((mAdapter.currentVideo?.tbVideoId == topVideo.tbVideoId || topVideo.id == mAdapter.currentVideo?.id) && mAdapter.itemCount == 1
                    ) {
                        // The page fragment and slot 0 both get topVideo. Removing it from the
                        // incoming list keeps it from being passed to updateData again.
                        val fragment = mAdapter.currentFragment
                        fragment?.refreshVideoInfoLayerAndData(topVideo)
                        if (mAdapter.data.size > 0) {
                            mAdapter.data[0] = topVideo
                        }
                        (data as IVideoList).videoList.remove(topVideo)
                    } else {
                        topVideo = null
                    }
                }
            }
            // Hands the remaining list to the adapter with false as the second argument, unlike
            // the `true` used for card seeding and the rebuilt adapter.
            mAdapter.updateData((data as IVideoList).videoList, false)
            // Runs the playback check as soon as new content is added.
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_CAN_STOP_NOISE, 0)
        }
    }

    /**
     * With an empty pager, errorCode 2 shows the network error state and any other code shows the
     * exception state. With items already shown, only a toast appears.
     */
    override fun showError(isLoadMore: Boolean, errorCode: Int, subErrorCode: Int, msg: String?) {
        if (mAdapter.itemCount == 0) {
            if (errorCode == 2) {
                stateLayout.showState("VerticalNetErrorState")
            } else {
                stateLayout.showState("VerticalExceptionState")
            }
        } else {
            ToastHelper2.showResToast(R.string.vertical_error_text);
        }
    }

    /**
     * With items, the empty toast appears only on the last page. An empty pager shows the empty
     * state; items with a page other than the last change nothing.
     */
    override fun showEmpty() {
        super.showEmpty()
        if (mAdapter.itemCount > 0) {
            if (viewPager.currentItem == mAdapter.itemCount - 1) {
                ToastHelper2.showResToast(R.string.vertical_empty_txt)
                return
            }
        }
        if (mAdapter.itemCount == 0) {
            stateLayout.showState("VerticalEmptyState")
        }
    }

    /**
     * The queue path and the presenter path are exclusive. For example, fetchType 2 logs
     * "PortraitVideoFetchMoreData" with "type" = "2", while fetchType 0 logs nothing.
     */
    override fun requestNextPage(fetchType: Int) {
        if (needShowVideoQueue()) {
            loadVideoCategoryData(false)
            return
        }

        getLuckLookVideoPresenter?.requestNextPage()
        if (fetchType != 0) {
            onUTButtonClick("PortraitVideoFetchMoreData", "type", "" + fetchType)
        }
    }

    /**
     * Moving to the current position is a no-op. Other positions jump without a smooth scroll.
     */
    override fun switchVideoItem(pos: Int) {
        if (pos == viewPager.currentItem) return
        viewPager.setCurrentItem(pos, false)
    }

    fun scrollViewPager(scrollY: Float, maxDistance: Float) {}
    override fun getVisibleFragment(): Fragment? {
        return null
    }

    override fun onVideoIndexLayerHide() {}
    /**
     * categoryId is "" when no category is set.
     */
    override fun getProperties(): Properties {
        return Properties().apply {
            val categoryId = if (mCategoryMo == null) "" else mCategoryMo!!.id
            put("categoryId", categoryId)
            put("categoryIndex", pageIndex)
        }
    }

    /**
     * The page name is "19" for tab entry, "17" for hot films, "18" for soon-showing films, and
     * "20" for everything else, including a null verticalVideoMo.
     */
    override fun onReportVideoNew(b: ReportVideoUtils.VideoReportData?) {
        b?.let {
            if (verticalVideoMo?.pageFrom == PAGE_FROM_TAB) {
                b.pageName = "19"
            } else if (verticalVideoMo?.pageFrom == PAGE_FROM_HOME_HOT_FILM) {
                b.pageName = "17"
            } else if (verticalVideoMo?.pageFrom == PAGE_FROM_HOME_SOON_SHOW_FILM) {
                b.pageName = "18"
            } else {
                b.pageName = "20"
            }
            // The spm values come from the page properties this fragment has saved.
            b.spmUrl = querySavedPageProperty("spm")
            b.spmCnt = querySavedPageProperty("spm-cnt")

            // Tab entry reports under one page tag and every other entry under the other.
            val pageTag = if (verticalVideoMo?.pageFrom == PAGE_FROM_TAB) {
                "Page_MVFastVideo"
            } else {
                "Page_SubPageFastVideo"
            }

            ReportVideoUtils.reportVideoPlay(b, pageTag);
        }
    }

    /**
     * The page is 19 for tab entry and 20 otherwise. The network type comes from
     * getCurrentNetType: 1 for wifi, 2 for other connections, 0 for none.
     */
    override fun onReportView(mo: ReportPlayMo<*>?, videoIndex: Int) {
        mo?.let {
            mCategoryMo?.let {
                mo.videoType = CollectionUtils6.parseVideoType(mCategoryMo!!.id)
            }
            // The index is passed through unchanged here, while onReportPlay adds 1. For example,
            // position 0 reports view index 0 and play index 1.
            mo.videoIndex = videoIndex
            mo.page = if (verticalVideoMo?.pageFrom == PAGE_FROM_TAB) {
                19
            } else {
                20
            }
            mo.cityCode = RegionProvider.getCurrentRegion().cityCode
            mo.networkType = getCurrentNetType()
            mo.showId = mAdapter.currentFragment?.smartVideoMo?.show?.id
            mo.videoId = mAdapter.currentFragment?.smartVideoMo?.id
            mVideoReportPresenter!!.reportView(mo)
        }

    }

    /**
     * Unlike onReportView, this sets no video type or ids and always marks `from` as "1".
     */
    override fun onReportPlay(mo: ReportPlayMo<*>?, videoIndex: Int) {
        mo?.let {
            mo.videoIndex = videoIndex + 1
            mo.page = if (verticalVideoMo?.pageFrom == PAGE_FROM_TAB) {
                19
            } else {
                20
            }

            mo.cityCode = RegionProvider.getCurrentRegion().cityCode
            mo.from = "1"
            mo.networkType = getCurrentNetType()
            mVideoReportPresenter!!.reportPlay(mo)
        }
    }

    /**
     * Only stores the flag; this class never reads it.
     */
    fun setIsCacheData(isCacheDataShow: Boolean) {
        this.isCacheDataShow = isCacheDataShow
    }

    /**
     * The queue path replaces every other request. Otherwise, a preset video is shown at once and
     * the network request follows.
     */
    override fun onRefreshClick() {
        if (needShowVideoQueue()) {
            loadVideoCategoryData(true)
            return
        }
        verticalVideoMo?.smartVideoMo?.let { smartVideoMo ->
            val getQuickLookResponseMo = GetQuickLookResponseMo()
            // The preset video is wrapped as a one-item response, so showContentView can later
            // merge the real first video into this single item.
            val relatedVideos = ArrayList<SmartVideoMo>()
            relatedVideos.add(smartVideoMo)
            getQuickLookResponseMo.relatedVideos = relatedVideos
            showContentView(false, getQuickLookResponseMo)
        }

        // The request arguments depend on pageFrom: none for tab, the card video id for card, ids
        // plus the show id as Long for film detail, and the scene type, scene id and show id for
        // all others.
        val pageFrom = verticalVideoMo?.pageFrom
        if (pageFrom == PAGE_FROM_TAB) {
            getLuckLookVideoPresenter?.requestData()
        } else if (pageFrom == PAGE_FROM_CARD) {
            getLuckLookVideoPresenter?.requestData(mSmartVideoMo?.id)
        } else if (pageFrom == PAGE_FROM_FILM_DETAIL) {
            getLuckLookVideoPresenter?.requestData(
                verticalVideoMo?.videoId, verticalVideoMo?.tbVideoId, PAGE_FROM_FILM_DETAIL, verticalVideoMo?.showId?.toLong()
            )
        } else {
            getLuckLookVideoPresenter?.requestData(
                verticalVideoMo?.videoId,
                verticalVideoMo?.tbVideoId,
                BooleanUtil.getSceneType(verticalVideoMo?.sceneCode, verticalVideoMo?.pageFrom ?: PAGE_FROM_DEFAULT_PAGE),
                verticalVideoMo?.sceneId,
                verticalVideoMo?.showId
            )
        }
    }

    /**
     * Any play-position event clears the comment input.
     */
    fun onEventMainThread(event: PlayPositionEvent) {
        updateCommentText(null)
    }

    /**
     * Non-empty text up to 500 characters is shown with the send button. Null, empty or longer
     * text, such as 501 characters, clears the field and shows the emoji button.
     */
    private fun updateCommentText(text: String?) {
        if (!text.isNullOrEmpty() && text.length <= 500) {
            sendDiscussTxt.text = text
            sendBtn.visibility = View.VISIBLE
            emojiBtn.visibility = View.GONE
        } else {
            sendDiscussTxt.text = ""
            sendBtn.visibility = View.GONE
            emojiBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Only forwards the pause to the play manager.
     */
    override fun onPause() {
        super.onPause()
        videoManager.onActivityPause()

    }

    /**
     * Skipped in tab style. Shows a 180 dp square intro with empty text.
     */
    fun onEventMainThread(event: FavorIntroEvent) {
        if (isTabStyle) {
            return
        }
        introduceLottie.layoutParams.width = DensityUtil4.dpToPx(180f)
        introduceLottie.layoutParams.height = DensityUtil4.dpToPx(180f)
        showLottie("https://assets.example/lottie/favor_introduce.zip")
        lottieIntroTxt.setText("")
        // Stores false under "favor_introduce" after showing the intro.
        MovieCacheSet.getDefault().putBoolean("favor_introduce", false)
    }

    /**
     * Skipped in tab style. Shows a full-width, 300 dp tall intro with text, then stores false
     * under "up_scroll_introduce".
     */
    fun onEventMainThread(event: PlayCompleteEvent) {
        if (isTabStyle) {
            return
        }
        introduceLottie.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        introduceLottie.layoutParams.height = DensityUtil4.dpToPx(300f)
        lottieIntroTxt.setText(ResourceUtils.getString(R.string.up_introduce_text))
        showLottie("https://assets.example/lottie/up_introduce.json")
        scrollViewPager(0f, DensityUtil4.dpToFloat(5f))
        // After 2 seconds, onScrollPagerRequested passes the opposite distance to scrollViewPager.
        viewPager.postDelayed({ onScrollPagerRequested(this) }, 2000)
        MovieCacheSet.getDefault().putBoolean("up_scroll_introduce", false)
    }


    /**
     * Fills the comment box with the "textValue" string from the event's param bundle.
     */
    fun onEventMainThread(nebulaCommentEvent: CommentInputPlugin.CommentReplyEvent) {
        updateCommentText(nebulaCommentEvent.param.getString("textValue"))
    }

    fun setFromFeedPage(feedPage: Int) {
        mFromFeedPage = feedPage
    }

    /**
     * Returns false without a commentId or after the first true. It returns true, and sets the
     * latch, only once a current video exists.
     */
    override fun shouldShowCommentViewmmediate(): Boolean {
        if (TextUtils.isEmpty(verticalVideoMo?.commentId) || hasShowMsgComment) {
            return false
        }
        if (mAdapter.currentVideo != null) {
            hasShowMsgComment = true
            return true
        }
        return false
    }

    /**
     * Returns the comment id only when the current page shows the video named in the arguments;
     * otherwise it returns "".
     */
    override fun getMsgCommentId(): String {
        if (TextUtils.isEmpty(verticalVideoMo?.videoId) || TextUtils.isEmpty(verticalVideoMo?.commentId)) {
            return ""
        }

        val currentVideo = mAdapter.currentVideo
        if (currentVideo != null && verticalVideoMo?.videoId == currentVideo.id) {
            return verticalVideoMo?.commentId ?: ""
        }

        return ""
    }

    /**
     * Stops the check chain before telling the play manager the activity stopped.
     */
    override fun onStop() {
        super.onStop()
        mHandler.removeMessages(MSG_CHECK_CAN_STOP_NOISE)
        videoManager.onActivityStop()
    }


    /**
     * Restarts the check only when there is content and the pager is selected, then requests an
     * advertisement and resumes the play manager.
     */
    override fun onResume() {
        super.onResume()
        if (mAdapter.itemCount > 0 && isBottomTabSelect && viewPagerSelected) {
            mHandler.sendEmptyMessageDelayed(MSG_CHECK_CAN_STOP_NOISE, 0)
        }
        youkuAdViewModel.getYoukuAdvertise("3")
        videoManager.onActivityResume()
    }

    /**
     * Copies `enabled` and `count` to each video whose non-empty id equals the bundle's label.
     * Nothing is redrawn here.
     */
    fun onEventMainThread(g: DataBundle?) {
        if (g != null && mAdapter.itemCount > 0) {
            for (smartVideoMo in mAdapter.data) {
                if (!TextUtils.isEmpty(smartVideoMo.id) && smartVideoMo.id == g.label) {
                    smartVideoMo.favored = g.enabled
                    smartVideoMo.favorCount = g.count
                }
            }
        }
    }

    /**
     * Loads the default background into the root view at most once for each instance.
     */
    private fun renderDefaultBg() {
        if (hasBgRender) {
            return
        }
       CommonImageProloadUtil.loadBackground(findViewById(R.id.layout_root_view),"https://images.example/video/default_background.jpg");
        hasBgRender = true
    }

    /**
     * Runs only while the "first_time_quick_look_video" flag is still true (true when absent) and
     * the config string equals "true". Storing false afterwards makes later calls skip it.
     */
    private fun showRedPacketNotice() {
        if (MovieCacheSet.getDefault()
                .getBoolean("first_time_quick_look_video", true) && ConfigUtil.getConfigCenterString(
                "quickLookNotice", "true"
            ) == "true"
        ) {

            // topMargin = 60 dp + status bar + action bar. For example, with 2x density, a 48 px
            // status bar and a 112 px action bar, it is 120 + 48 + 112 = 280 px.
            val layoutParams = redPacketNoticeView.layoutParams as? ViewGroup.MarginLayoutParams
            if (layoutParams != null) {
                val actionBarHeight = DensityUtil4.actionBarHeight(context)
                val barsHeight = (DensityUtil4.statusBarHeight() + actionBarHeight).toFloat()
                layoutParams.topMargin = (DensityUtil4.dpToFloat(60f) + barsHeight).toInt()
            }
            redPacketNoticeView.flashHint()
            MovieCacheSet.getDefault().putBoolean("first_time_quick_look_video", false)
        }
    }

    /**
     * Restores visibility and alpha 1, because hideLottie leaves the overlay transparent and GONE.
     */
    private fun showLottie(url: String?) {
        lottieLayout.visibility = View.VISIBLE
        lottieLayout.alpha = 1f
        introduceLottie.setAnimationFromUrl(url)
        introduceLottie.repeatCount = 2
        introduceLottie.playAnimation()
        // The listener removes itself before fading out, which is why it calls hideLottie(false)
        // and skips the cancel.
        introduceLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                introduceLottie.removeAnimatorListener(this)
                hideLottie(false)
            }
        })
    }

    /**
     * Holds the factory methods and the click and callback handlers, which take the fragment as a
     * parameter.
     */
    companion object {
        /**
         * What identifies the repeating playback check in mHandler.
         */
        private const val MSG_CHECK_CAN_STOP_NOISE = 1001

        /**
         * These codes are compared with verticalVideoMo.pageFrom to choose the request, the report
         * page and the tracking values.
         */
        const val PAGE_FROM_VIDEO_COMBO = -1

        // 电影详情页
        const val PAGE_FROM_FILM_DETAIL = 1

        // 短视频tab
        const val PAGE_FROM_TAB = 8

        /**
         * Fallback passed to the adapter and to getSceneType when no pageFrom is available.
         */
        const val PAGE_FROM_DEFAULT_PAGE = 7

        const val PAGE_FROM_HOME_HOT_FILM = 2

        const val PAGE_FROM_HOT_PRE = 3

        const val PAGE_FROM_HOT_PRE_SINGLE = 4

        const val PAGE_FROM_CARD = 10

        const val PAGE_FROM_PREVIEW_VIDEO = 13

        // 单部热映影片视频
        const val PAGE_FROM_HOT_FILM_SINGLE = 5
        const val PAGE_FROM_HOME_SOON_SHOW_FILM = 9


        /**
         * Returns null for a negative index or a null category. It stores "key_page_from" and
         * "key_category" in the arguments.
         */
        @JvmStatic
        fun newInstance(categoryIndex: Int, category: SmartVideoCategoryMo?, pageFrom: Int): VideoListVerticalFragment? {
            if (categoryIndex < 0 || category == null) {
                return null
            }
            val args = Bundle()
            args.putInt("key_page_from", pageFrom)
            args.putSerializable("key_category", category)
            val fragment = VideoListVerticalFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores the model under "verticalVideo", the key that getIntentData reads.
         */
        @JvmStatic
        fun newInstance(verticalVideoMo: VerticalVideoMo): VideoListVerticalFragment {
            val fragment = VideoListVerticalFragment()
            val args = Bundle()
            args.putSerializable("verticalVideo", verticalVideoMo)
            fragment.arguments = args
            return fragment
        }

        /**
         * A null video or an empty model list is ignored. A video already in the adapter is
         * switched to; otherwise the adapter is rebuilt with the model's list and the pager jumps
         * to that video.
         */
        private fun onCurrentVideoChanged(model: VideoCategoryListViewModel, fragment: VideoListVerticalFragment, mo: SmartVideoMo?) {
            if (mo != null) {
                val videoList = model.currentVideoList
                if (!videoList.isNullOrEmpty()) {
                    val ret: Int = fragment.mAdapter.data.indexOf(mo)
                    if (ret >= 0) {
                        fragment.switchVideoItem(ret)
                    } else {
                        // A new adapter replaces the old one before the whole category list is
                        // loaded into it.
                        fragment.initViewPagerAdapter()
                        fragment.mAdapter.updateData(model.currentVideoList, true)
                        fragment.switchVideoItem(fragment.mAdapter.data.indexOf(mo))
                        // Pull-to-refresh is enabled only when the model reports a previous
                        // category for this video's tag type. Refreshing then loads that category.
                        val previousCategoryType = model.getPreviousCategoryType(mo.localTagType)
                        if (previousCategoryType != null) {
                            fragment.refreshLayout.isEnabled = true
                            fragment.refreshLayout.setOnRefreshListener {
                                onCategoryRefreshRequested(model, previousCategoryType, fragment)
                            }
                        } else {
                            fragment.refreshLayout.isEnabled = false
                        }
                    }
                }
            }
        }

        /**
         * Opens the comment dialog on the current page and sends a click event with the show and
         * video ids, which are null when there is no page.
         */
        private fun onCommentBoxClick(fragment: VideoListVerticalFragment, view: View) {
            fragment.mAdapter.currentFragment?.showAddCommentDialog()

            val smartMo = fragment.mAdapter.currentFragment?.smartVideoMo
            val action: ClickCat = UtClickHelper.buildClickCat(
                UtTracker.instance,
                "CommentBottomCellClick",
                "bottom.dcomment_box"
            )
            action.properties("show_id", smartMo?.show?.id, "video_id", smartMo?.id).send()
        }


        /**
         * The close button acts as the activity's back press.
         */
        private fun onTitleBarBackClick(fragment: VideoListVerticalFragment, v: View) {
            fragment.requireActivity().onBackPressed()
        }

        private fun onLottieCloseClick(fragment: VideoListVerticalFragment, v: View) {
            fragment.hideLottie()
        }

        /**
         * Passes the opposite of the 5 dp distance used when the play-complete intro starts.
         */
        private fun onScrollPagerRequested(fragment: VideoListVerticalFragment) {
            fragment.scrollViewPager(0f, -DensityUtil4.dpToFloat(5f))
        }

        /**
         * Only the first item is checked. It must carry the "QUICK_LOOK" tag, and the activity
         * window must have focus, before the current page shows the dialog.
         */
        private fun onQuickLookDataSynced(fragment: VideoListVerticalFragment, data: List<QuickLookTicketDialogVo>) {
            if (data.size > 0 && data[0].bizTag == "QUICK_LOOK") {
                if (BooleanUtil.isTrue(fragment.activity?.hasWindowFocus())) {
                    val currentFragment = fragment.mAdapter.currentFragment
                    if (currentFragment != null) {
                        currentFragment.showRedPacketDialog(data[0])
                    }
                }
            }

        }

        /**
         * Sends the comment through the current page, if there is one.
         */
        private fun onAddCommentClick(fragment: VideoListVerticalFragment, v: View) {
            fragment.mAdapter.currentFragment?.addComment()
        }

        private fun onLottieIntroClick(fragment: VideoListVerticalFragment, v: View) {
            fragment.hideLottie()
        }

        /**
         * A null category type returns before any request. Either outcome stops the refresh
         * spinner, and success replaces the adapter data with the model's list.
         */
        private fun onCategoryRefreshRequested(model: VideoCategoryListViewModel, categoryType: Int?, fragment: VideoListVerticalFragment) {
            model.refreshVideoListWithCache(
                categoryType ?: return,
                { _, _ ->
                    fragment.refreshLayout.isRefreshing = false
                    fragment.mAdapter.updateData(model.currentVideoList, true)
                },
                { _ ->
                    fragment.refreshLayout.isRefreshing = false
                }
            )
        }

    }
}

/*
 * Shows one portrait video item inside a vertical pager: it wraps an MVPortraitVideoController in
 * a FrameLayout and forwards play and view reports to an IFragmentPlayListener. Data arrives in
 * two independent steps. newInstance stores arguments that onCreate reads, while setData binds the
 * SmartVideoMo, list position and listener, and may run before or after onCreateView. onCreateView
 * builds the controller, registers broadcast receivers and EventBus, and observes view models.
 * Visibility combines the parent's hint, this fragment's hint and two tab flags, and that state
 * decides which pause and leave reports are sent. Companion helpers serve as targets for delayed
 * handler posts and LiveData observers.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.QuickLookRedPacketDialog
import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.SmartVideoShareDialog
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.IPortraitVideo
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.IVerticalVideoViewReport
import com.taobao.movie.android.app.oscar.ui.smartvideo.sortlist.VideoListBottomDialog
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.HorizonPageSelectViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.QuickLookRedPacketViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.viewmodel.VideoShowMoViewModel
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.VideoCommentDialog
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.VideoCommentDialogHelper
import com.taobao.movie.android.arch.ViewModelExt
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.order.model.DrawRewardVo
import com.taobao.movie.android.integration.order.model.QuickLookTicketDialogVo
import com.taobao.movie.android.integration.order.model.RewardDrawResultMo
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo.ReportReason
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.video.interfaz.IFragmentPlayListener
import com.taobao.movie.android.video.model.IVideoUType
import com.taobao.movie.android.video.report.ReportVideoUtils
import de.greenrobot.event.EventBus
import unnamed.ClickTrackBuilder
import unnamed.DataBundle
import unnamed.DensityUtil4
import unnamed.FragmentHandlerCallback
import unnamed.OptionalFlag
import unnamed.PagePair
import unnamed.PauseEvent
import unnamed.PlayPositionEvent
import unnamed.SmartVideoPlayManager
import unnamed.ToastHelper2
import unnamed.UiUtils
import unnamed.UtTracker
import unnamed.UtTracker2
import unnamed.isTrue

class VideoVerticalFragment(private val videoManager: SmartVideoPlayManager) : BaseFragment(), DialogInterface.OnDismissListener, IPortraitVideo.IPortraitItemView, IVerticalVideoViewReport {

    /**
     * Index of this item in the hosting list, set by setData. It is sent with every report and
     * compared against PlayPositionEvent.position to decide whether this item should start
     * playing.
     */
    private var mDataPosition: Int = 0

    private var mBaseLayout: FrameLayout? = null
    private var videoController: MVPortraitVideoController? = null
    private var mCommentHelper: VideoCommentDialogHelper? = null
    private var mFragmentPlayListener: IFragmentPlayListener? = null
    private var mHandler: FragmentHandlerCallback? = null
    /**
     * Start of the current watch-time window in epoch millis. While it is 0, videoViewReportPlay
     * sends nothing. It is reset on first frame, on becoming visible while playing, and after a
     * seek ends.
     */
    private var beginPlayTimestamp: Long = 0
    private var isFistFrameOk = false
    /**
     * True only when both the parent fragment's userVisibleHint and this fragment's own hint are
     * true; recomputed in setUserVisibleHint.
     */
    private var mIsVisibleToUser: Boolean = false
    private var mPageFrom: Int = 0
    private var mIsTabStyle = false
    private var isBottomTabSelect = true // 底部tab是否选中portal
    private var isTabPageSelect = true // 当前页是否被选中
    private var redPacketDialog: QuickLookRedPacketDialog? = null
    private var redPacketViewModel: QuickLookRedPacketViewModel? = null
    var smartVideoMo: SmartVideoMo? = null
        get() = field
        private set
    private var msgTopId: String? = null
    private var bottomReplyId: String? = null

    /**
     * Reacts only to an ACTION_LOGIN broadcast whose result extra equals 3 while the fragment is
     * attached. It clears the favored flag on the current video and redraws the controller's
     * layers.
     */
    protected var loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_LOGIN".equals(intent.action, ignoreCase = true)
                    && intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1) == 3
                    && UiUtils.isFragmentAttached(this@VideoVerticalFragment)) {
                smartVideoMo?.favored = false
                refreshLayerView(smartVideoMo)
            }
        }
    }
    /**
     * Set when the fragment became visible before it had an activity, so onCreateView can publish
     * the show to VideoShowMoViewModel later.
     */
    private var sendShowMoOnCreateView = false
    /**
     * Syncs the follow state of the video's media owner. Only a matching, non-empty media id is
     * applied. followType "1" sets favorMedia true; any other value, including a missing extra,
     * sets it false.
     */
    protected var mediaFavorChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val mediaId = intent.getStringExtra("mediaId")
            val mediaFollow = TextUtils.equals("1", intent.getStringExtra("followType"))
            if (!TextUtils.isEmpty(mediaId) && smartVideoMo != null && smartVideoMo!!.media != null && mediaId == smartVideoMo!!.media.id) {
                this@VideoVerticalFragment.smartVideoMo!!.media.favorMedia = mediaFollow
                refreshLayerView(smartVideoMo)
            }
        }
    }

    /**
     * Reads the keys written by newInstance. getString falls back to "" and "0" when a key is
     * absent or holds null.
     */
    private fun getIntentData() {
        val arguments = arguments
        if (arguments != null) {
            mPageFrom = arguments.getInt("key_page_from")
            mIsTabStyle = arguments.getBoolean("key_tab_style")
            msgTopId = arguments.getString("topcommentid", "")
            bottomReplyId = arguments.getString("bottomreplycommentid", "0")
        }
    }

    /**
     * Maps page-from value 8 to page code 19 and every other value to 20. The result is used both
     * to build the controller and as the page field of play reports.
     */
    private fun getVideoPageFrom(): Int {
        return if (mPageFrom == 8) 19 else 20
    }

    /**
     * The view model is obtained from the activity, so sibling fragments share the index. The
     * observer is bound to viewLifecycleOwner, so this must run after the view exists and stops on
     * onDestroyView.
     */
    private fun observeHorizonPageIndex() {
        activity?.apply {
            ViewModelExt.obtainViewModel(this, HorizonPageSelectViewModel::class.java)?.currentIndex
                    ?.observe(viewLifecycleOwner) { onHorizonPageIndexChanged(this@VideoVerticalFragment, it) }
        }
    }

    private fun refreshLayerView(smartVideoMo: SmartVideoMo?) {
        videoController?.setVideoData(smartVideoMo)
    }

    private fun showVideoCover() {
        videoController?.dismissPlayerLayer()
    }

    fun addComment() {
        mCommentHelper?.addComment()
    }

    /**
     * Creates the comment helper lazily. The dialog opens only when both a video and a play
     * listener are set; otherwise the call does nothing.
     */
    override fun doComment() {
        if (mCommentHelper == null) {
            mCommentHelper = VideoCommentDialogHelper(baseActivity)
        }
        if (smartVideoMo != null && mFragmentPlayListener != null) {
            mCommentHelper?.showCommentDialog(smartVideoMo, mFragmentPlayListener!!.getMsgCommentId(), msgTopId, bottomReplyId)
        }
    }

    override fun doFavor(toFavor: Boolean) {
    }

    /**
     * Toggles full screen, then tracks the click. video_id is added only when a video is bound.
     */
    override fun doFullScreen() {
        videoController?.reverseFullScreen()
        val builder = ClickTrackBuilder()
        builder.setControlName("FullScreenClick")
        builder.setSpm("fullscreenbutton.ditem")
        smartVideoMo?.also {
            builder.addArgs { "video_id" to it.id }
        }
        builder.trackControlClick()
    }

    /**
     * Keeps one share dialog per fragment and refreshes its data before each show. Does nothing
     * without a video or an activity.
     */
    override fun doShare() {
        if (smartVideoMo == null) return
        if (smartVideoShareDialog == null) {
            smartVideoShareDialog = SmartVideoShareDialog()
        }
        smartVideoShareDialog?.setData(smartVideoMo)
        activity?.supportFragmentManager?.also {
            smartVideoShareDialog?.show(it, "")
        }
    }

    private var smartVideoShareDialog: SmartVideoShareDialog? = null

    fun isVideoPlaying(): Boolean {
        return videoController?.isPlaying().isTrue()
    }

    override fun isVisibleToUser(): Boolean {
        return mIsVisibleToUser
    }

    /**
     * Must run after redPacketViewModel is assigned and the view exists, as in onCreateView. With
     * a null view model the safe calls skip every observer.
     */
    fun observeRedPacketStatus() {
        redPacketViewModel?.takeTicketResponse
                ?.observe(viewLifecycleOwner) { onRedPacketReward(this, it) }
        redPacketViewModel?.takeTicketErrorMsg
                ?.observe(viewLifecycleOwner) { onRedPacketError(this, it) }
        redPacketViewModel?.takeTicketDialogDismiss
                ?.observe(viewLifecycleOwner) { onRedPacketDelayPlay(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = FragmentHandlerCallback()
        getIntentData()
    }

    /**
     * Order matters here. The controller is created and bound, and the layout is built before
     * refreshLayerView and the listener callback that receives mBaseLayout. The view models are
     * observed last, once viewLifecycleOwner is available.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The report listener reads mDataPosition at call time, so reports follow later setData
        // calls without rebuilding the controller.
        val controller = MVPortraitVideoController(requireContext(), getVideoPageFrom(), videoManager, this, mIsTabStyle).apply {
            setPlayReportListener(object : IYoukuViewController.IPlayReportListener {
                override fun onReportPlay(mo: ReportPlayMo<*>?, smartVideoMo: SmartVideoMo?) {
                    mFragmentPlayListener?.onReportPlay(mo, mDataPosition)
                }

                override fun onReportVideo(b: ReportVideoUtils.VideoReportData?, smartVideoMo: SmartVideoMo?) {
                    mFragmentPlayListener?.onReportVideoNew(b)
                }

                override fun onUT(type: IVideoUType?) {
                    type?.also { UtTracker2.trackControlOnPage(UtTracker.instance.getPageName(), it.name, *it.args) }
                }

                override fun onStartPreloadVideo(smartVideoMo: SmartVideoMo?) {
                }
            })
        }.also {
            // Covers the case where setData ran before the view existed and bindData was skipped
            // through a null controller.
            smartVideoMo?.also(it::bindData)
        }
        mBaseLayout = FrameLayout(requireContext()).apply {
            addView(controller.rootView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            controller.bindItemView(this@VideoVerticalFragment)
        }
        videoController = controller
        // Tab style adds a 220 dp mask drawable stacked above the video's top edge.
        if (mIsTabStyle) {
            mBaseLayout?.addView(View(context).apply {
                setBackgroundResource(R.drawable.quick_look_video_mask)
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil4.dp2px(220f)))
        }
        refreshLayerView(smartVideoMo)
        // Registered on the process-wide LocalBroadcastManager and unregistered in onDestroyView.
        // Each view creation adds exactly one registration.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(loginReceiver, IntentFilter("ACTION_LOGIN"))
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mediaFavorChangeReceiver, IntentFilter("NEBULANOTIFY_mediaFollowNotification"))
        // Enables the onEventMainThread handlers below for the lifetime of the view; paired with
        // unregister in onDestroyView.
        EventBus.getDefault().register(this@VideoVerticalFragment)
        // Only set if setData ran before the view was created. In that case setData skipped
        // onEventListener because mBaseLayout was null, so it is sent here instead.
        if (mFragmentPlayListener != null) {
            mFragmentPlayListener!!.onEventListener(1, mBaseLayout, smartVideoMo, mDataPosition, "portraitvideofromcard")
            if (mFragmentPlayListener!!.shouldShowCommentViewmmediate()) {
                // Opens the comment dialog 200 ms after view creation through the handler created
                // in onCreate.
                mHandler!!.postDelayed({ onCreateViewComment(this) }, 200)
            }
        }
        if (sendShowMoOnCreateView) {
            activity?.apply {
                ViewModelExt.obtainViewModel(this, VideoShowMoViewModel::class.java)?.currentShowMo?.value = smartVideoMo?.show
            }
        }
        // This view model is obtained with the fragment as owner, unlike the activity-level ones
        // used elsewhere. It is also handed to the red packet dialog so both share one instance.
        redPacketViewModel = ViewModelExt.obtainViewModel(this, QuickLookRedPacketViewModel::class.java)
        observeHorizonPageIndex()
        observeRedPacketStatus()
        return mBaseLayout
    }

    /**
     * Undoes the onCreateView registrations. Without it, the receivers and EventBus would keep
     * calling into a fragment whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCommentHelper?.release()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mediaFavorChangeReceiver)
        EventBus.getDefault().unregister(this@VideoVerticalFragment)
    }

    /**
     * When a dialog closes while the window is in full-screen style, the style is toggled back
     * before immersion is cleared.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (ViewStyleChangeHelper.getInstance().isFullScreen) {
            ViewStyleChangeHelper.getInstance().toggleWindowStyle()
        }
        videoController?.setImmerse(false, false)
    }

    /**
     * Updates the comment count on the info layer. The articleId is passed through to the layer.
     */
    fun onEventMainThread(event: VideoCommentDialog.CommentCountEvent?) {
        event?.also {
            videoController?.findInfoLayer()?.updateCommentCount(it.articleId, null, it.commentCount)
        }
    }

    /**
     * The leave report must come before the hint is cleared, because videoViewReportPlay drops
     * ReportLeave once mIsVisibleToUser is false.
     */
    fun onPageDisSelected() {
        videoViewReportPlay(ReportReason.ReportLeave, true)
        setUserVisibleHint(false)
        isTabPageSelect = false
    }

    /**
     * Marks this page as selected and posts OptionalFlag(false) on the default EventBus.
     */
    fun onPageSelected() {
        setUserVisibleHint(true)
        isTabPageSelect = true
        EventBus.getDefault().post(OptionalFlag(false))
    }

    override fun onPause() {
        super.onPause()
        videoController?.onActiveChanged(false)
    }

    /**
     * Recomputes visibility on resume. For example, a parent hint of false hides this item even
     * when its own hint is true.
     */
    override fun onResume() {
        super.onResume()
        setUserVisibleHint(parentFragment?.userVisibleHint == true && userVisibleHint)
        videoController?.onActiveChanged(true)
    }

    /**
     * Starts playback 200 ms later through the handler. Nothing is scheduled when the controller
     * does not exist yet.
     */
    fun postPlayVideo() {
        videoController?.apply {
            mHandler?.postDelayed({ onPostPlayVideo(this@VideoVerticalFragment) }, 200)
        }
    }

    /**
     * Replaces the bound video and republishes its show to the activity's VideoShowMoViewModel.
     * Unlike setData, it does not rebind the controller or change the listener.
     */
    fun refreshVideoInfoLayerAndData(smartVideoMo: SmartVideoMo) {
        this.smartVideoMo = smartVideoMo
        refreshLayerView(smartVideoMo)
        activity?.apply {
            ViewModelExt.obtainViewModel(this, VideoShowMoViewModel::class.java)?.currentShowMo?.value = smartVideoMo.show
        }
    }

    fun reset(isHideNetView: Boolean) {
        videoController?.doStop(isHideNetView)
    }

    /**
     * A null video is ignored entirely. The listener is notified here only when the view already
     * exists; otherwise onCreateView sends it. endHint is shown once as a toast and then cleared
     * to "", so later binds of the same object stay silent.
     */
    fun setData(smartVideoMo: SmartVideoMo?, position: Int, fragmentPlayListener: IFragmentPlayListener?) {
        if (smartVideoMo == null) return
        if (fragmentPlayListener != null && mBaseLayout != null) {
            fragmentPlayListener.onEventListener(1, mBaseLayout, smartVideoMo, position, "portraitvideofromcard")
        }
        this.smartVideoMo = smartVideoMo
        mDataPosition = position
        mFragmentPlayListener = fragmentPlayListener
        videoController?.bindData(smartVideoMo)
        refreshLayerView(smartVideoMo)
        val hint = smartVideoMo.endHint
        if (hint != null && hint.isNotEmpty()) {
            ToastHelper2.showToast(0, hint, false)
        }
        smartVideoMo.endHint = ""
    }

    /**
     * Example: parent visible and isVisibleToUser true gives view report 1. If the controller is
     * also playing, the watch clock restarts and view report 2 follows. When hidden, the cover is
     * shown and any comment dialog is dismissed. The controller is told the final visibility in
     * both cases.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = parentFragment?.userVisibleHint == true && isVisibleToUser
        if (mIsVisibleToUser) {
            videoViewReportView(1, true)
            if (videoController?.isPlaying().isTrue()) {
                beginPlayTimestamp = System.currentTimeMillis()
                videoViewReportView(2, true)
            }
            // Without an activity the show cannot be published now, so the flag defers it to
            // onCreateView.
            sendShowMoOnCreateView = activity == null
            activity?.apply {
                val showMoViewModel = ViewModelExt.obtainViewModel(this, VideoShowMoViewModel::class.java)
                showMoViewModel?.currentShowMo?.value = smartVideoMo?.show
            }
        } else {
            showVideoCover()
            mCommentHelper?.dismissDialog()
        }
        videoController?.onVisibilityChanged(mIsVisibleToUser)
    }

    /**
     * Same guards and lazy helper creation as doComment, but opens the add-comment entry instead
     * of the list.
     */
    fun showAddCommentDialog() {
        if (mCommentHelper == null) {
            mCommentHelper = VideoCommentDialogHelper(baseActivity)
        }
        if (smartVideoMo != null && mFragmentPlayListener != null) {
            mCommentHelper?.showAddComment(smartVideoMo, mFragmentPlayListener!!.getMsgCommentId(), msgTopId, bottomReplyId)
        }
    }

    /**
     * Skips when the fragment manager has saved state, since showing a DialogFragment then throws.
     * Also skips when the dialog's video id differs from the bound video. The dialog instance is
     * reused; it gets fresh arguments and the shared view model on each call. Playback is paused
     * after showing and resumed by the reward or dismiss observers.
     */
    fun showRedPacketDialog(quickLookTicketDialogVo: QuickLookTicketDialogVo) {
        if (activity?.supportFragmentManager?.isStateSaved.isTrue()) return
        if (quickLookTicketDialogVo.extMap.videoId != smartVideoMo?.id) return
        if (redPacketDialog == null) {
            redPacketDialog = QuickLookRedPacketDialog()
        }
        quickLookTicketDialogVo.videoId = smartVideoMo?.id
        quickLookTicketDialogVo.showId = smartVideoMo?.show?.id
        redPacketDialog?.also {
            val bundle = Bundle()
            bundle.putSerializable(QuickLookRedPacketDialog.QUICK_LOOK_DIALOG_VO, quickLookTicketDialogVo)
            it.arguments = bundle
        }
        redPacketDialog?.redPacketViewModel = redPacketViewModel

        // An already visible dialog only receives the updated arguments and view model; it is not
        // shown again.
        if (redPacketDialog?.isVisible.isTrue()) return

        activity?.supportFragmentManager?.also { manager ->
            redPacketDialog!!.show(manager, "red_package")
            videoController?.doPause()
        }
    }

    /**
     * Requires the controller, the handler and the play listener. It enters immersion, then shows
     * the index and updates the window style.
     */
    override fun showVideoIndex() {
        if (videoController == null || mHandler == null || mFragmentPlayListener == null) {
            return
        }
        videoController?.setImmerse(true, false)
        videoController?.showVideoIndex()
        ViewStyleChangeHelper.getInstance().updateWindowStyle(false)
    }

    /**
     * Opens the bottom list for the current video with the custom bottom sheet style; does nothing
     * without a video.
     */
    override fun showVideoListDialog() {
        if (smartVideoMo == null) return

        val dialog = VideoListBottomDialog(smartVideoMo!!)
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet)
        dialog.show(requireFragmentManager(), "dialogFragment")
    }

    /**
     * Full screen is supported only when a controller exists and it does not report full screen as
     * disabled.
     */
    override fun supportFullScreen(): Boolean {
        return videoController != null && !videoController!!.isFullScreenDisabled()
    }

    /**
     * Filters report reasons before building a play report. First frame only starts the clock.
     * Pause is dropped when the page is hidden or either tab flag is unselected. Leave is dropped
     * when hidden, and SeekStart is dropped when not playing. Every reason is dropped while
     * beginPlayTimestamp is still 0.
     */
    override fun videoViewReportPlay(reportReason: ReportReason, isUserAction: Boolean) {
        if (smartVideoMo == null || mFragmentPlayListener == null) {
            return
        }

        if (reportReason === ReportReason.ReportFirstFrame) {
            beginPlayTimestamp = System.currentTimeMillis()
            return
        }

        //页面不可见或tab未选中时不上报暂停
        if (reportReason === ReportReason.ReportPause && (!mIsVisibleToUser || !isTabPageSelect || !isBottomTabSelect)) {
            return
        }

        if (reportReason === ReportReason.ReportLeave && !mIsVisibleToUser) {
            return
        }

        if (reportReason === ReportReason.ReportSeekStart && !isVideoPlaying()) {
            return
        }

        if (beginPlayTimestamp == 0L) {
            return
        }

        val mo = ReportPlayMo<Any>().apply {
            duration = this@VideoVerticalFragment.smartVideoMo!!.duration
            title = this@VideoVerticalFragment.smartVideoMo!!.title
            isAutoPlay = if (isUserAction) 1 else 0
            // Completion reports the full duration. Other reasons use the controller position in
            // whole seconds, for example 6500 ms becomes 6.
            playTime = if (reportReason === ReportReason.ReportComplete) {
                duration
            } else {
                ((videoController?.getCurrentPosition() ?: 0) / 1000).toInt()
            }
            this.reportReason = reportReason.reason
            videoId = this@VideoVerticalFragment.smartVideoMo!!.id
            smartVideoMo = this@VideoVerticalFragment.smartVideoMo
            // Example: the clock started 10 s ago and playTime is 6, so watchTime is clamped to 6.
            // A playTime of 0 disables the clamp.
            watchTime = (System.currentTimeMillis() - beginPlayTimestamp) / 1000
            if (watchTime > playTime && playTime != 0) { //观看时长修正
                watchTime = playTime.toLong()
            }
            // Milliseconds are rounded to the nearest second, for example 2500 ms becomes 3.
            totalPlayTime = Math.round((videoController?.videoView?.totalPlayTime ?: 0L) * 1.0f / 1000)
            page = getVideoPageFrom()
            reportType = if (this@VideoVerticalFragment.smartVideoMo!!.isLongVideo) 2 else 1
            videoType = this@VideoVerticalFragment.smartVideoMo!!.videoType
            videoSourceCode = this@VideoVerticalFragment.smartVideoMo!!.videoSourceCode
            videoSourceId = this@VideoVerticalFragment.smartVideoMo!!.videoSourceId
            id = this@VideoVerticalFragment.smartVideoMo!!.id
            showId = this@VideoVerticalFragment.smartVideoMo!!.show?.id
            showName = this@VideoVerticalFragment.smartVideoMo!!.showName
        }
        mFragmentPlayListener!!.onReportPlay(mo, mDataPosition)
        // Restarts the watch window so the time after a seek is measured from the seek's end.
        if (reportReason === ReportReason.ReportSeekEnd) {
            beginPlayTimestamp = System.currentTimeMillis()
        }
    }

    /**
     * Sends a view report with the given type; setUserVisibleHint uses 1 on becoming visible and 2
     * when already playing. Nothing is sent without a video and a listener.
     */
    override fun videoViewReportView(viewType: Int, isAutoPlay: Boolean) {
        if (smartVideoMo != null && mFragmentPlayListener != null) {
            val mo = ReportPlayMo<Any>().apply {
                this.viewType = viewType
                title = this@VideoVerticalFragment.smartVideoMo!!.title
                duration = this@VideoVerticalFragment.smartVideoMo!!.duration
                this.isAutoPlay = if (isAutoPlay) 1 else 0
                reportType = if (this@VideoVerticalFragment.smartVideoMo!!.isLongVideo) 2 else 1
                videoSourceCode = this@VideoVerticalFragment.smartVideoMo!!.videoSourceCode
                videoSourceId = this@VideoVerticalFragment.smartVideoMo!!.videoSourceId
                id = this@VideoVerticalFragment.smartVideoMo!!.id
                showId = this@VideoVerticalFragment.smartVideoMo!!.show?.id //关联showId
                showName = this@VideoVerticalFragment.smartVideoMo!!.showName //关联showName
                smartVideoMo = this@VideoVerticalFragment.smartVideoMo
                priority = this@VideoVerticalFragment.smartVideoMo!!.priority
                distrType = this@VideoVerticalFragment.smartVideoMo!!.distrType
            }
            mFragmentPlayListener!!.onReportView(mo, mDataPosition)
        }
    }

    /**
     * Applies favor state and count from a DataBundle only when its label equals the non-empty id
     * of the bound video.
     */
    fun onEventMainThread(dataBundle: DataBundle?) {
        if (dataBundle != null && smartVideoMo != null) {
            if (!TextUtils.isEmpty(smartVideoMo!!.id) && smartVideoMo!!.id == dataBundle.label) {
                smartVideoMo?.favored = dataBundle.enabled
                smartVideoMo?.favorCount = dataBundle.count
                refreshLayerView(smartVideoMo)
            }
        }
    }

    /**
     * The item at the event's position schedules its own playback. Any other item that is still
     * playing reports ReportNext instead.
     */
    fun onEventMainThread(event: PlayPositionEvent) {
        if (event.position == mDataPosition) {
            postPlayVideo()
        } else if (videoController?.isPlaying().isTrue()) {
            videoViewReportPlay(ReportReason.ReportNext, true)
        }
    }

    /**
     * Acts only when both pages are set and are different objects. Leaving the "portal" tab
     * pauses, reports leave, then stops with the net view hidden. Entering it marks the tab
     * selected and resumes playback only if this item is visible.
     */
    fun onEventMainThread(pagePair: PagePair?) {
        if (pagePair != null && pagePair.second != null && pagePair.first != null && pagePair.second !== pagePair.first) {
            if (TextUtils.equals("portal", pagePair.first!!.tabId)) {
                isBottomTabSelect = false
                videoManager.setSmartTabSelected(false)
                videoController?.doPause()
                videoViewReportPlay(ReportReason.ReportLeave, true)
                reset(true)
            } else if (TextUtils.equals("portal", pagePair.second!!.tabId)) {
                isBottomTabSelect = true
                videoManager.setSmartTabSelected(true)
                if (mIsVisibleToUser) {
                    videoManager.play()
                }
            }
        }
    }

    fun onEventMainThread(event: PauseEvent) {
        videoController?.doPause()
    }

    companion object {

        /**
         * newInstance stores the noRelated flag under this key.
         */
        const val KEY_NO_RELATED = "key_no_related"

        @JvmField
        var hasShowFlowTips = false

        /**
         * Argument mapping: commentId is stored as "topcommentid", which becomes msgTopId. The
         * msgTopId parameter is stored as "bottomreplycommentid", which becomes bottomReplyId.
         */
        @JvmStatic
        fun newInstance(
                videoManager: SmartVideoPlayManager,
                pageFrom: Int,
                commentId: String?,
                msgTopId: String?,
                noRelated: Boolean,
                mIsTabStyle: Boolean
        ): VideoVerticalFragment {
            val b = Bundle()
            b.putInt("key_page_from", pageFrom)
            b.putString("topcommentid", commentId)
            b.putString("bottomreplycommentid", msgTopId)
            b.putBoolean(KEY_NO_RELATED, noRelated)
            b.putBoolean("key_tab_style", mIsTabStyle)
            return VideoVerticalFragment(videoManager).apply {
                arguments = b
            }
        }

        /**
         * Resumes playback on every dismissal value posted by the red packet view model; the value
         * itself is ignored.
         */
        private fun onRedPacketDelayPlay(fragment: VideoVerticalFragment, message: Long?) {
            fragment.videoManager.play()
        }

        /**
         * Every non-null index clears the "left_scroll_introduce" cache flag. An index above 0
         * with a positive play position deactivates the controller, stops it and tracks a
         * LeftSlide click. Any other case reactivates the controller.
         */
        private fun onHorizonPageIndexChanged(fragment: VideoVerticalFragment, data: Int?) {
            if (data == null) {
                return
            }
            MovieCacheSet.getInstance().putBoolean("left_scroll_introduce", false)
            if (data > 0 && ((fragment.videoController?.getCurrentPosition() ?: 0) > 0)) {
                fragment.videoController?.onActiveChanged(false)
                fragment.reset(false)
                UtTracker.instance.clickCat()
                        .setSpm("video.sliding")
                        .setControlName("LeftSlide")
                        .addArg("video_id", fragment.smartVideoMo?.id)
                        .addArg("type", fragment.smartVideoMo?.show?.soldType)
                        .addArg("show_id", fragment.smartVideoMo?.show?.id)
                        .addArg("time", DateUtils.formatMillisDuration((fragment.videoController?.getCurrentPosition() ?: 0).toInt()))
                        .track()
            } else {
                fragment.videoController?.onActiveChanged(true)
            }
        }

        /**
         * Only drawStatus 1 is handled. It shows success in the dialog, shows the first
         * rewardItemList entry as a DrawRewardVo on the info layer, and resumes playback.
         */
        private fun onRedPacketReward(fragment: VideoVerticalFragment, data: RewardDrawResultMo?) {
            if (data == null) return
            val status = data.drawStatus
            if (status == 1) {
                fragment.redPacketDialog?.showTakeTicketSuccess(status)
                fragment.videoController?.also {
                    it.findInfoLayer()?.showRedPacketSuccess(data.rewardItemList[0] as DrawRewardVo)
                }
                fragment.videoManager.play()
            }
        }

        private fun onRedPacketError(fragment: VideoVerticalFragment, message: String?) {
            fragment.redPacketDialog?.showTakeTicketError(message)
        }

        private fun onCreateViewComment(fragment: VideoVerticalFragment) {
            fragment.doComment()
        }

        /**
         * Plays this fragment's controller through the shared manager, with both flags false.
         */
        private fun onPostPlayVideo(fragment: VideoVerticalFragment) {
            fragment.videoManager.play(fragment.videoController, false, false)
        }
    }
}

/*
 * Drives one full-screen portrait video item: it inflates a controller layout around a player
 * view, loads a SmartVideoMo into it and turns player callbacks into UI state and report events.
 * bindVideo sets the source, cover, seek bars and saved position. startPlayback decides whether
 * the player may start, based on the page, foreground and active flags and on native-library
 * readiness. Player callbacks (onStart, onPause, onInfo, onFirstFrameAvailable, onError,
 * onCompletion) go through changePlayState, which updates the loading view, cover and seek bars
 * and notifies IVideoStateListener. One ActivityHandler runs a 300 ms progress poll and also
 * schedules error retries, so clearing its messages stops both. init registers listeners with the
 * player, NetWorkHelper and EventBus, and releasePlayer undoes part of that.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.taobao.movie.android.app.oscar.ui.smartvideo.IVideoInterfaces
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoVerticalFragment
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.VideoRecyclerManager
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuPlayerState
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.IVerticalVideoViewReport
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoAffectLayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.widget.ProgressLoadingView
import com.taobao.movie.android.app.oscar.ui.util.ActivityHandler
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.commonui.moimage.MoImageView
import com.taobao.movie.android.commonui.rangseekbar.OnRangeChangedListener
import com.taobao.movie.android.commonui.rangseekbar.RangeSeekBar
import com.taobao.movie.android.commonui.widget.MIconfontTextView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.commonutil.kotlin.BooleanUtils
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.utils.BitmapUtils
import com.taobao.movie.android.utils.DateStringUtil
import com.taobao.movie.android.utils.DensityUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.OSSCDNHelper
import com.taobao.movie.android.utils.ResourceUtil
import com.taobao.movie.android.video.interfaz.IFragmentPlayListener
import com.taobao.movie.android.video.model.MVideoConfigCache
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.taobao.movie.android.videocache.utils.URLCheckUtils
import com.taobao.movie.android.ut.UtTracker
import com.taobao.movie.staticload.loadservice.LoadConfig
import com.taobao.movie.staticload.loadservice.LoadServiceManager
import com.taobao.movie.staticload.loadservice.SoStatusInfo
import com.taobao.movie.staticload.versioncontrol.VersionControlLogger
import com.ut.mini.UTPageHitHelper
import de.greenrobot.event.EventBus
import kotlin.math.ceil
import unnamed.PlayerSwitchEvent
import unnamed.ProgressHintEvent
import unnamed.ToastHelper
import unnamed.VideoCompletionEvent

/**
 * Implements the player listener interfaces itself, so the player view calls back into this
 * instance. The constructor inflates the controller and wires every view in init, so instances are
 * ready as soon as they are built.
 */
class MVPortraitVideoControllerHolderHelper(mContext: Context, mRootView: ViewGroup, mPageFrom: Int, mFragmentPlayListener: IFragmentPlayListener?, mVideoStateListener: IVideoStateListener?, mVideoReportState: IVerticalVideoViewReport) :
    View.OnClickListener, INewYoukuPlayer.OnYoukuPlayerInitListener, NetWorkHelper.OnNetChangeListener, INewMVMediaPlayer.OnCompletionListener, INewMVMediaPlayer.OnErrorListener,
    INewMVMediaPlayer.OnFirstFrameAvailableListener, INewMVMediaPlayer.OnInfoListener, INewMVMediaPlayer.OnPauseListener, INewMVMediaPlayer.OnPreparedListener, INewMVMediaPlayer.OnStartListener, ReportVideoUtils.OnNewReportPlayListener, ReportVideoUtils.OnNewReportVideoListener {
    /**
     * Handles the two messages posted to activityHandler. It returns false, which under the
     * Handler.Callback contract lets the Handler's own handleMessage run afterwards.
     */
    private val messageCallback: Handler.Callback = object : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            when (message.what) {
                // Each progress tick reposts itself from updateProgressUi, so one message keeps
                // the poll loop alive.
                MSG_PROGRESS_UI_UPDATE -> updateProgressUi()

                // Posted only from onError, 500 ms after a failure, while retries remain.
                MSG_ERROR_RETRY -> retryPlayback()
            }
            return false
        }
    }

    /**
     * Attached only to fakeSeekBar in init; the other two seek bars only display progress.
     */
    private val rangeChangedListener: OnRangeChangedListener = SeekBarChangeListener()
    /**
     * Wall-clock time at which the current play attempt began. A value of 0 makes
     * reportPlayDuration skip reporting.
     */
    private var playStartMillis: Long = 0
    private val context: Context = mContext
    private val pageFrom = mPageFrom
    private var fragmentPlayListener: IFragmentPlayListener? = mFragmentPlayListener
    private val videoStateListener: IVideoStateListener? = mVideoStateListener
    private val reportState: IVerticalVideoViewReport = mVideoReportState
    private var activityHandler: ActivityHandler? = null
    /**
     * Reset to 0 by bindVideo and raised by each retryPlayback; compared with
     * MAX_ERROR_RETRY_COUNT in onError.
     */
    private var errorRetryCount = 0
    /**
     * Holds one of the non-buffering PLAY_STATE_* values. Buffering states go to loadingState
     * instead, so buffering never changes the seek decision in startPlayback.
     */
    private var playState = 0
    private var loadingState = 0
    private var fragmentVisible = true
    /**
     * Makes the start-cost report fire at most once per activation; setActive(false) clears it
     * again.
     */
    private var playDurationReported = false
    /**
     * Source URL last handed to the player. startPlayback checks it for MP4 when the native
     * library is not ready.
     */
    private var videoUrl: String? = null
    /**
     * Holds the value returned by getVideoUrlByGlobalDefinition at bind time and is copied into
     * the report data's definition field.
     */
    private var definition = ""

    /**
     * Assigned in init from the inflated layout, so it is always initialised before any other
     * member runs.
     */
    lateinit var videoPlayerView: YoukuVideoPlayerView
        private set
    private var bottomControllerLayout: FrameLayout? = null
    private var affectLayer: VideoAffectLayer? = null
    /**
     * Inflated with attachToRoot set to false, so the caller must add it to a parent. Its
     * postDelayed is also used to delay playback and completion events.
     */
    val controllerView: View

    /**
     * top and media pause
     */

    private var mediaPauseView: MIconfontTextView? = null
    private var currentTimeView: TextView? = null

    /**
     * Resume and seek target, in the player's position units. Polling, dragging and bindVideo
     * write it; startPlayback and retryPlayback seek to it.
     */
    var currentPosition = 0

    /**
     * Host callbacks for seek gestures, taps and state changes. videoStateChanged receives the raw
     * PLAY_STATE_* ints.
     */
    interface IVideoStateListener {
        fun seekBarSeeking()
        fun seekBarStopSeek()
        fun clickBottomPlay(willPause: Boolean)
        fun clickMiddlePlay()
        fun videoStateChanged(newState: Int)
    }

    /**
     * Progress
     */

    private var fullSeekBar: RangeSeekBar? = null
    /**
     * Thin bar that shows progress during playback. During a drag it is hidden and fullSeekBar
     * takes its place.
     */
    private var progressSeekBar: RangeSeekBar? = null
    /**
     * Receives the touch input through rangeChangedListener. All three bars share a 0 to 1000
     * progress scale and are set together.
     */
    private var fakeSeekBar: RangeSeekBar? = null
    private var totalTimeView: TextView? = null
    private var flowTipsView: TextView? = null
    private var immersiveProgress: ProgressBar? = null
    private var watermarkView: SimpleDraweeView? = null
    /**
     * Starts as an empty model so reporting and labels have something to read before the first
     * bindVideo.
     */
    private var videoMo = SmartVideoMo()
    /**
     * Adapter position of the bound item: -1 until bound, matched against
     * PlayerSwitchEvent.position, and reported 1-based.
     */
    private var itemPosition = -1
    private var isActive = false
    /**
     * Set by the host. setPageActive only auto-starts a fresh item while this is 0.
     */
    private var flowTipState = 0
    private var flowTipShown = false
    private var isPageActive = true
    /**
     * True from the first user drag change until onStopTrackingTouch ends. While it is true,
     * updateProgressUi does not overwrite currentPosition.
     */
    private var isSeeking = false
    /**
     * Cleared by onPageLeave and set by onPageResume; startPlayback does nothing while it is
     * false.
     */
    private var isInForeground = true
    /**
     * Only mediaPauseView is handled. Setting the shared hasShowFlowTips flag first stops
     * startPlayback from showing the mobile-data toast again.
     */
    override fun onClick(v: View) {
        if (v == mediaPauseView) {
            VideoVerticalFragment.hasShowFlowTips = true
            mediaPauseView?.visibility = View.GONE
            flowTipsView?.visibility = View.GONE
            videoStateListener?.clickMiddlePlay()
            startPlayback()
        }
    }


    private var coverView: SimpleDraweeView? = null
    /**
     * Receives a blurred copy of the cover bitmap through CoverRequestListener.
     */
    private var ossCoverView: SimpleDraweeView? = null
    private var loadingView: ProgressLoadingView? = null
    private var favorAnimationView: SafeLottieAnimationView? = null
    private var pauseImageView: ImageView? = null
    private var autoPlayEnabled = true
    /**
     * Fades the cover from opaque to transparent, starting 60 ms later and lasting 120 ms, then
     * sets it GONE. The alpha stays 0 afterwards, which is why showCover restores it.
     */
    private fun hideCoverAnimated() {
        val objectAnimator = ObjectAnimator.ofFloat(coverView, "alpha", 1.0f, 0.0f)
        objectAnimator.setInterpolator(AccelerateInterpolator())
        objectAnimator.setStartDelay(60)
        objectAnimator.setDuration(120)
        objectAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                coverView!!.visibility = View.GONE
            }
        })
        objectAnimator.start()
    }

    /**
     * Must reset alpha as well as visibility, because hideCoverAnimated leaves alpha at 0.
     */
    fun showCover() {
        coverView!!.alpha = 1.0f
        coverView!!.visibility = View.VISIBLE
    }

    fun setFlowTipState(flowState: Int) {
        flowTipState = flowState
    }

    /**
     * Stops polling. removeCallbacksAndMessages(null) also drops any pending MSG_ERROR_RETRY.
     */
    override fun onPause(iMediaPlayer: INewMVMediaPlayer?) {
        changePlayState(PLAY_STATE_PAUSED)
        removeProgressCallbacks()
    }

    private var pendingAutoPlay = true
    /**
     * Restarts the progress poll on every start. The start-cost report is tried only when a frame
     * has already been shown; reportPlayDuration still checks its own once-only flag.
     */
    override fun onStart(iMediaPlayer: INewMVMediaPlayer?) {
        changePlayState(PLAY_STATE_STARTED)
        startProgressUpdates()
        if (isActive) {
            if (firstFrameShown) {
                reportPlayDuration()
            }
        }
    }

    /**
     * Loops the video: it reports completion, rewinds currentPosition to 0 and starts again. Two
     * seconds later it posts VideoCompletionEvent on EventBus.
     */
    override fun onCompletion(iMediaPlayer: INewMVMediaPlayer?) {
        reportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportComplete, true)
        currentPosition = 0
        startPlayback()
        controllerView.postDelayed({ EventBus.getDefault().post(VideoCompletionEvent()) }, 2000)

    }

    /**
     * The toast appears only for the visible item after retries are used up. Both paths report the
     * error, with the fourth argument set to 1 on the toast path and 0 otherwise.
     */
    override fun onError(iMediaPlayer: INewMVMediaPlayer?, errorCode: Int): Boolean {
        if (isActive && isInForeground && isPageActive && errorRetryCount >= MAX_ERROR_RETRY_COUNT) {
            ToastHelper.showToast("哎呀～视频不小心走丢了")
            ReportVideoUtils.reportPlayError("2",
                errorCode,
                videoMo.getVideoUrl(NetWorkHelper.getNetworkType()),
                1,
                6)
        } else {
            ReportVideoUtils.reportPlayError("2",
                errorCode,
                videoMo.getVideoUrl(NetWorkHelper.getNetworkType()),
                0,
                6)
        }
        // The player is stopped and the state set to ERROR before a retry is scheduled. ERROR also
        // pauses UI progress updates in updateProgressUi.
        videoPlayerView.stop(false)
        firstFrameShown = false
        changePlayState(PLAY_STATE_ERROR)
        // Trace with a count starting at 0: errors at counts 0, 1 and 2 each schedule a retry, and
        // retryPlayback raises the count to 1, 2 and 3. A fourth error sees 3, so it schedules
        // nothing and, if visible, shows the toast.
        if (isActive && errorRetryCount < MAX_ERROR_RETRY_COUNT) {
            activityHandler?.sendEmptyMessageDelayed(MSG_ERROR_RETRY, 500)
        }
        return false
    }

    /**
     * Resolves the URL again before restarting. The count is raised even when the item is no
     * longer active, so a late retry still uses up one attempt.
     */
    private fun retryPlayback() {
        errorRetryCount++
        if (isActive) {
            videoUrl = MVideoConfigCache.getInstance().getVideoUrlByGlobalDefinition(videoMo)
            videoPlayerView.setVideoSource(videoUrl, MVSrcType.TPP_URL)
            // Only a retry from the very beginning restarts the start-cost clock; a mid-video
            // retry keeps the original start time.
            if (currentPosition == 0) {
                playStartMillis = System.currentTimeMillis()
            }
            // The explicit seek after start puts the player back at the saved position even if
            // startPlayback skipped its own seek.
            startPlayback()
            videoPlayerView.seekTo(currentPosition)
        }
    }

    /**
     * Marks the first frame. It then picks a scale type once per video and caches it on the model,
     * so a later bindVideo can apply it before playback.
     */
    override fun onFirstFrameAvailable(mediaPlayer: INewMVMediaPlayer?) {
        firstFrameShown = true
        if (videoMo.localScaleType < 0) {
            val videoWidth = videoPlayerView.videoWidth
            val videoHeight = videoPlayerView.videoHeight
            videoMo.localVideoWidth = videoWidth
            videoMo.localVideoHeight = videoHeight
            // A zero size leaves localScaleType negative, so the check runs again on the next
            // first frame.
            if (videoWidth > 0 && videoHeight > 0) {
                val videoRadio = videoWidth * 1.0f / videoHeight
                // Example: 720x1280 gives a ratio of 0.5625, which is 0.6 or less, so type 1;
                // 1920x1080 gives 1.78, so type 0.
                if (videoRadio > 0.6f) {
                    videoPlayerView.setVideoAspectRatio(0)
                    videoMo.localScaleType = 0
                } else {
                    videoPlayerView.setVideoAspectRatio(1)
                    videoMo.localScaleType = 1
                }
            }
        }

        changePlayState(PLAY_STATE_FIRST_FRAME)
        // firstFrameShown is already true here, so the start-cost report can fire if the start
        // time and ids are present.
        reportPlayDuration()
        if (VideoVerticalFragment.hasShowFlowTips.not()) {
            if (NetWorkHelper.isMobileNetwork()) {
                showFlowTip()
            }
        }
    }

    /**
     * The flag lives on VideoVerticalFragment, so the tip is shown once across all items, not once
     * per item.
     */
    private fun showFlowTip() {
        ToastHelper.showToast(ResourceUtil.getString(R.string.net_status_notice))
        VideoVerticalFragment.hasShowFlowTips = true
    }

    override fun onInfo(iMediaPlayer: INewMVMediaPlayer?, what: Long, extra: Any?): Boolean {
        // 702 shows the loading view, 701 hides it
        when (what) {
            // Buffering changes only loadingState and the loading view; playState keeps its last
            // value.
            702L -> changePlayState(PLAY_STATE_BUFFERING_START)
            701L -> changePlayState(PLAY_STATE_BUFFERING_END)
        }
        return false
    }

    /**
     * Reports leaving, then clears isInForeground before stopping, so later startPlayback calls do
     * nothing until onPageResume.
     */
    fun onPageLeave() {
        reportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportLeave, true)
        isInForeground = false
        stopPlayback(true)
    }

    fun onPageResume() {
        isInForeground = true
        if (isActive && isInForeground && isPageActive) {
            startPlayback()
        }
    }

    /**
     * Saves currentPosition into the model so a later bindVideo of the same item resumes there.
     * Moving to START resets the bars and shows the cover and loading view.
     */
    fun stopPlayback(stop: Boolean) {
        videoMo.localPlayProgress = currentPosition
        videoPlayerView.stop(stop)
        firstFrameShown = false
        // START is also what lets startPlayback seek to the saved position on the next start.
        changePlayState(PLAY_STATE_START)
        removeProgressCallbacks()
        loadingView?.stopRenderProgress()
        if (playDurationTracker != null) {
            playDurationTracker!!.resetDurationCounters()
        }
    }

    /**
     * There are two ways to start. A fresh item in START auto-plays only when active, in the
     * foreground, with autoplay on and flowTipState 0. A paused player is resumed through
     * startPlayback, which itself returns early when the page is inactive.
     */
    fun setPageActive(pageActive: Boolean) {
        isPageActive = pageActive
        if (!pageActive) {
            reportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportLeave, true)
        }
        if (pageActive && playState == PLAY_STATE_START && isActive && isInForeground && autoPlayEnabled && flowTipState == 0) {
            startPlayback()
        } else if (isPaused()) {
            startPlayback()
        }
    }

    fun setAutoPlayEnabled(autoPlayEnabled: Boolean) {
        this.autoPlayEnabled = autoPlayEnabled
    }

    /**
     * Undoes the start, completion, info, error and pause listener registrations, the EventBus and
     * network listener registrations and the poll. It then stops the player.
     */
    fun releasePlayer() {
        videoPlayerView.unregisterOnStartListener(this)
        videoPlayerView.unregisterOnCompletionListener(this)
        videoPlayerView.unregisterOnInfoListener(this)
        videoPlayerView.unregisterOnErrorListener(this)
        videoPlayerView.unregisterOnPauseListener(this)
        EventBus.getDefault().unregister(this)
        NetWorkHelper.getInstance().removeNetChangeListener(this)
        removeProgressCallbacks()
        videoPlayerView.stop(true)
        firstFrameShown = false
    }

    /**
     * Activating stamps the start time for the start-cost report. Deactivating rearms that report,
     * marks the model as auto-play and zeroes the duration tracker, which init always creates.
     */
    fun setActive(active: Boolean) {
        if (active) {
            playStartMillis = System.currentTimeMillis()
        } else {
            playDurationReported = false
            pendingAutoPlay = true
            videoMo.localAutoPlay = true
            playDurationTracker!!.resetDurationCounters()
        }
        isActive = active
    }

    /**
     * True only when pageFrom is 8 and DensityUtils reports a screen ratio of 1.78 or less.
     * Several layout margins of 50 dp depend on it.
     */
    private fun isShortScreen(): Boolean {
        return pageFrom == 8 && DensityUtils.getScreenRatio() <= 1.78f
    }

    private fun queryVideoDuration(): Int {
        // The player duration is truncated to Int; callers treat 0 or less as unknown.
        return videoPlayerView.duration.toInt()
    }

    /**
     * Clears every message, so progress polling and pending error retries both stop.
     */
    private fun removeProgressCallbacks() {
        if (activityHandler != null) {
            activityHandler!!.removeCallbacksAndMessages(null)
        }
    }

    /**
     * The handler already exists after init; the null branch recreates it the same way. Either way
     * the context must be an Activity. The first tick fires after 300 ms.
     */
    private fun startProgressUpdates() {
        if (activityHandler == null) {
            activityHandler = ActivityHandler((context as Activity?)!!, messageCallback)
        }
        activityHandler?.sendEmptyMessageDelayed(MSG_PROGRESS_UI_UPDATE, 300)
    }

    /**
     * A null item is ignored and the previous binding stays. Otherwise it sizes the views, resets
     * state, sets the source and restores saved progress and the favor animation.
     */
    fun bindVideo(item: SmartVideoMo?, itemPos: Int, active: Boolean, fragmentPlayListener: IFragmentPlayListener?) {
        if (item == null) {
            return
        }
        affectLayer?.setTransStyle(isShortScreen())
        affectLayer?.onDataReceive(item)

        val params: ViewGroup.MarginLayoutParams = videoPlayerView.layoutParams as ViewGroup.MarginLayoutParams
        params.width = DensityUtils.getScreenWidth()
        if (item.verticalVideo) {
            params.height = DensityUtils.getScreenHeight()
        } else {
            // Non-vertical videos get a 16:9 box; for example a width of 1080 gives 1080 * 9 / 16
            // = 607 in integer math.
            params.height = DensityUtils.getScreenWidth() * 9 / 16
        }
        // The 50 dp bottom margin applies only to horizontal videos on a short screen, matching
        // the controller margin set in init.
        params.bottomMargin = if (isShortScreen() && !item.verticalVideo) DensityUtils.dp2px(50f) else 0
        videoPlayerView.layoutParams = params

        val paramsCover: ViewGroup.MarginLayoutParams =
            coverView?.layoutParams as ViewGroup.MarginLayoutParams
        paramsCover.bottomMargin = if (isShortScreen() && !item.verticalVideo) DensityUtils.dp2px(50f) else 0
        coverView?.layoutParams = paramsCover

        this.fragmentPlayListener = fragmentPlayListener
        isActive = active
        // videoMo must be replaced before changePlayState(START), because that call reads
        // localPlayProgress and localPlayTotalTime for the time labels.
        videoMo = item
        definition = MVideoConfigCache.getInstance().getVideoUrlByGlobalDefinition(videoMo)
        currentPosition = videoMo.localPlayProgress
        errorRetryCount = 0
        changePlayState(PLAY_STATE_START)
        updateCover(item)
        showFlowText()
        // The first-frame flag is cleared so the start-cost report and onStart wait for the new
        // video's first frame.
        firstFrameShown = false
        videoUrl = MVideoConfigCache.getInstance().getVideoUrlByGlobalDefinition(item)
        videoPlayerView.setVideoSource(videoUrl, MVSrcType.TPP_URL)
        itemPosition = itemPos
        // A negative localScaleType means no ratio has been measured yet; onFirstFrameAvailable
        // fills it in.
        if (item.localScaleType >= 0) {
            videoPlayerView.setVideoAspectRatio(item.localScaleType)
        }
        // Restores the bars from saved progress on the 0 to 1000 scale, rounded up. Example: 30000
        // of 120000 gives 0.25, which becomes 250.
        if (videoMo.localPlayTotalTime > 0) {
            val progressNow = videoMo.localPlayProgress * 1.0f / videoMo.localPlayTotalTime
            val fullMax = 1000
            val progress = ceil((fullMax * progressNow).toDouble()).toFloat()
            fullSeekBar!!.setProgress(progress)
            progressSeekBar!!.setProgress(progress)
            fakeSeekBar!!.setProgress(progress)
        }
        // A null effect or a blank lottie URL falls back to the bundled asset; otherwise the
        // animation loads from the URL.
        if (videoMo.favorEffect != null) {
            if (videoMo.favorEffect.favorLottie == null || (videoMo.favorEffect.favorLottie.isBlank())) {
                favorAnimationView!!.setAnimation(DEFAULT_LIKE_ANIM_JSON)
            } else {
                favorAnimationView!!.setAnimationFromUrl(videoMo.favorEffect.favorLottie)
            }
        } else {
            favorAnimationView!!.setAnimation(DEFAULT_LIKE_ANIM_JSON)
        }
    }

    /**
     * Prefers ossCoverUrl, passed through OSSCDNHelper, over coverUrl. When both are empty, no URL
     * is set.
     */
    private fun updateCover(item: SmartVideoMo) {
        val url = item.coverUrl
        val ossCoverUrl = item.ossCoverUrl
        showCover()
        ossCoverView?.layoutParams?.width = DensityUtils.getScreenWidth()
        ossCoverView?.layoutParams?.height = if (isShortScreen()) DensityUtils.getScreenHeight() else DensityUtils.getScreenHeight()
        // With an OSS cover, only horizontal videos get the blur listener; a plain cover URL
        // always gets it.
        if (!TextUtils.isEmpty(ossCoverUrl)) {
            if (item.verticalVideo) {
                coverView?.layoutParams?.width = DensityUtils.getScreenWidth()
                coverView?.layoutParams?.height = if (isShortScreen()) DensityUtils.getScreenHeight() else DensityUtils.getScreenHeight()
                coverView?.setUrl(OSSCDNHelper.buildUrl(coverView, ossCoverUrl))
            } else {
                coverView?.layoutParams?.width = DensityUtils.getScreenWidth()
                coverView?.layoutParams?.height = DensityUtils.getScreenWidth() * 9 / 16
                coverView?.setUrl(OSSCDNHelper.buildUrl(coverView, ossCoverUrl))
                coverView?.setRequestListener(CoverRequestListener())
            }
        } else if (!TextUtils.isEmpty(url)) {
            coverView?.layoutParams?.width = DensityUtils.getScreenWidth()
            coverView?.layoutParams?.height = if (item.verticalVideo) DensityUtils.getScreenHeight() else DensityUtils.getScreenWidth() * 9 / 16
            coverView?.setRequestListener(CoverRequestListener())
            coverView?.setUrl(url)
        }
    }

    /**
     * When the cover loads as a Bitmap, fills ossCoverView with a copy blurred at radius 50. Both
     * callbacks return false.
     */
    inner class CoverRequestListener : MoImageView.SimpleRequestListener {
        override fun onLoadFailed(e: Exception?, model: Any?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Any?,
            model: Any?,
            target: Rect?,
            isFirstResource: Boolean
        ): Boolean {
            if (resource is Bitmap) {
                ossCoverView?.setImageBitmap(BitmapUtils.blur(resource, 50))
            }
            return false
        }
    }

    /**
     * Sets only the tip text; its visibility is changed in onClick and onNetChange.
     */
    private fun showFlowText() {
        flowTipsView!!.text = "即将使用流量播放，Wifi可享高清画质"
    }

    /**
     * Reacts only while the item is active and the page is active. Switching to mobile data shows
     * the one-time tip and starts playback. Switching to Wi-Fi or any other available network
     * hides the tips and starts playback. Losing the network hides the tips and shows an error
     * toast.
     */
    override fun onNetChange(isWifiActiveNew: Boolean, isWifiActiveOld: Boolean) {
        if (isActive && isPageActive) {
            if (isWifiActiveNew.not() && NetWorkHelper.isMobileNetwork()) {
                if (VideoVerticalFragment.hasShowFlowTips.not()) {
                    showFlowTip()
                    startPlayback()
                }
            } else if (isWifiActiveNew) {
                flowTipsView!!.visibility = View.GONE
                mediaPauseView!!.visibility = View.GONE
                if (isActive && isInForeground && isPageActive) {
                    ToastHelper.showToast("Wifi播放中")
                }
                startPlayback()
            } else if (NetWorkHelper.isNetworkAvailable()) {
                flowTipsView!!.visibility = View.GONE
                mediaPauseView!!.visibility = View.GONE
                startPlayback()
            } else if (!NetWorkHelper.isNetworkAvailable()) {
                flowTipsView!!.visibility = View.GONE
                mediaPauseView!!.visibility = View.GONE
                ToastHelper.showToast(R.string.vertical_net_error)
            }
        }
    }

    /**
     * Reports the time from playStartMillis to now, at most once per activation. It requires a
     * shown first frame, a start time, a video id and a URL for the current network type.
     */
    private fun reportPlayDuration() {
        if (!playDurationReported && firstFrameShown && playStartMillis > 0 && !TextUtils.isEmpty(
                videoMo.id) && !TextUtils.isEmpty(videoMo.getVideoUrl(NetWorkHelper.getNetworkType()))) {
            val now = System.currentTimeMillis()
            // Skips the report when the clock reads earlier than the start time. Example: a start
            // at 10000 and now at 10850 reports 850.
            if (now >= playStartMillis) {
                val duration = now - playStartMillis
                ReportVideoUtils.reportPlayStartCost(videoMo.getVideoUrl(NetWorkHelper.getNetworkType()),
                    videoMo.id,
                    6,
                    duration)
                playDurationReported = true
            }
        }
    }

    fun isPaused(): Boolean {
        return videoPlayerView.isPaused()
    }

    /**
     * EventBus invokes methods named onEventMainThread on the main thread. The item whose position
     * matches starts 200 ms later; any other item that is still playing reports that it moved to
     * the next item.
     */
    fun onEventMainThread(event: PlayerSwitchEvent) {
        if (event.position == itemPosition) {
            val mSelf: MVPortraitVideoControllerHolderHelper = this
            controllerView.postDelayed({
                mSelf.startPlayback()
            }, 200L)

        } else {
            if (videoPlayerView.isPlaying()) {
                reportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportNext, true)
            }
        }
    }

    /**
     * Runs these checks in order: the one-time mobile-data toast, then the page and foreground
     * gate, then the autoplay gate for pageFrom 8, then native-library checks for playerType 2.
     * Only after that does it start and possibly seek.
     */
    fun startPlayback() {
        if (VideoVerticalFragment.hasShowFlowTips.not()) {
            if (NetWorkHelper.isMobileNetwork()) {
                ToastHelper.showToast(R.string.net_status_notice)
                VideoVerticalFragment.hasShowFlowTips = true
            }
        }
        if (isPageActive && isInForeground) {
            if (pageFrom == 8 && !autoPlayEnabled) {
                return
            }
            var soStatusInfo: SoStatusInfo? = null
            // The library status is only queried for playerType 2, so for other types soStatusInfo
            // stays null and the init and log steps below are skipped.
            if (VideoRecyclerManager.playerType == 2) {
                soStatusInfo = LoadServiceManager.getInstance()
                    .checkSoExistByType(LoadConfig.SoConfig.YOUKU.type)
            }
            // A missing library triggers a download request only while a network is available.
            if (VideoRecyclerManager.playerType == 2 && soStatusInfo != null && soStatusInfo.state == LoadConfig.SoState.NOEXIST && NetWorkHelper.isNetworkAvailable()) {
                LoadServiceManager.getInstance()
                    .registerDownloadSoFileByType(LoadConfig.SoConfig.YOUKU.type, null, 0)
            }
            if (VideoRecyclerManager.playerType == 2 && !YoukuPlayerState.isSoReady && soStatusInfo != null) {
                YoukuPlayerState.initSo(soStatusInfo)
            }
            if (!YoukuPlayerState.isSoReady && soStatusInfo != null) {
                VersionControlLogger.log("Video_Do_Play_Check_Youku_So_State",
                    "page",
                    UTPageHitHelper.getInstance().getCurrentPageName(),
                    "state",
                    if (soStatusInfo.state == null) "nostate" else soStatusInfo.state.name)
            }
            // If the library is still not ready, only MP4 URLs may start. Anything else returns
            // without starting.
            if (!YoukuPlayerState.isSoReady && !URLCheckUtils.isMp4Type(videoUrl)) {
                return
            }

            videoPlayerView.start()
            // When resuming from PAUSED or STARTED, the player continues from where it is. Any
            // other state seeks to currentPosition; for example, after stopPlayback the state is
            // START, so playback resumes at the saved position.
            if (playState != PLAY_STATE_PAUSED && playState != PLAY_STATE_STARTED) {
                videoPlayerView.seekTo(currentPosition)
            }
        }
    }

    /**
     * Does nothing when the player is not playing. The pause report is sent only while the page is
     * active and in the foreground, with userCauser passed through.
     */
    fun pausePlayback(userCauser: Boolean) {
        if (videoPlayerView.isPlaying()) {
            if (isPageActive && isInForeground) {
                reportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportPause, userCauser)
            }
            videoPlayerView.pause()
        }
    }

    fun hideImmersiveProgress() {
        immersiveProgress!!.visibility = View.GONE
    }

    /**
     * True from the first frame until the next stop, error, release or bind. It gates the
     * start-cost report.
     */
    var firstFrameShown = false
        private set

    fun setFragmentVisible(mFragmentVisible: Boolean) {
        fragmentVisible = mFragmentVisible
    }

    /**
     * After a 1500 ms delay, fades the drag bar over 500 ms. It then hides it, restores its alpha
     * for the next drag and shows the thin progress bar again.
     */
    private fun animateFullSeekBarHide() {
        val alphaAnimator = ObjectAnimator.ofFloat(fullSeekBar, "alpha", 1.0f, 0.0f)
        alphaAnimator.duration = 500
        alphaAnimator.startDelay = 1500
        alphaAnimator.interpolator = AccelerateInterpolator()
        alphaAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fullSeekBar!!.visibility = View.GONE
                fullSeekBar!!.alpha = 1.0f
                progressSeekBar!!.visibility = View.VISIBLE
            }
        })
        alphaAnimator.start()
    }

    /**
     * Central state switch. Buffering states only toggle the loading view and loadingState. Every
     * other state handled here writes playState, updates its views and notifies
     * videoStateListener.
     */
    private fun changePlayState(playState: Int) {
        when (playState) {
            PLAY_STATE_ERROR -> {
                this.playState = PLAY_STATE_ERROR
                loadingView!!.visibility = View.GONE
                loadingView!!.stopRenderProgress()
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_ERROR)
                }
            }

            // Full reset for a new or stopped item: zeroes all three bars, hides the progress
            // bars, shows the loading view and cover, and fills the time labels from the model.
            PLAY_STATE_START -> {
                this.playState = PLAY_STATE_START
                loadingState = 0
                fullSeekBar!!.setProgress(0f)
                fullSeekBar!!.visibility = View.GONE
                progressSeekBar!!.setProgress(0f)
                fakeSeekBar!!.setProgress(0f)
                progressSeekBar!!.visibility = View.GONE
                loadingView!!.visibility = View.VISIBLE
                loadingView!!.startRenderProgress()
                showCover()
                currentTimeView?.text = DateStringUtil.formatPlayTime(videoMo.localPlayProgress)
                totalTimeView!!.text = DateStringUtil.formatPlayTime(videoMo.localPlayTotalTime)
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_START)
                }
            }

            PLAY_STATE_PREPARING -> {
                this.playState = PLAY_STATE_PREPARING
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_PREPARING)
                }
            }

            PLAY_STATE_PREPARED -> {
                this.playState = PLAY_STATE_PREPARED
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_PREPARED)
                }
            }

            PLAY_STATE_PAUSED -> {
                this.playState = PLAY_STATE_PAUSED
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_PAUSED)
                }
            }

            // On mobile data, marks flowTipShown once after the shared tip flag is set; this
            // happens only for the active item on an active page.
            PLAY_STATE_STARTED -> {
                pauseImageView?.visibility = View.GONE
                this.playState = PLAY_STATE_STARTED
                if (isActive && NetWorkHelper.isMobileNetwork()) {
                    if (VideoVerticalFragment.hasShowFlowTips && flowTipShown.not() && isPageActive) {
                        flowTipShown = true
                    }
                }
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_STARTED)
                }
            }

            PLAY_STATE_COMPLETED -> {
                this.playState = PLAY_STATE_COMPLETED
                fullSeekBar!!.setProgress(0f)
                progressSeekBar!!.setProgress(0f)
                currentTimeView?.text =
                    DateStringUtil.formatPlayTime(videoMo.localPlayProgress)
                totalTimeView!!.text = DateStringUtil.formatPlayTime(videoMo.localPlayTotalTime)
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_COMPLETED)
                }
            }

            PLAY_STATE_BUFFERING_START -> {
                loadingState = PLAY_STATE_BUFFERING_START
                loadingView!!.visibility = View.VISIBLE
                loadingView!!.startRenderProgress()
            }

            PLAY_STATE_BUFFERING_END -> {
                loadingState = PLAY_STATE_BUFFERING_END
                loadingView!!.visibility = View.GONE
                loadingView!!.stopRenderProgress()
            }

            // Hides the cover with a fade and shows the thin progress bar. The loading view
            // becomes INVISIBLE rather than GONE, so it keeps its layout space.
            PLAY_STATE_FIRST_FRAME -> {
                hideCoverAnimated()
                progressSeekBar?.visibility = View.VISIBLE
                loadingView?.visibility = View.INVISIBLE
                loadingView?.stopRenderProgress()
                pauseImageView?.visibility = View.GONE
                this.playState = PLAY_STATE_FIRST_FRAME
                reportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportFirstFrame, true)
                if (videoStateListener != null) {
                    videoStateListener!!.videoStateChanged(PLAY_STATE_FIRST_FRAME)
                }
            }
        }
    }

    /**
     * A null argument is ignored, so an already set listener stays in place.
     */
    fun setUserPlayDurationListener(userPlayDurationListener: IVideoInterfaces.OnUserPlayDurationUpdateListener?) {
        if (userPlayDurationListener != null) {
            this.userPlayDurationListener = userPlayDurationListener
        }
    }

    /* 视频上报的监听回调*/
    override fun onReportVideo(type: Int, reportData: ReportVideoUtils.ReportVideoData) {
        // Fills the shared report object from the bound model. Only type 0 also sets playerType;
        // other types leave the fields as they are. The result is always forwarded to
        // fragmentPlayListener if one is set.
        if (type == 0) {
            reportData.type = 0
            reportData.videoId = videoMo.id
            reportData.title = videoMo.title
            reportData.videoType = videoMo.getVideoTypeWithDefault().toString() + ""
            reportData.sourceCode = videoMo.videoSourceCode.toString() + ""
            reportData.autoPlay = if (videoMo.localAutoPlay) "1" else "0"
            reportData.payVideo = if (videoMo.isReportPayVideo) "1" else "0"
            // Reported positions are 1-based; an unbound item (-1) reports 0.
            reportData.position = "" + (itemPosition + 1)
            reportData.definition = definition
            reportData.showId = videoMo.show?.id
            reportData.playerType = if (VideoRecyclerManager.playerType != 2) "2" else "1"
        } else if (type == 1) {
            reportData.type = 1
            reportData.videoId = videoMo.id
            reportData.title = videoMo.title
            reportData.videoType = videoMo.getVideoTypeWithDefault().toString() + ""
            reportData.sourceCode = videoMo.videoSourceCode.toString() + ""
            reportData.autoPlay = if (videoMo.localAutoPlay) "1" else "0"
            reportData.definition = definition
            reportData.payVideo = if (videoMo.isReportPayVideo) "1" else "0"
            reportData.position = "" + (itemPosition + 1)
            reportData.showId = videoMo.show?.id
        }
        if (fragmentPlayListener != null) {
            fragmentPlayListener!!.onReportVideoNew(reportData)
        }
    }

    /* 视频播放过程中的上报 */
    override fun onReportPlay(reason: ReportPlayMo.ReportReason?) {
        // A null reason is dropped; every other reason is forwarded as user-caused.
        if (reason != null) {
            reportState.videoViewReportPlay(reason, true)
        }
    }

    /**
     * Playback state never passes through PREPARING or PREPARED here; it moves from START to
     * STARTED and FIRST_FRAME through other callbacks.
     */
    override fun onPrepared(iMediaPlayer: INewMVMediaPlayer?) {

    }

    /**
     * Runs processIntercept on the player once the player reports it has finished initialising.
     */
    override fun onYoukuPlayerInit() {
        videoPlayerView.processIntercept()
    }

    /**
     * Translates fakeSeekBar gestures into seeks. User changes convert the 0 to 1000 value to a
     * position and show fullSeekBar in place of the thin bar; other changes may post a one-off
     * hint event.
     */
    inner class SeekBarChangeListener : OnRangeChangedListener {
        override fun onRangeChanged(
            view: RangeSeekBar?,
            progressNow: Float,
            rightValue: Float,
            isFromUser: Boolean
        ) {
            val duration = queryVideoDuration()
            val hideFavorIntroduce =
                MovieCacheSet.getInstance().getBoolean("favor_introduce", true)
            val hasDoubleTapFavorIntro =
                MovieCacheSet.getInstance().getBoolean("double_tap_favored", false)
            if (isFromUser) {
                isSeeking = true
                // Example: a duration of 200000 and progress 250 give 200000 * 0.25 = 50000.
                currentPosition = (duration * (progressNow / 1000F)).toInt()
                if (currentTimeView != null) {
                    currentTimeView?.text =
                        DateStringUtil.formatPlayTime(currentPosition)
                }
                if (videoStateListener != null) {
                    videoStateListener!!.seekBarSeeking()
                    timeProgressLayout?.visibility = View.VISIBLE
                }
                fullSeekBar!!.visibility = View.VISIBLE
                fullSeekBar!!.setProgress(progressNow)
                progressSeekBar!!.visibility = View.INVISIBLE
            } else {
                // Outside a drag, ProgressHintEvent is posted while progress is in [0.5, 0.6),
                // "double_tap_favored" is false and "favor_introduce" is true. It can therefore be
                // posted on several consecutive changes inside that window.
                if (!hasDoubleTapFavorIntro && hideFavorIntroduce && duration > 0) {
                    val progress = (progressNow / 1000F).toDouble()
                    if (progress >= 0.5 && progress < 0.6) {
                        EventBus.getDefault().post(ProgressHintEvent())
                    }
                }
            }
        }

        /**
         * Remembers the time label at the start of the drag, so the tracking event can report a
         * start-end range.
         */
        override fun onStartTrackingTouch(
            view: RangeSeekBar?,
            isLeft: Boolean
        ) {
            seekStartText = if (currentTimeView == null) {
                ""
            } else {
                currentTimeView?.text.toString()
            }
        }

        private var seekStartText: String? = ""
        /**
         * Sends the slide event, starts hiding the drag bar and reports the seek end. It then
         * completes or seeks. isSeeking is cleared last, so the poll cannot overwrite
         * currentPosition before the seek is issued.
         */
        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            UtTracker.getInstance().newBuilder()
                .setEventName("SliderSlide")
                .setSpm("bottom.sliding")
                .addArg("video_id", videoMo.id)
                .addArg("show_id", videoMo.show?.id)
                .addArg("time", "$seekStartText-${currentTimeView?.text}").send()
            animateFullSeekBarHide()
            reportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportSeekEnd, true)
            timeProgressLayout?.visibility = View.GONE
            val duration = queryVideoDuration()
            if (duration > 0 && currentPosition >= duration) { // dragged to the end: finish playback manually
                videoPlayerView.onCompletion(videoPlayerView)
                firstFrameShown = false
            } else {
                videoPlayerView.seekTo(currentPosition)
            }
            if (videoStateListener != null) {
                videoStateListener!!.seekBarStopSeek()
            }
            isSeeking = false
        }

    }

    /**
     * One 300 ms poll tick. It always feeds the duration tracker, but updates the labels and bars
     * only when the position moved, no drag is active and the state is not ERROR. It reschedules
     * itself until removeProgressCallbacks runs.
     */
    private fun updateProgressUi() {
        if (activityHandler == null) {
            return
        }
        val position = videoPlayerView.currentPosition.toInt()
        playDurationTracker!!.updatePlayDuration(position, videoMo.duration)
        if (!isSeeking && currentPosition != position && playState != PLAY_STATE_ERROR) {
            currentPosition = position
            val duration = queryVideoDuration()
            var progress = 0
            if (duration > 0) {
                // Example: position 45000 of duration 180000 gives ceil(250.0) = 250 on the bar
                // scale; an unknown duration leaves 0.
                progress = ceil((1000 * (position * 1.0f / duration)).toDouble()).toInt()
            }
            // The first known duration is saved to the model, so later binds of the item can show
            // the total time and restore progress.
            if (videoMo.localPlayTotalTime <= 0) {
                videoMo.localPlayTotalTime = duration
                totalTimeView!!.text = DateStringUtil.formatPlayTime(videoMo.localPlayTotalTime)
            }
            currentTimeView?.text =
                DateStringUtil.formatPlayTime(currentPosition)
            fullSeekBar!!.setProgress(progress.toFloat())
            progressSeekBar!!.setProgress(progress.toFloat())
            fakeSeekBar!!.setProgress(progress.toFloat())
        }
        activityHandler?.sendEmptyMessageDelayed(MSG_PROGRESS_UI_UPDATE, 300)
    }

    companion object {
        private const val DEFAULT_LIKE_ANIM_JSON = "likeplus.json"
        private const val MSG_PROGRESS_UI_UPDATE = 1
        private const val MSG_ERROR_RETRY = 2

        /**
         * video status
         */
        private const val PLAY_STATE_ERROR = -1
        private const val PLAY_STATE_START = 0
        private const val PLAY_STATE_PREPARING = 1
        private const val PLAY_STATE_PREPARED = 2
        private const val PLAY_STATE_STARTED = 3
        private const val PLAY_STATE_PAUSED = 4
        private const val PLAY_STATE_COMPLETED = 5
        private const val PLAY_STATE_FIRST_FRAME = 6
        private const val PLAY_STATE_BUFFERING_START = 8
        private const val PLAY_STATE_BUFFERING_END = 9
        /**
         * Limits automatic retries to three per bound video; bindVideo resets the count.
         */
        private const val MAX_ERROR_RETRY_COUNT = 3

    }

    private var timeProgressLayout: LinearLayout? = null

    /**
     * Created in init and never set back to null, which the non-null assertions elsewhere depend
     * on.
     */
    private var playDurationTracker: PlayDurationTracker? = null

    private var userPlayDurationListener: IVideoInterfaces.OnUserPlayDurationUpdateListener? = null

    /**
     * Order matters: views must be found before their layout params are changed. The handler and
     * listener registrations come last, after all fields they use are set.
     */
    init {
        controllerView =
            LayoutInflater.from(context).inflate(R.layout.full_screen_video_controller_layout,
                mRootView,
                false)!!
        videoPlayerView = controllerView.findViewById<View>(R.id.tao_video_item_view) as YoukuVideoPlayerView
        videoPlayerView.registerOnStartListener(this)
        videoPlayerView.registerOnCompletionListener(this)
        videoPlayerView.registerOnInfoListener(this)
        videoPlayerView.registerOnErrorListener(this)
        videoPlayerView.registerOnPauseListener(this)
        videoPlayerView.registerOnFirstFrameAvailableListener(this)
        videoPlayerView.registerOnYoukuPlayerInitListener(this)
        videoPlayerView.setReportVideoListener(this)
        videoPlayerView.setNewReportPlayListener(this)

        // The tracker registers its own start and completion listeners on the same player view.
        playDurationTracker = PlayDurationTracker(videoPlayerView)
        coverView = controllerView.findViewById(R.id.video_cover)
        ossCoverView = controllerView.findViewById(R.id.video_oss_cover)
        favorAnimationView = controllerView.findViewById(R.id.favor_lottie)
        pauseImageView = controllerView.findViewById(R.id.image_pause)
        favorAnimationView!!.setAnimation(DEFAULT_LIKE_ANIM_JSON)
        /**
         * middle pause view action
         */
        timeProgressLayout = controllerView.findViewById(R.id.ll_time_progress)
        mediaPauseView = controllerView.findViewById(R.id.media_pause)
        mediaPauseView?.setOnClickListener(this)
        /**
         * bottom action
         */
        bottomControllerLayout = controllerView.findViewById(R.id.full_video_bottom_controller_layout)
        loadingView = controllerView.findViewById(R.id.douyin_loading)
        val bottomParams: ViewGroup.MarginLayoutParams =
            bottomControllerLayout!!.layoutParams as ViewGroup.MarginLayoutParams
        // Raises the bottom controller by 50 dp on short screens, matching the margin bindVideo
        // gives horizontal videos.
        bottomParams.bottomMargin = if (isShortScreen()) DensityUtils.dp2px(50f) else 0
        bottomControllerLayout!!.layoutParams = bottomParams
        currentTimeView = controllerView.findViewById(R.id.tv_time_current)
        affectLayer = controllerView.findViewById(R.id.affectVideo)
        /**
         * progress
         */fullSeekBar = controllerView.findViewById(R.id.seekbar_full_video)
        progressSeekBar = controllerView.findViewById(R.id.video_progress_seekbar)
        fakeSeekBar = controllerView.findViewById(R.id.fake_progress_seekbar)
        totalTimeView = controllerView.findViewById(R.id.tv_total_time)
        flowTipsView = controllerView.findViewById(R.id.tv_video_flow_tips)
        immersiveProgress = controllerView.findViewById(R.id.immersive_progress)
        immersiveProgress!!.visibility = View.GONE
        watermarkView = controllerView.findViewById(R.id.water_mark_view)
        // These network and EventBus registrations are removed in releasePlayer.
        NetWorkHelper.getInstance().addNetChangeListener(this)
        EventBus.getDefault().register(this)
        // Requires an Activity context; any other context fails the cast here.
        activityHandler = ActivityHandler((context as Activity?)!!, messageCallback)
        fakeSeekBar!!.setOnRangeChangedListener(rangeChangedListener)
    }

    fun isPlaying(): Boolean {
        return videoPlayerView.isPlaying()
    }

    /**
     * Measures wall-clock time spent playing across pauses. Each start opens a segment on top of
     * the previous total, and each poll tick while playing recomputes the total and pushes it to
     * userPlayDurationListener.
     */
    inner class PlayDurationTracker(videoView: YoukuVideoPlayerView?) :
        IVideoInterfaces.OnPlayerReleaseListener, INewMVMediaPlayer.OnCompletionListener, INewMVMediaPlayer.OnStartListener {
        private var totalPlayMillis: Long = 0
        private var segmentStartMillis: Long = 0

        private var baseMillis: Long = 0 //记录暂停时的时间，为了累计
        private var playerView: YoukuVideoPlayerView? = null
        /**
         * Example: 4000 ms had been accumulated when playback resumed at time t; at t + 2000 the
         * total is 2000 + 4000 = 6000.
         */
        fun updatePlayDuration(currentPlayPosition: Int, currentTotalPlayTime: Int) {
            if (BooleanUtils.isTrue(playerView?.isPlaying)) {
                totalPlayMillis = System.currentTimeMillis() - segmentStartMillis + baseMillis
                if (userPlayDurationListener != null) {
                    userPlayDurationListener!!.onUserPlayDurationUpdate(videoMo,
                        totalPlayMillis.toInt(),
                        currentPlayPosition)
                }
            }
        }

        override fun onPlayerRelease() { //reset to zero cause the player have released
            resetDurationCounters()
        }

        /**
         * Called on release, completion, stopPlayback and deactivation, so each play session
         * starts from zero.
         */
        fun resetDurationCounters() {
            totalPlayMillis = 0
            baseMillis = 0
            segmentStartMillis = 0
        }

        /**
         * Keeps the total reached so far as the base, so time from earlier segments is kept.
         */
        override fun onStart(mediaPlayer: INewMVMediaPlayer?) {
            segmentStartMillis = System.currentTimeMillis()
            baseMillis = totalPlayMillis
        }
        override fun onCompletion(mediaPlayer: INewMVMediaPlayer?) {
            resetDurationCounters()
        }

        /**
         * The tracker's start and completion listeners are registered only when a view is given.
         */
        init {
            playerView = videoView
            if (playerView != null) {
                playerView!!.registerOnStartListener(this)
                playerView!!.registerOnCompletionListener(this)
            }
        }
    }
}

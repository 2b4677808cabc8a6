/*
 * Plays one vertical video item: it binds a SmartVideoMo to the base class's videoView, stacks
 * player, like, info, side-control and title-bar layers over it, and turns player callbacks into
 * NewUIState values. fireUIStateChange records each state in uiState and passes it to the layers,
 * and setImmerse and videoStateChanged read that state to show or hide controls through delayed
 * tasks on mainHandler. initDebugView creates the lateinit layers, so it must run before bindData
 * or any visibility, activity or player callback. onActiveChanged and onVisibilityChanged decide
 * auto play, play-time reporting and error retries. A player error stops playback and posts a
 * delayed retry while retryCount is below 3.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoVerticalFragment
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.ViewStyleChangeHelper
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PortraitPlayerLayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.PlayerControlsLayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.givealike.GiveALikeLayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.IPortraitVideo
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.IVerticalVideoViewReport
import com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo.VideoInfoLayer
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.video.model.VideoDefinitionMo
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.android.video.report.ReportVideoUtils
import de.greenrobot.event.EventBus
import unnamed.BitmapUtils
import unnamed.BooleanUtil
import unnamed.ClickTrackBuilder
import unnamed.DensityUtil
import unnamed.PlayCompleteEvent
import unnamed.PortraitVideoRunnable
import unnamed.ProgressTimer
import unnamed.ResourceUtils
import unnamed.SmartVideoPlayManager
import unnamed.ToastHelper
import unnamed.UtClickHelper
import unnamed.UtTracker
import unnamed.VideoConfigCache
import unnamed.VideoTitleBarLayer

class MVPortraitVideoController(
    context: Context,
    pageFrom: Int,
    videoManager: SmartVideoPlayManager,
    private val mVideoReportState: IVerticalVideoViewReport,
    private val narrowScreen: Boolean
): BaseYoukuViewController(context, pageFrom, videoManager), IYoukuViewController.ILikeListener, PortraitPlayerLayer.IVideoStateListener {

    private lateinit var playerLayer: PortraitPlayerLayer
    private lateinit var giveALikeLayer: GiveALikeLayer
    private lateinit var mInfoLayer: VideoInfoLayer
    /**
     * Null until initDebugView creates it; it is attached to videoView and only enabled and shown
     * while in full screen.
     */
    private var sideLayer: PlayerControlsLayer? = null
    private var immerseLayer: VideoTitleBarLayer? = null
    /**
     * Set by onVisibilityChanged; it gates auto play, the error toast, pause reporting and
     * reverseFullScreen.
     */
    private var isVisible: Boolean = false
    /**
     * Start of the startup timing used by reportPlayTime; set when the item becomes active, or by
     * retryPlay when no progress is stored yet.
     */
    private var playStartTime: Long = 0
    /**
     * Limits reportPlayTime to one report per activation; onActiveChanged(false) clears it.
     */
    private var hasReportedPlay: Boolean = false
    private var videoUrl: String? = null
    /**
     * Reset to 0 by bindData and raised only in retryPlay; onError stops posting retries once it
     * reaches 3.
     */
    private var retryCount: Int = 0
    /**
     * 实时控制器当前状态
     */
    private var uiState: NewUIState? = null

    /**
     * 是否处于活跃状态
     */
    private var isActive: Boolean = true

    /**
     * The same instance is returned by getPanelHolder and getTimer and is cancelled by doStop.
     */
    private val progressTimer: ProgressTimer = ProgressTimer(this)

    /**
     * Posted 10 s after STATE_FIRST_LOADING_END and removed when the item goes inactive or is
     * destroyed.
     */
    private val autoHideTask: PortraitVideoRunnable = PortraitVideoRunnable(this, 1)

    /**
     * Read in a property initializer, which runs after the base constructor, so frameLayout is
     * already available here.
     */
    private val backgroundView: SimpleDraweeView = frameLayout.findViewById(R.id.video_background)

    init {
        // Gives smartVideo a blank value until bindData or setVideoData replaces it, so reads such
        // as smartVideo.id before binding have an object to use.
        smartVideo = SmartVideoMo()
    }

    /**
     * hideControlsTask and showControlsTask are posted by setImmerse and removed again by
     * setImmerse, doFullScreen and doDestroy, so only the latest request stays pending.
     */
    private val hideControlsTask = PortraitVideoRunnable(this, 2)

    private val showControlsTask = PortraitVideoRunnable(this, 3)

    private fun applyImmerse(immerse: Boolean) {
		// When $surgeonFlag is set and supports this key, the call and its arguments go to
		// surgeon$dispatch and the body below is skipped. Almost every method here begins with
		// this same check.
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "16") }?.run {
            `surgeon$dispatch`("16", arrayOf<Any?>(this@MVPortraitVideoController, immerse))
            return
        }
        // The flag is recorded before the layers change, so the base class sees the new immerse
        // value even when the target layers are null.
        started = immerse
        // Only one pair of layers gets the flag: the side and title-bar layers in full screen, the
        // player and like layers otherwise.
        if (videoPlayManager.isFullScreen) {
            sideLayer?.setImmerse(immerse)
            immerseLayer?.setImmerse(immerse)
        } else {
            playerLayer.setImmerse(immerse)
            giveALikeLayer.setImmerse(immerse)
        }
    }

    private fun reportPlayTime() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "12") }?.run {
            `surgeon$dispatch`("12", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        // Reports at most once per activation and only while playing, so a pause or a second
        // onStart does not report again.
        if (hasReportedPlay || !isPlaying) {
            return
        }
        if (playStartTime > 0 && !TextUtils.isEmpty(smartVideo.id) && !TextUtils.isEmpty(smartVideo.getVideoUrl(NetWorkHelper.isWifi()))) {
            val curTime = System.currentTimeMillis()
            // A clock that moved behind playStartTime would give a negative duration, so that case
            // returns without setting hasReportedPlay and a later call can still report.
            if (curTime < playStartTime) {
                return
            }
            // The value sent is the elapsed time from activation to this call; for example a start
            // at 10 000 and a call at 10 850 reports 850.
            ReportVideoUtils.reportFirstRendered(
                smartVideo.getVideoUrl(NetWorkHelper.isWifi()),
                smartVideo.id, 6, curTime - playStartTime
            )
            hasReportedPlay = true
        }
    }

    fun resetPlayerLayer() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "51") }?.run {
            `surgeon$dispatch`("51", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        playerLayer.hideGuideView()
    }

    fun isNarrowScreen(): Boolean {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "9") }?.run {
            return `surgeon$dispatch`("9", arrayOf<Any?>(this@MVPortraitVideoController)) as Boolean
        }
        // Both conditions must hold: a screen ratio of 1.78 or less counts as narrow only when
        // narrowScreen was passed as true, so a ratio of 2.0 always gives false.
        return narrowScreen && DensityUtil.getScreenRatio() <= 1.78f
    }

    /**
     * Unlike bindData, this only refreshes the info and side layers; the video source, layout and
     * state are left as they are.
     */
    fun setVideoData(smartVideoMo: SmartVideoMo?) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "23") }?.run {
            `surgeon$dispatch`("23", arrayOf<Any?>(this@MVPortraitVideoController, smartVideoMo))
            return
        }
        // Accepts null and passes it on to both layers.
        smartVideo = smartVideoMo
        mInfoLayer.onDataReceive(smartVideoMo)
        sideLayer?.bindData(smartVideoMo)
    }

    fun bindItemView(itemView: IPortraitVideo.IPortraitItemView?) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "8") }?.run {
            `surgeon$dispatch`("8", arrayOf<Any?>(this@MVPortraitVideoController, itemView))
            return
        }
        mInfoLayer.setItemView(itemView)
    }

    fun onVisibilityChanged(visible: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "53") }?.run {
            `surgeon$dispatch`("53", arrayOf<Any?>(this@MVPortraitVideoController, visible))
            return
        }
        isVisible = visible
        if (!visible) {
            // Leaving is always reported as soon as the item is hidden, whatever the player state.
            mVideoReportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportLeave, true)
        }
        // Auto play resumes only from a stopped or paused state, so a visible item that is already
        // playing, buffering or in error is left alone. doPlay(true, true) also seeks back to the
        // stored progress when it drifted.
        if (visible && isActive && (uiState == NewUIState.STATE_NON || uiState == NewUIState.STATE_PAUSED)) {
            doPlay(true, true)
        }
    }

    fun onActiveChanged(active: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "52") }?.run {
            `surgeon$dispatch`("52", arrayOf<Any?>(this@MVPortraitVideoController, active))
            return
        }
        if (active) {
            // Startup timing for reportPlayTime starts at activation, not at the first doPlay.
            playStartTime = System.currentTimeMillis()
        } else {
            mInfoLayer.hideYoukuBanner()
            mainHandler?.removeCallbacks(autoHideTask)
            // Clearing these when going inactive lets the next activation report play time again
            // and start with auto play on.
            hasReportedPlay = false
            autoPlay = true
            smartVideo.localAutoPlay = true
        }
        // isActive is written last, so the branches above never see the new value.
        isActive = active
    }

    fun dismissPlayerLayer() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "50") }?.run {
            `surgeon$dispatch`("50", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        playerLayer.showCoverImage()
    }

    override fun getLayoutId(): Int {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "18") }?.run {
				return `surgeon$dispatch`("18", arrayOf<Any?>(this@MVPortraitVideoController)) as Int
			}
			return R.layout.layout_portrait_video_controller
		}

    override fun bindData(smartVideoMo: SmartVideoMo) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "22") }?.run {
            `surgeon$dispatch`("22", arrayOf<Any?>(this@MVPortraitVideoController, smartVideoMo))
            return
        }
        // smartVideo must be set first, because updateLayoutParams reads its verticalVideo flag.
        smartVideo = smartVideoMo
        contr.loadDefinitions(smartVideoMo)
        updateLayoutParams()
        // The blurred background always covers the whole screen, whatever size the video view
        // gets.
        backgroundView.layoutParams.width = DensityUtil.getScreenWidth()
        backgroundView.layoutParams.height = DensityUtil.getScreenHeight()
        // The play URL is resolved again on every bind; retryPlay resolves it the same way.
        videoUrl = VideoConfigCache.getInstance().getPlayUrl(smartVideoMo)
        videoView.setVideoSource(videoUrl, MVSrcType.TPP_URL)
        retryCount = 0
        // A scale type saved by onFirstFrameAvailable on an earlier bind is applied again here, so
        // the view does not change scale after the first frame. The stored string has to match a
        // VideoAspectRatio constant name.
        smartVideoMo.localScaleType?.let {
            videoView.setVideoAspectRatio(VideoAspectRatio.valueOf(it))
        }
        playerLayer.bindData(smartVideoMo)
        sideLayer?.bindData(smartVideoMo)
        giveALikeLayer.bindData(smartVideoMo)
        immerseLayer?.bindData(smartVideoMo)
        // The info layer's list entry is shown only for a tab index above 0; a manager of another
        // type counts as tab 0.
        val tab = (videoPlayManager as? SmartVideoPlayManager)?.tabIndex ?:0
        if (tab > 0) {
            mInfoLayer.showVideoListEntry(isNarrowScreen(), tab)
        }
        // Every bind starts from STATE_NON, which also lets onVisibilityChanged auto play the
        // item.
        fireUIStateChange(NewUIState.STATE_NON, null)
    }

    override fun doCompletion() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "31") }?.run {
            `surgeon$dispatch`("31", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        // Progress is set to 0 before the restart, so doPlay(true, false) plays from the beginning
        // and does not seek back to the old position.
        videoPlayManager?.updateProgress(0)
        fireUIStateChange(NewUIState.STATE_PLAY_COMPLETE, null)
        mVideoReportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportComplete, true)
        // The item loops: after the completion report it starts again.
        doPlay(true, false)
        // PlayCompleteEvent goes to the EventBus 2 s after completion, through the frameLayout's
        // message queue.
        frameLayout.postDelayed({ MVPortraitVideoController.postCompletionEvent() }, 2000L)
    }

    override fun doDestroy() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "41") }?.run {
            `surgeon$dispatch`("41", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        immerseLayer?.onDestroy()
        playerLayer.onDestroy()
        sideLayer?.onDestroy()
        // All three posted tasks are removed before super.doDestroy so none runs on a destroyed
        // controller.
        mainHandler.removeCallbacks(showControlsTask)
        mainHandler.removeCallbacks(hideControlsTask)
        mainHandler.removeCallbacks(autoHideTask)
        mInfoLayer.detachPresenter()
        isActive = false
        isVisible = false
        super.doDestroy()
    }

    public override fun doFullScreen(fullScreen: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "19") }?.run {
            `surgeon$dispatch`("19", arrayOf<Any?>(this@MVPortraitVideoController, fullScreen))
            return
        }
        // Pending show and hide tasks are dropped so one that was queued for the old mode cannot
        // run after the switch.
        mainHandler.removeCallbacks(showControlsTask)
        mainHandler.removeCallbacks(hideControlsTask)
        playerLayer.onFullScreen(fullScreen)
        giveALikeLayer.onFullScreen(fullScreen)
        immerseLayer?.onFullScreen(fullScreen)
        // In full screen the info layer gives way to the side layer; leaving hides the side layer
        // before disabling it, in the reverse order of entering.
        if (fullScreen) {
            mInfoLayer.hideLayer()
            sideLayer?.shouldEnable(true)
            sideLayer?.onShow()
            sideLayer?.onFullScreen(true)
        } else {
            mInfoLayer.showLayer()
            sideLayer?.onHide()
            sideLayer?.onFullScreen(false)
            sideLayer?.shouldEnable(false)
        }
    }

    override fun doMute(muted: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "30") }?.run {
            `surgeon$dispatch`("30", arrayOf<Any?>(this@MVPortraitVideoController, muted))
            return
        }
        videoView.setMuted(muted)
        // The side layer's secondary view follows the mute flag only while that layer reports
        // itself active.
        if (BooleanUtil.isTrue(sideLayer?.checkIsActive())) {
            sideLayer?.setSecondaryVisible(muted)
        }
    }

    override fun doPause() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "26") }?.run {
            `surgeon$dispatch`("26", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        // When the view is not playing nothing changes, so no STATE_PAUSED is fired for an already
        // stopped player.
        if (videoView.isPlaying) {
            videoView.pause()
            fireUIStateChange(NewUIState.STATE_PAUSED, null)
        }
    }

    override fun doPlay(resume: Boolean, syncProgress: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "21") }?.run {
            `surgeon$dispatch`("21", arrayOf<Any?>(this@MVPortraitVideoController, resume, syncProgress))
            return
        }
        // Playback needs data, a play manager and the manager's approval of this controller; any
        // missing one makes the call do nothing.
        if (data == null) return
        if (videoPlayManager == null) return
        if (!videoPlayManager.requestActivation(this)) {
            return
        }
        // A seek happens only when syncProgress is set, a stored progress exists and the view has
        // drifted more than 2000 from it. For example a stored 30 000 with a position of 27 500
        // seeks, and with a position of 29 000 it does not.
        if (syncProgress && getPlayProgress() > 0 && Math.abs(videoView.currentPosition - getPlayProgress()) > 2_000L)
            doSeek(getPlayProgress())
        videoView.start()
    }

    override fun doSeek(position: Int) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "28") }?.run {
            `surgeon$dispatch`("28", arrayOf<Any?>(this@MVPortraitVideoController, position))
            return
        }
        // Negative positions are ignored.
        if (position >= 0) {
            videoView.seekTo(position)
        }
    }

    override fun doStop(release: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "27") }?.run {
            `surgeon$dispatch`("27", arrayOf<Any?>(this@MVPortraitVideoController, release))
            return
        }
        // The progress is read before the view is stopped, so it is saved before the stop.
        smartVideo.localPlayProgress = getPlayProgress()
        videoView.stop(release)
        fireUIStateChange(NewUIState.STATE_NON, null)
        progressTimer.cancel()
    }

    override fun getPanelHolder(): ProgressTimer {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "34") }?.run {
				return `surgeon$dispatch`("34", arrayOf<Any?>(this@MVPortraitVideoController)) as ProgressTimer
			}
			return progressTimer
		}

    override fun fireUIStateChange(
        newState: NewUIState?,
        state: NewUIState?
    ): Boolean {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "14") }?.run {
			return `surgeon$dispatch`("14", arrayOf<Any?>(this@MVPortraitVideoController, newState, state)) as Boolean
		}
        // uiState is stored before the layers are told, so a layer that calls back into setImmerse
        // already sees the new state.
        uiState = newState
        sideLayer?.onUIStateChange(newState, state)
        immerseLayer?.onUIStateChange(newState, state)
        playerLayer.onUIStateChange(newState, state)
        // Always returns false.
        return false
    }

    override fun initDebugView() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "48") }?.run {
            `surgeon$dispatch`("48", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        val narrowScreen = isNarrowScreen()
        // Every lateinit layer is created here; any method that touches them before this point
        // throws, and only findInfoLayer checks for that.
        playerLayer = PortraitPlayerLayer(context, this, narrowScreen)
        playerLayer.setRequestListener(BlurBackgroundListener())
        playerLayer.setStateListener(this)
        playerLayer.attachToParent(frameLayout)

        sideLayer = PlayerControlsLayer(context, this)
        // The side and title-bar layers are attached to videoView, while the player, like and info
        // layers go on frameLayout.
        sideLayer!!.attachToParent(videoView)
        // Starts hidden and disabled to match the non-full-screen mode; doFullScreen enables it
        // later.
        sideLayer!!.onHide()
        sideLayer!!.setSecondaryVisible(videoPlayManager.mute)
        sideLayer!!.shouldEnable(false)

        immerseLayer = VideoTitleBarLayer(context, this)
        immerseLayer!!.attachToParent(videoView)

        giveALikeLayer = GiveALikeLayer(context, this)
        // Taps on the like layer are handled here: a double tap likes the video and a single tap
        // toggles play and pause.
        giveALikeLayer.setGestureListener(object : GestureDetector.SimpleOnGestureListener() {
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onDoubleTap(e: MotionEvent): Boolean {
                `$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "2") }?.let {
                    return it.`surgeon$dispatch`("2", arrayOf<Any?>(this, e)) as Boolean
                }
                UtClickHelper.buildClick(UtTracker.INSTANCE, "VideoDoubleTapClick", "video.like")
                    .putArg("video_id", smartVideo?.id)
                    .putArg("show_id", smartVideo?.show?.id)
                    .putArg("specialFavor", if(smartVideo?.favorEffect?.favorLottie.isNullOrEmpty()) "0" else "1")
                    .send()
                // 双击表示点赞
                MovieCacheSet.getDefault().putBoolean("double_tap_favored", true)
                // The favor click runs only when the item is not yet favored, so a double tap can
                // like but never unlike.
                if (!mInfoLayer.isFavored()) {
                    mInfoLayer.onFavorClick()
                }
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                `$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "1") }?.let {
                    return it.`surgeon$dispatch`("1", arrayOf<Any?>(this, e)) as Boolean
                }
                // The tap toggles playback without the play manager's fullscreen checks; doPlay
                // may still refuse if the manager does not activate this controller.
                if (isPlaying) {
                    doPause()
                } else {
                    doPlay(false, true)
                }
                UtClickHelper.buildClick(UtTracker.INSTANCE, "VideoTapClick", "video.click")
                    .putArg("video_id", smartVideo?.id)
                    .putArg("show_id", smartVideo?.show?.id)
                    .putArg("type", if (isPlaying) "1" else "2")
                    .send()
                return super.onSingleTapConfirmed(e)
            }
        })
        giveALikeLayer.attachToParent(frameLayout)

        mInfoLayer = VideoInfoLayer(context, frameLayout, R.layout.portrait_video_info, null)
        mInfoLayer.attachPresenter()
        // The info layer is lifted 75 dp on narrow screens and 25 dp otherwise; the margin is set
        // only when the layer has a view.
        if (mInfoLayer.getLayerView() != null) {
            (mInfoLayer.getLayerView().layoutParams as FrameLayout.LayoutParams).bottomMargin =
                DensityUtil.dp2px(if (isNarrowScreen()) 75f else 25f)
        }
        mInfoLayer.setPageFrom(pageFrom)
        mInfoLayer.showLayer()
        // The base initialisation runs after every layer exists, and the state is then reset to
        // STATE_NON.
        super.initDebugView()
        fireUIStateChange(NewUIState.STATE_NON, null)
    }

    override fun updateLayoutParams() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "24") }?.run {
            `surgeon$dispatch`("24", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        val params = videoView.layoutParams as FrameLayout.LayoutParams
        params.width = DensityUtil.getScreenWidth()
        // Vertical videos fill the screen; other videos keep a 16:9 box at full width. For example
        // a width of 1080 gives a height of 1080 * 9 / 16 = 607 after integer division.
        if (smartVideo.verticalVideo) {
            params.height = DensityUtil.getScreenHeight()
        } else {
            params.height = DensityUtil.getScreenWidth() * 9 / 16
        }
        params.gravity = Gravity.CENTER
        // On narrow screens a horizontal video is raised by 50 dp; vertical videos never get a
        // margin.
        params.bottomMargin = if (isNarrowScreen() && !smartVideo.verticalVideo) DensityUtil.dp2px(50f) else 0
        videoView.layoutParams = params
    }

    override fun like() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "54") }?.run {
            `surgeon$dispatch`("54", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        mInfoLayer.onFavorClick()
        ClickTrackBuilder().run {
            setEventId("HorizonLikeClick")
            setSpm("like.ditem")
            addParam { "video_id" to smartVideo.id }
            send()
        }
    }

    override fun togglePlay() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "29") }?.run {
			`surgeon$dispatch`("29", arrayOf<Any?>(this@MVPortraitVideoController))
			return
		}
        ClickTrackBuilder().run {
            setEventId("HorizonPauseButtonClick")
            setSpm("pausebtn.ditem")
            addParam { "video_id" to smartVideo.id }
            send()
        }
        super.togglePlay()
    }

    override fun onBeforeReportStart() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "42") }?.run {
            `surgeon$dispatch`("42", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        // Sends event 177 with the current video to the item listener, if one is set, before the
        // start is reported.
        itemEventListener?.onEvent(177, smartVideo, null)
    }

    override fun onCompletion(player: INewMVMediaPlayer?) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "36") }?.run {
            `surgeon$dispatch`("36", arrayOf<Any?>(this@MVPortraitVideoController, player))
            return
        }
        doCompletion()
    }

    override fun onError(player: INewMVMediaPlayer?, errorCode: Int): Boolean {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "39") }?.run {
			return `surgeon$dispatch`("39", arrayOf<Any?>(this@MVPortraitVideoController, player, errorCode)) as Boolean
		}
        // The toast and the error report with a 1 are used only once retryCount has reached 3
        // while this item is active, visible and on the smart video tab; every other error is
        // reported with a 0.
        if (isActive && isVisible && videoPlayManager.checkCurrentTabIsSmartVideo() && retryCount >= 3) {
            ToastHelper.showToast(0, "哎呀～视频不小心走丢了", false)
            ReportVideoUtils.reportPlayerError(
                "2",
                errorCode,
                smartVideo.getVideoUrl(NetWorkHelper.isWifi()),
                1,
                6
            )
        } else {
            ReportVideoUtils.reportPlayerError(
                "2",
                errorCode,
                smartVideo.getVideoUrl(NetWorkHelper.isWifi()),
                0,
                6
            )
        }
        // Stops without release and shows STATE_ERROR before any retry is scheduled.
        videoView.stop(false)
        fireUIStateChange(NewUIState.STATE_ERROR, null)
        // A retry task is posted 500 ms later only while the item is active and fewer than 3
        // retries have run; retryCount is raised only in retryPlay.
        if (isActive && retryCount < 3) {
            mainHandler.postDelayed(PortraitVideoRunnable(this, 0), 500L)
        }
        return false
    }

    override fun onFirstFrameAvailable(player: INewMVMediaPlayer?) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "35") }?.run {
            `surgeon$dispatch`("35", arrayOf<Any?>(this@MVPortraitVideoController, player))
            return
        }
        // The scale is computed only when no earlier bind saved one. A width-to-height ratio above
        // 0.6 keeps DEFAULT, otherwise CENTER_CROP: 720x1280 gives 0.5625 and is cropped,
        // 1920x1080 gives 1.78 and is not.
        if (smartVideo.localScaleType == null) {
            val videoW = videoView.getVideoWidth();
            val videoH = videoView.getVideoHeight();
            smartVideo.localVideoWidth = videoW
            smartVideo.localVideoHeight = videoH
            // When either size is 0, localScaleType stays null, so the next first frame tries
            // again.
            if (videoW > 0 && videoH > 0) {
                if ((videoW.toFloat() / videoH) > 0.6f) {
                    videoView.setVideoAspectRatio(VideoAspectRatio.DEFAULT)
                    smartVideo.localScaleType = VideoAspectRatio.DEFAULT.toString()
                } else {
                    videoView.setVideoAspectRatio(VideoAspectRatio.CENTER_CROP)
                    smartVideo.localScaleType = VideoAspectRatio.CENTER_CROP.toString()
                }
            }
        }
        fireUIStateChange(NewUIState.STATE_FIRST_LOADING_END, null)
        // The first frame can also send the startup time; hasReportedPlay keeps it from being
        // reported twice together with onStart.
        reportPlayTime()
        // Shown once per process through the static fragment flag, and only on a mobile network.
        if (!VideoVerticalFragment.hasShowFlowTips && NetWorkHelper.isMobileNetwork()) {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "10") }?.run {
				`surgeon$dispatch`("10", arrayOf<Any?>(this@MVPortraitVideoController))
				return
			}
            ToastHelper.showToast(0, ResourceUtils.getString(R.string.net_status_notice), false)
            VideoVerticalFragment.hasShowFlowTips = true
        }
    }

    override fun onInfo(player: INewMVMediaPlayer?, what: Long, extra: Any?): Boolean {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "40") }?.run {
			return `surgeon$dispatch`("40", arrayOf<Any?>(this@MVPortraitVideoController, player, what, extra)) as Boolean
		}
        // Any other info code changes no state; the method always returns false.
        if (what == 702L) {
            fireUIStateChange(NewUIState.STATE_BUFFERING_START, null)
        } else if (what == 701L) {
            fireUIStateChange(NewUIState.STATE_BUFFERING_END, null)
        }
        return false
    }

    override fun onPause(player: INewMVMediaPlayer?) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "38") }?.run {
            `surgeon$dispatch`("38", arrayOf<Any?>(this@MVPortraitVideoController, player))
            return
        }
        // The pause is reported only while the item is active, visible and on the smart video tab,
        // but STATE_PAUSED is always fired.
        if (isActive && isVisible && videoPlayManager.checkCurrentTabIsSmartVideo()) {
            mVideoReportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportPause, false)
        }
        fireUIStateChange(NewUIState.STATE_PAUSED, null)
    }

    override fun onStart(player: INewMVMediaPlayer?) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "37") }?.run {
            `surgeon$dispatch`("37", arrayOf<Any?>(this@MVPortraitVideoController, player))
            return
        }
        mVideoReportState.videoViewReportPlay(ReportPlayMo.ReportReason.ReportFirstFrame, true)
        fireUIStateChange(NewUIState.STATE_PLAYING, null)
        // The play time is reported only for an active item that is actually playing;
        // reportPlayTime then applies its own checks.
        if (isActive && isPlaying) {
            reportPlayTime()
        }
    }

    override fun onYoukuPlayerInit() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "32") }?.run {
            `surgeon$dispatch`("32", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        videoView.processIntercept()
    }

    override fun reverseFullScreen() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "15") }?.run {
            `surgeon$dispatch`("15", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        // Only the controller the manager accepts as current, and only while visible, may switch
        // full screen.
        if (null == videoPlayManager || !videoPlayManager.checkCurrentValid(this)) {
            return
        }
        if (!isVisible) return
        var canJumpIfVertical = false
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "49") }?.run {
			canJumpIfVertical = `surgeon$dispatch`("49", arrayOf<Any?>(this@MVPortraitVideoController)) as Boolean
		}?: kotlin.run {
            // Only a video that is not vertical can switch; a vertical video already fills the
            // portrait screen and the call does nothing.
            canJumpIfVertical = !smartVideo.verticalVideo
        }
        if (canJumpIfVertical) {
            // Each call flips the mode: it enters full screen when not in it and leaves otherwise.
            if (!videoPlayManager.isFullScreen) {
                videoPlayManager.jumpToFullVideo()
            } else {
                videoPlayManager.backFromFullVideo()
            }
        }
    }

    override fun seekBarSeeking() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "46") }?.run {
            `surgeon$dispatch`("46", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        mInfoLayer.hideLayer()
    }

    override fun seekBarStopSeek() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "47") }?.run {
            `surgeon$dispatch`("47", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
        mInfoLayer.showLayer()
    }

    override fun setImmerse(immerse: Boolean, needDelay: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "17") }?.run {
            `surgeon$dispatch`("17", arrayOf<Any?>(this@MVPortraitVideoController, immerse, needDelay))
            return
        }
        mainHandler.removeCallbacks(showControlsTask)
        mainHandler.removeCallbacks(hideControlsTask)
        if (immerse) {
            // Controls are not hidden in STATE_NON, so a stopped item keeps its controls visible.
            if (uiState == NewUIState.STATE_NON) return
            // 隐藏
            if (needDelay) {
                // With needDelay the hide runs 5 s later; any earlier pending show or hide was
                // removed just above.
                mainHandler.postDelayed(hideControlsTask, 5000L)
            } else {
                applyImmerse(immerse)
            }
        } else {
            // 显示
            if (needDelay) {
                mainHandler.postDelayed(showControlsTask, 5000L)
            } else {
                applyImmerse(immerse)
            }
            // After showing, a hide is queued 5 s later unless the item is stopped or paused, so
            // controls stay up only while not playing.
            if (uiState != NewUIState.STATE_NON && uiState != NewUIState.STATE_PAUSED) {
                mainHandler.postDelayed(hideControlsTask, 5000L)
            }
        }
    }

    override fun videoStateChanged(state: NewUIState) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "44") }?.run {
            `surgeon$dispatch`("44", arrayOf<Any?>(this@MVPortraitVideoController, state))
            return
        }
        if (state == NewUIState.STATE_FIRST_LOADING_END) {
            // Posted once the first frame is loaded; onActiveChanged(false) and doDestroy remove
            // it.
            mainHandler?.postDelayed(autoHideTask, 10_000L)
        }
        // 非播放中的状态下退出沉浸模式，显示控件
        if (isActive && mainHandler != null
            && (state == NewUIState.STATE_NON
                    || state == NewUIState.STATE_PAUSED
                    || state == NewUIState.STATE_FIRST_LOADING_START
                    || state == NewUIState.STATE_FIRST_LOADING_END
                    || state == NewUIState.STATE_PLAY_COMPLETE
                    || state == NewUIState.STATE_ERROR)
        ) {
            // A full-screen window style is switched back first, then controls are shown at once
            // with no delay.
            if (ViewStyleChangeHelper.getInstance().isFullScreen()) {
                ViewStyleChangeHelper.getInstance().toggleWindowStyle()
            }
            setImmerse(false, false)
        }
    }

    fun findInfoLayer(): VideoInfoLayer? {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "6") }?.run {
			return `surgeon$dispatch`("6", arrayOf<Any?>(this@MVPortraitVideoController)) as VideoInfoLayer?
		}
        // The only accessor that checks the lateinit info layer; it returns null before
        // initDebugView has run.
        if (::mInfoLayer.isInitialized) return mInfoLayer else return null
    }

    fun getPlayProgress(): Int {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "4") }?.run {
			return `surgeon$dispatch`("4", arrayOf<Any?>(this@MVPortraitVideoController)) as Int
		}
        // Progress is kept per video by the play manager; with no manager it is 0, which also
        // turns off the seek in doPlay.
        return videoPlayManager?.getPlayProgress(smartVideo) ?: 0
    }

    fun getTimer(): ProgressTimer {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "5") }?.run {
			return `surgeon$dispatch`("5", arrayOf<Any?>(this@MVPortraitVideoController)) as ProgressTimer
		}
        return progressTimer
    }

    fun getVideoDuration(): Int {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "13") }?.run {
			return `surgeon$dispatch`("13", arrayOf<Any?>(this@MVPortraitVideoController)) as Int
		}
        // The view's duration is narrowed to Int.
        return videoView.duration.toInt()
    }

    /** The index list layer (portraitvideo.VideoIndexLayer) has no body in this tree: nothing opens here. */
    fun showVideoIndex() {
    }

    /** Full screen is a switch to landscape, so it is off where the play manager allows no orientation change. */
    fun isFullScreenDisabled(): Boolean {
        return !videoPlayManager.supportOrientationChange()
    }

    /**
     * Does nothing past the dispatch check, like clickMiddlePlay, doReplay and
     * onYoukuQualityChange below.
     */
    override fun clickBottomPlay(isBottom: Boolean) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "43") }?.run {
            `surgeon$dispatch`("43", arrayOf<Any?>(this@MVPortraitVideoController, isBottom))
            return
        }
    }

    override fun clickMiddlePlay() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "45") }?.run {
            `surgeon$dispatch`("45", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
    }

    override fun doReplay() {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "25") }?.run {
            `surgeon$dispatch`("25", arrayOf<Any?>(this@MVPortraitVideoController))
            return
        }
    }

    override fun onYoukuQualityChange(isSmallScreen: Boolean, qualityInfo: VideoDefinitionMo.YoukuQualityInfo?) {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "33") }?.run {
            `surgeon$dispatch`(
                "33",
                arrayOf<Any?>(this@MVPortraitVideoController, isSmallScreen, qualityInfo)
            )
            return
        }
    }

    override fun setDefinition(type: String?, fromYouku: Boolean): Boolean {
		`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "20") }?.run {
			return `surgeon$dispatch`("20", arrayOf<Any?>(this@MVPortraitVideoController, type, fromYouku)) as Boolean
		}
        // No definition change is supported here; it always returns false.
        return false
    }

    companion object {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        fun postCompletionEvent() {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "58") }?.run {
                `surgeon$dispatch`("58", arrayOf<Any?>())
                return
            }
            // Called 2 s after each completion by doCompletion.
            EventBus.getDefault().post(PlayCompleteEvent())
        }
        
        fun restoreImmerse(me: MVPortraitVideoController) {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "57") }?.run {
                `surgeon$dispatch`("57", arrayOf<Any?>(me))
                return
            }
            me.applyImmerse(false)
        }
        
        fun retryPlay(me: MVPortraitVideoController) {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "59") }?.run {
                `surgeon$dispatch`("59", arrayOf<Any?>(me))
                return
            }
			// A second dispatch key is checked before the body runs.
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "11") }?.run {
                `surgeon$dispatch`("11", arrayOf<Any?>(me))
                return
            }
            // The count is raised even when the item is no longer active, so the attempt counts
            // toward the limit of 3 in onError.
            me.retryCount++
            if (me.isActive) {
                me.videoUrl = VideoConfigCache.getInstance().getPlayUrl(me.smartVideo)
                me.videoView.setVideoSource(me.videoUrl, MVSrcType.TPP_URL)
                // Startup timing is restarted only when no progress is stored, so a retry from the
                // start is measured like a fresh play.
                if (me.getPlayProgress() == 0)
                    me.playStartTime = System.currentTimeMillis()
                // doPlay(true, true) may already seek when progress drifted; the seekTo after it
                // always moves to the stored progress, including 0.
                me.doPlay(true, true)
                me.videoView.seekTo(me.getPlayProgress())
            }
        }
        
        fun applyImmerseOn(me: MVPortraitVideoController) {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "56") }?.run {
                `surgeon$dispatch`("56", arrayOf<Any?>(me))
                return
            }
            me.applyImmerse(true)
        }

        fun showInfoBanner(me: MVPortraitVideoController) {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "55") }?.run {
                `surgeon$dispatch`("55", arrayOf<Any?>(me))
                return
            }
            // Throws if initDebugView has not yet created the info layer.
            me.mInfoLayer.showYoukuBanner()
        }
    }

    /**
     * Receives the cover image from the player layer and shows a blurred copy of it as the
     * full-screen background.
     */
    inner class BlurBackgroundListener: MoImageView.SimpleRequestListener {
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null

        override fun onResourceReady(
            resource: Any?,
            model: String?,
            width: Int,
            height: Int
        ): Boolean {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "2") }?.run {
				return `surgeon$dispatch`("2", arrayOf<Any?>(this@BlurBackgroundListener, resource, model, width, height)) as Boolean
			}
            // Only Bitmap resources are blurred, with a value of 50; any other resource type
            // leaves the background unchanged.
            if (resource is Bitmap) {
                backgroundView.setImageBitmap(BitmapUtils.blur(resource, 50))
            }
            return false
        }

        override fun onLoadFailed(exception: Exception?, model: String?): Boolean {
			`$surgeonFlag`?.takeIf { InstrumentAPI.support(it, "1") }?.run {
				return `surgeon$dispatch`("1", arrayOf<Any?>(this@BlurBackgroundListener, exception, model)) as Boolean
			}
            // A failed load changes nothing and returns false.
            return false
        }

    }
}

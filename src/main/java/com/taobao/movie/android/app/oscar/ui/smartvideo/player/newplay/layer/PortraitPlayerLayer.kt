/*
 * Drives the portrait video player overlay. It binds a SmartVideoMo into the cover image, time
 * labels, three progress bars and a favor animation, reacts to player UI states and start, pause
 * and stop callbacks, and turns drags on a seek bar into seek or completion calls on the
 * controller. getCurrentView must run first, since it builds the view once and registers this
 * layer on the controller's video view; onDestroy unregisters it and clears the timer. While
 * playing, a main-looper Handler polls the position every 300 ms and pushes it into labels, bars,
 * the controller's timer, the play manager and the panel holder, unless a drag is in progress.
 * Most methods first check surgeonFlag, and when it is non-null and InstrumentAPI.support accepts
 * the method's key, the dispatch call runs instead of the body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.smartvideo.fragment.VideoVerticalFragment
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.IBaseVideoView
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVPortraitVideoController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.commonui.rangseekbar.OnRangeChangedListener
import com.taobao.movie.android.commonui.rangseekbar.RangeSeekBar
import com.taobao.movie.android.home.databinding.PortraiVideoPlayerLayerBinding
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.android.utils.OSSCDNHelper
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer

import de.greenrobot.event.EventBus

import unnamed.DensityUtil4
import unnamed.FavorIntroEvent
import unnamed.UtClickHelper
import unnamed.UtTracker

/**
 * 竖版视频的播放
 */
class PortraitPlayerLayer(
    context: Context,
    videoController: MVPortraitVideoController,
    private val showBottomMargin: Boolean
) : BaseLayer<MVPortraitVideoController>(
    context, videoController
), View.OnClickListener, IBaseVideoView.OnBeforeDoStopListener, INewMVMediaPlayer.OnPauseListener,
    INewMVMediaPlayer.OnStartListener {

    /**
     * Shared by every instance and read by InflateCallback too; the anonymous animator listener
     * and SeekBarChangeListener declare their own fields of the same name, which shadow this one
     * inside them.
     */
    companion object {
        @Transient
        private var surgeonFlag: ISurgeon? = null
    }

    /**
     * Inflated once when the layer is constructed; its root becomes mCurrentView in
     * getCurrentView, and every view update below writes through this binding.
     */
    private val binding = PortraiVideoPlayerLayerBinding.inflate(LayoutInflater.from(mContext))

    /**
     * Replaced by each non-null bindData call; the timer fills in localPlayTotalTime on it when
     * the bound value is unknown.
     */
    private var videoMo = SmartVideoMo()
    /**
     * Created lazily in onStart on the main looper, so progress ticks always run on the UI thread.
     */
    private var handler: Handler? = null

    private var stateListener: IVideoStateListener? = null

    /**
     * True from the first user-driven range change until onStopTrackingTouch; while true the timer
     * stops overwriting lastPosition and the bars, so a drag is not undone by playback ticks.
     */
    private var isSeeking = false
        set

    /**
     * Playback position in milliseconds. It is written by bindData, by each timer tick that sees a
     * new position, by drags, and reset to 0 on completion; onStopTrackingTouch seeks to it.
     */
    private var lastPosition = 0
        set

    /**
     * The current-time label text captured when a drag starts, so the click log can report a
     * start-end pair.
     */
    private var seekStartTime = ""
        set

    /**
     * Attached only to fakeProgressSeekBar in getCurrentView; the other two bars are driven only
     * by code.
     */
    private val seekListener = SeekBarChangeListener()

    /**
     * Passed to the cover image only for horizontal videos in bindData, so it must be set before
     * bindData to take effect.
     */
    private var requestListener: MoImageView.SimpleRequestListener? = null

    fun setRequestListener(requestListener: MoImageView.SimpleRequestListener?) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "4")) {
            surgeon.`surgeon$dispatch`("4", arrayOf<Any?>(this, requestListener))
            return
        }
        this.requestListener = requestListener
    }

    /**
     * Null input leaves the layer untouched. The order of steps matters: videoMo is replaced
     * before onUIStateChange(STATE_NON) so the reset shows the new video's times, and the saved
     * progress is written to the bars only after that reset has zeroed them.
     */
    override fun bindData(smartVideo: SmartVideoMo?) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "7")) {
            surgeon.`surgeon$dispatch`("7", arrayOf<Any?>(this, smartVideo))
            return
        }
        if (smartVideo == null) return
        binding.affectVideoLayer.setTransStyle(showBottomMargin)
        binding.affectVideoLayer.onDataReceive(smartVideo)
        val videoCover = binding.videoCover
        val coverParams = videoCover.layoutParams as? ViewGroup.MarginLayoutParams
        if (coverParams != null) {
            // Horizontal videos get a 50 dp bottom margin when showBottomMargin is set; vertical
            // videos always sit flush at 0.
            coverParams.bottomMargin =
                if (showBottomMargin && !smartVideo.verticalVideo) DensityUtil4.dp2px(50f) else 0
        }
        videoCover.layoutParams = coverParams
        videoMo = smartVideo
        // Resuming from the stored local progress means the first timer tick only refreshes the UI
        // once the real position differs from it.
        lastPosition = videoMo.localPlayProgress
        onUIStateChange(NewUIState.STATE_NON, null)
        val coverSurgeon = surgeonFlag
        if (coverSurgeon != null && InstrumentAPI.support(coverSurgeon, "11")) {
            coverSurgeon.`surgeon$dispatch`("11", arrayOf<Any?>(this, smartVideo))
        } else {
            val coverUrl = smartVideo.coverUrl
            val ossCoverUrl = smartVideo.ossCoverUrl
            showCoverImage()
            //判断是横版还是竖版
            val cdnWidth = DensityUtil4.getScreenWidth()
            var cdnHeight = DensityUtil4.getScreenHeight()
            if (!smartVideo.verticalVideo) {
                // Horizontal videos are sized 16:9 from the screen width, for example 1080 * 9 /
                // 16 = 607 in integer math; vertical videos use the full screen height.
                cdnHeight = DensityUtil4.getScreenWidth() * 9 / 16
                binding.videoCover.setRequestListener(requestListener)
            }
            if (binding.videoCover.layoutParams != null) binding.videoCover.layoutParams.width =
                cdnWidth
            if (binding.videoCover.layoutParams != null) binding.videoCover.layoutParams.height =
                cdnHeight
            // The OSS cover URL wins when present; the plain cover URL is the fallback; with
            // neither, no URL is set and the cover keeps whatever it showed before.
            if (!TextUtils.isEmpty(ossCoverUrl)) {
                binding.videoCover.setUrl(
                    OSSCDNHelper.resolveImageUrlWithSize(
                        binding.videoCover.context, cdnWidth, cdnHeight, ossCoverUrl
                    )
                )
            } else if (!TextUtils.isEmpty(coverUrl)) binding.videoCover.setUrl(
                CDNHelper.getInstance().getImageUrl(binding.videoCover.context, cdnWidth, cdnHeight, coverUrl)
            )
        }
        val tipsSurgeon = surgeonFlag
        if (tipsSurgeon != null && InstrumentAPI.support(tipsSurgeon, "14")) {
            tipsSurgeon.`surgeon$dispatch`("14", arrayOf<Any?>(this))
        } else {
            binding.videoFlowTips.text = "即将使用流量播放，Wifi可享高清画质"
        }
        // Holds videoMo only when a positive total is known, which guards the division below
        // against zero.
        val duration = if (videoMo.localPlayTotalTime > 0) videoMo else null
        if (duration != null) {
            // Bars use a 0..1000 scale. Example: progress 30000 ms of 120000 ms gives 30000 /
            // 120000 * 1000 = 250.
            val value = 1f * videoMo.localPlayProgress / videoMo.localPlayTotalTime * 1000
            binding.fullVideoSeekBar.setProgress(Math.ceil(value.toDouble()).toFloat())
            binding.portraitProgressSeekBar.setProgress(Math.ceil(value.toDouble()).toFloat())
            binding.fakeProgressSeekBar.setProgress(Math.ceil(value.toDouble()).toFloat())
        }

        // A null or empty remote animation URL falls back to the bundled likeplus.json asset.
        if (videoMo.favorEffect?.favorLottie.isNullOrEmpty()) {
            binding.favorLottie.setAnimation("likeplus.json")
        } else {
            binding.favorLottie.setAnimationFromUrl(videoMo.favorEffect.favorLottie)
        }
    }

    /**
     * Builds and wires the view only on the first call; later calls return the cached view, so
     * listener registration also happens once per instance.
     */
    override fun getCurrentView(): View {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "9")) {
            return surgeon.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as View
        }
        if (mCurrentView != null) {
            return mCurrentView
        }
        mCurrentView = binding.root
        binding.favorLottie.setAnimation("likeplus.json")
        binding.mediaPause.setOnClickListener(this)
        // When bottomLayout does not use margin params, its margin is left unchanged.
        if (binding.bottomLayout.layoutParams is ViewGroup.MarginLayoutParams) {
            (binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                if (showBottomMargin) DensityUtil4.dp2px(50f) else 0
            // Reassigning the same params object is what makes the view apply the changed margin.
            binding.bottomLayout.layoutParams = binding.bottomLayout.layoutParams
        }
        binding.immersiveProgress.visibility = View.GONE
        binding.fakeProgressSeekBar.setOnRangeChangedListener(seekListener)
        val registerSurgeon = surgeonFlag
        if (registerSurgeon != null && InstrumentAPI.support(registerSurgeon, "18")) {
            registerSurgeon.`surgeon$dispatch`("18", arrayOf<Any?>(this))
            return mCurrentView
        }
        // Registers for start, pause and pre-stop callbacks so the progress timer follows
        // playback; onDestroy removes the same three registrations.
        mVideoController?.videoView?.let {
            it.registerOnStartListener(this)
            it.registerOnPauseListener(this)
            it.registerOnBeforeStoptListener(this)
        }
        return mCurrentView
    }

    override fun onClick(v: View?) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "10")) {
            surgeon.`surgeon$dispatch`("10", arrayOf<Any?>(this, v))
            return
        }
        // Only the middle play button is handled. Tapping it records in the fragment's static flag
        // that the data-usage tips were shown, hides the button and the tips, notifies the
        // listener, then starts playback.
        if (v == binding.mediaPause) {
            VideoVerticalFragment.hasShowFlowTips = true
            binding.mediaPause.visibility = View.GONE
            binding.videoFlowTips.visibility = View.GONE
            stateListener?.clickMiddlePlay()
            mVideoController.doPlay(false, true)
        }
    }

    /**
     * Maps each NewUIState to view changes. Buffering states touch only the loading view and do
     * not notify stateListener; any state not listed, including null, is ignored.
     */
    override fun onUIStateChange(newState: NewUIState?, anotherState: NewUIState?) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "8")) {
            surgeon.`surgeon$dispatch`("8", arrayOf<Any?>(this, newState, anotherState))
            return
        }
        when (newState) {
            // Full reset for a new bind: bars go to 0, the loading spinner and cover are shown,
            // and the labels show the bound video's stored progress and total.
            NewUIState.STATE_NON -> {
                binding.fullVideoSeekBar.setProgress(0f)
                binding.fullVideoSeekBar.visibility = View.GONE
                binding.portraitProgressSeekBar.setProgress(0f)
                binding.fakeProgressSeekBar.setProgress(0f)
                binding.portraitProgressSeekBar.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
                binding.loadingView.startRenderProgress()
                showCoverImage()
                binding.timeCurrent.text =
                    DateUtils.formatMillisDuration(videoMo.localPlayProgress)
                binding.totalTime.text =
                    DateUtils.formatMillisDuration(videoMo.localPlayTotalTime)
                stateListener?.videoStateChanged(NewUIState.STATE_NON)
            }

            NewUIState.STATE_BUFFERING_START -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.loadingView.startRenderProgress()
            }

            NewUIState.STATE_PAUSED -> {
                binding.pauseIcon.visibility = View.VISIBLE
                stateListener?.videoStateChanged(NewUIState.STATE_PAUSED)
            }

            NewUIState.STATE_BUFFERING_END -> {
                binding.loadingView.visibility = View.GONE
                binding.loadingView.stopRenderProgress()
            }

            NewUIState.STATE_ERROR -> {
                binding.loadingView.visibility = View.GONE
                binding.loadingView.stopRenderProgress()
                stateListener?.videoStateChanged(NewUIState.STATE_ERROR)
            }

            NewUIState.STATE_FIRST_LOADING_START -> stateListener?.videoStateChanged(
                NewUIState.STATE_FIRST_LOADING_START
            )

            // The cover fades out over 120 ms after a 60 ms delay and is then set to GONE;
            // showCoverImage later restores alpha to 1, since the fade leaves it at 0.
            NewUIState.STATE_FIRST_LOADING_END -> {
                val coverSurgeon = surgeonFlag
                if (coverSurgeon != null && InstrumentAPI.support(coverSurgeon, "13")) {
                    coverSurgeon.`surgeon$dispatch`("13", arrayOf<Any?>(this))
                } else {
                    val videoCoverAlpha = ObjectAnimator.ofFloat(binding.videoCover, "alpha", 1f, 0f)
                    videoCoverAlpha.interpolator = AccelerateInterpolator()
                    videoCoverAlpha.setStartDelay(60)
                    videoCoverAlpha.setDuration(120)
                    videoCoverAlpha.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            hideCoverImageWithAnimator()
                        }
                    })
                    videoCoverAlpha.start()
                }
                binding.portraitProgressSeekBar.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the loading view's space in the layout.
                binding.loadingView.visibility = View.INVISIBLE
                binding.loadingView.stopRenderProgress()
                binding.pauseIcon.visibility = View.GONE
                stateListener?.videoStateChanged(NewUIState.STATE_FIRST_LOADING_END)
            }

            NewUIState.STATE_PLAYING -> {
                binding.pauseIcon.visibility = View.GONE
                stateListener?.videoStateChanged(NewUIState.STATE_PLAYING)
            }

            NewUIState.STATE_PLAY_COMPLETE -> {
                // Resetting lastPosition to 0 means the next timer tick after a replay sees a
                // changed position and refreshes the UI.
                lastPosition = 0
                binding.fullVideoSeekBar.setProgress(0F)
                binding.portraitProgressSeekBar.setProgress(0F)
                // The labels show videoMo's stored progress, not the end of the video, since
                // videoMo.localPlayProgress is not updated by this layer.
                binding.timeCurrent.setText(DateUtils.formatMillisDuration(videoMo.localPlayProgress))
                binding.totalTime.text =
                    DateUtils.formatMillisDuration(videoMo.localPlayTotalTime)
                stateListener?.videoStateChanged(NewUIState.STATE_PLAY_COMPLETE)
            }
            else -> {}
        }
    }

    private fun hideCoverImageWithAnimator() {
        binding.videoCover.visibility = View.GONE
    }

    /**
     * Does nothing when checkIsActive returns false; otherwise it makes the cover fully opaque and
     * visible, undoing the fade from STATE_FIRST_LOADING_END.
     */
    fun showCoverImage() {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "12")) {
            surgeon.`surgeon$dispatch`("12", arrayOf<Any?>(this))
            return
        }
        if (!checkIsActive()) {
            return
        }
        binding.videoCover.setAlpha(1f)
        binding.videoCover.visibility = View.VISIBLE
    }

    /**
     * 动画，控件渐变消失
     */
    fun animateProgressFadeOut() {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "15")) {
            surgeon.`surgeon$dispatch`("15", arrayOf<Any?>(this))
            return
        }

        // After a drag, the full-size bar stays for 1500 ms and then fades over 500 ms.
        val progressVideoAlpha = ObjectAnimator.ofFloat(binding.fullVideoSeekBar, "alpha", 1f, 0f)
        progressVideoAlpha.duration = 500
        progressVideoAlpha.startDelay = 1500
        progressVideoAlpha.interpolator = AccelerateInterpolator()
        progressVideoAlpha.addListener(object : AnimatorListenerAdapter() {
            @Transient
            private var surgeonFlag: ISurgeon? = null

            override fun onAnimationEnd(animation: Animator) {
                val listenerSurgeon = surgeonFlag
                if (listenerSurgeon != null && InstrumentAPI.support(listenerSurgeon, "1")) {
                    listenerSurgeon.`surgeon$dispatch`("1", arrayOf<Any?>(this, animation))
                    return
                }
                // At the end of the fade the full bar is hidden and its alpha is restored to 1, so
                // the next drag shows it opaque again; the thin portrait bar replaces it.
                binding.fullVideoSeekBar.visibility = View.GONE
                binding.fullVideoSeekBar.alpha = 1f
                binding.portraitProgressSeekBar.visibility = View.VISIBLE
            }
        })
        progressVideoAlpha.start()
    }

    /**
     * 竖版全屏播放，
     */
    override fun onFullScreen(isFullScreen: Boolean) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "20")) {
            surgeon.`surgeon$dispatch`("20", arrayOf<Any?>(this, isFullScreen))
            return
        }
        super.onFullScreen(isFullScreen)
        // Entering full screen disables and hides this layer; leaving it re-enables and shows it,
        // both after the base class has handled the change.
        if (isFullScreen) {
            shouldEnable(false)
        } else {
            shouldEnable(true)
        }
        if (isFullScreen) {
            onHide()
        } else {
            onShow()
        }
    }

    override fun onStart(player: INewMVMediaPlayer?) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "24")) {
            surgeon.`surgeon$dispatch`("24", arrayOf<Any?>(this, player))
            return
        }
        val timerSurgeon = surgeonFlag
        if (timerSurgeon != null && InstrumentAPI.support(timerSurgeon, "6")) {
            timerSurgeon.`surgeon$dispatch`("6", arrayOf<Any?>(this))
        } else {
            // The handler is created only while it is null; each onStart clears any pending tick
            // and starts the loop again. stopTimer clears messages but keeps the handler.
            if (handler == null) handler = Handler(Looper.getMainLooper(), InflateCallback(this))
            handler?.removeMessages(1)
            handler?.sendEmptyMessageDelayed(1, 300)
        }
    }

    override fun onPause(player: INewMVMediaPlayer?) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "23")) {
            surgeon.`surgeon$dispatch`("23", arrayOf<Any?>(this, player))
            return
        }
        // Pausing stops the progress loop; onStart restarts it.
        stopTimer()
    }

    override fun onDestroy() {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "17")) {
            surgeon.`surgeon$dispatch`("17", arrayOf<Any?>(this))
            return
        }
        val unregisterSurgeon = surgeonFlag
        if (unregisterSurgeon != null && InstrumentAPI.support(unregisterSurgeon, "19")) {
            unregisterSurgeon.`surgeon$dispatch`("19", arrayOf<Any?>(this))
        } else {
            mVideoController?.videoView?.let {
                it.unregisterOnStartListener(this)
                it.unregisterOnPauseListener(this)
                it.unregisterOnBeforeStoptListener(this)
            }
        }
        // Clears any pending tick so the handler does not fire after the layer is destroyed.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBeforeDoStop() {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "22")) {
            surgeon.`surgeon$dispatch`("22", arrayOf<Any?>(this))
            return
        }
        stopTimer()
    }

    /**
     * Removing all messages ends the loop, because a tick is re-posted only from inside
     * handleMessage; the handler object itself is kept for reuse by onStart.
     */
    private fun stopTimer() {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "5")) {
            surgeon.`surgeon$dispatch`("5", arrayOf<Any?>(this))
            return
        }
        handler?.removeCallbacksAndMessages(null)
    }

    //接口：监听器事件，seekBar和播放事件，
    interface IVideoStateListener {
        /**
         * Called from onUIStateChange for STATE_NON, PAUSED, ERROR, FIRST_LOADING_START,
         * FIRST_LOADING_END, PLAYING and PLAY_COMPLETE, but not for the buffering states.
         */
        fun videoStateChanged(newState: NewUIState)
        fun clickBottomPlay(isPlay: Boolean)
        fun clickMiddlePlay()
        fun seekBarSeeking()
        fun seekBarStopSeek()
    }

    fun setStateListener(listener: IVideoStateListener?) {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "2")) {
            surgeon.`surgeon$dispatch`("2", arrayOf<Any?>(this, listener))
            return
        }
        stateListener = listener
    }

    /**
     * Read by SeekBarChangeListener to notify drag start and end.
     */
    val iVideoStateListener: IVideoStateListener?
        get() {
            val surgeon = surgeonFlag
            return if (surgeon != null && InstrumentAPI.support(surgeon, "1")) {
                surgeon.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as IVideoStateListener?
            } else stateListener
        }

    fun hideGuideView() {
        val surgeon = surgeonFlag
        if (surgeon != null && InstrumentAPI.support(surgeon, "16")) {
            surgeon.`surgeon$dispatch`("16", arrayOf<Any?>(this))
            return
        }
        binding.immersiveProgress.visibility = View.GONE
    }

    inner class SeekBarChangeListener : OnRangeChangedListener {
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * leftValue is on the 0..1000 scale. A user drag turns it into milliseconds, for example
         * 500 / 1000 * 120000 = 60000, and swaps the thin bar for the full bar while showing the
         * dragged time.
         */
        override fun onRangeChanged(
            view: RangeSeekBar?, leftValue: Float, rightValue: Float,
            isFromUser: Boolean
        ) {
            val surgeon = surgeonFlag
            if (surgeon != null && InstrumentAPI.support(surgeon, "1")) {
                surgeon.`surgeon$dispatch`(
                    "1", arrayOf<Any?>(this, view, leftValue, rightValue, isFromUser)
                )
                return
            }
            val duration = mVideoController.getVideoDuration()
            // Both flags are read from the cache on every range change, with defaults of true and
            // false when they are unset.
            val favorIntroduce = MovieCacheSet.getDefault().getBoolean("favor_introduce", true)
            val dobulePraised = MovieCacheSet.getDefault().getBoolean("double_tap_favored", false)
            if (isFromUser) {
                isSeeking = true
                lastPosition = (leftValue / 1000f * duration).toInt()
                binding.timeCurrent.text = DateUtils.formatMillisDuration(lastPosition)
                iVideoStateListener?.seekBarSeeking()
                binding.seekbarLayout.visibility = View.VISIBLE
                binding.fullVideoSeekBar.visibility = View.VISIBLE
                binding.fullVideoSeekBar.setProgress(leftValue)
                binding.portraitProgressSeekBar.visibility = View.INVISIBLE
            } else {
                //播放进度到达50%附近时，给出提示
                if (!dobulePraised && favorIntroduce && duration > 0) {
                    // The favor intro event is posted for every non-user change whose value lies
                    // in [500, 600), for example 550 gives 0.55; it requires the double-tap favor
                    // flag to be off and the intro flag to be on.
                    val threshold = leftValue / 1000f
                    if (threshold >= 0.5 && threshold < 0.6) {
                        EventBus.getDefault().post(FavorIntroEvent())
                    }
                }
            }
        }

        override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            val surgeon = surgeonFlag
            if (surgeon != null && InstrumentAPI.support(surgeon, "2")) {
                surgeon.`surgeon$dispatch`("2", arrayOf<Any?>(this, view, isLeft))
                return
            }
            // A seek-start report is sent only when the controller has a report helper.
            if (mVideoController.videoReportHelper != null) mVideoController.videoReportHelper
                .onReportPlay(ReportPlayMo.ReportReason.ReportSeekStart)
            seekStartTime = binding.timeCurrent.text.toString()
        }

        override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            val surgeon = surgeonFlag
            if (surgeon != null && InstrumentAPI.support(surgeon, "3")) {
                surgeon.`surgeon$dispatch`("3", arrayOf<Any?>(this, view, isLeft))
                return
            }
            // Logs the drag with the video id, the show id (null when there is no show) and the
            // time labels from drag start and drag end.
            UtClickHelper.buildClickCat(
                UtTracker.DEFAULT, "SliderSlide", "bottom.sliding"
            ).putArg("video_id", videoMo.id)
                .putArg("show_id", if (videoMo.show != null) videoMo.show.id else null)
                .putArg("time", "$seekStartTime-" + binding.timeCurrent.text).send()
            animateProgressFadeOut()
            if (mVideoController.videoReportHelper != null) mVideoController.videoReportHelper
                .onReportPlay(ReportPlayMo.ReportReason.ReportSeekEnd)
            binding.seekbarLayout.visibility = View.GONE
            val duration = mVideoController.getVideoDuration()
            // Dragging to or past the end completes playback instead of seeking. getVideoDuration() of 0 or
            // less always falls through to a plain seek.
            if (duration > 0 && lastPosition >= duration) {
                mVideoController.doCompletion()
            } else {
                mVideoController.doSeek(lastPosition)
            }
            iVideoStateListener?.seekBarStopSeek()
            // Cleared last, so the timer resumes updating only after the seek or completion has
            // been issued.
            isSeeking = false
        }
    }

    //handler，timer事件，定时获取position并更新spb状态
    private class InflateCallback(private val layer: PortraitPlayerLayer) : Handler.Callback {
        /**
         * Every path returns false. When the controller has no video view the method returns
         * before re-posting, which ends the loop until the next onStart.
         */
        override fun handleMessage(msg: Message): Boolean {
            val surgeon = surgeonFlag
            return if (surgeon != null && InstrumentAPI.support(surgeon, "25")) {
                surgeon.`surgeon$dispatch`("25", arrayOf<Any?>(layer, msg)) as Boolean
            } else when (msg.what) {
                1 -> {
                    val progressSurgeon = surgeonFlag
                    if (progressSurgeon != null && InstrumentAPI.support(progressSurgeon, "21")) {
                        progressSurgeon.`surgeon$dispatch`("21", arrayOf<Any?>(layer))
                    } else {
                        val videoView = layer.mVideoController?.videoView ?: return false
                        // The controller's timer receives every position, even when the UI does
                        // not change.
                        val position = videoView.currentPosition.toInt()
                        layer.mVideoController?.getTimer()?.updatePosition(position)
                        // The UI is refreshed only when not dragging and the position has changed
                        // since the last tick.
                        if (!layer.isSeeking && layer.lastPosition != position) {
                            layer.lastPosition = position
                            val total: Int = layer.mVideoController.getVideoDuration()
                            var percent = 0f
                            if (total > 0) {
                                // For example, position 45000 of 90000 gives ceil(500.0) = 500; a
                                // total of 0 or less leaves percent at 0.
                                percent =
                                    Math.ceil((1f * position / total * 1000).toDouble())
                                        .toInt().toFloat()
                            }
                            // The total time label is filled in once from the player when the
                            // bound video had no positive total.
                            if (layer.videoMo.localPlayTotalTime <= 0) {
                                layer.videoMo.localPlayTotalTime = total
                                layer.binding.totalTime.text =
                                    DateUtils.formatMillisDuration(total)
                            }
                            layer.binding.timeCurrent.text =
                                DateUtils.formatMillisDuration(layer.lastPosition)
                            layer.binding.fullVideoSeekBar.setProgress(percent)
                            layer.binding.portraitProgressSeekBar.setProgress(percent)
                            layer.binding.fakeProgressSeekBar.setProgress(percent)
                            layer.mVideoController.videoPlayManager?.updateProgress(position)
                            layer.mVideoController.getPanelHolder().updatePosition(position)
                        }
                        // Re-posting here keeps the 300 ms loop running whether or not the
                        // position changed.
                        layer.handler?.sendEmptyMessageDelayed(1, 300)
                    }
                    false
                }
                else -> false
            }
        }
    }
}

/*
 * Drives a BaseVideoView as an abstract playback controller. Commands such as bindData, doPlay,
 * doStop and doMute go to the view, and player callbacks come back through playerListener, which
 * turns them into UIState values for the subclass's onUIStateChanged. An optional IVideoManager
 * holds the mute flag and per-source play progress. Progress is saved on position changes, stop
 * and completion, and restored when play starts from the beginning. Setup runs in the base
 * constructor, so initVideoView and initPlayer overrides run before the subclass's own properties
 * are initialized.
 */
package com.alibaba.pictures.videobase.controller

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.alibaba.pictures.videobase.manager.IVideoManager
import com.alibaba.pictures.videobase.player.SourceType
import com.alibaba.pictures.videobase.utils.AudioManager
import com.alibaba.pictures.videobase.utils.NetStateReceiver
import com.alibaba.pictures.videobase.view.BaseVideoView
import unnamed.MediaPlayerListenerProxy
import unnamed.VideoLogger
import com.alibaba.pictures.videobase.utils.NetworkUtil
import unnamed.showActionBar
import kotlin.math.abs

abstract class BaseVideoViewController(protected val context: Context) : IPlayerController, NetStateReceiver.OnNetStateChangeListener {

    /**
     * Assigned by initVideoView during construction; an override that skips it makes every later
     * use throw.
     */
    lateinit var videoView: BaseVideoView
    private var srcData: VideoSrcData? = null

    private var manager: IVideoManager? = null

    private val audioManager = AudioManager()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backFromFullScreen()
        }
    }

    private val playerListener = object : MediaPlayerListenerProxy() {
        override fun onRealVideoStart() {
            super.onRealVideoStart()
            applyMute(true)

            // The first real frame reports loading end before playing, so the UI leaves the
            // first-load state before it shows playback.
            updateUIState(UIState.STATE_FIRST_LOADING_END)
            updateUIState(UIState.STATE_PLAYING)

        }

        override fun onSeekComplete() {
            super.onSeekComplete()
            updateUIState(UIState.STATE_SEEK_COMPLETE)
        }

        override fun onError(what: Int) {
            updateUIState(UIState.STATE_ERROR)
        }

        override fun onComplete() {
            // Saved progress is reset before the completion state is reported.
            doCompletion()
            updateUIState(UIState.STATE_PLAY_COMPLETE)
        }

        override fun onStart() {
            applyMute(true)
            updateUIState(UIState.STATE_PLAYING)
        }

        override fun onPause() {
            updateUIState(UIState.STATE_PAUSED)
            applyMute(false)
        }

        override fun onStartLoading() {
            updateUIState(UIState.STATE_BUFFERING_START)
        }

        override fun onEndLoading() {
            updateUIState(UIState.STATE_BUFFERING_END)
        }

        override fun onRelease() {
            updateUIState(UIState.STATE_NON)
        }

        override fun onPositionChange(position: Int) {
            onPositionChanged(position)
        }
    }

    init {
        // Order matters: the view must exist before initPlayer runs and before the listener is
        // registered on it.
        initVideoView()
        initPlayer()
        videoView.registerPlayerListener(playerListener)
        NetStateReceiver.getInstance(context).addListener(this)
        audioManager.init(context)
    }

    abstract fun initPlayer()

    private fun applyMute(mute: Boolean) {
        // When mute is true, focus is requested unless the manager reports muted; a missing
        // manager counts as not muted. When it is false, focus is always given up. Example:
        // doMute(false) calls applyMute(true), and because the manager was just set unmuted, focus
        // is requested.
        audioManager.setAudioFocus(if (mute) {
            getVideoManager()?.isMute() != true
        } else {
            false
        })
    }

    fun updateUIState(state: UIState) {
        log("onUIStateChanged: $state")
        onUIStateChanged(state)
    }

    abstract fun onUIStateChanged(state: UIState)

    override fun bindData(data: VideoSrcData) {
        log("bindData: $data")
        srcData = data
        // URL sources pass their URL; every other source type passes its id.
        val videoPath = if (data.sourceType == SourceType.VIDEO_URL) data.videoSrcUrl else data.videoSrcId
        videoView.setVideoSource(videoPath, data.sourceType)
        doMute(getVideoManager()?.isMute() ?: false)
        updateUIState(UIState.STATE_NON)
    }

    override fun doDestroy() {
        log("doDestroy")
        videoView.unregisterPlayerListener(playerListener)
        NetStateReceiver.getInstance(context).removeListener(this)
    }

    override fun doReplay() {
        log("doReplay")
        updateUIState(UIState.STATE_NON)
        // Replay seeks to 0 and plays with fromStart false, so saved progress does not override
        // the restart.
        doSeek(0)
        doPlay(false, false)
    }

    override fun getDuration(): Long = videoView.duration

    override fun doMute(mute: Boolean) {
        log("doMute: $mute")
        videoView.setMuted(mute)
        getVideoManager()?.setMute(mute)
        applyMute(!mute)
    }

    override fun isPlaying(): Boolean = videoView.isPlaying

    override fun isPaused(): Boolean = videoView.isPaused

    override fun doPlay(isAutoPlay: Boolean, fromStart: Boolean) {
        log("doPlay: $isAutoPlay, $fromStart")
        if (fromStart) {
            val screenPosition = srcData?.run {
                getVideoManager()?.getPlayProgress(this)
            } ?: 0L
            // Seeks only when saved progress exists and is more than 2000 ms from the current
            // position. For example, saved 15000 with current 0 seeks, but saved 1500 with current
            // 0 does not.
            if (screenPosition > 0 && abs(videoView.currentPosition - screenPosition) > 2 * 1000) {
                doSeek(screenPosition)
            }
        }
        doMute(getVideoManager()?.isMute() ?: false)

        if (!NetworkUtil.isNetworkConnected(context)) {
            // 网络非联网状态
            updateUIState(UIState.STATE_ERROR)
            return
        }

        // Only auto-play is held back without Wi-Fi; a user-started play (isAutoPlay false) skips
        // this check.
        if (isAutoPlay && !NetworkUtil.isWifiConnected(context) && getVideoManager()?.playNeedWifi() == true) {
            // 没有wifi的情况下需要用户操作来触发视频播放
            updateUIState(UIState.STATE_NO_WIFI)
            return
        }

        videoView.start()
    }

    override fun doPause() {
        log("doPause")
        videoView.pause()
    }

    override fun doSeek(mills: Long) {
        log("doSeek: $mills")
        // Negative positions are ignored.
        if (mills >= 0) {
            videoView.seekTo(mills)
        }
    }

    override fun doCompletion() {
        log("doCompletion")
        // Zeroing progress makes the next fromStart play begin at the start.
        srcData?.also { getVideoManager()?.updatePlayProgress(it, 0) }
    }

    override fun doStop(full: Boolean) {
        log("doStop: $full")
        videoView.stop()
        // A full stop clears saved progress; otherwise the current position is kept so playback
        // can resume there.
        srcData?.also { getVideoManager()?.updatePlayProgress(it, if (full) 0 else videoView.currentPosition) }
        applyMute(false)
        updateUIState(UIState.STATE_NON)
    }

    protected open fun initVideoView() {
        videoView = BaseVideoView(context)
    }

    /**
     * Returns the manager given to setVideoManager, which is null until set. Callers then treat
     * mute as off and Wi-Fi as not required, and save no progress.
     */
    open fun getVideoManager(): IVideoManager? = manager

    open fun setVideoManager(manager: IVideoManager?) {
        this.manager = manager
    }

    fun getCurrentPosition2(): Long = videoView.currentPosition

    override fun onNetworkChanged(isConnected: Boolean) {
        // Only a disconnect while the manager requires Wi-Fi stops playback, and that stop keeps
        // the current progress.
        if (!isConnected) {
            if (getVideoManager()?.playNeedWifi() == true) {
                doStop(false)
                updateUIState(UIState.STATE_NO_WIFI)
            }
        }
    }

    open fun onPositionChanged(position: Int) {
        VideoLogger.logInfo("BaseVideoViewController", "onPositionChanged: $position")
        srcData?.also { getVideoManager()?.updatePlayProgress(it, position.toLong()) }
    }

    fun backFromFullScreen() {
        log("backFromFullScreen")
        // Detaches the view from its full-screen parent. The context must be an Activity, or the
        // cast at the end throws.
        val viewGroup = videoView.parent as? ViewGroup
        viewGroup?.removeView(videoView)
        setFullScreen(false)
        context.showActionBar()
        // Stops this callback from intercepting further back presses.
        backPressedCallback.isEnabled = false
        (context as Activity).requestOrientation(false)
    }

    protected open fun setFullScreen(fullScreen: Boolean) {}

    private fun Activity.requestOrientation(fullScreen: Boolean) {
        requestedOrientation = if (fullScreen) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun log(content: String) {
        VideoLogger.logVerbose("BaseVideoViewController", content)
    }
}

/*
 * Wraps a Youku player behind IMediaPlayer, relaying its callbacks to registered listeners on the
 * main thread and keeping a small amount of playback state of its own. Subclasses supply the
 * player config and build the PlayParam from a source string, type and mute flag. Callers set a
 * source with setVideoSource and then call start: while inited is false, start loads the source
 * through playVideo, and otherwise it resumes. The inited flag, the pending seek position and the
 * buffer percentage are shared between the public calls and the player callbacks. Stop, release,
 * completion and error clear inited so that the next start loads the source again.
 */
package com.alibaba.pictures.videobase.player

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.videobase.utils.LogUtil
import com.youku.playerservice.axp.playinfo.PlayInfoResult
import com.youku.playerservice.axp.resize.ResizeView
import com.youku.youkuplayer.IWaterMarkImageViewWrap
import com.youku.youkuplayer.IYoukuPlayer
import com.youku.youkuplayer.YKEventListener
import com.youku.youkuplayer.YoukuPlayer
import com.youku.youkuplayer.data.PlayParam
import com.youku.youkuplayer.data.YKPlayerConfig
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseYoukuPlayer constructor(application: Application) : IMediaPlayer {

    /**
     * The application context, not an Activity, is kept and later used to build the watermark
     * image views.
     */
    private val context: Context = application.applicationContext
    /**
     * Every listener notification is posted through this main-looper handler, so listeners run on
     * the main thread whichever thread the player calls back on.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * A copy-on-write list lets listeners register or unregister while a notification is
     * iterating, without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<IMediaPlayerListener>()
    //记录视频的buffer百分比
    private var bufferPercentage = 0
    //记录seek的位置
    private var pendingSeekPosition = -1
    //记录 mPlayer 是否初始化完毕
    private var inited = false

    //播放的视频源地址
    private var videoSrc: String? = null
    /**
     * Kept so that start can rebuild the PlayParam with the same mute flag given to
     * setVideoSource.
     */
    private var videoMuted = false
    //播放视频的类型是哪个
    protected var sourceType: SourceType? = null
        private set

    /**
     * Readable from outside but written only by setVideoSource and start.
     */
    var playParam: PlayParam? = null
        private set

    /**
     * Called from the init block during construction, so subclass property initializers have not
     * run yet when this executes; implementations must not depend on them.
     */
    abstract fun getYoukuConfig(context: Context): YKPlayerConfig
    protected abstract fun createPlayParam(videoSrc: String?, sourceType: SourceType?, muted: Boolean): PlayParam?

    protected val player: IYoukuPlayer

    init {
        // Routes the Youku library's internal remote log output into the app's RemoteLogger.
        com.youku.media.arch.instruments.utils.RemoteLogger.setRemoteAdapter(
            com.youku.media.arch.instruments.utils.RemoteLogger.IRemoteAdapter { tag, msg -> RemoteLogger.log(tag, msg) })
        listeners.clear()

        player = YoukuPlayer.create(application, getYoukuConfig(context), null)

        player.addPlayerEventListener(object : YKEventListener() {

            override fun onStartLoading() {
                log("onStartLoading")
                post(Runnable { notifyStartLoading(this@BaseYoukuPlayer) })
            }

            override fun onEndLoading() {
                log("onEndLoading")
                post(Runnable { notifyEndLoading(this@BaseYoukuPlayer) })
            }

            override fun onRealVideoStart() {
                log("onVideoStart")
                // Set directly on the callback thread rather than posted, so isInited is already
                // true before any listener hears of the start.
                this@BaseYoukuPlayer.inited = true
                post(Runnable { notifyRealVideoStart(this@BaseYoukuPlayer) })
            }

            override fun onStart() {
                log("onStart")
                post(Runnable { notifyStart(this@BaseYoukuPlayer) })
            }

            override fun onPause() {
                log("onPause")
                post(Runnable { notifyPause(this@BaseYoukuPlayer) })
            }

            override fun onSeekComplete() {
                log("onSeekComplete")
                post(Runnable { notifySeekComplete(this@BaseYoukuPlayer) })
            }

            override fun onError(errorCode: Int) {
                log("onError, code: $errorCode")
                post(Runnable { notifyError(this@BaseYoukuPlayer, errorCode) })
            }

            override fun onPositionChange(mCurrentPosition: Int) {
                LogUtil.logVerbose(TAG, "onCurrentPositionUpdate, position: $mCurrentPosition")
                post(Runnable { notifyPositionChange(this@BaseYoukuPlayer, mCurrentPosition) })
            }

            override fun onQualityChangeFinish(isSuccess: Boolean, errorObj: Any?) {
                log("onQualityChangeFinish, isSuccess: $isSuccess")
                post(Runnable { notifyQualityChangeFinish(this@BaseYoukuPlayer, isSuccess, errorObj) })
            }

            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
                super.onVideoSizeChanged(videoWidth, videoHeight)
                post(Runnable {
                    this@BaseYoukuPlayer.notifyVideoSizeChanged(this@BaseYoukuPlayer, videoWidth, videoHeight)
                })
            }

            override fun onBufferingUpdate(player: MediaPlayer?, bufferPercentage: Int) {
                super.onBufferingUpdate(player, bufferPercentage)
                // Only stored, never forwarded to listeners; getBufferPercentage returns it.
                this@BaseYoukuPlayer.bufferPercentage = bufferPercentage
            }

            override fun onComplete() {
                log("onVideoComplete")
                post(Runnable { notifyComplete(this@BaseYoukuPlayer) })
            }

            override fun onNewRequest() {
                log("onNewRequest: mPlayParam: $playParam")
                super.onNewRequest()
                post(Runnable { notifyNewRequest(this@BaseYoukuPlayer) })
            }

            override fun onDataFail(errCode: Int, errMsg: String?, obj: Any?) {
                log("onDataFail, code: $errCode, msg: $errMsg")
                post(Runnable { notifyDataFail(this@BaseYoukuPlayer, errCode, errMsg, obj) })
            }

            // Logged only; no listener is told of the play info result.
            override fun onPlayInfoResult(playInfoResult: PlayInfoResult?) {
                log("onPlayInfoResult: $playInfoResult")
                super.onPlayInfoResult(playInfoResult)
            }
        })
        // The player asks this wrapper for its watermark view; it gets a MoImageView, and
        // setImageUrl loads the url only when the view is a MoImageView, ignoring any other
        // ImageView.
        player.setWaterMarkImageView(object : IWaterMarkImageViewWrap {
            override fun getWaterMarkImageView(): ImageView {
                return MoImageView(this@BaseYoukuPlayer.context)
            }

            override fun setImageUrl(view: ImageView, url: String) {
                (view as? MoImageView)?.setUrl(url)
            }

        })
    }

    /**
     * Clearing inited makes the next start load the source with playVideo again, and any seek
     * stored before playback is dropped.
     */
    private fun reset() {
        inited = false
        pendingSeekPosition = -1
        bufferPercentage = 0
    }

    protected fun log(msg: String) {
        LogUtil.logInfo(TAG, msg)
    }

    /**
     * A listener already in the list is not added twice, so it is called once per event.
     */
    override fun registerPlayerListener(l: IMediaPlayerListener) {
        if (listeners.contains(l)) {
            return
        }
        listeners.add(l)
    }

    override fun unregisterPlayerListener(l: IMediaPlayerListener) {
        listeners.remove(l)
    }

    override fun getVideoView(): View? {
        return player.getView()
    }

    override fun getVideoWidth(): Int {
        return player.getVideoWidth()
    }

    override fun getVideoHeight(): Int {
        return player.getVideoHeight()
    }

    override fun getCurrentPosition(): Long {
        return player.getCurrentPosition()
    }

    override fun getDuration(): Long {
        return player.getDuration()
    }

    override fun getSessionId(): String {
        return player.getSessionId()
    }

    /**
     * The value from the latest onBufferingUpdate, or 0 after reset.
     */
    override fun getBufferPercentage(): Int {
        return bufferPercentage
    }

    /**
     * Maps to the player's started state; pause and seekTo rely on it.
     */
    override fun isPlaying(): Boolean {
        return player.isStarted
    }

    override fun isPaused(): Boolean {
        return player.isPaused
    }

    override fun isInited(): Boolean {
        return inited
    }

    override fun getVideoSrc(): String? {
        return videoSrc
    }

    /**
     * A null or empty src is ignored. A call repeating the same src and type is ignored even when
     * muted differs, so switching only the mute flag here has no effect; setMuted does that. A new
     * source clears inited so that the next start plays it instead of resuming the old one.
     */
    override fun setVideoSource(src: String?, type: SourceType, muted: Boolean) {
        if (src.isNullOrEmpty()) {
            return
        }
        //重复调用不生效
        if (sourceType == type && videoSrc == src) {
            return;
        }
        sourceType = type
        videoSrc = src
        videoMuted = muted
        playParam = createPlayParam(src, type, muted)
        inited = false
    }

    override fun pause() {
        if(isPlaying()){
            player.pause()
        }
    }

    override fun start() {
        // A false inited means nothing is loaded yet, or playback stopped, completed or failed, so
        // the source is loaded again rather than resumed.
        if (!inited) {
            // playParam is rebuilt here with the muted value given to setVideoSource. If neither
            // vid nor url is set, nothing plays and no listener is told.
            val param = createPlayParam(videoSrc, sourceType, muted = videoMuted)
            playParam = param
            if (playParam?.vid.isNullOrEmpty() && playParam?.url.isNullOrEmpty()) {
                return
            }
            log("start:${videoSrc}")
            player.playVideo(playParam)
        } else {
            log("start_mPlayer.start" + inited)
            // Resumes the already loaded video.
            player.start()
        }
    }


    override fun stop() {
        log("stop")
        // The player is stopped before the local state is cleared.
        player.stop()
        reset()
    }

    override fun release() {
        // After release, reset also clears inited, so a later start goes through playVideo.
        player.release()
        reset()
    }

    override fun seekTo(position: Long) {
        // Negative positions are ignored and leave any stored seek untouched.
        if (position < 0) return

        //如果已经开始播放就直接去seek
        if (player.isStarted) {
            log("seekTo:$position")
            pendingSeekPosition = -1
            // The Long is narrowed with toInt, so values beyond the Int range do not keep their
            // value.
            player.seekTo(position.toInt(), true)
        } else {
            //如果还没有开始播放，那就先记录下这次seek的位置，开始播放后再seek到这个点
            //只有要seek的position位置过大的时候才做这件事
            if (position > 500) {
                // For example, seekTo(12000) before playback stores 12000 and applies it on the
                // first onStart or onRealVideoStart, while seekTo(300) stores -1 and playback
                // starts from the beginning.
                pendingSeekPosition = position.toInt()
            } else {
                //如果要seek的位置不大于500，就不记录
                pendingSeekPosition = -1
            }
        }
    }

    override fun setMuted(muted: Boolean) {
        player.setMuted(muted)
    }

    /**
     * Takes effect only when the player view is a ResizeView. DEFAULT selects cut mode 0 and every
     * other ratio selects 1.
     */
    override fun setVideoAspectRatio(ratio: VideoAspectRatio) {
        val view = player.getView()
        if(view is ResizeView) {
            if(ratio == VideoAspectRatio.DEFAULT){
                view.setVideoCutMode(0)
            }
            else{
                view.setVideoCutMode(1)
            }
        }
    }

    private fun post(runnable: Runnable) {
        // Posting also means listeners hear of an event later than the callback that reported it.
        mainHandler.post(runnable)
    }

    /**
     * Each notify method runs on the main thread and walks a snapshot of the listeners.
     */
    private fun notifyDataFail(player: BaseYoukuPlayer, errCode: Int, errMsg: String?, extra: Any?) {
        listeners.forEach {
            it.onDataFail(errCode, errMsg, extra)
        }
    }

    private fun notifyQualityChangeFinish(player: BaseYoukuPlayer, isSuccess: Boolean, errorMsg: Any?) {
        listeners.forEach {
            it.onQualityChangeFinish(isSuccess, errorMsg)
        }
    }

    private fun notifyPositionChange(player: BaseYoukuPlayer, currentPosition: Int) {
        listeners.forEach {
            it.onPositionChange(currentPosition)
        }
    }

    private fun notifyVideoSizeChanged(player: BaseYoukuPlayer, w: Int, h: Int) {
        listeners.forEach {
            it.onVideoSizeChanged(w, h)
        }
    }

    private fun notifyStartLoading(player: BaseYoukuPlayer) {
        listeners.forEach {
            it.onStartLoading()
        }
    }

    private fun notifyEndLoading(player: BaseYoukuPlayer) {
        listeners.forEach {
            it.onEndLoading()
        }
    }

    private fun notifyRealVideoStart(player: BaseYoukuPlayer) {
        //头一次开始播放的时候，如果之前有seek的动作，那就去seek
        seekPendingPosition(player)
        listeners.forEach {
            it.onRealVideoStart()
        }
    }

    private fun notifyStart(player: BaseYoukuPlayer) {
        //头一次开始播放的时候，如果之前有seek的动作，那就去seek
        seekPendingPosition(player)

        listeners.forEach {
            it.onStart()
        }
    }

    private fun notifyComplete(player: BaseYoukuPlayer) {
        // Clearing inited after completion makes the next start replay through playVideo.
        this@BaseYoukuPlayer.inited = false
        listeners.forEach {
            it.onComplete()
        }
    }

    private fun notifyError(player: BaseYoukuPlayer, errorCode: Int) {
        // After an error, the next start also loads the source again.
        inited = false
        listeners.forEach {
            it.onError(errorCode)
        }
    }

    private fun notifyPause(player: BaseYoukuPlayer) {
        listeners.forEach {
            it.onPause()
        }
    }

    private fun notifySeekComplete(player: BaseYoukuPlayer) {
        listeners.forEach {
            it.onSeekComplete()
        }
    }

    private fun notifyNewRequest(player: BaseYoukuPlayer) {
        listeners.forEach {
            it.onNewRequest()
        }
    }

    /**
     * Only positive values are applied, so -1 and 0 are skipped.
     */
    private fun seekPendingPosition(player: BaseYoukuPlayer) {
        var position = player.pendingSeekPosition
        if (position > 0) {
            player.seekTo(position.toLong())
            // Cleared after the call even if seekTo stored the position again because the player
            // had not yet reported started, so the stored seek is attempted only once.
            player.pendingSeekPosition = -1
        }
    }

    companion object {
        private const val TAG = "BaseYoukuPlayer"
    }

}

/*
 * Wraps a SystemMediaPlayerView behind IMediaPlayer, forwarding playback commands and queries to
 * the view. View callbacks arrive through an anonymous MediaPlayerListenerProxy, are logged and
 * are passed to each registered listener. onInfo turns rendering and buffering codes into listener
 * events. The realVideoStarted flag links these paths: the first rendering start after
 * construction or a reset reports onRealVideoStart and later ones report onStart, while stop,
 * release, completion and errors clear it.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import com.alibaba.pictures.videobase.player.IMediaPlayer
import com.alibaba.pictures.videobase.player.IMediaPlayerListener
import com.alibaba.pictures.videobase.player.SourceType
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import com.alibaba.pictures.videobase.view.SystemMediaPlayerView

/**
 * 使用Android原生播放器
 *
 */
open class SystemMediaPlayer(context: Context)
    : MediaPlayer.OnInfoListener, IMediaPlayer {

    /**
     * Registered callbacks, kept free of duplicates by registerPlayerListener and notified in
     * registration order.
     */
    private val listeners: MutableList<IMediaPlayerListener> = mutableListOf()


    /**
     * True from the first MEDIA_INFO_VIDEO_RENDERING_START until stop, release or an error;
     * isInited returns it.
     */
    protected var realVideoStarted = false
    // 视频源
    @JvmField protected var videoSrc: String? = null
    // 视频源类型
    protected var sourceType: SourceType? = null

    private val playerView: SystemMediaPlayerView =
        SystemMediaPlayerView(context)

    init {
        // Hands this player, which implements MediaPlayer.OnInfoListener, to the view.
        playerView.setBusiInfoListener(this)
        playerView.setIMediaPlayerListener(object: MediaPlayerListenerProxy() {
            override fun onStart() {
                super.onStart()
                log("onStart")
                for (l in listeners) {
                    l.onStart()
                }
            }

            override fun onPause() {
                super.onPause()
                log("onPause")
                for (l in listeners) {
                    l.onPause()
                }
            }

            override fun onComplete() {
                super.onComplete()
                log("onComplete")
                // Stops first, so realVideoStarted is already false when listeners receive
                // onComplete, and a replay reports onRealVideoStart again.
                stop()
                for (l in listeners) {
                    l.onComplete()
                }
            }

            override fun onError(what: Int) {
                super.onError(what)
                log("onError: $what")
                // Cleared so that the next rendering start after recovery counts as the first one
                // again.
                realVideoStarted = false
                for (l in listeners) {
                    l.onError(what)
                }
            }

            override fun onPositionChange(position: Int) {
                super.onPositionChange(position)
                Logger4.info("SystemPlayer", "onPositionChange: $position")
                for (l in listeners) {
                    l.onPositionChange(position)
                }
            }
        })
    }

    override fun isPlaying(): Boolean {
        return playerView.isPlaying()
    }

    override fun getCurrentPosition(): Long {
        return playerView.currentPosition.toLong()
    }

    override fun getDuration(): Long {
        return playerView.getDuration()
    }

    override fun getVideoWidth(): Int {
        return playerView.getVideoWidth()
    }

    override fun getVideoHeight(): Int {
        return playerView.getVideoHeight()
    }

    override fun getBufferPercentage(): Int {
        return playerView.getBufferPercentage()
    }

    override fun getSessionId(): String? {
        // No session id is provided, so this always returns null.
        return null
    }

    override fun getVideoView(): View? {
        return playerView
    }

    override fun isPaused(): Boolean {
        return playerView.isPaused()
    }

    override fun isInited(): Boolean {
        return realVideoStarted
    }

    override fun getVideoSrc(): String? {
        return videoSrc
    }


    override fun seekTo(position: Long) {
        playerView.seekTo(position)
    }

    override fun setVideoSource(src: String?, videoType: SourceType, isStartupMute: Boolean) {
        log("setVideoSource: $src, $videoType")

        // Stored before the checks, so getVideoSrc and sourceType reflect the request even when
        // the view is never given it.
        this.videoSrc = src
        this.sourceType = videoType

        // A null or empty src stops here without calling the view.
        if (TextUtils.isEmpty(src)) {
            return
        }

        // VID类型的视频源不交给原生播放器
        if (videoType==SourceType.VIDEO_VID) {
            // Returns before the view is called, so a VID source is recorded but not played by
            // this class.
            return
        }

        playerView.setVideoSource(videoSrc)
    }

    override fun setVideoAspectRatio(videoAspectRatio: VideoAspectRatio) {
        playerView.setVideoAspectRatio(videoAspectRatio)
    }

    override fun setMuted(isMuted: Boolean) {
        playerView.setMuted(isMuted)
    }

    override fun start() {
        log("start")
        playerView.start()
    }

    override fun pause() {
        log("pause")
        // Only forwards while playing, so pausing an idle or already paused player does nothing.
        if (isPlaying()) {
            playerView.pause()
        }
    }

    override fun stop() {
        log("stop")
        playerView.stop()
        realVideoStarted = false
    }

    override fun release() {
        log("release")
        playerView.release()
        realVideoStarted = false
    }

    override fun registerPlayerListener(listener: IMediaPlayerListener) {
        // Duplicates are ignored, so each listener gets a single call per event.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun unregisterPlayerListener(listener: IMediaPlayerListener) {
        listeners.remove(listener)
    }

    override fun onInfo(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                log("onInfo: MEDIA_INFO_VIDEO_RENDERING_START")
                // For example, in start, stop, start again, the first frame of each run sends
                // onRealVideoStart because stop cleared the flag; any further rendering start
                // without a reset sends onStart.
                if (!realVideoStarted) {
                    realVideoStarted = true
                    for (l in listeners) {
                        l.onRealVideoStart()
                    }
                } else {
                    for (l in listeners) {
                        l.onStart()
                    }
                }
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                log("onInfo: MEDIA_INFO_BUFFERING_START")
                for (l in listeners) {
                    l.onStartLoading()
                }
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                log("onInfo: MEDIA_INFO_BUFFERING_END")
                for (l in listeners) {
                    l.onEndLoading()
                }
            }
        }
        // Returning false reports the info as not handled; other what codes are ignored.
        return false
    }

    protected fun log(msg: String) {
        VideoLogger.logWarning("SystemPlayer", msg)
    }
}

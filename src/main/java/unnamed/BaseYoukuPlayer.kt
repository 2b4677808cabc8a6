/*
 * Adapts an IYoukuPlayer to the IMediaPlayer interface. Callers set a source, then call start,
 * pause, seekTo, stop or release, and get events through registered IMediaPlayerListener objects.
 * The stored source fields and the inited flag decide whether start builds a new PlayParam and
 * calls playVideo or only resumes the player. Player events reach a PlayerEventForwarder, which
 * logs them and posts each one to the main thread before looping over the listeners; along the way
 * it updates inited, the buffer percentage and any pending seek. Every member first asks
 * InstrumentAPI.support with its own surgeonFlag and a string key, and when that returns true the
 * call goes through surgeon$dispatch instead of the local body.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.pictures.videobase.player.IMediaPlayer
import com.alibaba.pictures.videobase.player.IMediaPlayerListener
import com.alibaba.pictures.videobase.player.SourceType
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.media.arch.instruments.utils.RemoteLogger
import com.youku.playerservice.axp.playinfo.PlayInfoResult
import com.youku.playerservice.axp.resize.ResizeView
import com.youku.youkuplayer.IWaterMarkImageViewWrap
import com.youku.youkuplayer.IYoukuPlayer
import com.youku.youkuplayer.YKEventListener
import com.youku.youkuplayer.YoukuPlayer
import com.youku.youkuplayer.data.PlayParam
import com.youku.youkuplayer.data.YKPlayerConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Subclasses supply the player config and the PlayParam for each source. The constructor creates
 * the player at once, so createYoukuConfig runs before any subclass property initializer has run.
 */
abstract class BaseYoukuPlayer(application: Application) : IMediaPlayer {
    /**
     * Taken from application.applicationContext in init. It is passed to createYoukuConfig and to
     * each MoImageView that the watermark wrapper creates.
     */
    private val context: Context
    /**
     * Iterated on the main thread by every forwarded event. Registering or unregistering from
     * inside such a callback does not affect the loop already running.
     */
    private val listeners: MutableList<IMediaPlayerListener>
    /**
     * Created once in init and never reassigned. Every playback call and most getters delegate to
     * it.
     */
    private val player: IYoukuPlayer
    /**
     * Last percent reported by onBufferingUpdate, written directly on the callback thread without
     * posting. It is 0 before any update and is reset to 0 by resetState.
     */
    private var mBufferPercentage = 0
    /**
     * Built by createPlayParam in setVideoSource and rebuilt by start when not inited. It is null
     * when the subclass returns null for the stored source.
     */
    private var playParam: PlayParam? = null
    /**
     * Set true by onRealVideoStart; while it is true, start only resumes the player. It is cleared
     * by setVideoSource, resetState, onComplete and onError, so the next start calls playVideo
     * again.
     */
    private var inited = false
    /**
     * Compared together with videoSourceType so that setVideoSource ignores a repeat of the
     * current source.
     */
    private var mVideoSrc: String? = null
    private var videoSourceType: SourceType? = null
    /**
     * Bound to the main Looper. Every forwarded listener callback is posted through it, so
     * listeners run on the main thread whatever thread the player reports from.
     */
    private val mainHandler: Handler

    // Seek requested before playback started; applied once the video starts, -1 when none
    private var pendingSeekPosition = -1
    /**
     * Here and in every member below, a true answer from InstrumentAPI.support for this class's
     * surgeonFlag and key makes the dispatch result, cast to the return type, replace the local
     * branch. Locally this returns the last buffering percent, or 0 before any update and after
     * stop or release.
     */
    override fun getBufferPercentage(): Int =
        if (InstrumentAPI.support(surgeonFlag, "18")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("18", arrayOf<Any>(this)) as Int)
        } else mBufferPercentage
    /**
     * Widens the player's Int position to Long; getDuration does the same with the duration.
     */
    override fun getCurrentPosition(): Long =
        if (InstrumentAPI.support(surgeonFlag, "21")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("21", arrayOf<Any>(this)) as Long)
        } else player.currentPosition.toLong()
    override fun getDuration(): Long =
        if (InstrumentAPI.support(surgeonFlag, "23")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("23", arrayOf<Any>(this)) as Long)
        } else player.duration.toLong()
    override fun getSessionId(): String =
        if (InstrumentAPI.support(surgeonFlag, "26")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("26", arrayOf<Any>(this)) as String)
        } else player.sessionId
    override fun getVideoHeight(): Int =
        if (InstrumentAPI.support(surgeonFlag, "20")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("20", arrayOf<Any>(this)) as Int)
        } else player.videoHeight
    override fun getVideoSrc(): String? =
        if (InstrumentAPI.support(surgeonFlag, "28")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("28", arrayOf<Any>(this)) as String?)
        } else mVideoSrc
    override fun getVideoView(): View? =
        if (InstrumentAPI.support(surgeonFlag, "25")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("25", arrayOf<Any>(this)) as View?)
        } else player.view
    override fun getVideoWidth(): Int =
        if (InstrumentAPI.support(surgeonFlag, "19")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("19", arrayOf<Any>(this)) as Int)
        } else player.videoWidth
    /**
     * Reports the local inited flag, not any state queried from the player.
     */
    override fun isInited(): Boolean =
        if (InstrumentAPI.support(surgeonFlag, "29")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("29", arrayOf<Any>(this)) as Boolean)
        } else inited
    override fun isPaused(): Boolean =
        if (InstrumentAPI.support(surgeonFlag, "24")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("24", arrayOf<Any>(this)) as Boolean)
        } else player.isPaused()
    /**
     * Uses player.isStarted, which is also what pause and seekTo check before acting.
     */
    override fun isPlaying(): Boolean =
        if (InstrumentAPI.support(surgeonFlag, "22")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("22", arrayOf<Any>(this)) as Boolean)
        } else player.isStarted

    /**
     * Gives subclasses the same player instance that this class drives, unless the call is
     * dispatched.
     */
    protected val youkuPlayer: IYoukuPlayer
        get() = if (InstrumentAPI.support(surgeonFlag, "3")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this)) as IYoukuPlayer)
        } else player

    protected val currentSourceType: SourceType?
        get() = if (InstrumentAPI.support(surgeonFlag, "1")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this)) as SourceType?)
        } else videoSourceType

    /**
     * Public read of the PlayParam most recently built by setVideoSource or start.
     */
    val currentPlayParam: PlayParam?
        get() = if (InstrumentAPI.support(surgeonFlag, "30")) {
            (Companion.surgeonFlag!!.`surgeon$dispatch`(
                "30",
                arrayOf<Any>(this)
            ) as PlayParam?)
        } else playParam

    /**
     * Applies a seek that seekTo stored before playback began. It is called from the posted
     * onRealVideoStart and onStart runnables. Only positive values trigger seekTo, and the pending
     * value is cleared after that call whatever seekTo did with it. Example: seekTo(3000) before
     * start stores 3000; once the video starts, this calls seekTo(3000) on the started player and
     * resets the field to -1.
     */
    private fun seekToPendingPosition() {
        if (InstrumentAPI.support(surgeonFlag, "32")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("32", arrayOf<Any>(this))
        } else {
            if (pendingSeekPosition > 0) {
                seekTo(pendingSeekPosition.toLong())
                pendingSeekPosition = -1
            }
        }
    }

    /**
     * Posts even when the caller is already on the main thread. The listener loop therefore always
     * runs after the current event handler returns.
     */
    private fun postToMainThread(runnable: Runnable) {
        if (InstrumentAPI.support(surgeonFlag, "31")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("31", arrayOf<Any?>(this, runnable))
        } else {
            mainHandler.post(runnable)
        }
    }

    /**
     * Writes the message at warning level through Logger under TAG. The forwarder uses it for most
     * event logs.
     */
    protected fun logMessage(message: String) {
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, message))
        } else {
            Logger.logWarning(TAG, message)
        }
    }

    /**
     * Does nothing unless isPlaying, that is player.isStarted, is true.
     */
    override fun pause() {
        if (InstrumentAPI.support(surgeonFlag, "11")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any>(this))
        } else {
            if (isPlaying) {
                player.pause()
            }
        }
    }

    /**
     * A second registration of the same object is ignored, so each listener gets every event once.
     */
    override fun registerPlayerListener(listener: IMediaPlayerListener) {
        if (InstrumentAPI.support(surgeonFlag, "16")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, listener))
        } else {
            if (listeners.contains(listener)) {
                return
            }
            listeners.add(listener)
        }
    }

    /**
     * Releases the player, then clears inited, the pending seek and the buffer percent. Source
     * fields, playParam and listeners are kept.
     */
    override fun release() {
        if (InstrumentAPI.support(surgeonFlag, "12")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any>(this))
        } else {
            player.release()
            resetState()
        }
    }

    /**
     * Negative positions are ignored. On a started player the seek runs now, with the position
     * narrowed to Int and any pending seek dropped. Before start, positions above 500 are stored
     * for seekToPendingPosition and positions from 0 to 500 clear it. Example: seekTo(800) before
     * start stores 800, while seekTo(200) leaves no pending seek.
     */
    override fun seekTo(playPosition: Long) {
        if (InstrumentAPI.support(surgeonFlag, "27")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`(
                "27",
                arrayOf<Any?>(this, playPosition)
            )
        } else {
            if (playPosition < 0) {
                return
            }
            if (player.isStarted) {
                logMessage("seekTo:" + playPosition)
                pendingSeekPosition = -1
                player.seekTo(playPosition.toInt(), true)
            } else if (playPosition > 500L) {
                // Not started yet: remember the position and seek once playback starts
                pendingSeekPosition = playPosition.toInt()
            } else {
                pendingSeekPosition = -1
            }
        }
    }

    override fun setMuted(muted: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any?>(this, muted))
        } else {
            player.setMuted(muted)
        }
    }

    /**
     * Acts only when the player's view is a ResizeView. DEFAULT selects cut mode 0 and every other
     * ratio selects cut mode 1; for any other view the call has no effect.
     */
    override fun setVideoAspectRatio(ratio: VideoAspectRatio) {
        if (InstrumentAPI.support(surgeonFlag, "15")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, ratio))
        } else {
            val view = player.view
            (view as? ResizeView)?.apply {
                if (ratio === VideoAspectRatio.DEFAULT) {

                    setVideoCutMode(0)

                } else {

                    setVideoCutMode(1)
                }
            }
        }
    }

    /**
     * A null or empty src, or a repeat of the current src with the same type, returns early and
     * leaves inited and playParam unchanged. Otherwise the source is stored and a PlayParam is
     * built with forSmooth as displayLocal. Clearing inited makes the next start begin a new
     * playback instead of resuming.
     */
    override fun setVideoSource(src: String?, sourceType: SourceType, forSmooth: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`(
                "14",
                arrayOf<Any?>(this, src, sourceType, forSmooth)
            )
        } else {
            if (src.isNullOrEmpty()) {
                return
            }
            if (videoSourceType === sourceType && mVideoSrc == src) {
                return
            }
            videoSourceType = sourceType
            mVideoSrc = src
            playParam = createPlayParam(src, sourceType, forSmooth)
            inited = false
        }
    }

    override fun start() {
        if (InstrumentAPI.support(surgeonFlag, "6")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any>(this))
        } else {
            // When not inited, playParam is rebuilt from the stored source with displayLocal
            // false, replacing the one setVideoSource built, and is handed to playVideo. Once
            // inited, start only calls player.start.
            if (!inited) {
                playParam = createPlayParam(mVideoSrc, videoSourceType, false)
                // With dispatch for this key, its Boolean result decides whether to go on.
                // Otherwise the PlayParam must be non-null with a non-empty vid or url: an empty
                // vid with a set url is enough, while both empty returns without logging.
                if (InstrumentAPI.support(surgeonFlag, "7")) {
                    if (!(Companion.surgeonFlag!!.`surgeon$dispatch`(
                            "7",
                            arrayOf<Any?>(this, playParam)
                        ) as Boolean)
                    ) {
                        return
                    }
                } else if (playParam == null || playParam!!.vid.isNullOrEmpty() && playParam!!.url.isNullOrEmpty()
                ) return
                logMessage("start:$mVideoSrc")
                player.playVideo(playParam)
            } else {
                logMessage("start_mPlayer.start$inited")
                player.start()
            }
        }
    }

    /**
     * Logs, stops the player and resets state like release, but without calling player.release.
     * Because inited is now false, the next start calls playVideo with the stored source.
     */
    override fun stop() {
        if (InstrumentAPI.support(surgeonFlag, "10")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any>(this))
        } else {
            logMessage("stop")
            player.stop()
            resetState()
        }
    }

    override fun unregisterPlayerListener(listener: IMediaPlayerListener) {
        if (InstrumentAPI.support(surgeonFlag, "17")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("17", arrayOf<Any?>(this, listener))
        } else {
            listeners.remove(listener)
        }
    }

    /**
     * Shared by stop and release. It leaves the source, playParam and listeners untouched, so
     * start after stop replays the same source.
     */
    private fun resetState() {
        if (InstrumentAPI.support(surgeonFlag, "9")) {
            Companion.surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any>(this))
        } else {
            inited = false
            pendingSeekPosition = -1
            mBufferPercentage = 0
        }
    }

    /**
     * Called once, from init, with the application context, while this base class is still being
     * constructed.
     */
    abstract fun createYoukuConfig(context: Context): YKPlayerConfig

    /**
     * src and sourceType are null when start runs before any accepted setVideoSource. Returning
     * null makes start return without playing. The third argument gets forSmooth from
     * setVideoSource and false from start.
     */
    protected abstract fun createPlayParam(src: String?, sourceType: SourceType?, displayLocal: Boolean): PlayParam?

    class PlayerEventForwarder(private val owner: BaseYoukuPlayer) : YKEventListener() {
        // Stores the percent on the callback thread without posting; no listener is told about
        // buffering progress.
        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            if (InstrumentAPI.support(surgeonFlag, "7")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("7", arrayOf<Any?>(this, mp, percent))
            } else {
                super.onBufferingUpdate(mp, percent)
                owner.mBufferPercentage = percent
            }
        }

        // inited is cleared inside the posted runnable, just before the listeners run. A listener
        // that calls start from onComplete therefore triggers a fresh playVideo.
        override fun onComplete() {
            if (InstrumentAPI.support(surgeonFlag, "15")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("15", arrayOf<Any>(this))
            } else {
                owner.logMessage("onVideoComplete")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "28")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("28", arrayOf<Any>(owner))
                    } else {
                        owner.inited = false
                        for (listener in owner.listeners) {
                            listener.onComplete()
                        }
                    }
                })
            }
        }

        // Forwards code, msg and extra unchanged. Unlike onError, it leaves inited as it was.
        override fun onDataFail(code: Int, msg: String?, extra: Any?) {
            if (InstrumentAPI.support(surgeonFlag, "8")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`(
                    "8",
                    arrayOf<Any?>(this, code, msg, extra)
                )
            } else {
                owner.logMessage("onDataFail, code: $code, msg: $msg")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "21")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("21", arrayOf<Any?>(owner, code, msg, extra))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onDataFail(code, msg, extra)
                        }
                    }
                })
            }
        }

        override fun onEndLoading() {
            if (InstrumentAPI.support(surgeonFlag, "10")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("10", arrayOf<Any>(this))
            } else {
                owner.logMessage("onEndLoading")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "23")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("23", arrayOf<Any>(owner))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onEndLoading()
                        }
                    }
                })
            }
        }

        // Clears inited on the main thread before notifying, so a start call made from a
        // listener's onError calls playVideo again.
        override fun onError(code: Int) {
            if (InstrumentAPI.support(surgeonFlag, "11")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("11", arrayOf<Any?>(this, code))
            } else {
                owner.logMessage("onError, code: $code")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "24")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("24", arrayOf<Any?>(owner, code))
                    } else {
                        owner.inited = false
                        for (listener in owner.listeners) {
                            listener.onError(code)
                        }
                    }
                })
            }
        }

        override fun onNewRequest() {
            if (InstrumentAPI.support(surgeonFlag, "1")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any>(this))
            } else {
                // Logs the current playParam, lets the base listener handle the request, then
                // forwards it.
                owner.logMessage("onNewRequest: mPlayParam: ${owner.playParam}")
                super.onNewRequest()
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "16")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("16", arrayOf<Any>(owner))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onNewRequest()
                        }
                    }
                })
            }
        }

        override fun onPause() {
            if (InstrumentAPI.support(surgeonFlag, "13")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("13", arrayOf<Any>(this))
            } else {
                owner.logMessage("onPause")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "26")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("26", arrayOf<Any>(owner))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onPause()
                        }
                    }
                })
            }
        }

        // Only logged and passed to the base listener; no IMediaPlayerListener receives the play
        // info.
        override fun onPlayInfoResult(playInfoResult: PlayInfoResult?) {
            if (InstrumentAPI.support(surgeonFlag, "2")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`(
                    "2",
                    arrayOf<Any?>(this, playInfoResult)
                )
            } else {
                owner.logMessage("onPlayInfoResult: $playInfoResult")
                super.onPlayInfoResult(playInfoResult)
            }
        }

        override fun onPositionChange(position: Int) {
            if (InstrumentAPI.support(surgeonFlag, "6")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, position))
            } else {
                // Logged at info level through Logger directly, unlike the other events, which go
                // through logMessage.
                Logger.logInfo(TAG, "onCurrentPositionUpdate, position: $position")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "20")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("20", arrayOf<Any?>(owner, position))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onPositionChange(position)
                        }
                    }
                })
            }
        }

        override fun onQualityChangeFinish(isSuccess: Boolean, extra: Any?) {
            if (InstrumentAPI.support(surgeonFlag, "5")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`(
                    "5",
                    arrayOf<Any?>(this, isSuccess, extra)
                )
            } else {
                owner.logMessage("onQualityChangeFinish, isSuccess: $isSuccess")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "19")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("19", arrayOf<Any?>(owner, isSuccess, extra))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onQualityChangeFinish(isSuccess, extra)
                        }
                    }
                })
            }
        }

        // inited is set at once on the callback thread, before the runnable is posted, so any
        // start call after this point resumes instead of calling playVideo. The runnable applies
        // the pending seek before listeners hear that the video started.
        override fun onRealVideoStart() {
            if (InstrumentAPI.support(surgeonFlag, "3")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("3", arrayOf<Any>(this))
            } else {
                owner.logMessage("onVideoStart")
                owner.inited = true
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "17")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("17", arrayOf<Any>(owner))
                    } else {
                        owner.seekToPendingPosition()
                        for (listener in owner.listeners) {
                            listener.onRealVideoStart()
                        }
                    }
                })
            }
        }

        override fun onSeekComplete() {
            if (InstrumentAPI.support(surgeonFlag, "12")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("12", arrayOf<Any>(this))
            } else {
                owner.logMessage("onSeekComplete")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "25")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("25", arrayOf<Any>(owner))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onSeekComplete()
                        }
                    }
                })
            }
        }

        // Also applies the pending seek. Whichever of onStart and onRealVideoStart runs its
        // runnable first consumes the value, and the other finds -1.
        override fun onStart() {
            if (InstrumentAPI.support(surgeonFlag, "14")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("14", arrayOf<Any>(this))
            } else {
                owner.logMessage("onStart")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "27")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("27", arrayOf<Any>(owner))
                    } else {
                        owner.seekToPendingPosition()
                        for (listener in owner.listeners) {
                            listener.onStart()
                        }
                    }
                })
            }
        }

        override fun onStartLoading() {
            if (InstrumentAPI.support(surgeonFlag, "9")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`("9", arrayOf<Any>(this))
            } else {
                owner.logMessage("onStartLoading")
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "22")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("22", arrayOf<Any>(owner))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onStartLoading()
                        }
                    }
                })
            }
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            if (InstrumentAPI.support(surgeonFlag, "4")) {
                Companion.surgeonFlag!!.`surgeon$dispatch`(
                    "4",
                    arrayOf<Any?>(this, width, height)
                )
            } else {
                // The base listener sees the new size first, then listeners get it on the main
                // thread.
                super.onVideoSizeChanged(width, height)
                owner.postToMainThread(Runnable {
                    if (InstrumentAPI.support(surgeonFlag, "18")) {
                        Companion.surgeonFlag!!.`surgeon$dispatch`("18", arrayOf<Any?>(owner, width, height))
                    } else {
                        for (listener in owner.listeners) {
                            listener.onVideoSizeChanged(width, height)
                        }
                    }
                })
            }
        }

        // Inside the forwarder and its runnables, surgeonFlag and Companion resolve to this
        // object, so the forwarder's keys are looked up apart from the outer class's keys.
        companion object {
            private var surgeonFlag: ISurgeon? = null
        }
    }

    companion object {
        /**
         * Tag for logMessage and for the position log. The two flags serve the outer members and
         * the watermark wrapper respectively.
         */
        private const val TAG = "BaseYoukuPlayer"
        private var surgeonFlag: ISurgeon? = null
        private var waterMarkSurgeonFlag: ISurgeon? = null
    }

    /**
     * listeners and mainHandler are assigned before the forwarder is added to the player, so the
     * first event already has a handler to post to and a list to loop over.
     */
    init {
        context = application.applicationContext
        listeners = CopyOnWriteArrayList()
        pendingSeekPosition = -1
        val eventForwarder = PlayerEventForwarder(this)
        val logDelegate = Logger3.logDelegate
        // RemoteLogger output is sent to Logger3.logDelegate.writeLog. Because the adapter is set
        // on RemoteLogger itself, each new instance installs it again.
        RemoteLogger.setRemoteAdapter(RemoteLogger.IRemoteAdapter { tag, msg -> logDelegate.writeLog(tag, msg) })
        mainHandler = Handler(Looper.getMainLooper())
        listeners.clear()
        // The third argument is passed as null. createYoukuConfig is invoked here, during
        // construction.
        player = YoukuPlayer.create(application, createYoukuConfig(context), null)
        player.addPlayerEventListener(eventForwarder)
        // getWaterMarkImageView builds a new MoImageView on each call. setImageUrl sets the url
        // only on MoImageView instances and leaves any other ImageView untouched.
        player.setWaterMarkImageView(object : IWaterMarkImageViewWrap {
            override fun getWaterMarkImageView(): ImageView {
                return if (InstrumentAPI.support(waterMarkSurgeonFlag, "2")) {
                    (waterMarkSurgeonFlag!!.`surgeon$dispatch`(
                        "2",
                        arrayOf<Any>(this)
                    ) as ImageView)
                } else MoImageView(context)
            }

            override fun setImageUrl(imageView: ImageView, url: String) {
                if (InstrumentAPI.support(waterMarkSurgeonFlag, "1")) {
                    waterMarkSurgeonFlag!!.`surgeon$dispatch`("1", arrayOf<Any?>(this, imageView, url))
                } else {
                    val img = if (imageView is MoImageView) imageView else null
                    img?.setUrl(url)
                }
            }
        })
    }
}

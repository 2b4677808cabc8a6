/*
 * Plays a video source through an Android MediaPlayer onto a TextureRenderView that fills this
 * black FrameLayout, and acts as the player's callback for every event it reports and as the
 * texture's surface listener. A source set through setVideoSource is reset into the player; when
 * the texture's SurfaceTexture first appears, openMediaPlayer wraps it in a Surface and starts
 * asynchronous preparation. start() either resumes a prepared player or prepares it, and
 * onPrepared begins playback only while isStart is true. currentState mirrors the player lifecycle
 * with the STATE_ constants, and isInShouldInitState decides when the source must be set again.
 * Once playback starts, a main-looper handler reports the position about every 900 ms until stop
 * or release.
 */
package com.alibaba.pictures.videobase.view

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.pictures.videobase.player.IMediaPlayerListener
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import unnamed.VideoLogger

class SystemMediaPlayerView : FrameLayout, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
        Handler.Callback,
        TextureView.SurfaceTextureListener {
    /**
     * The only player instance, built in init; as a val it is never replaced, so after release()
     * every call reaches the released instance.
     */
    private val mMediaPlayer: MediaPlayer
    /**
     * Every onInfo event is passed on to this listener, if it is set.
     */
    private var mBusiInfoListener: MediaPlayer.OnInfoListener? = null
    private var mIMediaPlayerListener: IMediaPlayerListener? = null
    private var mSurface: Surface? = null
    private var mSurfaceTexture: SurfaceTexture? = null
    /**
     * A seek position in ms waiting for the player to become seekable; -1 means none. It is
     * applied in onPrepared and in start().
     */
    private var mPendingSeekto: Long = -1
    /**
     * An empty string means no usable source: setVideoSourceInter clears it when setDataSource
     * fails, and start() and openMediaPlayer then do nothing.
     */
    private var mVideoSource = ""
    /**
     * Bound to the main looper with this view as callback, so handleMessage and the position
     * reports run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper(), this)
    /**
     * Holds one of the STATE_ constants; the initial 0 equals STATE_IDLE.
     */
    private var currentState = 0
    private var duration: Long = 0
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Whether the caller wants playback. start() sets it, and stop() and release() clear it.
     * onPrepared throws away a preparation when it is false.
     */
    private var isStart = false
    private var isPrepared = false
    private var bufferPercentage = 0

    private var mTextureView: TextureRenderView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs for both constructors after the superclass, so the player and the texture view exist
     * before any public method can be called.
     */
    init {
        setBackgroundColor(Color.BLACK)
        mMediaPlayer = MediaPlayer()
        mMediaPlayer.setOnPreparedListener(this)
        mMediaPlayer.setOnVideoSizeChangedListener(this)
        mMediaPlayer.setOnCompletionListener(this)
        mMediaPlayer.setOnErrorListener(this)
        mMediaPlayer.setOnInfoListener(this)
        mMediaPlayer.setOnBufferingUpdateListener(this)

        mTextureView = TextureRenderView(context)
        val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        addView(mTextureView, params)
        // Once the texture's surface is available, onSurfaceTextureAvailable stores it and starts
        // preparing the player.
        mTextureView!!.setSurfaceTextureListener(this)
    }


    fun getIMediaPlayerListener(): IMediaPlayerListener? {
        return mIMediaPlayerListener
    }

    fun setIMediaPlayerListener(l: IMediaPlayerListener?) {
        mIMediaPlayerListener = l
    }

    fun setBusiInfoListener(busiInfoListener: MediaPlayer.OnInfoListener) {
        mBusiInfoListener = busiInfoListener
    }

    /**
     * Null, empty or unchanged sources are ignored. Setting the same URL twice therefore does not
     * reset a running player.
     */
    fun setVideoSource(videoSource: String?) {
        if (null == videoSource ||
                videoSource.isEmpty()) {
            return
        }
        if (videoSource == mVideoSource) {
            return
        }
        setVideoSourceInter(videoSource)
    }

    private fun setVideoSourceInter(videoSource: String): Boolean {
        try {
            if (TextUtils.isEmpty(videoSource)) return false
            isPrepared = false
            // setDataSource is only valid on an idle player, so reset comes first. If it throws,
            // mVideoSource is cleared, the listener gets onError and false is returned.
            mMediaPlayer.reset()
            mVideoSource = videoSource
            mMediaPlayer.setDataSource(videoSource)
            currentState = STATE_INITIALIZED
            return true
        } catch (e: Exception) {
            VideoLogger.logDebug(TAG, e.message ?: "setDataSource error")
            mVideoSource = ""
            currentState = STATE_ERROR
            mIMediaPlayerListener?.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN)
        }
        return false
    }

    /**
     * The Surface is created once from the stored SurfaceTexture and reused. This is called only
     * from onSurfaceTextureAvailable. Failures are printed, and currentState is not changed.
     */
    private fun openMediaPlayer() { // 关键 用于指定参数弄好了数据源和播放器
        if (TextUtils.isEmpty(mVideoSource)) return
        try {
            if (mSurface == null) {
                mSurface = Surface(mSurfaceTexture)
            }
            mMediaPlayer.setSurface(mSurface)
            mMediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVideoWidth(): Int {
        return videoWidth
    }

    fun getVideoHeight(): Int {
        return videoHeight
    }

    fun getDuration(): Long {
        return duration
    }

    fun getCurrentState(): Int {
        return currentState
    }

    fun getBufferPercentage(): Int {
        return bufferPercentage
    }

    private fun stopTimer() {
        mHandler.removeMessages(MSG_UPDATE_POSITION)
    }

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        // The size goes to the texture view even when it is zero; only positive sizes reach the
        // listener.
        mTextureView!!.setVideoSize(width, height)
        VideoLogger.logDebug(TAG, "onVideoSizeChanged" + " width = " + width + "  height = " + height)
        if (width > 0 && height > 0) {
            mTextureView!!.setVideoSize(width, height)
            if (null != mIMediaPlayerListener) {
                mIMediaPlayerListener!!.onVideoSizeChanged(width, height)
            }
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        VideoLogger.logDebug(TAG, "onPrepared")
        // When start() has not been called, for example when preparation began from surface
        // availability, the prepared player is reset to IDLE. A later start() sees an init state,
        // sets the source again and prepares again.
        if (!isStart) {
            mMediaPlayer!!.reset()
            currentState = STATE_IDLE
            return
        }
        currentState = STATE_PREPARED
        duration = mMediaPlayer.duration.toLong()
        isPrepared = true
        mp.start()
        // currentState is already PREPARED here, so seekTo seeks at once and clears the pending
        // position.
        if (mPendingSeekto > 0) {
            VideoLogger.logVerbose(TAG, "pending seekTo: $mPendingSeekto")
            seekTo(mPendingSeekto)
        }
        currentState = STATE_PLAYING
        if (mIMediaPlayerListener != null) {
            mIMediaPlayerListener!!.onStart()
        }
        // Any queued update is removed first, so only one position loop runs.
        stopTimer()
        mHandler.sendEmptyMessage(MSG_UPDATE_POSITION)
    }

    override fun onCompletion(mp: MediaPlayer) {
        // After onError returns false, MediaPlayer also calls onCompletion. The ERROR check keeps
        // that call from reporting completion.
        if (currentState != STATE_ERROR) {
            currentState = STATE_PLAYBACK_COMPLETED
            if (mIMediaPlayerListener != null) {
                mIMediaPlayerListener!!.onComplete()
            }
        }
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        currentState = STATE_ERROR
        if (mIMediaPlayerListener != null) {
            mIMediaPlayerListener!!.onError(what)
        }
        return false
    }

    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        if (mBusiInfoListener != null) {
            mBusiInfoListener!!.onInfo(mp, what, extra)
        }
        return false
    }

    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        bufferPercentage = percent
    }

    /**
     * The next update is always scheduled, so the loop runs until stopTimer removes it; in init
     * states the reported position is -1.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == MSG_UPDATE_POSITION) {
            if (mIMediaPlayerListener != null) {
                mIMediaPlayerListener!!.onPositionChange(currentPosition)
            }
        }
        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_POSITION, UPDATE_PROGRESS_TIME)
        return false
    }


    /**
     * --------------------对外接口-----------------------
     */
    val isInShouldInitState: Boolean
        get() = currentState == STATE_IDLE
                || currentState == STATE_STOP
                || currentState == STATE_ERROR
                || currentState == STATE_END



    /**
     * isStart is set before the checks, so a preparation already under way will start playback. In
     * an init state the source is set again, which resets isPrepared to false and leads to
     * prepareAsync. An INITIALIZED player from setVideoSource goes straight to prepareAsync.
     */
    fun start() {
        VideoLogger.logVerbose(TAG, "start: $mVideoSource")
        isStart = true
        try {
            if (TextUtils.isEmpty(mVideoSource)) {
                return
            }
            if (mMediaPlayer!!.isPlaying) {
                return
            }
            if (isInShouldInitState) {
                if (!setVideoSourceInter(mVideoSource)) {
                    return
                }
            }
            if (isPrepared) {
                mMediaPlayer.start()
                if (mPendingSeekto > 0) {
                    seekTo(mPendingSeekto)
                }
                currentState = STATE_PLAYING
                if (mIMediaPlayerListener != null) {
                    mIMediaPlayerListener!!.onStart()
                }
            } else {
                mMediaPlayer.prepareAsync()
                currentState = STATE_PREPARING
            }
        } catch (e: Exception) {
            VideoLogger.logDebug(TAG, e.message ?: "start error")
        }
    }

    /**
     * stop() is called on the player only when it is prepared and outside an init state, and reset
     * only when prepared. It always ends in IDLE with the timer stopped, so the next start() sets
     * the source again.
     */
    fun stop() {
        VideoLogger.logDebug(TAG, "stop: $mVideoSource")
        isStart = false
        try {
            if (!isInShouldInitState) {
                if (isPrepared) {
                    mMediaPlayer!!.stop()
                }
            }
            if (isPrepared) {
                mMediaPlayer!!.reset()
            }
        } catch (e: Exception) {
            VideoLogger.logDebug(TAG, e.message ?: "stop error")
        }
        stopTimer()
        isPrepared = false
        currentState = STATE_IDLE
    }

    fun pause() {
        VideoLogger.logDebug(TAG, "pause: $mVideoSource")
        // The listener gets onPause and the state becomes PAUSED only when the player was in a
        // pausable state.
        if (currentState == STATE_PLAYING || currentState == STATE_PAUSED || currentState == STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer.pause()
            currentState = STATE_PAUSED
            if (mIMediaPlayerListener != null) {
                mIMediaPlayerListener!!.onPause()
            }
        }
    }

    fun isPaused(): Boolean {
        return currentState == STATE_PAUSED
    }

    fun isPlaying(): Boolean {
        // Own state is checked first, so isPlaying is not asked of a player in an END, IDLE, STOP
        // or ERROR state.
        return !isInShouldInitState && mMediaPlayer!!.isPlaying
    }

    /**
     * The state becomes END, which isInShouldInitState counts as an init state; the Surface and
     * the stored SurfaceTexture are released and cleared.
     */
    fun release() {
        VideoLogger.logDebug(TAG, "release")
        isStart = false
        mMediaPlayer!!.release()
        mSurface?.release()
        mSurface = null
        mSurfaceTexture?.release()
        mSurfaceTexture = null
        stopTimer()
        isPrepared = false
        currentState = STATE_END
    }

    /**
     * Negative positions are ignored. In PREPARED, PAUSED, PLAYING or PLAYBACK_COMPLETED the seek
     * runs now; in any other state it is stored.
     */
    fun seekTo(pendingSeekto: Long) {
        VideoLogger.logVerbose(TAG, "seekTo: " + pendingSeekto + ", currentState = " + currentState)
        if (pendingSeekto >= 0) {
            if (currentState == STATE_PREPARED
                    || currentState == STATE_PAUSED
                    || currentState == STATE_PLAYING || currentState == STATE_PLAYBACK_COMPLETED) {
                mPendingSeekto = -1

                // API 26 and above take a long with SEEK_CLOSEST; older levels take an int of
                // milliseconds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mMediaPlayer.seekTo(pendingSeekto, MediaPlayer.SEEK_CLOSEST)
                } else {
                    mMediaPlayer.seekTo(pendingSeekto.toInt())
                }
            } else {
                //此时mediaplayer不在准备好或播放状态，先记下待定的位置
                mPendingSeekto = if (pendingSeekto > 500) pendingSeekto else -1
            }
        }
    }

    /**
     * This is -1 in IDLE, STOP, ERROR and END, where the player is not queried.
     */
    val currentPosition: Int
        get() = if (!isInShouldInitState) {
            mMediaPlayer.currentPosition
        } else -1


    /**
     * Ignored unless playback was requested and the player is outside an init state; the choice is
     * not stored for later.
     */
    fun setMuted(isMuted: Boolean) {
        if (!isInShouldInitState && isStart) {
            if (isMuted) {
                mMediaPlayer.setVolume(0f, 0f)
            } else {
                mMediaPlayer.setVolume(1f, 1f)
            }
        }
    }

    //SurfaceTexture准备就绪
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // The first texture is kept. When the view later offers a new one, the stored texture is
        // given back to it, so the existing Surface stays valid.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface
            openMediaPlayer()
        } else {
            mTextureView!!.setSurfaceTexture(mSurfaceTexture!!)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        //SurfaceTexture缓冲大小变化
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        //SurfaceTexture即将被销毁
        return mSurfaceTexture == null
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        //SurfaceTexture通过updateTexImage更新
    }

    val videoView: View
        get() = this

    fun setVideoAspectRatio(videoAspectRatio: VideoAspectRatio) {
        // DEFAULT maps to 0 and every other ratio maps to 1.
        mTextureView!!.setAspectRatio(if (videoAspectRatio == VideoAspectRatio.DEFAULT) 0 else 1)
    }

    companion object {
        private const val TAG = "SystemMediaPlayerView"
        /**
         * --------------------内部状态-----------------------
         */
        const val STATE_IDLE = 0
        /**
         * STATE_IDLE, STOP, ERROR and END are the states that isInShouldInitState treats as
         * needing the source set again.
         */
        const val STATE_END = 1
        const val STATE_INITIALIZED = 2
        const val STATE_PREPARING = 3
        const val STATE_PREPARED = 4
        const val STATE_PLAYING = 5
        const val STATE_PAUSED = 6
        const val STATE_STOP = 7
        const val STATE_PLAYBACK_COMPLETED = 8
        const val STATE_ERROR = -1
        /**
         * This is the only message the handler acts on; handleMessage reposts it after each
         * update.
         */
        private const val MSG_UPDATE_POSITION = 1
        /**
         * 900毫秒更新一次播放位置。
         */
        private const val UPDATE_PROGRESS_TIME: Long = 900
    }
}

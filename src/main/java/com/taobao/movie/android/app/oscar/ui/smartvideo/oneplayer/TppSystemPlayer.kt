/*
 * Adapts the system-backed PicturesSystemPlayer to the app's INewMVMediaPlayer interface. The
 * constructor registers one MediaPlayerListener on the base player that logs each playback event
 * and forwards it to one of six listener slots filled through the setOn*Listener methods. Sources
 * arrive as an MVSrcType and are converted to SourceType for the base player; start prepares
 * before the base start, and release stops before the base release. Quality and capture members
 * return null or do nothing. Every member first asks InstrumentAPI whether its key is supported
 * and, if so, passes the call to the companion's ISurgeon dispatcher instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.alibaba.pictures.videobase.player.MediaPlayerListener
import com.alibaba.pictures.videobase.player.PicturesSystemPlayer
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.utils.LogUtil
import com.taobao.movie.android.video.model.VideoDefinitionMo
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import unnamed.DebugLogger5

/**
 * The constructor context goes both to the base player and to getContext, which returns it
 * unchanged.
 */
class TppSystemPlayer(private val context: Context) : PicturesSystemPlayer(context),
        INewMVMediaPlayer.OnSetBaseListener, INewMVMediaPlayer {
    /**
     * Each listener slot holds one listener and has a private setter, so only the matching
     * setOn*Listener call changes it; each getter first lets the dispatcher supply the value under
     * its own key.
     */
    protected var infoListener: INewMVMediaPlayer.OnInfoListener? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as INewMVMediaPlayer.OnInfoListener?
            }
            return field
        }
        private set
    protected var startListener: INewMVMediaPlayer.OnStartListener? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as INewMVMediaPlayer.OnStartListener?
            }
            return field
        }
        private set
    protected var completionListener: INewMVMediaPlayer.OnCompletionListener? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf<Any?>(this)) as INewMVMediaPlayer.OnCompletionListener?
            }
            return field
        }
        private set
    protected var errorListener: INewMVMediaPlayer.OnErrorListener? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as INewMVMediaPlayer.OnErrorListener?
            }
            return field
        }
        private set
    protected var pauseListener: INewMVMediaPlayer.OnPauseListener? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf<Any?>(this)) as INewMVMediaPlayer.OnPauseListener?
            }
            return field
        }
        private set
    protected var firstFrameListener: INewMVMediaPlayer.OnFirstFrameAvailableListener? = null
        get() {
            if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
                return `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as INewMVMediaPlayer.OnFirstFrameAvailableListener?
            }
            return field
        }
        private set

    /**
     * Registered once at construction; the callbacks read the slots only when an event fires, so
     * listeners set later still receive events, and an empty slot means the event is only logged.
     */
    init {
        super.registerPlayerListener(object : MediaPlayerListener() {
            // Inside this object `this` is the listener, so the dispatcher receives the listener,
            // while forwarded callbacks receive the enclosing player via this@TppSystemPlayer.
            override fun onRealVideoStart() {
                if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf<Any?>(this))
                    return
                }
                // The base callback runs before the log and the forward, so base handling finishes
                // before app listeners see the first frame.
                super.onRealVideoStart()
                LogUtil.logDebug("TppSystemPlayer", "onRealVideoStart")
                firstFrameListener?.onFirstFrameAvailable(this@TppSystemPlayer)
            }

            override fun onComplete() {
                if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf<Any?>(this))
                    return
                }
                super.onComplete()
                LogUtil.logDebug("TppSystemPlayer", "onComplete")
                completionListener?.onCompletion(this@TppSystemPlayer);
            }

            override fun onPause() {
                if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf<Any?>(this))
                    return
                }
                super.onPause()
                LogUtil.logDebug("TppSystemPlayer", "onPause")
                pauseListener?.onPause(this@TppSystemPlayer)
            }

            // The error code from the base player is forwarded unchanged, after the base onError
            // has run.
            override fun onError(errorCode: Int) {
                if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf<Any?>(this, errorCode))
                    return
                }
                super.onError(errorCode)
                DebugLogger5.logWithValue("onError:", errorCode, "TppSystemPlayer")
                errorListener?.onError(this@TppSystemPlayer, errorCode)
            }

            override fun onStartLoading() {
                if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf<Any?>(this))
                    return
                }
                super.onStartLoading()
                LogUtil.logDebug("TppSystemPlayer", "onStartLoading")
                // Loading start reaches infoListener as code 702 with a null extra, while
                // onEndLoading below uses 701, so listeners tell the two apart only by that code.
                infoListener?.onInfo(this@TppSystemPlayer, 702L, null)
            }

            override fun onEndLoading() {
                if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf<Any?>(this))
                    return
                }
                super.onEndLoading()
                LogUtil.logDebug("TppSystemPlayer", "onEndLoading")
                infoListener?.onInfo(this@TppSystemPlayer, 701L, null)
            }

            override fun onStart() {
                if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf<Any?>(this))
                    return
                }
                super.onStart()
                LogUtil.logDebug("TppSystemPlayer", "onStart")
                startListener?.onStart(this@TppSystemPlayer)
            }
        })
    }

    /**
     * Returns null when the base player has no video type yet; otherwise the type is mapped by
     * toMVSrcType, so any type other than VIDEO_URL reports YOUKU_VID.
     */
    override fun getMVSrcType(): MVSrcType? {
        if (InstrumentAPI.support(`$surgeonFlag`, "25")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("25", arrayOf<Any?>(this)) as MVSrcType?
        }
        return getVideoType()?.toMVSrcType()
    }

    /**
     * Replaces the single info slot, so a later call discards the previous listener and null
     * clears it; the five setters below follow the same rule for their own slots.
     */
    override fun setOnInfoListener(listener: INewMVMediaPlayer.OnInfoListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "27")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("27", arrayOf<Any?>(this, listener))
            return
        }
        this.infoListener = listener
    }

    override fun setOnStartListener(listener: INewMVMediaPlayer.OnStartListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "28")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("28", arrayOf<Any?>(this, listener))
            return
        }
        this.startListener = listener
    }

    override fun setOnCompletionListener(listener: INewMVMediaPlayer.OnCompletionListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "29")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("29", arrayOf<Any?>(this, listener))
            return
        }
        this.completionListener = listener
    }

    override fun setOnErrorListener(listener: INewMVMediaPlayer.OnErrorListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "30")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("30", arrayOf<Any?>(this, listener))
            return
        }
        this.errorListener = listener
    }

    override fun setOnPauseListener(listener: INewMVMediaPlayer.OnPauseListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "31")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("31", arrayOf<Any?>(this, listener))
            return
        }
        this.pauseListener = listener
    }

    override fun setOnFirstFrameAvailableListener(listener: INewMVMediaPlayer.OnFirstFrameAvailableListener?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "32")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("32", arrayOf<Any?>(this, listener))
            return
        }
        this.firstFrameListener = listener
    }

    override fun getContext(): Context {
        if (InstrumentAPI.support(`$surgeonFlag`, "26")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("26", arrayOf<Any?>(this)) as Context
        }
        return context
    }

    /**
     * Has no body apart from the dispatcher check, so without a handler for key "17" it does
     * nothing.
     */
    override fun processIntercept() {
        if (InstrumentAPI.support(`$surgeonFlag`, "17")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("17", arrayOf<Any?>(this))
            return
        }
    }

    override fun isInit(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "18")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("18", arrayOf<Any?>(this)) as Boolean
        }
        return super.isInited()
    }

    override fun setVideoSource(source: String?, type: MVSrcType) {
        if (InstrumentAPI.support(`$surgeonFlag`, "23")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("23", arrayOf<Any?>(this, source, type))
            return
        }
        // The type is converted first, e.g. TPP_URL becomes VIDEO_URL and any unpaired type
        // becomes VIDEO_VID, before both go to the base setSource.
        setSource(source, type.toSourceType())
    }

    override fun isUseLocalProxy(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "22")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("22", arrayOf<Any?>(this)) as Boolean
        }
        // TextUtils.isEmpty treats null as empty, so passing this check lets the non-null
        // assertion on the next read hold as long as the source does not change between the two
        // reads.
        if (!TextUtils.isEmpty(getVideoSource())) {
            val source = getVideoSource()!!
            // A source counts as local when it starts with a loopback http or https prefix or with
            // file:; anything else, including an empty source, returns false.
            if (source.startsWith("https://127.0.0.1")) {
                return true
            }
            if (source.startsWith("http://127.0.0.1")) {
                return true
            }
            if (source.startsWith("file:")) {
                return true
            }
        }
        return false
    }

    override fun seekTo(position: Int) {
        if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf<Any?>(this, position))
            return
        }
        // Widens the value to Long and calls the Long overload, so this Int override does not call
        // itself.
        seekTo(position.toLong())
    }

    override fun start() {
        if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("13", arrayOf<Any?>(this))
            return
        }
        // Logs the current type and source, then prepares the player on every start call; the base
        // start runs only after preparePlayer returns.
        LogUtil.logInfo("TppSystemPlayer", "start, mVideoType=" + getVideoType().toString() + ", mVideoSource=" + getVideoSource())
        preparePlayer()
        super.start()
    }

    override fun stop(shouldClearSessionId: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, shouldClearSessionId))
            return
        }
        // shouldClearSessionId is only logged, because the base stop takes no argument, so the
        // flag has no other effect here.
        LogUtil.logInfo("TppSystemPlayer", "stop, shouldClearSessionId=$shouldClearSessionId")
        super.stop()
    }

    override fun release(shouldClearSessionId: Boolean) {
        if (InstrumentAPI.support(`$surgeonFlag`, "16")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf<Any?>(this, shouldClearSessionId))
            return
        }
        // The stop step reuses stop's key "15", so a dispatcher handling stop also takes over this
        // step; otherwise stop's logging and base stop run inline. The base release runs in both
        // cases.
        if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("15", arrayOf<Any?>(this, shouldClearSessionId))
        } else {
            LogUtil.logInfo("TppSystemPlayer", "stop, shouldClearSessionId=$shouldClearSessionId")
            super.stop();
        }
        super.release()
    }

    override fun capture(): Bitmap? {
        if (InstrumentAPI.support(`$surgeonFlag`, "24")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("24", arrayOf<Any?>(this)) as Bitmap?
        }
        // No frame capture is done here, so callers get null unless the dispatcher handles key
        // "24".
        return null
    }

    override fun getCurQuality(): VideoDefinitionMo.YoukuQualityInfo? {
        if (InstrumentAPI.support(`$surgeonFlag`, "19")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("19", arrayOf<Any?>(this)) as VideoDefinitionMo.YoukuQualityInfo?
        }
        // This player offers no quality information: this method and getSupportQualityAndSize both
        // return null, whatever withSize is.
        return null
    }

    override fun getSupportQualityAndSize(withSize: Boolean): MutableMap<VideoDefinitionMo.YoukuQualityInfo, Long>? {
        if (InstrumentAPI.support(`$surgeonFlag`, "20")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("20", arrayOf<Any?>(this, withSize)) as MutableMap<VideoDefinitionMo.YoukuQualityInfo, Long>?
        }
        return null
    }

    /**
     * The requested quality is ignored; only a dispatcher for key "21" can act on it.
     */
    override fun setQuality(info: VideoDefinitionMo.YoukuQualityInfo?) {
        if (InstrumentAPI.support(`$surgeonFlag`, "21")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("21", arrayOf<Any?>(this, info))
            return
        }
    }

    companion object {
        /**
         * Shared by all instances through the companion; every member of the class, including the
         * anonymous listener's callbacks, reads this reference before running its own body.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }
}

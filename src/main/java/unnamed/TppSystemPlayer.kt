/*
 * Adapts a system media player base class to the INewMVMediaPlayer interface. The constructor
 * registers a proxy listener on the base player: each base playback event runs the base handler,
 * logs, then forwards to the INewMVMediaPlayer listener stored by the matching setter, read back
 * through its getter. Every method first asks InstrumentAPI whether its string id is supported for
 * surgeonFlag; if so, the call goes to that ISurgeon dispatch and its result replaces the local
 * body. When nothing is dispatched, the capture and quality getters return null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.alibaba.pictures.videobase.player.IMediaPlayer
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.video.model.VideoDefinitionMo
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer

@StabilityInferred(parameters = 0)
class TppSystemPlayer(ctx: Context) : SystemMediaPlayer(ctx), INewMVMediaPlayer.OnSetBaseListener,
    INewMVMediaPlayer {

    /**
     * Assigned in init rather than at declaration; getContext returns exactly this constructor
     * argument.
     */
    private val context: Context
    /**
     * Each listener slot holds at most one listener, a setter call replaces the previous one, and
     * null means that event is not forwarded.
     */
    private var infoListener: INewMVMediaPlayer.OnInfoListener? = null
    private var startListener: INewMVMediaPlayer.OnStartListener? = null
    private var completionListener: INewMVMediaPlayer.OnCompletionListener? = null
    private var errorListener: INewMVMediaPlayer.OnErrorListener? = null
    private var pauseListener: INewMVMediaPlayer.OnPauseListener? = null
    private var firstFrameListener: INewMVMediaPlayer.OnFirstFrameAvailableListener? = null

    init {
        this.context = ctx
        // The proxy is registered once at construction and reads the listeners through the getters
        // at event time, so setters called later still take effect.
        registerPlayerListener(object : MediaPlayerListenerProxy() {

            // The listener has its own dispatch flag; its ids are separate from the player's
            private val surgeonFlag: ISurgeon? = null

            override fun onStart() {
                // When the id is supported, the whole callback is handed over, so the super call,
                // the log and the listener notification are all skipped.
                if (InstrumentAPI.support(surgeonFlag, "1")) {
                    surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this))
                    return
                }
                // The base handler runs before the outer listener is told, so base state is
                // already updated when the listener reacts.
                super.onStart()
                Logger4.debug("TppSystemPlayer", "onStart")
                // The qualified this passes the player, not the proxy object, to the listener.
                getStartListener()?.onStart(this@TppSystemPlayer)
            }

            override fun onRealVideoStart() {
                if (InstrumentAPI.support(surgeonFlag, "2")) {
                    surgeonFlag!!.`surgeon$dispatch`("2", arrayOf(this))
                    return
                }
                super.onRealVideoStart()
                Logger4.debug("TppSystemPlayer", "onRealVideoStart")
                getFirstFrameAvailableListener()?.onFirstFrameAvailable(this@TppSystemPlayer)
            }

            override fun onPause() {
                if (InstrumentAPI.support(surgeonFlag, "3")) {
                    surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this))
                    return
                }
                super.onPause()
                Logger4.debug("TppSystemPlayer", "onPause")
                getPauseListener()?.onPause(this@TppSystemPlayer)
            }

            override fun onComplete() {
                if (InstrumentAPI.support(surgeonFlag, "4")) {
                    surgeonFlag!!.`surgeon$dispatch`("4", arrayOf(this))
                    return
                }
                super.onComplete()
                Logger4.debug("TppSystemPlayer", "onComplete")
                getCompletionListener()?.onCompletion(this@TppSystemPlayer)
            }

            override fun onError(code: Int) {
                if (InstrumentAPI.support(surgeonFlag, "5")) {
                    surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this, code))
                    return
                }
                super.onError(code)
                // Errors go through a different logger from the other events and carry the numeric
                // code, which is passed unchanged to the listener.
                DebugLogger5.log("onError:", code, "TppSystemPlayer")
                getErrorListener()?.onError(this@TppSystemPlayer, code)
            }

            override fun onStartLoading() {
                if (InstrumentAPI.support(surgeonFlag, "6")) {
                    surgeonFlag!!.`surgeon$dispatch`("6", arrayOf(this))
                    return
                }
                super.onStartLoading()
                Logger4.debug("TppSystemPlayer", "onStartLoading")
                // Loading start is reported as an info event with code 702 and a null extra, and
                // loading end with 701; a listener that tells them apart must match these exact
                // values.
                getInfoListener()?.onInfo(this@TppSystemPlayer, 702, null)
            }

            override fun onEndLoading() {
                if (InstrumentAPI.support(surgeonFlag, "7")) {
                    surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this))
                    return
                }
                super.onEndLoading()
                Logger4.debug("TppSystemPlayer", "onEndLoading")
                getInfoListener()?.onInfo(this@TppSystemPlayer, 701, null)
            }
        })
    }

    /** @suppress */
    protected fun getCompletionListener(): INewMVMediaPlayer.OnCompletionListener? {
        // Each protected getter returns its field unless dispatched; the proxy callbacks reach the
        // listeners only through these getters.
        if (InstrumentAPI.support(surgeonFlag, "5")) {
            return surgeonFlag!!.`surgeon$dispatch`("5", arrayOf(this)) as INewMVMediaPlayer.OnCompletionListener?
        }
        return completionListener
    }

    override fun getContext(): Context {
        if (InstrumentAPI.support(surgeonFlag, "26")) {
            return surgeonFlag!!.`surgeon$dispatch`("26", arrayOf(this)) as Context
        }
        return this.context
    }

    /** @suppress */
    override fun getMVSrcType(): MVSrcType? {
        // Converts the base sourceType to MVSrcType and yields null when no source type is set.
        return if (InstrumentAPI.support(surgeonFlag, "25")) {
            surgeonFlag!!.`surgeon$dispatch`("25", arrayOf(this)) as MVSrcType?
        } else sourceType?.toMVSrcType()
    }

    /** @suppress  */
    protected fun getErrorListener(): INewMVMediaPlayer.OnErrorListener? {
        return if (InstrumentAPI.support(surgeonFlag, "7")) {
            surgeonFlag!!.`surgeon$dispatch`("7", arrayOf(this)) as INewMVMediaPlayer.OnErrorListener?
        } else errorListener
    }

    /** @suppress  */
    protected fun getFirstFrameAvailableListener(): INewMVMediaPlayer.OnFirstFrameAvailableListener? {
        return if (InstrumentAPI.support(surgeonFlag, "11")) {
            surgeonFlag!!.`surgeon$dispatch`("11", arrayOf(this)) as INewMVMediaPlayer.OnFirstFrameAvailableListener?
        } else firstFrameListener
    }

    /** @suppress  */
    override fun isInit(): Boolean {
        // Maps the interface name isInit onto the base class isInited.
        return if (InstrumentAPI.support(surgeonFlag, "18")) {
            surgeonFlag!!.`surgeon$dispatch`("18", arrayOf(this)) as Boolean
        } else super.isInited()
    }

    /** @suppress  */
    override fun isUseLocalProxy(): Boolean {
        if (InstrumentAPI.support(surgeonFlag, "22")) {
            return surgeonFlag!!.`surgeon$dispatch`("22", arrayOf(this)) as Boolean
        }
        return !TextUtils.isEmpty(videoSrc) && (videoSrc!!.startsWith("https://127.0.0.1")
                || videoSrc!!.startsWith("http://127.0.0.1")
                || videoSrc!!.startsWith("file:"))
    }

    /** @suppress  */
    protected fun getInfoListener(): INewMVMediaPlayer.OnInfoListener? {
        return if (InstrumentAPI.support(surgeonFlag, "1")) {
            surgeonFlag!!.`surgeon$dispatch`("1", arrayOf(this)) as INewMVMediaPlayer.OnInfoListener?
        } else infoListener
    }

    /** @suppress  */
    protected fun getPauseListener(): INewMVMediaPlayer.OnPauseListener? {
        return if (InstrumentAPI.support(surgeonFlag, "9")) {
            surgeonFlag!!.`surgeon$dispatch`("9", arrayOf(this)) as INewMVMediaPlayer.OnPauseListener?
        } else pauseListener
    }

    /** @suppress  */
    protected fun getStartListener(): INewMVMediaPlayer.OnStartListener? {
        return if (InstrumentAPI.support(surgeonFlag, "3")) {
            surgeonFlag!!.`surgeon$dispatch`("3", arrayOf(this)) as INewMVMediaPlayer.OnStartListener?
        } else startListener
    }

    /** @suppress  */
    override fun release(autoClearId: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "16")) {
            surgeonFlag!!.`surgeon$dispatch`("16", arrayOf(this, autoClearId))
            return
        }
        // Runs this class's stop first, so its log and any stop dispatch happen before the base
        // release.
        stop(autoClearId)
        release()
    }

    /** @suppress  */
    override fun seekTo(i: Int) {
        if (InstrumentAPI.support(surgeonFlag, "14")) {
            surgeonFlag!!.`surgeon$dispatch`("14", arrayOf(this, i))
            return
        }
        // The interface takes an Int position, which is widened to Long for the base seekTo.
        super.seekTo(i.toLong())
    }

    /** @suppress  */
    override fun setOnCompletionListener(onCompletionListener: INewMVMediaPlayer.OnCompletionListener?) {
        if (InstrumentAPI.support(surgeonFlag, "29")) {
            surgeonFlag!!.`surgeon$dispatch`("29", arrayOf(this, onCompletionListener))
            return
        }
        completionListener = onCompletionListener
    }

    /** @suppress  */
    override fun setOnErrorListener(onErrorListener: INewMVMediaPlayer.OnErrorListener?) {
        if (InstrumentAPI.support(surgeonFlag, "30")) {
            surgeonFlag!!.`surgeon$dispatch`("30", arrayOf(this, onErrorListener))
            return
        }
        errorListener = onErrorListener
    }

    /** @suppress  */
    override fun setOnFirstFrameAvailableListener(onFirstFrameAvailableListener: INewMVMediaPlayer.OnFirstFrameAvailableListener?) {
        if (InstrumentAPI.support(surgeonFlag, "32")) {
            surgeonFlag!!.`surgeon$dispatch`("32", arrayOf(this, onFirstFrameAvailableListener))
            return
        }
        firstFrameListener = onFirstFrameAvailableListener
    }

    /** @suppress  */
    override fun setOnInfoListener(onInfoListener: INewMVMediaPlayer.OnInfoListener?) {
        if (InstrumentAPI.support(surgeonFlag, "27")) {
            surgeonFlag!!.`surgeon$dispatch`("27", arrayOf(this, onInfoListener))
            return
        }
        infoListener = onInfoListener
    }

    /** @suppress  */
    override fun setOnPauseListener(onPauseListener: INewMVMediaPlayer.OnPauseListener?) {
        if (InstrumentAPI.support(surgeonFlag, "31")) {
            surgeonFlag!!.`surgeon$dispatch`("31", arrayOf(this, onPauseListener))
            return
        }
        pauseListener = onPauseListener
    }

    /** @suppress  */
    override fun setOnStartListener(onStartListener: INewMVMediaPlayer.OnStartListener?) {
        if (InstrumentAPI.support(surgeonFlag, "28")) {
            surgeonFlag!!.`surgeon$dispatch`("28", arrayOf(this, onStartListener))
            return
        }
        startListener = onStartListener
    }

    /** @suppress  */
    override fun setVideoSource(vid: String?, videoType: MVSrcType) {
        if (InstrumentAPI.support(surgeonFlag, "23")) {
            surgeonFlag!!.`surgeon$dispatch`("23", arrayOf(this, vid, videoType))
            return
        }
        // Uses the Kotlin default-arguments helper: mask 4 sets bit 2, marking the third argument
        // as defaulted, so the declared default replaces the false passed here; the MVSrcType is
        // converted to the base source type first.
        IMediaPlayer.MediaPlayerDefaults.`setVideoSource$default`(this, vid, videoType.toSourceType(), false, 4, null)
    }

    /** @suppress  */
    override fun start() {
        if (InstrumentAPI.support(surgeonFlag, "13")) {
            surgeonFlag!!.`surgeon$dispatch`("13", arrayOf(this))
            return
        }
        // Logs the base sourceType and videoSrc before starting, which helps match a start to the
        // source that setVideoSource stored.
        Logger4.info("TppSystemPlayer", "start, mVideoType=" + sourceType + ", mVideoSource=" + videoSrc)
        super.realVideoStarted
        super.start()
    }

    /** @suppress  */
    override fun stop(autoClearId: Boolean) {
        if (InstrumentAPI.support(surgeonFlag, "15")) {
            surgeonFlag!!.`surgeon$dispatch`("15", arrayOf(this, autoClearId))
            return
        }
        // autoClearId is used only in this log; the base stop is called without it.
        Logger4.info("TppSystemPlayer", "stop, shouldClearSessionId=$autoClearId")
        super.stop()
    }

    /**
     * 返回截图
     *
     * @return Bitmap: 当前画面截图. 可能为 null
     */
    override fun capture(): Bitmap? {
        // Callers must handle null, which is the result whenever no dispatch handles the call.
        return if (InstrumentAPI.support(surgeonFlag, "24")) {
            surgeonFlag!!.`surgeon$dispatch`("24", arrayOf(this)) as Bitmap?
        } else null
    }

    /**
     * 获取当前清晰度
     *
     * @return 优酷清晰度信息
     */
    override fun getCurQuality(): VideoDefinitionMo.YoukuQualityInfo? {
        return if (InstrumentAPI.support(surgeonFlag, "19")) {
            surgeonFlag!!.`surgeon$dispatch`("19", arrayOf(this)) as VideoDefinitionMo.YoukuQualityInfo?
        } else null
    }

    /**
     * 获取可支持切换的清晰度列表
     */
    override fun getSupportQualityAndSize(useCache: Boolean): Map<VideoDefinitionMo.YoukuQualityInfo, Long>? {
        // The dispatch result is cast unchecked to the map type, so a handler returning another
        // type fails only when the map is read.
        return if (InstrumentAPI.support(surgeonFlag, "20")) {
            surgeonFlag!!.`surgeon$dispatch`("20", arrayOf(this, useCache)) as Map<VideoDefinitionMo.YoukuQualityInfo, Long>?
        } else null
    }

    override fun processIntercept() {
        if (InstrumentAPI.support(surgeonFlag, "17")) {
            surgeonFlag!!.`surgeon$dispatch`("17", arrayOf(this))
            return
        }
    }

    /**
     * 设置优酷清晰度
     *
     * @param info 优酷清晰度信息,表示要设置的清晰度
     */
    override fun setQuality(info: VideoDefinitionMo.YoukuQualityInfo?) {
        if (InstrumentAPI.support(surgeonFlag, "21")) {
            surgeonFlag!!.`surgeon$dispatch`("21", arrayOf(this, info))
            return
        }
    }

    companion object {
        /**
         * Shared by every instance for the outer methods; inside the proxy listener, its own field
         * of the same name shadows this one, so the listener's checks never read it.
         */
        private val surgeonFlag: ISurgeon? = null
    }
}

/*
 * Adapts a Youku-based player, BaseYoukuPlayer, to the app's INewMVMediaPlayer and INewYoukuPlayer
 * interfaces. Callers register listeners through setters. A MediaPlayerListenerProxy registered in
 * init turns player events into calls on those listeners, and it reads each listener at event
 * time. Quality is stored as a Youku Quality value, translated to and from
 * VideoDefinitionMo.YoukuQualityInfo, and also feeds the PlayParam built for vid sources. For url
 * sources, createPlayParam routes the address through the video cache proxy, tags it with a file
 * id and may append an m3u8 suffix. Before its own body, every method asks InstrumentAPI whether
 * its string id is supported by a $surgeonFlag; if so, it hands its arguments to surgeon$dispatch
 * and skips the body.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import com.alibaba.pictures.videobase.player.IMediaPlayer
import com.alibaba.pictures.videobase.player.SourceType
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.video.model.VideoDefinitionMo
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.android.video.report.ReportVideoUtils
import com.taobao.movie.android.videocache.ProxyCacheUtils
import com.taobao.movie.android.videocache.manager.VideoCacheManager
import com.youku.playerservice.axp.item.Quality
import com.youku.playerservice.axp.item.QualityStream
import com.youku.youkuplayer.data.PlayParam
import com.youku.youkuplayer.data.YKPlayerConfig
import java.util.EnumMap

/**
 * Passes activity.application to the base class but keeps the Activity itself, so getContext can
 * hand out an Activity context while the base player holds only the application context.
 */
class YoukuMediaPlayer(activity: Activity) : BaseYoukuPlayer(activity.application), INewYoukuPlayer, INewMVMediaPlayer, INewMVMediaPlayer.OnSetBaseListener {
    /**
     * Returned by getContext; the constructor stores it unchanged.
     */
    private val activity: Activity = activity

    private var startListener: INewMVMediaPlayer.OnStartListener? = null

    private var completionListener: INewMVMediaPlayer.OnCompletionListener? = null

    private var infoListener: INewMVMediaPlayer.OnInfoListener? = null

    private var errorListener: INewMVMediaPlayer.OnErrorListener? = null

    private var pauseListener: INewMVMediaPlayer.OnPauseListener? = null

    private var firstFrameListener: INewMVMediaPlayer.OnFirstFrameAvailableListener? = null

    private var qualityChangeListener: INewYoukuPlayer.OnYoukuQualityChangeListener? = null

    private var playerInitListener: INewYoukuPlayer.OnYoukuPlayerInitListener? = null

    /**
     * Starts at HD. setQuality overwrites it, createPlayParam reads its abr for vid sources, and
     * getCurQuality translates it for callers.
     */
    private var quality: Quality = Quality.HD

    /**
     * playmode 是为了就算增加后缀而保存的变量
     * 2 为 m3u8
     */
    private var playMode: Int = 1

    init {
        // Registered once per instance, so events are forwarded for the player's whole lifetime.
        // Each callback runs the proxy's super method, logs, then notifies the matching outer
        // listener fetched through the protected getters. A listener set or cleared later is
        // therefore honoured from the next event on.
        registerPlayerListener(object : MediaPlayerListenerProxy() {

            // Belongs to this proxy object alone. The proxy's ids 1 to 9 are checked against it
            // rather than against the companion flag that the outer methods consult.
            @Transient
            private var `$surgeonFlag`: ISurgeon? = null

            override fun onRealVideoStart() {
                // Guard used by every method: copy the flag, ask InstrumentAPI.support for this
                // method's id, and when it answers true pass this plus the arguments to
                // surgeon$dispatch and return without running the local body.
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "2")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this))
                    return
                }
                super.onRealVideoStart()
                LogUtil.info(TAG, "onRealVideoStart")
                // The order is fixed: init listener first, then start, then first-frame, all with
                // the outer player as source. The start listener is also called from onStart, so
                // it can be reached twice for one playback.
                val playerInitListener2 = this@YoukuMediaPlayer.playerInitListener
                if (playerInitListener2 != null) {
                    playerInitListener2.onYoukuPlayerInit()
                }
                val startListener2 = this@YoukuMediaPlayer.getStartListener()
                if (startListener2 != null) {
                    startListener2.onStart(this@YoukuMediaPlayer)
                }
                val frameListener = this@YoukuMediaPlayer.getFirstFrameListener()
                if (frameListener != null) {
                    frameListener.onFirstFrameAvailable(this@YoukuMediaPlayer)
                }
            }

            override fun onStart() {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "1")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this))
                    return
                }
                super.onStart()

                LogUtil.info(TAG, "onStart")
                // Same start listener as onRealVideoStart uses; here it is the only listener
                // notified.
                val startListener2 = this@YoukuMediaPlayer.getStartListener()
                if (startListener2 != null) {
                    startListener2.onStart(this@YoukuMediaPlayer)
                }
            }

            override fun onPause() {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "3")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this))
                    return
                }
                super.onPause()

                LogUtil.info(TAG, "onPause")
                // Read at event time, so setOnPauseListener(null) silences later pauses.
                val pauseListener2 = this@YoukuMediaPlayer.getPauseListener()
                if (pauseListener2 != null) {
                    pauseListener2.onPause(this@YoukuMediaPlayer)
                }
            }

            override fun onComplete() {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "4")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this))
                    return
                }
                super.onComplete()

                LogUtil.info(TAG, "onComplete")
                // Completion is passed on with the outer player as source and no extra data.
                val completionListener2 = this@YoukuMediaPlayer.getCompletionListener()
                if (completionListener2 != null) {
                    completionListener2.onCompletion(this@YoukuMediaPlayer)
                }
            }

            override fun onError(i: Int) {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "5")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this, i))
                    return
                }
                super.onError(i)

                // Only the integer code reaches the listener, and onDataFail reuses the same
                // OnErrorListener. A listener therefore cannot tell a playback error from a data
                // failure by the callback alone.
                DebugLogger.log("onError:", i, TAG)
                val errorListener2 = this@YoukuMediaPlayer.getErrorListener()
                if (errorListener2 != null) {
                    errorListener2.onError(this@YoukuMediaPlayer, i)
                }
            }

            override fun onDataFail(i: Int, str: String?, obj: Any?) {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "8")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, i, str, obj))
                    return
                }
                super.onDataFail(i, str, obj)

                // The message str and payload obj are neither logged nor forwarded; only i goes
                // on, through the same error listener as onError.
                DebugLogger.log("onDataFail:", i, TAG)
                val errorListener2 = this@YoukuMediaPlayer.getErrorListener()
                if (errorListener2 != null) {
                    errorListener2.onError(this@YoukuMediaPlayer, i)
                }
            }

            override fun onStartLoading() {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "6")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this))
                    return
                }
                super.onStartLoading()

                LogUtil.info(TAG, "onStartLoading")
                // Loading start is surfaced as an onInfo call with a fixed code and a null extra.
                // onEndLoading uses a different fixed code, so info listeners must branch on the
                // code value.
                val infoListener2 = this@YoukuMediaPlayer.getInfoListener()
                if (infoListener2 != null) {
                    infoListener2.onInfo(this@YoukuMediaPlayer, 702L, null)
                }
            }

            override fun onEndLoading() {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "7")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this))
                    return
                }
                super.onEndLoading()

                LogUtil.info(TAG, "onEndLoading")
                // Loading end likewise becomes onInfo with its own fixed code and a null extra.
                val infoListener2 = this@YoukuMediaPlayer.getInfoListener()
                if (infoListener2 != null) {
                    infoListener2.onInfo(this@YoukuMediaPlayer, 701L, null)
                }
            }

            override fun onQualityChangeFinish(z: Boolean, hash: Any?) {
                var `$surgeonFlag` = `$surgeonFlag`
                var supported = InstrumentAPI.support(`$surgeonFlag`, "9")
                if (supported) {
                    `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf(this, z, hash))
                    return
                }
                super.onQualityChangeFinish(z, hash)

                LogUtil.info(TAG, "onQualityChangeFinish:$z")
                // Reports the success flag together with curQuality, which is derived from the
                // stored quality field. setQuality writes that field before asking the player to
                // switch, so even when z is false the reported value is the requested level.
                val qualityChangeListener2 = this@YoukuMediaPlayer.qualityChangeListener
                if (qualityChangeListener2 != null) {
                    qualityChangeListener2.onYoukuQualityChange(z, curQuality)
                }
            }
        })
    }

    /**
     * Returns the Activity kept in the constructor, not the application context given to
     * BaseYoukuPlayer.
     */
    override fun getContext(): Context {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "39")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("39", arrayOf(this)) as Context
        }
        return this.activity
    }

    override fun getCurQuality(): VideoDefinitionMo.YoukuQualityInfo {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "27")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("27", arrayOf(this)) as VideoDefinitionMo.YoukuQualityInfo
        }
        // A second guard, id 24, can take over the translation below and receives the current
        // Quality as its argument.
        val it = this.quality
        val surgeon2 = `$surgeonFlag`

        val supported2 = InstrumentAPI.support(surgeon2, "24")
        if (supported2) {
            return surgeon2!!.`surgeon$dispatch`("24", arrayOf(this, it)) as VideoDefinitionMo.YoukuQualityInfo
        } else {
            // Translation table: SD gives ld, HD gives sd, HD2 gives hd, HD3 gives ud, and any
            // other value falls back to hd. With the default HD field the result is sd.
            return when (it) {
                Quality.SD -> VideoDefinitionMo.YoukuQualityInfo.ld
                Quality.HD -> VideoDefinitionMo.YoukuQualityInfo.sd
                Quality.HD2 -> VideoDefinitionMo.YoukuQualityInfo.hd
                Quality.HD3 -> VideoDefinitionMo.YoukuQualityInfo.ud
                else -> VideoDefinitionMo.YoukuQualityInfo.hd
            }
        }
    }

    override fun getMVSrcType(): MVSrcType? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "38")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("38", arrayOf(this)) as MVSrcType?
        }
        // Null until the base player has a current source type. Otherwise it is converted with
        // toSourceType's counterpart, toMVSrcType, the opposite direction of the conversion in
        // setVideoSource.
        val sourceType = this.currentSourceType
        if (sourceType != null) {
            return sourceType.toMVSrcType()
        }
        return null
    }

    override fun getSupportQualityAndSize(withExpScreen: Boolean): Map<VideoDefinitionMo.YoukuQualityInfo, Long> {
        val `$surgeonFlag` = `$surgeonFlag`
        val supported = InstrumentAPI.support(`$surgeonFlag`, "29")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("29", arrayOf(this, withExpScreen)) as Map<VideoDefinitionMo.YoukuQualityInfo, Long>
        }
        // An EnumMap keyed by YoukuQualityInfo keeps its entries in that enum's declaration order.
        // This same empty map is returned whenever the language code, play info, response or
        // stream list is missing.
        val supportedQualities: MutableMap<VideoDefinitionMo.YoukuQualityInfo, Long> = EnumMap(
                VideoDefinitionMo.YoukuQualityInfo::class.java)
        // The current play item's language code selects which quality list to read. Guard id 28
        // can supply the code instead.
        var langCode: String? = null
        val surgeon2 = `$surgeonFlag`

        val supported2 = InstrumentAPI.support(surgeon2, "28")
        if (supported2) {
            langCode = surgeon2!!.`surgeon$dispatch`("28", arrayOf<Any>(this)) as String?
        } else {
            val playInfo = youkuPlayer.playInfo
            if (playInfo != null) {
                val playItem = playInfo.playItem
                if (playItem != null) {
                    langCode = playItem.langCode
                }
            }
        }
        var qualityInfo: Map<String, List<QualityStream>>? = null
        if (langCode != null) {
            val playInfo = youkuPlayer.playInfo
            if (playInfo != null) {
                val playInfoResponse = playInfo.playInfoResponse
                if (playInfoResponse != null) {
                    qualityInfo = playInfoResponse.getQualityList(langCode)
                }
            }
            if (qualityInfo == null) {
                return supportedQualities
            }
            // A non-null map from getQualityList may still lack the requested language key, which
            // is treated the same as having no qualities.
            if (!qualityInfo.containsKey(langCode)) {
                return supportedQualities
            }
            val qualityList = qualityInfo[langCode]
            if (qualityList.isNullOrEmpty()) {
                return supportedQualities
            }
            // Each stream adds its level with a fixed Long; a repeated level overwrites the same
            // key with the same value, and unlisted Quality values are ignored. Example: streams
            // SD, HD2 and HD3 with withExpScreen false give {ld=270, hd=720}, and with true
            // ud=1080 is added as well.
            qualityList.forEach { quality ->
                when (quality.getQuality()) {
                    Quality.SD -> supportedQualities[VideoDefinitionMo.YoukuQualityInfo.ld] = 270L
                    Quality.HD -> supportedQualities[VideoDefinitionMo.YoukuQualityInfo.sd] = 480L
                    Quality.HD2 -> supportedQualities[VideoDefinitionMo.YoukuQualityInfo.hd] = 720L
                    Quality.HD3 -> if (withExpScreen) {
                        supportedQualities[VideoDefinitionMo.YoukuQualityInfo.ud] = 1080L
                    }
                    else -> {

                    }
                }

            }
        } else {
            return supportedQualities
        }

        return supportedQualities
    }

    /**
     * Reads the base class's isInited flag, the same flag setQuality checks before switching live.
     */
    override fun isInit(): Boolean {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "26")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("26", arrayOf(this)) as Boolean
        }
        return this.isInited
    }

    override fun isUseLocalProxy(): Boolean {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "17")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("17", arrayOf(this)) as Boolean
        }
        // A null at any step of playInfo, playItem or playUrl yields false.
        val url = youkuPlayer.playInfo?.playItem?.playUrl
            ?: return false
        // True only for play urls starting with one of the loopback http or https prefixes or with
        // the file scheme; every other url, including an empty one, gives false.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://127.0.0.1") || url.startsWith("https://127.0.0.1") || url.startsWith("file:"))) {
            return true
        } else {
            return false
        }
    }

    /**
     * Delegates entirely to PlayerConfigProvider, using the context the base class passes in.
     */
    override fun createYoukuConfig(context: Context): YKPlayerConfig {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "15")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("15", arrayOf(this, context)) as YKPlayerConfig
        }
        return PlayerConfigProvider.getPlayerConfig(context)
    }

    /**
     * Returns null for a null source type and for any type other than VIDEO_VID or VIDEO_URL, so
     * callers must cope with having no PlayParam.
     */
    override fun createPlayParam(url: String?, sourceType: SourceType?, showExp: Boolean): PlayParam? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "14")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("14", arrayOf(this, url, sourceType, showExp)) as PlayParam?
        }
        var playParam: PlayParam? = null
        when (sourceType) {
            null -> {

            }
            SourceType.VIDEO_VID -> {
                // For a vid, the incoming string is passed as vid. The quality field chosen via
                // setQuality, HD by default, sets qualityType through its abr value.
                playParam = PlayParam()
                playParam.vid = url
                playParam.qualityType = quality.abr
                logMessage("newPlayParam-vid:$url")
            }
            SourceType.VIDEO_URL -> {
                playParam = PlayParam()

                // A result of 2 marks the url as m3u8 for both the caching decision and the suffix
                // step below.
                playMode = ReportVideoUtils.getVideoType(url)
                var videoPreloadConfig = VideoCacheInitializer.getPreloadConfig()
                // An m3u8 that is configured for caching but has no cache yet is played from its
                // original url. Every other url goes through getProxyUrl, including an m3u8 when
                // caching is off, the preload config is null, or a cache already exists.
                if (playMode == 2 && videoPreloadConfig != null && videoPreloadConfig.isCacheM3u8 &&
                        !VideoCacheManager.getInstance().isM3u8CacheExist(url)
                ) {
                    playParam.url = url
                } else {
                    playParam.url = VideoCacheManager.getInstance().getProxyUrl(url, true)
                    // Only a proxied address starting with http gets the ykfile_id query
                    // parameter. Its value is computed with ProxyCacheUtils.computeMD5 from the
                    // proxied url before the parameter is added.
                    if (!TextUtils.isEmpty(playParam.url) && playParam.url.startsWith("http")) {
                        var fileId = ProxyCacheUtils.computeMD5(playParam.url)
                        var uri = Uri.parse(playParam.url).buildUpon()
                        uri.appendQueryParameter("ykfile_id", fileId)
                        playParam.url = uri.build().toString()

                    }
                    // Logs the caller's original url rather than the proxied one.
                    logMessage("newPlayParam-url:" + url)
                }
                // m3u8 地址补上后缀，可由配置中心关闭
                if (playMode == 2 && !BooleanUtil.isTrue(playParam.url?.contains(
                                "local_type"))
                        && ConfigUtil.getConfigCenterString("m3u8_add_suffix", "true").equals("true")) {
                    // Appends with & when the url already has a query and with ? otherwise. The
                    // step is skipped when local_type is already present, so a url receives the
                    // suffix at most once. The config key is read with true as its default.
                    playParam.url = playParam.url?.let { if (it.contains("?")) "$it&local_type=.m3u8" else "$it?local_type=.m3u8" }
                }
            }
            else -> {

            }
        }
        // Null for the unhandled source types. Otherwise vid holds a vid source and url holds a
        // url source.
        return playParam
    }

    /**
     * These protected getters are read by the listener proxy; each has its own guard id, so the
     * listener it returns can be supplied by dispatch.
     */
    protected fun getCompletionListener(): INewMVMediaPlayer.OnCompletionListener? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "5")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this)) as INewMVMediaPlayer.OnCompletionListener?
        }
        return this.completionListener
    }

    /**
     * Serves both the proxy's onError and its onDataFail.
     */
    protected fun getErrorListener(): INewMVMediaPlayer.OnErrorListener? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "7")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("7", arrayOf(this)) as INewMVMediaPlayer.OnErrorListener?
        }
        return this.errorListener
    }

    /**
     * z is not consulted; the call always goes to the no-argument release.
     */
    override fun release(z: Boolean) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "32")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("32", arrayOf(this, z))
        } else {
            this.release()
        }
    }

    /**
     * Read only from onRealVideoStart.
     */
    protected fun getFirstFrameListener(): INewMVMediaPlayer.OnFirstFrameAvailableListener? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "11")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf(this)) as INewMVMediaPlayer.OnFirstFrameAvailableListener?
        }
        return this.firstFrameListener
    }

    /**
     * Widens the millisecond value to Long and calls the Long overload, so this call does not
     * recurse.
     */
    override fun seekTo(msec: Int) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "36")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("36", arrayOf(this, msec))
        } else {
            this.seekTo(msec.toLong())
        }
    }

    /**
     * Stores the listener that the proxy reads at event time; passing null stops completion
     * notifications.
     */
    override fun setOnCompletionListener(onCompletionListener: INewMVMediaPlayer.OnCompletionListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "20")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("20", arrayOf(this, onCompletionListener))
        } else {
            this.completionListener = onCompletionListener
        }
    }

    /**
     * The stored listener receives codes from both onError and onDataFail.
     */
    override fun setOnErrorListener(onErrorListener: INewMVMediaPlayer.OnErrorListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "21")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("21", arrayOf(this, onErrorListener))
        } else {
            this.errorListener = onErrorListener
        }
    }

    /**
     * Fired only from onRealVideoStart, after the init and start listeners.
     */
    override fun setOnFirstFrameAvailableListener(onFirstFrameAvailableListener: INewMVMediaPlayer.OnFirstFrameAvailableListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "23")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("23", arrayOf(this, onFirstFrameAvailableListener))
        } else {
            this.firstFrameListener = onFirstFrameAvailableListener
        }
    }

    /**
     * Receives the two loading codes sent by onStartLoading and onEndLoading.
     */
    override fun setOnInfoListener(onInfoListener: INewMVMediaPlayer.OnInfoListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "18")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("18", arrayOf(this, onInfoListener))
        } else {
            this.infoListener = onInfoListener
        }
    }

    /**
     * Notified from the proxy's onPause.
     */
    override fun setOnPauseListener(onPauseListener: INewMVMediaPlayer.OnPauseListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "22")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("22", arrayOf(this, onPauseListener))
        } else {
            this.pauseListener = onPauseListener
        }
    }

    /**
     * Notified from both onStart and onRealVideoStart.
     */
    override fun setOnStartListener(onStartListener: INewMVMediaPlayer.OnStartListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "19")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("19", arrayOf(this, onStartListener))
        } else {
            this.startListener = onStartListener
        }
    }

    /**
     * A null argument, or one whose youkuQuality is null, leaves everything unchanged. Otherwise
     * the field is always updated, so the next vid PlayParam uses it. The live player is switched
     * only after initialisation; before that, the new level takes effect with the next vid
     * PlayParam.
     */
    override fun setQuality(quality: VideoDefinitionMo.YoukuQualityInfo?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "30")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("30", arrayOf(this, quality))
            return
        }
        var youkuQuality = quality?.youkuQuality
        // Holds a second guard, id 16. Because run is inline, its return leaves setQuality itself.
        run {
            var `$surgeonFlag` = `$surgeonFlag`
            var supported = InstrumentAPI.support(`$surgeonFlag`, "16")
            if (supported) {
                `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf(this, youkuQuality))
                return
            }
            if (youkuQuality != null) {
                this.quality = youkuQuality
                if (this.isInited) {
                    youkuPlayer.switchQuality(youkuQuality)
                }
            }
        }
    }

    /**
     * Converts MVSrcType to SourceType before handing it to the IMediaPlayer default
     * implementation, so the base player works only with SourceType values.
     */
    override fun setVideoSource(str: String?, videoType: MVSrcType) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "35")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("35", arrayOf(this, str, videoType))
        } else {
            // mask 4 leaves the third argument to the player's default value
            IMediaPlayer.MediaPlayerDefaults.`setVideoSource$default`(this, str, videoType.toSourceType(), false, 4, null)
        }
    }

    /**
     * Logs the init state, source type and source before delegating to the base start, which helps
     * trace a start issued before initialisation.
     */
    override fun start() {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "13")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("13", arrayOf(this))
            return
        }
        LogUtil.warn(TAG, "start, isInited:" + this.isInited + ", mVideoType=" + this.currentSourceType + ", mVideoSource=" + this.getVideoSrc())
        super.start()
    }

    /**
     * z is not consulted; the call always goes to the no-argument stop.
     */
    override fun stop(z: Boolean) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "31")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("31", arrayOf(this, z))
        } else {
            this.stop()
        }
    }

    /**
     * Read by onStartLoading and onEndLoading in the proxy.
     */
    protected fun getInfoListener(): INewMVMediaPlayer.OnInfoListener? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "1")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this)) as INewMVMediaPlayer.OnInfoListener?
        }
        return this.infoListener
    }

    /**
     * Read by the proxy's onPause.
     */
    protected fun getPauseListener(): INewMVMediaPlayer.OnPauseListener? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "9")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("9", arrayOf(this)) as INewMVMediaPlayer.OnPauseListener?
        }
        return this.pauseListener
    }

    /**
     * Read by both onStart and onRealVideoStart in the proxy.
     */
    protected fun getStartListener(): INewMVMediaPlayer.OnStartListener? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "3")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this)) as INewMVMediaPlayer.OnStartListener?
        }
        return this.startListener
    }

    /**
     * Fired first in onRealVideoStart, before the start and first-frame listeners.
     */
    fun setPlayerInitListener(onYoukuPlayerInitListener: INewYoukuPlayer.OnYoukuPlayerInitListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "33")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("33", arrayOf(this, onYoukuPlayerInitListener))
        } else {
            this.playerInitListener = onYoukuPlayerInitListener
        }
    }

    /**
     * Called from onQualityChangeFinish with the switch result and the translated current quality.
     */
    fun setQualityChangeListener(onYoukuQualityChangeListener: INewYoukuPlayer.OnYoukuQualityChangeListener?) {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "34")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("34", arrayOf(this, onYoukuQualityChangeListener))
        } else {
            this.qualityChangeListener = onYoukuQualityChangeListener
        }
    }

    /**
     * Returns null unless its guard dispatches; no frame is captured locally.
     */
    override fun capture(): android.graphics.Bitmap? {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "37")
        if (supported) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("37", arrayOf(this)) as android.graphics.Bitmap?
        }
        return null
    }

    /**
     * Does nothing unless its guard, id 25, is supported.
     */
    override fun processIntercept() {
        var `$surgeonFlag` = `$surgeonFlag`
        var supported = InstrumentAPI.support(`$surgeonFlag`, "25")
        if (supported) {
            `$surgeonFlag`!!.`surgeon$dispatch`("25", arrayOf(this))
        }
    }

    companion object {
        /**
         * Used by the logging in both the outer class and the listener proxy.
         */
        private const val TAG = "TPPYoukuPlayer"

        /**
         * A single static flag shared by every instance and consulted by every outer-class method;
         * the listener proxy keeps its own separate field.
         */
        @Transient
        private var `$surgeonFlag`: ISurgeon? = null
    }

}

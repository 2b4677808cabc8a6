/*
 * Extends TppVideoView with quality selection and two listener lists for player-init and
 * quality-change callbacks. Quality requests go straight to the underlying player when it is an
 * INewMVMediaPlayer. Otherwise they wait in mPendingQuality until afterRealAttach applies them.
 * listenPlayerEvent makes this view the init and quality-change listener of a YoukuMediaPlayer,
 * and unListenPlayerEvent detaches it. onYoukuPlayerInit and onYoukuQualityChange pass each
 * callback on to the registered listeners in registration order. Queries return null or false when
 * there is no compatible player. Every method first checks InstrumentAPI for its key and forwards
 * to the surgeon flag when supported.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.alibaba.pictures.videobase.player.IMediaPlayer
import com.alibaba.pictures.videobase.player.SourceType
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.video.model.VideoDefinitionMo
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer

import unnamed.YoukuMediaPlayer

class YoukuVideoPlayerView : TppVideoView, INewYoukuPlayer,
    INewYoukuPlayer.OnRegisterListener,
    INewYoukuPlayer.OnYoukuPlayerInitListener,
    INewYoukuPlayer.OnYoukuQualityChangeListener {

    companion object {
        @Transient private var `$surgeonFlag`: ISurgeon? = null
    }

    /**
     * The list is created on the first registration, so null means nothing has been registered
     * yet. Duplicates are allowed, and a listener added twice is called twice.
     */
    private var mOnYoukuPlayerInitListeners: MutableList<INewYoukuPlayer.OnYoukuPlayerInitListener>? =
        null

    private var mOnYoukuQualityChangeListeners: MutableList<INewYoukuPlayer.OnYoukuQualityChangeListener>? =
        null

    /**
     * Holds a quality request made before a compatible player existed. It is cleared once applied
     * and again in afterRealAttach.
     */
    private var mPendingQuality: VideoDefinitionMo.YoukuQualityInfo? = null

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

    }

    /**
     * Outside the instrumentation hook, this method always returns null.
     */
    override fun getVideoView(): View? {
        if (InstrumentAPI.support(`$surgeonFlag`, "17")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "17",
                arrayOf(this) /* [] */
            ) as View?;
        }
        return null;
    }

    /**
     * useLocalProxy is dropped; the path and type go to the two-argument setVideoSource.
     */
    override fun setVideoSource(
        path: String?,
        videoType: SourceType,
        useLocalProxy: Boolean
    ): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "18")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("18", arrayOf(this, path, videoType, useLocalProxy) /* [path, videoType, useLocalProxy] */)
            return;
        }
        setVideoSource(path, videoType)
    }

    override fun setQuality(`qualityInfo`: VideoDefinitionMo.YoukuQualityInfo?): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "15")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "15",
                arrayOf(this, `qualityInfo`) /* [qualityInfo] */
            );
            return;
        }
        // A null request clears any pending quality without changing the player's current quality.
        if (`qualityInfo` == null) {
            mPendingQuality = `qualityInfo`
            return;
        }
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        // The as? cast yields null both when there is no player and when the player is of another
        // type.
        val player = videoPlayer as? INewMVMediaPlayer

        // Clearing the pending value after a direct apply stops afterRealAttach from applying the
        // same quality again.
        if (player != null) {
            player.setQuality(`qualityInfo`)
            mPendingQuality = null;
        } else {
            // applied in afterRealAttach once the player exists
            mPendingQuality = `qualityInfo`
        }
    }

    override fun getCurQuality(): VideoDefinitionMo.YoukuQualityInfo? {
        if (InstrumentAPI.support(`$surgeonFlag`, "13")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "13",
                arrayOf(this) /* [] */
            ) as VideoDefinitionMo.YoukuQualityInfo?;
        }
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        val player = videoPlayer as? INewMVMediaPlayer

        // Returns null unless the current player is an INewMVMediaPlayer.
        return player?.getCurQuality()
    }

    override fun getSupportQualityAndSize(`youkuHigh`: Boolean): MutableMap<VideoDefinitionMo.YoukuQualityInfo, Long>? {
        if (InstrumentAPI.support(`$surgeonFlag`, "14")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`(
                "14",
                arrayOf(this, `youkuHigh`) /* [youkuHigh] */
            ) as MutableMap<VideoDefinitionMo.YoukuQualityInfo, Long>?;
        }
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        val player = videoPlayer as? INewMVMediaPlayer

        // youkuHigh is passed through unchanged; the result is null without a compatible player.
        return player?.getSupportQualityAndSize(`youkuHigh`)
    }


    override fun isInit(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "6")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("6", arrayOf(this) /* [] */) as Boolean;
        }
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        val player = videoPlayer as? INewMVMediaPlayer

        // Reports false when no INewMVMediaPlayer is attached, even if some other player exists.
        return player?.isInit() ?: false
    }

    override fun isPlaying(): Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "1")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this) /* [] */) as Boolean;
        }
        // This check accepts any IMediaPlayer, unlike the quality methods, which need an
        // INewMVMediaPlayer.
        return if (this.videoPlayer != null) this.videoPlayer!!.isPlaying() else false
    }

    override fun isUseLocalProxy():Boolean {
        if (InstrumentAPI.support(`$surgeonFlag`, "16")) {
            return `$surgeonFlag`!!.`surgeon$dispatch`("16", arrayOf(this) /* [] */) as Boolean;
        }
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        val player = videoPlayer as? INewMVMediaPlayer
        // Returns false without an INewMVMediaPlayer, whatever was passed to setVideoSource.
        return player?.isUseLocalProxy() ?: false

    }


    override fun registerOnYoukuPlayerInitListener(l: INewYoukuPlayer.OnYoukuPlayerInitListener): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "7")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "7",
                arrayOf(this, l) /* [l] */
            );
            return;
        }
        if (mOnYoukuPlayerInitListeners == null) {
            mOnYoukuPlayerInitListeners = ArrayList();
        }
        // There is no duplicate check, so each call appends another entry.
        mOnYoukuPlayerInitListeners!!.add(l)

    }

    override fun ungisterOnYoukuPlayerInitListener(l: INewYoukuPlayer.OnYoukuPlayerInitListener): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "8")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("8", arrayOf(this, l) /* [l] */);
            return;
        }
        if (mOnYoukuPlayerInitListeners != null) {
            // ArrayList.remove drops only the first matching entry. It does nothing when the
            // listener is absent or the list was never created.
            mOnYoukuPlayerInitListeners!!.remove(l)
        }

    }

    override fun registerOnYoukuPlayerQualityChangeListener(l: INewYoukuPlayer.OnYoukuQualityChangeListener): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "9")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "9",
                arrayOf(this, l) /* [l] */
            );
            return;
        }
        if (mOnYoukuQualityChangeListeners == null) {
            mOnYoukuQualityChangeListeners = ArrayList();
        }
        // Like the init list, this list is created on first use and accepts duplicates.
        mOnYoukuQualityChangeListeners!!.add(l)

    }

    override fun unregisterOnYoukuPlayerQualityChangeListener(l: INewYoukuPlayer.OnYoukuQualityChangeListener): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "10")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "10",
                arrayOf(this, l) /* [l] */
            );
            return;
        }
        if (mOnYoukuQualityChangeListeners != null) {
            mOnYoukuQualityChangeListeners!!.remove(l)
        }

    }

    protected override fun afterRealAttach(): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "3")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("3", arrayOf(this))
            return;
        }
        // The superclass attach runs first, then the pending quality is handed over. When nothing
        // is pending, setQuality receives null. The pending value is cleared even when no
        // INewMVMediaPlayer was found.
        super.afterRealAttach()
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        val player = videoPlayer as? INewMVMediaPlayer

        player?.setQuality(mPendingQuality)
        mPendingQuality = null;
    }

    protected override fun listenPlayerEvent(): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "4")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("4", arrayOf(this))
            return;
        }
        super.listenPlayerEvent()
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        // Only a YoukuMediaPlayer gets this view as its listener. Other players are not wired to
        // the two fan-out methods below by this call.
        val player = videoPlayer as? YoukuMediaPlayer

        player?.let {
            it.setPlayerInitListener(this)
            it.setQualityChangeListener(this)
        }
    }

    protected override fun unListenPlayerEvent() {
        if (InstrumentAPI.support(`$surgeonFlag`, "5")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("5", arrayOf(this))
            return;
        }
        super.unListenPlayerEvent()
        val videoPlayer: IMediaPlayer? = this.videoPlayer
        val player = videoPlayer as? YoukuMediaPlayer

        player?.let {
            // Passing null detaches this view, so the player stops calling onYoukuPlayerInit and
            // onYoukuQualityChange here.
            it.setPlayerInitListener(null)
            it.setQualityChangeListener(null)
        }
    }

    override fun onYoukuPlayerInit(): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "11")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("11", arrayOf(this) /* [] */);
            return;
        }
        // A null or empty list skips the loop. Otherwise each listener is called once per
        // registration, in the order added.
        if (mOnYoukuPlayerInitListeners?.isNotEmpty() == true) {
            val iterator = mOnYoukuPlayerInitListeners!!.iterator()

            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onYoukuPlayerInit()

            }
        }

    }

    override fun onYoukuQualityChange(
        checked: Boolean,
        info: VideoDefinitionMo.YoukuQualityInfo
    ): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "12")) {
            `$surgeonFlag`!!.`surgeon$dispatch`(
                "12",
                arrayOf(this, checked, info) /* [checked, info] */
            );
            return;
        }
        // checked and info reach every registered quality listener unchanged, in registration
        // order.
        if (mOnYoukuQualityChangeListeners?.isNotEmpty() == true) {
            val iterator = mOnYoukuQualityChangeListeners!!.iterator()
            while (iterator.hasNext()) {
                val listener = iterator.next()
                listener.onYoukuQualityChange(checked, info)
            }
        }
    }

    override fun processIntercept(): Unit {
        if (InstrumentAPI.support(`$surgeonFlag`, "2")) {
            `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this) /* [] */);
            return;
        }
        // Outside the hook, interception only calls traceStart.
        traceStart();
    }
}

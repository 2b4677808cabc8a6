/*
 * Wraps a player obtained from VideoPlayerProvider inside a FrameLayout and exposes it through
 * IMediaPlayer, so callers can set a source, start, pause, seek and mute before any player exists.
 * Commands that arrive too early are kept in pending fields and replayed by the internal
 * playerListener when the player reports onRealVideoStart or onStart. Every player event reaches
 * the listeners registered on this view only through that forwarder. start creates the player
 * lazily, pushes the stored source, aspect ratio and mute flag into it, and clears the released
 * flag; stop and release reset pending state and set that flag again. Each method first asks
 * InstrumentAPI.support with its own key and, when supported, hands the call to surgeon_flag and
 * skips its own body.
 */
package com.alibaba.pictures.videobase.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.pictures.videobase.player.IMediaPlayer
import com.alibaba.pictures.videobase.player.IMediaPlayerListener
import com.alibaba.pictures.videobase.player.SourceType
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import com.alibaba.pictures.videobase.provider.VideoPlayerProvider
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import unnamed.MediaPlayerListenerProxy
import unnamed.VideoLogger
import java.util.UUID

open class BaseVideoView : FrameLayout, IMediaPlayer {

    companion object{
        /**
         * Lives in the companion, so it is shared by every instance; each member queries it with a
         * distinct string key, and those keys must stay unique within the view's own methods.
         */
        @Transient
        private var surgeon_flag: ISurgeon? = null

        // separate hot-patch flag for the internal player listener
        @Transient
        private var listener_surgeon_flag: ISurgeon? = null

        private val TAG = "BaseVideoView"
    }

    /**
     * Holds a random UUID from init and is regenerated in start if it is empty; only subclasses
     * can overwrite it.
     */
    var playTokenId: String?
    get() {
        if (InstrumentAPI.support(surgeon_flag,"1")){
            return surgeon_flag?.`surgeon$dispatch`("1",arrayOf(this)) as String?
        }
        return playTokenIdBacking
    }

    protected set(value) {
        if (InstrumentAPI.support(surgeon_flag,"2")){
            surgeon_flag?.`surgeon$dispatch`("2",arrayOf(this,value))
            return
        }
        playTokenIdBacking = value
    }

    private var playTokenIdBacking: String? = null

    /**
     * Null until instantiateVideoPlayer gets a player; while it is null the delegating getters
     * fall back to 0, 0L, false or null.
     */
    private var videoPlayerBacking: IMediaPlayer? = null

    //used for getter and setter
    private var isReleaseBacking = true
    private var mVideoSrc: String? = null
    private var mVideoSrcType: SourceType? = null
    private var mVideoAspectRatio: VideoAspectRatio = VideoAspectRatio.DEFAULT
    /**
     * Last requested mute state; it is kept after being applied so onStart and onRealVideoStart
     * can send it again.
     */
    private var mPendingMute: Boolean = false
    /**
     * Set only when pause arrives before the player is inited, and consumed once in
     * onRealVideoStart.
     */
    private var mPendingPause: Boolean = false
    /**
     * -1 means no pending seek. A position is kept only when seekTo runs without a player and
     * exceeds 5000: seekTo(8000) stores 8000, while seekTo(3000) stores -1.
     */
    private var mPendingSeekto: Long = -1
    /**
     * Outside listeners; they receive events through playerListener, not from the player itself.
     */
    private val mListenerList = mutableListOf<IMediaPlayerListener>()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        if (InstrumentAPI.support(surgeon_flag,"10")){
            surgeon_flag?.`surgeon$dispatch`("10",arrayOf(this))
            return
        }
        playTokenIdBacking = UUID.randomUUID().toString()
    }

    /**
     * Clears only the pending commands. Source, source type and aspect ratio stay, so a later
     * start replays the same source with mute off and no deferred pause or seek.
     */
    private fun resetState() {
        if (InstrumentAPI.support(surgeon_flag,"22")){
            surgeon_flag?.`surgeon$dispatch`("22",arrayOf(this))
            return
        }
        mPendingMute = false
        mPendingPause = false
        mPendingSeekto = -1
    }

    protected open fun afterRealStop() {
        if (InstrumentAPI.support(surgeon_flag,"21")){
            surgeon_flag?.`surgeon$dispatch`("21",arrayOf(this))
            return
        }
    }

    /**
     * Runs after each player creation in instantiateVideoPlayer. An override that drops
     * listenPlayerEvent leaves pending commands unreplayed and outside listeners without events.
     */
    protected open fun afterRealAttach() {
        if (InstrumentAPI.support(surgeon_flag,"20")){
            surgeon_flag?.`surgeon$dispatch`("20",arrayOf(this))
            return
        }
        listenPlayerEvent()
    }

    /**
     * Like the other plain getters, this delegates while a player exists and otherwise returns a
     * neutral default.
     */
    override fun getBufferPercentage(): Int {
        if (InstrumentAPI.support(surgeon_flag,"13")){
            return surgeon_flag?.`surgeon$dispatch`("13",arrayOf(this)) as Int
        }
        return videoPlayerBacking?.getBufferPercentage() ?: 0
    }

    override fun getCurrentPosition(): Long {
        if (InstrumentAPI.support(surgeon_flag,"28")){
            return surgeon_flag?.`surgeon$dispatch`("28",arrayOf(this)) as Long
        }
        return videoPlayerBacking?.getCurrentPosition() ?: 0L
    }

    override fun getDuration(): Long {
        if (InstrumentAPI.support(surgeon_flag,"32")){
            return surgeon_flag?.`surgeon$dispatch`("32",arrayOf(this)) as Long
        }
        return videoPlayerBacking?.getDuration() ?: 0L
    }

    override fun getSessionId(): String? {
        if (InstrumentAPI.support(surgeon_flag,"30")){
            return surgeon_flag?.`surgeon$dispatch`("30",arrayOf(this)) as String?
        }
        return videoPlayerBacking?.getSessionId()
    }

    override fun getVideoHeight(): Int {
        if (InstrumentAPI.support(surgeon_flag,"36")){
            return surgeon_flag?.`surgeon$dispatch`("36",arrayOf(this)) as Int
        }
        return videoPlayerBacking?.getVideoHeight() ?: 0
    }

    /**
     * Assigning here replaces the player without touching the view hierarchy or listener
     * registration; instantiateVideoPlayer only creates a player while this is null.
     */
    var videoPlayer: IMediaPlayer? 
        get() {
            if (InstrumentAPI.support(surgeon_flag,"5")){
                return surgeon_flag?.`surgeon$dispatch`("5",arrayOf(this)) as IMediaPlayer?
            }
            return videoPlayerBacking
        }
        set(value) {
            if (InstrumentAPI.support(surgeon_flag,"6")){
                surgeon_flag?.`surgeon$dispatch`("6",arrayOf(this,value))
                return
            }
            videoPlayerBacking = value
        }

    override fun getVideoSrc(): String? {
        if (InstrumentAPI.support(surgeon_flag,"7")){
            return surgeon_flag?.`surgeon$dispatch`("7",arrayOf(this)) as String?
        }
        return mVideoSrc
    }

    val videoSrcType: SourceType?
    get() {
        if (InstrumentAPI.support(surgeon_flag,"9")){
            return surgeon_flag?.`surgeon$dispatch`("9",arrayOf(this)) as SourceType?
        }
        return mVideoSrcType
    }

    override fun getVideoView(): View? {
        if (InstrumentAPI.support(surgeon_flag,"29")){
            return surgeon_flag?.`surgeon$dispatch`("29",arrayOf(this)) as View?
        }
        return videoPlayerBacking?.getVideoView()

    }

    override fun getVideoWidth(): Int {
        if (InstrumentAPI.support(surgeon_flag,"35")){
            return surgeon_flag?.`surgeon$dispatch`("35",arrayOf(this)) as Int
        }
        return videoPlayerBacking?.getVideoWidth() ?: 0
    }

    /**
     * Creates the player once and attaches its video view as the bottom-most child.
     */
    open fun instantiateVideoPlayer() {
        if (InstrumentAPI.support(surgeon_flag,"15")){
            surgeon_flag?.`surgeon$dispatch`("15",arrayOf(this))
            return
        }
        // Once a player is held, later calls from start reuse it instead of creating another one.
        if (videoPlayerBacking == null) {
            val player = VideoPlayerProvider.getInstance().createPlayer(this.context)
            if (player != null) {
                // The provider's view may already sit in another parent; Android's addView throws
                // for a child that still has a parent, so it is detached first.
                val parent = player.getVideoView()?.parent
                if (parent != null) {
                    ((if (parent is ViewGroup) parent else null)?.removeView(player.getVideoView()))
                }
                // Index 0 places the video beneath any other children of this view, stretched to
                // fill it.
                this.addView(player.getVideoView(), 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            // Assigned before afterRealAttach, so listenPlayerEvent registers playerListener on
            // this new player.
            videoPlayerBacking = player
            afterRealAttach()
        }
    }

    override fun isInited(): Boolean {
        if (InstrumentAPI.support(surgeon_flag,"8")){
            return surgeon_flag?.`surgeon$dispatch`("8",arrayOf(this)) as Boolean
        }
        return videoPlayerBacking?.isInited() ?: false
    }

    override fun isPaused(): Boolean {
        if (InstrumentAPI.support(surgeon_flag,"33")){
            return surgeon_flag?.`surgeon$dispatch`("33",arrayOf(this)) as Boolean
        }
        return videoPlayerBacking?.isPaused() ?: false
    }

    override fun isPlaying(): Boolean {
        if (InstrumentAPI.support(surgeon_flag,"31")){
            return surgeon_flag?.`surgeon$dispatch`("31",arrayOf(this)) as Boolean
        }
        return videoPlayerBacking?.isPlaying() ?: false
    }

    /**
     * True from construction until start, and again after stop or release; stop and release reach
     * the player only while it is false.
     */
    var isRelease: Boolean
        get() {
            if (InstrumentAPI.support(surgeon_flag,"3")){
                return surgeon_flag?.`surgeon$dispatch`("3",arrayOf(this)) as Boolean
            }
            return isReleaseBacking
        }
        protected set(value) {
            if (InstrumentAPI.support(surgeon_flag,"4")){
                surgeon_flag?.`surgeon$dispatch`("4",arrayOf(this,value))
                return
            }
            isReleaseBacking = value
        }

    /**
     * Registers the single internal forwarder; outside listeners are never registered on the
     * player directly.
     */
    protected open fun listenPlayerEvent() {
        if (InstrumentAPI.support(surgeon_flag,"18")){
            surgeon_flag?.`surgeon$dispatch`("18",arrayOf(this))
            return
        }
        videoPlayerBacking?.registerPlayerListener(playerListener)
    }

    override fun pause() {
        if (InstrumentAPI.support(surgeon_flag,"24")){
            surgeon_flag?.`surgeon$dispatch`("24",arrayOf(this))
            return
        }
        // isInited separates a player that can take commands from a missing or unready one; in
        // that case the pause is deferred to onRealVideoStart.
        if (videoPlayerBacking?.isInited() == true) {
            VideoLogger.logVerbose(TAG, "pause immediately")
            videoPlayerBacking?.pause()
        } else {
            VideoLogger.logVerbose(TAG, "pause pending ${hashCode()}")
            mPendingPause = true
        }
    }

    /**
     * Plain list add with no duplicate check, so a listener added twice receives each event twice.
     */
    override fun registerPlayerListener(listener: IMediaPlayerListener) {
        if (InstrumentAPI.support(surgeon_flag,"16")){
            surgeon_flag?.`surgeon$dispatch`("16",arrayOf(this,listener))
            return
        }
        mListenerList.add(listener)
    }

    override fun release() {
        if (InstrumentAPI.support(surgeon_flag,"25")){
            surgeon_flag?.`surgeon$dispatch`("25",arrayOf(this))
            return
        }
        // The player object stays in videoPlayerBacking after release, and the next start reuses
        // it.
        if (!isReleaseBacking) {
            videoPlayerBacking?.release()
        }
        resetState()
        isReleaseBacking = true
    }

    override fun seekTo(position: Long) {
        if (InstrumentAPI.support(surgeon_flag,"34")){
            surgeon_flag?.`surgeon$dispatch`("34",arrayOf(this,position))
            return
        }
        // With a player the seek is sent at once and nothing stays pending, which also drops any
        // earlier pending seek. Without one, positions up to 5000 are discarded and larger ones
        // wait for onRealVideoStart.
        var handledPosition = position
        if (videoPlayerBacking != null) {
            videoPlayerBacking?.seekTo(handledPosition)
            handledPosition = -1
        } else if (handledPosition <= 5000) {
            handledPosition = -1
        }
        mPendingSeekto = handledPosition
    }

    override fun setMuted(muted: Boolean) {
        if (InstrumentAPI.support(surgeon_flag,"26")){
            surgeon_flag?.`surgeon$dispatch`("26",arrayOf(this,muted))
            return
        }
        // Stored before delegating, so the value survives until a player exists and is sent again
        // on onStart and onRealVideoStart.
        mPendingMute = muted
        videoPlayerBacking?.setMuted(muted)
    }

    override fun setVideoAspectRatio(videoAspectRatio: VideoAspectRatio) {
        if (InstrumentAPI.support(surgeon_flag,"12")){
            surgeon_flag?.`surgeon$dispatch`("12",arrayOf(this,videoAspectRatio))
            return
        }
        VideoLogger.logVerbose(TAG, "setVideoAspectRatio:$videoAspectRatio")
        // Only stored here; start passes it to the player, so a change made during playback
        // reaches the player on the next start.
        this.mVideoAspectRatio = videoAspectRatio
    }

    fun setVideoSource(videoSrc: String?, videoType: SourceType) {
        if (InstrumentAPI.support(surgeon_flag,"11")){
            surgeon_flag?.`surgeon$dispatch`("11",arrayOf(this,videoSrc,videoType))
            return
        }
        // Setting the same source and type again is a no-op, so current playback and pending
        // commands are kept.
        if (mVideoSrc == videoSrc && mVideoSrcType == videoType) {
            return
        }
        // Stops the current player directly; unlike stop(), this leaves isReleaseBacking
        // unchanged.
        videoPlayerBacking?.stop()
        mVideoSrc = videoSrc
        mVideoSrcType = videoType
        resetState()
    }

    override fun start() {
        if (InstrumentAPI.support(surgeon_flag,"14")){
            surgeon_flag?.`surgeon$dispatch`("14",arrayOf(this))
            return
        }
        VideoLogger.logVerbose(TAG, "start")
        isReleaseBacking = false
        // Without both a source and a type, no player is created or started.
        if (TextUtils.isEmpty(mVideoSrc) || mVideoSrcType == null) {
            VideoLogger.logVerbose(TAG, "video source is empty")
            return
        }
        if (TextUtils.isEmpty(playTokenIdBacking)) {
            playTokenIdBacking = UUID.randomUUID().toString()
        }

        // Creates and attaches the player on the first start; later starts reuse it.
        instantiateVideoPlayer()

        // The type is non-null here because of the check above. Source, ratio and mute are sent
        // before start so the player is configured before playback begins.
        videoPlayerBacking?.setVideoSource(mVideoSrc, mVideoSrcType!!, false)
        videoPlayerBacking?.setVideoAspectRatio(mVideoAspectRatio)
        videoPlayerBacking?.setMuted(mPendingMute)
        videoPlayerBacking?.start()
    }

    override fun stop() {
        if (InstrumentAPI.support(surgeon_flag,"23")){
            surgeon_flag?.`surgeon$dispatch`("23",arrayOf(this))
            return
        }
        // Same guard as release, so repeated stops reach the player only once between starts.
        if (!isReleaseBacking) {
            videoPlayerBacking?.stop()
        }
        resetState()
        isReleaseBacking = true
    }

    /**
     * Detaches only the internal forwarder; listeners in mListenerList stay registered on this
     * view but stop receiving events.
     */
    protected open fun unListenPlayerEvent() {
        if (InstrumentAPI.support(surgeon_flag,"19")){
            surgeon_flag?.`surgeon$dispatch`("19",arrayOf(this))
            return
        }
        videoPlayerBacking?.unregisterPlayerListener(playerListener)
    }

    override fun unregisterPlayerListener(listener: IMediaPlayerListener) {
        if (InstrumentAPI.support(surgeon_flag,"17")){
            surgeon_flag?.`surgeon$dispatch`("17",arrayOf(this,listener))
            return
        }
        // Removes only the first matching entry, so a listener added twice needs two removals.
        mListenerList.remove(listener)
    }

    override fun setVideoSource(videoSrc: String?, videoSrcType: SourceType, isInterrupt: Boolean) {
        if (InstrumentAPI.support(surgeon_flag,"27")){
            surgeon_flag?.`surgeon$dispatch`("27",arrayOf(this,videoSrc,videoSrcType,isInterrupt))
            return
        }
        // Goes through the two-argument overload, so the same duplicate-source check, stop and
        // state reset apply.
        this.setVideoSource(videoSrc,videoSrcType)
    }



    /**
     * Single forwarder registered on the player. Its methods use listener_surgeon_flag with their
     * own key set, whose numbers overlap the view's keys, which is why the two flags are separate.
     */
    private val playerListener = object : MediaPlayerListenerProxy(){
        override fun onComplete() {
            // Inside this object, this is the listener itself, not the view, so the dispatch
            // receives the listener as its first argument.
            if (InstrumentAPI.support(listener_surgeon_flag,"12")){
                listener_surgeon_flag?.`surgeon$dispatch`("12",arrayOf(this))
                return
            }
            // Listeners are called in registration order; each forwarding method below does the
            // same for its event.
            mListenerList.forEach { it.onComplete() }
        }

        override fun onDataFail(code:Int, message:String?,msg: Any?) {
            if (InstrumentAPI.support(listener_surgeon_flag,"5")){
                listener_surgeon_flag?.`surgeon$dispatch`("5",arrayOf(this,code,message,msg))
                return
            }
            mListenerList.forEach { it.onDataFail(code,message,msg) }
        }

        override fun onEndLoading() {
            if (InstrumentAPI.support(listener_surgeon_flag,"7")){
                listener_surgeon_flag?.`surgeon$dispatch`("7",arrayOf(this))
                return
            }
            mListenerList.forEach { it.onEndLoading() }
        }

        override fun onError(errorCode: Int) {
            if (InstrumentAPI.support(listener_surgeon_flag,"8")){
                listener_surgeon_flag?.`surgeon$dispatch`("8",arrayOf(this,errorCode))
                return
            }
            mListenerList.forEach { it.onError(errorCode) }
        }

        override fun onNewRequest() {
            if (InstrumentAPI.support(listener_surgeon_flag,"1")){
                listener_surgeon_flag?.`surgeon$dispatch`("1",arrayOf(this))
                return
            }
            mListenerList.forEach { it.onNewRequest() }
        }

        override fun onPause() {
            if (InstrumentAPI.support(listener_surgeon_flag,"10")){
                listener_surgeon_flag?.`surgeon$dispatch`("10",arrayOf(this))
                return
            }
            mListenerList.forEach { it.onPause() }
        }

        override fun onPositionChange(position: Int) {
            if (InstrumentAPI.support(listener_surgeon_flag,"4")){
                listener_surgeon_flag?.`surgeon$dispatch`("4",arrayOf(this,position))
                return
            }
            // Logs every position update at info level before forwarding it.
            VideoLogger.logInfo(TAG, "onCurrentPositionUpdate, position: $position")
            mListenerList.forEach {
                it.onPositionChange(position)
            }
        }

        override fun onQualityChangeFinish(value: Boolean,qmError: Any?) {
            if (InstrumentAPI.support(listener_surgeon_flag,"3")){
                listener_surgeon_flag?.`surgeon$dispatch`("3",arrayOf(this,value,qmError))
                return
            }
            mListenerList.forEach {
                it.onQualityChangeFinish(value,qmError)
            }
        }

        override fun onRealVideoStart() {
            if (InstrumentAPI.support(listener_surgeon_flag,"2")){
                listener_surgeon_flag?.`surgeon$dispatch`("2",arrayOf(this))
                return
            }
            // Outside listeners see the real start before any deferred pause, seek or mute is
            // applied.
            mListenerList.forEach { it.onRealVideoStart() }
            //check pending pause
            VideoLogger.logVerbose(TAG, "onRealVideoStart, pause pending: $mPendingPause, pendingSeek:$mPendingSeekto, ${this@BaseVideoView.hashCode()}")
            // Goes through the videoPlayer getter rather than the backing field, so a dispatched
            // getter can supply the player here.
            if (mPendingPause) {
                videoPlayer?.pause()
                mPendingPause = false
            }

            // A player now exists, so seekTo sends the seek at once and already resets
            // mPendingSeekto to -1; a pending 8000 becomes a real seek to 8000.
            if (mPendingSeekto > 0) {
                seekTo(mPendingSeekto)
                mPendingSeekto = -1
            }

            // Sends the remembered mute state again through setMuted, which also stores it again.
            setMuted(mPendingMute)
        }

        override fun onSeekComplete() {
            if (InstrumentAPI.support(listener_surgeon_flag,"9")){
                listener_surgeon_flag?.`surgeon$dispatch`("9",arrayOf(this))
                return
            }
            mListenerList.forEach { it.onSeekComplete() }
        }

        override fun onStart() {
            if (InstrumentAPI.support(listener_surgeon_flag,"11")){
                listener_surgeon_flag?.`surgeon$dispatch`("11",arrayOf(this))
                return
            }
            mListenerList.forEach { it.onStart() }
            // onStart repeats the mute replay, so the mute state is sent again each time playback
            // starts.
            setMuted(mPendingMute)
        }

        override fun onStartLoading() {
            if (InstrumentAPI.support(listener_surgeon_flag,"6")){
                listener_surgeon_flag?.`surgeon$dispatch`("6",arrayOf(this))
                return
            }
            mListenerList.forEach { it.onStartLoading() }
        }
    }

}

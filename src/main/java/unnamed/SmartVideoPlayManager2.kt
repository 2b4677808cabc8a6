/*
 * Manages the film-detail video player. It keeps an ordered list of videos and a current one, and
 * drives a single play controller through picked, sequential and wrap-around playback. It
 * coordinates that controller with a separate audio player, a picture-in-picture container, a
 * header scroll behavior and a related-video dialog. Setters wire in the container, scroll
 * behavior, controller and list before playback; activity callbacks then pause on stop, resume or
 * advance on return, and release everything on destroy. Every method first asks
 * InstrumentAPI.support with the shared surgeonFlag and its own key, and when that passes hands
 * its arguments to surgeon$dispatch instead of running its own body.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog
import com.taobao.movie.android.app.oscar.ui.audio.IAudioPlayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.SmartVideoNewPlayController
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior
import com.taobao.movie.android.app.ui.filmdetail.v2.component.pip.PipContainerView
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.android.videocache.manager.VideoPreloadManager
import com.taobao.movie.appinfo.MovieAppInfo
import java.util.ArrayList
import kotlin.jvm.JvmField

/**
 * Also registers itself as the video view's error listener and receives picks from the
 * related-video dialog.
 */
class SmartVideoPlayManager2 : VideoPlayManager<SmartVideoNewPlayController>(),
    IYoukuViewController.IPlaySelectVideoListener, INewMVMediaPlayer.OnErrorListener {
    /**
     * The video bound to the controller; it may be absent from videoList, in which case indexOf
     * gives -1 below.
     */
    private var currentVideo: SmartVideoMo? = null

    /**
     * Private copy filled by setVideoList, so later changes to the caller's list do not reach it.
     */
    private val videoList = ArrayList<SmartVideoMo>()
    private var pipContainer: PipContainerView? = null
    private var scrollBehavior: FilmDetailScrollViewBehavior? = null
    // Set when playback had completed while the activity was stopped; the next resume plays the following video.
    private var resumeOnReturn = false
    private var audioPlayer: IAudioPlayer? = null
    private var relatedListDialog: RelatedVideoListDialog? = null

    init {
        // Playback starts muted until resumePlayback or a volume change says otherwise.
        muted = true
    }

    // Switches playback when a video is picked in the related list dialog.
    private var videoSelectCallback: RelatedVideoListDialog.VideoSelectCallback =
        RelatedVideoListDialog.VideoSelectCallback { videoMo ->
            val sr = surgeonFlag
            if (InstrumentAPI.support(sr, "49")) {
                sr!!.`surgeon$dispatch`("49", arrayOf(this, videoMo))
            } else {
                switchVideo(videoMo)
            }
        }

    /**
     * Read only when the dialog is first created in clickMoreList, so changing it later does not
     * affect an existing dialog.
     */
    @JvmField var dialogStyle = false

    val currentVideoInfo: SmartVideoMo?
        get() {
            val sr = surgeonFlag
            return if (InstrumentAPI.support(sr, "2")) sr!!.`surgeon$dispatch`("2", arrayOf(this)) as SmartVideoMo?
            else currentVideo
        }

    val videos: List<SmartVideoMo>
        get() {
            val sr = surgeonFlag
            // Returns the internal list itself, typed read-only, not a copy.
            return if (InstrumentAPI.support(sr, "1")) sr!!.`surgeon$dispatch`("1", arrayOf(this)) as List<SmartVideoMo>
            else videoList
        }

    fun setPipContainer(p: PipContainerView?) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "47")) {
            sr!!.`surgeon$dispatch`("47", arrayOf(this, p))
            return
        }
        pipContainer = p
    }
    override fun setPlayController(b: SmartVideoNewPlayController?) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "7")) {
            sr!!.`surgeon$dispatch`("7", arrayOf(this, b))
            return
        }
        super.setPlayController(b)
        // Registering here lets onError dismiss picture-in-picture when this controller's video
        // view fails.
        b?.getVideoView()?.registerOnErrorListener(this)
    }
    fun setScrollBehavior(b: FilmDetailScrollViewBehavior?) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "5")) {
            sr!!.`surgeon$dispatch`("5", arrayOf(this, b))
            return
        }
        scrollBehavior = b
    }

    fun setVideoList(videoList: List<SmartVideoMo>) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "6")) {
            sr!!.`surgeon$dispatch`("6", arrayOf<Any?>(this, videoList))
            return
        }
        // Replaces the contents rather than the list object, so the instance returned earlier by
        // videos stays in use.
        this.videoList.clear()
        this.videoList.addAll(videoList)
        // The first entry becomes current; an empty list leaves current null, and null is still
        // passed to bindData.
        currentVideo = this.videoList.firstOrNull()
        playController?.bindData(currentVideo)
    }

    private val nextVideo: SmartVideoMo?
        get() {
            val sr = surgeonFlag
            return if (InstrumentAPI.support(sr, "31")) sr!!.`surgeon$dispatch`("31", arrayOf(this)) as SmartVideoMo?
            else if (currentVideo == null || videoList.isEmpty()) null
            else {
                val index = videoList.indexOf(currentVideo)
                val size = videoList.size
                // Bounds check keeps index + 1 inside the list: with 5 videos, index 3 gives item
                // 4, index 4 (last) gives null, and -1 (not found) gives null.
                if (index in 0 until size - 1) videoList[index + 1] else null
            }
        }

    private val secondNextVideo: SmartVideoMo?
        get() {
            val sr = surgeonFlag
            return if (InstrumentAPI.support(sr, "32")) sr!!.`surgeon$dispatch`("32", arrayOf(this)) as SmartVideoMo?
            else if (currentVideo == null || videoList.isEmpty()) null
            else {
                val index = videoList.indexOf(currentVideo)
                val size = videoList.size
                // With 5 videos, index 2 gives item 4 and index 3 gives null.
                if (index in 0 until size - 2) videoList[index + 2] else null
            }
        }

    private val thirdNextVideo: SmartVideoMo?
        get() {
            val sr = surgeonFlag
            return if (InstrumentAPI.support(sr, "33")) sr!!.`surgeon$dispatch`("33", arrayOf(this)) as SmartVideoMo?
            else if (currentVideo == null || videoList.isEmpty()) null
            else {
                val index = videoList.indexOf(currentVideo)
                val size = videoList.size
                // With 5 videos only indexes 0 and 1 qualify, giving items 3 and 4.
                if (index in 0 until size - 3) videoList[index + 3] else null
            }
        }

    fun preloadNeighbors() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "34")) {
            sr!!.`surgeon$dispatch`("34", arrayOf<Any?>(this))
            return
        }
        // Unlike playNextInList, these lookups never wrap, so near the end of the list fewer than
        // three neighbours are preloaded.
        val next1 = nextVideo
        val next2 = secondNextVideo
        val next3 = thirdNextVideo
        val urls = ArrayList<String>()
        val v1 = VideoConfigCache.getInstance().getPreloadUrl(next1)
        val v2 = VideoConfigCache.getInstance().getPreloadUrl(next2)
        val v3 = VideoConfigCache.getInstance().getPreloadUrl(next3)
        // Only non-empty URLs are kept, in order next, second, third; the list can reach
        // preDownload empty.
        if (!TextUtils.isEmpty(v1)) {
            urls.add(v1)
        }
        if (!TextUtils.isEmpty(v2)) {
            urls.add(v2)
        }
        if (!TextUtils.isEmpty(v3)) {
            urls.add(v3)
        }
        VideoPreloadManager.getInstance().preDownload(urls)
    }

    val isControllerPlaying: Boolean
        get() {
            val sr = surgeonFlag
            return if (InstrumentAPI.support(sr, "21")) sr!!.`surgeon$dispatch`("21", arrayOf<Any?>(this)) as Boolean
            else playController?.isPlaying == true && !muted
        }

    private val isAudioPlaying: Boolean
        get() {
            val sr = surgeonFlag
            return if (InstrumentAPI.support(sr, "20")) sr!!.`surgeon$dispatch`("20", arrayOf(this)) as Boolean
            else audioPlayer?.isPlaying == true
        }

    fun playAudio(audioPlayer: MediaAudioPlayer, url: String) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "28")) {
            sr!!.`surgeon$dispatch`("28", arrayOf(this, audioPlayer, url))
            return
        }
        // Audio takes over: picture-in-picture closes and video pauses first.
        pipContainer?.dismissPip(true)
        if (playController?.isPlaying == true) {
            pausePlayer()
        }
        // Must run before the assignment below, because stopAudio acts on the previously stored
        // player.
        if (isAudioPlaying) {
            stopAudio()
        }
        this.audioPlayer = audioPlayer
        audioPlayer.play(AudioParams(url))
    }

    private fun stopAudio() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "25")) {
            sr!!.`surgeon$dispatch`("25", arrayOf<Any?>(this))
            return
        }
        audioPlayer?.let {
            // Stops only a player that is playing; activity stop and destroy call stop(true)
            // without that check.
            if (it.isPlaying) it.stop(false)
        }
    }

    private fun pausePlayer() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "24")) {
            sr!!.`surgeon$dispatch`("24", arrayOf<Any?>(this))
            return
        }
        playController?.let {
            // A released controller is skipped even if it reports playing.
            if (!it.isRelease && it.isPlaying) {
                it.doPause()
            }
        }
    }

    override fun isTopActivity(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "10")) sr!!.`surgeon$dispatch`("10", arrayOf(this)) as Boolean
        else {
            val top = MovieAppInfo.getInstance().resumedActivity
            // Only a resumed FilmDetailActivity counts as the top activity.
            top is FilmDetailActivity
        }
    }

    private fun playNextInList(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "43")) sr!!.`surgeon$dispatch`("43", arrayOf(this)) as Boolean
        else {
            val current = currentVideo
            val controller = playController
            // Returns false with no current video or no controller; otherwise it always plays
            // something and returns true.
            if (current == null || controller == null) false
            else {
                if (videoList.isEmpty()) {
                    // With an empty list the current video is replayed.
                    controller.bindData(current)
                    controller.doPlay(true, false)
                } else {
                    val index = videoList.indexOf(currentVideo)
                    val lastIndex = videoList.size - 1
                    // Wraps around: with 3 videos index 2 goes to 0; a current video missing from
                    // the list (index -1) goes to 0 as well.
                    val nextIndex = if (index >= lastIndex) 0 else index + 1
                    val next = videoList[nextIndex]
                    currentVideo = next
                    controller.bindData(next)
                    controller.doPlay(true, false)
                }
                // Keeps the dialog's highlighted entry on the new current video.
                relatedListDialog?.scrollToVideo(currentVideo?.id)
                true
            }
        }
    }
    private fun switchVideo(target: SmartVideoMo) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "44")) {
            sr!!.`surgeon$dispatch`("44", arrayOf(this, target))
            return
        }
        val controller = playController
        // Only a different video stops playback; picking the one already playing just rebinds and
        // plays it again.
        if (controller.isPlaying) {
            if (target.id != currentVideo?.id) {
                controller.doStop(true)
            }
        }
        // Current is updated before binding so the dialog scroll and later next-video lookups use
        // the target.
        currentVideo = target
        relatedListDialog?.scrollToVideo(target.id)
        controller.bindData(target)
        controller.doPlay(false, false)
    }

    val hasPlayData: Boolean
        get() {
            val sr = surgeonFlag
            if (InstrumentAPI.support(sr, "19")) return sr!!.`surgeon$dispatch`("19", arrayOf(this)) as Boolean
            val controller = playController
            return controller?.data != null
        }

    override fun getMute(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "14")) sr!!.`surgeon$dispatch`("14", arrayOf(this)) as Boolean
        else muted
    }

    fun resetControlMode() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "18")) {
            sr!!.`surgeon$dispatch`("18", arrayOf<Any?>(this))
            return
        }
        playController?.applyControlMode()
        // Applies the control mode before rebinding the current video and clearing the UI state.
        resetUi()
    }
    private fun resetUi() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "30")) {
            sr!!.`surgeon$dispatch`("30", arrayOf<Any?>(this))
            return
        }
        // With no current video nothing is rebound.
        if (currentVideo != null) {
            playController?.bindData(currentVideo)
            playController?.fireUIStateChange(NewUIState.STATE_NON, null)
        }
    }

    fun resumePlayback(isMute: Boolean) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "27")) {
            sr!!.`surgeon$dispatch`("27", arrayOf<Any?>(this, isMute))
            return
        }
        // netNoticeShown lives in the companion object, so the toast appears at most once for all
        // instances.
        if (VideoFormatUtils.needNetNotice() && !netNoticeShown) {
            ToastHelper2.showToast(Toast.LENGTH_SHORT, ResourceUtils.getString4(R.string.net_status_notice), false)
            netNoticeShown = true
        }
        muted = isMute
        // After playback completed while stopped, resuming moves to the next video (wrapping)
        // instead of replaying the finished one.
        if (resumeOnReturn) {
            playNextInList()
        } else {
            val controller = playController
            // Binds the current video only when the controller has lost its data.
            if (controller.data == null) {
                controller.bindData(currentVideo)
            }
            controller.setImmerse(false, false)
            controller.applyControlMode()
            controller.doPlay(true, true)
        }
        // Cleared on both paths so the advance happens only once per stop.
        resumeOnReturn = false
    }

    fun playIndex(index: Int) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "45")) {
            sr!!.`surgeon$dispatch`("45", arrayOf<Any?>(this, index))
            return
        }
        if (playController == null) return
        // Out-of-range indexes, including negatives, are ignored.
        if (index in 0 until videoList.size) {
            switchVideo(videoList[index])
        }
    }

    override fun playLast(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "42")) sr!!.`surgeon$dispatch`("42", arrayOf(this)) as Boolean
        else false
    }
    override fun requestActivation(b: SmartVideoNewPlayController?): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "29")) sr!!.`surgeon$dispatch`("29", arrayOf(this, b)) as Boolean
        else {
            // Audio is stopped before the controller is activated so the two never play together.
            stopAudio()
            super.requestActivation(b)
        }
    }
    fun handleOrientation(orientation: Int) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "26")) {
            sr!!.`surgeon$dispatch`("26", arrayOf<Any?>(this, orientation))
            return
        }
        // Rotating to portrait while full screen leaves full screen; every other case, including
        // landscape, stops audio.
        if (orientation == Configuration.ORIENTATION_PORTRAIT && isFullScreen) backFromFullVideo()
        else stopAudio()
    }

    override fun backFromFullVideo() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "13")) {
            sr!!.`surgeon$dispatch`("13", arrayOf(this))
            return
        }
        super.backFromFullVideo()
        val context = playController?.context
        // Orientation is reset only when the controller's context is an Activity.
        val activity = context as? Activity
        activity?.let {
            ActivityOrientationUtil.resetOrientation(it)
        }
        // The related-video dialog is closed when leaving full screen.
        if (relatedListDialog?.isShowing == true) {
            relatedListDialog?.dismiss()
        }
    }
    override fun playNext(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "36")) sr!!.`surgeon$dispatch`("36", arrayOf(this)) as Boolean
        else if (checkCurrentValid(playController)) playNextInList()
        else false
    }
    override fun hasLast(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "41")) sr!!.`surgeon$dispatch`("41", arrayOf(this)) as Boolean
        else false
    }
    override fun hasNext(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "37")) sr!!.`surgeon$dispatch`("37", arrayOf(this)) as Boolean
        else nextVideo != null
    }
    override fun checkVisible(v: View): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "35")) sr!!.`surgeon$dispatch`("35", arrayOf(this, v)) as Boolean
        else if (isFullScreen) true
        else if (pipContainer?.visibility == View.VISIBLE) true
        else scrollBehavior?.isHeaderVisible() == true
    }
    override fun supportOrientationChange(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "8")) sr!!.`surgeon$dispatch`("8", arrayOf(this)) as Boolean
        else true
    }
    override fun handleMute(holderHelper: SmartVideoNewPlayController) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "11")) {
            sr!!.`surgeon$dispatch`("11", arrayOf(this, holderHelper))
            return
        }
        // The shared muted flag is applied only for a holder the base class accepts.
        if (checkValid(holderHelper)) {
            playController?.doMute(muted)
        }
    }
    override fun onVolumeChange() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "12")) {
            sr!!.`surgeon$dispatch`("12", arrayOf(this))
            return
        }
        // A volume change is ignored while audio plays; otherwise it unmutes video.
        if (audioPlayer?.isPlaying == true) return
        muted = false
        if (isCurrentValid) {
            playController?.doMute(muted)
        }
    }
    override fun clickMoreList() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "38")) {
            sr!!.`surgeon$dispatch`("38", arrayOf<Any?>(this))
            return
        }
        val current = currentVideo
        if (current != null && videoList.isNotEmpty()) {
            // The dialog is created once and reused, keeping the callback and the dialogStyle
            // value from creation.
            if (relatedListDialog == null) {
                relatedListDialog = RelatedVideoListDialog(playController.context, videoSelectCallback, dialogStyle)
            }
            val shown = relatedListDialog?.showVideos(videoList, currentVideo?.id)
            // The dialog is shown only when showVideos reports success.
            if (shown == true) {
                relatedListDialog?.show()
            }
        }
    }
    override fun onCompleteVideo() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "46")) {
            sr!!.`surgeon$dispatch`("46", arrayOf(this))
            return
        }
        playController ?: return
        val next = nextVideo
        val controller = playController
        // With a next video, only its control data is bound; playback of it is not started here.
        if (next != null) {
            controller.bindControlData(next)
        } else {
            // At the end of the list full screen is reversed and picture-in-picture closed.
            if (isFullScreen) controller.reverseFullScreen()
            pipContainer?.dismissPip(true)
        }
    }
    override fun videoDoComplete() {
        val sr = surgeonFlag
        // Outside the dispatch branch this method does nothing.
        if (InstrumentAPI.support(sr, "15")) {
            sr!!.`surgeon$dispatch`("15", arrayOf(this))
        }
    }
    override fun onActivityStop() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "16")) {
            sr!!.`surgeon$dispatch`("16", arrayOf(this))
        } else {
            // Pausing or marking resume-on-return comes first, then audio is stopped.
            handlePlaybackState()
            audioPlayer?.stop(true)
        }
    }
    override fun onActivityDestroy() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "9")) {
            sr!!.`surgeon$dispatch`("9", arrayOf(this))
        } else {
            playController?.doStop(false)
            playController?.fireUIStateChange(NewUIState.STATE_NON, null)
            // Unregistering must precede clearing playController, or the view could no longer be
            // reached.
            playController?.getVideoView()?.unregisterOnErrorListener(this)
            playController = null
            audioPlayer?.stop(true)
            audioPlayer = null
            relatedListDialog?.dismiss()
            relatedListDialog = null
            // Clearing state before super lets the base class tear down last.
            videoList.clear()
            super.onActivityDestroy()
        }
    }
    override fun onNetChange(isConnected: Boolean, isWifi: Boolean) {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "23")) {
            sr!!.`surgeon$dispatch`("23", arrayOf<Any?>(this, isConnected, isWifi))
            return
        }
        // Network changes are ignored while audio plays, when the current controller is not valid,
        // in picture-in-picture, or when the video is not visible.
        if (isAudioPlaying) return
        if (!isCurrentValid) return
        if (pipContainer?.visibility != View.VISIBLE) {
            val controller = playController
            if (controller != null && checkVisible(controller.videoView)) {
                super.onNetChange(isConnected, isWifi)
            }
        }
    }
    override fun shouldShowNetNotice(): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "22")) sr!!.`surgeon$dispatch`("22", arrayOf(this)) as Boolean
        else !netNoticeShown
    }
    fun handlePlaybackState() {
        val sr = surgeonFlag
        if (InstrumentAPI.support(sr, "17")) {
            sr!!.`surgeon$dispatch`("17", arrayOf<Any?>(this))
            return
        }
        val controller = playController ?: return
        // A playing controller is paused; a released one that had finished is reset and flagged so
        // resumePlayback advances.
        if (!controller.isRelease && controller.isPlaying) {
            pausePlayer()
        } else if (controller.isRelease && controller.uiState == NewUIState.STATE_PLAY_COMPLETE) {
            controller.applyControlMode()
            resetUi()
            resumeOnReturn = true
        }
    }

    override fun onError(mp: INewMVMediaPlayer?, errorCode: Int): Boolean {
        val sr = surgeonFlag
        return if (InstrumentAPI.support(sr, "48")) sr!!.`surgeon$dispatch`("48", arrayOf(this, mp, errorCode)) as Boolean
        else {
            // Any playback error closes picture-in-picture, and this listener returns false.
            pipContainer?.dismissPip(true)
            false
        }
    }

    companion object {
        /**
         * Shared by all instances and read by every method before running its body.
         */
        @Transient
        private var surgeonFlag: ISurgeon? = null

        /**
         * Shared by all instances, so the network notice is process-wide once.
         */
        private var netNoticeShown = false
    }

}

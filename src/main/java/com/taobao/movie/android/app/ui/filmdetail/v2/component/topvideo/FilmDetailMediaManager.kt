/*
 * Drives the film detail page's top video through the single play controller inherited from
 * VideoPlayManager, using a playlist of SmartVideoMo items and a current item. Selections from the
 * related-video dialog, completion callbacks and lifecycle events all end in bindData followed by
 * doPlay, doPause or doStop on that controller. An optional audio player is managed alongside it:
 * starting audio pauses the video, and activating a video stops the audio. The picture-in-picture
 * container is dismissed on player errors, when the last item completes, and when audio starts.
 * setVideoList must run before playback so that currentVideo is set, and setPlayController
 * registers this object as the error listener that onActivityDestroy unregisters.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.taobao.movie.android.app.common.widget.RelatedVideoListDialog
import com.taobao.movie.android.app.oscar.ui.audio.AudioParams
import com.taobao.movie.android.app.oscar.ui.audio.AudioPlayer
import com.taobao.movie.android.app.oscar.ui.audio.IAudioPlayer
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.TppVideoView
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MVYoukuVideoController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity
import com.taobao.movie.android.app.ui.filmdetail.v2.component.behavior.FilmDetailScrollViewBehavior
import com.taobao.movie.android.app.ui.filmdetail.v2.component.pip.PipContainerView
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
import com.taobao.movie.android.commonutil.kotlin.isTrue
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.video.model.MVideoConfigCache
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.android.video.utils.MVideoUtil
import com.taobao.movie.android.videocache.manager.VideoPreloadManager
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.appinfo.util.ToastUtil
import com.youku.middlewareservice.provider.info.NetworkInfoProviderProxy

/**
 * Also receives play-selection callbacks and player errors, so it must be attached to the video
 * view through setPlayController.
 */
class FilmDetailMediaManager : VideoPlayManager<MVYoukuVideoController>(),
    IYoukuViewController.IPlaySelectVideoListener, INewMVMediaPlayer.OnErrorListener {

    /**
     * Its order defines what counts as the next item, and items are located with indexOf, which
     * compares by equals. It is refilled only by setVideoList and emptied on activity destroy.
     */
    val videoList: MutableList<SmartVideoMo>

    /**
     * Normally an element of videoList; when it is absent, indexOf returns -1, which the next-item
     * helpers handle differently.
     */
    var currentVideo: SmartVideoMo? = null
        private set
    private var audioPlayer: IAudioPlayer? = null
    private var scrollViewBehavior: FilmDetailScrollViewBehavior? = null
    private var pipContainer: PipContainerView? = null
    private var relatedVideoListDialog: RelatedVideoListDialog? = null
    /**
     * Routes picks made in the related-video dialog into switchVideo.
     */
    private var videoSelectCallback: RelatedVideoListDialog.VideoSelectCallback =
        RelatedVideoListDialog.VideoSelectCallback { videoMo -> switchVideo(videoMo) }
    /**
     * Set by handlePlayStop when a completed video was released; the next setMuteState then
     * advances the list instead of replaying the current item.
     */
    private var playNextPending = false

    /**
     * Read only when the dialog is first created, so later changes do not reach an existing
     * dialog.
     */
    @JvmField
    var fullVideoFlag = false

    init {
        // Playback starts muted until onVolumeChange or setMuteState changes it.
        mute = true
        this.videoList = ArrayList()
    }

    override fun supportOrientationChange(): Boolean {
        return true
    }

    override fun checkVisible(view: View): Boolean {
        // The result depends only on full-screen mode, a visible PiP container, or the scroll
        // behavior reporting the top video as visible; the view argument is not consulted.
        return isFullScreen() || (pipContainer != null && pipContainer!!.visibility == View.VISIBLE) || isTrue(scrollViewBehavior?.isTopVideoVisible())
    }

    override fun isTopActivity(): Boolean {
        return MovieAppInfo.getInstance().getTopActivity() is FilmDetailActivity
    }

    override fun onNetChange(
        b: Boolean,
        isInit: Boolean
    ) {
        // Network changes are ignored while audio plays, when this manager is not active, or while
        // PiP is showing.
        if (isAudioPlaying()) {
            return
        }
        if (!isCurrentActive()) {
            return
        }

        // 小窗口不处理网络变化
        if (pipContainer != null && pipContainer!!.visibility == View.VISIBLE) {
            return
        }

        // 列表滑出屏幕的不处理网络变化
        if (playController != null && checkVisible(playController!!.videoView)) {
            super.onNetChange(b, isInit)
        }
    }

    override fun onVolumeChange() {
        // 正在播放音频，不处理音量变化
        if (isTrue(audioPlayer?.isPlaying)) {
            return
        }
        // Any volume-key change unmutes, and the new state is applied only while this manager is
        // active.
        mute = false
        if (isCurrentActive()) {
            playController?.doMute(mute)
        }
    }

    override fun needNetPrompt(): Boolean {
        // The flag lives in the companion object, so the prompt is offered once for all instances.
        return !netPromptShown
    }

    override fun hasNext(): Boolean {
        return getNextVideo() != null
    }

    override fun playNext(): Boolean {
        // Unlike hasNext, this wraps around: with 3 items and the current one at index 2, hasNext
        // is false, but playNext plays index 0.
        return checkCurrentValid(playController) && playNextInList()
    }

    override fun hasLast(): Boolean {
        return false
    }

    override fun playLast(): Boolean {
        return false
    }


    override fun onError(
        player: INewMVMediaPlayer?,
        errType: Int
    ): Boolean {
        // Errors close PiP and return false, so the error is not marked as consumed here.
        if (pipContainer != null) {
            pipContainer!!.dismissPip(true)
        }
        return false
    }

    override fun handleMute(holderHelper: MVYoukuVideoController) {
        if (checkValid(holderHelper)) {
            playController?.doMute(mute)
        }
    }

    override fun backFromFullVideo() {
        super.backFromFullVideo()

        // 退出全屏后恢复页面显示状态
        val activity = playController?.context as? Activity
        activity?.also {
            MVideoUtil.restoreScreen(activity)
        }

        // 隐藏相关视频选择弹框
        if (isTrue(relatedVideoListDialog?.isShowing)) {
            relatedVideoListDialog?.dismiss()
        }
    }

    override fun getMute(): Boolean {
        return mute
    }

    override fun onActivityDestroy() {
        // Tears down in order: stop, reset the UI state, unregister the error listener, then drop
        // the controller before releasing audio, the dialog and the list.
        if (playController != null) {
            playController!!.doStop(false)
            playController!!.fireUIStateChange(NewUIState.STATE_NON, null)
            if (playController!!.getVideoView() != null) {
                playController!!.getVideoView().unregisterOnErrorListener(this)
            }
            playController = null
        }

        // 释放音频播放器
        if (audioPlayer != null) {
            audioPlayer!!.stop()
            audioPlayer = null
        }

        // 释放弹框
        if (relatedVideoListDialog != null) {
            relatedVideoListDialog!!.dismiss()
            relatedVideoListDialog = null
        }

        // 清空视频列表
        videoList.clear()
        super.onActivityDestroy()
    }

    override fun onActivityStop() {
        handlePlayStop()
        if (audioPlayer != null) {
            audioPlayer!!.stop()
        }
    }

    override fun onCompleteVideo() {
        if (playController == null) {
            return
        }

        // 有下一个视频则切换，否则退出全屏并关闭小窗口
        val model = getNextVideo()
        if (model != null) {
            playController!!.playNextVideo(model)
        } else {
            if (isFullScreen()) {
                playController!!.reverseFullScreen()
            }
            if (pipContainer != null) {
                pipContainer!!.dismissPip(true)
            }
        }
    }

    override fun videoDoComplete() {
    }

    private fun playNextInList(): Boolean {
        if (currentVideo != null && playController != null) {
            // An empty list replays currentVideo. Otherwise the list advances with wrap-around:
            // with 4 items, index 3 goes to 0 and index 1 goes to 2, and a current item missing
            // from the list (-1) goes to 0. It returns true whenever both the current item and the
            // controller exist.
            if (DataUtil.isEmpty(videoList)) {
                playController!!.bindData(currentVideo)
                playController!!.doPlay(true, false)
            } else {
                val next =
                    if (videoList.indexOf(currentVideo) >= videoList.size - 1) 0 else videoList.indexOf(
                        currentVideo
                    ) + 1
                currentVideo = videoList[next]
                playController!!.bindData(currentVideo)
                playController!!.doPlay(true, false)
            }
            relatedVideoListDialog?.setSelectedVideo(currentVideo?.id)
            return true
        }
        return false
    }

    private fun switchVideo(videoMo: SmartVideoMo) {
        // 释放之前的视频
        if (playController!!.isPlaying() && videoMo.id != currentVideo?.id) {
            playController!!.doStop(true)
        }

        // 绑定新的数据开始播放
        currentVideo = videoMo
        relatedVideoListDialog?.setSelectedVideo(videoMo.id)
        playController!!.bindData(videoMo)
        playController!!.doPlay(false, false)
    }

    /**
     * Resetting to STATE_NON makes the rebound item show as not started.
     */
    private fun rebindCurrentVideo() {
        if (currentVideo != null) {
            playController?.bindData(currentVideo)
            playController?.fireUIStateChange(NewUIState.STATE_NON, null)
        }
    }

    private fun isAudioPlaying(): Boolean {
        return isTrue(audioPlayer?.isPlaying)
    }

    private fun pauseVideo() {
        // A released controller cannot be paused, so it is skipped.
        if (playController == null || playController!!.isRelease()) {
            return
        }
        if (playController!!.isPlaying()) {
            playController!!.doPause()
        }
    }

    private fun stopAudio() {
        if (audioPlayer != null && audioPlayer!!.isPlaying) {
            audioPlayer!!.stop(false)
        }
    }

    private fun getNextVideo(): SmartVideoMo? {
        // Does not wrap: with 3 items, index 0 gives item 1, while index 2 or a missing item (-1)
        // gives null.
        return if (currentVideo == null || videoList.isEmpty()) {
            null
        } else {
            val index = videoList.indexOf(currentVideo)
            val total = videoList.size
            if (index in 0..<total - 1) videoList[index + 1] else null
        }
    }

    // 供外部调用的方法
    fun isVideoPlaying(): Boolean {
        // Counts only audible playback; muted autoplay reports false.
        return isTrue(playController?.isPlaying) && !mute
    }

    fun setPipContainer(pipContainer: PipContainerView?) {
        this.pipContainer = pipContainer
    }

    fun setVideoList(videoList: List<SmartVideoMo>) {
        this.videoList.clear()
        this.videoList.addAll(videoList)
        // Requires a non-empty list, because index 0 on an empty list throws
        // IndexOutOfBoundsException. An existing controller is rebound immediately.
        currentVideo = this.videoList[0]
        if (playController != null) {
            playController!!.bindData(currentVideo)
        }
    }

    fun setMuteState(muteState: Boolean) {
        // When NetworkInfoProviderProxy.c() is true and the shared flag is unset, the
        // net_status_notice toast is shown once and the flag is recorded.
        if (NetworkInfoProviderProxy.c() && !netPromptShown) {
            ToastUtil.showToastMessage(0, ResHelper.getString3(R.string.net_status_notice), false)
            netPromptShown = true
        }
        mute = muteState

        // 播放完成后被停止过的，继续播放下一个
        if (playNextPending) {
            playNextInList()
        } else {
            // Binds currentVideo only when the controller holds no data yet, then leaves immersive
            // mode and prepares before playing.
            if (playController!!.getData() == null) {
                playController!!.bindData(currentVideo)
            }
            playController!!.setImmerse(false, false)
            playController!!.prepareToPlay()
            playController!!.doPlay(true, true)
        }
        // Cleared in both branches, so a pending advance happens at most once.
        playNextPending = false
    }

    /**
     * 开始播放视频列表中index位置视频，会触发当前视频停止播放.
     */
    fun playVideoAt(index: Int) {
        if (playController == null) {
            return
        }
        // Indices outside the list are ignored without any effect.
        if (index in 0..<videoList.size) {
            switchVideo(videoList[index])
        }
    }

    fun setScrollViewBehavior(scrollViewBehavior: FilmDetailScrollViewBehavior?) {
        this.scrollViewBehavior = scrollViewBehavior
    }

    /**
     * 预加载后续的视频.
     */
    fun preloadVideos() {
        // Collects play URLs for the items one, two and three places after the current one and
        // skips empty URLs. For example, with 5 items and the current one at index 2, it gathers
        // the URLs for items 3 and 4, since index 5 does not exist.
        val nextNext = nextNextVideo
        val nextNextNext: SmartVideoMo? = nextNextNextVideo
        val currentPlayUrl: String? =
            MVideoConfigCache.getInstance().getPlayUrl(getNextVideo())
        val nextPlayUrl: String? = MVideoConfigCache.getInstance().getPlayUrl(nextNext)
        val nextNextPlayUrl: String? =
            MVideoConfigCache.getInstance().getPlayUrl(nextNextNext)
        val preloadUrlList: MutableList<String> = ArrayList()
        if (!TextUtils.isEmpty(currentPlayUrl)) {
            preloadUrlList.add(currentPlayUrl!!)
        }
        if (!TextUtils.isEmpty(nextPlayUrl)) {
            preloadUrlList.add(nextPlayUrl!!)
        }
        if (!TextUtils.isEmpty(nextNextPlayUrl)) {
            preloadUrlList.add(nextNextPlayUrl!!)
        }
        VideoPreloadManager.getInstance().preDownload(preloadUrlList)
    }

    private val nextNextVideo: SmartVideoMo?
        get() = if (currentVideo == null || DataUtil.isEmpty(videoList)) {
            null
        } else {
            val index = videoList.indexOf(currentVideo)
            val total = videoList.size
            // Index plus 2 stays in range only when index ≤ size − 3; a missing item (-1) falls
            // outside 0.. and yields null.
            if (index in 0..total - 3) {
                videoList[index + 2]
            } else {
                null
            }
        }

    private val nextNextNextVideo: SmartVideoMo?
        get() = if (currentVideo == null || DataUtil.isEmpty(videoList)) {
            null
        } else {
            val index = videoList.indexOf(currentVideo)
            val total = videoList.size
            if (index in 0..total - 4) {
                videoList[index + 3]
            } else {
                null
            }
        }

    fun handlePlayStop() {
        if (playController != null) {
            // A playing video is paused. A released controller left in STATE_PLAY_COMPLETE is
            // reset and rebound, and the next setMuteState is marked to advance.
            if (!playController!!.isRelease() && playController!!.isPlaying()) {
                pauseVideo()
            } else if (playController!!.isRelease() && playController!!.getUIState() === NewUIState.STATE_PLAY_COMPLETE) {
                // 退出后进行播放
                playController!!.resetPlayState()
                rebindCurrentVideo()
                playNextPending = true
            }
        }
    }

    fun handleStop() {
        if (playController != null) {
            // Unlike handlePlayStop, this always resets and rebinds and leaves playNextPending
            // untouched.
            playController!!.resetPlayState()
            rebindCurrentVideo()
        }
    }

    fun playAudio(audioPlayer: AudioPlayer, url: String) {
        //pip视频停止
        if (pipContainer != null) {
            pipContainer!!.dismissPip(true)
        }
        //视频在播放, 停止
        if (isTrue(playController?.isPlaying())) {
            pauseVideo()
        }

        //当前音频在播放, 停止
        if (isAudioPlaying()) {
            stopAudio()
        }
        // Replaces the stored player, so later stop and state checks apply to this one.
        this.audioPlayer = audioPlayer
        val audioParams = AudioParams(url)
        audioPlayer.play(audioParams)
    }

    override fun requestActivation(controller: MVYoukuVideoController?): Boolean {
        // Stops audio before the base class decides whether the controller may become active.
        stopAudio()
        return super.requestActivation(controller)
    }

    fun onScreenModeChange(screenMode: Int) {
        // Mode 1 while in full screen leaves full screen; every other combination only stops
        // audio.
        if (screenMode == 1 && isFullScreen()) {
            backFromFullVideo()
        } else {
            stopAudio()
        }
    }

    override fun setPlayController(playController: MVYoukuVideoController?) {
        super.setPlayController(playController)
        if (playController != null) {
            val tppVideoView: TppVideoView? = playController.getVideoView()
            if (tppVideoView != null) {
                // Pairs with the unregister call in onActivityDestroy.
                tppVideoView.registerOnErrorListener(this)
            }
        }
    }


    fun hasPlayData(): Boolean {
        // 没开始播放时，播放数据为空
        return playController?.getData() != null
    }

    override fun clickMoreList() {
        if (currentVideo != null && !DataUtil.isEmpty(
                videoList
            )
        ) {
            // Created lazily once, capturing the controller's context and fullVideoFlag at that
            // time; it is dropped only in onActivityDestroy.
            if (relatedVideoListDialog == null) {
                relatedVideoListDialog = RelatedVideoListDialog(
                    playController!!.context,
                    videoSelectCallback,
                    fullVideoFlag
                )
            }
            var hasData: Boolean? = null
            if (relatedVideoListDialog != null) {
                // The dialog is shown only when setVideoData reports true.
                hasData = relatedVideoListDialog!!.setVideoData(videoList, currentVideo?.id)
            }
            if (isTrue(hasData)) {
                relatedVideoListDialog?.show()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance within the process, so showing the prompt in one page
         * suppresses it in the others.
         */
        private var netPromptShown = false
    }
}

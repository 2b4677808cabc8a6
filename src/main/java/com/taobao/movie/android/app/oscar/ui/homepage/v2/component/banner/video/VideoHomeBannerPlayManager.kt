/*
 * Runs the home banner video as one shared player manager that links the banner view to the base
 * play manager's controller. Activity pause and resume hooks stop playback and restart it, with
 * pausedByPage recording whether the pause came from leaving the page. Mute behaviour uses the
 * Wi-Fi state: it sets the initial muted value and is passed on whenever handleMute runs.
 * Completion hides the banner's video view, and the banner is asked whether it wanted to play.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video

import androidx.fragment.app.Fragment

import com.taobao.movie.android.app.home.activity.MainActivity
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController
import com.taobao.movie.android.app.video.videoplaymanager.base.VideoPlayManager
import com.taobao.movie.android.common.basebizserver.NetWorkHelper
import com.taobao.movie.appinfo.MovieAppInfo

import unnamed.BooleanUtil

class VideoHomeBannerPlayManager private constructor() : VideoPlayManager<BaseYoukuViewController>() {

    private var bannerView: HomeBannerVideoView? = null

    /**
     * 是否因为离开而暂停的（resume时恢复）
     */
    private var pausedByPage = false

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create only one manager.
         */
        private val instanceLazy = lazy {
            VideoHomeBannerPlayManager()
        }

        fun getInstance() = instanceLazy.value
    }

    /**
     * Only a resumed MainActivity counts as top, so any other resumed activity, or none, returns
     * false.
     */
    override fun isTopActivity(): Boolean {
        val topActivity = MovieAppInfo.getInstance().getResumedActivity()
        return topActivity is MainActivity
    }

    override fun handleMute(youkuViewController: BaseYoukuViewController?) {
        val controller = youkuViewController as MuteYoukuViewController?
        if (checkValid(controller)) {
            // Reaches doMute only when checkValid accepts the cast controller, passing the current
            // Wi-Fi state.
            controller?.doMute(NetWorkHelper.isWifi())
        }
    }

    override fun videoDoComplete() {
        bannerView?.hideVideoViewAnimation()
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
    }

    override fun onActivityPause() {
        super.onActivityPause()
        (playController as MuteYoukuViewController?)?.let {
            if (it.isPlaying) {
                // The flag is set only when this pause stops active playback, so a video that was
                // already idle is not restarted on resume.
                pausedByPage = true
                it.doPause()
            }
        }
    }

    override fun onActivityResume() {
        super.onActivityResume()
        (playController as MuteYoukuViewController?)?.let {
            // Both checks are needed: if the controller has since left the paused state, play is
            // skipped and the flag stays set.
            if (pausedByPage && it.isPaused) {
                pausedByPage = false
                play()
            }
        }
    }

    override fun onVolumeChange() {
        (playController as MuteYoukuViewController?)?.let {
            if (isCurrentValid()) {
                // Any volume change unmutes the current controller, but only while isCurrentValid
                // holds.
                it.doMute(false)
            }
        }
    }

    fun onFragmentChanged(fragment: Fragment?) {


    }

    fun getBannerView(): HomeBannerVideoView? {
        return bannerView
    }

    fun setBannerView(holder: HomeBannerVideoView?) {
        bannerView = holder
    }

    /**
     * 相关的banner是否曾经想播放
     */
    fun isBannerWannaPlay(): Boolean {
        return BooleanUtil.isTrue(bannerView?.isWannaPlay())
    }

    init {
        // The starting muted value comes from the Wi-Fi state when the single instance is first
        // built.
        muted = NetWorkHelper.isWifi()
    }

}

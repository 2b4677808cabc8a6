/*
 * Plays a muted banner video on the home page in a 16:9 frame, with film name, buy and close
 * controls over it. The constructor inflates the layout, builds the mute player controller, adds
 * its video view and registers this view for the player's report callbacks. bindData then wires
 * the click handlers and calls checkAndPlay. checkAndPlay starts playback through the shared
 * VideoHomeBannerPlayManager only while the main page is in front and this view is visible.
 * hideVideoViewAnimation fades and collapses the view, then stops the manager and drops the
 * fragment reference that the report callbacks depend on.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.velnotor.onearch.adapter.BaseFragment
import com.velnotor.oneservice.nav.Action
import com.velnotor.oneservice.ut.UserTrackProviderProxy
import com.hannesdorfmann.mosby.mvp.MvpView
import com.taobao.movie.android.app.home.activity.splash.IMainPageBringFrontListener
import com.taobao.movie.android.app.home.activity.splash.SplashPageHelper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.fragment.HomeRecommendFragment
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.IYoukuViewController
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.MuteYoukuViewController
import com.taobao.movie.android.app.presenter.video.VideoReportPresenter
import com.taobao.movie.android.app.video.videoplaymanager.base.IVideoPlay
import com.taobao.movie.android.common.Region.RegionExtServiceImpl
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBannerVideoModel
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo
import com.taobao.movie.android.utils.BizBuriedUtil
import com.taobao.movie.android.video.model.IVideoUType
import com.taobao.movie.android.video.report.ReportVideoUtils

import unnamed.DensityUtil
import unnamed.ErrorCodeTracker
import unnamed.UtTracker
import unnamed.ViewAnimationUtils

class HomeBannerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MvpView,
        IMainPageBringFrontListener, IYoukuViewController.IPlayReportListener {

    companion object {
        val EVENT_KEY_HOME_VIDEO_PRE_ITEM_HEIGHT = "event_key_home_video_pre_item_height"
    }

    private val mContext: Context = context
    private val videoContainer: FrameLayout
    private val buyLayout: LinearLayout
    private val closeLayout: LinearLayout
    private val filmNameTxt: TextView
    private val buyTxt: TextView

    /**
     * Created once in init from the context cast to Activity, so constructing this view with a
     * non-Activity context throws ClassCastException.
     */
    var mMuteYoukuViewController: MuteYoukuViewController
        get() = field

    /**
     * Set by bindData and cleared when the hide animation ends; the fragment-based reporting in
     * onReportVideo and onUT is skipped while it is null.
     */
    private var baseFragment: BaseFragment? = null

    /**
     * Set once checkNeedToHide has fired the close callback, so the callback is not fired again
     * until setHalfGone(false) resets it.
     */
    private var halfGone = false
    /**
     * No-op by default, so close clicks and checkNeedToHide do nothing before
     * setOnBannerVideoClick is called.
     */
    private var onBannerVideoClick: () -> Unit = {}
    private var videoHeightPx: Int
    private val videoReportPresenter: VideoReportPresenter?

    init {
        val view = inflate(context, R.layout.home_banner_video_view, this)
        videoContainer = view.findViewById(R.id.video_container)
        buyLayout = view.findViewById(R.id.buy_layout)
        closeLayout = view.findViewById(R.id.close_layout)
        filmNameTxt = view.findViewById(R.id.film_name_txt)
        buyTxt = view.findViewById(R.id.buy_txt)
        mMuteYoukuViewController = MuteYoukuViewController(context as Activity, 23)
        // 16:9 video area sized to the screen width
        val screenWidth = DensityUtil.getScreenWidth()
        // Integer division truncates: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
        videoHeightPx = screenWidth * 9 / 16
        val params = FrameLayout.LayoutParams(screenWidth, videoHeightPx).apply {
            gravity = Gravity.CENTER
            // Recomputes the same value already passed as the height, so it stays equal to
            // videoHeightPx.
            height = width * 9 / 16
        }
        mMuteYoukuViewController.videoView.setBackgroundResource(R.drawable.round_corner_video)
        videoContainer.addView(mMuteYoukuViewController.videoView, params)
        mMuteYoukuViewController.setPlayReportListener(this)
        videoReportPresenter = VideoReportPresenter()
        // Works because this view implements MvpView.
        videoReportPresenter.attachView(this)
    }

    fun videoHeight(): Int {
        return videoHeightPx
    }

    fun bindData(bannerMo: BannerMo, homeBannerVideoModel: HomeBannerVideoModel, jumpAction: Action?, buyAction: Action?, fragment: BaseFragment?) {
        // Exposure and the banner show URLs are reported on every bindData call, including
        // rebinds.
        UserTrackProviderProxy.expose(this, jumpAction?.trackInfo)
        BizBuriedUtil.reportBannerShow(bannerMo.exposeTrackingUrlList)
        baseFragment = fragment
        // Only the "sd" play URL is filled, taken from the banner's video URL.
        val videoMo = SmartVideoMo().apply {
            playUrl = HashMap()
            playUrl["sd"] = bannerMo.videoUrl
            coverUrl = bannerMo.smallPicUrl2
            showId = homeBannerVideoModel.showId
            id = homeBannerVideoModel.tinyVideoId
        }
        filmNameTxt.text = homeBannerVideoModel.showName
        // Handlers are replaced on each bind so that they capture the current banner's actions; a
        // null action passes a null URL to the navigator.
        videoContainer.setOnClickListener {
            UserTrackProviderProxy.click(jumpAction?.trackInfo, true)
            MovieNavigator.canOpenUrl(mContext, jumpAction?.actionUrl)
            BizBuriedUtil.reportBannerShow(bannerMo.clickTrackingUrlList)
        }
        closeLayout.setOnClickListener {
            onBannerVideoClick()
        }
        buyLayout.setOnClickListener {
            UserTrackProviderProxy.click(buyAction?.trackInfo, true)
            MovieNavigator.canOpenUrl(mContext, buyAction?.actionUrl)
        }
        (filmNameTxt.layoutParams as ViewGroup.MarginLayoutParams).let { margin ->
            buyTxt.visibility = GONE
            margin.setMargins(DensityUtil.dp2px(12f), 0, DensityUtil.dp2px(12f), 0)
        }
        mMuteYoukuViewController.bindData(videoMo)
        checkAndPlay()
    }

    fun checkAndPlay() {
        // Any exception is reported with an error code and swallowed, so callers such as
        // onMainPageBringFront never see it.
        try {
            if (SplashPageHelper.isMainPageFront() && visibility == View.VISIBLE) {
                val videoView = mMuteYoukuViewController.videoView
                // Skipping a view that is already playing lets bindData and bring-front events
                // call this repeatedly without restarting playback.
                if (videoView != null && !videoView.isPlaying) {
                    VideoHomeBannerPlayManager.getInstance()
                            .play(mMuteYoukuViewController)
                }
            }
        } catch (e: Exception) {
            ErrorCodeTracker.reportError("2000005", "HomeBannerVideo_checkAndPlay_error_$e")
        }
    }

    private fun collapse(view: View) {
        // Frame height is initial minus initial times progress: 607 px at progress 0.5 gives 607 -
        // 303 = 304. At progress 1 the view becomes GONE instead of being set to zero height.
        val initialHeight = view.measuredHeight
        // Animation that will collapse our View
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.let {
                        it.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                        view.requestLayout()
                    }
                }
            }

            // Returning true tells the framework that the view's bounds change, so the parent lays
            // out again on each frame.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        animation.duration = 800
        view.startAnimation(animation)
    }

    fun hideVideoViewAnimation() {
        (baseFragment as? HomeRecommendFragment)?.homeVideoClose()
        val hideVideoAnimatorSet = AnimatorSet()
        hideVideoAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        )
        hideVideoAnimatorSet.duration = 800
        hideVideoAnimatorSet.start()
        // The collapse runs alongside the 800 ms fade with the same duration.
        collapse(this)
        // Attaching the listener after start still catches the end, because the animation finishes
        // on later frames.
        hideVideoAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
                (baseFragment as? HomeRecommendFragment)?.resetVideoMarginTop()
                (baseFragment as? HomeRecommendFragment)?.homeVideoAnimEnd()
                // Stop and then destroy are sent to the shared manager in that order once the fade
                // completes.
                VideoHomeBannerPlayManager.getInstance().onActivityStop()
                VideoHomeBannerPlayManager.getInstance().onActivityDestroy()
                baseFragment = null
            }
        })
    }

    fun inPLayState(): Boolean {
        // A null state from the manager counts as not playing.
        return VideoHomeBannerPlayManager.getInstance().getPlayState(mMuteYoukuViewController)
                ?.let {
                    it == IVideoPlay.PlayState.STATE_PLAYING
                } ?: false
    }

    fun isHalfGone(): Boolean {
        return halfGone
    }

    fun setHalfGone(halfGone: Boolean) {
        this.halfGone = halfGone
    }

    fun checkNeedToHide() {
        // Fires the close callback at most once, and only after the view has left the screen.
        if (ViewAnimationUtils.isVisibleOnScreen(this)) {
            return
        } else if (halfGone) {
            return
        } else {
            onBannerVideoClick()
            halfGone = true
        }
    }

    fun setOnBannerVideoClick(callback: () -> Unit) {
        this.onBannerVideoClick = callback
    }


    fun isWannaPlay(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * New LayoutParams replace the centered params set in init, for the video view and for this
     * view. Height is again width * 9 / 16, and videoHeightPx is updated to match.
     */
    fun resetSize() {
        val width = DensityUtil.getScreenWidth()

        val height = width * 9 / 16
        mMuteYoukuViewController.videoView.layoutParams =
                FrameLayout.LayoutParams(width, height)
        layoutParams = FrameLayout.LayoutParams(width, height)
        videoHeightPx = height
    }

    /**
     * Retries playback when the main page comes back to the front.
     */
    override fun onMainPageBringFront() {
        checkAndPlay()
    }

    override fun onStartPreloadVideo(mo: SmartVideoMo?) {
    }

    override fun onReportPlay(mo: ReportPlayMo<*>?, smartVideoMo: SmartVideoMo?) {
        mo?.let {
            videoReportPresenter?.let {
                // The user's city code is added before reporting, only when both the report and
                // the presenter are non-null.
                mo.cityCode = RegionExtServiceImpl().getUserRegion().cityCode
                it.reportPlay(mo)
            }
        }
    }

    override fun onReportVideo(data: ReportVideoUtils.VideoReportData?, smartVideoMo: SmartVideoMo?) {
        if (data == null) {
            return
        }
        // Page name and spm values come from the fragment and are reported only while it is set.
        // The TopvideoPlay control event below still fires for eventType 0 without a fragment.
        if (baseFragment != null) {
            data.pageName = "23"
            data.spmUrl = baseFragment?.querySavedPageProperty("spm")
            data.spmCnt = baseFragment?.querySavedPageProperty("spm-cnt")
            ReportVideoUtils.reportVideoPlay(data, baseFragment!!.utPageName)
        }
        if (data.eventType == 0) {
            UtTracker.trackControl("TopvideoPlay", "video_id", data.videoId)
        }
    }

    override fun onUT(type: IVideoUType?) {
        type?.let {
            // Passes the type's name and spreads its args as varargs to the fragment.
            baseFragment?.onUTButtonClick(it.name, *it.args)
        }
    }

}

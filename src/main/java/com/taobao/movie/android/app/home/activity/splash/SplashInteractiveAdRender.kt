/*
 * Renders an interactive splash advertisement, either a muted video or a still bitmap, in a layout
 * inflated into the given parent, and reports at most one outcome to a Listener. show() fills the
 * views, picks a display duration and attaches the container. The image path is shown at once,
 * while the video path waits for the first frame or for a start timeout. Once shown, a native ad
 * is loaded and bound to the container, and a countdown runs for the display duration. Host
 * onPause and onResume calls pause and restart the timer, video, icon animation and native ad.
 * Each ending goes through runOnce, which sets released, tears everything down and only then calls
 * the listener, so dispose and any later callbacks do nothing.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView
import com.taobao.movie.android.common.widget.SplashVideoMutedView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.phenix.animate.AnimatedImageDrawable
import com.youku.insightvision.sdk.openadsdk.YKAdSdk
import com.youku.oneadsdkbase.INativeAd
import com.youku.oneadsdkbase.INativeAdListener
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.withContext
import com.youku.insightvision.sdk.openadsdk.AdSlot
import unnamed.ActivityOrientationUtil
import unnamed.AdmUtil
import unnamed.BitmapUtils
import unnamed.DensityUtil4
import unnamed.DispatcherHolder
import unnamed.ErrorLogger5
import unnamed.InteractOptions
import unnamed.InteractParams
import unnamed.Logger4
import unnamed.PrivacySettings
import unnamed.ResourceUtils
import com.alibaba.pictures.bricks.view.SafeTouchListener
import unnamed.UtTracker

/**
 * All methods touch views and are expected to run on the main thread; the coroutines are launched
 * in the owner's lifecycleScope, so they are also cancelled when that lifecycle is destroyed.
 */
internal class SplashInteractiveAdRender(
    private val owner: LifecycleOwner,
    private val parent: ViewGroup,
    private val data: SplashAdvertiseMo,
    private val listener: Listener
) {
    /**
     * Only one of onFinished, onSkipped and onClicked is delivered, because each goes through
     * runOnce; onShown is guarded by the shown flag.
     */
    interface Listener {
        /** 交互广开始播放（视频就绪）/ 图片显示 */
        fun onShown(hasVideo: Boolean)

        /** 播完 / 倒计时结束 */
        fun onFinished()

        /** 用户点击跳过 */
        fun onSkipped()

        /** 用户点击物料 */
        fun onClicked()
    }

    /**
     * Inflated without attaching; show() adds it to parent, and release removes it again.
     */
    private val container: ViewGroup = LayoutInflater.from(parent.context)
        .inflate(R.layout.tpp_splash_interactive_ad, parent, false) as ViewGroup

    private val imageView: ImageView = container.findViewById(R.id.splash_interactive_image)!!
    private val videoView: YoukuVideoPlayerView = container.findViewById(R.id.splash_interactive_video)!!
    private val logoView: View = container.findViewById(R.id.splash_interactive_logo)!!
    private val controlsView: View = container.findViewById(R.id.splash_interactive_controls)!!
    private val bottomView: ViewGroup = container.findViewById(R.id.splash_interactive_bottom)!!
    private val skipView: View = container.findViewById(R.id.splash_interactive_skip)!!
    private val countdownView: TextView = container.findViewById(R.id.splash_interactive_countdown)!!
    private val skipTextView: TextView = container.findViewById(R.id.splash_interactive_skip_text)!!
    private val adLabelView: TextView = container.findViewById(R.id.splash_interactive_ad_label)!!
    private val muteView: SplashVideoMutedView = container.findViewById(R.id.splash_interactive_mute)!!
    private val loadingCover: View = container.findViewById(R.id.splash_interactive_loading_cover)!!

    /**
     * show() relies on the ad payload being present; the constructor throws if data.adm is null.
     */
    private val adm = data.adm!!
    /**
     * For video this starts as the bitmap passed to show and may later be filled by the downloaded
     * blur picture; updateLayout blurs it into the side background.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set only by the special home deep link; once set, it wins over any blurred background in
     * updateLayout.
     */
    private var backgroundColor: Int? = null
    private var hasVideo = false
    private var videoStarted = false
    private var shown = false
    private var released = false
    /**
     * Makes loadNativeAd2 run at most once, even though show and notifyShown both call it.
     */
    private var actionHandled = false
    private var nativeAd: INativeAd? = null
    /**
     * Starts out paused when the owner is not yet RESUMED, so a video will not start until
     * onResume.
     */
    private var paused = !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    /**
     * Milliseconds; the countdown starts from this when the ad is first shown.
     */
    private var displayDuration = 3000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left on the countdown; kept across onPause so onResume can continue from it
     * rather than restarting from displayDuration.
     */
    private var remainingTime = 0L

    private var iconJob: Job? = null
    private var layoutJob: Job? = null
    private var blurJob: Job? = null
    /**
     * Start timeout for the video, cancelled on the first frame, on pause and on release.
     */
    private var videoJob: Job? = null

    /**
     * Kept so that registerAdView can pass an icon that finished loading before the native ad
     * arrived.
     */
    private var iconDrawable: Drawable? = null

    /**
     * Returns false when the renderer is already released or has neither a video URL nor a bitmap;
     * otherwise it attaches the container and returns true.
     */
    fun show(bitmap: Bitmap?, videoUrl: String?): Boolean {
        if (released) {
            return false
        }
        if (videoUrl.isNullOrEmpty() && bitmap == null) {
            return false
        }
        this.bitmap = bitmap
        hasVideo = !videoUrl.isNullOrEmpty()

        val dspName = AdmUtil.getDspName(adm)
        adLabelView.text = dspName
        adLabelView.isVisible = !dspName.isNullOrEmpty()
        // The countdown number is hidden only when the close type is exactly "1".
        countdownView.isVisible = AdmUtil.getCloseType(adm) != "1"
        AdmUtil.getCloseText(adm)?.takeIf { it.isNotEmpty() }?.let {
            skipTextView.text = it
        }

        val canHideSiteLogo = AdmUtil.isHideSiteLogo(adm)
        if (canHideSiteLogo) {
            logoView.isVisible = false
        }

        if (hasVideo) {
            val video = videoUrl!!
            loadingCover.isVisible = true
            val videoInfo = data.videoInfo
            // Seconds from videoInfo are converted to ms, so a duration of 5 gives 5000. Otherwise
            // the duration is read from the video file, and if that is also missing or not
            // positive, it falls back to 3000.
            displayDuration = videoInfo?.duration?.takeIf { it > 0 }?.times(1000L)
                ?: ActivityOrientationUtil.readVideoMeta(video)?.durationMs?.takeIf { it > 0 }
                ?: 3000L
            imageView.isVisible = false
            videoView.isVisible = true
            videoView.setVideoAspectRatio(VideoAspectRatio.CENTER_CROP)
            videoView.setVideoSource(video, MVSrcType.TPP_URL)
            videoView.setMuted(true)
            videoView.registerOnYoukuPlayerInitListener(::onVideoInit)
            videoView.registerOnFirstFrameAvailableListener(::onFirstFrame)
            videoView.registerOnErrorListener(::onVideoError)
            videoView.registerOnCompletionListener(::onCompletion)
            if (videoInfo?.keepVoice == true) {
                muteView.isVisible = true
                muteView.setIsMuted(true)
                muteView.addMutedEvent(::setVideoMuted)
            }
            // A small picture is fetched only when nothing else can fill the wide-screen sides: no
            // bitmap, no background colour and no download already in flight.
            data.smallPicUrl2?.let { url ->
                if (!released && this.bitmap == null && backgroundColor == null && blurJob == null && url.isNotEmpty()) {
                    blurJob = owner.lifecycleScope.launch {
                        val downloader = MoImageDownloader.with(parent.context)
                        val blurBm = try {
                            suspendCancellableCoroutine<Bitmap?> { cont ->
                                downloader.load(url).asBitmap(object : DownloadImgListener<Bitmap> {
                                    override fun onDownloaded(url: String?, image: Bitmap) = cont.resume(image)
                                    override fun onFail(e: MoImageLoadException, url: String?) = cont.resumeWithException(e)
                                })
                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling blurJob, for example from release, stops
                            // the coroutine instead of being logged as a failed download.
                            throw e
                        } catch (e: Exception) {
                            Logger4.error("SplashInteractiveAd", "load video blur image failed: ${e.javaClass.simpleName}")
                            null
                        }
                        blurJob = null
                        // Checked again after the suspension, because release, the deep-link
                        // colour or another bitmap may have arrived meanwhile; applyMargins then
                        // reposts updateLayout to draw the blur.
                        if (!released && blurBm != null && this@SplashInteractiveAdRender.bitmap == null && backgroundColor == null) {
                            this@SplashInteractiveAdRender.bitmap = blurBm
                            applyMargins()
                        }
                    }
                }
            }
        } else {
            // The show time comes back as a string: "4" gives 4000 ms, while a missing, unparsable
            // or non-positive value falls back to 3000.
            val showSeconds = YKAdSdk.getAdManager().getShowTime(adm)?.toIntOrNull() ?: 0
            displayDuration = if (showSeconds > 0) showSeconds * 1000L else 3000L
            imageView.setImageBitmap(bitmap)
            loadNativeAd2()
        }

        // Must happen before startVideo and updateAnimation, which both do nothing while
        // container.parent is null.
        parent.addView(container)
        applyMargins()
        // Tells an already present native ad about a host that is not resumed, so it does not
        // animate in the background.
        nativeAd?.run {
            if (paused) {
                onAdHostPause()
            }
        }
        skipView.setOnTouchListener(object : SafeTouchListener() {
            override fun onClick(view: View) {
                if (released) return
                // Taps before the ad is shown are ignored, so skipping cannot cut off a video that
                // has not rendered yet.
                if (!shown) return
                nativeAd?.onAdSkipped()
                runOnce { listener.onSkipped() }
            }
        })

        if (hasVideo) {
            startVideo()
        } else {
            notifyShown()
        }
        Logger4.info("SplashInteractiveAd", "show: video=$hasVideo, paused=$paused")
        return true
    }

    /**
     * Cancels the countdown but keeps remainingTime. It also drops the start timeout, which
     * startVideo creates afresh on resume if the first frame has still not arrived.
     */
    fun onPause() {
        paused = true
        cancelCountDown()
        videoJob?.cancel()
        videoJob = null
        nativeAd?.onAdHostPause()
        updateAnimation()
        if (hasVideo && videoView.isPlaying) {
            videoView.pause()
        }
    }

    fun onResume() {
        if (released) {
            return
        }
        paused = false
        nativeAd?.onAdHostResume()
        updateAnimation()
        // Continues the countdown only if one was running before the pause, that is, when the ad
        // was shown and time was left.
        if (!released && countDownTimer == null && remainingTime > 0) {
            startCountDown(remainingTime)
        }
        if (hasVideo) {
            // Covers a first frame that arrived while paused: onFirstFrame then only paused the
            // video, so the ad is reported as shown here.
            if (videoStarted) {
                notifyShown()
            }
            startVideo()
        }
    }

    fun dispose() {
        if (released) {
            return
        }
        released = true
        release()
    }

    /**
     * Does nothing unless interactive ads are allowed by privacy settings. A late icon is pushed
     * to an existing native ad; otherwise it is kept for registerAdView.
     */
    fun loadIcon() {
        if (!PrivacySettings.isInteractiveAdAllowed(parent.context)) {
            return
        }
        iconJob = SplashInteractionIconLoader.load(owner.lifecycleScope, adm) { drawable ->
            if (!released) {
                iconDrawable = drawable
                nativeAd?.updateIconDrawable(drawable)
                updateAnimation()
            }
        }
    }

    private fun loadNativeAd2() {
        if (actionHandled || released) {
            return
        }
        actionHandled = true
        if (data.actionUrl.isNullOrEmpty()) {
            bottomView.isVisible = false
            return
        }
        // A special-mode home link replaces the interactive bottom area: it hides the bottom and
        // logo, optionally applies a solid colour and skips the native ad entirely.
        if (data.actionUrl!!.startsWith("tbmovie://taobao.com/home")) {
            val parsedUri = Uri.parse(data.actionUrl)
            val isInteractAd = parsedUri.getQueryParameter("specialMode") == "true"
            if (isInteractAd) {
                bottomView.isVisible = false
                logoView.isVisible = false
                parsedUri.getQueryParameter("bgColor")?.let { color ->
                    val parsedColor = ResourceUtils.parseColor(color.trim())
                    backgroundColor = parsedColor
                    // Stops any blur in progress so it cannot overwrite the colour set here.
                    layoutJob?.cancel()
                    container.setBackgroundColor(parsedColor)
                }
                return
            }
        }
        try {
            val adReq = AdSlot.Builder().apply {
                setPayload(this@SplashInteractiveAdRender.adm)
            }.build()
            val loader = YKAdSdk.getAdManager().createAdLoader(parent.context)
            loader.loadNativeAd(
                adReq,
                object : INativeAdListener {
                    override fun onError(code: Int, message: String?) {
                        if (!released) {
                            reportError(code, message)
                        }
                    }

                    // Only the first ad is used. If the renderer was released while loading, the
                    // ad is destroyed at once instead of being bound.
                    override fun onNativeAdLoad(ads: MutableList<INativeAd>?) {
                        ads?.firstOrNull()?.let { ad ->
                            if (released) {
                                ad.onAdHostDestroy()
                                return
                            }

                            nativeAd = ad
                            registerAdView(ad)
                        }
                    }

                }
            )
        } catch (e: Exception) {
            reportError(-1, e.message)
        }
    }

    private fun registerAdView(ad: INativeAd) {
        // When privacy settings disallow interaction, the ad is still bound but with interaction
        // disabled both on the ad and in its options.
        val disableInteract = !PrivacySettings.isInteractiveAdAllowed(parent.context)
        ad.setDisableInteract(disableInteract)
        val interactOption = InteractOptions()
        interactOption.changeLayout = true
        interactOption.interactView = bottomView
        interactOption.disableInteract = disableInteract
        interactOption.iconDrawable = iconDrawable
        try {
            val listener = SplashAdInteractionListener()
            ad.registerViewForInteraction(
                container,
                ArrayList(),
                InteractParams(interactOption), listener
            )
            if (paused) {
                ad.onAdHostPause()
            }
            updateAnimation()
        } catch (e: Exception) {
            // On a binding failure the ad is destroyed and cleared, so later pause, resume and
            // release calls do not reach a half-registered ad.
            ad.onAdHostDestroy()
            nativeAd = null
            reportError(-1, e.message)
        }
    }

    /**
     * Needs an attached, resumed and unreleased renderer. The timeout job is created only until
     * the first frame and only once, ending the ad as finished if no frame arrives in time.
     */
    private fun startVideo() {
        if (released || paused || container.parent == null) {
            return
        }
        if (!videoStarted && videoJob == null) {
            videoJob = owner.lifecycleScope.launch {
                delay(SplashFragment.getVideoStartTimeout())
                Logger4.error("SplashInteractiveAd", "video start timed out")
                runOnce {
                    listener.onFinished()
                }
            }
        }
        try {
            if (!videoView.isPlaying) {
                videoView.start()
            }
        } catch (e: Exception) {
            Logger4.error("SplashInteractiveAd", "video start failed: ${e.javaClass.simpleName}")
            runOnce {
                listener.onFinished()
            }
        }
    }

    /**
     * Runs once, and for video only while resumed. It also triggers the native ad load, hides the
     * loading cover and starts the countdown.
     */
    private fun notifyShown() {
        if (released) {
            return
        }
        if (shown) {
            return
        }
        if (hasVideo && paused) {
            return
        }
        shown = true
        loadNativeAd2()
        loadingCover.isVisible = false
        updateAnimation()
        listener.onShown(hasVideo)
        startCountDown(displayDuration)
    }

    private fun reportError(code: Int, message: String?) {
        Logger4.error("SplashInteractiveAd", "native ad error: $code, $message")
        UtTracker
            .newEvent()
            .eventName("YouKuAdmError")
            .pageName("Page_Splash")
            .param("adm", adm)
            .param("bannerId", data.id)
            .param("bannerTitle", data.title)
            .param("resourceKey", data.resourceKey)
            .param("errorCode", code.toString())
            .param("errorMsg", message)
            .send()
    }

    /**
     * The icon animates only while resumed, shown and attached; any other state pauses or stops
     * it. A drawable matching neither type is left alone.
     */
    private fun updateAnimation() {
        val pause = paused || shown.not() || container.parent == null
        when (val d = iconDrawable) {
            is AnimatedImageDrawable -> if (pause) {
                d.pause(false)
            } else {
                d.start()
            }

            is Animatable -> if (pause) {
                d.stop()
            } else {
                d.start()
            }
        }
    }

    /**
     * Called only with released already set, by dispose or runOnce. It cancels every timer and job
     * first so none can fire into torn-down views, then frees the native ad, video, bitmap and
     * container.
     */
    private fun release() {
        cancelCountDown()
        remainingTime = 0
        videoJob?.cancel()
        videoJob = null
        iconJob?.cancel()
        layoutJob?.cancel()
        blurJob?.cancel()
        blurJob = null
        when (val d = iconDrawable) {
            is AnimatedImageDrawable -> d.stop()
            is Animatable -> d.stop()
        }
        iconDrawable = null

        nativeAd?.onAdHostDestroy()
        nativeAd = null
        skipView.setOnTouchListener(null)

        if (hasVideo) {
            try {
                // A failure while stopping is logged, not thrown, so the image is still cleared
                // and the container still removed.
                videoView.stop(true)
            } catch (e: Exception) {
                ErrorLogger5.logException(e, StringBuilder("stop video failed: "), "SplashInteractiveAd")
            }
        }
        imageView.setImageDrawable(null)
        bitmap = null
        parent.removeView(container)
        Logger4.info("SplashInteractiveAd", "release")
    }

    /**
     * The displayed number rounds up: 3000 ms shows "3", and a tick at 2800 ms still shows "3".
     * Ticks come every 200 ms, and zero or negative durations start nothing.
     */
    private fun startCountDown(duration: Long) {
        if (released || duration <= 0L) {
            return
        }
        remainingTime = duration
        countdownView.text = ceil(duration.toDouble() / 1000).toInt().toString()
        countDownTimer = object : CountDownTimer(duration, 200L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                countdownView.text = ceil(millisUntilFinished.toDouble() / 1000).toInt().toString()
            }

            // The timer ending completes the ad through runOnce, just like video completion.
            override fun onFinish() {
                remainingTime = 0L
                countdownView.text = "0"
                runOnce {
                    listener.onFinished()
                }
            }
        }.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Marks the renderer released before tearing down and calling back, so reentrant or later
     * events such as a skip during onFinished are ignored.
     */
    private fun runOnce(callback: () -> Unit) {
        if (released) {
            return
        }
        released = true
        release()
        callback()
    }

    /**
     * The listener that INativeAd.registerViewForInteraction takes. Render success and errors have
     * no callback there; onAdError stays for callers that report one.
     */
    inner class SplashAdInteractionListener : INativeAd.AdInteractionListener {

        override fun onAdClickBefore(view: View?, ad: INativeAd?) {
        }

        override fun onAdCreativeClick(view: View?, ad: INativeAd?) {
        }

        /**
         * Click tracking is sent before runOnce, since after it released is true and further
         * clicks are dropped.
         */
        override fun onAdClicked(view: View?, ad: INativeAd?) {
            if (released) return
            UtTracker
                .newEvent()
                .eventName("YouKuAdClick")
                .pageName("Page_Splash")
                .param("adm", adm)
                .param("bannerId", data.id)
                .param("bannerTitle", data.title)
                .param("resourceKey", data.resourceKey)
                .clickEvent(true)
                .send()
            runOnce { listener.onClicked() }
        }

        fun onAdRenderSuccess(view: View?) {
        }

        override fun onAdShow(ad: INativeAd?) {
        }

        fun onAdError(code: Int, message: String?) {
            reportError(code, message)
        }

    }

    /**
     * The top margin is the status bar height plus 10 dp. updateLayout is posted so that it runs
     * after layout, when the container has a real size.
     */
    fun applyMargins() {
        val topMargin = DensityUtil4.getStatusBarHeight() + DensityUtil4.dp2px(10F)
        listOf(logoView, controlsView).forEach { view ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
            view.requestLayout()
        }
        container.post { updateLayout() }
    }

    // On wide screens the media is narrowed to a 1080x1920 ratio and the sides get a blurred background.
    private fun updateLayout() {
        // Without a measured height the ratio cannot be computed, so nothing is changed.
        if (released || container.height <= 0) {
            return
        }
        // For example, a 1080x1200 container gives 0.9, which is above 0.703125, so the media
        // width becomes 1200*1080/1920 = 675 px. At or below the threshold the media fills the
        // width.
        val isPortrait = container.width / container.height.toFloat() > 0.703125F
        val w = if (isPortrait) {
            (container.height * 1080F / 1920F).toInt()
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        listOf(imageView, videoView).forEach { view ->
            (view.layoutParams as FrameLayout.LayoutParams).width = w
            view.requestLayout()
        }
        layoutJob?.cancel()
        // The plain colour is set first so the sides are never empty while the blur is computed.
        container.setBackgroundColor(backgroundColor ?: Color.WHITE)
        bitmap?.let { bm ->
            if (!isPortrait || backgroundColor != null) {
                return@let
            }
            // The blur runs on the default dispatcher and is applied back on the lifecycle scope
            // only if the renderer is still alive; the cancel above keeps an older blur from
            // landing after a newer layout.
            layoutJob = owner.lifecycleScope.launch {
                val background = withContext(DispatcherHolder.defaultDispatcher) {
                    BitmapUtils.blur(bm, 25)
                }
                if (!released && background != null) {
                    container.background = BitmapDrawable(parent.resources, background)
                }
            }
        }
    }

    private fun onVideoError(player: INewMVMediaPlayer, code: Int): Boolean {
        Logger4.error("SplashInteractiveAd", "video failed: $code")
        // Any playback error ends the ad as finished rather than falling back to the image.
        runOnce {
            listener.onFinished()
        }
        return false
    }

    private fun onFirstFrame(player: INewMVMediaPlayer) {
        if (released) {
            return
        }
        videoStarted = true
        videoJob?.cancel()
        videoJob = null
        // A frame that arrives while paused freezes the video; onResume later reports it as shown.
        if (paused) {
            videoView.pause()
        } else {
            notifyShown()
        }
    }

    private fun onCompletion(player: INewMVMediaPlayer) {
        runOnce {
            listener.onFinished()
        }
    }

    /**
     * Mute toggles are ignored while paused or released.
     */
    private fun setVideoMuted(isMuted: Boolean) {
        if (!released && !paused) {
            videoView.setMuted(isMuted)
        }
    }

    private fun onVideoInit() {
        videoView.processIntercept()
    }
}

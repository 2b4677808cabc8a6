/*
 * Drives one home-page environment banner inside a RecyclerView item, showing either a Lottie
 * animation or a static picture above a background tinted from one pixel of the picture.
 * Construction parses bannerMo.extensions into HomeBreadLottie, may start a countdown timer, and
 * calls loadBannerSource. In Lottie mode that method requests a composition; otherwise it
 * downloads a bitmap or reuses a preloaded one. Any failure goes through reportFailure, which
 * turns Lottie off for this helper and reloads in picture mode. Once an animation shows, a
 * same-sized snapshot is kept in lottieFaker, and the scroll and attach callbacks swap it with the
 * live view and pause or resume playback.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.environment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.alibaba.pictures.dolores.time.TimeSyncer
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.app.oscar.ui.homepage.item.HomeEnvironmentLoader
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLottieSwitchHelper
import com.taobao.movie.android.app.oscar.ui.widget.numberrollingview.NumberRollingTimerDigitalClockView
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint
import unnamed.BooleanUtil
import unnamed.DensityUtil4
import unnamed.ImageScaleUtils
import unnamed.JsonUtils2
import unnamed.LottieFailHandler2
import unnamed.Logger4

/**
 * The host forwards scroll states through onScrollStateChanged and receives attach events through
 * this listener. lottieDownloadCallback gets the Lottie URL whenever HomeEnvironmentLoader does
 * not deliver a composition. onLottieComposition and onLottieLoadFailed take the outcome of such a
 * download.
 */
class HomeEnvironmentBannerHelper(
    private val bannerMo: BannerMo,
    private val itemView: View,
    private val lottieDownloadCallback: (String) -> Unit) :
    RecyclerView.OnChildAttachStateChangeListener {

    private val environmentImage: ImageView
    private val clickHolder: View
    private val bannerHolder: View
    private val lottieView: SafeLottieAnimationView
    private val lottieFaker: ImageView
    private val timerView: NumberRollingTimerDigitalClockView
    private val rootLayout: RelativeLayout
    /**
     * Starts from the home Lottie switch and is only ever set false afterwards, by reportFailure;
     * every Lottie path checks it.
     */
    private var enableLottie = true
    /**
     * Updated by the attach or detach of any child of the list, not only itemView; resumeLottie
     * and the idle-scroll swap require it.
     */
    private var attachedToWindow = true
    /**
     * True only after scheduleCapture has copied a snapshot the same size as lottieView into
     * lottieFaker; it gates every swap between the two views, and reportFailure clears it.
     */
    private var lottieFakerShowed = false
    /**
     * Last state from onScrollStateChanged; while it is not idle, attach and detach show the
     * faker.
     */
    private var changeState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Counts size-mismatched snapshots across all scheduleCapture calls and is never reset, so
     * more than 30 mismatches in the helper's life report 30.
     */
    private var fakerFaildTime = 0
    /**
     * Set by setBannerHeight; applyBannerLayout uses it as the holder height and as the base of
     * the image height.
     */
    private var bannerHeight = 0
    /**
     * Set only when a non-empty Lottie URL is requested; until then onLottieComposition ignores
     * compositions.
     */
    private var lottieUrl: String? = null
    /**
     * A parsed object without a height gets 106.
     */
    private var breadLottie: HomeBreadLottie? = null
    /** Whether the home video banner has wanted to play (VideoHomeBannerPlayManager); kept for this banner, nothing reads it yet. */
    private var bannerWannaPlay = false

    /**
     * One-shot. On the first animation start it logs 14 and re-runs adjustLottieLayout with retry
     * on the next frame, because the drawable may have had no size when playComposition tried. It
     * then removes itself; showLottieLayout(true) adds a new one on each call.
     */
    private class LottieStartListener(val bannerHelper: HomeEnvironmentBannerHelper) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            bannerHelper.monitor(14)
            bannerHelper.lottieView.post(Runnable { bannerHelper.adjustLottieLayout(true) })
            bannerHelper.lottieView.removeAnimatorListener(this@LottieStartListener)
        }
    }

    /**
     * Copied before the countdown check may overwrite bannerMo.extensions, so these keep the
     * values as received.
     */
    val extensions: String?
    val picUrl: String?
    val countDownTime: Long?
    val countDownEndBackgroundImg: String?
    val countDownEndBackgroundExtension: String?

    init {
        environmentImage = itemView.findViewById(R.id.iv_environment_banner)
        clickHolder = itemView.findViewById(R.id.view_environment_banner_click_holder)
        bannerHolder = itemView.findViewById(R.id.view_environment_banner_holder)
        lottieView = itemView.findViewById(R.id.lottie_environment_banner)
        lottieFaker = itemView.findViewById(R.id.iv_environment_banner_faker)
        timerView = itemView.findViewById(R.id.iv_environment_banner_timer)
        rootLayout = itemView.findViewById(R.id.root_rl)

        enableLottie = HomeLottieSwitchHelper.getInstance().isLottieHomeEnabled()
        extensions = bannerMo.extensions
        picUrl = bannerMo.picUrl
        countDownTime = bannerMo.countDownTime
        countDownEndBackgroundImg = bannerMo.countDownEndBackgroundImg
        countDownEndBackgroundExtension = bannerMo.countDownEndBackgroundExtension

        timerView.timeDisplayStyle = 2
        // templeteTime倒计时。
        val templeteTime = bannerMo.countDownTime
        // A countdown of 0 or less means no timer. An end time already past switches bannerMo to
        // the end-of-countdown extensions and picture before the parse below, so breadLottie then
        // comes from the end extensions.
        if (templeteTime <= 0) {
            timerView.visibility = View.GONE
        } else {
            if (templeteTime < TimeSyncer.getServerTime()) {
                bannerMo.extensions = bannerMo.countDownEndBackgroundExtension
                bannerMo.smallPicUrl2 = bannerMo.countDownEndBackgroundImg
                timerView.visibility = View.GONE
            } else {
                timerView.visibility = View.VISIBLE
                timerView.setOnTimeOutListener(object : NumberRollingTimerDigitalClockView.OnTimeoutListener {
                    override fun onTimeout() {
                        reportFailure(4021)
                    }
                })
                var digitalTimeColor = bannerMo.countDownFontColor
                timerView.setDigitalStyle(
                    textColor = digitalTimeColor,
                    typeface = ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)
                )
                timerView.initTimer()
                // The remaining time is the end timestamp minus the synced server time, e.g. end
                // 1,000,000 and now 940,000 give 60,000.
                timerView.startTimer(bannerMo.countDownTime - TimeSyncer.getServerTime())
                // Runs after layout, when rootLayout has a width to size the timer from.
                rootLayout.post(Runnable { layoutLottieBanner(this) })
            }
        }

        LottieFailHandler2(lottieView) { code -> reportFailure(code) }

        // On a parse failure reportFailure already reloads in picture mode, and the call below
        // then loads again.
        try {
            breadLottie =
                JsonUtils2.parseClassObject(
                    bannerMo.extensions,
                    HomeBreadLottie::class.java
                )
            breadLottie?.also {
                if (breadLottie?.height == null) {
                    breadLottie?.height = 106
                }
            }

        } catch (e: Exception) {
            Logger4.error("HomeEnvironment", "lottie:parse error")
            reportFailure(4022)
        }
        // Must follow the parse, since Lottie mode reads breadLottie's URL and height.
        loadBannerSource()
        lottieView.setOnLottieFailListener { reportFailure(25) }
    }

    fun setBannerWannaPlay(wannaPlay: Boolean) {
        bannerWannaPlay = wannaPlay
    }

    fun showFakerImage() {
        if (lottieFakerShowed && enableLottie) {
            lottieView.visibility = View.GONE
            lottieFaker.visibility = View.VISIBLE
        }
    }

    /**
     * Fits the animation to the item's width and returns false while the drawable has no size. The
     * target height is breadLottie.height as given, or at least 277dp (raised to the item height)
     * when there is none. A taller scaled drawable gets a negative top margin on both lottie
     * views, aligning its bottom with the target: a 750x600 drawable in a 1080 px item scales to
     * 864, so a target of 831 gives a margin of -33. Otherwise a snapshot tints the background and
     * sizes the image.
     */
    private fun adjustLottieLayout(retry: Boolean): Boolean {
        if (lottieView.drawable == null || lottieView.drawable?.intrinsicHeight ?: 0 == 0 || lottieView.drawable?.intrinsicWidth ?: 0 == 0) {
            if (retry) {
                reportFailure(23)
            }
            return false
        }
        var heightStandar = DensityUtil4.dip2px(277f)
        val lottieHeight = breadLottie?.height
        if (lottieHeight == null) {
            if (heightStandar <= itemView.height) {
                heightStandar = itemView.height
            }
        } else {
            heightStandar = lottieHeight
        }
        // Multiplies before dividing, so the integer division drops the fraction only once.
        val rateHeight =
            (lottieView.drawable?.intrinsicHeight ?: 0) * itemView.width / (lottieView.drawable?.intrinsicWidth ?: 1)
        if (rateHeight > heightStandar) {
            val lp = lottieView.layoutParams as ViewGroup.MarginLayoutParams
            // Params are written only when they change, since assigning layoutParams requests a
            // new layout.
            if (lp.height != rateHeight || lp.topMargin != heightStandar - rateHeight) {
                lp.height = rateHeight
                lp.topMargin = heightStandar - rateHeight
                lottieView.layoutParams = lp
                val lpf = lottieFaker.layoutParams as ViewGroup.MarginLayoutParams
                lpf.height = rateHeight
                lpf.topMargin = heightStandar - rateHeight
                lottieFaker.layoutParams = lpf
            }
        } else {
            val bitMap = captureBitmap(lottieView)
            if (bitMap != null) {
                tintBannerFromBitmap(bitMap)
                applyBannerLayout(bitMap)
            }
        }
        // Every successful fit starts a new snapshot attempt for the faker.
        scheduleCapture()
        return true
    }

    /**
     * Sizes the timer from the root width: 54.4% wide, with height 0.2254902 and bottom margin
     * 0.1764706 of that width, so a 1080 px root gives 587, 132 and 103. Skipped once the root has
     * left the window.
     */
    private fun layoutLottieBanner(bannerHelper: HomeEnvironmentBannerHelper) {
        if (!bannerHelper.rootLayout.isAttachedToWindow) {
            return
        }
        var layoutParams = bannerHelper.timerView.layoutParams as RelativeLayout.LayoutParams
        var w = (bannerHelper.rootLayout.width * 0.544f).toInt()
        layoutParams.width = w
        layoutParams.height = (0.2254902f * w).toInt()
        layoutParams.bottomMargin = (w * 0.1764706f).toInt()
        bannerHelper.timerView.setLayoutParams(layoutParams)
    }

    /**
     * Needs a parsed Lottie height. The holder takes bannerHeight, the click area takes height + 5
     * scaled from 375 to the screen width, and the image spans both; 106 on a 1080 px screen gives
     * 111 * 1080 / 375 = 319. A screen width of 0 leaves the click area at 0.
     */
    private fun applyBannerLayout(bitmap: Bitmap?) {
        breadLottie?.height?.let { bitmapHeight ->
            var deltaHeight = 0
            val screenWidth = DensityUtil4.getScreenWidth()
            val bitmapDelta = bannerHeight

            bannerHolder.layoutParams?.height = bitmapDelta

            if (screenWidth != 0) {
                deltaHeight = (bitmapHeight + 5) * screenWidth / 375
            }

            val clickParams = clickHolder.layoutParams
            clickParams.height = deltaHeight

            val imageParams = environmentImage.layoutParams
            imageParams.height = bitmapDelta + deltaHeight
            environmentImage.layoutParams = imageParams
        }

        if (bitmap == null) {
            return
        }
        // Drawn on the next frame, after the new heights. Whichever bitmap is drawn, the shared
        // preloaded pair is cleared, so a later banner downloads again unless preloadImage runs
        // again.
        environmentImage.post {
            ImageScaleUtils.setScaleMatrix(environmentImage, bitmap, DensityUtil4.getScreenWidth())
            environmentImage.setImageBitmap(bitmap)
            preloadedBitmap = null
            preloadedUrl = null
        }
    }

    /**
     * Returns the view's own cache bitmap, which the next destroyDrawingCache frees, so callers
     * that keep it must copy it. Any throwable yields null.
     */
    private fun captureBitmap(view: View?): Bitmap? {
        try {
            view?.destroyDrawingCache()
            view?.buildDrawingCache()
            return view?.drawingCache
        } catch (t: Throwable) {
            BooleanUtil.logException(t)
            return null
        }
    }

    fun onLottieLoadFailed() {
        reportFailure(4021)
    }

    fun onLottieComposition(lottieComposition: LottieComposition) {
        // Only accepted in Lottie mode after loadBannerSource has recorded a Lottie URL.
        if (enableLottie && lottieUrl != null) {
            playComposition(lottieComposition)
        }
    }


    fun pauseLottie() {
        cancelLottie()
    }

    /**
     * Plays only while attached and idle; otherwise onScrollStateChanged restarts it when
     * scrolling stops.
     */
    fun resumeLottie() {
        if (attachedToWindow && changeState == RecyclerView.SCROLL_STATE_IDLE) {
            playLottieIfVisible()
        }
    }

    /**
     * Logs 11 on entry and 13 when the layout fits at once; if the drawable has no size yet, the
     * start listener added by showLottieLayout retries.
     */
    private fun playComposition(lottieComposition: LottieComposition) {
        monitor(11)
        showLottieLayout(true)
        lottieView.composition = lottieComposition
        playLottieIfVisible()
        if (adjustLottieLayout(false)) {
            monitor(13)
        }
    }

    private fun isLottieAnimating(): Boolean {
        return lottieView.isAnimating
    }

    private fun isLottieVisible(): Boolean {
        return lottieView.visibility == View.VISIBLE
    }

    private fun isBannerHolderVisible(): Boolean {
        return clickHolder.visibility == View.VISIBLE
    }

    /**
     * Puts the live view back over the faker only with Lottie on and a snapshot ready, then starts
     * it if it is visible and not already running.
     */
    private fun playLottieIfVisible() {
        if (!isLottieVisible() && enableLottie) {
            if (lottieFakerShowed) {   // 发生加载lottie成功，才显示lottieview。
                lottieView.visibility = View.VISIBLE
                lottieFaker.visibility = View.INVISIBLE
            }
        }
        if (!isLottieAnimating() && isLottieVisible()) {
            lottieView.playAnimation()
        }
    }

    /**
     * A hidden animation is left alone.
     */
    private fun cancelLottie() {
        if (isLottieVisible() && isLottieAnimating()) {
            lottieView.cancelAnimation()
        }
    }

    /**
     * Tints first and switches to the picture views, then sizes on the next frame.
     */
    private fun showBitmap(bitmap: Bitmap?) {
        tintBannerFromBitmap(bitmap)
        showLottieLayout(false)
        environmentImage.post { applyBannerLayout(bitmap) }
    }


    /**
     * Lottie mode requests the composition for breadLottie.lottie and hands the URL to
     * lottieDownloadCallback when the loader declines or fails. No URL reports 20 and an exception
     * reports 29, both falling back through reportFailure. The picture is still downloaded here,
     * only to tint the background. Picture mode reuses the preloaded bitmap when its URL equals
     * picUrl, else downloads it.
     */
    private fun loadBannerSource() {
        if (enableLottie) {
            try {
                breadLottie?.lottie.takeIf { !it.isNullOrEmpty() }?.let {
                    lottieUrl = it
                    monitor(10)
                    if (!HomeEnvironmentLoader.getInstance().requestComposition(it) { composition, failed ->
                            if (!failed && composition != null) {
                                playComposition(composition)
                            } else {
                                lottieDownloadCallback(it)
                            }
                        }) {
                        lottieDownloadCallback(it)
                    }
                }?:let {
                    reportFailure(20)
                }
            } catch (e: Exception) {
                BooleanUtil.logException(e)
                reportFailure(29)
            }
            MoImageDownloader.instance().load(bannerMo.picUrl).download(
                object : DownloadImgListener<Bitmap> {
                    override fun onDownloaded(data: String?, source: Bitmap) {
                        tintBannerFromBitmap(source)
                    }

                    override fun onFail(exception: MoImageLoadException, url: String?) {
                    }
                }
            )
        } else {
            if (HomeEnvironmentBannerHelper.preloadedBitmap != null && bannerMo.picUrl == HomeEnvironmentBannerHelper.preloadedUrl) {
                Logger4.info("HomeEnvironmentBannerHelper=", "downloadImage:use pre download environmentBitmap:" + HomeEnvironmentBannerHelper.preloadedUrl)
                showBitmap(HomeEnvironmentBannerHelper.preloadedBitmap)
            } else {
                MoImageDownloader.instance().load(bannerMo.picUrl).download(
                    BannerImageListener(this)
                )
            }
        }
    }

    /**
     * Snapshots lottieView on the next frame. A snapshot the size of the view is copied into
     * lottieFaker and marks it ready; a mismatch retries on the following frame, and a null
     * snapshot reports 24.
     */
    private fun scheduleCapture() {
        lottieView.post {
            val bitMap = captureBitmap(lottieView)
            if (bitMap != null) {// faker跟lottie的size必须一致
                if (bitMap.width == lottieView.width && bitMap.height == lottieView.height) {
                    lottieFakerShowed = true
                    // Copied because the cache bitmap is freed by the next captureBitmap.
                    lottieFaker.setImageBitmap(Bitmap.createBitmap(bitMap))
                } else {
                    fakerFaildTime++
                    if (fakerFaildTime > 30) {
                        reportFailure(30)
                    } else {
                        scheduleCapture()
                    }
                }
            } else {
                reportFailure(24)
            }
        }
    }

    /**
     * The banner's own item cancels its animation when it attaches; during a scroll the faker
     * stands in for the live view.
     */
    override fun onChildViewAttachedToWindow(view: View) {
        attachedToWindow = true
        if (itemView === view) {
            cancelLottie()
        }
        if (changeState != RecyclerView.SCROLL_STATE_IDLE) {
            showFakerImage()
        }
    }

    /**
     * Clearing the flag blocks resumeLottie and the idle swap until some child attaches again.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        attachedToWindow = false
        if (changeState != RecyclerView.SCROLL_STATE_IDLE) {
            showFakerImage()
        }
    }

    /**
     * Sets the shared bannerShown flag and shows both holders. The click area becomes
     * breadLottie.height + 5 (default 111) scaled from 375 to the screen width. A screen width of
     * 0 returns before the views are switched. true shows the live view and adds a start listener;
     * false shows the picture.
     */
    private fun showLottieLayout(show: Boolean) {
        bannerShown = true
        clickHolder.visibility = View.VISIBLE
        bannerHolder.visibility = View.VISIBLE
        var params = clickHolder.layoutParams
        if (params != null) {
            val screenWidth: Int = DensityUtil4.getScreenWidth()
            var bitmapHeight = 111
            if (screenWidth == 0) {
                return
            }
            breadLottie?.height?.let {
                bitmapHeight = it + 5
            }
            params.height = bitmapHeight * screenWidth / 375
        }
        if (show) {
            lottieFaker.visibility = View.INVISIBLE
            lottieView.visibility = View.VISIBLE
            lottieView.addAnimatorListener(LottieStartListener(this))
            environmentImage.visibility = View.GONE
        } else {
            lottieView.visibility = View.GONE
            lottieFaker.visibility = View.GONE
            environmentImage.visibility = View.VISIBLE
        }
    }

    fun onScrollStateChanged(
        state: Int,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int,
        currentPosition: Int
    ) {
        // Stored even with Lottie off, so attach and detach still see it.
        changeState = state

        if (!enableLottie) { // disable lottie
            return
        }

        if (state != RecyclerView.SCROLL_STATE_IDLE && isBannerHolderVisible()) {
            if (isLottieAnimating()) {
                cancelLottie()
            }
        }
        if (state == RecyclerView.SCROLL_STATE_IDLE && attachedToWindow) {
            if (lottieFakerShowed) {
                lottieView.visibility = View.VISIBLE
                lottieFaker.visibility = View.INVISIBLE
            }
        }

        // Plays only when currentPosition lies in the visible range, e.g. visible 2..5 plays
        // position 3 but not 6.
        if (state == RecyclerView.SCROLL_STATE_IDLE && isBannerHolderVisible() && !isLottieAnimating() &&
            (firstVisibleItemPosition <= currentPosition && lastVisibleItemPosition >= currentPosition)) {
            playLottieIfVisible()
        }
    }

    companion object {
        /**
         * Read once per process from config with default "true", compared ignoring case; any other
         * value turns preloading off.
         */
        private val isOpen: Boolean by lazy { "true".equals(ConfigUtil.getConfigCenterString("config_switch_predownload_environment_resource", "true"), true) }
        /**
         * Set together by preloadImage for a bitmap with size, and cleared together by
         * applyBannerLayout once any bitmap is shown.
         */
        var preloadedBitmap: Bitmap? = null
        var preloadedUrl: String? = null
        var isPreloadEnabled = false

        /** Set once a banner of this kind has been laid out on the home page. */
        private var bannerShown = false

        @JvmStatic
        fun isEnvironmentBannerShown(): Boolean = bannerShown

        /** Whether the home config's environment tab brings a theme (image, animation or gradient). */
        private var hasTheme = false

        @JvmStatic
        fun setHasTheme(hasTheme: Boolean) {
            this.hasTheme = hasTheme
        }

        /** A themed environment banner sits behind the title bar, which then takes its dark style. */
        @JvmStatic
        fun isDarkTheme(): Boolean = hasTheme

        /** Shows a downloaded banner picture on [bannerHelper] (BannerImageListener). */
        @JvmStatic
        fun applyBitmap(bannerHelper: HomeEnvironmentBannerHelper, bitmap: Bitmap?) {
            bannerHelper.showBitmap(bitmap)
        }

        /**
         * Only a bitmap with width and height replaces the shared pair; failures are ignored.
         */
        fun preloadImage(url: String?) {
            if (isOpen && url != null) {
                MoImageDownloader.instance().load(url)
                    .download(object : DownloadImgListener<Bitmap> {
                        override fun onFail(exception: MoImageLoadException, data: String?) {
                        }

                        override fun onDownloaded(data: String?, source: Bitmap) {
                            if (source.width > 0 && source.height > 0) {
                                preloadedBitmap = source
                                preloadedUrl = url
                                Logger4.info("HomeEnvironmentBannerHelper=", "downloadImage success!")
                            }
                        }
                    })
            } else {
                Logger4.error("HomeEnvironmentBannerHelper=", "首页氛围图预加载已关闭")
            }
        }
    }

    /**
     * Each call re-runs loadBannerSource, so in Lottie mode the composition is requested again.
     */
    fun setBannerHeight(height: Int) {
        bannerHeight = height
        loadBannerSource()
    }

    fun setDialogShown(show: Boolean) {
        // no-op
    }

    /**
     * Uses the colour at pixel (1,1). A bitmap one pixel wide or high makes getPixel throw, which
     * in Lottie mode is reported as 28.
     */
    private fun tintBannerFromBitmap(bitmap: Bitmap?) {
        if (bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) {
            return
        }
        try {
            // 用图片(1,1)处的颜色填充背景
            bannerHolder.setBackgroundColor(bitmap.getPixel(1, 1))
        } catch (throwable: Throwable) {
            BooleanUtil.logException(throwable)
            if (enableLottie) reportFailure(28)
        }
    }

    /**
     * Logs the code and switches this helper to picture mode for good: Lottie off, faker dropped,
     * source reloaded. The picture path of loadBannerSource does not call back here, so the reload
     * cannot recurse.
     */
    private fun reportFailure(code: Int) {
        monitor(code)
        enableLottie = false
        lottieFakerShowed = false
        loadBannerSource()
    }

    /**
     * Each code becomes a new LottieMonitorPoint in scene environment, finished with release().
     */
    private fun monitor(code: Int) {
        val point = LottieMonitorPoint()
        point.bizScene = "environment"
        point.bizCode = code.toString()
        point.release()
    }

}

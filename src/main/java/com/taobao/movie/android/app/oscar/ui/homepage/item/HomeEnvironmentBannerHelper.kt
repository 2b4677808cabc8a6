/*
 * Runs one home-page banner in one of two modes: a Lottie animation sized from the banner's
 * extensions JSON, or a static big picture. Construction parses the extensions and calls
 * loadBanner. In Lottie mode it asks HomeEnvironmentLoader for the composition; if none is ready,
 * the URL goes to lottieDownloadCallback, and onLottieLoaded accepts the composition later. Every
 * failure goes through onFailure, which reports a status code, clears active and fakerShown, and
 * reloads as a static picture. Scroll and attach callbacks pause or resume the animation, and swap
 * the Lottie view for a bitmap snapshot (the faker image) while the list is moving.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieComposition
import com.alibaba.fastjson.JSON
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeConfig
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import unnamed.BooleanUtil
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint
import com.taobao.movie.android.utils.DensityUtils
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import unnamed.AppLogger
import unnamed.UtTracker

/**
 * Acts as the click listener for the banner views and as a child attach listener for the list. The
 * owner forwards scroll events through onScrolled.
 */
class HomeEnvironmentBannerHelper(
    private val bannerMo: BannerMo,
    private val itemView: View,
    private val cityCode: String,
    private val lottieDownloadCallback: (url: String) -> Unit
) : View.OnClickListener, RecyclerView.OnChildAttachStateChangeListener {

    companion object {
        @JvmField
        var enabled = false
        var bannerVisible: Boolean = false
    }

    private val bannerImage: ImageView = itemView.findViewById(R.id.iv_environment_banner)
    private val clickHolder: View = itemView.findViewById(R.id.view_environment_banner_click_holder)
    private val holderView: View = itemView.findViewById(R.id.view_environment_banner_holder)
    private val lottieView: SafeLottieAnimationView =
        itemView.findViewById(R.id.lottie_environment_banner)
    private val fakerImage: ImageView = itemView.findViewById(R.id.iv_environment_banner_faker)
    /**
     * True only while the Lottie mode is in use. It starts from the HomeConfig switch, and
     * onFailure sets it to false for good.
     */
    private var active = true
    /**
     * Updated by the attach and detach callbacks for whatever child of the list they report, not
     * only for this item.
     */
    private var attached = true

    init {
        active = HomeConfig.getInstance().isEnvironmentLottieEnabled()
    }

    private var extensionsJson: String? = bannerMo.extensions
    /**
     * Any failure reported by the recycler for lottieView ends in the same onFailure fallback as
     * the other failures.
     */
    private val lottieSwitcher: LottieResourceRecycler = LottieResourceRecycler(
        lottieView
    ) { onFailure(it) }
    private var breadLottie: HomeBreadLottie? = null
    private var lottieUrl: String? = null
    /**
     * Set only after postCapture stores a snapshot whose size matches the Lottie view. Only then
     * may the faker image stand in for the animation.
     */
    private var fakerShown = false
    private var exposed = false
    /**
     * Counts capture retries over the helper's whole life. Nothing shown here resets it.
     */
    private var retryCount = 0
    private var scrollState: Int = 0

    init {
        clickHolder.setOnClickListener(this)
        bannerImage.setOnClickListener(this)

        try {
            // A parse exception ends in failure 22, and the banner falls back to the static
            // picture. A null result gives no exception, but loadLottie later reports it as
            // failure 20.
            breadLottie = JSON.parseObject(bannerMo.extensions, HomeBreadLottie::class.java)
        } catch (e: Exception) {
            AppLogger.logError("HomeEnvironment", "lottie:parse error")
            onFailure(22)
        }

        loadBanner()

        UtTracker.setExposeTag(lottieView, "HomeSpringBannerExpose.1")
        UtTracker.setExposeParams(lottieView, "HomeSpringBannerExpose", null,
            "bannerId", bannerMo.id,
            "city", cityCode,
            "adv_code", bannerMo.advertiseContainer,
            "adv_type", bannerMo.advertiseType.toString(),
            "index", "1"
        )

        lottieView.setOnLottieFailListener {
            onFailure(25)
        }
    }

    fun getExtensions(): String? = extensionsJson

    fun setExposed(exposed: Boolean) {
        this.exposed = exposed
    }

    private val isClickHolderVisible: Boolean
        get() = clickHolder.visibility == View.VISIBLE

    /**
     * Three separate checks on each scroll event. Any non-idle state stops a running animation.
     * When the list is idle and attached, a stored snapshot is replaced by the live view. When
     * idle, the animation plays only if the item straddles the middle line. For example, top 100,
     * bottom 500 and middle 300 start it, but top 350 does not.
     */
    fun onScrolled(scrollState: Int, itemTop: Int, itemBottom: Int, middle: Int) {
        this.scrollState = scrollState
        if (!active) return

        if (scrollState != RecyclerView.SCROLL_STATE_IDLE &&
            isClickHolderVisible &&
            isLottieAnimating
        ) {
            cancelAnimationIfRunning()
        }
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE &&
            attached &&
            fakerShown
        ) {
            lottieView.visibility = View.VISIBLE
            fakerImage.visibility = View.INVISIBLE
        }
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE &&
            isClickHolderVisible &&
            !isLottieAnimating &&
            (itemTop <= middle && itemBottom >= middle)
        ) {
            playLottie()
        }
    }

    /**
     * Ignored once the helper has fallen back, or if loadLottie never got far enough to record a
     * URL.
     */
    fun onLottieLoaded(lottieComposition: LottieComposition) {
        if (active && lottieUrl != null) {
            setupComposition(lottieComposition)
        }
    }

    /**
     * Status 11 marks the composition as applied. The layout is tried at once without counting a
     * missing drawable as a failure. Status 13 is reported only if that attempt succeeded, because
     * the animation-start listener retries it.
     */
    private fun setupComposition(composition: LottieComposition) {
        reportMonitor(11)
        setLottieMode(true)
        lottieView.setComposition(composition)
        playLottie()
        if (tryLayoutLottie(false)) {
            reportMonitor(13)
        }
    }

    fun resetState() {
        onFailure(21)
    }

    fun resumeAnimation() {
        if (attached && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playLottie()
        }
    }

    fun stopAnimation() {
        cancelAnimationIfRunning()
    }

    /**
     * Hides the live animation behind its last captured frame. Nothing changes until a matching
     * snapshot exists and the Lottie mode is still active.
     */
    fun showFakerImage() {
        if (fakerShown && active) {
            lottieView.visibility = View.GONE
            fakerImage.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels any running animation first, so nothing keeps drawing after all five banner views
     * are gone.
     */
    fun hideBanner() {
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }
        bannerImage.visibility = View.GONE
        clickHolder.visibility = View.GONE
        holderView.visibility = View.GONE
        lottieView.visibility = View.GONE
        fakerImage.visibility = View.GONE
    }

    /**
     * Reports the click with the same parameters as the exposure tag, then opens the banner's
     * action URL or its deeplink.
     */
    override fun onClick(v: View?) {
        UtTracker.clickEvent("HomeSpringBannerClick",
            "bannerId", bannerMo.id,
            "city", cityCode,
            "adv_code", bannerMo.advertiseContainer,
            "adv_type", bannerMo.advertiseType.toString(),
            "index", "1"
        )
        MovieNavigator.navigateWithDeeplink(itemView.context, bannerMo.actionUrl, bannerMo.deeplinkUrl)
    }

    /**
     * The snapshot is swapped in only while the list is still scrolling. In the idle state,
     * onScrolled handles visibility.
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        attached = false
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            showFakerImage()
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        attached = true
        // The animation stops when this item comes back. It restarts only through the middle-line
        // check in onScrolled or through resumeAnimation.
        if (itemView === view) {
            cancelAnimationIfRunning()
        }
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            showFakerImage()
        }
    }

    private fun loadBanner() {
        if (active) {
            loadLottie()
            // In Lottie mode the big picture is downloaded only to take the background color from
            // it. A failed download is ignored.
            MoImageDownloader.instance().load(bannerMo.bigPicUrl).download(
                object : DownloadImgListener<Bitmap> {
                    override fun onDownloaded(data: String?, source: Bitmap) {
                        applyBackgroundColor(source)
                    }

                    override fun onFail(exception: MoImageLoadException, url: String?) {
                    }
                }
            )
        } else {
            loadBigPicture()
        }
    }

    private fun loadLottie() {
        try {
            // The return inside run leaves loadLottie as a whole, after reporting failure 20.
            val lottieUrl = breadLottie?.lottie ?: run {
                onFailure(20)
                return
            }
            this.lottieUrl = lottieUrl
            reportMonitor(10)
            // A false return from the request, a composition that is still loading, or a null
            // composition all pass the URL to lottieDownloadCallback. Only a ready composition is
            // applied here.
            if (!HomeEnvironmentLoader.getInstance().requestComposition(lottieUrl) { composition, loading ->
                    if (loading || composition == null) {
                        lottieDownloadCallback(lottieUrl)
                    } else {
                        setupComposition(composition)
                    }
                }
            ) {
                lottieDownloadCallback(lottieUrl)
            }
        } catch (e: Exception) {
            BooleanUtil.logException(e)
            onFailure(29)
        }
    }

    private fun loadBigPicture() {
        MoImageDownloader.instance().load(bannerMo.bigPicUrl).download(
            object : DownloadImgListener<Bitmap> {
                override fun onDownloaded(data: String?, source: Bitmap) {
                    showBannerImage(source)
                }

                override fun onFail(exception: MoImageLoadException, url: String?) {
                    showBannerImage(null)
                }
            }
        )
    }

    private fun showBannerImage(bitmap: Bitmap?) {
        applyBackgroundColor(bitmap)
        setLottieMode(false)
        // Posted so the layout math runs after the views have been measured.
        bannerImage.post { layoutBanner(bitmap) }
    }

    private fun setLottieMode(loadLottie: Boolean) {
        clickHolder.visibility = View.VISIBLE
        holderView.visibility = View.VISIBLE
        val layoutParams = clickHolder.layoutParams
        if (layoutParams != null) {
            val width = DensityUtils.getScreenWidth()
            // A zero screen width returns before the Lottie/static visibility switch below,
            // leaving those views as they were.
            if (width == 0) return
            // The height is in 375-wide design units and then scaled to the screen. For example,
            // with no height given, 106 + 5 = 111, and on a 1080-pixel screen 111 * 1080 / 375 =
            // 319.
            val height = (breadLottie?.height ?: 106) + 5
            layoutParams.height = height * width / 375
        }
        if (loadLottie) {
            fakerImage.visibility = View.INVISIBLE
            lottieView.visibility = View.VISIBLE
            // A one-shot listener: it removes itself on the first start. Each call in Lottie mode
            // adds a new one. On start it redoes the layout with calculateMargin true, so a
            // missing drawable then counts as failure 23.
            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    reportMonitor(14)
                    lottieView.post { tryLayoutLottie(true) }
                    lottieView.removeAnimatorListener(this)
                }
            })
            bannerImage.visibility = View.GONE
        } else {
            lottieView.visibility = View.GONE
            fakerImage.visibility = View.GONE
            bannerImage.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false without changing the layout while the drawable has no size.
     */
    private fun tryLayoutLottie(calculateMargin: Boolean): Boolean {
        if ((lottieView.drawable?.intrinsicHeight ?: 0) != 0 &&
            (lottieView.drawable?.intrinsicWidth ?: 0) != 0
        ) {
            val clickHolderHeight = DensityUtils.dp2px(277F).let {
                // A height from the extensions always wins. Otherwise the larger of 277dp and the
                // item height is used.
                breadLottie?.height ?: if (it > itemView.height) it else itemView.height
            }
            // The drawable is scaled to the item width. For example, a 750x600 drawable on a
            // 1080-wide item gives 600 * 1080 / 750 = 864.
            val contentHeight = (lottieView.drawable?.intrinsicHeight ?: 0) * itemView.width /
                (lottieView.drawable?.intrinsicWidth ?: 1)
            // For content taller than the holder, a negative top margin lines the bottoms up. With
            // a height of 864 and a holder of 800, the margin is -64. The faker image gets the
            // same geometry so the swap does not shift.
            if (contentHeight > clickHolderHeight) {
                val contentParams = (lottieView.layoutParams as ViewGroup.MarginLayoutParams)
                if (contentParams.height != contentHeight ||
                    contentParams.topMargin != clickHolderHeight - contentHeight
                ) {
                    contentParams.height = contentHeight
                    contentParams.topMargin = clickHolderHeight - contentHeight
                    lottieView.layoutParams = contentParams
                    val fakerParams = fakerImage.layoutParams as ViewGroup.MarginLayoutParams
                    fakerParams.height = contentHeight
                    fakerParams.topMargin = clickHolderHeight - contentHeight
                    fakerImage.layoutParams = fakerParams
                }
            } else {
                // Content that fits is shown as a static banner made from the current frame. A
                // null capture leaves the layout unchanged.
                captureBitmap(lottieView)?.let {
                    applyBackgroundColor(it)
                    layoutBanner(it)
                }
            }
            postCapture()
            return true
        } else if (calculateMargin) {
            onFailure(23)
        }
        return false
    }

    // Copies the rendered lottie frame into the faker image, retrying until the capture matches the view size
    private fun postCapture() {
        // Each retry is posted again, so a retry waits for a later pass of the view's message
        // queue. The 31st mismatch gives up with failure 30, and a null capture ends at once with
        // failure 24.
        lottieView.post {
            captureBitmap(lottieView)?.let {
                if (it.width == lottieView.width && it.height == lottieView.height) {
                    fakerShown = true
                    // A new bitmap is stored rather than the drawing cache object itself.
                    fakerImage.setImageBitmap(Bitmap.createBitmap(it))
                } else {
                    retryCount++
                    if (retryCount > 30) {
                        onFailure(30)
                    } else {
                        postCapture()
                    }
                }
            } ?: run {
                onFailure(24)
            }
        }
    }

    /**
     * Uses the view's drawing cache. A null view or any throwable, which is logged, gives null.
     */
    fun captureBitmap(view: View?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            view?.buildDrawingCache()
            bitmap = view?.drawingCache
        } catch (t: Throwable) {
            BooleanUtil.logException(t)
        }
        return bitmap
    }

    private fun layoutBanner(bitmap: Bitmap?) {
        // The sizes are recomputed only when the extensions give a height and the item has a
        // banner_block with margin layout params. The holder takes the block's height plus its
        // margins. The image covers both the holder and the click area.
        breadLottie?.height?.toInt()?.let { height ->
            itemView.findViewById<View>(R.id.banner_block)?.let {
                val bannerBlockParams = it.layoutParams as? ViewGroup.MarginLayoutParams?
                if (bannerBlockParams != null) {
                    val width = DensityUtils.getScreenWidth()
                    val holderHeight = bannerBlockParams.topMargin + calculateHeight(width) +
                        bannerBlockParams.bottomMargin
                    holderView.layoutParams?.height = holderHeight
                    val clickHeight = if (width != 0) height * width / 375 else 0
                    clickHolder.layoutParams.height = clickHeight
                    val bannerParams = bannerImage.layoutParams
                    bannerParams.height = holderHeight + clickHeight
                    bannerImage.layoutParams = bannerParams
                }
            }
        }
        bitmap?.let {
            bannerImage.post {
                bannerImage.scaleType = ImageView.ScaleType.MATRIX
                // Scales to the view width and moves the image up so its bottom edge meets the
                // view's bottom. For example, a 540x400 bitmap in a 1080x600 view gets scale 2 and
                // a shift of 600 - 800 = -200, which crops the top 200 pixels.
                val scale = bannerImage.measuredWidth.toFloat() / it.width
                val imageMatrix = Matrix()
                imageMatrix.postScale(scale, scale)
                imageMatrix.postTranslate(0F, bannerImage.measuredHeight - scale * it.height)
                bannerImage.imageMatrix = imageMatrix
                bannerImage.setImageBitmap(it)
            }
        }
    }

    private fun calculateHeight(width: Int): Int {
        // For example, if dp2px(30F) is 90, a 1080 width gives (1080 - 90) * 0.26086956 = 258.26,
        // truncated to 258.
        return ((width - DensityUtils.dp2px(30F)) * 0.26086956F).toInt()
    }

    private fun applyBackgroundColor(bitmap: Bitmap?) {
        if (!isValidBitmap(bitmap)) return
        try {
            // Samples pixel (1, 1), so the bitmap must be at least 2x2. A 1-pixel bitmap passes
            // isValidBitmap but throws here; in lottie mode that ends in failure 28.
            bitmap?.getPixel(1, 1)?.let {
                holderView.setBackgroundColor(it)
            }
        } catch (t: Throwable) {
            BooleanUtil.logException(t)
            // A static banner just keeps its old color here. Only the Lottie mode treats this as a
            // failure.
            if (active) onFailure(28)
        }
    }

    private fun isValidBitmap(bitmap: Bitmap?): Boolean {
        return bitmap != null && !bitmap.isRecycled && bitmap.width > 0 && bitmap.height > 0
    }

    /**
     * Once active is false, loadBanner takes the static-picture branch. So each call here reports
     * a status and starts another picture download.
     */
    private fun onFailure(status: Int) {
        reportMonitor(status)
        active = false
        fakerShown = false
        loadBanner()
    }

    private val isLottieVisible: Boolean
        get() = lottieView.visibility == View.VISIBLE

    private val isLottieAnimating: Boolean
        get() = lottieView.isAnimating

    private fun cancelAnimationIfRunning() {
        if (isLottieVisible && isLottieAnimating) {
            lottieView.cancelAnimation()
        }
    }

    private fun playLottie() {
        // Restores the live view over a stored snapshot before playing. While the Lottie view is
        // hidden and no snapshot exists, nothing plays.
        if (!isLottieVisible && active && fakerShown) {
            lottieView.visibility = View.VISIBLE
            fakerImage.visibility = View.INVISIBLE
        }
        if (isLottieVisible && !isLottieAnimating) {
            lottieView.playAnimation()
        }
    }

    /**
     * Sends one monitor event per status, coded by its number under the scene "environment".
     * Progress uses 10, 11, 13 and 14. The failure paths use 20 to 30.
     */
    private fun reportMonitor(status: Int) {
        val point = LottieMonitorPoint()
        point.bizScene = "environment"
        point.bizCode = status.toString()
        point.release()
    }
}

/*
 * Shows a campaign popup for a banner once its artwork has downloaded, and reports whether the
 * popup was shown. show stores the inputs, then downLoadRes fetches either a Lottie animation (URL
 * taken from the banner's extensions JSON) or the static image. Each download path, including the
 * fallback from Lottie to image, ends by calling setData on resultHolder, and show waits on that
 * value. The dialog starts only when the home tab is active. The shared state is cleared by reset
 * before the next call, and the companion exposes a single lazily created instance.
 */
package com.taobao.movie.android.common.minuscampaign

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.alibaba.fastjson.JSONObject
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.taobao.movie.android.integration.oscar.model.BannerMo
import com.taobao.movie.android.integration.oscar.model.HomeBreadLottie
import com.taobao.movie.android.sdk.infrastructure.monitor.business.LottieMonitorPoint
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.appinfo.MovieAppInfo
import unnamed.JsonUtils
import unnamed.Logger
import unnamed.LottieCompositionCache
import unnamed.PendingPopupData

class MinusHelper : PopupBaseHelper<Boolean>() {
    /**
     * Read later by showIfHomeTab and the Lottie fallback handlers, so it must be set before
     * downLoadRes starts.
     */
    private var banner: BannerMo? = null
    private var useLottie: Boolean = false
    /**
     * Assigned in show before any download starts, so the download callbacks can safely call it.
     */
    private lateinit var isHomeTab: () -> Boolean

    /**
     * Replaced, not cleared, in reset, so each show call waits on a fresh holder.
     */
    private var resultHolder = PendingPopupData<Boolean>()

    suspend fun show(
        activity: Activity,
        banner: BannerMo?,
        tag: String?,
        map: Map<String, JSONObject>?,
        callback: (Boolean, JSONObject?) -> Unit,
        useLottie: Boolean,
        isHomeTab: () -> Boolean
    ): Boolean {
        // These are stored before the null check, so an early return leaves them set without
        // calling reset.
        popupData = map
        popupCallback = callback
        this.useLottie = useLottie
        this.isHomeTab = isHomeTab

        this.banner = banner
        if (banner == null) {
            return false
        }
        downLoadRes(activity, banner, useLottie)
        // A null result counts as not shown.
        val hasResult = resultHolder.await() ?: false
        // Only when the dialog was started does it also wait for the base helper's popup result.
        // Otherwise it returns false straight away.
        return if (hasResult) {
            val shown = awaitPopupResult()
            reset()
            shown ?: false
        } else {
            reset()
            false
        }
    }

    private fun downLoadRes(activity: Activity, banner: BannerMo, useLottie: Boolean) {
        Logger.d("MinusUtil", "downLoadRes")
        val imgUrl = banner.smallPicUrl2
        val extensions = banner.extensions
        var lottieUrl = ""
        // If parsing throws or the lottie field is absent, lottieUrl stays empty and the image
        // path is taken.
        if (!TextUtils.isEmpty(extensions)) {
            try {
                val lottie = JsonUtils.parseClassObject(extensions, HomeBreadLottie::class.java)
                lottieUrl = lottie?.lottie ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val point = LottieMonitorPoint()
        point.bizScene = "Minus"
        // Example: a URL with useLottie true starts the Lottie download (code 10). With useLottie
        // false, the image is loaded (code 20). An empty URL with useLottie true also loads the
        // image, but no point is released.
        if (!TextUtils.isEmpty(lottieUrl) && useLottie) {
            Logger.d("MinusUtil", "downLoadRes: start-lottieUrl:$lottieUrl")
            banner.localLottieUrl = lottieUrl
            point.bizCode = Integer.toString(10)
            point.release()
            val context = activity.applicationContext

            // The handlers are companion functions, so this helper and the application context are
            // passed in explicitly.
            val failureListener = LottieListener<Throwable> { e -> handleLottieError(context, this, e) }
            LottieCompositionFactory.fromUrl(context.applicationContext, lottieUrl)
                .addListener(LottieListener { composition -> handleLottieResult(lottieUrl, this, context, composition) })
                .addFailureListener(failureListener)
        } else {
            if (!useLottie) {
                point.bizCode = Integer.toString(20)
                point.release()
            }
            // Cleared so the dialog does not pick up a Lottie URL left over from an earlier
            // banner.
            banner.localLottieUrl = null
            preloadImage(activity, imgUrl)
        }
    }

    private fun preloadImage(context: Context, smallPicUrl: String) {
        // The URL is rewritten through CDNHelper before downloading. Success leads to
        // showIfHomeTab, and failure records false.
        MoImageDownloader.with(context)
            .load(CDNHelper.getInstance().getDefaultImageUrl(context, smallPicUrl))
            .downloadDrawable(object : DownloadImgListener<Drawable> {
                override fun onDownloaded(url: String?, drawable: Drawable) {
                    Logger.d("MinusUtil", "检测通过")
                    showIfHomeTab()
                }

                override fun onFail(e: MoImageLoadException, url: String?) {
                    resultHolder.setData(false)
                }
            })
    }

    private fun showIfHomeTab() {
        // Uses the app's current started activity rather than the one given to show, which may
        // have changed while downloading.
        val activity = MovieAppInfo.getInstance().getStartedActivity()
        val banner = banner
        if (activity != null && banner != null) {
            if (isHomeTab()) {
                // Start the dialog, notify the callback, then record true, in that order.
                MinusDialogActivity.start(activity, banner, useLottie, popupData)
                popupCallback?.invoke(true, null)
                resultHolder.setData(true)
            } else {
                resultHolder.setData(false)
            }
        } else {
            resultHolder.setData(false)
        }
    }

    /**
     * popupCallback and isHomeTab are left as they are; the next show overwrites both.
     */
    private fun reset() {
        banner = null
        resultHolder = PendingPopupData()
        useLottie = false
        popupData = null
    }

    companion object {
        /**
         * Created on first getInstance call, so every caller shares the fields above.
         */
        private val singleton = lazy { MinusHelper() }

        fun getInstance(): MinusHelper {
            return singleton.value
        }

        // Lottie download failed: fall back to the static image.
        private fun handleLottieError(context: Context?, helper: MinusHelper, error: Throwable?) {
            // With a context and an image URL, it falls back to the image (code 4021). With no
            // image URL, it records false. With no context, it records false (code 24).
            val point = LottieMonitorPoint()
            val message: String?
            if (error != null) {
                message = error.message
                Logger.i("MinusUtil", "loadfail:degraded:show Image" + message)
            } else {
                message = "unKnow"
            }
            point.bizScene = "Minus"
            point.bizMsg = message
            if (context != null) {
                val smallPicUrl = helper.banner?.smallPicUrl2
                if (smallPicUrl != null) {
                    helper.preloadImage(context, smallPicUrl)
                } else {
                    helper.resultHolder.setData(false)
                }
                point.bizCode = Integer.toString(4021)
            } else {
                point.bizCode = Integer.toString(24)
                helper.resultHolder.setData(false)
            }
            point.release()
        }

        /**
         * The composition is cached under its URL before the dialog starts. If caching or
         * showIfHomeTab throws, it falls back to the image the same way as the error handler, but
         * with code 4022.
         */
        private fun handleLottieResult(lottieUrl: String, helper: MinusHelper, context: Context?, composition: LottieComposition) {
            val point = LottieMonitorPoint()
            point.bizScene = "Minus"
            try {
                point.bizCode = "11"
                point.release()
                Logger.i("MinusUtil", "downLoadLottieRes-success")
                LottieCompositionCache.getInstance().put(lottieUrl, composition)
                helper.showIfHomeTab()
            } catch (e: Exception) {
                Logger.i("MinusUtil", "exception-degraded:show Image-" + e.message)
                if (context != null) {
                    val smallPicUrl = helper.banner?.smallPicUrl2
                    if (smallPicUrl != null) {
                        helper.preloadImage(context, smallPicUrl)
                    } else {
                        helper.resultHolder.setData(false)
                    }
                    point.bizCode = Integer.toString(4022)
                } else {
                    point.bizCode = Integer.toString(24)
                    helper.resultHolder.setData(false)
                }
                point.release()
            }
        }
    }
}

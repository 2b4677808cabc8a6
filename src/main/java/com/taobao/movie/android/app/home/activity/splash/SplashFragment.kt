/*
 * Runs the splash screen: once privacy consent exists, it waits up to DOWNLOAD_TIME for a splash
 * ad, either from a still-valid cache or from a network query, and shows it as a cached video, a
 * downloaded picture or an interactive ad before handing off to home. One Handler message,
 * MSG_GOTO_HOME, is the shared deadline: setupBanner posts it, and showing an ad replaces it with
 * that ad's own duration or hands the exit to the ad. launchHomeWithAdPage and finish remove it.
 * All normal exits go through launchHomeWithAdPage, which stores the target URL and may detour
 * through the activity-result launcher. It then ends in handleUrl, gotoHomeAction and finish.
 * Layout helpers size the picture and video to 82% of the visible frame. When the screen is wider
 * than a configured ratio, they centre the picture over a blurred copy of it.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.alibaba.motu.tbrest.SendService
import com.alibaba.pictures.dolores.response.DoloresResponse
import com.alibaba.pictures.videobase.player.VideoAspectRatio
import com.taobao.movie.android.app.home.MovieApplication
import com.taobao.movie.android.app.home.MovieBaseApplication
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment
import com.taobao.movie.android.app.home.launch.TppH5DelegateX
import com.taobao.movie.android.app.oscar.biz.mtop.QuerySplashAdvertiseRequest
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.YoukuVideoPlayerView
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil
import com.taobao.movie.android.common.login.LoginHelper
import com.taobao.movie.android.common.orangemodel.SplashShowOrangeModel
import com.taobao.movie.android.common.scheme.MovieNavigator
import com.taobao.movie.android.common.widget.SplashCountDownTimer
import com.taobao.movie.android.common.widget.SplashVideoMutedView
import com.taobao.movie.android.commonui.component.BaseFragment
import com.taobao.movie.android.model.GrayInfoOrangeModel
import com.taobao.movie.android.commonui.utils.GrayThemeHelper
import com.taobao.movie.android.commonui.widget.SafeLottieAnimationView
import com.taobao.movie.android.commonui.widget.SimpleDraweeView
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.common.service.RegionExtService
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.integration.oscar.model.enums.MVSrcType
import com.taobao.movie.android.integration.youkuad.YoukuAdManager
import com.taobao.movie.android.utils.DisplayCutoutSupport
import com.taobao.movie.android.utils.ImageHelper
import com.taobao.movie.android.utils.ImageUtil
import com.taobao.movie.android.utils.ShakeSensorManager
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer
import com.taobao.movie.appinfo.MovieAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityOrientationUtil
import unnamed.BannerTracker
import unnamed.ConfigCenter2
import unnamed.DensityUtil4
import unnamed.DispatcherHolder
import unnamed.DoloresRequestBuilder
import unnamed.FailureMonitor
import unnamed.FloatMath
import unnamed.Logger4
import unnamed.PrivacySettings
import unnamed.ResourceUtils
import unnamed.ServiceLocator
import unnamed.ShareTokenHolder
import unnamed.SplashTimings
import unnamed.TabRedPointHelper
import unnamed.UiUtils
import unnamed.UtTracker
import unnamed.VideoInfoUtil

/**
 * 闪屏页
 */
class SplashFragment : BaseFragment(), ActivityResultCallback<ActivityResult> {

    /**
     * Set in onCreateView; handleYoukuAd and prepareInteractiveAd cast it to ViewGroup, so they
     * can only run after the view has been created.
     */
    lateinit var rootView: View
    private val TAG = "SplashFragment"
    private var splashCountDownTimer: SplashCountDownTimer? = null
    private var splashData: SplashAdvertiseMo? = null
    /**
     * Milliseconds a picture ad stays up. It is both the delay of the MSG_GOTO_HOME that replaces
     * the load deadline and the countdown passed to showTimer.
     */
    private val DEF_AD_TIME = 3 * 1000//展示广告时间
    /**
     * MSG_DISPLAY_AD and MSG_DISPLAY_VIDEO are passed as the type argument of
     * handleAdTagAndAction. The handler below reacts only to MSG_GOTO_HOME and MSG_GOTO_INTRODUCE.
     */
    private val MSG_DISPLAY_AD = 1
    private val MSG_GOTO_HOME = 2
    private val MSG_GOTO_INTRODUCE = 3
    private val MSG_DISPLAY_VIDEO = 4

    /**
     * Decoded picture kept after a timely download, so showPicAd can set it directly and
     * onResponsiveLayout can blur it again; finish drops it.
     */
    private var adImageBitmap: Bitmap? = null
    /**
     * Written only by fixPicViewHeight and read by splashAdBlur and blurAdBitmap, so the picture
     * has to be sized before it is blurred.
     */
    private var isFoldScreenFullMode = false//是否处于折叠屏模式下的全屏适配
    /**
     * Looked up in onCreate; supplies the city code for the query and is cancelled with this
     * fragment's hashCode in onDestroy. setupBanner stops without querying when it is null.
     */
    var regionExtService: RegionExtService<*>? = null

    /**
     * 图片广告高度为屏幕高度的比例
     */
    private val maxHeightRadio = 0.82f

    /**
     * Set after the first download result that reaches an attached fragment, whether it came in
     * time or late. Any later onDownloaded then only logs downLoadStop.
     */
    private var onlyDownloadNew = false //保证只显示一次

    /**
     * Registered in onCreate with this fragment as callback, so its results arrive in
     * onActivityResult; launchHomeWithAdPage hands it to TabRedPointHelper.
     */
    var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Read by finish: a value of 1 there means the picture was still downloading, and a cancel
     * event is logged.
     */
    private var downLoadState = 0 //0 未启动下载  1 正在下载  2 下载结束

    /**
     * Non-null from the first hideNavigationBar call until restoreNavigationBar runs it. Keeping
     * it across repeated hides preserves the state captured before the first hide rather than an
     * already hidden state.
     */
    private var navigationBarRestorer: (() -> Unit)? = null
    /**
     * True only while the interactive ad is on screen; hideNavigationBar does nothing unless it is
     * set. launchHomeWithAdPage, finish and onDestroyView clear it before restoring the bar.
     */
    private var isInteractiveAdShowing = false
    private var interactiveAdRender: SplashInteractiveAdRender? = null

    /**
     * Target handed from launchHomeWithAdPage to handleUrl. It is stored before the attach check,
     * so it is still there when a launcher detour returns through onActivityResult.
     */
    private var actionUrl: String? = null

    //下载图片耗时
    private var startTime: Long = 0

    /**
     * Prefix of an actionUrl that can turn the ad into special mode; handleAdTagAndAction reads
     * the specialMode and bgColor query keys named below from it.
     */
    private val SPLASH_SPECIAL_MODE_ACTION = "tbmovie://taobao.com/home"
    private val SPLASH_SPECIAL_MODE_KEY = "specialMode"
    private val SPLASH_SPECIAL_MODE_BG_KEY = "bgColor"

    /**
     * Registered on the decor view in onViewCreated and removed in onDestroyView. It re-applies
     * the hide on regained focus only while resumed; hideNavigationBar still checks that the
     * interactive ad is showing.
     */
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (hasFocus && isResumed) {
            hideNavigationBar()
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment. Because MSG_GOTO_HOME is both the load deadline and the end of a
     * shown ad, removeMessages(MSG_GOTO_HOME) is how a path takes over the exit.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_GOTO_HOME) {
                Logger4.info(TAG, "MSG_GOTO_HOME")
                try {
                    // Puts the visible countdown on its final text before leaving. Any exception
                    // on the way home is logged rather than thrown out of the handler.
                    if (splashCountDownTimer != null && splashCountDownTimer?.getVisibility() == View.VISIBLE) {
                        splashCountDownTimer?.setTimerText("0 跳过")
                    }
                    launchHomeWithAdPage(null)
                } catch (e: Exception) {
                    Logger4.error(TAG, e)
                }
            } else if (msg.what == MSG_GOTO_INTRODUCE) {
                // Opens the walkthrough page instead of home and then closes the splash.
                MovieNavigator.navigate(context, "walkthrough", null)
                finish()
            }
        }
    }

    /**
     * One request object reused for the query; realQueryBanner fills in city code, share token,
     * xrs token and last banner ids before sending.
     */
    var querySplashAdvertiseRequest =
        QuerySplashAdvertiseRequest()

    private var rlAdSource: View? = null
    private var videoBannerTag: TextView? = null
    private var videoViewStub: ViewStub? = null
    private var videoContainer: FrameLayout? = null
    private var videoView: YoukuVideoPlayerView? = null
    private var llPlayerControl: View? = null
    /**
     * Blurred backdrop behind the picture. It is shown only in fold full mode, sized by
     * fixPicViewHeight and filled by blurAdBitmap from a background coroutine.
     */
    internal var blurAd: View? = null
    private var splashBg: SimpleDraweeView? = null
    private var mShakeGuideLottie: SafeLottieAnimationView? = null
    private var mAdViewClickDelegate: View? = null
    private var mAdViewClickActionTitle: TextView? = null
    /**
     * Kept so showVideo registers the completion listener only once and handleUrl can unregister
     * it; null means none is registered.
     */
    private var mOnCompletionListener: INewMVMediaPlayer.OnCompletionListener? = null
    /**
     * Created only when handleAdTagAndAction turns shake on; stopped in onDestroy.
     */
    internal var mShakeSensorManager: ShakeSensorManager? = null
    private var mNeedUseShake = true
    private var splashVideoMutedView: SplashVideoMutedView? = null

    /**
     * 下载图片超时后走后续流程
     */
    private fun download(splashAdvertiseMo: SplashAdvertiseMo?, interactive: Boolean = false) {
        // A null ad starts no download and leaves downLoadState unchanged.
        if (splashAdvertiseMo == null) {
            return
        }
        // Logs startQueryBanner only while still inside the DOWNLOAD_TIME window, counted from the
        // startTime set in setupBanner.
        if (System.currentTimeMillis() - startTime < DOWNLOAD_TIME) {
            onUTButtonClick("startQueryBanner")
        }
        val source = splashAdvertiseMo.fromSource
        val imgUrl = splashAdvertiseMo.smallPicUrl2
        // Marks the download as running so finish can tell a cancelled download from a finished
        // one.
        downLoadState = 1
        ImageHelper.loadBitmap(
            context,
            imgUrl,
            object : ImageHelper.DownloadImgListener<Bitmap> {
                override fun onDownloaded(url: String?, result: Bitmap?) {
                    val bitmap = result as Bitmap
                    // Every result callback, in time or late, marks the download as finished.
                    downLoadState = 2
                    // Only the first result delivered to an attached fragment is acted on. Later
                    // results, or results after detaching, only log downLoadStop with the reason.
                    if (!onlyDownloadNew && UiUtils.isFragmentAttached(this@SplashFragment)) {
                        // Same deadline as the MSG_GOTO_HOME posted in setupBanner. Example with
                        // DOWNLOAD_TIME 2000: an image ready 1500 ms after startTime is shown. One
                        // ready at 2300 ms is only logged as DownloadImageTimeout, because by then
                        // the deadline message has fired.
                        if (System.currentTimeMillis()
                            - startTime < DOWNLOAD_TIME
                        ) {
                            onUTButtonClick(
                                "getBannerInTime", "source",
                                source
                            )
                            splashData = splashAdvertiseMo
                            // The deadline is cancelled before showing. The picture path re-posts
                            // MSG_GOTO_HOME with DEF_AD_TIME, while the interactive path leaves
                            // the exit to its render's listener or to the fallback in
                            // showInteractiveAd.
                            handler.removeMessages(MSG_GOTO_HOME)
                            if (interactive) {
                                showInteractiveAd(bitmap, null)
                            } else {
                                // Stored before showPicAd so it sets this bitmap instead of
                                // loading the URL again. It also comes before splashAdBlur, which
                                // needs fixPicViewHeight (run inside showPicAd) to have set
                                // isFoldScreenFullMode.
                                adImageBitmap = bitmap
                                showPicAd()
                                splashAdBlur(bitmap)
                                // Example: a picture shown 1500 ms after start now ends the splash
                                // at about 4500 ms, matching the 3000 ms countdown started in
                                // showPicAd.
                                handler.sendEmptyMessageDelayed(
                                    MSG_GOTO_HOME,
                                    DEF_AD_TIME.toLong()
                                )
                            }
                        } else {
                            onUTButtonClick(
                                "DownloadImageTimeout", "source", source, "time",
                                (System.currentTimeMillis() - startTime).toString() + "", "url",
                                imgUrl, "reason", "downloadOutofTime"
                            )
                        }
                        onlyDownloadNew = true
                    } else {
                        val orgin =
                            if (onlyDownloadNew) "onlyDownloadNew" else "isFinish"
                        onUTButtonClick(
                            "downLoadStop", "source", source, "reason",
                            orgin
                        )
                    }
                }

                override fun onFail(i: Int, s: String?) {
                    // A failed download only marks the state finished and logs; the MSG_GOTO_HOME
                    // still pending from setupBanner ends the splash at the deadline.
                    downLoadState = 2
                    onUTButtonClick(
                        "DownloadFail", "source",
                        source, "time", (System.currentTimeMillis() - startTime).toString() + "", "url",
                        imgUrl
                    )
                }
            })
    }

    /**
     * 处理配图的大小
     */
    private fun fixPicViewHeight() {
        //安全区域高度
        val r = Rect()
        val activity = activity
        // Without an activity window the Rect stays empty, safeHeight is 0 and every size derived
        // from it becomes 0.
        if (activity != null && activity.window != null && activity.window.decorView != null) {
            activity.window.decorView.getWindowVisibleDisplayFrame(r)
        }
        // Height of the visible frame. For example, a frame running from 0 to 2000 gives
        // safeHeight 2000, maxHeight 1640 and a bottom margin of 360.
        val safeHeight = r.bottom - r.top

        val deviceWidth = DensityUtil4.getScreenWidth()
        val deviceHeight = DensityUtil4.getScreenHeight()
        val maxHeight = (safeHeight * maxHeightRadio).toInt()

        val splashParams = splashBg?.layoutParams

        //可以拿到广告的宽高，动态设置广告的宽高，适配折叠屏
        val contentPicWHRadio =
            ConfigCenter2.getPreferences().getFloat("splash_page_fold_screen_experience_wh_radio", 0.703f)

        //设备宽高比
        val deviceAspectRatio = deviceWidth.toFloat() / if (deviceHeight > 0) deviceHeight.toFloat() else 1920F

        // Configured width/height of the ad picture, used in fold full mode to derive the
        // picture's width from maxHeight.
        val splashAdPicWHRadio = ConfigCenter2.getPreferences().getFloat("splashAdPicWHRadio", 0.6859756f)

        // Fold full mode applies when the screen is relatively wider than the configured ratio.
        // With the default 0.703, a 1080 x 2340 screen gives about 0.46 and stays normal, while
        // 1800 x 2000 gives 0.9 and switches it on.
        isFoldScreenFullMode = deviceAspectRatio > contentPicWHRadio

        if (splashParams != null && splashParams is MarginLayoutParams) {
            // Centres a picture whose width is maxHeight * splashAdPicWHRadio. Example: width 1800
            // and maxHeight 1640 with ratio 0.6859756 give a picture about 1125 px wide and 337 px
            // margins on each side. Outside fold mode the margin is 0.
            val horizontalMargin =
                if (isFoldScreenFullMode) ((deviceWidth.toFloat() - maxHeight * splashAdPicWHRadio) / 2).toInt() else 0

            // The top margin is kept; the bottom margin reserves the remaining 18% of the visible
            // frame below the picture.
            splashParams.setMargins(
                horizontalMargin,
                splashParams.topMargin,
                horizontalMargin,
                ((1f - maxHeightRadio) * safeHeight).toInt()
            )
            // The blurred backdrop takes the same top and bottom margins, so it spans the
            // picture's band across the full width.
            val blurAdParam = blurAd?.layoutParams
            var blurMarginParam = if (blurAdParam is MarginLayoutParams) blurAdParam else null
            if (blurMarginParam != null) {
                blurMarginParam.topMargin = splashParams.topMargin
                blurMarginParam.bottomMargin = ((1f - maxHeightRadio) * safeHeight).toInt()
            }
        } else if(splashParams != null) {
            // Without margin params the view is sized directly. The height is maxHeight, and the
            // width is either the full screen width or, in fold mode, the ratio-derived width.
            splashParams.height = maxHeight
            splashParams.width =
                if (isFoldScreenFullMode) (maxHeight * splashAdPicWHRadio).toInt() else deviceWidth
            splashBg?.layoutParams = splashParams
            //图片和模糊占位图的高度，需要保持一致
            var blurParams = blurAd?.layoutParams
            if (blurParams != null) {
                blurParams.height = maxHeight
            }
        }
        // This runs on every responsive layout change, so the backdrop's visibility follows the
        // current geometry each time.
        blurAd?.visibility = if(isFoldScreenFullMode) View.VISIBLE else View.GONE
    }

    /**
     * Sizes the video container like the picture. With margin params only the bottom margin
     * changes, reserving 18% of the visible frame. Otherwise the height becomes 82% of the frame
     * and the width the full screen. There is no fold-mode narrowing for video.
     */
    private fun fixVideoHeight(videoContainer: FrameLayout?) {
        if (videoContainer == null) {
            return
        }
        val deviceWidth = DensityUtil4.getScreenWidth()
        //安全区域高度
        val r = Rect()
        val activity = activity
        if (activity != null && activity.window != null && activity.window.decorView != null) {
            activity.window.decorView.getWindowVisibleDisplayFrame(r)
        }
        val safeHeight = (r.bottom - r.top) * 1.0F
        val maxHeight = (safeHeight * maxHeightRadio).toInt()

        val params = videoContainer.layoutParams
        if (params is MarginLayoutParams) {
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                ((1 - maxHeightRadio) * safeHeight).toInt()
            )
            videoContainer.layoutParams = params
        } else if (params != null) {
            params.height = maxHeight
            params.width = deviceWidth
            videoContainer.layoutParams = params
        }
    }

    /**
     * Runs once the ad is on screen: from showPicAd, or for video after the first frame. Youku ads
     * are first registered for interaction. Then the source tag is shown, and the empty and
     * special-mode actionUrl cases return before any click or shake handling is wired.
     */
    private fun handleAdTagAndAction(splashData: SplashAdvertiseMo?, type: Int) {
        if (splashData == null || !UiUtils.isFragmentAttached(this)) {
            return
        }

        val isYoukuAdSplash = YoukuAdManager.getInstance().isYoukuAd(splashData.adm)
        if (isYoukuAdSplash) {
            handleYoukuAd(splashData)
        }

        // hasBannerTag controls the whole source row; when it is set, the tag inside the row is
        // made visible too.
        if (splashData.hasBannerTag) {
            rlAdSource!!.visibility = View.VISIBLE
            videoBannerTag!!.visibility = View.VISIBLE
        } else {
            rlAdSource!!.visibility = View.GONE
        }

        // No actionUrl means the ad is not clickable: the shake guide and click area are hidden
        // and nothing is wired up.
        if (TextUtils.isEmpty(splashData.actionUrl)) {
            mShakeGuideLottie!!.visibility = View.GONE
            mAdViewClickDelegate!!.visibility = View.GONE
            return
        }

        // Special mode: a prefixed actionUrl with specialMode=true turns the ad into a plain
        // background. Shake and click are hidden, and when bgColor is present the picture's parent
        // is painted with it after spaces and control characters are trimmed.
        if (splashData.actionUrl!!.startsWith(SPLASH_SPECIAL_MODE_ACTION)) {
            val actionUri = Uri.parse(splashData.actionUrl)
            val specialMode = actionUri.getQueryParameter(SPLASH_SPECIAL_MODE_KEY)
            val specialModeBg = actionUri.getQueryParameter(SPLASH_SPECIAL_MODE_BG_KEY)
            if (TextUtils.equals(specialMode, "true")) {
                mShakeGuideLottie!!.visibility = View.GONE
                mAdViewClickDelegate!!.visibility = View.GONE
                val backgroundTarget = splashBg!!.parent
                if (specialModeBg != null) {
                    (backgroundTarget as View).setBackgroundColor(
                        ResourceUtils.parseColor(specialModeBg.trim { it <= ' ' }))
                }
                return
            }
        }

        // buttonMaxHeight becomes the click area's bottom margin. FloatMath.scaleWithOffset
        // computes it from the full screen height, the 0.82 ratio and a 20 dp padding.
        var screenHeight = DensityUtil4.getScreenHeight()
        var showDelegateViewPadding =
            DensityUtil4.dip2pxFloat(20f)

        //加上屏幕比例偏移，底部按钮与底部距离不变
        var buttonMaxHeight: Int = FloatMath.scaleWithOffset(1f,
            maxHeightRadio,
            screenHeight.toFloat(),
            showDelegateViewPadding
        ).toInt()
        val clickMarginParams = mAdViewClickDelegate!!.layoutParams
        if (clickMarginParams is MarginLayoutParams) {
            clickMarginParams.setMargins(
                clickMarginParams.leftMargin,
                clickMarginParams.topMargin,
                clickMarginParams.rightMargin,
                buttonMaxHeight
            )
            mAdViewClickDelegate!!.layoutParams = clickMarginParams
        }

        //摇一摇提示
        mNeedUseShake = splashData.enableShake == java.lang.Boolean.TRUE &&
                PrivacySettings.isShakeEnabled(requireContext())
        // Shake is used only when the ad's enableShake equals true (null counts as false) and the
        // privacy setting allows shaking.
        if (mNeedUseShake) {
            //预留摇一摇指引
            var shakeMarginParams = mShakeGuideLottie!!.layoutParams
            if (shakeMarginParams is MarginLayoutParams) {
                // The guide is placed 52 dp higher than the click area's bottom margin, so it sits
                // just above the button.
                shakeMarginParams.setMargins(
                    shakeMarginParams.leftMargin,
                    shakeMarginParams.topMargin,
                    shakeMarginParams.rightMargin,
                    buttonMaxHeight + DensityUtil4.dip2px(52f)
                )
                mShakeGuideLottie!!.layoutParams = shakeMarginParams
            }
            // A new sensor manager is created here and stopped in onDestroy; its listener gets
            // this ad and this fragment.
            mShakeSensorManager = ShakeSensorManager.create(requireContext())
            mShakeSensorManager!!.startMonitor(
                SplashShakeListener(splashData, this@SplashFragment)
            )
            mShakeGuideLottie!!.visibility = View.VISIBLE
            mShakeGuideLottie!!.repeatCount = LottieDrawable.INFINITE
            mShakeGuideLottie!!.playAnimation()
        } else {
            mShakeGuideLottie!!.visibility = View.GONE
        }
        // The click area is shown for every ad that reaches this point; its title keeps the layout
        // text when actionTitle is empty.
        mAdViewClickDelegate!!.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(splashData.actionTitle)) {
            mAdViewClickActionTitle!!.text = splashData.actionTitle
        }

        // Youku ads had the click area passed to registerViewForInteraction in handleYoukuAd, so a
        // click listener is set here only for other ads.
        if (!isYoukuAdSplash) {
            //不是优酷广告，手动设置点击事件
            mAdViewClickDelegate!!.setOnClickListener { view -> onAdClick(splashData, this@SplashFragment, view) }
        }
    }

    /**
     * Chooses how to show an ad from the cache or the query: a cached video first, then a picture
     * download, otherwise home. Interactive Youku ads skip initView, as their render is built on
     * rootView, and they get prepareInteractiveAd before either show path.
     */
    private fun handleRemoteAdData(splashData: SplashAdvertiseMo?) {
        Logger4.debug(TAG, "realQueryBanner-doOnKTSuccess")
        if (UiUtils.isFragmentAttached(this) && splashData != null) {
            onUTButtonClick("queryInterfaceSuccess")
            val isYoukuInteractiveSplashAdvertise = YoukuAdManager.getInstance().isInteractiveSplashAd(splashData.adm)
            if (isYoukuInteractiveSplashAdvertise) {
                prepareInteractiveAd(splashData)
            }

            val videoPath = PreloadAdervertiseUtil.getCachedVideoPath(
                splashData.resourceKey
            )
            //如果视频没有缓存成功，判断是否有图片地址，没有则按回退方式处理，有则下载图片展示
            if (videoPath != null && videoPath.isNotEmpty()) {
                // The video path runs only if the data arrived before the deadline. It then
                // removes MSG_GOTO_HOME and lets the video or the interactive render own the exit.
                // A late response does nothing here, leaving the deadline message in charge.
                if (!isYoukuInteractiveSplashAdvertise) {
                    initView()
                }
                if (System.currentTimeMillis()
                    - startTime < DOWNLOAD_TIME
                ) {
                    this.splashData = splashData
                    handler.removeMessages(MSG_GOTO_HOME)
                    if (isYoukuInteractiveSplashAdvertise) {
                        showInteractiveAd(null, videoPath)
                    } else {
                        showVideoAd()
                    }
                }
            } else {
                val bgPicUrl = splashData.smallPicUrl2
                if (bgPicUrl != null && bgPicUrl.isNotEmpty()) {
                    if (!isYoukuInteractiveSplashAdvertise) {
                        initView()
                    }
                    onUTButtonClick(
                        "beginDownLoadImage",
                        "source",
                        splashData.fromSource
                    )
                    // The deadline stays pending during the download; download cancels it only if
                    // the image arrives in time.
                    download(splashData, isYoukuInteractiveSplashAdvertise)
                } else {
                    // Neither a cached video nor a picture URL: go home immediately.
                    launchHomeWithAdPage(null)
                }
            }
        } else {
            // A detached fragment or null data cancels the deadline and closes the splash without
            // going through gotoHomeAction.
            handler.removeMessages(MSG_GOTO_HOME)
            finish()
        }
    }

    /**
     * Last step before navigating. It stops the countdown and unregisters the completion listener
     * so neither can start another launch, initialises the H5 delegate if needed, and passes the
     * stored actionUrl to gotoHomeAction. It is reached from launchHomeWithAdPage,
     * onActivityResult and safelyHandleUrl.
     */
    private fun handleUrl() {
        if (splashCountDownTimer != null) {
            splashCountDownTimer?.stopTimer()
            splashCountDownTimer?.setOnTimeoutListener(null)
        }
        if (mOnCompletionListener != null) {
            videoView?.unregisterOnCompletionListener(mOnCompletionListener)
            mOnCompletionListener = null
        }

        Logger4.info(TAG, "handleUrl:$actionUrl")
        val bundle = Bundle()
        // H5 setup runs here only while it is still uninitialized and an application instance
        // exists.
        if (TppH5DelegateX.isUninitialized && MovieBaseApplication.getInstance() != null) {
            val application = MovieBaseApplication.getInstance() as MovieApplication
            TppH5DelegateX(application).initH5()
        }
        Logger4.info(TAG, "gotoHomeAction")
        Logger4.debug(TAG, "gotoHomeAction")
        try {
            onUTButtonClick("Page_enter_splash")
        } catch (e: Exception) {
            Logger4.printException(e)
        }

        gotoHomeAction(bundle, actionUrl)
    }

    /**
     * Hands the root view, the click area and a listener bound to this ad and fragment to
     * YoukuAdManager. Called from handleAdTagAndAction before the click area is made visible.
     */
    private fun handleYoukuAd(splashAdvertiseMo: SplashAdvertiseMo) {
        Logger4.info(TAG, "handleYoukuAd ...")
        val resRoot = rootView as ViewGroup

        val listener = SplashAdInteractionListener(splashAdvertiseMo, this@SplashFragment)
        YoukuAdManager.getInstance().registerViewForInteraction(
            splashAdvertiseMo,
            resRoot,
            mAdViewClickDelegate,
            listener
        )
    }

    /**
     * Hides the navigation bar only while the interactive ad is showing and the fragment is
     * resumed, visible and not being removed. The first call records the previous state for
     * restoreNavigationBar. The swipe behaviour set below lets the user bring the bar back for a
     * moment.
     */
    private fun hideNavigationBar() {
        if (!isInteractiveAdShowing || !isResumed || isRemoving || isHidden) {
            return
        }
        try {
            val window = activity?.window ?: return
            val controller = WindowInsetsControllerCompat(
                window,
                window.decorView,
            )
            val types = WindowInsetsCompat.Type.navigationBars()
            if (navigationBarRestorer == null) {
                // Prefers the inset state. With no root insets it falls back to the legacy system
                // UI flag, counting the bar as visible when the hide flag is clear.
                val wasVisible = ViewCompat.getRootWindowInsets(window.decorView)
                    ?.isVisible(types)
                    ?: (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION == 0)
                val previousBehavior = controller.systemBarsBehavior
                navigationBarRestorer = HideNavigationBarAction(
                    controller,
                    previousBehavior,
                    wasVisible,
                    types,
                )
            }
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(types)
        } catch (throwable: Exception) {
            Logger4.warn(TAG, "hide navigation bar failed", throwable)
        }
    }

    /**
     * Inflates the ad layout from its ViewStub and binds the views the ad paths use. After
     * inflation the stub is gone from the hierarchy, so later calls return at the first check. It
     * has to run before showPicAd, showVideo and handleAdTagAndAction, which use these views with
     * !!.
     */
    private fun initView() {
        if (findViewById<ViewStub>(R.id.vs_splash_contain) == null) {
            return
        }

        //首次初始化view
        findViewById<ViewStub>(R.id.vs_splash_contain)?.inflate()

        splashCountDownTimer = findViewById<SplashCountDownTimer>(R.id.splash_timer)
        videoContainer = findViewById<FrameLayout>(R.id.advertise_video_container)
        splashBg = findViewById<SimpleDraweeView>(R.id.iv_splash_bg)
        blurAd = findViewById<View>(R.id.blur_ad)
        rlAdSource = findViewById(R.id.rl_ad_source)
        videoBannerTag = findViewById<TextView>(R.id.video_banner_tag)
        llPlayerControl = findViewById<LinearLayout>(R.id.ll_player_control)
        splashVideoMutedView = findViewById<SplashVideoMutedView>(R.id.video_muted_control)
        mShakeGuideLottie = findViewById<SafeLottieAnimationView>(R.id.splash_shake_guide_lottie)
        mAdViewClickDelegate = findViewById<View>(R.id.advertise_click_delegate)
        mAdViewClickActionTitle = findViewById<TextView>(R.id.advertise_click_delegate_action_title)
        // Cutout results go to onDisplayCutoutChanged, which moves the player controls and the
        // source row.
        DisplayCutoutSupport.checkCutout(
            activity?.window
        ) { code, bounds -> onDisplayCutoutChanged(this@SplashFragment, code, bounds) }
    }


    /**
     * Single exit used by the deadline, the timer, clicks, skips, video end and failures. It
     * clears the interactive state, restores the bar, cancels the deadline and stores toUrl, all
     * before the attach check.
     */
    fun launchHomeWithAdPage(toUrl: String?) {
        Logger4.info(TAG, "launchHomeWithAdPage")
        isInteractiveAdShowing = false
        restoreNavigationBar()
        handler.removeMessages(MSG_GOTO_HOME)

        actionUrl = toUrl

        if (!UiUtils.isFragmentAttached(this)) {
            return
        }

        // If launchIfNeeded returns false, home is launched now. Otherwise something was started
        // through the launcher, and onActivityResult continues with handleUrl or finish.
        if (!TabRedPointHelper.launchIfNeeded(launcher, activity, 0)) {
            SplashTimings.homeLaunched = true
            handleUrl()
        }
    }

    /**
     * Builds the interactive render on rootView with the view lifecycle owner and starts loading
     * its icon; the ad itself appears later through showInteractiveAd. The listener maps render
     * events to tracking and to the shared exit.
     */
    private fun prepareInteractiveAd(splashAdvertiseMo: SplashAdvertiseMo) {
        val owner = viewLifecycleOwner
        val rootView = rootView as ViewGroup
        val listener = object : SplashInteractiveAdRender.Listener {
            override fun onShown(isVideo: Boolean) {
                // The flag must be set before hideNavigationBar, which returns early unless it is
                // set.
                isInteractiveAdShowing = true
                hideNavigationBar()
                BannerTracker.trackSplashShow(splashAdvertiseMo)
                SplashPageHelper.recordSplashExposure(splashAdvertiseMo)
                SplashTimings.adShowTime = SystemClock.uptimeMillis()
                // Format code 2 for video and 1 for picture, the same values showVideo and
                // showPicAd record.
                SplashTimings.adFormat = if (isVideo) 2L else 1L
                onUTButtonClick(
                    "SplashScreenBanner",
                    "formatType", if (isVideo) "video" else "image",
                    "bannerId", splashAdvertiseMo.id,
                    "source", splashAdvertiseMo.fromSource,
                    "dispatch_id", splashAdvertiseMo.comboDispatchId,
                    "dispatch_system", splashAdvertiseMo.comboDispatchSystem
                )
            }

            override fun onClicked() {
                BannerTracker.trackSplashClick(splashAdvertiseMo)
                launchHomeWithAdPage("")
            }

            override fun onSkipped() {
                onUTButtonClick("SkipViewClick", "source", splashAdvertiseMo.fromSource)
                launchHomeWithAdPage(null)
            }

            override fun onFinished() {
                launchHomeWithAdPage(null)
            }
        }
        // Kept until onDestroyView disposes and clears it; onResume, onPause and
        // onResponsiveLayout forward to it while it exists.
        interactiveAdRender = SplashInteractiveAdRender(owner, rootView, splashAdvertiseMo, listener)
        interactiveAdRender?.loadIcon()
    }

    @SuppressLint("LogUsage")
    private fun realQueryBanner() {
        val shareToken = ShareTokenHolder.getInstance().getShareToken()
        Logger4.debug(TAG, "realQueryBanner")
        // regionExtService is non-null here, because setupBanner returns before this call when it
        // is null.
        querySplashAdvertiseRequest.cityCode = regionExtService!!.getUserRegion().cityCode
        if (shareToken != null) {
            querySplashAdvertiseRequest.shareToken = shareToken
        }
        querySplashAdvertiseRequest.xrsToken =
            YoukuAdManager.getInstance().getSplashXrsToken()
        // Ids of the banners last exposed are sent only when non-empty.
        val lastExposedBannerId = SplashPageHelper.getLastExposedBannerIds()
        if (!TextUtils.isEmpty(lastExposedBannerId)) {
            querySplashAdvertiseRequest.lastBannerIds = lastExposedBannerId
        }
        DoloresRequestBuilder.fromBaseRequest(
            querySplashAdvertiseRequest
        )
            .withContext(context)
            .executeAsync(false)
            .doOnKTSuccess { data: SplashAdvertiseMo? ->
                Logger4.debug(
                    TAG,
                    "realQueryBanner-doOnKTSuccess"
                )
                // Data path: handleRemoteAdData decides between video, picture and home.
                handleRemoteAdData(data)
            }
            .doOnKTSuccessNull {
                Logger4.debug(
                    TAG,
                    "realQueryBanner-doOnKTSuccessNull"
                )
                // An empty success, like a failure, goes home at once instead of waiting out the
                // deadline.
                launchHomeWithAdPage(null)
                onUTButtonClick("queryInterfaceSuccessByEmpty")
            }
            .doOnKTFail { result: DoloresResponse<SplashAdvertiseMo?> ->
                launchHomeWithAdPage(null)
                onUTButtonClick(
                    "queryInterfaceFail",
                    "reason",
                    result.message
                )
            }
    }

    /**
     * Runs the saved restorer at most once. The finally clears it even if it throws, so a later
     * hide records fresh state; with nothing saved the call does nothing.
     */
    private fun restoreNavigationBar() {
        try {
            navigationBarRestorer?.invoke()
        } catch (throwable: Exception) {
            Logger4.warn(TAG, "restore navigation bar failed", throwable)
        } finally {
            navigationBarRestorer = null
        }
    }

    /**
     * 隐私未同意时先完成延迟初始化，再处理跳转
     */
    private fun safelyHandleUrl() {
        // If privacy has not been accepted, deferred application initialisation runs and the case
        // is reported before the jump below.
        if (!PrivacyDialogFragment.hasOpened(context)) {
            val application = MovieBaseApplication.getInstance() as MovieApplication
            application.initLater()
            FailureMonitor.report("1200025", "handlerUrl跳转执行时,UT没有初始化")
        }
        handleUrl()
    }

    private fun setupBanner() {
        // The deadline is posted first, so whatever happens below, the splash leaves after
        // DOWNLOAD_TIME ms unless an ad path removes the message. startTime is the reference for
        // the in-time checks in download and handleRemoteAdData.
        handler.sendEmptyMessageDelayed(MSG_GOTO_HOME, DOWNLOAD_TIME.toLong())
        startTime = System.currentTimeMillis()
        Logger4.debug(TAG, "refreshSplash")
        val helper = SplashPageHelper
        val splashData = helper.getSplashAdvertiseMo()
        //缓存有效时直接使用缓存
        if (helper.isSplashAdValid(splashData)) {
            this.splashData = splashData
            handleRemoteAdData(splashData)
        } else {
            // Without a valid cache, a login is started and the network query follows.
            LoginHelper.login(false, null)
            val regionExtService = this.regionExtService ?: return
            // City code "-1" sends the user to city selection and skips the ad query: through the
            // launcher, whose result goes on home, and in place of the pending MSG_GOTO_HOME (which
            // would open the city page a second time).
            if ("-1" == regionExtService.getUserRegion().cityCode) {
                launchHomeWithAdPage(null)
                return
            }
            realQueryBanner()

            // Expired preload cache is cleared after the query is sent; errors here are ignored.
            try {
                PreloadAdervertiseUtil.clearExpiredCache()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Goes home when there is no render or the render reports that it could not start.
     */
    private fun showInteractiveAd(bitmap: Bitmap?, videoPath: String?) {
        val started = interactiveAdRender?.show(bitmap, videoPath) == true
        if (!started) {
            launchHomeWithAdPage(null)
        }
    }

    /**
     * Shows the privacy dialog on the host's fragment manager; nothing happens without an
     * activity.
     */
    private fun showLicenceDialog() {
        activity?.let {
            val controller = it.supportFragmentManager
            val dialog = PrivacyDialogFragment()
            dialog.show(controller, "Privacy")
        }
    }

    /**
     * The countdown's timeout is routed to onSkipTimerTimeout. Called with 3000 ms for pictures
     * and with the video duration for videos.
     */
    private fun showTimer(duration: Long) {
        splashCountDownTimer!!.setVisibility(View.VISIBLE)
        splashCountDownTimer!!.setOnTimeoutListener {
            onSkipTimerTimeout(this)
        }
        splashCountDownTimer!!.doStartTimer(duration)
    }

    /**
     * Returns false when there is no ad, no player view or no cached file, so showVideoAd can go
     * home. The stub is inflated once; later calls reuse videoView.
     */
    private fun showVideo(): Boolean {
        if (splashData == null) {
            return false
        }

        if (videoViewStub == null) {
            videoViewStub = findViewById<ViewStub>(R.id.advertise_video_viewstub)
            videoViewStub!!.inflate()

            videoView = findViewById<YoukuVideoPlayerView>(R.id.advertise_video)
        }
        if (videoView == null) {
            return false
        }

        BannerTracker.trackSplashShow(splashData)
        val splashPageHelper = SplashPageHelper
        splashPageHelper.recordSplashExposure(splashData)

        val url = PreloadAdervertiseUtil.getCachedVideoPath(
            splashData!!.resourceKey
        )
        if (TextUtils.isEmpty(url)) {
            return false
        }

        splashData.let { advertise ->
            val showDuration = advertise?.videoInfo?.duration?.times(1000)?.toLong() ?: 0L
            val needSound = advertise?.videoInfo?.keepVoice ?: false
            var duration = showDuration
            // The ad's duration is in seconds and is multiplied by 1000, so 5 becomes 5000 ms. A
            // missing or non-positive value falls back to the file's own duration. If that cannot
            // be read either, it stays 0 and MSG_GOTO_HOME is posted with no delay.
            if (showDuration <= 0) {
                val videoParams = VideoInfoUtil.parseVideo(url)
                if (videoParams != null) {
                    duration = videoParams.duration
                }
            }

            // Timer and deadline share one duration, so the splash ends when the countdown does
            // unless the completion callback comes first.
            showTimer(duration)
            handler.sendEmptyMessageDelayed(MSG_GOTO_HOME, duration)
            fixVideoHeight(videoContainer)
            videoContainer!!.visibility = View.VISIBLE
            videoView!!.setVideoAspectRatio(VideoAspectRatio.CENTER_CROP)
            videoView!!.setVideoSource(
                url,
                MVSrcType.TPP_URL
            )
            if (mOnCompletionListener == null) {
                // 设置全局回调时留意不要添加重复的回调;
                mOnCompletionListener = INewMVMediaPlayer.OnCompletionListener { player ->
                    onVideoCompleted(this@SplashFragment, player)
                }
                videoView!!.registerOnCompletionListener(mOnCompletionListener)
            }
            videoView!!.registerOnYoukuPlayerInitListener {
                interceptVideo(this@SplashFragment)
            }
            videoView!!.registerOnFirstFrameAvailableListener { player ->
                onVideoPrepared(this@SplashFragment, player)
            }
            // The player stays invisible and muted until the first frame. onVideoPrepared then
            // reveals it 60 ms later through showVideoAdTag, which also wires the tag and the
            // click area.
            videoView!!.setAlpha(0.0f)
            videoView!!.setMuted(true)
            videoView!!.start()

            SplashTimings.adShowTime = SystemClock.uptimeMillis()
            SplashTimings.adFormat = 2L

            // Ads with sound still start muted, and the toggle starts in the muted state; changes
            // go to onMutedChanged.
            if (needSound) {
                splashVideoMutedView!!.visibility = View.VISIBLE
                splashVideoMutedView!!.setIsMuted(true)
                splashVideoMutedView!!.addMutedEvent { muted ->
                    onMutedChanged(this@SplashFragment, muted)
                }
                onUTButtonClick("ShowMutedView")
            } else {
                splashVideoMutedView!!.visibility = View.GONE
            }

            onUTButtonClick(
                "SplashScreenBanner",
                "formatType", "video",
                "hasVoice", if (needSound) "1" else "0",
                "bannerId", splashData?.id,
                "source", splashData?.fromSource ?: "",
                "dispatch_id", splashData?.comboDispatchId,
                "dispatch_system", splashData?.comboDispatchSystem
            )
        }
        return true
    }

    /**
     * On layout or fold changes the interactive render repositions itself. Otherwise the picture
     * is resized, which can flip fold full mode, and the kept bitmap is blurred again for the new
     * geometry.
     */
    override fun onResponsiveLayout(newConfig: Configuration?, diff: Int, mainFold: Boolean) {
        super.onResponsiveLayout(newConfig, diff, mainFold)
        val interactiveAdRender = this.interactiveAdRender
        if (interactiveAdRender != null) {
            interactiveAdRender.applyMargins()
            return
        }
        fixPicViewHeight()
        adImageBitmap?.let { image -> splashAdBlur(image) }
    }

    /**
     * 广告图片模糊
     */
    private fun splashAdBlur(bitmap: Bitmap?){
        if(!isFoldScreenFullMode){
            //非折叠屏全屏，返回
            return
        }
        if(bitmap == null || bitmap.height <= 0 || bitmap.width <= 0){
            return
        }
        // The blur runs on the default dispatcher inside the activity's lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        activity?.lifecycleScope?.launch(DispatcherHolder.getDefaultDispatcher()) {
            blurAdBitmap(bitmap, this@SplashFragment)
        }
    }

    /**
     * Result of whatever launchIfNeeded started through the launcher. OK continues to the stored
     * actionUrl; anything else closes the splash without going home.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            handleUrl()
        } else {
            finish()
        }
    }

    /**
     * Closes the splash state first, then lets an ISplashPage host navigate with the bundle and
     * URL. A host of any other type gets only the finish.
     */
    fun gotoHomeAction(bundle: Bundle?, url: String?) {
        finish()
        (activity as? ISplashPage)?.gotoHomeAction(bundle, url)
    }

    /**
     * The service lookup and the create timestamp come before super.onCreate.
     * registerForActivityResult has to be called before the fragment is started, so the launcher
     * is registered here. Exceptions in this block are reported, not thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger4.debug(TAG, "onCreate")
        regionExtService =
            ServiceLocator.getService(RegionExtService::class.java.name) as RegionExtService<*>?
        SplashTimings.splashCreateTime = SystemClock.uptimeMillis()
        super.onCreate(savedInstanceState)
        try {
            launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)
            //是否 同意过隐私或开启开关  如果开启过 在初始化
            if (PrivacyDialogFragment.hasOpened(context)) {
                setUTPageEnable(true)
                setUTPageName("Page_Splash")
            } else {
                // Without consent, UT page tracking stays off and only the send service is
                // initialised.
                SendService.getInstance().init(context, null, null, null, null, null)
            }
            MovieAppInfo.getInstance().setDebugConfigEnabled(true)
        } catch (e: Exception) {
            FailureMonitor.report("1200023", "splash异常" + e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        rootView = inflater.inflate(R.layout.portal_activity_splash, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInteractiveAdShowing = false
        // The listener is attached to the activity's decor view, not to this fragment's view, so
        // onDestroyView has to remove it.
        activity?.window?.decorView?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
        // Before consent the dialog is shown and the ad flow waits; doAfterAuthority starts it
        // once consent exists.
        if (!PrivacyDialogFragment.hasOpened(context)) {
            showLicenceDialog()
        } else {
            doAfterAuthority()
        }
    }

    /**
     * Public entry into the ad flow. It re-checks consent and shows the dialog again if consent is
     * still missing.
     */
    fun doAfterAuthority() {
        Logger4.debug(TAG, "afterAuthority")
        if (!PrivacyDialogFragment.hasOpened(context)) {
            showLicenceDialog()
            return
        }
        setUTPageEnable(true)
        setUTPageName("Page_Splash")

        //配置广告加载的超时时间
        val splashShowOrangeModel = ConfigUtil.getConfigCenterObj(
            SplashShowOrangeModel::class.java,
            "splashScreen",
            ""
        )
        // The configured timeout replaces the companion's DOWNLOAD_TIME for every later use. It
        // must be set before setupBanner posts the deadline with it.
        if (splashShowOrangeModel != null && splashShowOrangeModel.isValid) {
            DOWNLOAD_TIME =
                splashShowOrangeModel.bannerLoadingExpireTime
        }

        setupBanner()
    }

    /**
     * Shows the picture ad with its 3000 ms countdown; returns without showing when the view, the
     * data or the picture URL is missing.
     */
    fun showPicAd() {
        if (splashBg == null || splashData == null || TextUtils.isEmpty(splashData!!.smallPicUrl2)) {
            return
        }

        val smallPicUrl = splashData!!.smallPicUrl2!!
        val fromSource = splashData!!.fromSource
        val bannerId = splashData!!.id
        // Example: a URL starting with http and ending in .gif is reported as gif; a .png URL or a
        // non-http URL is reported as image.
        val formatType = if (smallPicUrl.startsWith("http")
            && smallPicUrl.endsWith(".gif")
        ) "gif" else "image"
        onUTButtonClick(
            "SplashScreenBanner",
            "formatType", formatType,
            "bannerId", bannerId,
            "source", fromSource,
            "dispatch_id", splashData?.comboDispatchId,
            "dispatch_system", splashData?.comboDispatchSystem
        )
        BannerTracker.trackSplashShow(splashData)
        val splashPageHelper = SplashPageHelper
        splashPageHelper.recordSplashExposure(splashData!!)
        splashBg?.let { simpleDraweeView ->
            simpleDraweeView.setLoadOriginImage(true)
            simpleDraweeView.background = null
            val bitmap = adImageBitmap
            // Uses the bitmap decoded by download when present, so no second load is needed;
            // otherwise the URL is loaded.
            if (bitmap != null) {
                simpleDraweeView.setImageBitmap(bitmap)
            } else {
                simpleDraweeView.setUrl(smallPicUrl)
            }
        }

        SplashTimings.adShowTime = SystemClock.uptimeMillis()
        SplashTimings.adFormat = 1L

        // Has to run before splashAdBlur so that isFoldScreenFullMode matches the current screen.
        fixPicViewHeight()

        handleAdTagAndAction(splashData, MSG_DISPLAY_AD)

        showTimer(DEF_AD_TIME.toLong())
    }

    fun showVideoAd() {
        if (!showVideo()) {
            //如果视频展示失败，直接进入首页
            launchHomeWithAdPage(null)
        }
    }

    /**
     * A playing video is stopped when the fragment stops; onResume does not restart it.
     */
    override fun onStop() {
        super.onStop()
        Logger4.debug(TAG, "onStop")
        if (videoView?.isPlaying == true) {
            videoView?.stop(true)
        }
    }

    override fun onResume() {
        super.onResume()
        hideNavigationBar()
        interactiveAdRender?.onResume()
    }

    override fun onPause() {
        Logger4.debug(TAG, "onPause")
        // The bar is restored on every pause and hidden again in onResume if the interactive ad is
        // still showing, so it is not left hidden while paused.
        restoreNavigationBar()
        interactiveAdRender?.onPause()
        // Gray theme setup runs here only when no gray info has been loaded yet.
        val grayInfoOrangeModel = GrayThemeHelper
        if (grayInfoOrangeModel.getGrayInfo() == null) {
            grayInfoOrangeModel.init(activity?.application,ConfigUtil.getConfigCenterObj(GrayInfoOrangeModel::class.java, "grayModeInfo"))
        }
        super.onPause()
    }

    /**
     * Cancels region requests keyed by this fragment's hashCode, stops the shake sensor and stops
     * the video, ignoring errors from the stop.
     */
    override fun onDestroy() {
        Logger4.debug(TAG, "onDestroy")
        if (regionExtService != null) {
            regionExtService!!.cancel(hashCode())
        }
        if(mShakeSensorManager != null){
            mShakeSensorManager!!.stopMonitor()
        }
        try {
            if (videoView != null) {
                videoView?.stop(true)
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Removes the decor-view focus listener, clears the interactive flag so no further hide
     * happens, restores the bar, then disposes and drops the render.
     */
    override fun onDestroyView() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnWindowFocusChangeListener(
            windowFocusListener,
        )
        isInteractiveAdShowing = false
        restoreNavigationBar()
        interactiveAdRender?.dispose()
        interactiveAdRender = null
        super.onDestroyView()
    }

    /**
     * Can be reached more than once, for example from gotoHomeAction and from a failed launcher
     * result. Clearing the flag, restoring the bar and removing the message do nothing the second
     * time.
     */
    fun finish() {
        Logger4.debug(TAG, "finish")
        isInteractiveAdShowing = false
        restoreNavigationBar()
        handler.removeMessages(MSG_GOTO_HOME)
        interactiveAdRender?.dispose()
        (activity as? ISplashPage)?.finishSplashPage()
        if (downLoadState == 1) {
            UtTracker.newEvent().setEventName(
                "DownloadImageTimeout"
            ).addProperty("reason", "cancle").send()
        }
        adImageBitmap = null
        SplashTimings.splashFinishTime = SystemClock.uptimeMillis()
    }

    companion object {
        /**
         * Shared by all instances and overwritten from config in doAfterAuthority; the default is
         * 2000 ms. It is the load deadline in setupBanner and the in-time limit in download and
         * handleRemoteAdData.
         */
        var DOWNLOAD_TIME = 2000

        /**
         * The splash data request and the interactive ad's first video frame both wait at most
         * DOWNLOAD_TIME, the one configured splash deadline.
         */
        fun getSplashDataTimeout(): Long = DOWNLOAD_TIME.toLong()

        fun getVideoStartTimeout(): Long = DOWNLOAD_TIME.toLong()

        fun newInstance(bundle: Bundle?): SplashFragment {
            val fragment: SplashFragment = SplashFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * On timer timeout, goes home without a URL and logs a skip with the ad's source, or an
         * empty source when there is no ad.
         */
        private fun onSkipTimerTimeout(fragment: SplashFragment) {
            Logger4.info(fragment.TAG, "MSG_GOTO_HOME")
            fragment.launchHomeWithAdPage(null)
            fragment.onUTButtonClick(
                "SkipViewClick",
                "source",
                if (fragment.splashData != null) fragment.splashData!!.fromSource else ""
            )
        }

        private fun onDisplayCutoutChanged(fragment: SplashFragment, code: Int, bounds: Rect) {
            // Not applied for codes 1002 and 1005 or in landscape. Otherwise the player controls
            // move just under the status bar and the source row 4 dp below them. Both casts expect
            // FrameLayout parents and views already bound by initView.
            if (code != 1002 && code != 1005 && !ActivityOrientationUtil.isLandscape(fragment.activity)) {
                val playControlView =
                    fragment.llPlayerControl!!.layoutParams as FrameLayout.LayoutParams
                val adSourceView =
                    fragment.rlAdSource!!.layoutParams as FrameLayout.LayoutParams
                playControlView.topMargin =
                    DensityUtil4.getStatusBarHeight()
                fragment
                    .llPlayerControl!!
                    .layoutParams = playControlView
                adSourceView.topMargin =
                    playControlView.topMargin + DensityUtil4.dip2px(
                        4.0f
                    )
                fragment.rlAdSource!!.layoutParams = adSourceView
            }
        }

        /**
         * The end of the video goes home without a target URL, even if the countdown has not run
         * out.
         */
        private fun onVideoCompleted(fragment: SplashFragment, player: INewMVMediaPlayer) {
            fragment.launchHomeWithAdPage(null)
        }

        private fun onMutedChanged(fragment: SplashFragment, muted: Boolean) {
            // Ignored when the fragment is detached or the player is paused or released; otherwise
            // the change is logged and applied.
            if (!UiUtils.isFragmentAttached(fragment) || fragment.videoView!!.isPaused() || fragment.videoView!!.isRelease) {
                return
            }
            fragment.onUTButtonClick("MutedViewClick", "isMuted", if (muted) "1" else "0")
            fragment.videoView!!.setMuted(muted)
        }

        private fun interceptVideo(fragment: SplashFragment) {
            fragment.videoView?.processIntercept()
        }

        /**
         * Reveals the player that showVideo kept transparent, and wires the tag and the click area
         * now that the first frame is available.
         */
        private fun showVideoAdTag(fragment: SplashFragment) {
            fragment.videoView?.setAlpha(1.0f)
            fragment.handleAdTagAndAction(fragment.splashData, fragment.MSG_DISPLAY_VIDEO)
        }

        /**
         * Click on a non-Youku ad: tracked, then home with the ad's actionUrl as the target.
         */
        private fun onAdClick(splashData: SplashAdvertiseMo, fragment: SplashFragment, view: View) {
            BannerTracker.trackSplashClick(splashData)
            fragment.launchHomeWithAdPage(splashData.actionUrl)
        }

        private fun onVideoPrepared(fragment: SplashFragment, player: INewMVMediaPlayer) {
            fragment.videoView?.postDelayed({ showVideoAdTag(fragment) }, 60L)
        }

        /**
         * Re-checks fold full mode, rounds the corners and blurs the bitmap on the calling
         * dispatcher, then sets the result as the backdrop and shows it on the main thread.
         */
        private suspend fun  blurAdBitmap(adImageBitmap: Bitmap, fragment: SplashFragment){
            var adImageBitmap = adImageBitmap
            //显示模糊背景
            if(fragment.isFoldScreenFullMode){
                //圆角处理
                adImageBitmap = ImageHelper.maskRoundCorner(
                    adImageBitmap,
                    10,
                    Bitmap.Config.ARGB_8888
                )
                val blurBitmap = ImageUtil.blurBitmapWithScale(
                    adImageBitmap,
                    75,
                    0.02f
                )
                withContext(Dispatchers.Main){
                    fragment.blurAd?.background = BitmapDrawable(
                        blurBitmap
                    )
                    fragment.blurAd?.visibility = View.VISIBLE
                }
            }
        }
    }

}

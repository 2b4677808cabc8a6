/*
 * A process-wide singleton that runs the splash screen's data flow. It requests a splash ad for a
 * city, limits the wait with a timer on the caller's Handler, and keeps the accepted ad in memory.
 * Each exposure is saved to PrivacyPrefs, so the next request can send the banner ids shown
 * earlier on the same server day. It also syncs the privacy agreement version from the server and
 * applies gray-theme and image-monitor config. It tracks whether the main page is in front and
 * notifies weakly held listeners and one callback when the page returns; reset clears this state.
 */
package com.taobao.movie.android.app.home.activity.splash

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.taobao.movie.android.app.home.MovieUIConfirm
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment
import com.taobao.movie.android.app.home.model.LastExposeSplashBannerInfo
import com.taobao.movie.android.app.model.PrivacyAgreementModel
import com.taobao.movie.android.app.oscar.biz.mtop.QuerySplashAdvertiseRequest
import com.taobao.movie.android.app.oscar.ui.util.PreloadAdervertiseUtil
import com.taobao.movie.android.app.presenter.homepage.UserPrivacyAgreementRequest
import com.taobao.movie.android.model.GrayInfoOrangeModel
import com.taobao.movie.android.commonui.utils.GrayThemeHelper
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo
import com.taobao.movie.android.integration.youkuad.YoukuAdManager
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieImageMonitorManager
import com.taobao.movie.android.utils.DateUtils
import com.taobao.movie.shawshank.time.TimeSyncer
import java.lang.ref.WeakReference
import unnamed.DoloresRequestBuilder
import unnamed.Logger4
import unnamed.PrivacyPrefs
import unnamed.ShareTokenManager

object SplashPageHelper {
    /**
     * The object itself, for callers that reach it as SplashPageHelper.instance.
     */
    @JvmField
    val instance: SplashPageHelper = this

    /**
     * Each listener is held through a WeakReference, so registering it does not keep it alive.
     * Cleared entries stay in the list until reset clears it, and notifyMainPageBringFront skips
     * them.
     */
    private val mainPageBringFrontListeners =
        ArrayList<WeakReference<IMainPageBringFrontListener?>>()
    private var mainPageFront = false
    private var onMainPageEnter: () -> Unit = {}
    private var splashAdvertiseMo: SplashAdvertiseMo? = null
    /**
     * Lives only for one fetchSplashPageData call: it is filled from YoukuAdManager when empty,
     * copied into the request, and then set back to null.
     */
    private var xrsToken: String? = null

    /**
     * 获取缓存的开屏广告资源
     */
    fun getSplashAdvertiseMo(): SplashAdvertiseMo? {
        return splashAdvertiseMo
    }

    /**
     * 设置开屏广告资源
     */
    fun setSplashAdvertiseMo(mo: SplashAdvertiseMo) {
        splashAdvertiseMo = mo
    }

    /**
     * 记录开屏广告展示
     */
    fun recordSplashExposure(mo: SplashAdvertiseMo?) {
        if (mo == null) return
        val info = LastExposeSplashBannerInfo()
        info.bannerIds = mo.lastBannerIds
        // Uses server time rather than device time, because getLastExposedBannerIds compares
        // against TimeSyncer's clock.
        info.exposeTime = TimeSyncer.currentServerTime()
        PrivacyPrefs.getInstance().putObject("splashLastBannerIds", info)
    }

    /**
     * An ad with a resourceKey and videoInfo is valid as soon as its video has a cached local
     * path. Any other ad, including a video ad with no cached file, is valid only if smallPicUrl2
     * is non-empty.
     */
    fun isSplashAdValid(mo: SplashAdvertiseMo?): Boolean {
        if (mo == null) return false
        // 检查视频广告是否有本地缓存
        if (!mo.resourceKey.isNullOrEmpty() && mo.videoInfo != null) {
            val cachedVideoPath = PreloadAdervertiseUtil.getCachedVideoPath(mo.resourceKey)
            if (!cachedVideoPath.isNullOrEmpty()) {
                return true // 有视频缓存，广告有效
            }
        }
        // 检查图片广告
        return !mo.smallPicUrl2.isNullOrEmpty()
    }

    fun initGrayTheme(activity: Activity?) {
        // 设置灰度模式
        val grayInfo = ConfigUtil.getConfigCenterObj(GrayInfoOrangeModel::class.java, "grayModeInfo")
        // The activity must not be null, because the !! throws before any theming happens.
        GrayThemeHelper.setupGrayTheme(activity!!.application, grayInfo)
        GrayThemeHelper.setFallbackPages(arrayOf(
            "MainActivity",
            "CampaignDialogActivity",
            "PopDialogActivity",
            "MinusDialogActivity",
            "TinyRedPacketActivity",
            "TicketRemindActivity",
            "FilmReviewActivity",
            "NewWelcomeActivity"
        ))
        GrayThemeHelper.makeActivityGray(activity)
    }

    fun checkPrivacyPolicy(context: Context) {
        val request = UserPrivacyAgreementRequest()

        // Only the success callback is handled, so a failed request leaves the stored agreement
        // unchanged.
        DoloresRequestBuilder.fromBaseRequest(request)
            .withContext(context)
            .executeAsync()
            .doOnKTSuccess { privacyAgreementModel ->
                val version = privacyAgreementModel!!.getVersion()
                val agreementContent = privacyAgreementModel.getAgreementContent()

                if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(agreementContent)) {
                    try {
                        val prefs = PrivacyPrefs.getInstance()
                        val localMo = prefs.getObject(
                            "user_privacy_agreement", PrivacyAgreementModel::class.java
                        )
                        // With nothing stored, the local version falls back to a fixed timestamp,
                        // so any remote version dated after it is accepted.
                        val baseVersion = localMo?.getVersion() ?: "2022-01-01 00:00:00"
                        val localTime = DateUtils.getDateWithoutOffset(baseVersion)
                        val remoteTime = DateUtils.getDateWithoutOffset(version!!)

                        // Only a strictly later remote version replaces the stored model and
                        // resets PrivacyDialogFragment's opened state. An equal or earlier version
                        // is only logged.
                        if (remoteTime.after(localTime)) {
                            prefs.putObject("user_privacy_agreement", privacyAgreementModel)
                            PrivacyDialogFragment.resetOpenedState(context)
                        } else {
                            Logger4.info(
                                "SplashPageHelper",
                                "隐私协议有变更，但是版本落后于用户首次点击时间！"
                            )
                        }
                    } catch (e: Exception) {
                        Logger4.error("SplashPageHelper", e.message!!)
                    }
                }
            }
    }

    fun reset() {
        splashAdvertiseMo = null
        mainPageBringFrontListeners?.clear()
        mainPageFront = false
        MovieUIConfirm.canShow = false
        onMainPageEnter = {}
    }

    fun fetchSplashPageData(
        context: Context,
        cityCode: String?,
        listener: ISplashDataFetchListener
    ) {
        // A null or empty city code reports failure immediately, before any request is built or
        // any timer is started.
        if (cityCode.isNullOrEmpty()) {
            Logger4.error(
                "SplashPageHelper",
                "fetchSplashPageData,but cityCode == null|empty"
            )
            listener.onFailOrInvalid()
            return
        }
        val shareToken = ShareTokenManager.getInstance().getShareToken()
        val querySplashAdvertiseRequest = QuerySplashAdvertiseRequest().apply {
            this.cityCode = cityCode
            if (this@SplashPageHelper.xrsToken.isNullOrEmpty()) {
                this@SplashPageHelper.xrsToken = YoukuAdManager.getInstance().splashXrsToken
            }
            this.xrsToken = this@SplashPageHelper.xrsToken
            // Banner ids are read before shareToken is assigned. They are copied into the request
            // only when non-empty, so otherwise the request keeps its default lastBannerIds.
            val bannerIds = getLastExposedBannerIds()
            this.shareToken = shareToken
            if (!TextUtils.isEmpty(bannerIds)) {
                this.lastBannerIds = bannerIds
            }
        }
        val dolores =
            DoloresRequestBuilder.fromBaseRequest(querySplashAdvertiseRequest).withContext(context)
        // Handler() binds to the calling thread's Looper, so this method must run on a thread that
        // has one. After SplashFragment.getSplashDataTimeout() milliseconds, the timer calls
        // handleFetchTimeout.
        val handler = Handler()
        handler.postDelayed(
            { handleFetchTimeout(dolores, listener) },
            SplashFragment.getSplashDataTimeout()
        )

        // A response that arrives after the timer fired still reaches the listener, so the
        // listener can see onTimeout followed by a success or failure.
        dolores.executeAsync(false).doOnKTSuccess { splashAdvertiseMo ->
            if (isSplashAdValid(splashAdvertiseMo)) {
                setSplashAdvertiseMo(splashAdvertiseMo!!)
                Logger4.debug("SplashPageHelper", "success----")
                listener.onSuccessAndValid(splashAdvertiseMo)
            } else {
                listener.onFailOrInvalid()
            }
        }.doOnKTSuccessNull {
            listener.onFailOrInvalid()
        }.doOnKTFail {
            listener.onFailOrInvalid()
        }.doOnKTFinish {
            // This Handler is created per call, so clearing all of its messages removes only this
            // fetch's timeout.
            handler.removeCallbacksAndMessages(null)
        }
        // Runs right after the request is sent, not when it completes, so the next fetch reads a
        // fresh token from YoukuAdManager.
        xrsToken = null
    }

    /**
     * @return 上次曝光的 bannerIds，未命中时返回 null
     */
    fun getLastExposedBannerIds(): String? {
        val map = PrivacyPrefs.getInstance().getObject(
            "splashLastBannerIds",
            LastExposeSplashBannerInfo::class.java
        )
        if (map != null) {
            // An exposeTime of exactly 0 is treated as no recorded exposure.
            if (map.exposeTime != null && map.exposeTime == 0L) {
                return null
            }
            // Ids are returned only if they were exposed on the current server day. For example,
            // ids recorded earlier today are sent, while ids recorded yesterday give null.
            if (!TextUtils.isEmpty(map.bannerIds) && DateUtils.isSameDay(
                    TimeSyncer.currentServerTime(), map.exposeTime!!
                )
            ) {
                return map.bannerIds
            }
        }
        return null
    }

    /**
     * 初始化图片监控配置
     */
    fun initImageMonitor() {
        val moImageConfig = ConfigUtil.getConfigCenterObj(
            MovieImageMonitorManager.MoImageOrangeConfig::class.java,
            "mo_image_entry"
        )
        // When the config is missing, the monitor keeps whatever configuration it already had.
        if (moImageConfig != null) {
            MovieImageMonitorManager.getInstance().applyConfig(moImageConfig)
        }
    }

    /**
     * 主页是否在前台
     */
    fun isMainPageFront() = mainPageFront

    /**
     * 设置主页是否在前台
     */
    fun setMainPageFront(front: Boolean) {
        mainPageFront = front
    }

    /**
     * The home banner's video view; held weakly, so a view the page dropped is not kept alive.
     */
    private var homeVideoView: WeakReference<View>? = null

    fun setHomeVideoView(view: View?) {
        homeVideoView = if (view == null) null else WeakReference(view)
    }

    /**
     * 注册主页重新展示监听
     */
    fun addMainPageBringFrontListener(listener: IMainPageBringFrontListener?) {
        // A null listener is still added; its reference yields null, so notify skips it.
        mainPageBringFrontListeners?.add(WeakReference(listener))
    }

    /**
     * 通知所有监听器主页重新展示
     */
    fun notifyMainPageBringFront() {
        // Both flags are set before any listener runs, so listeners that query isMainPageFront see
        // true. The single enter callback runs last.
        mainPageFront = true
        MovieUIConfirm.canShow = true
        mainPageBringFrontListeners?.forEach {
            it.get()?.onMainPageBringFront()
        }
        onMainPageEnter()
    }

    fun ensurePrivacyAgreement() {
        val mo = PrivacyPrefs.getInstance().getObject(
            "user_privacy_agreement", PrivacyAgreementModel::class.java
        )
        // The placeholder model has a version but no content, so every call rewrites its version
        // with the current time until a model with content is stored. Because checkPrivacyPolicy
        // accepts only later versions, a server agreement dated before this moment is then not
        // saved.
        if (mo == null || TextUtils.isEmpty(mo.agreementContent)) {
            val defaultMo = PrivacyAgreementModel()
            defaultMo.setVersion(DateUtils.formatDateTimeSeconds(System.currentTimeMillis()))
            PrivacyPrefs.getInstance().putObject("user_privacy_agreement", defaultMo)
        }
    }

    fun handleFetchTimeout(
        tg: DoloresRequestBuilder<*>,
        listener: ISplashDataFetchListener
    ) {
        // Calls prefetch on the builder whose request may still be running, then reports the
        // timeout to the listener.
        tg.prefetch()
        listener.onTimeout()
    }

    fun setMainPageEnterCallback(callback: () -> Unit) {
        // Only one callback is kept: each call replaces the previous one, and reset restores a
        // no-op.
        onMainPageEnter = callback
    }
}

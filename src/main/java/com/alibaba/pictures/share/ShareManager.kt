/*
 * Holds the share module's process-wide state: one ShareManager created when the companion loads,
 * the Application, and a ShareConfig of host settings and hook interfaces. The host calls init,
 * which stores the Application and builds a fresh ShareConfig by running the given block on it.
 * The getters then read hooks from that config and return null for any hook the block never set.
 * Before init they read a default ShareConfig with every hook null and appType 0, and
 * getApplication returns null. The nested interfaces are the hooks the host app implements.
 */
package com.alibaba.pictures.share

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.view.View
import com.alibaba.pictures.share.common.share.ShareChannel
import com.sina.weibo.sdk.openapi.IWBAPI

/**
 * Entry of the share module: holds the application and the hooks the host app sets in [init].
 */
class ShareManager private constructor() {

    /**
     * Replaced as a whole on each init call, so a second init drops hooks set by the first unless
     * its block sets them again.
     */
    private var config: ShareConfig = ShareConfig()

    /**
     * Builds a new ShareOrangeConfig wrapper on every call, so two calls never return the same
     * object; null when no IOrangeConfig was set.
     */
    fun getOrangeConfig(): ShareOrangeConfig? = config.getOrangeConfig()?.let { ShareOrangeConfig(it) }

    /**
     * Same result as getOrangeConfig, including a fresh wrapper each time.
     */
    fun getMShareConfig(): ShareOrangeConfig? = getOrangeConfig()

    /**
     * The appType from the init block, or 0 when it was never set.
     */
    fun getMode(): Int = config.getAppType()

    fun getConfig(): ShareConfig = config

    fun getDogCat(): IDogCat? = config.getDogCat()

    fun getBitmapManager(): IBitmapManager? = config.getBitmapManager()

    /** The Weibo SDK is not part of this build, so there is no Weibo API. */
    fun getWbApi(): IWBAPI? = null

    companion object {
        /**
         * Created eagerly when the companion class loads; INSTANCE and getInstance both return
         * this one object.
         */
        private val instance = ShareManager()

        @JvmField
        val INSTANCE: ShareManager = instance
        /**
         * Written only by init, so it stays null until init runs.
         */
        private var application: Application? = null

        @JvmStatic
        fun getInstance(): ShareManager = instance

        @JvmStatic
        fun getApplication(): Application? = application

        @JvmStatic
        fun init(application: Application, block: ShareConfig.() -> Unit) {
            // The Application is stored before the block runs, so if the block throws, the new
            // Application is kept while the old config stays in place.
            this.application = application
            // apply runs the block with the new ShareConfig as receiver and returns it, so the
            // config is swapped in only after the block finishes.
            instance.config = ShareConfig().apply(block)
        }
    }

    /** Settings and hooks of the host app. */
    class ShareConfig {
        /**
         * Every field starts at 0, false or null, and each stays that way unless the host's block
         * calls its setter.
         */
        private var appType: Int = 0
        private var appIcon: Int = 0
        private var appName: String? = null
        private var debug: Boolean = false
        private var dingdingAppId: String? = null
        private var downloadUrl: String? = null
        private var weiboAppId: String? = null
        private var redirectUrl: String? = null
        private var qqAppId: String? = null
        private var weixinAppId: String? = null
        private var alipayAppId: String? = null
        private var fileProviderAuthority: String? = null
        private var bitmapCachePath: String? = null
        /**
         * Hook fields from here down are nullable, and each matching getter passes the null on
         * unchanged.
         */
        private var applyPermission: IApplyPermission? = null
        private var shareMenu: IShareMenu? = null
        private var orangeConfig: IOrangeConfig? = null
        private var report: IReport? = null
        private var shareMonitor: IShareMonitor? = null
        private var toast: IToast? = null
        private var bitmapManager: IBitmapManager? = null
        private var dogCat: IDogCat? = null
        private var downloadImage: IDownloadImage? = null

        fun setAppType(appType: Int) { this.appType = appType }
        fun getAppType(): Int = appType

        /** The share scene is the app type the host set. */
        fun getShareScene(): Int = appType
        fun setAppIcon(appIcon: Int) { this.appIcon = appIcon }
        fun getAppIcon(): Int = appIcon
        fun setAppName(appName: String?) { this.appName = appName }
        fun getAppName(): String? = appName
        fun setDebug(debug: Boolean) { this.debug = debug }
        fun getDebug(): Boolean = debug
        fun setDingdingAppId(dingdingAppId: String?) { this.dingdingAppId = dingdingAppId }
        fun getDingdingAppId(): String? = dingdingAppId
        fun setDownloadUrl(downloadUrl: String?) { this.downloadUrl = downloadUrl }
        fun getDownloadUrl(): String? = downloadUrl
        fun setWeiboAppId(weiboAppId: String?) { this.weiboAppId = weiboAppId }
        fun getWeiboAppId(): String? = weiboAppId
        fun setRedirectUrl(redirectUrl: String?) { this.redirectUrl = redirectUrl }
        fun getRedirectUrl(): String? = redirectUrl
        fun setQqAppId(qqAppId: String?) { this.qqAppId = qqAppId }
        fun getQqAppId(): String? = qqAppId
        fun setWeixinAppId(weixinAppId: String?) { this.weixinAppId = weixinAppId }
        fun getWeixinAppId(): String? = weixinAppId
        fun setAlipayAppId(alipayAppId: String?) { this.alipayAppId = alipayAppId }
        fun getAlipayAppId(): String? = alipayAppId
        fun setFileProviderAuthority(fileProviderAuthority: String?) { this.fileProviderAuthority = fileProviderAuthority }
        fun getFileProviderAuthority(): String? = fileProviderAuthority
        fun setBitmapCachePath(bitmapCachePath: String?) { this.bitmapCachePath = bitmapCachePath }
        fun getBitmapCachePath(): String? = bitmapCachePath
        fun setApplyPermission(applyPermission: IApplyPermission?) { this.applyPermission = applyPermission }
        fun getApplyPermission(): IApplyPermission? = applyPermission
        fun setShareMenu(shareMenu: IShareMenu?) { this.shareMenu = shareMenu }
        fun getShareMenu(): IShareMenu? = shareMenu
        fun setOrangeConfig(orangeConfig: IOrangeConfig?) { this.orangeConfig = orangeConfig }
        fun getOrangeConfig(): IOrangeConfig? = orangeConfig
        fun setReport(report: IReport?) { this.report = report }
        fun getReport(): IReport? = report
        fun setShareMonitor(shareMonitor: IShareMonitor?) { this.shareMonitor = shareMonitor }
        fun getShareMonitor(): IShareMonitor? = shareMonitor
        fun setToast(toast: IToast?) { this.toast = toast }
        fun getToast(): IToast? = toast
        fun setBitmapManager(bitmapManager: IBitmapManager?) { this.bitmapManager = bitmapManager }
        fun getBitmapManager(): IBitmapManager? = bitmapManager
        fun setDogCat(dogCat: IDogCat?) { this.dogCat = dogCat }
        fun getDogCat(): IDogCat? = dogCat
        fun setDownloadImage(downloadImage: IDownloadImage?) { this.downloadImage = downloadImage }
        fun getDownloadImage(): IDownloadImage? = downloadImage
    }

    interface IApplyPermission {
        fun requestStoragePermission(listener: IPermissionListener, activity: Activity?)

        /**
         * Both callbacks have empty default bodies, so an implementer overrides only the outcome
         * it cares about.
         */
        interface IPermissionListener {
            fun onPermissionGranted() {}
            fun onPermissionDenied() {}
        }
    }

    interface IShareMenu {
        fun share(listener: IShareListener)

        /**
         * Has no members and serves only as a type for the share call's listener.
         */
        interface IShareListener
    }

    interface IOrangeConfig {
        fun getShareChannelConfig(): String
    }

    interface IReport {
        fun report(reportType: Int, reason: String, targetId: String?, targetType: Int?, listener: IReportListener)

        /**
         * Has no members, like IShareListener.
         */
        interface IReportListener
    }

    interface IShareMonitor {
        /**
         * Reports one share's outcome: the channel used, a result code and an optional message.
         */
        fun shareResult(channel: ShareChannel, resultCode: Int, message: String?)
    }

    interface IToast {
        fun showToast(message: String?, longDuration: Boolean)
    }

    /**
     * Keys are plain strings. ShareContent passes image URLs here, and also its own generated
     * default-image key in the url parameter.
     */
    interface IBitmapManager {
        fun getBitmap(url: String?): Bitmap?
        fun saveBitmap(url: String?, bitmap: Bitmap?)
        fun clear()
    }

    interface IDogCat {
        /**
         * The three click overloads differ only in whether a page name or a View comes with the
         * control name, spm and arguments.
         */
        fun click(ctrlName: String, spm: String, args: Map<String, String>)
        fun click(pageName: String, ctrlName: String, spm: String, args: Map<String, String>)
        fun click(view: View, ctrlName: String, spm: String, args: Map<String, String>)
        fun expose(ctrlName: String, spm: String, args: Map<String, String>)
        fun expose(view: View, ctrlName: String, spm: String, args: Map<String, String>)
        fun custom(eventName: String, args: Map<String, String>)
    }

    interface IDownloadImage {
        fun download(url: String?, listener: IDownloadListener)
        /**
         * Width and height are nullable; callers pass null when they need no particular size.
         */
        fun download(url: String?, width: Int?, height: Int?, listener: IDownloadListener)

        interface IDownloadListener {
            fun onSuccess(bitmap: Bitmap?)
            fun onFailed()
        }
    }
}

/*
 * Configures the share library once by passing a builder block to ShareManager.init that sets app
 * identity, channel app IDs and a set of adapters. These adapters route the library's permission,
 * remote-config, report, monitoring, toast, bitmap-cache, tracking and image-download needs to the
 * app's own services. None of the adapters keep state of their own; the bitmap adapter works on
 * the shared ImageBitmapCache singleton. Both download overloads lead into downloadImage, which
 * turns the image loader's callbacks into the library's success or failure listener.
 */
package com.taobao.movie.android.app.share

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.view.View
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.alibaba.pictures.share.ShareManager
import com.alibaba.pictures.share.common.share.ShareChannel
import com.taobao.movie.android.app.home.MovieBaseApplication
import com.taobao.movie.android.app.share.report.ReportRequest
import com.taobao.movie.android.home.R
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.appinfo.MovieAppInfo
import com.ut.mini.UTPageHitHelper
import unnamed.ChooserPermissionRequester
import unnamed.DoloresRequestBuilder
import unnamed.ImageBitmapCache
import unnamed.OrangeConfigHolder
import unnamed.PermissionListenerAdapter
import unnamed.SecurityKeyProvider
import unnamed.ToastHelper2
import unnamed.UtTracker

object ShareInit {

    /**
     * Has to run before the share library is used. The channel keys are read from
     * SecurityKeyProvider once, at call time, and handed to the builder as plain values.
     */
    fun init(application: Application) {
        ShareManager.init(application) {
            setAppType(1)
            setAppIcon(R.drawable.movie_icon_share)
            setAppName("示例应用")
            setDebug(MovieAppInfo.getInstance().isDebuggable)
            setDingdingAppId(SecurityKeyProvider.instance.dingdingAppId)
            setDownloadUrl("https://market.app.example/markets/app/download?sceneid=347380")
            setWeiboAppId(SecurityKeyProvider.instance.weiboAppId)
            setRedirectUrl("http://www.app.example/")
            setQqAppId(SecurityKeyProvider.instance.qqAppId)
            setWeixinAppId(SecurityKeyProvider.instance.weixinAppId)
            setAlipayAppId(SecurityKeyProvider.instance.alipayAppId)
            // The authority comes from the running package name, so package "com.x" gives
            // "com.x.app.fileprovider". It has to match the FileProvider declared for that
            // package, or shared files cannot be exposed by content URI.
            setFileProviderAuthority(MovieBaseApplication.getInstance().packageName + ".app.fileprovider")
            setApplyPermission(object : ShareManager.IApplyPermission {
                override fun requestStoragePermission(
                    listener: ShareManager.IApplyPermission.IPermissionListener,
                    activity: Activity?
                ) {
                    // The request goes through the Application, and the activity argument is not
                    // used. Results pass straight through, and a denial drops the denied
                    // permission names because the library's listener takes none.
                    ChooserPermissionRequester.requestPermission(application, object : PermissionListenerAdapter() {
                        override fun onPermissionDenied(permission: Array<out String>) {
                            listener.onPermissionDenied()
                        }

                        override fun onPermissionGranted() {
                            listener.onPermissionGranted()
                        }

                    })
                }
            })

            setShareMenu(object : ShareManager.IShareMenu {
                // No custom share menu is provided.
                override fun share(listener: ShareManager.IShareMenu.IShareListener) {
                }

            })

            setOrangeConfig(object : ShareManager.IOrangeConfig {
                override fun getShareChannelConfig(): String {
                    // The channel list is read from the remote config key share_channels. The
                    // literal second argument is returned whenever no configured value is
                    // available.
                    return OrangeConfigHolder.getInstance()
                        .getConfig("share_channels", "1234567")
                }

            })

            setReport(object : ShareManager.IReport {
                override fun report(
                    reportType: Int,
                    reason: String,
                    targetId: String?,
                    targetType: Int?,
                    listener: ShareManager.IReport.IReportListener
                ) {

                    // The library's report fields are copied as they are, so a null targetId or
                    // targetType stays null in the request.
                    val request = ReportRequest().apply {
                        this.reportType = reportType
                        this.reason = reason
                        this.targetId = targetId
                        this.targetType = targetType
                    }

                    // The request runs asynchronously. The user learns the outcome only through
                    // one of two toasts, one for success and one for failure.
                    DoloresRequestBuilder.withRequest(request).executeAsync()
                        .doOnKTSuccess {
                            ToastHelper2.showToast(0, "收到！我们会尽快核实并处理", false)
                        }
                        .doOnKTFail {
                            ToastHelper2.showToast(0, "系统繁忙，请稍后再试", false)
                        }

                }

            })

            setShareMonitor(object : ShareManager.IShareMonitor {
                override fun shareResult(channel: ShareChannel, resultCode: Int, message: String?) {
                    // Each share result becomes one monitor point tagged with the channel name and
                    // the library's message. Only resultCode 1 is marked as the expected outcome,
                    // so a code of 0 or -1 is recorded as unexpected before the point is released.
                    TPPGeneralMonitorPoint().apply {
                        bizScene = channel.channelName
                        bizCode = "2100003"
                        bizMsg = message
                        setResultExpected(
                            resultCode == 1)
                    }.release()
                }

            })

            setToast(object : ShareManager.IToast {
                override fun showToast(message: String?, longDuration: Boolean) {
                    // A null message is skipped, so no toast is shown for it, and the library's
                    // duration flag is passed through unchanged.
                    message?.let {
                        ToastHelper2.showToast(
                            0,
                            message,
                            longDuration
                        )
                    }
                }

            })

            setBitmapCachePath("file:///bitmapTransform/pluginCache")

            setBitmapManager(object : ShareManager.IBitmapManager {
                override fun getBitmap(url: String?): Bitmap? {
                    // The URL is the key for lookup and store in the one ImageBitmapCache
                    // instance. Bitmaps saved here are therefore shared with every other user of
                    // that instance, and clear() empties it for all of them.
                    return ImageBitmapCache.getInstance()[url]
                }

                override fun saveBitmap(url: String?, bitmap: Bitmap?) {
                    ImageBitmapCache.getInstance().put(url, bitmap)
                }

                override fun clear() {
                    ImageBitmapCache.getInstance().clear()
                }

            })

            // Only plain clicks and custom events are tracked.
            setDogCat(object : ShareManager.IDogCat {
                override fun click(ctrlName: String, spm: String, args: Map<String, String>) {
                    // The click is tagged with whatever page the tracker reports as current when
                    // it fires. The spm value is not sent.
                    UtTracker.newClickEvent()
                        .setControlName(ctrlName)
                        .setPageName(UTPageHitHelper.getInstance().currentPageName)
                        .setArgs(args)
                        .send()
                }

                override fun click(
                    pageName: String,
                    ctrlName: String,
                    spm: String,
                    args: Map<String, String>
                ) {

                }

                override fun click(
                    view: View,
                    ctrlName: String,
                    spm: String,
                    args: Map<String, String>
                ) {
                }

                override fun expose(ctrlName: String, spm: String, args: Map<String, String>) {

                }

                override fun expose(
                    view: View,
                    ctrlName: String,
                    spm: String,
                    args: Map<String, String>
                ) {

                }

                override fun custom(eventName: String, args: Map<String, String>) {
                    // A custom event carries only its name and args, with no page name attached.
                    UtTracker.newCustomEvent()
                        .setEventName(eventName)
                        .setArgs(args)
                        .send()
                }

            })

            setDownloadImage(object : ShareManager.IDownloadImage {
                override fun download(
                    url: String?,
                    listener: ShareManager.IDownloadImage.IDownloadListener
                ) {
                    // This path has no size hints and shares the same loader as the overload
                    // below.
                    downloadImage(url, listener)
                }

                // The size hints are ignored.
                override fun download(
                    url: String?,
                    width: Int?,
                    height: Int?,
                    listener: ShareManager.IDownloadImage.IDownloadListener
                ) {
                    downloadImage(url, listener)
                }

            })

        }
    }

    /**
     * Loads the URL as a bitmap through MoImageDownloader and maps its two outcomes onto the share
     * listener. Any load exception becomes a bare onFailed call, which drops the exception and the
     * URL, while a loaded bitmap goes to onSuccess. A null URL is handed to the loader unchanged.
     */
    fun downloadImage(url: String?, listener: ShareManager.IDownloadImage.IDownloadListener) {
        MoImageDownloader.get().load(url)
            .asBitmap(object : DownloadImgListener<Bitmap> {
                override fun onFail(exception: MoImageLoadException, url: String?) {
                    listener.onFailed()
                }

                override fun onDownloaded(url: String?, source: Bitmap) {
                    listener.onSuccess(source)
                }

            })
    }
}

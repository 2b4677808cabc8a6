/*
 * Sets up image loading at startup. initAsync first prepares the image monitor, then pushes
 * cloud-config switches and CDN domains into MoImageManager. It also installs MoImageManager's
 * config, URL fixer and view monitor, sets the WebP flag on CDNHelper and registers the Flutter
 * network image loader. The URL fixer forwards to CDNHelper and the monitor callbacks forward to
 * MovieImageMonitorManager, so images loaded later are rewritten and reported through those
 * singletons. updateXcdnConfig separately registers a cloud-config group listener that re-reads
 * the switch and domain list whenever that group changes, keeping MoImageManager current after
 * launch.
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import cn.ixtanix.common.util.LogUtil
import com.alibaba.pictures.bricks.util.Orange565Switch
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.cornerstone.protocol.ICloudConfig
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy
import com.alibaba.pictures.moimage.IImageUrlFixer
import com.alibaba.pictures.moimage.IMoImageConfig
import com.alibaba.pictures.moimage.IMoImageViewMonitor
import com.taobao.movie.android.sdk.infrastructure.monitor.ImageStatistics
import com.alibaba.pictures.moimage.ImgResExtraInfo
import com.alibaba.pictures.moimage.ImgResQuality
import com.alibaba.pictures.moimage.MoImageManager
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.home.R
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieImageMonitorManager
import com.taobao.movie.android.sdk.infrastructure.monitor.TPPGeneralMonitorPoint
import com.taobao.movie.android.utils.CDNHelper
import com.taobao.movie.appinfo.MovieAppInfo
import com.taobao.movie.flutter.plugin.flutter.image.PowerImageNetworkLoader
import com.taobao.power_image.loader.PowerImageLoader
import me.ele.altriax.launcher.biz.bridge.delegate.TppAsyncDelegate

class TppAsyncDelegateX(private val applicationX: Application) : ApplicationContextDelegate(applicationX),
    TppAsyncDelegate {

    override fun initAsync() {

        // The monitor manager is initialized before the view monitor below is installed, because
        // that monitor calls its getMonitor() on every image success or failure.
        MovieImageMonitorManager.getInstance().initialize(applicationX)
        // 全局图片框架，MoImage
        MoImageManager.apply {
            // Fade-in and the enabled flag both compare the same key, "moimage_xcdn_switch_v2",
            // against "on".
            setFadeInEnabled(
                Cornerstone.getCloudConfigProxy().isExpected("moimage_xcdn_switch_v2", "on", true))
            // Domains arrive as one comma-separated string, so "a.com,b.com" becomes
            // ["a.com","b.com"]. With a trailing comma this split keeps an empty last element,
            // unlike the split in the update listener. A null string passes a null list.
            setUrlList(Cornerstone.getCloudConfigProxy()
                .getString("moimage_xcdn_domain_v2", "cdn.example")?.split(","))
            setEnabled(
                Cornerstone.getCloudConfigProxy().isExpected("moimage_xcdn_switch_v2", "on", true))
            init(applicationX, object : IMoImageConfig {
                override fun defaultDrawable(): Int? = R.drawable.oscar_default_image
                override fun defaultErrorDrawable(): Int? = R.drawable.oscar_default_image
                // The flag is negated because images are turned off when the user's picture switch
                // is off.
                override fun showImageOff(): Boolean? = !MovieAppInfo.getInstance().settings.isPictureSwitchOn
                override fun disableFadeIn(): Boolean? = false

                // Orange565Switch decides, for each string, whether 565 decoding is skipped.
                override fun disableUse565(s: String?): Boolean =
                    Orange565Switch.shouldSkip565(s)

                override fun debugAble(): Boolean? = MovieAppInfo.getInstance().isDebuggable()
            })
            setUrlFixer(object : IImageUrlFixer {
                // URLs are passed to CDNHelper, which prepends its CDN address where needed.
                override fun addPrefixIfNeeded(s: String?): String? {
                    return CDNHelper.getInstance().prependCdnAddress(s)
                }

                // Width, height, quality and resource type go to CDNHelper together with the
                // application to build a sized URL.
                override fun autoFix(
                    s: String?, width: Int, height: Int, type: ImgResQuality?, resType: ImgResExtraInfo?
                ): String? {
                    return CDNHelper.getInstance().getImageUrlWithQuality(applicationX, width, height, s, type, resType)
                }
            })
            setViewMonitor(object : IMoImageViewMonitor {
                override fun onSuccess(imageStatistics: ImageStatistics) {
                    MovieImageMonitorManager.getInstance().getMonitor().reportImageFlow(imageStatistics)
                }

                override fun onFail(imageStatistics: ImageStatistics, e: Exception) {
                    MovieImageMonitorManager.getInstance().getMonitor().reportError(imageStatistics, e)
                }

                // Non-image failures become a general monitor point that is marked as not expected
                // and released immediately.
                override fun onError(apiName: String?, errorCode: Int?, errorMsg: String?) {
                    TPPGeneralMonitorPoint().apply {
                        // For apiName "xcdn" the code is the error code as text, so 503 gives
                        // "503" and a missing code gives null. Any other apiName, including null,
                        // gets the fixed code "2300001".
                        bizCode = (
                            if ("xcdn" == apiName) {
                                errorCode?.toString()
                            } else {
                                "2300001"
                            }
                        )
                        bizScene = apiName
                        bizMsg = errorMsg
                        setResultExpected(false)
                    }.release()
                }
            })
            // WebP is toggled by its own cloud key, "mo_image_wep_fix", compared against "true".
            CDNHelper.getInstance()
                .setWebpEnabled(
                    Cornerstone.getCloudConfigProxy().isExpected(
                        "mo_image_wep_fix", "true", true
                    )
                )

            // Flutter的网络请求
            PowerImageLoader.getInstance().registerImageLoader(
                PowerImageNetworkLoader(
                    applicationX
                ), "network"
            )
        }
    }

    companion object {
        /**
         * Xcdn云控注册监听
         */
        @JvmStatic
        fun updateXcdnConfig() {
            // Each call adds a listener on the "android_movie_config" group.
            CloudConfigProxy.getInstance().registerGroupConfigUpdateListener(
                "android_movie_config",
                object : ICloudConfig.OnGroupUpdateListener {
                    // The group name and map passed in are not read. Values are fetched again from
                    // the Cornerstone proxy, so the callback sees whatever that proxy holds at
                    // update time.
                    override fun onUpdate(s: String, map: Map<String, String>) {
                        //开关
                        val xcdnSwitch = Cornerstone.getCloudConfigProxy().isExpected(
                            "moimage_xcdn_switch_v2", "on", true
                        )
                        LogUtil.d("XcdnConfig", "android_movie_config xcdn update: $xcdnSwitch")
                        // Fade-in and the URL list are refreshed from the same keys initAsync
                        // uses, after the switch value is logged under "XcdnConfig".
                        MoImageManager.apply {
                            setFadeInEnabled(xcdnSwitch)
                            // Here trailing empty entries are dropped, so "a.com,b.com," gives
                            // ["a.com","b.com"]. A null string still gives a null list.
                            setUrlList(Cornerstone.getCloudConfigProxy().getString(
                                "moimage_xcdn_domain_v2", "cdn.example"
                            )?.let { domains ->
                                listOf(*domains.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                            })
                        }
                    }
                }
            )
        }
    }
}

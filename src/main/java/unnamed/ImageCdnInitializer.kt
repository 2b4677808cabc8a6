/*
 * Configures the image library at startup from remote config switches and keeps part of that
 * config current. initAsync reads the switches and the CDN domain list into the shared
 * MoImageGlobals object and initializes it. It then attaches the URL interceptor, the view
 * monitor, the WebP setting and a network loader. The companion registers a listener on the
 * android_movie_config group. Each update re-reads the switch and the domain list into the same
 * globals, leaving the other settings as initAsync set them.
 */
package unnamed

import android.app.Application
import com.alibaba.pictures.cornerstone.protocol.ICloudConfig
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieImageMonitorManager
import com.taobao.movie.android.utils.CDNHelper
import me.ele.altriax.launcher.biz.bridge.delegate.TppAsyncDelegate

class ImageCdnInitializer(application: Application) : AppTracker(application), TppAsyncDelegate {

    /**
     * Kept as a property because initAsync passes it to the monitor, the image globals, the
     * interceptor and the loader.
     */
    private val application: Application = application

    override fun initAsync() {
        MovieImageMonitorManager.getInstance().initialize(application)
        val globals = MoImageGlobals
        //是否开启x-cdn内容
        globals.isFadeInEnabled =
            AppEntry.getNotifyGroups().isExpected("moimage_xcdn_switch_v2", "on", true)

        // A plain split keeps empty entries, so "a.example,b.example," gives three entries with
        // the last one empty, and a null string leaves the list null.
        globals.urlWhiteList =
            AppEntry.getNotifyGroups().getString("moimage_xcdn_domain_v2", "images.example")?.split(",")

        //是否开启内存回收复用
        globals.isRecycleEnabled =
            AppEntry.getNotifyGroups().isExpected("moimage_xcdn_switch_v2", "on", true)

        globals.init(application, MovieImageConfig())
        //xcdn链接拦截器
        globals.urlFixer = XcdnInterceptorFactory(application)
        globals.viewMonitor = ImageMonitorListener()
        //是否开启webp
        CDNHelper.getInstance().setWebpEnabled(
            AppEntry.getNotifyGroups().isExpected("mo_image_wep_fix", "true", true)
        )
        com.taobao.power_image.loader.b.a().b(MoImageLoader(application), "network")
    }

    companion object {
        @JvmStatic
        fun initConfigListener() {
            registerConfigListener()
        }

        @JvmStatic
        fun registerConfigListener() {
            OrangeConfig2.cloudConfig.registerGroupConfigUpdateListener(
                "android_movie_config", ConfigUpdateListener(), true
            )
        }

        class ConfigUpdateListener : ICloudConfig.OnGroupUpdateListener {
            /**
             * The group name and map passed in are not read, and the values are fetched again from
             * AppEntry.getNotifyGroups().
             */
            override fun onUpdate(group: String, map: Map<String, String>) {
                val expected = AppEntry.getNotifyGroups()
                    .isExpected("moimage_xcdn_switch_v2", "on", true)
                LogUtil8.debug("Morgan", "android_movie_config xcdn update: $expected")
                val globals = MoImageGlobals
                globals.isFadeInEnabled =
                    expected

                // trailing empty entries are dropped from the domain list
                globals.urlWhiteList =
                    AppEntry.getNotifyGroups()
                        .getString("moimage_xcdn_domain_v2", "images.example")
                        ?.split(",".toRegex())
                        ?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()
                        ?.let { listOf(*it) }

            }
        }
    }
}

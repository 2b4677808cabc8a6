/*
 * Sets up the GaiaX template engine at launch, but only in the main process. It initializes the
 * engine, queues template syncing on a background executor, and registers an image view class and
 * a picture provider with the proxy. The sync opens the stable template database, then compares
 * the app version with a cached version string. On a mismatch it clears remote templates and
 * stores the new version. It then starts remote loading unless the config switch holds a value
 * other than "true".
 */
package com.taobao.movie.android.app.home.launch

import android.app.Application
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper
import com.taobao.movie.android.app.home.gaiax.GaiaXPPImageView
import com.taobao.movie.android.app.home.gaiax.PictureGaiaxProviderImpl
import com.taobao.movie.android.app.home.launch.base.ApplicationContextDelegate
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import com.youku.gaiax.GaiaX
import com.youku.gaiax.provider.module.proxy.PictureGaiaXProviderProxy
import me.ele.altriax.launcher.biz.bridge.delegate.TppGaiaxDelegate

class TppGaiaxDelegateX(application: Application) : ApplicationContextDelegate(application),
    TppGaiaxDelegate {
    private val application1 = application

    companion object {
        private const val cacheAppVersionKey = "gaiax_cache_app_version"

        @JvmStatic
        fun syncGaiaxTemplates() {
            val stable = GaiaX.getInstance().stable()
            stable?.launchDB()

            // if new version, then clean
            val cacheVersion: String = MovieCacheSet.getInstance().getString(cacheAppVersionKey)
            val appVersion: String = MovieAppInfo.getInstance().appVersion
            // Any mismatch, whether an upgrade or a downgrade, clears remote templates once.
            // Writing the current version afterwards keeps later launches on the same version from
            // clearing again.
            if (appVersion != cacheVersion) {
                stable?.cleanRemoteTemplates()
                MovieCacheSet.getInstance().putString(cacheAppVersionKey, appVersion)
            }

            // Remote loading runs when the config value is "true", and also when the supplied
            // default of "true" applies. Any other value skips it.
            if ("true" == ConfigUtil.getConfigCenterString("gaiax_demote_config", "true")) {
                stable?.launchRemote()
            }
        }
    }

    override fun initGaiax() {
        onStage("TppGaiaxDelegateX")
        if (MovieAppInfo.isMainProcess(application1)) {
            GaiaX.init(application1)
            // GaiaX.init has already run before the sync is queued, so the queued task can use the
            // engine instance. The sync runs off the calling thread.
            TaskExcutorHelper.getInstance().execute2(Runnable(::syncGaiaxTemplates))

            val classNameMap = hashMapOf<String, Class<*>>()
            PictureGaiaXProviderProxy.GAIAX_IMAGE_TYPE.let { type ->
                classNameMap.put(type, GaiaXPPImageView::class.java)
            }
            PictureGaiaXProviderProxy.initClassName(classNameMap)

            val providerImpl = PictureGaiaxProviderImpl()
            PictureGaiaXProviderProxy.initProxyImpl(providerImpl)
        }
        onStageStart()
    }

}

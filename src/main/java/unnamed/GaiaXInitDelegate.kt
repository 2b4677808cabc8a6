/*
 * Startup delegate that reports an event and then sets up the GaiaX template engine, but only in
 * the main process. Cache setup is handed to EventBus2 as a function reference. That setup opens
 * the template database and clears remote templates after each app version change. It then starts
 * remote templates if the config switch allows it. release is called in every case, other
 * processes included.
 */
package unnamed

import android.app.Application
import com.taobao.movie.android.app.home.gaiax.GaiaXPPImageView
import com.taobao.movie.android.integration.orange.ConfigUtil
import com.taobao.movie.android.utils.MovieCacheSet
import com.taobao.movie.appinfo.MovieAppInfo
import com.youku.gaiax.GaiaX
import com.youku.gaiax.IStable
import com.youku.gaiax.provider.module.proxy.PictureGaiaXProviderProxy
import me.ele.altriax.launcher.biz.bridge.delegate.TppGaiaxDelegate

class GaiaXInitDelegate(private val app: Application) : TppGaiaxDelegate,
  AppTracker(app) {
  override fun initGaiax() {
    reportEvent("TppGaiaxDelegateX")
    if (MovieAppInfo.isMainProcess(app)) {
      GaiaX.init(app)
      EventBus2.getInstance().post(::initCache)
      val extraMap = HashMap<Any, Any>()
      // Registers GaiaXPPImageView as the image view class for GaiaX's picture provider.
      extraMap[PictureGaiaXProviderProxy.GAIAX_IMAGE_TYPE] = GaiaXPPImageView::class.java
      PictureGaiaXProviderProxy.initClassName(extraMap)
      PictureGaiaXProviderProxy.initProxyImpl(GaiaXProviderProxySupport())
    }
    release()
  }

  companion object {
    @JvmStatic
    fun initCache() {
      val stable: IStable? = GaiaX.getInstance().stable()
      stable?.launchDB()
      val version = MovieCacheSet.getInstance().getString("gaiax_cache_app_version")
      val newVersion = MovieAppInfo.getInstance().appVersion
      // On first run the stored version is missing and differs from the current one, so remote
      // templates are cleared and the current version is stored.
      if (newVersion != version) {
        stable?.cleanRemoteTemplates()
        MovieCacheSet.getInstance().putString("gaiax_cache_app_version", newVersion)
      }
      // The switch defaults to "true", so remote templates launch unless the config holds another
      // value.
      if ("true" == ConfigUtil.getConfigCenterString(
          "gaiax_demote_config",
          "true"
        )
      ) {
        stable?.launchRemote()
      }
    }
  }
}

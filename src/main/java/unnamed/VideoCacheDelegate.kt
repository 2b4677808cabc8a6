/*
 * Startup delegate that reports an event, starts the video cache with the shared preload config,
 * and then calls release.
 */
package unnamed

import android.app.Application
import com.taobao.movie.android.videocache.manager.VideoCacheManager
import me.ele.altriax.launcher.biz.bridge.delegate.TppVideoCacheDelegate

class VideoCacheDelegate(private val app: Application) : TppVideoCacheDelegate, AppTracker(app) {
  override fun initVideoCache() {
    reportEvent("TppVideoCacheDelegateX")
    VideoCacheManager.getInstance().init(app, VideoCacheInitializer.preloadConfig)
    release()
  }
}

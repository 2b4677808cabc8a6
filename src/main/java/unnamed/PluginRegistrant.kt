/*
 * Collects the app's Flutter channel handlers and adds them to a Flutter engine once per process.
 * registerPlugins must run before attachToEngine. Attaching with an empty set returns without
 * marking anything as attached, so a later call can still attach.
 */
package unnamed

import com.taobao.movie.flutter.plugin.mtop.MtopChannelHandler
import io.flutter.embedding.engine.FlutterEngine
import java.util.concurrent.atomic.AtomicBoolean

class PluginRegistrant {

  companion object {
    /**
     * Becomes true only after a non-empty attach; after that, further calls log and return.
     */
    private val attached = AtomicBoolean()
    private val plugins = mutableSetOf<BaseMethodHandler>()
    @JvmStatic
    fun registerPlugins() {
      plugins.add(MtopChannelHandler())
      plugins.add(UtChannelHandler())
      plugins.add(ColorChannelHandler())
      plugins.add(ShareMethodHandler())
    }

    @JvmStatic
    fun attachToEngine(engine: FlutterEngine) {
      if (attached.get()) {
        LogUtil.e("GeneratedPluginRegistrant", "Flutter plugin already attached to Engine, return")
        return
      }
      if(plugins.isEmpty()){
        return
      }
      plugins.forEach {
        try {
          engine.plugins.add(it)
        } catch (throwable: Exception) {
          throwable.printStackTrace()
        }
      }
      attached.compareAndSet(false, true)
    }
  }
}

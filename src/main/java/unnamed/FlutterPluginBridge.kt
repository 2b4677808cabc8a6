/*
 * Ties the Flutter engine lifecycle to BaseMethodRouter: attaching sets up its channel from the
 * binding, and detaching clears its handlers.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin

class FlutterPluginBridge : FlutterPlugin {

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        BaseMethodRouter.setupChannel(binding)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        BaseMethodRouter.clearHandlers()
    }
}

/*
 * Routes method calls arriving on one Flutter MethodChannel to MethodHandler objects kept in a map
 * keyed by each handler's name. A handler must be registered before a call with its method name
 * arrives, or the caller gets notImplemented.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object BaseMethodRouter : MethodChannel.MethodCallHandler {

    /**
     * Keyed by MethodHandler.getName(); registering a second handler under the same name replaces
     * the first.
     */
    private val handlers: MutableMap<String, MethodHandler> = HashMap()

    /**
     * 注册一个MethodHandler实例（名称为空时忽略）
     */
    fun registerHandler(handler: MethodHandler) {

        handler.getName()?.let { handlers[it] = handler }
    }


    fun setupChannel(binding: FlutterPlugin.FlutterPluginBinding) {
        val channel: MethodChannel = MethodChannel(binding.getBinaryMessenger(), "com.taobao.movie/base_plugin")
        val self: BaseMethodRouter = this
        channel.setMethodCallHandler(self)
    }

    fun clearHandlers() {
        handlers.clear()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val method: String = call.method
        // 根据method获取处理器
        val handlerKey: String = call.method
        // A method with no registered handler is answered with notImplemented on result.
        if (handlers.containsKey(handlerKey)) {
            val handler: MethodHandler? = handlers[handlerKey];
            if (handler != null) {
                // 设置Result回调
                handler.setResult(result)
                // The Result is set first so the handler can reply to this call from inside
                // handleMethodCall.
                handler.handleMethodCall(handlerKey, call)
            }
        } else {
            result.notImplemented()
        }
    }

}

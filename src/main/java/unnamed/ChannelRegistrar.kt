/*
 * Wraps a method name and its callback in a MethodChannelHandler and passes it to BaseMethodRouter
 * for registration.
 */
@file:JvmName("ChannelRegistrar")

package unnamed

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun registerHandler(method: String, handler: (call: MethodCall, result: MethodChannel.Result) -> Unit) {
    BaseMethodRouter.registerHandler(MethodChannelHandler(method, handler))
}

/*
 * Forwards a channel call to the given lambda only when the name equals the method it was built
 * with and getResult() is non-null; otherwise the call is dropped silently.
 */
package unnamed

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MethodChannelHandler(
    private val method: String,
    private val handler: (MethodCall, MethodChannel.Result) -> Unit,
) : MethodHandler() {
    override fun getName(): String {
        return method
    }

    override fun handleMethodCall(methodName: String, methodCall: MethodCall) {
        if (method != methodName) {
            return
        }
        getResult()?.let {
            handler(methodCall, it)
        }

    }
}

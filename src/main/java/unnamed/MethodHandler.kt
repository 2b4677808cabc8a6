/*
 * Base for Flutter method-channel handlers: subclasses give a name and handle calls by method
 * name, replying through the Result stored with setResult.
 */
package unnamed

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

abstract class MethodHandler {
    private var result: MethodChannel.Result? = null

    fun getResult(): MethodChannel.Result? {
        return result
    }

    fun setResult(result: MethodChannel.Result) {
        this.result = result
    }

    abstract fun handleMethodCall(method: String, call: MethodCall)

    abstract fun getName(): String
}

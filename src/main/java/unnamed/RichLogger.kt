/*
 * Logs RichSDK messages at error level only when AppEnvironment.debugable() is true.
 */
package unnamed

import android.util.Log

/**
 * RichSDK Logger
 */
class RichLogger {
    companion object {
        fun log(msg: String) {
            if (AppEnvironment.debugable()) {
                Log.e("RichSDK", msg)
            }
        }
    }
}

/*
 * Writes BottomSheet error-level logs only when AppEnvironment.debugable() is true.
 */
package unnamed

import android.util.Log

/**
 * BottomSheet 调试日志
 */
fun logError(msg: String) {
    if (AppEnvironment.debugable()) {
        Log.e("BottomSheetTag", msg)
    }
}

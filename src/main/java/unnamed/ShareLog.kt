/*
 * Logging helpers gated by the share manager's debug flag; the tag defaults to ShareLog.
 */
package unnamed

import android.util.Log
import com.alibaba.pictures.share.ShareManager

object ShareLog {

    private const val TAG = "ShareLog"

    /**
     * Callers must pass msg by name when they use the default tag.
     */
    fun logError(tag: String = TAG, msg: String) {
        if (ShareManager.getInstance().getConfig().getDebug()) {
            Log.e(tag, msg)
        }
    }

    fun logWarn(tag: String = TAG, msg: String) {
        if (ShareManager.getInstance().getConfig().getDebug()) {
        }
    }

    fun logInfo(tag: String = TAG, msg: String) {
        if (ShareManager.getInstance().getConfig().getDebug()) {
        }
    }

    fun logException(tag: String = TAG, e: Exception?) {
        if (ShareManager.getInstance().getConfig().getDebug()) {
            // A null exception or null message logs an empty string.
            Log.e(tag, e?.message ?: "")
        }
    }

    fun logNotInitialized() {
        // The named argument keeps the default tag.
        logInfo(msg = "application not init")
    }
}

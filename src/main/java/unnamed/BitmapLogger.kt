/*
 * Writes debug, info and error lines to the Android log; each alias leads to d, logInfo or error,
 * which use the default tag for a null tag and empty text for a null message.
 */
package unnamed

import android.util.Log

/**
 * Log lines of the image loading code, written to the Android log.
 */
object BitmapLogger {

    private const val DEFAULT_TAG = "BitmapLogger"

    /**
     * The object itself, for callers that ask for an instance.
     */
    val instance: BitmapLogger
        get() = this

    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg ?: "")
    }

    fun debug(tag: String?, msg: String?) = d(tag, msg)

    fun logInfo(tag: String?, msg: String?) {
        Log.i(tag ?: DEFAULT_TAG, msg ?: "")
    }

    fun info(tag: String?, msg: String?) = logInfo(tag, msg)

    fun log(msg: String?) = logInfo(DEFAULT_TAG, msg)

    fun error(tag: String?, msg: String?) {
        Log.e(tag ?: DEFAULT_TAG, msg ?: "")
    }

    fun error(msg: String?) = error(DEFAULT_TAG, msg)
}

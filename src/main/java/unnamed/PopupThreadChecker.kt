/*
 * Logs a show or dismiss call made on the thread named "main" as debug. On any other thread it
 * logs an error, reports code 2300003 with a stack trace, and throws in debuggable builds.
 */
package unnamed

import android.util.Log

fun Any.checkOnMainThread() {
    if (Thread.currentThread().name == "main") {
        AppEntry.getDeviceInfo().debug("Popup", "show/dismiss on main:${this::class.java.simpleName}")
    } else {
        AppEntry.getDeviceInfo().error("Popup", "show/dismiss on other:${this::class.java.simpleName}")
        val e = RuntimeException("show/dismiss dialog on other:${this::class.java.simpleName}")
        ErrorCodeTracker.report(
            "2300003",
            this::class.java.simpleName, mutableMapOf("stacktrace" to Log.getStackTraceString(e))
        )
        if (AppEntry.getDispatcher().debugable()) {
            throw e
        }
    }
}

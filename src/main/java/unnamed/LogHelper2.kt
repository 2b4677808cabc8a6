/*
 * Logs type followed by the throwable's message as an error, tagged processID.
 */
package unnamed

import com.oplus.pantanal.seedling.util.Logger

fun logError(throwable: Throwable, type: String?, pt2pLogger: Logger, processID: String) {
    pt2pLogger.e(processID, "$type${throwable.message}")
}

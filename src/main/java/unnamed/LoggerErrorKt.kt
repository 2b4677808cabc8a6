/*
 * Logs prefix plus the throwable's message; a null message appears as the text null.
 */
package unnamed

import com.oplus.pantanal.seedling.util.Logger

fun Throwable.logError(prefix: String, logger: Logger, tag: String) {
    logger.e(tag, prefix + message)
}

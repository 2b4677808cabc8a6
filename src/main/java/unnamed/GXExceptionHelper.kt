/*
 * Forwards exceptions to the handler registered with GXRegisterCenter, if one exists. When
 * DebugLog is enabled, it also logs the message in 1000-character slices.
 */
package unnamed

import com.alibaba.gaiax.GXRegisterCenter

fun reportException(msg: Exception) {
    GXRegisterCenter.p().h()?.exception(msg)
    if (DebugLog.isEnabled()) {
        val text = "GXExceptionHelper.exception " + msg.message
        // Log in chunks of 1000 characters
        val lastChunk = text.length / 1000
        // A 2500-character text gives lastChunk 2 and the ranges 0–1000, 1000–2000 and 2000–2500,
        // with the last range clipped to the length.
        for (index in 0..lastChunk) {
            val start = index * 1000
            var end = (index + 1) * 1000
            if (end > text.length) {
                end = text.length
            }
            ChunkLogger.logRange(text, start, end, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)", "Alibaba-GaiaX")
        }
    }
}

fun hasExceptionHandler(): Boolean {
    return GXRegisterCenter.p().h() != null
}

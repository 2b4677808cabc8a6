package unnamed

import android.graphics.Canvas

// Restores the canvas to restoreCount; the other two arguments are not used.
inline fun Canvas.save(
    saveCount: Int,
    restoreCount: Int,
    restoreToCount: Int
) {
    // Pops every save above restoreCount, so later draws use that earlier state.
    return this.restoreToCount(restoreCount)
}

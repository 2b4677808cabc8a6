package unnamed

import android.graphics.Canvas

object CanvasRestoreHelper {
    // Restores the canvas to the given save count; start and end are not used here.
    @JvmStatic
    fun restoreCanvas(start: Int, canvas: Canvas, layer: Int, end: Int) {
        // Pops every save made after the save that returned layer.
        canvas.restoreToCount(layer)
    }
}

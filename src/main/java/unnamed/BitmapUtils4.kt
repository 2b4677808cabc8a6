/*
 * Reports an image as overlong when a side reaches 2200 pixels and one side is more than three
 * times the other; gif paths never count.
 */
package unnamed

import android.graphics.Bitmap

/**
 * 超大图
 */
fun isOverlongImage(bitmap: Bitmap?, path: String?): Boolean {
    if (bitmap == null || path == null) return false

    if (path.endsWith("gif")) {
        return false
    }

    val height = bitmap.height
    val width = bitmap.width
    // For example, 1000×4000 is overlong because height 4000 ≥ 2200 and 4000 > 1000×3.
    return !((height < 2200 && width < 2200) || (width <= height * 3 && height <= width * 3))
}

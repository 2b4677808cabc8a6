/*
 * Wraps a BitmapSupplier so bitmaps come as RGB_565 filled white, unless MoImageGlobals disables
 * 565 for the URL, in which case the caller's config passes through.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color

import com.taobao.phenix.bitmap.BitmapProcessor

class DisableRgb565Supplier(
    private val supplier: BitmapProcessor.BitmapSupplier,
    private val url: String?,
    private val real: BitmapProcessor
) : BitmapProcessor.BitmapSupplier {
    override fun get(width: Int, height: Int, bitmapConfig: Bitmap.Config?): Bitmap {
        val disableUse565 = MoImageGlobals.isDisableUse565(url)
        if (MoImageGlobals.isDebugAble) {
            BitmapLogger.d(
                "Bitmap565", "0. " + real.javaClass.simpleName
                        + " BitmapSupplier disableUse565()=" + disableUse565 + "  url=" + url
            )
        }
        val bitmap: Bitmap
        if (disableUse565) {
            // The requested config, which may be null, is passed on unchanged.
            bitmap = supplier.get(width, height, bitmapConfig)
        } else {
            bitmap = supplier.get(width, height, Bitmap.Config.RGB_565)
            // A recycled bitmap is not erased, since eraseColor throws on a recycled bitmap.
            if (!bitmap.isRecycled) {
                bitmap.eraseColor(Color.WHITE)
            }
        }
        return bitmap
    }
}

/*
 * Adapts an IBitmapTransform to a Phenix BitmapProcessor, returning the transformed bitmap or,
 * when the transform yields null, the input bitmap unchanged.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.pictures.moimage.IBitmapTransform
import com.taobao.phenix.bitmap.BitmapProcessor

internal class TransformBitmapProcessor(private val transform: IBitmapTransform) : BitmapProcessor {
    override fun process(
        s: String,
        bitmapSupplier: BitmapProcessor.BitmapSupplier,
        toTransform: Bitmap
    ): Bitmap {
        return transform.transform(toTransform) ?: toTransform
    }

    /**
     * Every instance reports the same id, whatever transform it wraps.
     */
    override fun getId(): String {
        return "com.alibaba.pictures.phenix.DownloaderBitmapProcessor"
    }
}

/*
 * Converts ARGB_8888 bitmaps to RGB_565 by drawing them onto a bitmap taken from the supplier. It
 * returns the input unchanged whenever conversion is disabled for the URL, is not needed, does not
 * apply to the config, or fails.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import com.taobao.phenix.bitmap.BitmapProcessor

class Rgb565BitmapProcessor : BitmapProcessor {
    override fun process(url: String, bitmapSupplier: BitmapProcessor.BitmapSupplier, old: Bitmap): Bitmap {
        try {
            if (MoImageGlobals.isDisableUse565(url)) {
                BitmapLogger.debug("Bitmap565", "1. Orange disableUse565()=true url=$url")
                return old
            }
            if (old.config == Bitmap.Config.RGB_565) {
                BitmapLogger.debug(
                    "Bitmap565",
                    "2. Bitmap config=RGB_565，不需要转换， url=$url"
                )
                return old
            }
            if (old.config != Bitmap.Config.ARGB_8888) {
                return old
            }
            val width = old.width
            val height = old.height
            var to = bitmapSupplier[width, height, Bitmap.Config.RGB_565]
            // A null or recycled target leaves the original bitmap in use.
            if (to == null || to.isRecycled) {
                return old
            }
            // Clearing to opaque white first means transparent source pixels, which RGB_565 cannot
            // store, come out white rather than showing leftover or zero content.
            to.eraseColor(-0x1)
            val canvas = Canvas(to)
            val from: android.graphics.Rect = android.graphics.Rect(0, 0, width, height)
            canvas.drawBitmap(old, null, from, null)
            // Detaches the canvas from the target before the target is returned.
            canvas.setBitmap(null)
            BitmapLogger.debug("Bitmap565", "3. Bitmap 被转换成565， url=$url")
            return to
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return old
    }

    override fun getId(): String {
        return "com.alibaba.pictures.phenix.Bitmap565Processor"
    }
}

/*
 * Center-crops bitmaps to a fixed width and height through the image library's processor hook. The
 * bitmap passes through unchanged when either size is zero or negative.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.pictures.phenix.MoTransformationUtils
import com.taobao.phenix.bitmap.BitmapProcessor

class CenterCropProcessor(private val width: Int, private val height: Int) : BitmapProcessor {
    override fun process(s: String, bitmapSupplier: BitmapProcessor.BitmapSupplier, toTransform: Bitmap): Bitmap {
       return if (height >0 && width > 0) {
           return MoTransformationUtils.centerCrop(bitmapSupplier, toTransform, width, height)
       } else {
           return toTransform
       }

    }

    override fun getId(): String {
        return "com.alibaba.pictures.phenix.CenterCropProcessor";
    }
}

/*
 * Bitmap processor that fits images into a set width and height, and returns the input unchanged
 * when either size is zero or negative.
 */
package unnamed

import android.graphics.Bitmap
import com.taobao.phenix.bitmap.BitmapProcessor

class FitCenterBitmapProcessor(
  private val width: Int,
  private val height: Int
) : BitmapProcessor {

  /**
   * The id includes the width and height.
   */
  override fun getId(): String {
    // Different sizes give different ids, for example ...200x300 and ...300x200.
    return "com.alibaba.pictures.phenix.FitCenterProcessor" + width + "x" + height
  }

  override fun process(
    s: String,
    bitmapSupplier: BitmapProcessor.BitmapSupplier,
    toTransform: Bitmap
  ): Bitmap {
    var bmp = toTransform
    if (height > 0 && width > 0) {
      bmp = BitmapCropper.fitCenter(bitmapSupplier, bmp, width, height)
    }
    return bmp
  }
}

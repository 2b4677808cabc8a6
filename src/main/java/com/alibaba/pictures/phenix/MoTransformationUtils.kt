/*
 * Turns a decoded bitmap into one sized for a view, by one of five fit modes. centerCrop builds
 * its own scale-and-offset matrix. The ratio-keeping modes compute a single factor and go through
 * scaleTo, which rounds the target size. Both paths end in draw, which takes a bitmap from the
 * supplier (or allocates one) and paints the source into it through the matrix. Each mode returns
 * the input bitmap itself when no change is needed, so callers may get back the same instance they
 * passed in.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.alibaba.pictures.moimage.MoImageHelper
import com.taobao.phenix.bitmap.BitmapProcessor.BitmapSupplier
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Scales and crops decoded bitmaps for the image processors; target bitmaps come from the supplier. */
class MoTransformationUtils {

    companion object {
        /**
         * Filtering smooths pixels when the matrix scales; dithering applies when the target has
         * fewer colour bits than the source.
         */
        private const val PAINT_FLAGS = Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG

        /** Scales to cover width x height and crops the middle. */
        fun centerCrop(supplier: BitmapSupplier, toTransform: Bitmap, width: Int, height: Int): Bitmap {
            if (toTransform.width == width && toTransform.height == height) {
                return toTransform
            }
            val scale: Float
            var dx = 0f
            var dy = 0f
            // Cross-multiplied ints compare the aspect ratios without division. Example: a 200x100
            // source into 100x100 gives 20000 > 10000, so the source is wider: scale = 100/100 =
            // 1.0 and dx = (100 - 200) * 0.5 = -50, which shifts it left so that its middle 100
            // columns remain; the other branch centres vertically instead.
            if (toTransform.width * height > width * toTransform.height) {
                scale = height.toFloat() / toTransform.height
                dx = (width - toTransform.width * scale) * 0.5f
            } else {
                scale = width.toFloat() / toTransform.width
                dy = (height - toTransform.height * scale) * 0.5f
            }
            val matrix = Matrix()
            matrix.setScale(scale, scale)
            // Both offsets get an extra half pixel, and postTranslate applies them after scaling,
            // so they are measured in target pixels.
            matrix.postTranslate(dx + 0.5f, dy + 0.5f)
            return draw(supplier, toTransform, width, height, matrix)
        }

        /** Scales down (never up) to fit inside width x height, keeping the ratio. */
        fun centerInside(supplier: BitmapSupplier, toTransform: Bitmap, width: Int, height: Int): Bitmap {
            // Example: an 80x60 source into 100x100 comes back unchanged, while a 400x200 one goes
            // on to fitCenter.
            if (toTransform.width <= width && toTransform.height <= height) {
                return toTransform
            }
            return fitCenter(supplier, toTransform, width, height)
        }

        /** Scales to fit inside width x height, keeping the ratio. */
        fun fitCenter(supplier: BitmapSupplier, toTransform: Bitmap, width: Int, height: Int): Bitmap {
            if (toTransform.width == width && toTransform.height == height) {
                return toTransform
            }
            // The smaller factor keeps both sides inside the box: 400x200 into 100x100 gives
            // min(0.25, 0.5) = 0.25, so 100x50.
            val scale = min(width.toFloat() / toTransform.width, height.toFloat() / toTransform.height)
            return scaleTo(supplier, toTransform, scale)
        }

        /** Scales to the given width, keeping the ratio; null when the bitmap can't be scaled. */
        fun fitWidth(supplier: BitmapSupplier, toTransform: Bitmap, width: Int, height: Int): Bitmap? {
            if (width <= 0 || toTransform.width <= 0) {
                return null
            }
            // Example: width 300 for a 600x400 source gives scale 0.5, hence 300x200.
            return scaleTo(supplier, toTransform, width.toFloat() / toTransform.width)
        }

        /** Scales to the given height, keeping the ratio; null when the bitmap can't be scaled. */
        fun fitHeight(supplier: BitmapSupplier, toTransform: Bitmap, width: Int, height: Int): Bitmap? {
            if (height <= 0 || toTransform.height <= 0) {
                return null
            }
            return scaleTo(supplier, toTransform, height.toFloat() / toTransform.height)
        }

        fun setAlpha(inBitmap: Bitmap, outBitmap: Bitmap) {
            outBitmap.setHasAlpha(inBitmap.hasAlpha())
        }

        private fun scaleTo(supplier: BitmapSupplier, toTransform: Bitmap, scale: Float): Bitmap {
            // Sizes are rounded and clamped to at least 1. A 1000x10 source at scale 0.01 gives
            // 10x1, not 10x0, which createBitmap would reject.
            val targetWidth = max(1, (toTransform.width * scale).roundToInt())
            val targetHeight = max(1, (toTransform.height * scale).roundToInt())
            if (targetWidth == toTransform.width && targetHeight == toTransform.height) {
                return toTransform
            }
            val matrix = Matrix()
            // Per-axis factors taken from the rounded sizes make the drawn image fill the target
            // exactly, so the two factors may differ slightly from scale.
            matrix.setScale(targetWidth.toFloat() / toTransform.width, targetHeight.toFloat() / toTransform.height)
            return draw(supplier, toTransform, targetWidth, targetHeight, matrix)
        }

        private fun draw(supplier: BitmapSupplier, toTransform: Bitmap, width: Int, height: Int, matrix: Matrix): Bitmap {
            val config = MoImageHelper.getSafeConfig(toTransform)
            // A null from the supplier falls back to a new bitmap of the same size and config.
            val result = supplier.get(width, height, config) ?: Bitmap.createBitmap(width, height, config)
            // The result's alpha flag follows the source's, so an opaque source does not yield a
            // bitmap marked as having alpha, or the reverse.
            setAlpha(toTransform, result)
            Canvas(result).drawBitmap(toTransform, matrix, Paint(PAINT_FLAGS))
            return result
        }
    }
}

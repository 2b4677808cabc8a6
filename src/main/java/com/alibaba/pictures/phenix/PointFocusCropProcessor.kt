/*
 * Crops a bitmap to a fixed output size around a focus point given as fractions of the image,
 * scaling it to cover the target and then sliding the overflowing axis toward the focus. process
 * borrows an output bitmap of the target size from the supplier, createFocusCropBitmap draws into
 * it, and the borrowed bitmap is recycled whenever the source is returned instead.
 */
package com.alibaba.pictures.phenix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import com.alibaba.pictures.moimage.MoImageHelper
import com.taobao.phenix.bitmap.BitmapProcessor

/**
 * Point focus crop bitmap processor
 *
 */
class PointFocusCropProcessor(private val outWidth: Int, private val outHeight: Int, private var mPOintF: PointF?) : BitmapProcessor {

    override fun process(s: String, bitmapSupplier: BitmapProcessor.BitmapSupplier, toTransform: Bitmap): Bitmap {
        var debugBitmap: Bitmap = bitmapSupplier.get(outWidth, outHeight, if (toTransform.getConfig() != null) toTransform.getConfig() else Bitmap.Config.ARGB_8888)
        var result = createFocusCropBitmap(debugBitmap, toTransform, outWidth, outHeight)!!

        if (debugBitmap != null && debugBitmap != result) {
            debugBitmap.recycle()
        }
        return result
    }

    private fun createFocusCropBitmap(outBitmap: Bitmap?, toTransform: Bitmap, outTargetWidth: Int, outTargetHeight: Int): Bitmap? {
        var inNewBitmap: Bitmap? = outBitmap
        // A source already at the target size, or with a zero side (which would make the scale
        // divide by zero), is returned unchanged; process then recycles the unused supplied
        // bitmap.
        if (toTransform.width == outTargetWidth && toTransform.height == outTargetHeight) {
            inNewBitmap = toTransform
        } else {
            if (toTransform.width == 0 || toTransform.height == 0) {
                return toTransform
            }

            // 按照焦点裁剪图片.
            val matrix = Matrix()
            // A missing focus becomes (0,0), the top-left edge, and the coordinates are clamped to
            // 0..1 in place, which also changes the PointF object the caller passed in.
            if (null == mPOintF) {
                mPOintF = PointF(0f, 0f)
            }
            if (null != mPOintF) {
                if (mPOintF!!.x < 0) {
                    mPOintF!!.x = 0f
                }
                if (mPOintF!!.x > 1) {
                    mPOintF!!.x = 1f
                }
                if (mPOintF!!.y < 0) {
                    mPOintF!!.y = 0f
                }
                if (mPOintF!!.y > 1) {
                    mPOintF!!.y = 1f
                }
            }
            val scale: Float// 缩放比例
            var dx = 0f
            var dy = 0f// 缩放后的偏移量
            // Comparing cross products picks the axis that overflows: 200x100 into 100x100 gives
            // 20000 > 10000, scale 1, dx = (100 - 200) * 0.5 = -50 for focus x 0.5, so the middle
            // 100 columns are kept; focus x 0 keeps the left edge and x 1 the right.
            if (toTransform.width * outTargetHeight > toTransform.height * outTargetWidth) {
                scale = outTargetHeight.toFloat() / toTransform.height.toFloat()
                dx = (outTargetWidth - toTransform.width * scale) * (if (null != mPOintF) mPOintF!!.x else 0f)
            } else {
                scale = outTargetWidth.toFloat() / toTransform.width.toFloat()
                dy = (outTargetHeight - toTransform.height * scale) * if (null != mPOintF) mPOintF!!.y else 0f
            }

            matrix.setScale(scale, scale)
            matrix.postTranslate(dx + 0.5f, dy + 0.5f)
            val result = outBitmap ?: Bitmap.createBitmap(outTargetWidth, outTargetHeight, MoImageHelper.getSafeConfig(toTransform))
            MoTransformationUtils.setAlpha(toTransform, result)
            val canvas = Canvas(result)
            canvas.drawBitmap(toTransform, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
            inNewBitmap = result
        }

        return inNewBitmap
    }

    override fun getId(): String {
        return "com.alibaba.pictures.phenix.PointFocusCropProcessor"
    }

    companion object
}

/*
 * Scales bitmaps inside ImageViews through a matrix and draws a bottom fade over bitmaps. The
 * three set methods switch the view to MATRIX scale type and derive the matrix from targetWidth
 * and, for two of them, the view's measured height, so those should run after the view is
 * measured. Each does nothing for a null, recycled or zero-sized bitmap. applyBottomGradient draws
 * into a new bitmap and leaves the source untouched.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.widget.ImageView

object ImageScaleUtils {

    // 基础缩放：设置图片的缩放矩阵
    @JvmStatic
    fun setScaleMatrix(view: ImageView, bitmap: Bitmap?, targetWidth: Int) {
        if (bitmap != null && bitmap.isValidBitmap()) {
            view.scaleType = ImageView.ScaleType.MATRIX
            // Fits the bitmap width to targetWidth on both axes, e.g. a 500 px bitmap and a target
            // of 1000 give 2.0.
            val scale = targetWidth.toFloat() / bitmap.width
            val matrix = Matrix().apply {
                postScale(scale, scale)
            }
            view.imageMatrix = matrix
        }
    }

    // 底部对齐缩放：将图片按目标宽度缩放后底部对齐
    @JvmStatic
    fun setBottomAlignedScale(view: ImageView, bitmap: Bitmap?, targetWidth: Int) {
        if (bitmap != null && bitmap.isValidBitmap()) {
            view.scaleType = ImageView.ScaleType.MATRIX
            val scale = targetWidth.toFloat() / bitmap.width
            val matrix = MatrixUtils.createScaleMatrix(scale, scale).apply {
                // Moves the image down by the leftover height: a view 800 high and a 300 px bitmap
                // at scale 2 give 200, while a taller image gives a negative value that crops its
                // top.
                val translateY = view.measuredHeight - bitmap.height * scale
                postTranslate(0f, translateY)
            }
            view.imageMatrix = matrix
        }
    }

    // 封面图处理：宽度适配，高度不足时等比放大并水平居中
    @JvmStatic
    fun setCoverMatrix(imageView: ImageView, bitmap: Bitmap?, targetWidth: Int) {
        if (bitmap != null && bitmap.isValidBitmap()) {
            imageView.scaleType = ImageView.ScaleType.MATRIX
            val scale = targetWidth.toFloat() / bitmap.width
            // If the width-fitted image is shorter than the view, height drives the scale: a
            // 400x200 bitmap, target 400 and view height 300 give finalScale 1.5, an image 600
            // wide, and a shift of (400 - 600) / 2 = -100 to centre it.
            val finalScale = if (bitmap.height * scale < imageView.measuredHeight) {
                imageView.measuredHeight.toFloat() / bitmap.height
            } else {
                scale
            }
            val matrix = MatrixUtils.createScaleMatrix(finalScale, finalScale).apply {
                if (finalScale == scale) {
                    postTranslate(0f, imageView.measuredHeight - bitmap.height * finalScale)
                } else {
                    postTranslate((targetWidth - bitmap.width * finalScale) / 2, 0f)
                }
            }
            imageView.imageMatrix = matrix
        }
    }

    // 底部渐变效果
    @JvmStatic
    fun applyBottomGradient(
        source: Bitmap,
        gradientHeight: Float,
        startColor: Int,
        endColor: Int
    ): Bitmap {
        val width = source.width
        val height = source.height
        // gradientHeight is in dp; the fade covers the bottom fadeHeight pixel rows, running from
        // startColor at the top of the band to endColor at the bottom.
        val fadeHeight = DisplayHelper.instance.dpToPxInt(gradientHeight)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            drawBitmap(source, 0f, 0f, null)
            val paint = Paint().apply {
                shader = LinearGradient(
                    0f, (height - fadeHeight).toFloat(),
                    0f, height.toFloat(),
                    startColor, endColor,
                    Shader.TileMode.CLAMP
                )
            }
            drawRect(0f, (height - fadeHeight).toFloat(), width.toFloat(), height.toFloat(), paint)
        }
        return result
    }

    // 私有工具扩展
    private fun Bitmap.isValidBitmap(): Boolean {
        return !(isRecycled || width <= 0 || height <= 0)
    }

}

/*
 * Bitmap and ImageView helpers for the image scaling code. One extension draws a copy of a bitmap
 * with a gradient over its bottom band. The other three set an ImageView to MATRIX scale type and
 * build an image matrix that scales the bitmap evenly. One only scales it to a target width, one
 * also pins its bottom edge to the view's bottom, and one picks a width-based or height-based
 * scale so the view is filled. The ImageView helpers return without change for a null, recycled or
 * zero-size bitmap. The last two read measuredHeight, so they need a measured view.
 */
package com.taobao.movie.android.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.widget.ImageView
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import unnamed.MatrixFactory

/**
 * Returns a copy of the bitmap with a vertical gradient drawn over its bottom [heightDp]
 */
fun Bitmap.applyBottomGradient(heightDp: Float, startColor: Int, endColor: Int): Bitmap {
    val w = width
    val h = height
    // The band's top is h - gradientHeightPx. If the band is taller than the bitmap, that top is
    // negative and the whole bitmap is covered.
    val gradientHeightPx = DisplayHepler.dpToPx(heightDp)

    val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)

    // The source is drawn first so the gradient paints over it; the receiver bitmap itself is not
    // modified.
    canvas.drawBitmap(this, 0f, 0f, null)

    val paint = Paint()
    // Colour runs from startColor at the band's top to endColor at the bitmap's bottom edge; CLAMP
    // keeps the end colours outside that span.
    val linearGradient = LinearGradient(
        0f, (h - gradientHeightPx).toFloat(), 0f, h.toFloat(),
        startColor, endColor, Shader.TileMode.CLAMP
    )
    paint.shader = linearGradient
    canvas.drawRect(
        0f, (h - gradientHeightPx).toFloat(), w.toFloat(), h.toFloat(),
        paint
    )

    return result
}

fun ImageView.setMatrixScale(bitmap: Bitmap?, dstWidth: Int) {
    if (bitmap == null || !isValidBitmap(bitmap)) {
        return
    }

    // 设置ScaleType为MATRIX
    scaleType = ImageView.ScaleType.MATRIX

    // 计算宽高缩放比
    val scale = dstWidth / bitmap.width.toFloat()

    // 设置ImageView的imageMatrix
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    imageMatrix = matrix
}

fun ImageView.setMatrixScaleBottom(bitmap: Bitmap?, dstWidth: Int) {
    if (bitmap == null || !isValidBitmap(bitmap)) {
        return
    }

    // 设置ScaleType为MATRIX
    scaleType = ImageView.ScaleType.MATRIX

    // 计算宽高缩放比
    val scale = dstWidth / bitmap.width.toFloat()

    // 平移到底部
    val matrix = MatrixFactory.createScaled(scale, scale)
    val scaledHeight = bitmap.height * scale
    // Shifts the scaled image so its bottom meets the view's bottom; e.g. height 400 at scale 2 is
    // 800 tall, and measuredHeight 600 gives -200, cropping 200 px from the top.
    matrix.postTranslate(0f, measuredHeight - scaledHeight)
    imageMatrix = matrix
}

/**
 * 在【MATRIX】类型下模拟【fitWidth】的效果
 * 1. 当使用fitWidth时，铺满水平方向，图像顶部和底部可能超出屏幕
 * 2. 当使用fitHeight时，铺满垂直方向，图像左侧和右侧可能超出屏幕
 * 3. 优先使用fitWidth的缩放比，如果fitWidth铺满后高度还有剩余，则fitHeight
 */
fun ImageView.setMatrixFitWidth(bitmap: Bitmap?, dstWidth: Int) {
    if (bitmap == null || !isValidBitmap(bitmap)) {
        return
    }
    scaleType = ImageView.ScaleType.MATRIX

    // 初始状态fitWidth时，图像的缩放比
    val scaleWidth = dstWidth / bitmap.width.toFloat()
    // 初始状态fitHeight时，图像的缩放比
    val scaleHeight = measuredHeight / bitmap.height.toFloat()

    // 防止fitWidth时，图像经过缩放后，高度小于画布高度，导致底部缺一块
    val validScale = if (bitmap.height * scaleWidth < measuredHeight) scaleHeight else scaleWidth

    val matrix = MatrixFactory.createScaled(validScale, validScale)
    if (validScale == scaleWidth) { // 上下溢出fitWidth
        // 平移到底部
        val scaledHeight = bitmap.height * validScale
        matrix.postTranslate(0f, measuredHeight - scaledHeight)
    } else { // 左右溢出fitHeight
        // 平移到中间
        val scaledWidth = bitmap.width * validScale
        // Continuing the example, scaled width 800 gives x offset (500 - 800) / 2 = -150, centring
        // the overflow horizontally.
        matrix.postTranslate((dstWidth - scaledWidth) / 2, 0f)
    }
    imageMatrix = matrix
}

private fun isValidBitmap(bitmap: Bitmap): Boolean {
    // Rejects recycled bitmaps and zero sizes, which would otherwise divide by zero in the scale
    // calculations.
    return bitmap.isRecycled.not() && bitmap.width > 0 && bitmap.height > 0
}

/*
 * Shows a bitmap scaled to the image view's measured width and anchored to the view's bottom edge
 * by an image matrix. Because it reads measured sizes, it needs to run after layout.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.ImageView

internal class HomeEnvironmentBannerHelperFitSizeRunnable(private val helper: HomeEnvironmentBannerHelper, private val bitmap: Bitmap) : Runnable {

    override fun run() {
        helper.getImageView().setScaleType(ImageView.ScaleType.MATRIX)
        val scale = helper.getImageView().getMeasuredWidth().toFloat() / bitmap.width
        val matrix = Matrix()
        matrix.postScale(scale, scale)
        val bitmapHeight = scale * bitmap.height
        // Example: a 1080x600 view and a 540x400 bitmap give scale 2, height 800 and offset -200,
        // so the top 200 px are clipped.
        matrix.postTranslate(0.toFloat(), helper.getImageView().getMeasuredHeight() - bitmapHeight)
        helper.getImageView().setImageMatrix(matrix)
        helper.getImageView().setImageBitmap(bitmap)
    }
}

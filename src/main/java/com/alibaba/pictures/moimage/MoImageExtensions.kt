/*
 * Sizes a MoImageView to a fixed height, with a width that follows the image's aspect ratio. It
 * downloads the URL as a Bitmap, posts a layout-params update to the view, and sets the bitmap on
 * the view.
 */
package com.alibaba.pictures.moimage

import android.graphics.Bitmap

fun MoImageView.loadFitWidthView(targetHeight: Int?, imageUrl: String?) {
    // 检查目标高度与图片地址是否有效
    if (targetHeight == null || targetHeight <= 0 || imageUrl.isNullOrEmpty()) {
        // A null, zero or negative height, or a null or empty URL, returns before any download
        // starts.
        return
    }

    val imgDownloader = MoImageDownloader.create(null)
    imgDownloader.preload(imageUrl)

    val listener = object : DownloadImgListener<Bitmap> {
        override fun onDownloaded(key: String?, bitmap: Bitmap) {
            this@loadFitWidthView.post {
                // Skipping zero-sized bitmaps keeps the width formula below from dividing by zero.
                if (bitmap.width > 0 && bitmap.height > 0) {
                    // 获取当前布局参数
                    val layoutParams = this@loadFitWidthView.layoutParams

                    // 设置新的布局参数
                    layoutParams?.height = targetHeight
                    // Integer division keeps the ratio: a height of 200 with an 800x400 bitmap
                    // gives 200*800/400 = 400.
                    layoutParams?.width = targetHeight * bitmap.width / bitmap.height

                    // 应用新的布局参数
                    this@loadFitWidthView.layoutParams = this@loadFitWidthView.layoutParams
                }
            }

            // 加载图片
            this@loadFitWidthView.setLocalImageBitmap(bitmap)
        }

        override fun onFail(e: MoImageLoadException, key: String?) {

        }
    }

    // 以 Bitmap 形式下载
    imgDownloader.asBitmap(listener)
}

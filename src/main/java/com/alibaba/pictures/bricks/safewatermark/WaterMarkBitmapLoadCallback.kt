/*
 * Callback that takes a url and the loaded bitmap. It logs the manager's current download count
 * with the url, and marks the load as succeeded only when a bitmap arrived; it never changes the
 * count.
 */
package com.alibaba.pictures.bricks.safewatermark

import android.graphics.Bitmap
import unnamed.Logger

class WaterMarkBitmapLoadCallback constructor(
    private val manager: SafeWaterMarkManager
) : (String, Bitmap?) -> Unit {

    override fun invoke(url: String, bitmap: Bitmap?) {
        Logger.log(
            SafeWaterMarkManager.MODULE_NAME,
            StringBuilder().apply {
                append("load: download success count ")
                append(manager.getDownloadCount().get())
                append(" url: ")
                append(url)
            }.toString()
        )
        if (bitmap != null) {
            manager.getLoadSucceeded().set(true)
        }
    }
}

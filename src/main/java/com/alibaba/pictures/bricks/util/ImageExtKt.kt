/*
 * Downloads an image at the given size through MoImageDownloader and returns null, logging the
 * error, when any Exception is thrown.
 */
package com.alibaba.pictures.bricks.util

import android.content.Context
import android.graphics.Bitmap
import android.util.Log

import com.alibaba.pictures.moimage.MoImageDownloader

suspend fun Context.downloadAsBitmapSyncOnCoroutine(imgUrl: String, width: Int, height: Int): Bitmap? {
    return try {
        val builder = MoImageDownloader.create(null)
        val downloader = builder.load(imgUrl, width, height)
        downloader.fetchBitmap()
    } catch (e: Exception) {
        Log.e("ImageExt", e.toString())
        null
    }
}

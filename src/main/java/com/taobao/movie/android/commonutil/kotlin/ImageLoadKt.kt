@file:JvmName("ImageLoadKt")

package com.taobao.movie.android.commonutil.kotlin

import android.content.Context
import android.graphics.Bitmap

/** The context-first form of Context.loadBitmap; null on failure. */
suspend fun loadBitmap(context: Context, url: String, width: Int = 0, height: Int = 0): Bitmap? =
    downloadAsBitmapSyncOnCoroutine(context, url, width, height)

suspend fun downloadBitmap(context: Context, url: String, width: Int = 0, height: Int = 0): Bitmap? =
    downloadAsBitmapSyncOnCoroutine(context, url, width, height)

@file:JvmName("BitmapExtKt")

package com.taobao.movie.android.commonutil.kotlin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.taobao.movie.android.utils.LogUtil
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/*
 * Image loading and checks as extensions; the loads suspend and give null on failure. A width or
 * height of 0 loads the image at its own size.
 */

suspend fun Context.loadBitmap(url: String, width: Int = 0, height: Int = 0): Bitmap? =
    downloadAsBitmapSyncOnCoroutine(this, url, width, height)

suspend fun Context.loadDrawable(url: String, width: Int = 0, height: Int = 0): Drawable? =
    downLoadAsDrawableSyncOnCoroutine(this, url, width, height)

/** Not null, not recycled and not empty; see [isValidBitmap]. */
@OptIn(ExperimentalContracts::class)
fun Bitmap?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return isValidBitmap()
}

fun Bitmap?.isBitmapValid(): Boolean = isValidBitmap()

fun Throwable.logException() {
    LogUtil.logError("Exception", toString())
}

fun toNonNullString(text: String?): String = text ?: ""

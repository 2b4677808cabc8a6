/*
 * Downloads images from coroutines through MoImageDownloader after rewriting the URL with
 * CDNHelper. The Drawable version turns the listener callback into a cancellable suspension, while
 * the Bitmap version calls downloadBitmap directly. Both return null for a null URL, a failure or
 * an exception.
 */
@file:JvmName("ImageExtKt")

package com.taobao.movie.android.commonutil.kotlin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.movie.android.utils.CDNHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import unnamed.Logger4

/*
 * 同步下载图片-协程版， 支持传递和取消协程
 */
suspend fun downLoadAsDrawableSyncOnCoroutine(context: Context, url: String, width: Int, height: Int): Drawable? {
  // A sized URL needs both sides positive; width 200 with height 0 only gets the CDN prefix.
  val newUrl = if (width > 0 && height > 0) {
    CDNHelper.getInstance().getImageUrl(context, width, height, url)
  } else {
    CDNHelper.getInstance().prependCdnAddress(url)
  }
  newUrl ?: return null
  return try {
    val dd = MoImageDownloader.with(context).load(newUrl)
    suspendCancellableCoroutine { cont ->
      cont.invokeOnCancellation { dd.cancel() }
      val fetch = object : DownloadImgListener<Drawable> {
        override fun onDownloaded(url: String?, source: Drawable) {
          // A callback that arrives after cancellation is dropped instead of resuming.
          if (cont.isActive) {
            cont.resume(source)
          }
        }
        override fun onFail(exception: MoImageLoadException, url: String?) {
          Logger4.e("ImageExt", "downLoadAsDrawableSyncOnCoroutine fail:$url")
          if (cont.isActive) {
            // A failure resumes with null rather than throwing, so callers handle it like a
            // missing URL.
            cont.resume(null)
          }
        }
      }
      dd.downloadDrawable(fetch)
    }
  } catch (t: Exception) {
    Logger4.e("ImageExt", t.toString())
    null
  }
}

/*
 * 同步下载图片-协程版， 支持传递和取消协程
 */
suspend fun downloadAsBitmapSyncOnCoroutine(context: Context, url: String, width: Int, height: Int): Bitmap? {
  val newUrl = if (width > 0 && height > 0) {
    CDNHelper.getInstance().getImageUrl(context, width, height, url)
  } else {
    CDNHelper.getInstance().prependCdnAddress(url)
  }
  newUrl ?: return null
  return try {
    MoImageDownloader.with(context)
      .load(newUrl)
      .downloadBitmap()
  } catch (t: Exception) {
    Logger4.e("ImageExt", t.toString())
    null
  }
}

/*
 * 判断是否有效的bitmap图片
 */
fun Bitmap?.isValidBitmap() : Boolean {
  // Null, recycled and zero-sized bitmaps all count as invalid.
  return this != null && !isRecycled && width > 0 && height > 0
}

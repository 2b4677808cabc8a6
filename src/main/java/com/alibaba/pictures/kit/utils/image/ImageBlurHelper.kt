/*
 * Blurs bitmaps in a task queued on EventBus2 and keeps the results in one shared LRU cache keyed
 * by URL, limited to 20*1024*768 = 15,728,640 bytes. blurAsync serves a live cached bitmap at once
 * and gives null for a null source. Otherwise it queues blurAndPost, which blurs, caches any
 * non-null result and posts the callback.
 */
package com.alibaba.pictures.kit.utils.image

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref
import unnamed.BitmapUtils
import unnamed.EventBus2
import com.alibaba.pictures.cornerstone.proxy.LogProxy

/**
 * 处理 blur 高斯模糊的业务相关逻辑
 */
object ImageBlurHelper {

    /** 内存大小，默认 15 MB */
    private var bitmapCache = BitmapMemoryLRUCache(20 * 1024 * 768)

    interface ImageBlurCallback {
        fun onBlurResult(url: String?, blurredBitmap: Bitmap?)
    }

    /**
     * 放到后台执行模糊操作，命中缓存时直接回调
     *
     * @param url 图片地址，同时作为模糊缓存的 KEY
     * @param sourceBitmap 源图，有可能 null
     * @param imageBlurCallback 回调接口
     */
    fun blurAsync(url: String?, sourceBitmap: Bitmap?, imageBlurCallback: ImageBlurCallback) {
        // blurAndPost unwraps both refs with !!, so each must be set; the radius is fixed at 20.
        val tRadius = Ref.ObjectRef<Int?>()
        tRadius.element = null
        tRadius.element = 20

        val tInSampleSize = Ref.ObjectRef<Float?>()
        tInSampleSize.element = null
        // For example, 8,294,400 allocated bytes (1080×1920 at 4 bytes per pixel) fall between the
        // two thresholds, giving a scale of 0.25.
        tInSampleSize.element = if (sourceBitmap != null) {
            val bitmapAllocationByteCount = sourceBitmap.allocationByteCount.toFloat()
            if (bitmapAllocationByteCount < 3.7748735E6f) {
                0.5f
            } else if (bitmapAllocationByteCount < 8.703181E6f) {
                0.25f
            } else {
                0.125f
            }
        } else {
            0.5f
        }

        // 模糊缓存的特征值即为 url
        val blurKey = url

        var blurredBitmap: Bitmap? = null
        // A null or empty URL is always a miss, and cacheBlur won't store it, so it is blurred on
        // every call.
        if (!blurKey.isNullOrEmpty()) {
            blurredBitmap = bitmapCache.getBitmap(blurKey)
        }
        // A cached bitmap that has been recycled counts as a miss.
        if (blurredBitmap == null || blurredBitmap.isRecycled) {
            // A null source has nothing to blur, so it gets null at once.
            if (sourceBitmap == null) {
                imageBlurCallback.onBlurResult(url, null)
                return
            }
            LogProxy.getLogger().d(
                "ImageBlurHelper-v1",
                "no hit blur cache bitmap，start blur...",
            )

            EventBus2.getInstance().execute(Runnable {
                blurAndPost(sourceBitmap, tRadius, tInSampleSize, blurKey, imageBlurCallback, url)
            })
            return
        }

        LogProxy.getLogger().d("ImageBlurHelper-v1", "hit blur cache bitmap")

        // On a hit the callback runs on the calling thread before blurAsync returns.
        imageBlurCallback.onBlurResult(url, blurredBitmap)
    }

    /**
     * 实际执行模糊操作的方法
     */
    @JvmStatic
    fun blurAndPost(
        sourceBitmap: Bitmap?,
        blurRadius: Ref.ObjectRef<Int?>,
        inSampleSize: Ref.ObjectRef<Float?>,
        blurKey: String?,
        imageBlurCallback: ImageBlurCallback?,
        url: String?
    ) {
        // 开始执行高斯模糊操作
        val blurredBitmap = BitmapUtils.blurScaled(sourceBitmap, blurRadius.element!!, inSampleSize.element!!)

        // 保存模糊后的数据
        if (blurredBitmap != null) {
            // A null result isn't cached but is still delivered as null.
            cacheBlur(blurKey, blurredBitmap)
        }

        // The callback runs on the main thread.
        EventBus2.getInstance().post(Runnable {
            deliverBlurResult(imageBlurCallback, url, blurredBitmap)
        })
    }

    @JvmStatic
    fun deliverFallbackResult(
        callback: ImageBlurCallback?,
        url: String?,
        bitmap: Bitmap?
    ) {
        callback?.onBlurResult(url, bitmap)
    }

    @JvmStatic
    fun deliverBlurResult(
        callback: ImageBlurCallback?,
        url: String?,
        blurredBitmap: Bitmap?
    ) {
        callback?.onBlurResult(url, blurredBitmap)
    }

    /**
     * putBitmap asserts the bitmap with !!, so callers must pass non-null; an existing key is
     * replaced.
     */
    fun cacheBlur(blurKey: String?, blurredBitmap: Bitmap?) {
        if (!blurKey.isNullOrEmpty()) {
            bitmapCache.putBitmap(blurKey, blurredBitmap)
        }
    }
}

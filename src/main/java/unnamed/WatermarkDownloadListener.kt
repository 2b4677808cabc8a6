/*
 * Handles the outcome of a safe-watermark image download: logs it, stores the bitmap in the shared
 * cache store, or null on failure, then invokes the callback.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.pictures.bricks.safewatermark.SafeWaterMarkCacheStore
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException

class WatermarkDownloadListener internal constructor(private val callback: (String, Bitmap?) -> Unit, private val cacheKey: String) : DownloadImgListener<Bitmap> {
    override fun onDownloaded(url: String?, source: Bitmap) {
        Logger3.log("safe_watermark", "load: download local cache success $url")
        SafeWaterMarkCacheStore.instance.setCachedBitmap(source)
        // A null url reaches the callback as an empty string.
        callback(url ?: "", source)
    }

    override fun onFail(exception: MoImageLoadException, detailMsg: String?) {
        Logger3.log("safe_watermark", "load: download local cache fail $cacheKey")
        SafeWaterMarkCacheStore.instance.setCachedBitmap(null)
        // On failure the callback gets the cache key with a null bitmap.
        callback(cacheKey, null)
    }
}

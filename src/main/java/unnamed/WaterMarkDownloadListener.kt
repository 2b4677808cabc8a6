/*
 * Handles the result of a remote watermark download. On success it caches the bitmap, saves the
 * URL under the current user id and invokes the callback. That saved URL is what makes
 * SafeWaterMarkLoader.isLocalDataValid return true on a later load of the same URL by the same
 * user.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.pictures.bricks.safewatermark.SafeWaterMarkCacheStore
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageLoadException

/**
 * @Description: 下载监听类
 */
class WaterMarkDownloadListener(
    private val callback: (String, Bitmap?) -> Unit,
    private val cacheKey: String
) : DownloadImgListener<Bitmap> {
    override fun onDownloaded(url: String?, source: Bitmap) {
        Logger3.log("safe_watermark","load: download remote cache success $url")
        var cache = SafeWaterMarkCacheStore.instance
        // The bitmap and key are stored before the callback runs, so the callback already sees a
        // filled cache.
        cache.setCachedBitmap(source)
        cache.saveCacheValue(url, LoginManagerProxy.instance.getUserId())
        // The downloader's reported URL is passed on, with null becoming an empty string.
        callback(url ?: "", source)
    }

    override fun onFail(exception: MoImageLoadException, imageUrl: String?) {
        Logger3.log("safe_watermark","load: download remote cache fail $cacheKey")
        SafeWaterMarkCacheStore.instance.setCachedBitmap(null)
        // The constructor's cacheKey is used because imageUrl may be null, and the cached bitmap
        // is cleared first.
        callback(cacheKey, null)
    }
}

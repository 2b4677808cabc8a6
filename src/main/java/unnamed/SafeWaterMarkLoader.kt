/*
 * Loads the watermark bitmap through MoImageDownloader. Before loading, it checks whether the URL
 * matches the one saved for the current user id. Both branches download the same URL and differ
 * only in the listener they pass, WatermarkDownloadListener versus WaterMarkDownloadListener. The
 * choice is recorded in usingLocalCache, and isCache reports it.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.pictures.bricks.safewatermark.IWaterMarkLoader
import com.alibaba.pictures.bricks.safewatermark.SafeWaterMarkCacheStore
import com.alibaba.pictures.moimage.MoImageDownloader

/**
 * @Description: 水印实现类
 */
class SafeWaterMarkLoader: IWaterMarkLoader {
    /**
     * Overwritten on each load, so isCache ignores its url argument and reflects only the most
     * recent load call.
     */
    private var usingLocalCache: Boolean = false

    override fun load(remoteUrl: String, callback: (String, Bitmap?) -> Unit) {
        Logger3.log("safe_watermark","load: start load： $remoteUrl")

        if (isLocalDataValid(remoteUrl)) {
            Logger3.log("safe_watermark","load: download local cache $remoteUrl")
            usingLocalCache = true
            MoImageDownloader.getInstance().load(
                remoteUrl,
            ).asBitmap(WatermarkDownloadListener(callback, remoteUrl))
        } else {
            Logger3.log("safe_watermark","load: start load remote： $remoteUrl")
            usingLocalCache = false
            MoImageDownloader.getInstance().load(
                remoteUrl,
            ).asBitmap(WaterMarkDownloadListener(callback, remoteUrl))
        }
    }

    override fun isCache(url: String): Boolean {
        return usingLocalCache
    }

    override fun isLocalDataValid(remoteUrl: String): Boolean {
        // The stored value is keyed by the current user id, so another user's saved URL never
        // matches.
        val cacheKey = SafeWaterMarkCacheStore.instance.getCacheValue(LoginManagerProxy.instance.getUserId())
        if (cacheKey.isNullOrEmpty()) {
            return false
        }
        // Valid only when the saved URL equals the requested one exactly.
        return cacheKey == remoteUrl
    }
}

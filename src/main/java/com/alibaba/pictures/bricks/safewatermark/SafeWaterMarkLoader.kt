/*
 * Loads a watermark bitmap by URL through one of two download paths. The choice depends on whether
 * the URL stored for the current user matches the requested one. Both paths download through
 * MoImageDownloader, put the result (or null on failure) into SafeWaterMarkCacheStore, and report
 * it through onFinished. Only a successful remote download saves the URL for the user, so the next
 * load of that URL for that user takes the local path.
 */
package com.alibaba.pictures.bricks.safewatermark

import android.graphics.Bitmap
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy
import com.alibaba.pictures.logger.RemoteLogger
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException

/**
 * 缓存策略：
 * 1. 本地无缓存 or 缓存过期，优先远端
 * 2. 本地有缓存，优先本地
 */
class SafeWaterMarkLoader : IWaterMarkLoader {

    /**
     * Set when a load starts rather than when it finishes, so it reflects the most recent load
     * call; a later overlapping load overwrites it.
     */
    private var usingLocalCache = false

    override fun load(url: String, onFinished: (url: String, bitmap: Bitmap?) -> Unit) {
        RemoteLogger.log("safe_watermark", "load: start load： $url")

        // Example: if user A has stored URL U, then load(U) takes the local path, while load(V)
        // takes the remote path and, on success, stores V for A.
        if (isLocalDataValid(url)) {
            loadLocalCache(url, onFinished)
        } else {
            RemoteLogger.log("safe_watermark", "load: start load remote： $url")
            usingLocalCache = false

            MoImageDownloader.getInstance().downloadImage(url)
                .addListener(object : DownloadImgListener<Bitmap> {
                    override fun onDownloaded(url: String?, source: Bitmap) {
                        RemoteLogger.log("safe_watermark", "load: download remote cache success $url")

                        SafeWaterMarkCacheStore.getInstance().updateBitmap(source)
                        // This mapping is what isLocalDataValid reads on the next load.
                        SafeWaterMarkCacheStore.getInstance().saveUrl(url, LoginManagerProxy.getUserId())

                        onFinished.invoke(url.orEmpty(), source)
                    }

                    override fun onFail(exception: MoImageLoadException, imageUrl: String?) {
                        RemoteLogger.log("safe_watermark", "load: download remote cache fail $url")
                        SafeWaterMarkCacheStore.getInstance().updateBitmap(null)

                        // Failure reports the originally requested url, not the listener's
                        // imageUrl.
                        onFinished.invoke(url, null)
                    }
                })
        }
    }

    private fun loadLocalCache(url: String, onFinished: (url: String, bitmap: Bitmap?) -> Unit) {
        RemoteLogger.log("safe_watermark", "load: download local cache $url")
        usingLocalCache = true
        MoImageDownloader.getInstance().downloadImage(url)
            .addListener(object : DownloadImgListener<Bitmap> {
                override fun onDownloaded(url: String?, source: Bitmap) {
                    RemoteLogger.log("safe_watermark", "load: download local cache success $url")
                    SafeWaterMarkCacheStore.getInstance().updateBitmap(source)

                    onFinished.invoke(url.orEmpty(), source)
                }

                override fun onFail(exception: MoImageLoadException, imageUrl: String?) {
                    RemoteLogger.log("safe_watermark", "load: download local cache fail $url")
                    SafeWaterMarkCacheStore.getInstance().updateBitmap(null)

                    onFinished.invoke(url, null)
                }

            })
    }

    /**
     * Returns true only when the current user has a non-empty stored URL equal to the requested
     * one; any other URL counts as stale.
     */
    override fun isLocalDataValid(url: String): Boolean {
        // 1. 比较用户
        val userId = LoginManagerProxy.getUserId()
        val localWatermarkUrlByUserId = SafeWaterMarkCacheStore.getInstance().getUrlByUserId(userId)

        if (localWatermarkUrlByUserId.isNullOrEmpty()) {
            return false
        }

        // 2. 比较是否过期
        return localWatermarkUrlByUserId == url
    }

    /**
     * Ignores its argument and reports which path the latest load took.
     */
    override fun isCache(url: String): Boolean {
        return usingLocalCache
    }

}

/*
 * Serves image requests for PowerImage by downloading a bitmap through MoImageDownloader. The URL
 * comes from the "src" entry of request.a, and the width and height come from c and d. The
 * response callback gets a successful PowerImageResult holding the bitmap, or null on failure.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.power_image.loader.PowerImageLoaderProtocol
import com.taobao.power_image.loader.PowerImageResult
import com.taobao.power_image.request.PowerImageRequestConfig

class MoImageLoader(private val appContext: Context) : PowerImageLoaderProtocol {
    override fun handleRequest(
        request: PowerImageRequestConfig,
        result: PowerImageLoaderProtocol.PowerImageResponse
    ) {
        // A non-positive width or height becomes Int.MIN_VALUE before being passed on.
        val width = if (request.c <= 0) Int.MIN_VALUE else request.c
        val flag = request.d
        val height = if (flag <= 0) Int.MIN_VALUE else flag
        val downLoader = MoImageDownloader.with(appContext)
        // TODO 错误信息未处理
        downLoader.load(request.a?.get("src") as String?, width, height).asBitmap(object : DownloadImgListener<Bitmap> {
            override fun onDownloaded(url: String?, source: Bitmap) {
                result.onResult(PowerImageResult(source, true, null, null))
            }

            override fun onFail(e: MoImageLoadException, url: String?) {
                // The exception and URL are dropped; only null reaches the callback.
                result.onResult(null)
            }
        })
    }
}

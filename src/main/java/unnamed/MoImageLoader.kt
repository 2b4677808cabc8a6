package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.power_image.loader.PowerImageLoaderProtocol
import com.taobao.power_image.loader.PowerImageResult

class MoImageLoader(private val appContext: Context) : PowerImageLoaderProtocol {
    override fun handleRequest(
        request: RequestParams,
        result: PowerImageLoaderProtocol.PowerImageResponse
    ) {
        // Non-positive type and flags become Int.MIN_VALUE before being passed on as the width and
        // height.
        val width = if (request.type <= 0) Int.MIN_VALUE else request.type
        val flag = request.flags
        val height = if (flag <= 0) Int.MIN_VALUE else flag
        val downLoader = MoImageDownloader.g.b(appContext)
        // TODO 错误信息未处理
        downLoader.n(request.extras?.get("src") as String?, width, height).e(object : DownloadImgListener<Bitmap> {
            override fun onDownloaded(url: String?, source: Bitmap) {
                // Success wraps the bitmap with true and no error fields.
                result.onResult(PowerImageResult(source, true, null, null))
            }

            // Any failure reports a null result, so the exception and URL are dropped here.
            override fun onFail(e: MoImageLoadException, url: String?) {
                result.onResult(null)
            }
        })
    }
}

/*
 * Serves image requests by downloading the request's src URL through MoImageDownloader and passing
 * the downloaded drawable's bitmap, or a failure, to the response callback once the download
 * finishes.
 */
package com.taobao.movie.flutter.plugin.flutter.image

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.alibaba.pictures.moimage.DownloadImgListener
import com.alibaba.pictures.moimage.MoImageDownloader
import com.alibaba.pictures.moimage.MoImageLoadException
import com.taobao.phenix.animate.AnimatedImageDrawable
import com.taobao.power_image.loader.PowerImageLoaderProtocol
import com.taobao.power_image.loader.PowerImageResult
import com.taobao.power_image.request.PowerImageRequestConfig

class PowerImageNetworkLoader(private val mContext: Context) : PowerImageLoaderProtocol {

    override fun handleRequest(request: PowerImageRequestConfig, result: PowerImageLoaderProtocol.PowerImageResponse) {
        // A non-positive c, such as 0, becomes Integer.MIN_VALUE instead of being passed through;
        // d follows the same rule.
        val width = if (request.c > 0) request.c else Integer.MIN_VALUE
        val height = if (request.d > 0) request.d else Integer.MIN_VALUE

        // The cast as String? turns a missing map into a null URL, but a non-string src value
        // throws ClassCastException before any download starts.
        MoImageDownloader.with(mContext).load(request.a?.get("src") as String?, width, height).download(object : DownloadImgListener<Drawable> {
            override fun onDownloaded(url: String?, resource: Drawable) {
                // Only these two drawable types yield a successful bitmap result; any other
                // drawable is reported as an unsuccessful result with a message.
                if (resource is BitmapDrawable) {
                    val bitmap = resource.bitmap
                    result.onResult(PowerImageResult(bitmap, true, null, null))
                } else if (resource is AnimatedImageDrawable) {
                    val bitmap = resource.bitmap
                    result.onResult(PowerImageResult(bitmap, true, null, null))
                } else {
                    result.onResult(PowerImageResult(null, false, "图片为null", null))
                }
            }

            // Failures reply with null, so neither e nor msg reaches the caller.
            override fun onFail(e: MoImageLoadException, msg: String?) {
                result.onResult(null)
            }

        })
    }
}

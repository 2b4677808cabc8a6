/*
 * Runs as a coroutine block that fetches a square image through WidgetHelper.download and writes
 * the bitmap handed to its callback into the shared shareImage reference.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import com.taobao.movie.android.commonui.widget.WidgetHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the image at [url] at [defaultWidth] x [defaultWidth] and stores the result in [shareImage].
 */
class ShareImageDownloadLambda(
    val url: Ref.ObjectRef<String?>,
    val defaultWidth: Int,
    val shareImage: Ref.ObjectRef<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    companion object {
        @JvmStatic
    fun setImageElement(ref: Ref.ObjectRef<Bitmap?>, element: Bitmap?) {
            ref.element = element
    }

    }

    override suspend fun invoke(scope: CoroutineScope) {
        // url.element is read when invoke runs, not when the block is built, so the URL must be
        // set before then.
        WidgetHelper.download(
            this.url.element,
            this.defaultWidth, this.defaultWidth, { imageBitmap ->
                setImageElement(this.shareImage, imageBitmap)
            })
    }
}

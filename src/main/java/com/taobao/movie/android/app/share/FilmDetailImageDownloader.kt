/*
 * Downloads the film detail image from the given url at 480 by 800 and writes it into the shared
 * holder through the companion function, so later readers of the holder see the latest downloaded
 * bitmap.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import com.taobao.movie.android.commonui.widget.WidgetHelper
import kotlin.jvm.internal.Ref

class FilmDetailImageDownloader(
    private val url: String,
    private val shareImage: Ref.ObjectRef<Bitmap?>
) {
    fun download() {
        WidgetHelper.download(url, 480, 800) { bitmap ->
            storeShareImage(shareImage, bitmap)
        }
    }

    companion object {
        fun storeShareImage(shareImage: Ref.ObjectRef<Bitmap?>, bitmap: Bitmap?) {
            shareImage.element = bitmap

        }
    }
}

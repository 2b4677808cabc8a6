/*
 * Starts a WidgetHelper download of the image at url, with 480 and 800 as its size arguments, and
 * writes the bitmap the callback delivers into the shared shareImage holder.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import com.taobao.movie.android.commonui.widget.WidgetHelper
import kotlin.jvm.internal.Ref

/**
 * 分享图片加载器
 */
class FilmDetailImageLoader(
    private val url: String,
    private val shareImage: Ref.ObjectRef<Bitmap?>
) {
    fun execute() {
        WidgetHelper.download(
            url,
            480,
            800
        ) { shareImage.element = it }
    }
}

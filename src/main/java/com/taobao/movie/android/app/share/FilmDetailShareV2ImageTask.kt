/*
 * Downloads the poster at 480x800 and stores the bitmap in the shared holder that
 * FilmDetailShareV2Action reads when it builds share content.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import com.taobao.movie.android.commonui.widget.WidgetHelper
import kotlin.jvm.internal.Ref

class FilmDetailShareV2ImageTask(private val posterUrl: String, private val shareImage: Ref.ObjectRef<Bitmap?>) {
    public fun run() {
        // the callback stores the downloaded bitmap into shareImage
        WidgetHelper.download(this.posterUrl, 480, 800) { this.shareImage.element = it }
    }
}

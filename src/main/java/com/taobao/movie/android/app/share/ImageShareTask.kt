/*
 * Downloads the image at url's current value as a defaultWidth square and stores the result in the
 * holder that ImageShareAction checks. url is read at the moment run is called.
 */
package com.taobao.movie.android.app.share

import android.graphics.Bitmap
import com.taobao.movie.android.commonui.widget.WidgetHelper
import kotlin.jvm.internal.Ref

class ImageShareTask(private val url: Ref.ObjectRef<String?>, private val defaultWidth: Int, private val shareImage: Ref.ObjectRef<Bitmap?>) {
    public fun run() {
        // the callback stores the downloaded bitmap into shareImage
        WidgetHelper.download(this.url.element, this.defaultWidth, this.defaultWidth) { this.shareImage.element = it }
    }
}

/*
 * Receives the image from a WidgetHelper download and passes it, with the stored result holder, to
 * one of four share handlers chosen by an integer fixed at construction.
 */
package unnamed

import android.graphics.Bitmap

import com.taobao.movie.android.app.share.`ShareUtils$showArticleShare$1$1`
import com.taobao.movie.android.app.share.`ShareUtils$showFilmDetailShare$1$1`
import com.taobao.movie.android.app.share.`ShareUtils$showFilmDetailShareV2$1$1`
import com.taobao.movie.android.commonui.widget.WidgetHelper
import com.taobao.movie.android.utils.`TppShareUtils$showImageShare$1$1`

import kotlin.jvm.internal.Ref

/** Forwards a downloaded share image to the share flow chosen by [kind]. */
class DownloadResultRouter(
    @JvmField val resultHolder: Ref.ObjectRef<*>,
    @JvmField val kind: Int,
) : WidgetHelper.DownloadResultListener {
    override fun onSuccess(bitmap: Bitmap?) {
        // The constructor is public, so kind can be any Int: every value other than 0, 1 and 2,
        // negatives included, goes to the last handler, so kind 7 gives the image share.
        when (kind) {
            0 -> `ShareUtils$showArticleShare$1$1`.handleResult(resultHolder, bitmap)
            1 -> `ShareUtils$showFilmDetailShare$1$1`.handleResult(resultHolder, bitmap)
            2 -> `ShareUtils$showFilmDetailShareV2$1$1`.handleResult(resultHolder, bitmap)
            else -> `TppShareUtils$showImageShare$1$1`.handleResult(resultHolder, bitmap)
        }
    }
}

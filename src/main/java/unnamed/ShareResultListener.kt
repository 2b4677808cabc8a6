/*
 * Forwards a downloaded share image to one of four image handlers chosen by routeType, passing the
 * shared Ref.ObjectRef box along with it.
 */
package unnamed

import android.graphics.Bitmap
import com.taobao.movie.android.app.share.ShareArticleImageHandler
import com.taobao.movie.android.app.share.ShareFilmDetailImageHandler
import com.taobao.movie.android.app.share.ShareFilmDetailV2ImageHandler
import com.taobao.movie.android.commonui.widget.WidgetHelper
import com.taobao.movie.android.utils.TppShareImageHandler
import kotlin.jvm.internal.Ref

class ShareResultListener(
    val shareHolder: Ref.ObjectRef<*>,
    val routeType: Int
) : WidgetHelper.DownloadResultListener {

    override fun onSuccess(img: Bitmap?) {
        // Codes 0, 1 and 2 select the article, film detail and film detail V2 handlers. Any other
        // value goes to TppShareImageHandler, and a null img is passed on unchecked.
        when (routeType) {
            0 -> ShareArticleImageHandler.handleImageLoaded(shareHolder, img)
            1 -> ShareFilmDetailImageHandler.handleImageLoaded(shareHolder, img)
            2 -> ShareFilmDetailV2ImageHandler.handleImageLoaded(shareHolder, img)
            else -> TppShareImageHandler.onImageDownloaded(shareHolder, img)
        }
    }
}

/*
 * Returns a media item's path: a String as is, PictureAlbum's _data, PhotoAndVideoModel's url, and
 * an empty string for any other type.
 */
package unnamed

import com.taobao.movie.android.app.oscar.ui.film.model.PhotoAndVideoModel
import com.taobao.movie.android.common.albumselector.entity.PictureAlbum

fun Any.getPath(): String {
    return when (this) {
        is String -> this
        is PictureAlbum -> this._data
        is PhotoAndVideoModel -> this.url
        else -> ""
    }
}

/** [getPath] under the object name that its callers use. */
object MediaPathUtils {
    @JvmStatic
    fun getPath(any: Any): String = any.getPath()
}

package unnamed

import android.view.View
import com.taobao.movie.android.app.ui.filmdetail.v2.utils.ItemType
import com.taobao.movie.android.app.ui.filmdetail.v2.utils.RenderUtilsKt

/** The card background of a list row by its place in the group (RenderUtilsKt picks the selector). */
object CardStyler {
    @JvmStatic
    fun applyStyle(view: View?, itemType: ItemType?) {
        RenderUtilsKt.setItemRoundBackground(view, itemType)
    }

    @JvmStatic
    fun applyCardStyle(view: View?, itemType: ItemType?) {
        applyStyle(view, itemType)
    }
}

package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

/** Display metrics and dp sizes read from a context. */
object DimenResolver {

    fun Context.resolveDisplayMetrics(): DisplayMetrics = resources.displayMetrics

    /** dp to px with the view's context; contextName only labels the null check. */
    fun dimenPX(view: View, contextName: String, util: DensityUtil5, dp: Int): Int {
        val context = requireNotNull(view.context) { contextName }
        return util.dpToPxInt(context, dp)
    }
}
